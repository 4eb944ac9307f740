/*
 * Sends four signed form POSTs through OkGo (SMS code, code check, IM token and phone binding) and
 * hands each parsed reply to the attached BindingPhoneView. Each method copies fixed keys from the
 * caller's map into request params and adds a "sign" that SignUtils.keySign computes from that
 * same map. Each method also builds a CacheCallBack from the view's context. Replies are routed by
 * return_code: "200" goes to the method's own success callback, "6002" or "6003" goes to
 * onReLoggedIn, and any other code goes to onError. getView() is used when the request is built,
 * so a view must be attached whenever a method is called.
 */
package com.business.cn.medicalbusiness.ui.login;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.BdPhoneBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * Shares the BindingPhoneView contract with BindingPhonePwdActivity, which sends only the bind and
 * IM token requests.
 */
public class BindingPhonePresenter extends BasePresenter<BindingPhoneView> {


    /**
     * 发送手机短信
     */
    public void getMsgData(HashMap<String,Object> datas){
        // Every key read below must be present in datas, because get(...).toString() throws
        // NullPointerException on a missing key. The "sign" value is derived from the whole datas
        // map, not only from the params sent.
        OkGo.<CptChaBean>post(Api.API_CAPTCHA)
                .params("mobile", datas.get("mobile").toString())
                .params("type", datas.get("type").toString())
                .params("sms", datas.get("sms").toString())
                .params("client", datas.get("client").toString())
                .params("clientkey", datas.get("clientkey").toString())
                .params("time", datas.get("time").toString())
                .params("sign", SignUtils.keySign(datas))
                .execute(new CacheCallBack<CptChaBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<CptChaBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("6840564861-12-"+GsonUtil.toJson(response.body()));
                        LoggerUtils.d("短信:"+response.body());
                        // Checked only after logging, so a reply that arrives after the view has
                        // detached is dropped instead of calling into a view that is gone.
                        if (isViewAttached()) {

                            // return_code is compared as a string, for example "200" reaches
                            // onMsgSuccess, "6002" reaches onReLoggedIn, and "500" reaches onError
                            // with the server's msg.
                            if (response.body().getReturn_code().equals("200")){
                                getView().onMsgSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }  else{
                                getView().onError(response.body().getMsg());
                            }

                        }
                    }
                });
    }



    /**
     * 验证手机验证码
     */
    public void onVerifyOtp(HashMap<String,Object> datas){
        // Same shape as the SMS request, but it sends verify_code instead of sms, and datas must
        // also hold "type".
        OkGo.<PhoneCodeBean>post(Api.API_VERIFY)
                .params("mobile", datas.get("mobile").toString())
                .params("verify_code", datas.get("verify_code").toString())
                .params("client", datas.get("client").toString())
                .params("clientkey", datas.get("clientkey").toString())
                .params("time", datas.get("time").toString())
                .params("type", datas.get("type").toString())
                .params("sign", SignUtils.keySign(datas))
                .execute(new CacheCallBack<PhoneCodeBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<PhoneCodeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("6840564861-16-"+GsonUtil.toJson(response.body()));
                        LoggerUtils.d("验证手机号码:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")){
                                getView().onVerifySuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }  else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 获取IM token云
     */
    public void onIMtokenUserData(HashMap<String,Object> datas){
        // user_id and session here come from the bind-phone reply when BindingPhonePwdActivity
        // chains this call.
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN)
                .params("user_id", datas.get("user_id").toString())
                .params("session", datas.get("session").toString())
                .params("client", datas.get("client").toString())
                .params("clientkey", datas.get("clientkey").toString())
                .params("time", datas.get("time").toString())
                .params("sign", SignUtils.keySign(datas))
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")){
                                getView().onIMtokenUserSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }  else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }



    /**
     * 绑定手机号码
     */
    public void onPhoneUserData(HashMap<String,Object> datas){
        // Sends both password fields and "ts". BindingPhonePwdActivity fills ts from the stored
        // login data, not from the current clock.
        OkGo.<BdPhoneBean>post(Api.API_BD_PHONE)
                .params("user_id", datas.get("user_id").toString())
                .params("type", datas.get("type").toString())
                .params("ts", datas.get("ts").toString())
                .params("mobile", datas.get("mobile").toString())
                .params("password", datas.get("password").toString())
                .params("password2", datas.get("password2").toString())
                .params("client", datas.get("client").toString())
                .params("clientkey", datas.get("clientkey").toString())
                .params("time", datas.get("time").toString())
                .params("sign", SignUtils.keySign(datas))
                .execute(new CacheCallBack<BdPhoneBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<BdPhoneBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("绑定手机号码:"+response.body().toString());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")){
                                getView().onPhoneUserSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }  else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

}
