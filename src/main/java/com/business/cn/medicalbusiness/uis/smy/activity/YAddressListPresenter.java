/*
 * Sends the address-book requests of a screen as signed OkGo form POSTs, and hands each answer to
 * the attached YAddressListView. The requests are a page of the list, delete, set default, and
 * create or edit. Every method copies the keys it needs out of the caller's map with toString(),
 * adds a sign computed by SignUtils.keySign over that same map, and registers a CacheCallBack.
 * Each callback sends return_code "200" to the method's own success callback, "6003" or "6002" to
 * onReLoggedIn, and any other code to onError, each with the server's msg. A response that arrives
 * after the view has detached is only logged.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Has no fields of its own; the view and its attachment state come from BasePresenter, so a view
 * must be attached for any result to reach the screen.
 */
public class YAddressListPresenter extends BasePresenter<YAddressListView> {
    /**
     * Fetches a page of the address list. The map must hold user_id, session, client, clientkey,
     * time and page; a missing key throws NullPointerException on toString() before anything is sent.
     */
    public void onAddListData(HashMap<String, Object> map) {
        // The sign param is computed by SignUtils.keySign from the same map these values are read
        // from, so the sent values and the signature come from one source.
        OkGo.<YAddressListBean>post(Api.API_Y_ME_ADDRESS)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("page", map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<YAddressListBean>() {
                    @Override
                    public void onSuccess(Response<YAddressListBean> response) {
                        // Lets CacheCallBack do its own success handling before this presenter
                        // looks at the body.
                        super.onSuccess(response);
                        LoggerUtils.d("地址列表:" + response.body());
                        // The request may finish after the screen has gone; without this check
                        // getView() would be called with no attached view.
                        if (isViewAttached()) {
                            // return_code is compared as a string, so only the exact text "200"
                            // counts as success.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddListSuccess(response.body());
                            } else {
                                // Both 6003 and 6002 are treated as a session that needs a new
                                // login; the view decides what to do with the message.
                                if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002") ){
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Deletes an address by posting to the same edit endpoint as onAddAddressData with the id and
     * a deleted flag. The map must also hold user_id, session, client, clientkey and time, or
     * toString() throws before the request is built.
     */
    public void onAddDeleteData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_Y_ME_EDIT_ADDRESS)
                .params("id", map.get("id").toString())
                .params("deleted", map.get("deleted").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("地址删除" + response.body());
                        // Same guard and code routing as the list request, but success goes to
                        // onAddDeleteSuccess.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddDeleteSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002") ){
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Sets an address as default. id, orderid, isdefault and the five session keys are required,
     * while opted alone may be missing, in which case an empty string is sent for it.
     */
    public void onAddDefaultData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_Y_ME_ADDRESS_DETAULT)
                .params("id", map.get("id").toString())
                .params("orderid", map.get("orderid").toString())
                .params("opted", map.get("opted")==null?"":map.get("opted").toString())
                .params("isdefault", map.get("isdefault").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        // Logs the body serialized by GsonUtil.toJson instead of relying on the
                        // bean's toString().
                        LoggerUtils.d("地址默认2:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddDefaultSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002") ){
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Creates or edits an address. name, mobile, province, city, id, area and address plus the
     * session keys must all be present and non-null, since each is read with toString().
     */
    public void onAddAddressData(HashMap<String, Object> map) {
        // Shares API_Y_ME_EDIT_ADDRESS with onAddDeleteData; this request sends the address fields
        // and no deleted param.
        OkGo.<MsgBean>post(Api.API_Y_ME_EDIT_ADDRESS)
                .params("name", map.get("name").toString())
                .params("mobile", map.get("mobile").toString())
                .params("province", map.get("province").toString())
                .params("city", map.get("city").toString())
                .params("id", map.get("id").toString())
                .params("area", map.get("area").toString())
                .params("address", map.get("address").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("地址新建:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddAddressSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002") ){
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }

                        }

                    }
                });
    }
}
