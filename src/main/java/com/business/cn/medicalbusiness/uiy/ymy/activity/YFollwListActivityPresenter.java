/*
 * Sends the follow-list and cancel-follow requests with OkGo and reports the outcome to the
 * attached YFollwListActivityView. Both methods copy the caller's map into POST parameters and add
 * a sign that SignUtils computes over the same map. The server's return_code is then mapped onto
 * view callbacks: "200" goes to the method's success callback, "6002" or "6003" to onReLoggedIn,
 * and anything else to onError with the server message. Transport failures go to onError with the
 * exception text.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YFollwListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YFollwListActivityPresenter extends BasePresenter<YFollwListActivityView> {

    /**
     * isProgress is passed on to CacheCallBack; the activity uses true for user-triggered loads
     * and false for the reload after a cancel. All six map entries must be non-null. The view must
     * be attached when this is called, because its context is read at once, before any attach
     * check.
     */
    public void onFansListData(HashMap<String, Object> maps,Boolean isProgress) {
        OkGo.<YFollwListBean>post(Api.API_S_ATTENTION)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("type", maps.get("type").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<YFollwListBean>(this.getView()._getContext(),isProgress) {
                    @Override
                    public void onSuccess(Response<YFollwListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("佣金列表:" + response.body());
                        // The response can arrive after the activity has detached, so every view
                        // call is guarded.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onFollwListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<YFollwListBean> response) {
                        response.getRawCall();
                        if (isViewAttached()) {
                            // String.valueOf yields the text "null" rather than a null string when
                            // no exception is attached.
                            getView().onError(String.valueOf(response.getException()));
                        }
                    }
                });
    }

    /**
     * Always passes true to CacheCallBack, unlike the list request, which takes the flag from its
     * caller; the map must also carry the row id, and that id is signed with the other fields.
     */
    public void onCancelFansListData(HashMap<String, Object> maps) {
        OkGo.<YFollwListBean>post(Api.API_S_CANCELATTENTION)
                .params("user_id", maps.get("user_id").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("session", maps.get("session").toString())
                .params("time", maps.get("time").toString())
                .params("id", maps.get("id").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<YFollwListBean>(this.getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<YFollwListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("佣金列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // A success here only triggers the activity's toast and reload;
                                // this response body is not used as list data.
                                getView().onCancelFollwListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<YFollwListBean> response) {
                        response.getRawCall();
                        if (isViewAttached()) {
                            getView().onError(String.valueOf(response.getException()));
                        }
                    }
                });
    }
}
