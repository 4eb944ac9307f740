/*
 * Presenter for the order list screen that sends order requests with OkGo and routes the results
 * to a YOrderFragmentsView. Each public method copies fields from the caller's map into POST
 * parameters, adds a signature built from that same map, and attaches a CacheCallBack. The
 * callback checks the server's return code and calls exactly one view method: the matching success
 * method, onReLoggedIn, or onError. Nothing is stored between calls, so requests are independent
 * and their callbacks can arrive in any order.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * All methods follow the same steps: build parameters, sign, execute, then dispatch on return_code
 * inside the callback, and only while a view is attached.
 */
public class YOrderFragmentsPresenter extends BasePresenter<YOrderFragmentsView> {


    /**
     * 我的 首页 订单列表接口
     */
    public void onOrderListAllData(HashMap<String, Object> hashMap) {
        // Requests one page of orders for every status; "status" is never sent here. Any other key
        // in the map still goes into the signature but is not posted.
        OkGo.<YOrderListBean>post(Api.API_Y_ORDER_LIST_YM)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("page", hashMap.get("page").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<YOrderListBean>() {
                    @Override
                    public void onSuccess(Response<YOrderListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商品订单:" + response.body());
                        // Skips all view calls when the view has detached while the request was in
                        // flight, so a closed screen is never updated.
                        if (isViewAttached()) {
                            // Example: "200" calls onOrderListSuccess with the full bean; "6002"
                            // or "6003" calls onReLoggedIn with the server's message; any other
                            // code, such as "500", calls onError with that message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderListSuccess(response.body());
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
     * 我的 首页 订单列表接口 美业
     */
    public void onOrderListData(HashMap<String, Object> hashMap) {
        // Posts to the same endpoint as onOrderListAllData but also sends "status", which filters
        // the list. Results go to the same onOrderListSuccess method, so the view cannot tell
        // which of the two requests answered.
        OkGo.<YOrderListBean>post(Api.API_Y_ORDER_LIST_YM)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("status", hashMap.get("status").toString())
                .params("page", hashMap.get("page").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<YOrderListBean>() {
                    @Override
                    public void onSuccess(Response<YOrderListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医美订单:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderListSuccess(response.body());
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
     * 我的 订单一 取消订单
     */
    public void onOrderCancelData(HashMap<String, Object> hashMap) {
        // Cancels the order given by "id" and "type". The view's context is read from getView()
        // while the request is being built, before any attachment check, so call this only while a
        // view is attached.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_CANCEL)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("id", hashMap.get("id").toString())
                .params("type", hashMap.get("type").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单取消:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // On "200" the view receives a MsgBean; the order list is not
                                // reloaded here, so refreshing is up to the view.
                                getView().onOrderCancelSuccess(response.body());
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
     * 我的 订单一 删除订单
     */
    public void onOrderDeleteData(HashMap<String, Object> hashMap) {
        // Same parameters and reply handling as cancel, but posts to the delete endpoint and
        // reports to onOrderDeleteSuccess.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_DELETE)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("id", hashMap.get("id").toString())
                .params("type", hashMap.get("type").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单删除:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderDeleteSuccess(response.body());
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
     * 我的 订单一 确认订单
     */
    public void onOrderConfirmData(HashMap<String, Object> hashMap) {
        // Posts to the finish endpoint to confirm the order given by "id" and "type". Return codes
        // map to view calls in the same way as for cancel and delete.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_FINISH)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("id", hashMap.get("id").toString())
                .params("type", hashMap.get("type").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("确认订单:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderConfirmSuccess(response.body());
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
