/*
 * Sends two favorites requests as signed POSTs through OkGo: one loads a page of the list and one
 * deletes entries. Each parsed reply goes to the attached YCollListView. Both methods take the
 * same map of session fields, copy chosen entries into form parameters, and add a "sign" value
 * that SignUtils.keySign computes from the whole map. Replies are routed by return_code: "200"
 * goes to the matching success callback, "6003" or "6002" go to onReLoggedIn, and any other code
 * goes to onError with the server's message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CollListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YCollListPresenter extends BasePresenter<YCollListView> {


    //收藏
    public void onCollListData(HashMap<String, Object> hashMap) {
        // Every key read here (user_id, session, client, clientkey, time, page) must be present
        // and non-null, because toString() is called on each value. The whole map is handed to
        // keySign, not only the fields sent.
        OkGo.<CollListBean>post(Api.API_Y_ME_FAVORITE)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("page", hashMap.get("page").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<CollListBean>() {
                    @Override
                    public void onSuccess(Response<CollListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的收藏:" + String.valueOf(response.body()));
                        // A reply that arrives after the view has detached is logged and then
                        // dropped.
                        if (isViewAttached()) {
                            // Codes are compared as strings. "6002" and "6003" both lead to
                            // onReLoggedIn instead of onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCollListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Failures that OkGo reports here reach the view as a fixed network-error
                    // message, not the server's msg.
                    @Override
                    public void onError(Response<CollListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

    //收藏删除
    public void onCollListDeleteData(HashMap<String, Object> hashMap) {
        // This request sends the same parameters as the list call, except that "data" replaces
        // "page". The map must hold a non-null "data" entry.
        OkGo.<MsgBean>post(Api.API_Y_ME_FAVORITE_DELETE)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("data", hashMap.get("data").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的收藏删除:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            // On success the MsgBean is only passed on; the view decides what to
                            // reload afterwards.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCollListDeleteSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

}
