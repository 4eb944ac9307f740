/*
 * Sends the doctor-detail and doctor-delete requests and hands each parsed reply to the attached
 * SDoctorDetailsView. Each method copies string values out of a params map built by the caller and
 * adds a sign that SignUtils.keySign computes from that same map. It then posts with OkGo and
 * handles the reply through CacheCallBack. On success, the reply's return_code picks one of three
 * view callbacks, and nothing reaches the view if it has detached by then.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SDoctorDetailsPresenter extends BasePresenter<SDoctorDetailsView> {
    /**
     * 获取医生详情
     */
    public void onDoctorDetailsData(HashMap<String, Object> params) {
        // Every listed key must be in params. A missing key makes get return null, and toString
        // then throws NullPointerException before anything is sent.
        OkGo.<DoctorDetailsBean>post(Api.API_DOCTOR_DETAIL)
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("sign", SignUtils.keySign(params))

                .execute(new CacheCallBack<DoctorDetailsBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<DoctorDetailsBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.d("获取医生的详情23151:" + GsonUtil.toJson(response.body()));

                        // The reply can arrive after the screen has gone, and this check keeps
                        // every callback away from a detached view.
                        if (isViewAttached()) {
                            // Codes are compared as strings. "200" goes to onDoctorDetailsSuccess,
                            // "6003" or "6002" goes to onReLoggedIn with the server message, and
                            // any other code goes to onError. For example, a body with return_code
                            // "6002" and msg "x" ends in onReLoggedIn("x").
                            if (response.body().getReturn_code().equals("200")) {

                                getView().onDoctorDetailsSuccess(response.body());

                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {

                                getView().onReLoggedIn(response.body().getMsg());

                            } else {

                                getView().onError(response.body().getMsg());

                            }
                        }
                    }
                });

    }

    /**
     * 删除医生
     */
    public void onDoctorDeleteData(HashMap<String, Object> params) {
        // Follows the same flow as onDoctorDetailsData but posts no type key. params therefore
        // needs only merch_id, session, client, clientkey, id and time, though keySign still
        // receives the whole map.
        OkGo.<MsgBean>post(Api.API_DOCTOR_DETELE)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("id", params.get("id").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))

                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);

                        // Logs the body through string concatenation, so its toString output is
                        // logged, not JSON.
                        LoggerUtils.d("医生删除:" + response.body());

                        if (isViewAttached()) {
                            // Uses the same three-way routing as the detail request, except that
                            // success goes to onDoctorDeleteSuccess.
                            if (response.body().getReturn_code().equals("200")) {

                                getView().onDoctorDeleteSuccess(response.body());

                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {

                                getView().onReLoggedIn(response.body().getMsg());

                            } else {

                                getView().onError(response.body().getMsg());

                            }
                        }
                    }
                });

    }
}
