/*
 * Sends one flash-sale page request with OkGo and turns the reply into exactly one view callback.
 * Every map value is sent as a string form field, together with a sign built from the same map.
 * The return code then chooses onSplashDataSuccess, onReLoggedIn or onError on the view, provided
 * the view is still attached.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.spage.bean.SplashProductBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SFlashSaleDailyPresenter extends BasePresenter<SFlashSaleDailyActivityView> {

    /**
     * Posts one page request. Every key read below must be in the map with a non-null value, or
     * toString() throws NullPointerException.
     */
    public void getSplashProductData(HashMap<String, Object> params) {
        // the session token is left out of the log
        LoggerUtils.e("----------------28613132132123123---------------" + "page=" + params.get("page") + ", temptime=" + params.get("temptime"));
        // Posts to the splash product endpoint. The sign is computed from the same map the other
        // fields are read from.
        OkGo.<SplashProductBean>post(Api.API_GET_SPLASH_PRODUCT)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("page", params.get("page").toString())
                .params("temptime", params.get("temptime").toString())
                .params("latitude", params.get("latitude").toString())
                .params("longitude", params.get("longitude").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<SplashProductBean>() {
                    @Override
                    public void onSuccess(Response<SplashProductBean> response) {
                        // The parent callback runs first. The attachment check then drops replies
                        // that arrive after the view has detached, so no callback reaches a closed
                        // screen.
                        super.onSuccess(response);
                        LoggerUtils.d("商户天天秒杀:" + String.valueOf(response.body()));
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code "200" delivers the bean to the screen. "6002" and "6003" ask for a
                        // fresh login, and any other code shows the server's message. The return
                        // code is compared with equals on itself, so it has to be non-null.
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onSplashDataSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<SplashProductBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
}
