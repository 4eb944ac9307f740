/*
 * Sends the two network calls of the binding flow with OkGo. onModifyData posts the address and
 * the code to Api.API_Y_BIND_MOBILE, and onCodeyData asks Api.API_CAPTCHA to send a code. Each
 * method copies named entries from the caller's map into POST params and adds a sign that
 * SignUtils.keySign computes from that same map. Replies are parsed as MsgBean. A return_code of
 * "200" goes to the view's success callback, and any other code goes to the view's onError with
 * the server's msg.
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

import java.util.HashMap;

public class YBindingPhonePresenter extends BasePresenter<YBindingPhoneView> {
    /**
     * 提交验证码绑定手机号或邮箱
     */
    public void onModifyData(HashMap<String, Object> map) {

        // Every key read below must be present and non-null in the map, or toString throws before
        // the request is built.
        OkGo.<MsgBean>post(Api.API_Y_BIND_MOBILE)
                .params("user_id",map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("mobile", map.get("mobile").toString())
                .params("verify_code", map.get("verify_code").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("onModifyData:" +response.body());
                        // Replies are ignored when no view is attached. Otherwise only the exact
                        // string "200" counts as success, and a null return_code would throw at
                        // equals.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // On success the view closes the screen, so this is the last
                                // callback the activity receives for a bind.
                                getView().onModifyDataSuccess(response.body());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // On a transport failure the base callback tells the user.
                    @Override
                    public void onError(Response<MsgBean> response) {
                        // The base shows the network/parse toast; the view's onError would toast again.
                        super.onError(response);
                    }

                });
    }

    /**
     * 获取验证码
     */
    public void onCodeyData(HashMap<String, Object> map) {

        // The captcha request carries no user_id or session; sms and the fixed type value come
        // from the map the activity built.
        OkGo.<MsgBean>post(Api.API_CAPTCHA)
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sms", map.get("sms").toString())
                .params("type", map.get("type").toString())
                .params("mobile", map.get("mobile").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("onCodeyData:" +response.body());
                        if (isViewAttached()) {
                            // The same rule applies as for the bind call: only "200" reaches
                            // onCodeDataSuccess, and every other code shows the server msg through
                            // the view's onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCodeDataSuccess(response.body());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MsgBean> response) {
                        // The base shows the network/parse toast; the view's onError would toast again.
                        super.onError(response);
                    }

                });
    }
}
