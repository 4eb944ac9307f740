/*
 * Sends two signed POST requests for the doctor details screen, a follow request and a doctor
 * details request, and forwards each reply to the attached SHDoctorDetailsView. Both methods copy
 * fixed keys out of the caller's map as strings and add a sign that SignUtils.keySign computes
 * from that same map, so the map must hold every key named in the params calls. Replies are sorted
 * by return_code: "200" goes to the success callback, "6003" or "6002" goes to onReLoggedIn, and
 * any other code goes to onError with the server message.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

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

public class SHDoctorDetailsPresenter extends BasePresenter<SHDoctorDetailsView> {
    //关注
    public void onDoctorIsAttentionData(HashMap<String, Object> json) {
        // Each json.get(...).toString() call throws a NullPointerException when its key is absent,
        // so a map missing, for example, "clientkey" fails before any request is sent.
        OkGo.<FollowBean>post(Api.API_Y_DOCTOR_ATTENTION)
                .params("type", json.get("type").toString())
                .params("attention_id", json.get("attention_id").toString())
                .params("user_id", json.get("user_id").toString())
                .params("session", json.get("session").toString())
                .params("client", json.get("client").toString())
                .params("clientkey", json.get("clientkey").toString())
                .params("time", json.get("time").toString())
                .params("sign", SignUtils.keySign(json))
                .execute(new CacheCallBack<FollowBean>() {
                    @Override
                    public void onSuccess(Response<FollowBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生关注:" + response.body());
                        // The reply arrives asynchronously, and if the view has detached in the
                        // meantime the reply is dropped so that no callback reaches a view that is
                        // gone.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorIsAttentionSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }

                        }

                    }
                });
    }

    //医生详情
    public void onDoctorDetailsData(HashMap<String, Object> json) {
        LoggerUtils.d("医生详情777:" + json.toString());
        // With FIRST_CACHE_THEN_REQUEST, a stored reply goes to onCacheSuccess first and the
        // network reply then goes to onSuccess. Each doctor id has its own cache entry.
        OkGo.<DoctorDetailsBean>post(Api.API_S_DOCTOR_DETAILS)
                .cacheKey("Main_Doctors_Data" + json.get("id"))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("id", json.get("id").toString())
                .params("page", json.get("page").toString())
                .params("merch_id", json.get("merch_id").toString())
                .params("session", json.get("session").toString())
                .params("client", json.get("client").toString())
                .params("clientkey", json.get("clientkey").toString())
                .params("time", json.get("time").toString())
                .params("sign", SignUtils.keySign(json))
                .execute(new CacheCallBack<DoctorDetailsBean>() {
                    @Override
                    public void onSuccess(Response<DoctorDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生详情888:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            // Codes are matched as exact strings, so a variant such as " 200" or
                            // "200.0" falls through to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorDetailsSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }

                        }


                    }

                    // The cached reply is only logged here and never handed to the view, so the
                    // screen is filled only by the network reply in onSuccess and nothing cached
                    // is shown before it arrives.
                    @Override
                    public void onCacheSuccess(Response<DoctorDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("缓存医生");
                    }
                });
    }

}
