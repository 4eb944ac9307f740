/*
 * Sends image files to the upload endpoint and reports the outcome to the edit-explanation view.
 * Both methods build a signed POST from the client fields of the map, attach the files as a
 * multipart list, and map the server's return code to one of three view callbacks. They differ
 * only in that the second also sends the map's "type" entry. The int type argument is never sent;
 * it is handed back with the success result so the caller can tell which upload finished.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class SMyEdexplainPresenter extends BasePresenter<SMyEdexplainView> {

    /**
     * The map must hold client, clientkey and time; a missing key throws a NullPointerException
     * from toString before any request is made. filesList must not be null, since its size is
     * logged and checked.
     */
    public void onUploadImgData(HashMap<String, Object> maps, List<File> filesList, final int type) {
        LoggerUtils.d("发布动态信息:" + maps.toString()+"文件"+filesList.size());

        PostRequest postRequest = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("sign", SignUtils.keySign(maps));
        // With no files the field is still sent, as an empty string, so the request always carries
        // images[].
        if (filesList.size() > 0) {
            postRequest.addFileParams("images[]", filesList);
        } else {
            postRequest.params("images[]","");
        }

        // The view's context is read here, before sending, so the view must be attached when this
        // method is called.
        postRequest.execute(new CacheCallBack<UpBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<UpBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传:" + String.valueOf(response.body()));
                // The reply may arrive after the view is detached; in that case it is dropped.
                if (isViewAttached()) {
                    // Return code "200" is success, "6003" and "6002" both mean a new login is
                    // needed, and any other code shows the server's message as an error.
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onUploadImgSuccess(response.body(), type);
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }

    public void onUploadImgDataZ(HashMap<String, Object> maps, List<File> filesList, final int type) {
        LoggerUtils.d("发布动态信息:" + maps.toString()+"文件"+filesList.size());

        PostRequest postRequest = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("type", maps.get("type").toString())
                .params("sign", SignUtils.keySign(maps));
        if (filesList.size() > 0) {
            postRequest.addFileParams("images[]", filesList);
        } else {
            postRequest.params("images[]","");
        }

        postRequest.execute(new CacheCallBack<UpBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<UpBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onUploadImgSuccess(response.body(), type);
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }
}
