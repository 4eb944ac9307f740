/*
 * Sends two signed POST requests through OkGo: one uploads image files and one submits the
 * feedback text, image references and phone number. Both read their fields from a caller-built map
 * and compute a sign over that whole map. Both send the reply to the attached view by return code:
 * "200" is success, "6002" or "6003" asks the user to log in again, and any other code becomes an
 * error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.set;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class YUserOpinionPresenter extends BasePresenter<YUserOpinionActivityView>{

    //上传图片

    public void onUploadImgData(HashMap<String,Object> param, List<File> upFileLst) {
        // The map and the file list must both be non-null; the log line already reads the list's
        // size.
        LoggerUtils.d("发布动态信息:" + param.toString()+"文件"+upFileLst.size());
        // Each param.get(key).toString() throws if the key is absent, so the map must hold client,
        // clientkey, time and type. The sign covers every entry in the map, not only the five
        // fields sent.
        PostRequest postRequest = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client",param.get("client").toString())
                .params("clientkey",param.get("clientkey").toString())
                .params("time",param.get("time").toString())
                .params("type",param.get("type").toString())
                .params("sign",SignUtils.keySign(param));
        // With no files, images[] still goes out as an empty text field, so the key is always in
        // the request. Three files go out as three parts under the same name.
        if(upFileLst.size()>0){
            postRequest.addFileParams("images[]", upFileLst);} else {postRequest.params("images[]","");
        }

        // getView() is read when the request starts, so a view must be attached at call time.
        postRequest.execute(new CacheCallBack<UpBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<UpBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("上传:" + response.body());
                // The reply can come back after the view has detached, so results are dropped
                // then.
                if (isViewAttached()) {
                    // Codes are compared as strings; a null return code would throw here.
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onUploadImgSuccess(response.body());
                    } else if(response.body().getReturn_code().equals("6002")||response.body().getReturn_code().equals("6003")){
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }
    //提交反馈意见
    public void onCommitOpinionData(HashMap<String,Object> param) {
        // All eight fields must be in the map; images is sent as a single string built by the
        // caller.
        PostRequest postRequest = OkGo.<MsgBean>post(Api.API_USER_OPINION)
                .params("user_id",param.get("user_id").toString())
                .params("session",param.get("session").toString())
                .params("client",param.get("client").toString())
                .params("clientkey",param.get("clientkey").toString())
                .params("time",param.get("time").toString())
                .params("content",param.get("content").toString())
                .params("images",param.get("images").toString())
                .params("tel",param.get("tel").toString())
                .params("sign",SignUtils.keySign(param));
        // This callback uses the no-argument CacheCallBack, unlike the upload request.
        postRequest.execute(new CacheCallBack<MsgBean>() {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                LoggerUtils.e("4864161613584133-3-" + response.body());
                LoggerUtils.d("颜值记录:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onCommitOpinionSuccess(response.body());
                    } else if(response.body().getReturn_code().equals("6002")||response.body().getReturn_code().equals("6003")){
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoggerUtils.e("4864161613584133-4-");
            }

            // A transport failure is only logged after the base handling; the view is never told.
            @Override
            public void onError(Response<MsgBean> response) {
                super.onError(response);
                LoggerUtils.e("4864161613584133-5-" + response.body());

            }
        });

    }
}
