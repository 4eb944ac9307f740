/*
 * Sends the flash-sale management screen's three requests with OkGo: load a page of items, change
 * one item's status, and delete one item. Each outcome goes to the attached
 * SPanicListActivityView. Each request copies its form fields from the caller's map as strings. It
 * adds a sign computed by SignUtils.keySign over that same whole map. Responses are routed by
 * return_code: 200 goes to the matching success callback, 6003 or 6002 goes to onReLoggedIn, and
 * anything else goes to onError with the server's msg. Results are dropped when no view is
 * attached.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.SPanicListBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * <p>
 * 功 能：商品9.9抢购 管理界面
 * <p>
 **/
public class SPanicListPresenter extends BasePresenter<SPanicListActivityView> {

    /**
    * 功能：获取商品9.9抢购 管理界面数据
    */
    public void getPanicListData(HashMap<String, Object> params) {

        // Every value read from the map is turned into a string with toString, so a missing key
        // throws NullPointerException before anything is sent. The sign is derived from the whole
        // map passed in, not only from the fields listed here.
        OkGo.<SPanicListBean>post(Api.API_GET_PANIC_LIST)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("page", params.get("page").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<SPanicListBean>() {
                    @Override
                    public void onSuccess(Response<SPanicListBean> response) {
                        // The base callback's handling runs first, before the view check, so it
                        // happens even when the screen is gone.
                        super.onSuccess(response);

                        LoggerUtils.d("商户9.9抢购 管理页面:"+response.body());

                        // The reply can arrive after the screen has detached; this check keeps
                        // callbacks off a detached view.
                        if (isViewAttached()) {
                            // Codes are compared as strings. For example, "6002" goes to
                            // onReLoggedIn with its msg, and "500" goes to onError with its msg.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPanicListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<SPanicListBean> response) {
                        // Request failures land here instead of onSuccess, and the user sees a
                        // fixed network message instead of server text.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });


    }

    //修改抢购状态
    public void postChangePanicStatu(HashMap<String, Object> params, String selectedStatu, int position) {
        // Besides the session fields, the map must hold id and status. selectedStatu and position
        // are not sent; they only go back to onPanicStatuChangeSuccess. There is no onError
        // override, so this method does not forward network failures to the view.
        OkGo.<MsgBean>post(Api.API_POST_CHANGE_PANIC_STATU)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("id", params.get("id").toString())
                .params("status", params.get("status").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.d("商户9.9抢购 更改抢购状态:"+ GsonUtil.toJson(response.body()));

                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // selectedStatu and position are captured by the anonymous
                                // callback and passed back unchanged.
                                getView().onPanicStatuChangeSuccess(response.body(), selectedStatu, position);
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //删除抢购产品
    public void deletePanicProduct(HashMap<String, Object> params) {
        // Sends the item id with the session fields; unlike the status change, no status key is
        // read.
        OkGo.<MsgBean>post(Api.API_DELETE_PANIC)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("id", params.get("id").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.d("商户9.9抢购 删除抢购:"+GsonUtil.toJson(response.body()));

                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDeletePanicSuccess(response.body());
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
