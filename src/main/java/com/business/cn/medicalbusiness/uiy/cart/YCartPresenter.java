/*
 * Sends the cart requests (list, update, order and address list) with OkGo and reports each parsed
 * reply to a YCartView. Every method reads its form fields from a caller-supplied map and adds a
 * sign computed by SignUtils.keySign over that same map. Every success handler first checks that
 * the view is still attached. It then dispatches on the return code: "200" goes to the matching
 * success callback, "6003" or "6002" goes to onReLoggedIn, and any other code goes to onError with
 * the server's message. The first three methods call getView()._getContext() while building the
 * request, so a view must be attached when they are called.
 */
package com.business.cn.medicalbusiness.uiy.cart;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;
import com.business.cn.medicalbusiness.uiy.cart.bean.CartListBean;
import com.business.cn.medicalbusiness.uiy.cart.bean.CartOrderBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class YCartPresenter extends BasePresenter<YCartView> {
    /**
     * 首页购物车数据
     */
    public void onCartListData(HashMap<String, Object> map) {
        LoggerUtils.d("首页购物车9694-1-:" + map.get("page"));
        OkGo.<CartListBean>post(Api.API_SHOP_CART_LIST)
                .params("page", map.get("page").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<CartListBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<CartListBean> response) {
                        // CacheCallBack's own success handling runs before the return-code
                        // dispatch below.
                        super.onSuccess(response);
                        LoggerUtils.d("首页购物车9694:" + GsonUtil.toJson(response.body()));
                        // The reply arrives after this method has returned, and the view may have
                        // detached by then. Without this check, getView() would be used on a
                        // detached view.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCartListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<CartListBean> response) {
                        // Transport failures show a fixed network message instead of a server
                        // message.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
    /**
     * 首页购物车删除
     */
    public void onCartUpdateData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_SHOP_CART_UPDATE)
                .params("data", map.get("data").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页购物车刪除:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCartUpdataSuccess(response.body());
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
     * 购物车下单
     */
    public void onCartConfirmData(HashMap<String, Object> map) {
        OkGo.<CartOrderBean>post(Api.API_SHOP_CART_CONFIRM)
                .params("data", map.get("data").toString())
                .params("addressid", map.get("addressid").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<CartOrderBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<CartOrderBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("购物车下单:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCartConfirmSuccess(response.body());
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
     * 地址列表
     */
    public void onAddListData(HashMap<String, Object> map) {
        OkGo.<YAddressListBean>post(Api.API_Y_ME_ADDRESS)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<YAddressListBean>() {
                    @Override
                    public void onSuccess(Response<YAddressListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("地址列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddListSuccess(response.body());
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
