/*
 * Sends the two network requests behind the flash-sale selection screen with OkGo and turns each
 * JSON reply into a view callback. Both methods read their fields from the caller's map, add a
 * sign computed from that whole map and post to an Api endpoint. A return code of "200" goes to
 * the success callback, "6002" or "6003" goes to onReLoggedIn, and anything else goes to onError
 * with the server message. Nothing reaches the view once it is detached.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.bean.PanicSelectProductListBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SPanicSelectProductPresenter extends BasePresenter<SPanicSelectProductActivityView> {


    /**
     * Expects merch_id, session, client, clientkey and time in the map; toString() is called on
     * each, so a missing key throws before the request is sent.
     */
    public void getProductListData(HashMap<String, Object> paramers) {
        LoggerUtils.e("----------8941313212313-----1-----");
        OkGo.<PanicSelectProductListBean>post(Api.API_GET_ADD_PANIC_LIST)
                .params("merch_id", paramers.get("merch_id").toString())
                .params("session", paramers.get("session").toString())
                .params("client", paramers.get("client").toString())
                .params("clientkey", paramers.get("clientkey").toString())
                .params("time", paramers.get("time").toString())
                .params("sign", SignUtils.keySign(paramers))
                .execute(new CacheCallBack<PanicSelectProductListBean>() {
                    @Override
                    public void onSuccess(Response<PanicSelectProductListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商户9.9抢购 添加页面产品列表:" + GsonUtil.toJson(response.body()));
                        LoggerUtils.e("----------8941313212313-----2-----");
                        // Skips the callbacks if the screen was detached while the request was in
                        // flight.
                        if (isViewAttached()) {
                            // Codes are compared as strings. For example, a body with return_code
                            // "6002" takes the re-login branch, and its msg is shown before the
                            // login screen opens.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onProductListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());

                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Failures reported here are only logged; the view receives no callback, so
                    // the list stays as it was.
                    @Override
                    public void onError(Response<PanicSelectProductListBean> response) {
                        super.onError(response);
                        LoggerUtils.e("----------8941313212313-----3-----" + GsonUtil.toJson(response.body()));
                    }
                });
    }

    /**
     * Same flow as getProductListData, plus a data field holding the JSON list of selected
     * products; because data is in the map given to keySign, the signature covers it.
     */
    public void addPanicProduct(HashMap<String, Object> paramers) {
        LoggerUtils.e("----------8981231813123-----1-----" + paramers.get("data").toString());
        OkGo.<MsgBean>post(Api.API_ADD_PANIC)
                .params("merch_id", paramers.get("merch_id").toString())
                .params("session", paramers.get("session").toString())
                .params("client", paramers.get("client").toString())
                .params("clientkey", paramers.get("clientkey").toString())
                .params("time", paramers.get("time").toString())
                .params("data", paramers.get("data").toString())
                .params("sign", SignUtils.keySign(paramers))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商户9.9抢购 添加抢购:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddPanicProductSuccess(response.body());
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
