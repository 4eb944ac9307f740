/*
 * Sends two signed POST requests through OkGo and reports each result to the attached
 * SMedicalDetailsView: one fetches an aesthetic-medicine item's detail and the other fetches one
 * page of its comments. Each caller passes a map whose values become form parameters, and
 * SignUtils.keySign builds the signature from the whole map. Each reply is sorted by its
 * return_code into a success callback, a re-login prompt or an error message. A result is dropped
 * when no view is attached.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalCommentListBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalDetailBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class SMedicalDetailsPresenter extends BasePresenter<SMedicalDetailsView> {

    /**
     * 医美详情
     */

    public void onMedicalBeautyDetailsData(HashMap<String, Object> map) {

        // The map must hold non-null merch_id, session, client, clientkey, id and time values. If
        // any key is missing, toString throws before the request is sent.
        OkGo.<SMedicalDetailBean>post(Api.API_S_ME_DOCTOR)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("id", map.get("id").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<SMedicalDetailBean>() {
            @Override
            public void onSuccess(Response<SMedicalDetailBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("获取医美的详情:" + response.body());
                /**获取数据*/
                if (isViewAttached()) {
                    // Routing example: return_code "200" calls onMedicalBeautyDetailsSuccess,
                    // "6002" or "6003" calls onReLoggedIn with the server's msg, and any other
                    // code, such as "500", goes to onError with that msg.
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onMedicalBeautyDetailsSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });

    }


    /**
     * 获取商户端医美的评论列表
     */
    public void onMedicalCommentListData(HashMap<String, Object> map) {
        // keep session credentials out of the log
        HashMap<String, Object> logged = new HashMap<>(map);
        // The keys are removed from a copy so the caller's map stays intact, since that map still
        // supplies the session and clientkey parameters and the signature below.
        logged.remove("session");
        logged.remove("clientkey");
        LoggerUtils.d("获取商户端医美的评论列表1:" + logged.toString());
        // Besides the keys the detail request needs, this map must also hold non-null type and
        // page values.
        OkGo.<SMedicalCommentListBean>post(Api.API_S_ME_DOCTOR_COMMENT_LIST)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("page", map.get("page").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<SMedicalCommentListBean>() {
            @Override
            public void onSuccess(Response<SMedicalCommentListBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("获取商户端医美的评论列表:" + GsonUtil.toJson(response.body()));
                /**获取数据*/
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onMedicalCommentListSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }

            // On a transport failure the response is ignored and the view gets a fixed
            // network-error message instead of a server msg.
            @Override
            public void onError(Response<SMedicalCommentListBean> response) {
                if (isViewAttached()) {
                    getView().onError("网络异常，请检查网络");
                }
            }
        });
    }
}
