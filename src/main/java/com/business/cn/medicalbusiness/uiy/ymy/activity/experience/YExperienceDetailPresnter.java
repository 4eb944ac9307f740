/*
 * Sends the experience detail screen's four server calls (load details, like, switch public or
 * private, delete) as signed form POSTs through OkGo and reports the outcome to the attached view.
 * Every method copies fixed keys from the caller's map into form fields and adds a sign computed
 * by SignUtils.keySign over that same map, so the map must hold each key it reads. Each success
 * callback checks isViewAttached first, then maps return code "200" to the method's own success
 * callback, "6003" or "6002" to onReLoggedIn, and any other code to onError. Only the details
 * request uses the response cache.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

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

/**
 * BasePresenter supplies isViewAttached and getView; responses that arrive while no view is
 * attached are dropped by every callback here.
 */
public class YExperienceDetailPresnter extends BasePresenter<YExperienceDetailActivityView> {


    /**
     * 请求案例详情
     *
     * @param map
     */
    public void onCaseDetailsData(HashMap<String, Object> map) {
        // Each map.get(...).toString() throws NullPointerException when the key is missing, so
        // callers must supply id, lat, lng, user_id, session, client, clientkey and time before
        // this runs.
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
                    // With FIRST_CACHE_THEN_REQUEST and one key per case, such as
                    // "Main_case_Data42" for id 42, a stored copy goes to onCacheSuccess and the
                    // network result then arrives here; only this network path updates the view.
                    @Override
                    public void onSuccess(Response<YDoctorDetailsCaseBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("案例详情:" + response.body());
                        // Skipping when detached stops a response that lands after the screen is
                        // closed from calling into a view that is gone.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCaseDetailsSuccess(response.body());
                            } else {
                                // Both 6003 and 6002 go to onReLoggedIn with the server's message,
                                // kept apart from other failure codes, which only surface the
                                // message through onError.
                                if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<YDoctorDetailsCaseBean> response) {
                        // The cached copy goes through the base class's success handling and is
                        // logged, but nothing here passes it to the view.
                        super.onSuccess(response);
                        LoggerUtils.e("缓存案例详情");
                    }
                });
    }

    /**
     * 案例点赞
     * @param map
     */
    public void onUpdateCaseLoveStatus(HashMap<String, Object> map) {
        // Sends no location and sets no cache mode, so every like request goes to the network; the
        // view learns the outcome through onUpdateLoveStatusSuccess with the returned message
        // bean.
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
                        LoggerUtils.d("案例点赞:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onUpdateLoveStatusSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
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
     * 切换公开私密
     * @param map
     */
    public void onUpdateCasePrivateStatu(HashMap<String, Object> map) {
        // Besides the common keys, isprivate is read from the map and is also covered by the sign,
        // so the map must carry it for the call to proceed.
        OkGo.<MsgBean>post(Api.API_POST_UPDATE_CASE_PRIVATE_STATUS)
                .params("id", map.get("id").toString())
                .params("user_id", map.get("user_id").toString())
                .params("isprivate", map.get("isprivate").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("案例公开私密:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onUpdatePrivateStatusSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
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
     * 删除案例
     * @param map
     */
    public void deleteExperience(HashMap<String, Object> map) {
        // Deleting needs only id plus the session keys; success reaches the view through
        // onDeleteExperienceSuccess, and unlike the other calls this one also forwards request
        // failures through the onError override below.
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
                        LoggerUtils.e("---------6941564165165-----2----" + response);
                        LoggerUtils.d("草稿箱列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDeleteExperienceSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DeleteExperienceBean> response) {
                        // Transport or conversion failures land here rather than in onSuccess;
                        // when a body was parsed anyway, its message is shown through the same
                        // view onError used for bad return codes.
                        super.onError(response);
                        LoggerUtils.e("---------6941564165165-----3----");
                        // a failed request usually has no body
                        if (isViewAttached() && response.body() != null) {
                            getView().onError(response.body().getMsg());
                        }
                    }
                });

    }
}
