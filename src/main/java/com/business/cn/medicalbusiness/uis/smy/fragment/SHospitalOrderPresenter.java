/*
 * Sends a signed form POST for a merchant's order list and hands the parsed SOrderListBean to the
 * attached SHospitalOrderView. Both methods read their parameters from one caller-built map, add a
 * sign computed by SignUtils.keySign over that same map, and share the same response routing.
 * Return code "200" goes to onOrderListSuccess, "6003" or "6002" goes to onReLoggedIn with the
 * server message, and any other code goes to onError with that message. A transport failure
 * reports a fixed network-error text instead. Nothing reaches a detached view, since every
 * callback checks isViewAttached first.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.smy.bean.SOrderListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class SHospitalOrderPresenter extends BasePresenter<SHospitalOrderView> {

    /**
     * Filters the list by the map's status value. Every key read here (merch_id, session, status,
     * page, client, clientkey, time, keyword) must be present and non-null. Each lookup is
     * followed by toString(), so a missing key throws NullPointerException before the request is
     * even built.
     */
    public void onOrderListData(final HashMap<String, Object> map) {
        OkGo.<SOrderListBean>post(Api.API_S_ORDER_LIST)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("status", map.get("status").toString())
                .params("page", map.get("page").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("keyword",map.get("keyword").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SOrderListBean>() {

                    @Override
                    public void onSuccess(Response<SOrderListBean> response) {
                        // Lets CacheCallBack run its own success handling before the body is
                        // inspected.
                        super.onSuccess(response);
                        LoggerUtils.d("商戶的医美订单:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            // Codes are compared as strings. For example, a body with "200" lists
                            // the orders, while "6002" and "6003" both go to onReLoggedIn rather
                            // than onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<SOrderListBean> response) {
                        // On failure the attached view is told of the error.
                        response.getRawCall();
                        // No server message is available on this path, so the view gets a fixed
                        // text asking the user to check the network.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

    /**
     * 全部订单
     */
    public void onOrderListAllData(final HashMap<String, Object> map) {
        // Same request and routing as onOrderListData, but no status parameter is sent. Keyword,
        // page and the other keys are still required in the map, and the sign is still taken from
        // the whole map as passed.
        OkGo.<SOrderListBean>post(Api.API_S_ORDER_LIST)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("page", map.get("page").toString())
                .params("client", map.get("client").toString())
                .params("keyword",map.get("keyword").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SOrderListBean>() {

                    @Override
                    public void onSuccess(Response<SOrderListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商戶的医美订单:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<SOrderListBean> response) {
                        response.getRawCall();
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
}
