/*
 * Sends three signed POST requests for the add-experience screen: one fetches a page of selectable
 * projects, one fetches a page of doctors, and one publishes the chosen project and doctor. Each
 * method copies fixed keys from the caller's map into form parameters and adds a sign that
 * SignUtils.keySign derives from that same map. The parsed bean then goes to the
 * YAddExperienceActivityView that getView returns. The server's return_code picks the branch:
 * "200" goes to the matching success callback, "6003" or "6002" to onReLoggedIn with the server
 * message, and any other code to onError.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.PublishExperienceBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectDoctorBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectProjectBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Presenter bound to YAddExperienceActivityView through BasePresenter, which supplies
 * isViewAttached and getView.
 */
public class YAddExperiencePresenter extends BasePresenter<YAddExperienceActivityView> {


    /**
     * The map must hold user_id, session, client, clientkey, time, page and goodsid. If a key is
     * missing, map.get returns null and the toString call throws NullPointerException before any
     * request is sent.
     */
    public void getProjectData(HashMap<String, Object> map) {
        // keySign receives the whole map rather than the posted parameters, so the caller's map is
        // the only input to the signature.
        OkGo.<SelectProjectBean>post(Api.API_GET_PROJECT)
                .params("user_id", map.get("user_id").toString(), new boolean[0])
                .params("session", map.get("session").toString(), new boolean[0])
                .params("client", map.get("client").toString(), new boolean[0])
                .params("clientkey", map.get("clientkey").toString(), new boolean[0])
                .params("time", map.get("time").toString(), new boolean[0])
                .params("page", map.get("page").toString(), new boolean[0])
                .params("goodsid", map.get("goodsid").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(map), new boolean[0])
                .execute(new CacheCallBack<SelectProjectBean>() {
                    @Override
                    public void onSuccess(Response<SelectProjectBean> response) {
                        // Runs the CacheCallBack handling first, then logs the body serialized as
                        // JSON.
                        super.onSuccess(response);
                        LoggerUtils.d("项目列表111:"+ GsonUtil.toJson(response.body()));
                        // Skips every view callback once the view has detached, so a response that
                        // arrives after the screen closes is dropped.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onProjectListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")) {
                                // Both codes lead to the same re-login path, and the server's msg
                                // is passed on for display.
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getProjectData but for doctors: the map needs id instead of goodsid, plus the
     * other six keys, each non-null.
     */
    public void getDoctorData(HashMap<String, Object> map) {
        OkGo.<SelectDoctorBean>post(Api.API_GET_DOCTOR)
                .params("user_id", map.get("user_id").toString(), new boolean[0])
                .params("session", map.get("session").toString(), new boolean[0])
                .params("client", map.get("client").toString(), new boolean[0])
                .params("clientkey", map.get("clientkey").toString(), new boolean[0])
                .params("time", map.get("time").toString(), new boolean[0])
                .params("page", map.get("page").toString(), new boolean[0])
                .params("id", map.get("id").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(map), new boolean[0])
                .execute(new CacheCallBack<SelectDoctorBean>() {
                    @Override
                    public void onSuccess(Response<SelectDoctorBean> response) {
                        super.onSuccess(response);
                        // Logs the bean through its toString rather than as JSON.
                        LoggerUtils.d("医生列表:"+ response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }

                        }
                    }
                });
    }

    /**
     * Posts the selection: the map needs user_id, aid, session, client, clientkey, time, id and
     * docid, and each value must be non-null for the toString calls.
     */
    public void onPublishExperience(HashMap<String, Object> map) {
        OkGo.<PublishExperienceBean>post(Api.API_POST_PUBLISH_EXPERIENCE)
                .params("user_id", map.get("user_id").toString(), new boolean[0])
                .params("aid", map.get("aid").toString(), new boolean[0])
                .params("session", map.get("session").toString(), new boolean[0])
                .params("client", map.get("client").toString(), new boolean[0])
                .params("clientkey", map.get("clientkey").toString(), new boolean[0])
                .params("time", map.get("time").toString(), new boolean[0])
                .params("id", map.get("id").toString(), new boolean[0])
                .params("docid", map.get("docid").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(map), new boolean[0])
                .execute(new CacheCallBack<PublishExperienceBean>() {
                    @Override
                    public void onSuccess(Response<PublishExperienceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("项目列表:" + response.body());
                        // A "200" code reports the published result through
                        // onUpdateExperienceSuccess. The re-login and error branches use the same
                        // codes as the two fetch methods.
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onUpdateExperienceSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        }else {
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }


}
