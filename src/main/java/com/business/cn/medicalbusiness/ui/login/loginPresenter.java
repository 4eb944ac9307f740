/*
 * Sends the login screen's requests to the server and hands each parsed reply to the attached
 * loginView. These cover SMS code, login, registration, phone verification, merchant onboarding,
 * departments and messaging tokens. Every public method reads named values from the caller's
 * HashMap and posts them through OkGo. Each request also carries a sign that SignUtils.keySign
 * computes from that same map, and a CacheCallBack built from the view's context. When a reply
 * parses, CacheCallBack runs first and the body is logged. Then, only while the view is still
 * attached, the string return_code selects one of three view calls: the request's own success
 * method, onReLoggedIn, or onError.
 */
package com.business.cn.medicalbusiness.ui.login;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.BackBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.ui.login.bean.RegisterPwdBean;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

/**
 * Presenter bound to loginView; getView and isViewAttached come from BasePresenter, and every
 * reply below is routed back to the view through them.
 */
public class loginPresenter extends BasePresenter<loginView> {


    //获取验证码
    public void getMsgData(HashMap<String, Object> map) {
        // Every value is read with map.get(key).toString(), so each key listed here must be
        // present with a non-null value, or a NullPointerException is thrown before anything is
        // sent. The sign is derived by keySign from the whole map passed in, not only from the
        // parameters listed here.
        OkGo.<CptChaBean>post(Api.API_CAPTCHA)
                .params("mobile", map.get("mobile").toString())
                .params("type", map.get("type").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<CptChaBean>(getView()._getContext(), true) {
                    // getView() is dereferenced while the request is being built, so the view must
                    // be available when this method is called; the isViewAttached check further
                    // down only guards the reply.
                    @Override
                    public void onSuccess(Response<CptChaBean> response) {
                        // CacheCallBack's own success handling runs before anything else, so it
                        // still happens when the view has gone and none of the branches below
                        // reach it.
                        super.onSuccess(response);
                        // The body is logged before any branching, so every parsed reply appears
                        // in the log, error codes included.
                        LoggerUtils.d("短信:" + response.body());
                        // The reply arrives asynchronously, so the view may have been detached in
                        // the meantime; this check keeps the view calls below from running against
                        // a detached view.
                        if (isViewAttached()) {
                            // return_code is compared as a string, so only the exact text "200"
                            // counts as success and hands the whole CptChaBean to onMsgSuccess.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onMsgSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                // Both "6003" and "6002" reach onReLoggedIn with the server
                                // message. For example, a body with return_code "6002" fails the
                                // "200" test, matches the second test here, and never reaches
                                // onError.
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                // Any other code, for example "500", falls through to onError with
                                // the server's message, leaving the wording to the server and the
                                // display to the view.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    //登录
    public void getLoginData(HashMap<String, Object> map) {
        // Sends mobile, type and cate together with the profile fields openid, nickname, avatar,
        // gender, unionid, province and city. Because each field is read with toString(), all of
        // them must be in the map, even when a given login type leaves some of them meaningless.
        OkGo.<LoginBean>post(Api.API_LOGIN)
                .params("type", map.get("type").toString())
                .params("mobile", map.get("mobile").toString())
                .params("cate", map.get("cate").toString())
                .params("openid", map.get("openid").toString())
                .params("nickname", map.get("nickname").toString())
                .params("avatar", map.get("avatar").toString())
                .params("gender", map.get("gender").toString())
                .params("unionid", map.get("unionid").toString())
                .params("province", map.get("province").toString())
                .params("city", map.get("city").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    // Same three-way routing as getMsgData, except that success goes to
                    // onLoginSuccess.
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录:" + response.body());
                        if (isViewAttached()) {
                            // "200" delivers the LoginBean to onLoginSuccess. That view method
                            // also receives the results of getLoginDataNewe, getLoginDataNew and
                            // getRegister, so the callback alone does not tell the view which
                            // request produced it.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                // Codes "6003" and "6002" are routed the same way in every method
                                // of this presenter, so a change to how they are handled belongs
                                // in the view's onReLoggedIn rather than here.
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // On a failed request only CacheCallBack's onError runs. No view method is
                    // called from this override, so the view gets no onError for failures that
                    // never produced a parsed body.
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        okhttp3.Call rawCall = response.getRawCall();
                    }
                });
    }

    //入住掌门人
    public void getPersonData(HashMap<String, Object> map,String logoPath,String licensePath) {
        // Logs the map and both file paths through LoggerUtils.e before the request is built, so
        // the inputs are recorded even if building it throws below.
        LoggerUtils.e("參數："+map.toString()+logoPath+licensePath);
        // The request is held in a PostRequest variable because the two files are attached in
        // separate statements before execute. The sign is computed from map alone, and logoPath
        // and licensePath are not in map, so the files are outside what keySign receives.
        PostRequest postRequest=OkGo.<PersonBean>post(Api.API_PERSON)

                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("lat", map.get("lat").toString())
                .params("lng", map.get("lng").toString())
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("name", map.get("name").toString())
                .params("cate", map.get("cate").toString())
                .params("department", map.get("department").toString())
                .params("realname", map.get("realname").toString())
                .params("tel", map.get("tel").toString())
                .params("address", map.get("address").toString())
                .params("desc", map.get("desc").toString())
                .params("province", map.get("province").toString())
                .params("city", map.get("city").toString())
                .params("area", map.get("area").toString())
                .params("sign", SignUtils.keySign(map));
                // new File only wraps the path and does not check that the file exists; a null
                // logoPath throws a NullPointerException here. Adding a File parameter makes OkGo
                // send the request as multipart form data.
                postRequest.params("logo", new File(logoPath));
                // The license file is attached the same way under the field name license, so both
                // uploads travel in the same request as the text fields.
                postRequest.params("license", new File(licensePath));

                // Execution comes only after both files are attached; a parameter added after this
                // call would not be part of the sent request.
                postRequest.execute(new CacheCallBack<PersonBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PersonBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("提交資料:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply hands the PersonBean to onPersonSuccess; the other
                                // codes follow the same onReLoggedIn and onError split as the rest
                                // of the presenter.
                                getView().onPersonSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sends only the merchant identity (merch_id and session) plus client, clientkey and time to
     * API_BACK, and delivers a successful BackBean to onBackSuccess.
     */
    public void onBackData(HashMap<String, Object> map) {
        OkGo.<BackBean>post(Api.API_BACK)
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<BackBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<BackBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取onBackData:" + response.body());
                        // As elsewhere, a reply for a detached view is logged and otherwise
                        // dropped.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onBackSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // As in getLoginData, failures stop at CacheCallBack's onError and nothing is
                    // passed to the view.
                    @Override
                    public void onError(Response<BackBean> response) {
                        super.onError(response);
                        okhttp3.Call rawCall = response.getRawCall();
                    }
                });
    }

    //获取科室
    public void onApplyData(HashMap<String, Object> map) {
        // Uses the same parameter set as onBackData but a different endpoint, and parses the reply
        // into ApplyBean from the uis.bean package.
        OkGo.<ApplyBean>post(Api.API_APPLY)
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<ApplyBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<ApplyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取科室Apply:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply hands the ApplyBean to onApplySuccess.
                                getView().onApplySuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Failures again end in CacheCallBack's onError, with no call to the view.
                    @Override
                    public void onError(Response<ApplyBean> response) {
                        super.onError(response);
                        okhttp3.Call rawCall = response.getRawCall();
                    }
                });
    }

    //商戶token
    public void onIMtokenComData(HashMap<String, Object> map) {
        // Requests the merchant-side token using merch_id. The user-side request below sends
        // user_id to API_USER_TOKEN instead, and although both parse into IMToKenBean, they report
        // to different view methods.
        OkGo.<IMToKenBean>post(Api.API_COM_TOKEN)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取商戶token:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply goes to onIMtokenComSuccess, so merchant and user
                                // token results never share a callback.
                                getView().onIMtokenComSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //用戶token
    public void onIMtokenUserData(HashMap<String, Object> map) {
        // Sends exactly the same request as onIMtokenUserData1; the two methods differ only in
        // which view method receives a "200" reply.
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply is delivered to onIMtokenUserSuccess, not
                                // onIMtokenUserSuccess1.
                                getView().onIMtokenUserSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //验证手机号码
    public void onPhoneUserData(HashMap<String, Object> map) {
        // Sends mobile with verify_code to API_VERIFY and parses the reply into PhoneCodeBean.
        OkGo.<PhoneCodeBean>post(Api.API_VERIFY)
                .params("mobile", map.get("mobile").toString())
                .params("verify_code", map.get("verify_code").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<PhoneCodeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PhoneCodeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("验证手机号码:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply hands the PhoneCodeBean to onPhoneUserSuccess; a
                                // rejected code comes back through onError with the server's
                                // message.
                                getView().onPhoneUserSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //登录新method

    public void getLoginDataNewe(HashMap<String, Object> map) {
        // Password login to MEMBER_LOGIN that sends type. getLoginDataNew posts to the same
        // endpoint but sends unionid where this method sends type, so the caller's map must hold
        // the keys of whichever method it calls.
        OkGo.<LoginBean>post(Api.MEMBER_LOGIN)
                .params("mobile", map.get("mobile").toString())
                .params("password", map.get("password").toString())
                .params("client", map.get("client").toString())
                .params("cate", map.get("cate").toString())
                .params("type", map.get("type").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录新:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply is handed to onLoginSuccess, the same view method
                                // used by getLoginData.
                                getView().onLoginSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Failures end in CacheCallBack's onError without reaching the view.
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        okhttp3.Call rawCall = response.getRawCall();
                    }
                });
    }

    /**
     * Same endpoint and fields as getLoginDataNewe, except that unionid is sent in place of type;
     * a map missing unionid throws before the request is made.
     */
    public void getLoginDataNew(HashMap<String, Object> map ) {
        OkGo.<LoginBean>post(Api.MEMBER_LOGIN)
                .params("mobile", map.get("mobile").toString())
                .params("password", map.get("password").toString())
                .params("client", map.get("client").toString())
                .params("cate", map.get("cate").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("unionid", map.get("unionid").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录新:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply reaches onLoginSuccess, the same as in the other
                                // login methods.
                                getView().onLoginSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        okhttp3.Call rawCall = response.getRawCall();
                        // Logs the failed response's body under a fixed prefix; String.valueOf
                        // turns a null body into the text "null" instead of throwing.
                        LoggerUtils.d("38465281:"+String.valueOf(response.body()));
                    }
                });
    }

    /**
     * Posts username, password and salt, together with the same profile fields as getLoginData, to
     * MEMBER_REGISTER. The reply is parsed as a LoginBean, so it has the same shape as a login
     * reply.
     */
    public void getRegister(HashMap<String, Object> map ) {
        OkGo.<LoginBean>post(Api.MEMBER_REGISTER)
                .params("cate", map.get("cate").toString())
                .params("type", map.get("type").toString())
                .params("username", map.get("username").toString())
                .params("password", map.get("password").toString())
                .params("salt", map.get("salt").toString())
                .params("openid", map.get("openid").toString())
                .params("unionid", map.get("unionid").toString())
                .params("nickname", map.get("nickname").toString())
                .params("avatar", map.get("avatar").toString())
                .params("gender", map.get("gender").toString())
                .params("province", map.get("province").toString())
                .params("city", map.get("city").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("注册:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A successful registration goes to onLoginSuccess, so the view
                                // handles it exactly as it handles a completed login.
                                getView().onLoginSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sends username, password and password2 to MEMBER_REGISTER_FIRST with no profile fields. The
     * reply is parsed as RegisterPwdBean and reported through its own view method, separate from
     * getRegister's.
     */
    public void getRegisterFirst(HashMap<String, Object> map ) {
        OkGo.<RegisterPwdBean>post(Api.MEMBER_REGISTER_FIRST)
                .params("username", map.get("username").toString())
                .params("password", map.get("password").toString())
                .params("password2", map.get("password2").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<RegisterPwdBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<RegisterPwdBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("注册:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply hands the RegisterPwdBean to
                                // onRegisterFirstSuccess; other codes take the shared onReLoggedIn
                                // and onError paths.
                                getView().onRegisterFirstSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //切换用戶
    public void onChangeData(HashMap<String, Object> map) {
        // Sends the merchant identity to API_S_CHANGE. The reply is a LoginBean, but it is routed
        // to onChangeSuccess instead of onLoginSuccess, so the view can handle it apart from a
        // fresh login.
        OkGo.<LoginBean>post(Api.API_S_CHANGE)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("切换用户:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply hands the LoginBean to onChangeSuccess.
                                getView().onChangeSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }


                });
    }

    /**
     * Builds the same request as onIMtokenUserData. The separate success method
     * onIMtokenUserSuccess1 lets the view tell which of the two calls a token reply answers.
     */
    public void onIMtokenUserData1(HashMap<String, Object> map) {
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A "200" reply goes to onIMtokenUserSuccess1, while the error
                                // codes share onReLoggedIn and onError with every other method
                                // here.
                                getView().onIMtokenUserSuccess1(response.body());
                            } else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    public void onAddressData(HashMap<String, Object> map) {
    }
}
