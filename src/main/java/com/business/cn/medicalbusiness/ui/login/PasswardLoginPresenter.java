/*
 * Sends the requests behind the login screens (login, registration, code checks, merchant profile
 * and token requests) and hands each parsed reply back to a PasswardLoginView. Each method that
 * sends a request reads its form fields from a HashMap built by the caller. It turns each field
 * into an OkGo POST parameter, adds a signature computed from that same map, and runs the request
 * through a CacheCallBack bound to the view's context. When a reply arrives, the callback checks
 * that the view is still attached and routes by the reply's return code: "200" goes to a
 * method-specific success callback, "6003" or "6002" go to onReLoggedIn, and anything else goes to
 * onError. No state is kept between calls, so the methods can be called in any order, but the
 * caller must fill every key a method reads.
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
 * Presenter for the login flow. The view type parameter lets BasePresenter supply getView() and
 * isViewAttached(), and every success callback in this class depends on both.
 */
public class PasswardLoginPresenter extends BasePresenter<PasswardLoginView> {

    /**
     * Asks the captcha endpoint to act for the given mobile number. The map must hold mobile,
     * type, client, clientkey and time. A missing key makes map.get return null, and the
     * toString() call on it throws a NullPointerException before anything is sent.
     */
    public void getMsgData(HashMap<String, Object> map) {
        // The parameters are chained in a fixed order and the signature comes last. SignUtils gets
        // the whole map passed in, not the parameters already attached, so any extra entries in
        // the map reach the signer even though they are not sent as fields.
        OkGo.<CptChaBean>post(Api.API_CAPTCHA).
                params("mobile", map.get("mobile").toString()).
                params("type", map.get("type").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<CptChaBean>(getView()._getContext(), true) {
                    // The anonymous CacheCallBack is built when the request is sent, but it runs
                    // later, when the reply has been parsed into a CptChaBean.
                    @Override
                    public void onSuccess(Response<CptChaBean> response) {
                        // The base class runs its own success handling first, and only afterwards
                        // is the reply routed to the view.
                        super.onSuccess(response);
                        LoggerUtils.d("短信:" + response.body());
                        // The reply can arrive after the screen has been detached, so the view is
                        // only touched while it is still attached. Otherwise the reply is dropped
                        // after logging.
                        if (isViewAttached()) {
                            // The return code is compared as a string, so only the exact text
                            // "200" selects the success branch. A reply whose return code is null
                            // would throw here instead of reaching onError.
                            if (response.body().getReturn_code().equals("200")) {
                                // On success the whole CptChaBean goes to the view, which reads
                                // what it needs from the bean itself.
                                getView().onMsgSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                // Either of these two codes sends the view down its re-login path
                                // with the server message instead of a plain error. The same
                                // three-way split (success, re-login, error) is repeated in every
                                // success callback below.
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * Logs in with third-party account data. Besides mobile, type and cate, it sends openid,
     * nickname, avatar, gender, unionid, province and city, so the map needs every one of these
     * keys even when a value is empty.
     */
    public void getLoginData(HashMap<String, Object> map) {
        // The LoginBean type argument fixes the response type handed to onSuccess. The same bean
        // is reused by the password login, the code login, registration and account switching.
        OkGo.<LoginBean>post(Api.API_LOGIN).
                params("type", map.get("type").toString()).
                params("mobile", map.get("mobile").toString()).
                params("cate", map.get("cate").toString()).
                params("openid", map.get("openid").toString()).
                params("nickname", map.get("nickname").toString()).
                params("avatar", map.get("avatar").toString()).
                params("gender", map.get("gender").toString()).
                params("unionid", map.get("unionid").toString()).
                params("province", map.get("province").toString()).
                params("city", map.get("city").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        // As in every callback here, super.onSuccess runs before any view routing.
                        super.onSuccess(response);
                        // The body is logged twice, first serialised to JSON by GsonUtil and then
                        // through its own toString, so both forms appear in the log.
                        LoggerUtils.e("6840564861-7-" + GsonUtil.toJson(response.body()));
                        LoggerUtils.d("登录:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A successful login delivers the LoginBean to onLoginSuccess, the
                                // same view callback used by getLoginDataNewe, getLoginDataNew and
                                // getRegister.
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                // The re-login branch passes only the message text. The bean
                                // itself is not handed over on this path.
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        // This override passes a transport failure on to the base class's error
                        // handling.
                        response.getRawCall();
                        super.onError(response);
                    }
                });
    }

    /**
     * Submits a merchant profile as form fields plus two files: path is uploaded as logo and path2
     * as license. The map must hold all seventeen text keys, including lat, lng, merch_id and
     * session.
     */
    public void getPersonData(HashMap<String, Object> map, String path, String path2) {
        // The map text and both paths are concatenated with no separator, so the two paths appear
        // run together after the map's contents.
        LoggerUtils.e("參數：" + map.toString() + path + path2);
        // The request is held in a local variable because the file parameters are added after the
        // signed text chain, and only then is it executed. The signature is computed from the map
        // alone, so the files take no part in it.
        PostRequest<PersonBean> requst = OkGo.<PersonBean>post(Api.API_PERSON).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("lat", map.get("lat").toString()).
                params("lng", map.get("lng").toString()).
                params("merch_id", map.get("merch_id").toString()).
                params("session", map.get("session").toString()).
                params("name", map.get("name").toString()).
                params("cate", map.get("cate").toString()).
                params("department", map.get("department").toString()).
                params("realname", map.get("realname").toString()).
                params("tel", map.get("tel").toString()).
                params("address", map.get("address").toString()).
                params("desc", map.get("desc").toString()).
                params("province", map.get("province").toString()).
                params("city", map.get("city").toString()).
                params("area", map.get("area").toString()).
                params("sign", SignUtils.keySign(map));
        // Adding a File parameter makes OkGo send the body as multipart form data. new File only
        // wraps the path, so a missing file is not detected at this point, while a null path
        // throws straight away.
        requst.params("logo", new File(path));
        requst.params("license", new File(path2));
        // The callback is attached only after both files are in place, so the upload carries the
        // form fields and the two files in one request.
        requst.execute(new CacheCallBack<PersonBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<PersonBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("提交資料:" + response.body());
                // Same attached-view guard as the other callbacks: a profile reply that arrives
                // after the view has gone is logged and then ignored.
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        // A return code of "200" hands the PersonBean to onPersonSuccess.
                        getView().onPersonSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else
                        getView().onError(response.body().getMsg());
                }
            }
        });
    }

    public void onAddressData(HashMap<String, Object> map) {

    }

    /**
     * Fetches BackBean data for a merchant session. Only merch_id and session are sent beyond the
     * client, clientkey and time fields that every signed request in this class carries.
     */
    public void onBackData(HashMap<String, Object> map) {
        OkGo.<BackBean>post(Api.API_BACK).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("merch_id", map.get("merch_id").toString()).
                params("session", map.get("session").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<BackBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<BackBean> response) {
                        // The base success handling runs before the bean is inspected, in the same
                        // order as the other callbacks.
                        super.onSuccess(response);
                        LoggerUtils.d("获取onBackData:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Success goes to onBackSuccess. Failures at the transport level
                                // never reach this method; they arrive in the onError override
                                // below.
                                getView().onBackSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    // Same as the other error overrides: the failure is passed on to the base
                    // class's error handling.
                    @Override
                    public void onError(Response<BackBean> response) {
                        response.getRawCall();
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends the same parameters as onBackData, but to API_APPLY, and the reply is parsed into an
     * ApplyBean from the uis.bean package rather than one of the login beans.
     */
    public void onApplyData(HashMap<String, Object> map) {
        OkGo.<ApplyBean>post(Api.API_APPLY).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("merch_id", map.get("merch_id").toString()).
                params("session", map.get("session").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<ApplyBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<ApplyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取科室Apply:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A return code of "200" hands the ApplyBean to onApplySuccess.
                                // The other two branches behave as in every other callback.
                                getView().onApplySuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    // The failure is passed on to the base class's error handling here as well.
                    @Override
                    public void onError(Response<ApplyBean> response) {
                        response.getRawCall();
                        super.onError(response);
                    }
                });
    }

    /**
     * Requests a token for the merchant identified by merch_id and session. The reply arrives as
     * an IMToKenBean and, on "200", goes to onIMtokenComSuccess.
     */
    public void onIMtokenComData(HashMap<String, Object> map) {
        OkGo.<IMToKenBean>post(Api.API_COM_TOKEN).
                params("merch_id", map.get("merch_id").toString()).
                params("session", map.get("session").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    // This callback has no onError override, so transport failures are left
                    // entirely to CacheCallBack.
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取商戶token:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // The merchant token uses its own view callback, kept apart from
                                // the user token callbacks, even though both replies share the
                                // IMToKenBean type.
                                getView().onIMtokenComSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * Requests a token for a user, identified by user_id instead of merch_id. onIMtokenUserData1
     * sends the identical request but reports to onIMtokenUserSuccess1, so the view can tell which
     * of its calls a reply belongs to.
     */
    public void onIMtokenUserData(HashMap<String, Object> map) {
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN).
                params("user_id", map.get("user_id").toString()).
                params("session", map.get("session").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // On "200" the user token bean goes to onIMtokenUserSuccess, the
                                // callback paired with this method.
                                getView().onIMtokenUserSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * Checks a verification code against a mobile number by sending both, with the usual signed
     * client fields, to API_VERIFY.
     */
    public void onPhoneUserData(HashMap<String, Object> map) {
        OkGo.<PhoneCodeBean>post(Api.API_VERIFY).
                params("mobile", map.get("mobile").toString()).
                params("verify_code", map.get("verify_code").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<PhoneCodeBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PhoneCodeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("验证手机号码:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A matching code produces "200" and the PhoneCodeBean is passed
                                // to onPhoneUserSuccess. Any other code reaches the view as
                                // re-login or error.
                                getView().onPhoneUserSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * Password login: posts mobile, password, cate and type to USER_LOGIN. getLoginDataNew posts
     * to the same endpoint with a code instead of a password. Both report to onLoginSuccess, so
     * the view cannot tell from the callback which form was used.
     */
    public void getLoginDataNewe(HashMap<String, Object> map) {
        OkGo.<LoginBean>post(Api.USER_LOGIN).
                params("mobile", map.get("mobile").toString()).
                params("password", map.get("password").toString()).
                params("client", map.get("client").toString()).
                params("cate", map.get("cate").toString()).
                params("type", map.get("type").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录新:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Success is handled exactly as in the other logins, with the
                                // LoginBean going to onLoginSuccess.
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    // A failed password login is passed on to the base class's error handling.
                    @Override
                    public void onError(Response<LoginBean> response) {
                        response.getRawCall();
                        super.onError(response);
                    }
                });
    }

    /**
     * Code login: sends mobile, code, cate and unionid to USER_LOGIN, with no type or password
     * field, so the map needs code and unionid instead.
     */
    public void getLoginDataNew(HashMap<String, Object> map) {
        OkGo.<LoginBean>post(Api.USER_LOGIN).
                params("mobile", map.get("mobile").toString()).
                params("code", map.get("code").toString()).
                params("client", map.get("client").toString()).
                params("cate", map.get("cate").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("unionid", map.get("unionid").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("登录新:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    // Unlike the other error overrides, this one also logs the failed response
                    // body before delegating.
                    @Override
                    public void onError(Response<LoginBean> response) {
                        response.getRawCall();
                        // String.valueOf keeps the log line from throwing when the failed response
                        // has no body; it prints null instead.
                        LoggerUtils.d("38465281:" + String.valueOf(response.body()));
                        super.onError(response);
                    }
                });
    }

    /**
     * Registers an account with username, password and salt together with third-party profile
     * fields (openid, unionid, nickname, avatar, gender, province, city). The reply is a
     * LoginBean, so a successful registration lands in onLoginSuccess just like a login.
     */
    public void getRegister(HashMap<String, Object> map) {
        OkGo.<LoginBean>post(Api.MEMBER_REGISTER).
                params("cate", map.get("cate").toString()).
                params("type", map.get("type").toString()).
                params("username", map.get("username").toString()).
                params("password", map.get("password").toString()).
                params("salt", map.get("salt").toString()).
                params("openid", map.get("openid").toString()).
                params("unionid", map.get("unionid").toString()).
                params("nickname", map.get("nickname").toString()).
                params("avatar", map.get("avatar").toString()).
                params("gender", map.get("gender").toString()).
                params("province", map.get("province").toString()).
                params("city", map.get("city").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("注册:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Registration success reuses the login callback, so the view
                                // follows the same path it takes after logging in.
                                getView().onLoginSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
    /**
     * Sends username, password and password2 to MEMBER_REGISTER_FIRST, with both password fields
     * sent as given. The reply is a RegisterPwdBean, routed on "200" to onRegisterFirstSuccess.
     */
    public void getRegisterFirst(HashMap<String, Object> map) {
        OkGo.<RegisterPwdBean>post(Api.MEMBER_REGISTER_FIRST).
                params("username", map.get("username").toString()).
                params("password", map.get("password").toString()).
                params("password2", map.get("password2").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<RegisterPwdBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<RegisterPwdBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("注册:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // This is the only callback here that takes a RegisterPwdBean, so
                                // the view receives the first registration step on its own method.
                                getView().onRegisterFirstSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
    /**
     * Posts the current merch_id and session to API_S_CHANGE and reads the reply as a LoginBean.
     * It is delivered to onChangeSuccess rather than onLoginSuccess, so the view can handle an
     * account switch apart from a fresh login.
     */
    public void onChangeData(HashMap<String, Object> map) {
        OkGo.<LoginBean>post(Api.API_S_CHANGE).
                params("merch_id", map.get("merch_id").toString()).
                params("session", map.get("session").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("切换用户:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // On "200" the switched account's LoginBean goes to
                                // onChangeSuccess.
                                getView().onChangeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the same request as onIMtokenUserData with the same keys (user_id, session, client,
     * clientkey, time and sign). Only the success callback differs.
     */
    public void onIMtokenUserData1(HashMap<String, Object> map) {
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN).
                params("user_id", map.get("user_id").toString()).
                params("session", map.get("session").toString()).
                params("client", map.get("client").toString()).
                params("clientkey", map.get("clientkey").toString()).
                params("time", map.get("time").toString()).
                params("sign", SignUtils.keySign(map)).
                execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // The only difference from onIMtokenUserData is this call: the
                                // reply is delivered to onIMtokenUserSuccess1.
                                getView().onIMtokenUserSuccess1(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
}
