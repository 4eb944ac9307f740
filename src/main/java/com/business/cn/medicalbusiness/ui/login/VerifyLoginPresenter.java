/*
 * Sends the login, registration, SMS-code, profile-submission and IM-token requests for the login
 * screens and passes each parsed reply to the attached VerifyLoginView. Each public method reads
 * the values it needs from a caller-supplied HashMap and turns each one into a text form field. It
 * adds a "sign" field computed by SignUtils.keySign from that same map, then posts to one Api
 * endpoint through OkGo with a CacheCallBack. On success every callback first runs the inherited
 * handling, then, only while the view is still attached, routes the bean by its return code to a
 * success, re-login or error method on the view. The presenter keeps no state of its own beyond
 * the view attachment inherited from BasePresenter, and a view must be attached when a method is
 * called, because getView()._getContext() is evaluated while the request is built.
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
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

/**
 * The methods are independent and can be called in any order, several at once. Replies arrive
 * asynchronously through separate view callbacks, except that the plain, password, code and
 * register logins all report through onLoginSuccess.
 */
public class VerifyLoginPresenter extends BasePresenter<VerifyLoginView> {
    //发送短信
    public void getMsgData(HashMap<String, Object> params) {
        // Requests an SMS code. Only the map's key names are logged, not their values. The map
        // must hold non-null values for mobile, sms, type, client, clientkey and time, since
        // toString is called on each and a missing key throws before anything is sent.
        LoggerUtils.d("发送短信000:" + params.keySet());
        // The signature is computed from the whole map rather than from the fields added to the
        // request, so any extra entry the caller leaves in the map reaches keySign without being
        // posted. The order of the params calls has no effect on it. Each empty boolean array only
        // fills the varargs flag slot of params, leaving the library's default handling for
        // repeated keys.
        OkGo.<CptChaBean>post(Api.API_CAPTCHA)
                .params("mobile", params.get("mobile").toString(), new boolean[0])
                .params("sms", params.get("sms").toString(), new boolean[0])
                .params("type", params.get("type").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<CptChaBean>(getView()._getContext(), true) {
                    // Runs on reply, which may come after the screen that started the request has
                    // gone away.
                    @Override
                    public void onSuccess(Response<CptChaBean> response) {
                        // The inherited handling runs before the attachment check, so it still
                        // happens when the view has detached and the result is dropped.
                        super.onSuccess(response);
                        // GsonUtil.toJson writes the whole bean as JSON into the log, where most
                        // other callbacks here log the bean's toString through String.valueOf.
                        LoggerUtils.d("发送短信111:" + GsonUtil.toJson(response.body()));
                        // Without this guard a late reply would call into a view that is no longer
                        // attached. With it, such replies are silently discarded after the
                        // inherited handling.
                        if (isViewAttached()) {
                            // The code is matched as an exact string. For example, "200" reaches
                            // onMsgSuccess, "6002" reaches onReLoggedIn, and "201" falls through
                            // to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onMsgSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                // Both "6003" and "6002" hand the server's msg text to
                                // onReLoggedIn, leaving the view to decide how to send the user
                                // back to log in. Every callback in this class uses the same pair
                                // of codes.
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                // Any other return code is passed on as the server's msg text
                                // only, so the view never sees the code itself.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //登录接口
    public void getLoginData(HashMap<String, Object> params) {
        // Third-party or phone login posting fifteen fields, including openid, unionid, nickname,
        // avatar, gender, province and city. All fourteen value keys must be present and non-null
        // even when a login type does not use them, because each one is stringified
        // unconditionally.
        OkGo.<LoginBean>post(Api.API_LOGIN)
                .params("type", params.get("type").toString(), new boolean[0])
                .params("mobile", params.get("mobile").toString(), new boolean[0])
                .params("cate", params.get("cate").toString(), new boolean[0])
                .params("openid", params.get("openid").toString(), new boolean[0])
                .params("nickname", params.get("nickname").toString(), new boolean[0])
                .params("avatar", params.get("avatar").toString(), new boolean[0])
                .params("gender", params.get("gender").toString(), new boolean[0])
                .params("unionid", params.get("unionid").toString(), new boolean[0])
                .params("province", params.get("province").toString(), new boolean[0])
                .params("city", params.get("city").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A successful reply goes to onLoginSuccess. getLoginDataNewe,
                                // getLoginDataNew and getRegister use the same view method, so the
                                // view cannot tell from the call alone which request produced the
                                // bean.
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // This extends the inherited onError and calls super first. The value from
                    // getRawCall is discarded.
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        response.getRawCall();
                    }
                });
    }

    /**
     * Submits profile data for a merchant along with two files. The logo and licence arguments are
     * file-system paths, not contents, and only the map entries feed the signature, so the files
     * are not covered by it.
     */
    public void getPersonData(HashMap<String, Object> params, String logo, String licence) {
        // The key names, logo path and licence path are concatenated without separators, so the
        // three appear run together in the log.
        LoggerUtils.e("參數：" + params.keySet() + logo + licence);
        // The built request is held in a variable rather than executed at once, so the two file
        // fields can be attached before the call goes out.
        PostRequest<PersonBean> postRequest = OkGo.<PersonBean>post(Api.API_PERSON)
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("lat", params.get("lat").toString(), new boolean[0])
                .params("lng", params.get("lng").toString(), new boolean[0])
                .params("merch_id", params.get("merch_id").toString(), new boolean[0])
                .params("session", params.get("session").toString(), new boolean[0])
                .params("name", params.get("name").toString(), new boolean[0])
                .params("cate", params.get("cate").toString(), new boolean[0])
                .params("department", params.get("department").toString(), new boolean[0])
                .params("realname", params.get("realname").toString(), new boolean[0])
                .params("tel", params.get("tel").toString(), new boolean[0])
                .params("address", params.get("address").toString(), new boolean[0])
                .params("desc", params.get("desc").toString(), new boolean[0])
                .params("province", params.get("province").toString(), new boolean[0])
                .params("city", params.get("city").toString(), new boolean[0])
                .params("area", params.get("area").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0]);
        // The path is wrapped in a File and attached as a file field named "logo". The file is not
        // checked here, so a wrong path is only discovered when the library tries to read it.
        postRequest.params("logo", new File(logo));
        // The licence file is posted under the field name "license", which differs in spelling
        // from the parameter name.
        postRequest.params("license", new File(licence));
        // Execution comes last so the request carries every text field and both files. Unlike the
        // login calls, there is no onError override, so failures get only the inherited handling.
        postRequest.execute(new CacheCallBack<PersonBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<PersonBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("提交資料:" + String.valueOf(response.body()));
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        // A "200" reply is delivered through onPersonSuccess. As everywhere else,
                        // other codes go to onReLoggedIn or onError.
                        getView().onPersonSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }

        });
    }

