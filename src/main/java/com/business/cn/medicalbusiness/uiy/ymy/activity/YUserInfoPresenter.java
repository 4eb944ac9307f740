/*
 * Sends signed POST requests for the user's profile page and for edits to it (nickname, age,
 * gender, avatar), and reports each reply to the attached YUserInfoView. Every method reads the
 * same session fields from the caller's map and adds a sign that SignUtils.keySign computes over
 * that map, then posts with OkGo. Each reply is sorted by its return code: "200" goes to the
 * method's own success callback, "6002" or "6003" goes to onReLoggedIn, and any other code goes to
 * onError with the server message. Replies that arrive after the view has detached are logged and
 * then dropped.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UserInfoBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

/**
 * Extends BasePresenter, which supplies isViewAttached and getView; YUserInfoTextActivity creates
 * one of these and calls it from its submit handler.
 */
public class YUserInfoPresenter extends BasePresenter<YUserInfoView> {

    /**
     * 首页我的
     *
     * @param paramsMap
     */
    public void onMeData(HashMap<String, Object> paramsMap) {
        // paramsMap must hold user_id, session, client, clientkey and time. Each value is read
        // with toString, so a missing key throws NullPointerException before any request is sent.
        // The sign is computed from the same map, so the posted values and the signed values
        // always match.
        OkGo.<UserInfoBean>post(Api.API_USER_CENTER)
                .params("user_id", paramsMap.get("user_id").toString())
                .params("session", paramsMap.get("session").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sign", SignUtils.keySign(paramsMap))
                .execute(new com.business.cn.medicalbusiness.callback.CacheCallBack<UserInfoBean>() {

                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        // super.onSuccess runs first, so the base callback's own handling happens
                        // before the reply is dispatched to the view.
                        super.onSuccess(response);
                        LoggerUtils.d("首页我的:" + response.body());
                        // The request can outlive the screen, so the view may be gone by the time
                        // the reply arrives; without this check getView would be used after
                        // detach.
                        if (isViewAttached()) {
                            // Return codes are compared as strings. "200" is success, "6003" and
                            // "6002" mean the session must be renewed, and any other code is shown
                            // as an error message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onMeSuccess(response.body());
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
     * 我的修改昵称
     *
     * @param paramsMap
     */
    public void onMeMeNickNameData(HashMap<String, Object> paramsMap) {
        // Takes the same session fields as onMeData plus nickname. The caller must put nickname
        // into paramsMap so that it is both posted and part of the signed map.
        OkGo.<MsgBean>post(Api.API_Y_ME_BUCJBANE)
                .params("nickname", paramsMap.get("nickname").toString())
                .params("user_id", paramsMap.get("user_id").toString())
                .params("session", paramsMap.get("session").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sign", SignUtils.keySign(paramsMap))
                .execute(new com.business.cn.medicalbusiness.callback.CacheCallBack<MsgBean>() {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的修改昵称:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // On success, YUserInfoTextActivity hides the keyboard, shows the
                                // message and closes.
                                getView().onMeNickNameSuccess(response.body());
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
     * 我的修改年龄
     *
     * @param paramsMap
     */
    public void onMeYearNameData(HashMap<String, Object> paramsMap) {
        // Posts year together with the session fields. YUserInfoTextActivity only calls this after
        // checking that the value is 18 or more.
        OkGo.<MsgBean>post(Api.API_Y_ME_YEAR)
                .params("year", paramsMap.get("year").toString())
                .params("user_id", paramsMap.get("user_id").toString())
                .params("session", paramsMap.get("session").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sign", SignUtils.keySign(paramsMap))
                .execute(new com.business.cn.medicalbusiness.callback.CacheCallBack<MsgBean>() {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的修改年龄:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onMeYearSuccess(response.body());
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
     * 我的修改性别
     *
     * @param paramsMap
     */
    public void onMeGenderData(HashMap<String, Object> paramsMap) {
        // gender must be present in paramsMap; its value is sent as its toString text and is also
        // covered by the sign.
        OkGo.<MsgBean>post(Api.API_Y_ME_GENDER)
                .params("gender", paramsMap.get("gender").toString())
                .params("user_id", paramsMap.get("user_id").toString())
                .params("session", paramsMap.get("session").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sign", SignUtils.keySign(paramsMap))
                .execute(new com.business.cn.medicalbusiness.callback.CacheCallBack<MsgBean>() {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的修改性别:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onMeGenderSuccess(response.body());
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
     * 我的修改头像
     *
     * @param paramsMap
     */
    public void onMeAvatarData(HashMap<String, Object> paramsMap, String imagePath) {
        // The request is kept in a variable so that the file part can be added after the signed
        // form fields.
        PostRequest<MsgBean> postRequest = OkGo.<MsgBean>post(Api.API_Y_ME_AVATAR)
                .params("user_id", paramsMap.get("user_id").toString())
                .params("session", paramsMap.get("session").toString())
                .params("client", paramsMap.get("client").toString())
                .params("clientkey", paramsMap.get("clientkey").toString())
                .params("time", paramsMap.get("time").toString())
                .params("sign", SignUtils.keySign(paramsMap));
        // The image is added after signing and is not in paramsMap, so keySign covers only the
        // text fields and not the file.
        postRequest.params("avatar", new File(imagePath));
        // Unlike the other methods, this callback is built with the view's context and a true
        // flag. getView() must therefore be non-null when onMeAvatarData is called, not only when
        // the reply arrives.
        postRequest.execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {

            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("我的修改头像:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onMeAvatarSuccess(response.body());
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
