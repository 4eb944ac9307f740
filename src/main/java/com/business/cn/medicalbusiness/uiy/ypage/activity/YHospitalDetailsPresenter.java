/*
 * Sends the hospital detail screen's network requests through OkGo and reports each outcome to the
 * attached YHospitalDetailsView. Every method copies named entries from the caller's map into POST
 * parameters, adds a sign computed by SignUtils.keySign over that same map, and handles the reply
 * in a CacheCallBack. Replies are dropped when no view is attached; otherwise return code "200"
 * goes to the method's own success callback, "6002" or "6003" to onReLoggedIn, and any other code
 * to onError. Only the details request uses a cache.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.HospitalDetailsBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class YHospitalDetailsPresenter extends BasePresenter<YHospitalDetailsView> {

    /**
     * 医院访问
     */
    public void onHospitalVisitData(HashMap<String, Object> params) {
        // Every listed key must be present in params: a missing one makes get return null and
        // toString throw before the request is sent.
        OkGo.<MsgBean>post(Api.API_HOSPITL_VISIT)
                .params("merchid", params.get("merchid").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        // The base callback runs before the attachment check, so its work happens
                        // even when the view is already gone.
                        super.onSuccess(response);
                        LoggerUtils.d("醫院詳情:" + response.body());
                        // The reply can arrive after the screen has detached, and the view must
                        // not be touched then.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Codes are compared as strings, so "200" matches while "0200" falls
                        // through to onError.
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onHospitalVisitSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            // Both 6002 and 6003 lead to onReLoggedIn, with the server's message
                            // passed along.
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            // Any other code, including unexpected ones, ends in onError.
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * 获取医院详情
     */
    public void onHospitalDetailsData(HashMap<String, Object> params) {
        // With FIRST_CACHE_THEN_REQUEST, a stored response is delivered to onCacheSuccess first
        // and the network result to onSuccess after it. Each hospital id has its own cache entry.
        OkGo.<HospitalDetailsBean>post(Api.API_HOSPITL_INDEX)
                .params("id", params.get("id").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_Hosppitals_Data" + params.get("id"))
                .execute(new CacheCallBack<HospitalDetailsBean>() {
                    // Network replies are sorted by return code exactly as in the visit request.
                    @Override
                    public void onSuccess(Response<HospitalDetailsBean> response) {
                        super.onSuccess(response);
                        // The whole body is serialised to JSON for the log, while the other
                        // requests log the body's toString.
                        LoggerUtils.d("醫院詳情9695:" + GsonUtil.toJson(response.body()));
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onHospitalDetailsSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }

                    // The cache key appends the hospital id, so for id 12 the entry is
                    // Main_Hosppitals_Data12 and hospitals never share a cached reply. A cached
                    // reply is only logged here: getView is not called, so the screen is filled
                    // only from the network result in onSuccess.
                    @Override
                    public void onCacheSuccess(Response<HospitalDetailsBean> response) {
                        // Passes the cached response to the base onSuccess, not to the base
                        // onCacheSuccess.
                        super.onSuccess(response);
                        LoggerUtils.e("缓存医院");
                    }
                });
    }

    /**
     * 收藏,取消收藏
     */
    public void onCollTrueData(HashMap<String, Object> params) {
        // Sends merchid alongside the item id and type. The server sees only these values, so the
        // caller's favorite entry is what separates adding a favorite from removing one.
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("merchid", params.get("merchid").toString())
                .params("favorite", params.get("favorite").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页收藏:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onCollTrueSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * Same request to the same endpoint as onCollTrueData; only the success callback differs,
     * which tells the view which of the two calls succeeded.
     */
    public void onCollFalseData(HashMap<String, Object> params) {
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("merchid", params.get("merchid").toString())
                .params("favorite", params.get("favorite").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页收藏:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onCollFalseSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    /*关注/取消关注医生*/
    public void onDoctorIsAttentionData(HashMap<String, Object> params) {
        // attention_id names the doctor to follow or unfollow and type is forwarded unchanged; the
        // sign is computed over the whole params map.
        OkGo.<MsgBean>post(Api.API_Y_DOCTOR_ATTENTION)
                .params("type", params.get("type").toString())
                .params("attention_id", params.get("attention_id").toString())      //被关注ID
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生关注:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onDoctorIsAttentionSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
}
