/*
 * Sends signed POST requests for one order's details, cancel, delete, confirm, return reminder and
 * coupon offset, and passes each reply to YOrderDetailsView. Each method takes a map that the
 * caller fills with login fields, a time value and the order keys. Each method copies the map's
 * values into request parameters and also passes the whole map to SignUtils.keySign for the sign
 * parameter. Replies are sorted by return_code: "200" goes to the method's own success callback,
 * "6002" or "6003" goes to onReLoggedIn, and any other code goes to onError. Nothing is delivered
 * once the view is detached.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 订单详情
 */
public class YOrderDetailsPresenter extends BasePresenter<YOrderDetailsView> {

    public YOrderDetailsPresenter() {
    }

    /**
     * 订单详情
     */
    public void onOrderDetailsData(HashMap<String, Object> map) {
        LoggerUtils.d("订单详情66:" + map.toString());
        // Every key read here except addressid must be present and non-null, because calling
        // toString() on a missing entry throws NullPointerException before any request is made. A
        // missing addressid is sent as an empty string, while keySign still receives the map
        // exactly as the caller built it.
        OkGo.<YOrderDetailsBean>post(Api.API_Y_ORDER_DETAIL)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("addressid", map.get("addressid") == null ? "" : map.get("addressid").toString())
                .params("type", map.get("type").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<YOrderDetailsBean>(getView()._getContext(), true) {
                    // getView() is read while the request is being built, so a view must be
                    // attached when this method is called; the callback checks attachment again
                    // before it touches the view.
                    @Override
                    public void onSuccess(Response<YOrderDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单详情77:" + GsonUtil.toJson(response.body()));
                        // A reply that arrives after the view has detached is logged and then
                        // dropped.
                        if (isViewAttached()) {
                            // return_code is compared as a string. For example, a body with "6002"
                            // fails the "200" test, matches the second branch, and its msg goes to
                            // onReLoggedIn.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderDetailsSuccess(response.body());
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
     * 订单取消
     */
    public void onOrderCancelData(HashMap<String, Object> map) {
        // Needs the same keys as the details request except addressid. The reply is a plain
        // MsgBean.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_CANCEL)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        // Logs the body through its toString(), whereas the details request
                        // serializes it with GsonUtil.
                        LoggerUtils.d("订单取消:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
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
     * 订单删除
     */
    public void onOrderDeleteData(HashMap<String, Object> map) {
        // Same keys and reply handling as the cancel request, but sent to the delete endpoint;
        // success goes to onOrderDeleteSuccess.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_DELETE)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("sign", SignUtils.keySign(map))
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
     * 确认订单
     */
    public void onOrderConfirmData(HashMap<String, Object> map) {
        // Same keys as cancel and delete, sent to the finish endpoint; success goes to
        // onOrderConfirmSuccess.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_FINISH)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("sign", SignUtils.keySign(map))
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

    /**
     * 提醒返货
     */
    public void onOrderSendData(HashMap<String, Object> map) {
        // Same keys as the other MsgBean requests, sent to the send endpoint; success goes to
        // onOrderSendSuccess.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_SEND)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("提醒返货:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderSendSuccess(response.body());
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
     * 优惠券
     */
    public void onOrderOffsetData(HashMap<String, Object> map) {
        // Also needs couponid and dataid in the map, each non-null, besides id and type. Unlike
        // the other requests, this one builds its CacheCallBack with no arguments, so it does not
        // read the view's context when the call is made.
        OkGo.<OrderOffsetBean>post(Api.API_Y_ORDER_OFFSET_COUPON)
                .params("type", map.get("type").toString())
                .params("couponid", map.get("couponid").toString())
                .params("id", map.get("id").toString())
                .params("dataid", map.get("dataid").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<OrderOffsetBean>() {

                    @Override
                    public void onSuccess(Response<OrderOffsetBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("優惠卷:" + response.body());
                        if (isViewAttached()) {
                            // Only a "200" reply reaches onOrderOffsetSuccess with the parsed
                            // OrderOffsetBean; the re-login and error paths are the same as in the
                            // other requests.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderOffsetSuccess(response.body());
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
