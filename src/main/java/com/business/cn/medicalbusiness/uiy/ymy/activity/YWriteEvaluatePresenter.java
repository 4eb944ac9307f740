/*
 * Sends the evaluation as one multipart POST built from the activity's map, adds a signature, and
 * attaches up to four image files. The server's return code decides which view callback runs:
 * success, re-login, or error.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class YWriteEvaluatePresenter extends BasePresenter<YWriteEvaluateView> {


    /**
     * 上传多图
     */
    public void onOrderEvaluateData(HashMap<String, Object> hashMap, List<File> list) {
        LoggerUtils.e("參數：" + hashMap.toString());
        // Each of the nine keys must be present and non-null, since toString is called on every
        // value. The signature is computed from the whole map, so only the string fields, not the
        // files, feed it.
        PostRequest request = OkGo.<MsgBean>post(Api.API_Y_ORDER_COMMENT)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("id", hashMap.get("id").toString())
                .params("type", hashMap.get("type").toString())
                .params("level", hashMap.get("level").toString())
                .params("content", hashMap.get("content").toString())
                .params("sign", SignUtils.keySign(hashMap));
        // Files are attached as image0 through image(n-1) for sizes one to four. The picker caps
        // selection at four; a larger list matches no branch and attaches no file.
        if (list.size() > 0) {
            if (list.size() == 4) {
                request.params("image0", list.get(0));
                request.params("image1", list.get(1));
                request.params("image2", list.get(2));
                request.params("image3", list.get(3));

            } else if (list.size() == 3) {
                request.params("image0", list.get(0));
                request.params("image1", list.get(1));
                request.params("image2", list.get(2));

            } else if (list.size() == 2) {
                request.params("image0", list.get(0));
                request.params("image1", list.get(1));

            } else if (list.size() == 1) {
                request.params("image0", list.get(0));

            }
        }
        request.execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("提交評價:" + String.valueOf(response.body()));
                // The response is dropped if the view has detached. Code "200" means success,
                // "6003" or "6002" means re-login, and any other code shows the server message as
                // an error.
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {//请求成功
                        getView().onOrderEvaluateSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {//重新登录
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }

                }
            }
        });
    }

}
