/*
 * Builds signed POST requests for a commission list and for one commission's details, and routes
 * each reply to the attached YCommissionView. Each method copies fixed keys from the caller's map
 * into form fields. It adds a sign computed by SignUtils.keySign from that same map and runs the
 * call with a CacheCallBack built from the view's context. Replies are dispatched on return_code:
 * "200" goes to the matching success callback, "6002" or "6003" goes to onReLoggedIn, and any
 * other code goes to onError with the server message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.CommissionDetailsBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCommissionListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YCommissionPresenter extends BasePresenter<YCommissionView> {

    /**
     * 佣金列表
     * @param params
     */
    public void onCommissionListData(HashMap<String,Object> params) {
        // Every key read below must be in params with a non-null value, because calling toString
        // on a missing entry throws NullPointerException. Numeric values such as page and type are
        // sent in their string form, so page 2 becomes "2".
        OkGo.<YCommissionListBean>post(Api.API_Y_ME_COMMISSION)
                .params("user_id", params.get("user_id").toString())//用户id
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("page", params.get("page").toString())
                .params("type", params.get("type").toString())
                .params("id", params.get("id").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<YCommissionListBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<YCommissionListBean> response) {
                        // The CacheCallBack handler runs first, before any dispatch to the view.
                        super.onSuccess(response);
                        LoggerUtils.d("佣金列表:" + response.body());
                        // A reply that arrives after the view has detached is logged and then
                        // dropped, so no callback reaches a closed screen.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCommissionListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                // Both session codes end in onReLoggedIn with the server message,
                                // and neither the success callback nor the error callback runs.
                                getView().onReLoggedIn(response.body().getMsg());
                            }else{
                                // Any other code, including unknown ones, is reported through
                                // onError with the server's msg text.
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }


                });
    }


    /**
     * 佣金详情
     * @param params
     */
    public void onCommissionDetailsData(HashMap<String,Object> params) {
        // Details take ids, total_price and commission_ok in addition to the list keys. All of
        // them must be present in params.
        OkGo.<CommissionDetailsBean>post(Api.API_Y_ME_COMMISSION_DETAILS)
                .params("user_id", params.get("user_id").toString())//用户id
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("type", params.get("type").toString())
                .params("id", params.get("id").toString())
                .params("ids", params.get("ids").toString())
                .params("total_price", params.get("total_price").toString())
                .params("commission_ok", params.get("commission_ok").toString())
                .params("page", params.get("page").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<CommissionDetailsBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<CommissionDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("佣金详情:" + response.body());
                        // Same dispatch as the list call, except that a "200" reply goes to
                        // onCommissionDetailsSuccess.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCommissionDetailsSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            }else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }


                });
    }



}
