/*
 * Sends two signed POST requests for an order screen, one for logistics traces and one for a paged
 * recommendation list, and reports each outcome to the attached view. Both copy fixed keys from
 * the caller's map into form params and add a sign that SignUtils.keySign computes from that whole
 * map. Both replies are sorted the same way: return_code "200" goes to the matching success
 * callback, "6003" or "6002" goes to onReLoggedIn with the server message, and any other code goes
 * to onError. A transport failure goes to onError with a fixed network message, and nothing
 * reaches a detached view.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.TuiJianListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderLogisticsBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YOrderLogisticsPresenter extends BasePresenter<YOrderLogisticsView> {
    /** 物流信息 */
    public void onLogisticsData(HashMap<String,Object> hashMap){
        // Every key read here must be present in the map, because toString on a missing key throws
        // NullPointerException before any request is sent.
        OkGo.<YOrderLogisticsBean>post(Api.API_Y_ORDER_TRACES)
                .params("user_id",hashMap.get("user_id").toString())
                .params("session",hashMap.get("session").toString())
                .params("client",hashMap.get("client").toString())
                .params("clientkey",hashMap.get("clientkey").toString())
                .params("time",hashMap.get("time").toString())
                .params("shipper",hashMap.get("shipper").toString())
                .params("logistic",hashMap.get("logistic").toString())
                .params("orderid",hashMap.get("orderid").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<YOrderLogisticsBean>() {
                    @Override
                    public void onSuccess(Response<YOrderLogisticsBean> response) {
                        // The parent callback runs first, then the body is logged, both before the
                        // attached check.
                        super.onSuccess(response);
                        LoggerUtils.d("物流:"+response.body());
                        // The view may detach while the request is in flight, and in that case the
                        // result is dropped.
                        if (isViewAttached()){
                            // For example, a body with return_code "6002" fails this test and
                            // matches the next one, so its msg goes to onReLoggedIn; a code such
                            // as "500" falls through to onError.
                            if (response.body().getReturn_code().equals("200")){
                                getView().onLogisticsSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<YOrderLogisticsBean> response) {
                        if (isViewAttached()) {
                            // A transport failure carries no server message, so a fixed text is
                            // shown instead.
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

    /**
     * Loads one page of recommendations; the map's "page" value is sent as given, so advancing
     * pages is the caller's job.
     */
    public void onTuiListData(HashMap<String,Object> hashMap){
        OkGo.<TuiJianListBean>post(Api.API_RECOMMAND_LIST)
                .params("user_id",hashMap.get("user_id").toString())
                .params("session",hashMap.get("session").toString())
                .params("client",hashMap.get("client").toString())
                .params("clientkey",hashMap.get("clientkey").toString())
                .params("time",hashMap.get("time").toString())
                .params("page",hashMap.get("page").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<TuiJianListBean>() {
                    @Override
                    public void onSuccess(Response<TuiJianListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("推荐:"+response.body());
                        if (isViewAttached()){
                            if (response.body().getReturn_code().equals("200")){
                                getView().onTuiListSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<TuiJianListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
}
