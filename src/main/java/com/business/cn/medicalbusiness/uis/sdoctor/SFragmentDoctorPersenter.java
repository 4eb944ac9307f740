/*
 * Sends the doctor list and doctor delete requests with OkGo and passes the parsed answers to the
 * attached SFragmentDoctorView. Each method copies values from the caller's map into POST
 * parameters and adds a sign computed by SignUtils.keySign over that same map, so the map must
 * contain every key read here or toString throws. A return_code of 200 goes to the matching
 * success callback, 6002 or 6003 goes to onReLoggedIn, and any other code goes to onError; all of
 * these run only while a view is attached.
 */
package com.business.cn.medicalbusiness.uis.sdoctor;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SFragmentDoctorPersenter extends BasePresenter<SFragmentDoctorView> {
    /**
     * 医生列表
     */
    public void onDoctorListData( HashMap<String, Object> maps) {
        // Every value is sent as text, including the page number that picks which slice of the
        // list the server returns.
        OkGo.<DoctorListBean>post(Api.API_DOCTOR_LIST)
                .params("merch_id", maps.get("merch_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("page", maps.get("page").toString())// 页码
                .params("time", maps.get("time").toString())// 时间戳(10位)
                .params("sign", SignUtils.keySign(maps))// 签名
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<DoctorListBean>() {
                    @Override
                    public void onSuccess(Response<DoctorListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生列表:" + response.body());
                        // The check keeps a view that detached while the request was in flight
                        // from being called.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DoctorListBean> response) {
                        if (isViewAttached()) {
                            // A network failure gives the view a fixed message, and the fragment's
                            // onError then also steps the page counter back.
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

    /**
     * 医生删除
     */
    public void onDoctorDeleteData( HashMap<String, Object> maps) {
        // Unlike the list request, this call sets no cache mode; because _getContext is read while
        // the request is built, a view must already be attached.
        OkGo.<MsgBean>post(Api.API_DOCTOR_DETELE)
                .params("merch_id", maps.get("merch_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("id", maps.get("id").toString())
                .params("time", maps.get("time").toString())// 时间戳(10位)
                .params("sign", SignUtils.keySign(maps))// 签名
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生删除:" + response.body());
                        // Checked again because the view may have detached before the response
                        // arrived.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorDeleteSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

}
