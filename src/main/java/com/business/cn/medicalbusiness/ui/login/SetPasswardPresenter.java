/*
 * Runs the three server calls of the set-password flow as signed form POSTs and reports each
 * result to the attached view: sending an SMS code, verifying the phone with that code, and
 * submitting the new password. Each method reads fixed keys from the caller's map, adds a sign
 * computed by SignUtils.keySign from that same map, and posts through OkGo with a CacheCallBack
 * built from the view's context. Replies are routed by return_code while the view is still
 * attached: "200" goes to a call-specific success method, "6002" or "6003" goes to onReLoggedIn,
 * and any other code goes to onError. A view must be attached when a method is called, since
 * getView()._getContext() is read right away.
 */
package com.business.cn.medicalbusiness.ui.login;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * The view type is SetPasswardActivityView. Every callback below reaches it only through getView()
 * after an isViewAttached check.
 */
public class SetPasswardPresenter extends BasePresenter<SetPasswardActivityView> {


    /**
     * 发送短信验证码
     * @param mHashMap
     */
    public void getMsgData(HashMap<String, Object> mHashMap){
        // The map must hold non-null mobile, sms, type, client, clientkey and time values.
        // Otherwise toString throws here or below before any request is sent.
        LoggerUtils.d("发送短信000:" +mHashMap.toString());

        // The sign is taken from the whole map rather than from the params listed here, so the map
        // passed in decides what is signed.
        OkGo.<CptChaBean>post(Api.API_CAPTCHA)//
                .params("mobile", mHashMap.get("mobile").toString())
                .params("sms", mHashMap.get("sms").toString())
                .params("type", mHashMap.get("type").toString())
                .params("client", mHashMap.get("client").toString())
                .params("clientkey", mHashMap.get("clientkey").toString())
                .params("time",  mHashMap.get("time").toString())
                .params("sign",  SignUtils.keySign(mHashMap))
                .execute(new CacheCallBack<CptChaBean>( this.getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<CptChaBean> response) {
                        // Runs the base callback's success handling first and only then routes the
                        // reply.
                        super.onSuccess(response);
                        LoggerUtils.d("发送短信111:" +GsonUtil.toJson(response.body()));
                        // A reply that arrives after the view detached is dropped silently, with
                        // no success or error call.
                        if (isViewAttached()) {
                            // The code is compared as a string, so "200" must match exactly. A
                            // body or code that is null would throw.
                            if (response.body().getReturn_code().equals("200")){
                                getView().onMsgSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                // Both 6003 and 6002 take the same path, and the server's message
                                // is passed through unchanged.
                                getView().onReLoggedIn(response.body().getMsg());
                            }else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 验证手机号码
     * @param mHashMap
     */
    public void onPhoneUserData(HashMap<String, Object> mHashMap){
        // Needs the same keys as getMsgData, except that verify_code replaces sms. A missing key
        // throws NullPointerException.
        LoggerUtils.d("验证手机号码111:" +mHashMap.toString());

        OkGo.<PhoneCodeBean>post(Api.API_VERIFY)//
                .params("mobile", mHashMap.get("mobile").toString())
                .params("verify_code", mHashMap.get("verify_code").toString())
                .params("type", mHashMap.get("type").toString())
                .params("client", mHashMap.get("client").toString())
                .params("clientkey", mHashMap.get("clientkey").toString())
                .params("time",  mHashMap.get("time").toString())
                .params("sign",  SignUtils.keySign(mHashMap))
                .execute(new CacheCallBack<PhoneCodeBean>( this.getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PhoneCodeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("验证手机号码222:" +GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")){
                                // Success hands the whole PhoneCodeBean to the view, which decides
                                // what to do next in the flow.
                                getView().onPhoneUserSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 设置密码
     * @param mHashMap
     */
    public void onSetPassward(HashMap<String, Object> mHashMap){
        // Needs mobile, password, password2, client, clientkey and time in the map. Both passwords
        // are sent as given, with no comparison made here.
        OkGo.<MsgBean>post(Api.API_SET_PASSWARD)//
                .params("mobile", mHashMap.get("mobile").toString())
                .params("password", mHashMap.get("password").toString())
                .params("password2", mHashMap.get("password2").toString())
                .params("client", mHashMap.get("client").toString())
                .params("clientkey", mHashMap.get("clientkey").toString())
                .params("time",  mHashMap.get("time").toString())
                .params("sign",  SignUtils.keySign(mHashMap))
                .execute(new CacheCallBack<MsgBean>( this.getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        // Logs the body through string concatenation, so the output depends on
                        // MsgBean's toString rather than the JSON form used above.
                        LoggerUtils.d("设置密码111:" +response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")){
                                // Only return_code "200" counts as success. The view receives the
                                // MsgBean for its message.
                                getView().onSetPasswardSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
