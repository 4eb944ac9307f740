/*
 * Sends the three payment requests for YPayOrderActivity with OkGo and routes each reply back
 * through YPayOrderView. Each method posts the same eight fields from the caller's map, plus a
 * sign that SignUtils.keySign computes from the whole map rather than from the posted parameter
 * list. The Alipay endpoint returns a raw order string and the WeChat one a YPaywWXBean. The
 * balance one returns a MsgBean whose return code decides between success, re-login and error.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.text.TextUtils;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YPaywWXBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Each onSuccess checks isViewAttached before calling the view, because a reply can arrive after
 * the activity has gone.
 */
public class YPayOrderPresenter extends BasePresenter<YPayOrderView> {

    /**
     * 支付宝支付
     */
    public void onPayZFBData(HashMap<String, Object> hashMap) {
        // Every key read below must be present with a non-null value, since toString is called on
        // each one. The activity supplies them all and turns a null isremain into an empty string.
        OkGo.<String>post(Api.API_Y_PAY_ZFB)
                .params("orderid", hashMap.get("orderid").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("isremain", hashMap.get("isremain").toString())
                .params("client", hashMap.get("client").toString())
                .params("realprice", hashMap.get("realprice").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<String>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Logged before the attachment check, so the reply is logged even when the
                        // screen has already gone.
                        LoggerUtils.e("3645643156支付宝-1-:" + GsonUtil.toJson(response.body()));
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty or null body counts as failure and is passed to onError
                        // unchanged. Any other text is treated as the Alipay order string.
                        if (!TextUtils.isEmpty(response.body())) {
                            getView().onPayZFBSuccess(response.body());
                        } else {
                            getView().onError(response.body());
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    public void onPayWXData(HashMap<String, Object> hashMap) {
        // Typed as YPaywWXBean, so the body arrives already parsed into the prepay fields.
        OkGo.<YPaywWXBean>post(Api.API_Y_PAY_WX)
                .params("orderid", hashMap.get("orderid").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("isremain", hashMap.get("isremain").toString())
                .params("client", hashMap.get("client").toString())
                .params("realprice", hashMap.get("realprice").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<YPaywWXBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<YPaywWXBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("微信:" + response.body());
                        // The body is forwarded without any status check, and onPayWXSuccess reads
                        // its fields directly.
                        if (isViewAttached()) {
                            getView().onPayWXSuccess(response.body());
                        }
                    }
                });
    }

    /**
     * 余额支付
     */
    public void onPayYEData(HashMap<String, Object> hashMap) {
        // Typed as MsgBean so the return code and message can be read from the reply.
        OkGo.<MsgBean>post(Api.API_Y_PAY_YE)
                .params("orderid", hashMap.get("orderid").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("isremain", hashMap.get("isremain").toString())
                .params("realprice", hashMap.get("realprice").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("余额支付:" + response.body());
                        if (isViewAttached()) {
                            // Code 200 is treated as success, and 6003 or 6002 triggers re-login.
                            // Any other code shows the server message. For example, a reply with
                            // code 6002 ends in onReLoggedIn, not onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPayYESuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