    /**
     * Session-scoped request sending only the five common fields, with merch_id and session
     * identifying the logged-in merchant. A "200" reply reaches the view through onBackSuccess.
     */
    public void onBackData(HashMap<String, Object> params) {
        OkGo.<BackBean>post(Api.API_BACK)
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("merch_id", params.get("merch_id").toString(), new boolean[0])
                .params("session", params.get("session").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<BackBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<BackBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取onBackData:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onBackSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // As in getLoginData, the inherited error handling runs on failure.
                    @Override
                    public void onError(Response<BackBean> response) {
                        super.onError(response);
                        response.getRawCall();
                    }
                });

    }

    /**
     * Sends the same five fields as onBackData but to Api.API_APPLY, parsing the reply into
     * ApplyBean from the uis.bean package. A "200" reply reaches onApplySuccess.
     */
    public void onApplyData(HashMap<String, Object> params) {
        OkGo.<ApplyBean>post(Api.API_APPLY)
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("merch_id", params.get("merch_id").toString(), new boolean[0])
                .params("session", params.get("session").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<ApplyBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<ApplyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取科室Apply:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onApplySuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    // As in getLoginData, the inherited error handling runs on failure.
                    @Override
                    public void onError(Response<ApplyBean> response) {
                        super.onError(response);
                        response.getRawCall();
                    }
                });
    }

    /**
     * Fetches an IM token for a merchant, identified by merch_id and session. The reply type
     * IMToKenBean is shared with the two user-token methods, but the success callback here is
     * onIMtokenComSuccess.
     */
    public void onIMtokenComData(HashMap<String, Object> params) {
        OkGo.<IMToKenBean>post(Api.API_COM_TOKEN)
                .params("merch_id", params.get("merch_id").toString(), new boolean[0])
                .params("session", params.get("session").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取商戶token:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIMtokenComSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * The user-side token request posts user_id instead of merch_id to Api.API_USER_TOKEN. A "200"
     * reply goes to onIMtokenUserSuccess.
     */
    public void onIMtokenUserData(HashMap<String, Object> params) {
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN)
                .params("user_id", params.get("user_id").toString(), new boolean[0])
                .params("session", params.get("session").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIMtokenUserSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });
    }

    public void onAddressData(HashMap<String, Object> params) {
    }

    /**
     * Checks a phone number against an entered code by posting mobile and verify_code. The result
     * comes back as PhoneCodeBean through onPhoneUserSuccess, and this method performs no login
     * itself.
     */
    public void onPhoneUserData(HashMap<String, Object> params) {
        OkGo.<PhoneCodeBean>post(Api.API_VERIFY)
                .params("mobile", params.get("mobile").toString(), new boolean[0])
                .params("verify_code", params.get("verify_code").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<PhoneCodeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PhoneCodeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("验证手机号码:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPhoneUserSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });
    }


    /**
     * Password login. It posts to the same Api.USER_LOGIN endpoint as getLoginDataNew but sends
     * password where that method sends code and unionid, so the map's keys decide which form of
     * login the server sees.
     */
    public void getLoginDataNewe(HashMap<String, Object> params) {
        OkGo.<LoginBean>post(Api.USER_LOGIN)
                .params("mobile", params.get("mobile").toString(), new boolean[0])
                .params("password", params.get("password").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("cate", params.get("cate").toString(), new boolean[0])
                .params("type", params.get("type").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录新:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // As in getLoginData, the inherited error handling runs on failure.
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        response.getRawCall();
                    }
                });
    }

    /**
     * Code login to Api.USER_LOGIN. Besides the code, it requires a non-null unionid entry in the
     * map, which getLoginDataNewe does not send.
     */
    public void getLoginDataNew(HashMap<String, Object> params) {
        // Only the key names are logged here, which shows which entries reached the request
        // without writing out their values.
        LoggerUtils.d("登录新111:" + params.keySet());
        OkGo.<LoginBean>post(Api.USER_LOGIN)
                .params("mobile", params.get("mobile").toString(), new boolean[0])
                .params("code", params.get("code").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("cate", params.get("cate").toString(), new boolean[0])
                .params("type", params.get("type").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("unionid", params.get("unionid").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        // The reply is logged as JSON through GsonUtil before the return code is
                        // examined, so it is recorded even if the view has detached.
                        LoggerUtils.d("登录新222:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    // As in getLoginData, super is called first.
                    // String.valueOf turns a null error body into the text "null" instead of
                    // throwing.
                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        response.getRawCall();
                        LoggerUtils.d("38465281:" + String.valueOf(response.body()));
                    }
                });
    }


    /**
     * Registration posting sixteen fields, including password, salt and the third-party profile
     * fields. A "200" reply is treated as a login and sent to onLoginSuccess. There is no onError
     * override, so a failed request gets only the inherited handling.
     */
    public void getRegister(HashMap<String, Object> params) {
        OkGo.<LoginBean>post(Api.MEMBER_REGISTER)
                .params("cate", params.get("cate").toString(), new boolean[0])
                .params("type", params.get("type").toString(), new boolean[0])
                .params("username", params.get("username").toString(), new boolean[0])
                .params("password", params.get("password").toString(), new boolean[0])
                .params("salt", params.get("salt").toString(), new boolean[0])
                .params("openid", params.get("openid").toString(), new boolean[0])
                .params("unionid", params.get("unionid").toString(), new boolean[0])
                .params("nickname", params.get("nickname").toString(), new boolean[0])
                .params("avatar", params.get("avatar").toString(), new boolean[0])
                .params("gender", params.get("gender").toString(), new boolean[0])
                .params("province", params.get("province").toString(), new boolean[0])
                .params("city", params.get("city").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("注册:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * First registration step. It sends password and password2 as given, without comparing them
     * here, so any mismatch is reported only if the server rejects it through its return code.
     */
    public void getRegisterFirst(HashMap<String, Object> params) {
        OkGo.<RegisterPwdBean>post(Api.MEMBER_REGISTER_FIRST)
                .params("username", params.get("username").toString(), new boolean[0])
                .params("password", params.get("password").toString(), new boolean[0])
                .params("password2", params.get("password2").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<RegisterPwdBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<RegisterPwdBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("注册:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // This step has its own view callback, onRegisterFirstSuccess,
                                // rather than the shared onLoginSuccess used by getRegister.
                                getView().onRegisterFirstSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });
    }


    /**
     * Switches the active user for the merchant named by merch_id and session. The reply is parsed
     * as LoginBean like the logins, but it is delivered through onChangeSuccess, so the view
     * handles it apart from an ordinary login.
     */
    public void onChangeData(HashMap<String, Object> params) {
        OkGo.<LoginBean>post(Api.API_S_CHANGE)
                .params("merch_id", params.get("merch_id").toString(), new boolean[0])
                .params("session", params.get("session").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("切换用户:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onChangeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * Identical request to onIMtokenUserData, but success is reported through
     * onIMtokenUserSuccess1. This lets the view tell which of two user-token requests a reply
     * answers, since both use the same endpoint and bean.
     */
    public void onIMtokenUserData1(HashMap<String, Object> params) {
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN)
                .params("user_id", params.get("user_id").toString(), new boolean[0])
                .params("session", params.get("session").toString(), new boolean[0])
                .params("client", params.get("client").toString(), new boolean[0])
                .params("clientkey", params.get("clientkey").toString(), new boolean[0])
                .params("time", params.get("time").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(params), new boolean[0])
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Only this callback differs from onIMtokenUserData. The re-login
                                // and error routing below are the same, so a failure here is
                                // indistinguishable from one on the other token request.
                                getView().onIMtokenUserSuccess1(response.body());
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
