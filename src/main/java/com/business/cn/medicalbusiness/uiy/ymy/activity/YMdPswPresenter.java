/*
 * Changes an account password by posting the old password and the new one (entered twice) to the
 * server, with the session fields and a signature. onSetPswData does this for a user account and
 * onSetSPswData for a merchant account. Both handle the MsgBean reply the same way: the presenter
 * checks that the YMdPswView is still attached, then calls onSetPswDataSuccess or onError on it.
 * The reply arrives later on a callback, so the screen may already be gone when it comes back.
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

import java.util.HashMap;

public class YMdPswPresenter extends BasePresenter<YMdPswView> {

    /**
     * The map must hold user_id, session, client, clientkey, time, oldpwd, password and password2.
     * If a key is missing, map.get returns null and toString throws a NullPointerException before
     * any request is sent. The sign comes from SignUtils.keySign over the whole map, not only the
     * params posted here.
     */
    public void onSetPswData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_Y_SET_PASSWORD)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("oldpwd", map.get("oldpwd").toString())
                .params("password", map.get("password").toString())
                .params("password2", map.get("password2").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>()
                {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("onSetPswData:" +response.body());
                        // The screen may have been closed while the request was running, so
                        // nothing is shown unless the view is still attached.
                        if (isViewAttached()) {
                            // Only the exact string "200" counts as success. Any other code,
                            // including other 2xx strings, shows the server's msg through onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSetPswDataSuccess(response.body());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // This path runs on a network or parse failure. String.valueOf turns a missing
                    // exception into the text "null", so the view never gets a null message here.
                    @Override
                    public void onError(Response<MsgBean> response) {
                        if (isViewAttached()) {
                            getView().onError(String.valueOf(response.getException()));
                        }
                    }
                });
    }

    /**
     * Same flow as onSetPswData, but for a merchant account. It posts merch_id in place of user_id
     * to the other endpoint, so the map needs merch_id. Success still calls onSetPswDataSuccess,
     * so the view cannot tell which account kind was changed.
     */
    public void onSetSPswData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_S_SET_PASSWORD)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("oldpwd", map.get("oldpwd").toString())
                .params("password", map.get("password").toString())
                .params("password2", map.get("password2").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>()
                {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("onSetPswData:" +response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSetPswDataSuccess(response.body());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MsgBean> response) {
                        if (isViewAttached()) {
                            getView().onError(String.valueOf(response.getException()));
                        }
                    }
                });
    }

}
