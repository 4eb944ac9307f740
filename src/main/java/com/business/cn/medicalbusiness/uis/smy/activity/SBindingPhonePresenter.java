/*
 * Sends the two requests of a phone-binding screen through OkGo and hands the outcome to an
 * attached SBindingPhoneView. onCodeyData posts client fields and a mobile number to the captcha
 * endpoint. onModifyData posts the session, merchant id, mobile and verify_code to the bind-mobile
 * endpoint. Both requests carry a sign that SignUtils.keySign computes from the same map. Both
 * treat only a return_code of "200" as success and pass any other reply's msg to onError.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SBindingPhonePresenter extends BasePresenter<SBindingPhoneView> {

    /**
     * Every key read below must be present with a non-null value: merch_id, session, client,
     * clientkey, time, type, mobile and verify_code. Calling toString on a missing entry throws
     * NullPointerException before the request is sent.
     */
    public void onModifyData(HashMap<String, Object> map){
        OkGo.<MsgBean>post(Api.API_S_BIND_MOBILE)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("mobile",map.get("mobile").toString())
                .params("verify_code",map.get("verify_code").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("onModifyData:" + response.body());
                        // A reply that arrives after the view has detached is dropped here, so no
                        // callback reaches a finished screen.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onModifyDataSuccess(response.body());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MsgBean> response) {
                        // Transport or parse failures report one fixed message rather than the
                        // server's msg.
                        getView().onError("失败");

                    }
                });
    }

    /**
     * Requests a verification code for the mobile in the map. The keys client, clientkey, time,
     * type and mobile must all be present and non-null, for the same reason as in onModifyData.
     * Success goes to onCodeDataSuccess.
     */
    public void onCodeyData(HashMap<String, Object> map){
        OkGo.<MsgBean>post(Api.API_CAPTCHA)
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("mobile",map.get("mobile").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("onCodeyData:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCodeDataSuccess(response.body());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MsgBean> response) {
                        // The failure is reported only while a view is attached.
                        if (isViewAttached()) {
                            getView().onError("失败");
                        }
                    }
                });
    }
}
