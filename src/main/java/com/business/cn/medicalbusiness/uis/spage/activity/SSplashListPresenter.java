/*
 * Sends the flash-sale list request and the enable/disable request using OkGo, each signed over
 * the caller's parameter map. Each response is routed by its return code to the matching
 * SSplashListActivityView callback. Responses that arrive after the view has detached are dropped.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.SSplashListBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SSplashListPresenter extends BasePresenter<SSplashListActivityView> {
    /**
     * msgData must hold merch_id, session, client, clientkey and time; a missing key makes get
     * return null, so toString throws before the request is sent.
     */
    public void getSplashListData(HashMap<String, Object> msgData) {
        OkGo.<SSplashListBean>post(Api.API_GET_SPLASH_LIST)
                .params("merch_id", msgData.get("merch_id").toString())            //商家id
                .params("session", msgData.get("session").toString())            //session
                .params("client", msgData.get("client").toString())            //设备
                .params("clientkey", msgData.get("clientkey").toString())
                .params("time", msgData.get("time").toString())            //time
                .params("sign", SignUtils.keySign(msgData))            //sign
                .execute(new CacheCallBack<SSplashListBean>() {
                    @Override
                    public void onSuccess(Response<SSplashListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商户天天秒杀 管理页面:" + response.body());
                        // When the screen has detached, for example after it closes mid-request,
                        // the result is ignored.
                        if (isViewAttached()) {
                            // "200" goes to the success callback, "6003" or "6002" to the re-login
                            // callback, and any other code to onError with the server's message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSplashListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                //重新登录
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * changedStatu and adapterPosition are not sent; they are passed unchanged to
     * onSplashStatuChangeSuccess so the screen can update the right row.
     */
    public void postChangeSplashStatu(HashMap<String, Object> msgData, String changedStatu, int adapterPosition) {
        OkGo.<MsgBean>post(Api.API_POST_CHANGE_SPLASH_STATU)
                .params("merch_id", msgData.get("merch_id").toString())            //商家id
                .params("session", msgData.get("session").toString())            //session
                .params("client", msgData.get("client").toString())            //设备
                .params("clientkey", msgData.get("clientkey").toString())
                .params("time", msgData.get("time").toString())            //time
                .params("id", msgData.get("id").toString())
                .params("enabled", msgData.get("enabled").toString())
                .params("sign", SignUtils.keySign(msgData))            //sign
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商户天天秒杀 管理页面:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            // Success reports back the status this call requested, not a value
                            // read from the response.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSplashStatuChangeSuccess(response.body(), changedStatu, adapterPosition);
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                //重新登录
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
