/*
 * Loads one page of flash-sale products for the merchant, together with the merchant's location,
 * and reports the result to an SPanicActivityView. Return codes are routed as in the list
 * presenter: 200 goes to onPanicDataSuccess, 6003 or 6002 goes to onReLoggedIn, and any other code
 * goes to onError with the server's msg.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.spage.bean.PanicProductBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * <p>
 * 功 能：商户9.9抢购
 * <p>
 **/
public class SPanicPresenter extends BasePresenter<SPanicActivityView> {

    /**
    * 功能：获取商户9.9抢购商品数据
    */
    public void getPanicProductData(HashMap<String, Object> params) {

        // Besides the session fields, the map must hold page, latitude and longitude. Each value
        // is sent through toString, so a missing key throws before sending, and the sign is
        // computed from the whole map.
        OkGo.<PanicProductBean>post(Api.API_GET_PANIC_PRODUCT)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("page", params.get("page").toString())
                .params("latitude", params.get("latitude").toString())
                .params("longitude", params.get("longitude").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<PanicProductBean>() {
                    @Override
                    public void onSuccess(Response<PanicProductBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.d("商户9.9抢购:"+response.body());

                        // Drops the result if the view detached while the request was running.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPanicDataSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<PanicProductBean> response) {
                        // Failures reported by OkGo show a fixed network message, not server text.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });


    }
}
