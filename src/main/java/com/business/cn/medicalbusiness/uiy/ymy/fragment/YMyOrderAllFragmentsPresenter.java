/*
 * Sends signed POST requests for a user's goods orders and passes each reply to
 * YMyOrderAllFragmentsView. Every method copies the same session fields (user_id, session, client,
 * clientkey, time) from the caller's map, adds its own keys, and adds a sign computed from the
 * whole map. When a reply arrives, it checks that the view is still attached and then branches on
 * return_code: "200" goes to that method's own success callback, "6002" or "6003" goes to
 * onReLoggedIn, and anything else goes to onError. Two methods fetch order lists from one
 * endpoint, and four act on a single order chosen by id and type.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * 全部订单Presenter
 */

public class YMyOrderAllFragmentsPresenter extends BasePresenter<YMyOrderAllFragmentsView> {


    //商品订单列表
    public void onOrderListAllData(HashMap<String, Object> maps) {
        // Fetches one page of orders with no status filter. The map must hold user_id, session,
        // client, clientkey, time and page. A missing key makes get return null, and toString then
        // throws NullPointerException before any request is sent. The sign is built from the same
        // map, so the values sent and the values signed come from one source.
        OkGo.<YMyOrderAllListBean>post(Api.API_Y_ORDER_LIST_COM_YM)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("page", maps.get("page").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<YMyOrderAllListBean>() {
                    @Override
                    public void onSuccess(Response<YMyOrderAllListBean> response) {
                        super.onSuccess(response);
                        // The body is logged before the attachment check, so replies are logged
                        // even when no view will receive them.
                        LoggerUtils.d("商品订单:" + response.body());
                        // The request completes asynchronously, so the view may have been detached
                        // while it was in flight. Without this check, the reply would be pushed to
                        // a view that is no longer there.
                        if (isViewAttached()) {
                            // For example, a body with return_code "6002" fails this test and
                            // reaches onReLoggedIn with the server's msg. An unlisted code such as
                            // "500" falls through to onError.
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


    //商品订单列表
    public void onOrderListData(HashMap<String, Object> maps) {
        // Uses the same endpoint and reply handling as onOrderListAllData, but the map must also
        // hold status, which is sent as an extra filter. Both methods deliver to
        // onOrderListSuccess, so the view cannot tell from the callback which of the two produced
        // the list.
        OkGo.<YMyOrderAllListBean>post(Api.API_Y_ORDER_LIST_COM_YM)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("status", maps.get("status").toString())
                .params("page", maps.get("page").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<YMyOrderAllListBean>() {
                    @Override
                    public void onSuccess(Response<YMyOrderAllListBean> response) {
                        // The base callback's own onSuccess runs first, before the view sees the
                        // result.
                        super.onSuccess(response);
                        LoggerUtils.d("商品订单:" + response.body());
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


    //商品订单 取消
    public void onOrderCancelData(HashMap<String, Object> maps) {
        // Cancels one order identified by id and type. Unlike the list methods, the callback is
        // built with the view's context and true. getView()._getContext() is evaluated here, when
        // the request is started, so a view is needed at call time and not only when the reply
        // arrives.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_CANCEL)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("id", maps.get("id").toString())
                .params("type", maps.get("type").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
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


    //商品订单 删除
    public void onOrderDeleteData(HashMap<String, Object> maps) {
        // Deletes one order. It takes the same keys as onOrderCancelData (id and type besides the
        // session fields). It differs only in endpoint, log label and success callback, which here
        // is onOrderDeleteSuccess.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_DELETE)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("id", maps.get("id").toString())
                .params("type", maps.get("type").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单删除:" + response.body());
                        if (isViewAttached()) {
                            // Only this success branch differs between the action methods; the
                            // relogin and error branches are identical in all of them.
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


    //商品订单 确认
    public void onOrderConfirmData(HashMap<String, Object> maps) {
        // Confirms one order through the finish endpoint, with the same keys and callback setup as
        // the other single-order actions. A "200" reply goes to onOrderConfirmSuccess.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_FINISH)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("id", maps.get("id").toString())
                .params("type", maps.get("type").toString())
                .params("sign", SignUtils.keySign(maps))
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


    //商品订单 提醒发货
    public void onOrderSendData(HashMap<String, Object> maps) {
        // Sends a shipping reminder for one order, with the same keys and reply handling as the
        // other single-order actions. A "200" reply goes to onOrderSendSuccess.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_SEND)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("id", maps.get("id").toString())
                .params("type", maps.get("type").toString())
                .params("sign", SignUtils.keySign(maps))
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

}
