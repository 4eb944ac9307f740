/*
 * Sends the three forgot-password requests as signed form posts: ask for an SMS code, check that
 * code, and set a new password. Each result is reported to the attached ForgetPwdView. Every
 * method reads its form fields from the caller's map by key and signs the whole map. It then
 * dispatches on the reply's return code: "200" goes to that method's success callback, "6002" or
 * "6003" to onReLoggedIn, and anything else to onError with the server message. Replies that
 * arrive after the view has detached are logged and then dropped.
 */
package com.business.cn.medicalbusiness.ui.login;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.ui.login.bean.VerifyBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {
    /**
     * 获取短信验证码
     */
    public void getMsgData(HashMap<String, Object> paramsMap) {
        OkGo.<CptChaBean>post(Api.API_CAPTCHA)
                .params("mobile", paramsMap.get("mobile").toString())
                .params("type", paramsMap.get("type").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sms", paramsMap.get("sms").toString())
                .params("sign", SignUtils.keySign(paramsMap))
                .execute(new CacheCallBack<CptChaBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<CptChaBean> response) {
                        super.onSuccess(response);
                        // Logged before the attach check, so a reply is logged even when the view
                        // has gone.
                        LoggerUtils.d("短信:" + response.body().toString());
                        // The screen may have closed while the request was in flight; without this
                        // check the callbacks below would go to a detached view.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onMsgSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<CptChaBean> response) {
                        super.onError(response);
                        response.getRawCall();
                    }
                });
    }

    /**
     * 校验忘记密码的短信验证码
     */
    public void getVerifyOtp(HashMap<String, Object> paramsMap) {
        OkGo.<VerifyBean>post(Api.API_MEMBER_FORGET_NEXT)
                .params("mobile", paramsMap.get("mobile").toString())
                .params("verify_code", paramsMap.get("verify_code").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sign", SignUtils.keySign(paramsMap))
                .execute(new CacheCallBack<VerifyBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<VerifyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("忘记密码验证otp:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onOtpSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }

                });
    }

    /**
     * 重置密码
     */
    public void getPersonData(HashMap<String, Object> paramsMap) {

        // 日志中不输出密码
        HashMap<String, Object> logMap = new HashMap<>(paramsMap);
        // The copy is shallow, so removing the password from logMap leaves paramsMap untouched;
        // the password is still posted and signed.
        logMap.remove("password");
        LoggerUtils.e("參數：" + logMap.toString());
        // Needs username, password, type, uid, client, clientkey and time in the map;
        // ForgetPwdResetActivity fills all seven.
        OkGo.<PersonBean>post(Api.API_MEMBER_FORGET)
                .params("username", paramsMap.get("username").toString())
                .params("password", paramsMap.get("password").toString())
                .params("type", paramsMap.get("type").toString())
                .params("uid", paramsMap.get("uid").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sign", SignUtils.keySign(paramsMap))
                .execute(new CacheCallBack<PersonBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PersonBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("提交資料:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            // On "200" the reset screen moves on to the password login page.
                            getView().onResetSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }

                });
    }

}
