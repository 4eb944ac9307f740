/*
 * Issues two signed POST requests for a YDoctorView: a doctor list filtered by positional and
 * city, and a list of ZhiCheng entries. Both read their posted fields and signature from the
 * caller's params map. Each routes the parsed reply by return code to the view's success, re-login
 * or error callback, checking isViewAttached first so replies after detach are ignored.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YDoctorPersenter extends BasePresenter<YDoctorView> {
    /**
     * params needs non-null user_id, session, client, clientkey, page, time, positional and city;
     * any missing entry throws NullPointerException at toString.
     */
    public void onDoctorListData(HashMap<String, Object> params) {
        // The sign is computed from the whole map passed in, and FIRST_CACHE_THEN_REQUEST lets
        // OkGo read a cached copy before the network reply.
        OkGo.<DoctorListBean>post(Api.API_Y_DOCTOR_LIST)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("page", params.get("page").toString())
                .params("time", params.get("time").toString())
                .params("positional", params.get("positional").toString())
                .params("city", params.get("city").toString())
                .params("sign", SignUtils.keySign(params))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<DoctorListBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<DoctorListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生列表:" + response.body());
                        if (isViewAttached()) {
                            // Code 200 goes to onDoctorListSuccess; 6003 or 6002 pass the server
                            // message to onReLoggedIn; anything else goes to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorListSuccess(response.body());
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
     * Only client, clientkey and time are posted, but the sign still covers every entry in the
     * map.
     */
    public void onZhiChengData(HashMap<String, Object> params) {
        // The view's context is read when the request is built, while attachment is only checked
        // once the reply arrives.
        OkGo.<ZhiChengBean>post(Api.API_ZHICHENG)
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<ZhiChengBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<ZhiChengBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取职称:" + response.body());
                        if (isViewAttached()) {
                            // Same return-code routing as the doctor list, with code 200 ending in
                            // onZhiChengSuccess.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onZhiChengSuccess(response.body());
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
}
