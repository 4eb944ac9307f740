/*
 * Sends two signed POST requests about a doctor: following, selected by type and attention_id, and
 * loading details with a page number. Each method reads fixed keys from the caller's map with
 * toString, so every key it reads must be present and non-null. The sign comes from
 * SignUtils.keySign over the same map. Replies go to the view only while it is attached: "200" to
 * the success callback, "6003" or "6002" to onReLoggedIn, and anything else to onError.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.FollowBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YDoctorDetailsPresenter extends BasePresenter<YDoctorDetailsView> {

    /**
     * Y医生关注
     */
    public void onDoctorIsAttentionData(HashMap<String, Object> map) {
        // The follow request uses no cache. type and attention_id are sent exactly as the caller
        // put them in the map.
        OkGo.<FollowBean>post(Api.API_Y_DOCTOR_ATTENTION)
                .params("type", map.get("type").toString())
                .params("attention_id", map.get("attention_id").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(Response<FollowBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生关注:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorIsAttentionSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")|| response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Y获取医生详情
     */
    public void onDoctorDetailsData(HashMap<String, Object> map) {
        // Logs the whole request map, session included, before sending.
        LoggerUtils.d("医生详情777:" + map.toString());
        // page is sent and signed too. Each doctor id has its own cache entry.
        OkGo.<DoctorDetailsBean>post(Api.API_Y_DOCTOR_DETAILS)
                .params("id", map.get("id").toString())
                .params("page", map.get("page").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_Doctors_Data" + map.get("id"))
                .execute(new CacheCallBack<DoctorDetailsBean>() {

                    @Override
                    public void onSuccess(Response<DoctorDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生详情888:" + GsonUtil.toJson(response.body()));
                        // When no view is attached, the network reply is dropped after logging.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorDetailsSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")|| response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // The cached copy is only logged, never shown, so the screen waits for the
                    // network reply in onSuccess.
                    @Override
                    public void onCacheSuccess(Response<DoctorDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("缓存医生");
                    }
                });
    }
}
