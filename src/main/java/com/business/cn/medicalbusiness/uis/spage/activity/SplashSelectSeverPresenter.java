/*
 * Sends three signed POST requests for the server-selection screen and reports each result to the
 * attached view. The requests fetch the service list, fetch the already-selected times, and add
 * the splash task. Each method reads its fields from a caller-built map and sends them as toString
 * values. It adds a sign computed by SignUtils.keySign from that same map, then executes
 * asynchronously. All three success callbacks dispatch the same way: return_code "200" goes to the
 * matching success method, "6002" or "6003" to onReLoggedIn, and anything else to onError with the
 * server's msg. Results are only delivered while a view is attached.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SelectSeverBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SelectedTimeBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SplashSelectSeverPresenter extends BasePresenter<SplashSelectSeverActivityView> {

    /**
     * Expects merch_id, session, client, clientkey and time in params. A missing or null value
     * makes toString throw NullPointerException before any request is sent.
     */
    public void getSeverListData(HashMap<String, Object> params) {
        OkGo.<SelectSeverBean>post(Api.API_GET_SEVER_LIST)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<SelectSeverBean>() {
                    @Override
                    public void onSuccess(Response<SelectSeverBean> response) {
                        // Runs CacheCallBack's own success handling before dispatching to the
                        // view.
                        super.onSuccess(response);
                        LoggerUtils.d("商户天天秒杀 添加秒杀服务  服务列表:" + GsonUtil.toJson(response.body()));
                        // Skips delivery if the view was detached while the request was in flight.
                        if (isViewAttached()) {
                            // Codes are compared as strings. For example, a body with return_code
                            // "6002" fails this test, matches the next branch, and reaches
                            // onReLoggedIn with the server's msg.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSeverListSuccess(response.body());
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
     * Needs the five common keys plus id and times. Because times is logged before the request is
     * built, a missing times throws at this log line.
     */
    public void getSelectedList(HashMap<String, Object> params) {
        LoggerUtils.e("--------413156131324--------" + params.get("times").toString());
        OkGo.<SelectedTimeBean>post(Api.API_GET_SEVER_TIMES)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("id", params.get("id").toString())
                .params("times", params.get("times").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<SelectedTimeBean>() {
                    @Override
                    public void onSuccess(Response<SelectedTimeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商户天天秒杀 添加秒杀服务  已选择服务列表:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSelectedTimeListSuccess(response.body());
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
     * Needs the common keys plus title, id, calendar and data, each sent in its toString form.
     * calendar and data are logged first, so if either is missing the call fails before the
     * request is built.
     */
    public void onAddSplashProduct(HashMap<String, Object> params) {
        LoggerUtils.e("---------41861321321313-----1---" + params.get("calendar").toString());
        LoggerUtils.e("---------41861321321313-----2---" + params.get("data").toString());
        OkGo.<MsgBean>post(Api.API_ADD_SPLASH_WORK)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("title", params.get("title").toString())
                .params("id", params.get("id").toString())
                .params("calendar", params.get("calendar").toString())
                .params("data", params.get("data").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商户天天秒杀 添加秒杀服务  添加秒杀任务:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddSplashWorkSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Only this request overrides onError and onFinish, and both overrides only
                    // log. A failed add therefore reaches the view only through whatever
                    // CacheCallBack's own onError does.
                    @Override
                    public void onError(Response<MsgBean> response) {
                        super.onError(response);
                        LoggerUtils.d("商户天天秒杀 添加秒杀服务  添加秒杀任务eee:");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoggerUtils.d("商户天天秒杀 添加秒杀服务  添加秒杀任务fff:");
                    }
                });
    }

}
