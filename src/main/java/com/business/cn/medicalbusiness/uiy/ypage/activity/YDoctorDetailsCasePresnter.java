/*
 * Sends three signed POST requests about one case: loading its details, updating its "love" status
 * and deleting it. Each method reads a fixed set of keys from the caller's map and calls toString
 * on each, so every key it reads must be present and non-null before the request is built. The
 * sign parameter comes from SignUtils.keySign over the same map. Replies are routed the same way
 * in every method, and only while a view is attached. Code "200" goes to that method's success
 * callback, "6003" or "6002" goes to onReLoggedIn, and any other code goes to onError with the
 * server's message.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YDoctorDetailsCaseBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YDoctorDetailsCasePresnter extends BasePresenter<YDoctorDetailsCaseView> {

    /**
     * Y案例详情
     */
    public void onCaseDetailsData(HashMap<String, Object> map) {
        // The sign is computed from the same map the params come from. Each case id has its own
        // cache entry.
        OkGo.<YDoctorDetailsCaseBean>post(Api.API_Y_DOCTOR_DETAILS_CASE)
                .params("id", map.get("id").toString())
                .params("lat", map.get("lat").toString())
                .params("lng", map.get("lng").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))

                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_case_Data" + map.get("id"))
                .execute(new CacheCallBack<YDoctorDetailsCaseBean>() {
                    @Override
                    public void onSuccess(Response<YDoctorDetailsCaseBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("案例详情:" + response.body());
                        // When the screen has detached, the reply is only logged and dropped, so
                        // no callback reaches a destroyed view.
                        if (isViewAttached()) {
                            // return_code is compared as a string. For example, "6002" goes to
                            // onReLoggedIn and "500" goes to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCaseDetailsSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")|| response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // With FIRST_CACHE_THEN_REQUEST the cached copy arrives first, but here it is
                    // only logged. The view is filled only from the network reply handled in
                    // onSuccess.
                    @Override
                    public void onCacheSuccess(Response<YDoctorDetailsCaseBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("缓存案例详情");
                    }
                });
    }

    /**
     * Y案例点赞状态
     */
    public void onUpdateCaseLoveStatus(HashMap<String, Object> map) {
        // This request sets no cache mode, so each call goes to the network. The map must hold id,
        // user_id, session, client, clientkey and time.
        OkGo.<MsgBean>post(Api.API_POST_UPDATE_CASE_LOVE_STATUS)
                .params("id", map.get("id").toString())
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
                        LoggerUtils.d("案例点赞:" +  GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onUpdateLoveStatusSuccess(response.body());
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
     * 删除案例
     */
    public void deleteExperience (HashMap<String, Object> map) {
        // Uses the same keys as the love-status request, and also overrides onError so the view
        // can be told about failed replies.
        OkGo.<DeleteExperienceBean>post(Api.API_POST_DELETE_EXPERIENCE)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<DeleteExperienceBean>() {
                    @Override
                    public void onSuccess(Response<DeleteExperienceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("---------6941564165165-----2----"+response);
                        LoggerUtils.d("草稿箱列表:" + response.body());
                        if (isViewAttached()) {
                            // On "200" the view gets the parsed DeleteExperienceBean; what follows
                            // the deletion is left to the screen.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDeleteExperienceSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")|| response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DeleteExperienceBean> response) {
                        super.onError(response);
                        LoggerUtils.e("---------6941564165165-----3----");
                        if (isViewAttached() && response.body() != null) {
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
}
