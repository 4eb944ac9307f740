/*
 * Fetches one page of the doctor list for a YDoctorListView. The caller's params map supplies the
 * posted fields and the request signature. The parsed reply is routed by its return code to the
 * view's success, re-login or error callback, and each view call is guarded by isViewAttached so a
 * reply after detach is dropped.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YDoctorListPresenter extends BasePresenter<YDoctorListView> {
    /**
     * params must hold non-null user_id, session, client, clientkey, page and time, since each is
     * converted with toString and a missing entry throws NullPointerException.
     */
    public void onDoctorListData(HashMap<String, Object> params) {
        // The sign is computed over the whole params map, not only the posted fields;
        // FIRST_CACHE_THEN_REQUEST makes OkGo read any cached copy before sending the request.
        OkGo.<DoctorListBean>post(Api.API_Y_DOCTOR_LIST)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("page", params.get("page").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<DoctorListBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<DoctorListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生列表:" + response.body());
                        if (isViewAttached()) {
                            // Only code 200 is success; 6003 and 6002 both pass the server message
                            // to onReLoggedIn, and any other code shows it through onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorLstSuccess(response.body());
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
                    public void onError(Response<DoctorListBean> response) {
                        // Transport failures show a fixed network-error text instead of a server
                        // message.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
}
