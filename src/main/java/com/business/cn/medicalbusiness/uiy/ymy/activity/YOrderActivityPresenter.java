/*
 * Posts signed order-list requests with OkGo and sends each reply to the attached view according
 * to its return code. Each method copies five session values from the caller's map into form
 * parameters and adds a sign built by SignUtils.keySign from the same map. The request runs
 * asynchronously through a CacheCallBack. When the reply arrives, code "200" goes to a success
 * callback, "6003" or "6002" goes to onReLoggedIn, and any other code goes to onError with the
 * server message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YOrderActivityPresenter extends BasePresenter<YOrderActivityView> {

    /**
     * Requires the keys user_id, session, client, clientkey and time in map, each non-null,
     * because toString() on a missing key throws NullPointerException before anything is sent. The
     * call returns at once, and the result arrives later on the callback.
     */
    public void onOrderListCountData(HashMap<String, Object> map) {
        OkGo.<YOrderListBean>post(Api.API_Y_ORDER_LIST_YM)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<YOrderListBean>() {
                    @Override
                    public void onSuccess(Response<YOrderListBean> response) {
                        // Lets the base CacheCallBack handle the response before the view is
                        // touched.
                        super.onSuccess(response);
                        LoggerUtils.d("医美订单:" + response.body());
                        // If the view has detached by the time the reply arrives, the reply is
                        // logged and otherwise dropped.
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
     * Uses the same request shape and code routing as onOrderListCountData, but posts to the other
     * list endpoint and parses a YMyOrderAllListBean.
     */
    public void onOrderListData(HashMap<String, Object> map) {
        OkGo.<YMyOrderAllListBean>post(Api.API_Y_ORDER_LIST_COM_YM)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<YMyOrderAllListBean>() {
                    @Override
                    public void onSuccess(Response<YMyOrderAllListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商品订单:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Resolves to the YMyOrderAllListBean overload of
                                // onOrderListSuccess because of the bean's static type.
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
     * Sends the same request as onOrderListData. The only difference is that a "200" reply goes to
     * onOrderListSuccess1, so the view can tell which of the two calls produced the list.
     */
    public void onOrderListData1(HashMap<String, Object> map) {
        OkGo.<YMyOrderAllListBean>post(Api.API_Y_ORDER_LIST_COM_YM)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<YMyOrderAllListBean>() {
                    @Override
                    public void onSuccess(Response<YMyOrderAllListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商品订单:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderListSuccess1(response.body());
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
