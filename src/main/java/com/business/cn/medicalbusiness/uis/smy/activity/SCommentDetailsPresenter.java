/*
 * Sends the two network calls behind the comment detail screen and passes each result to the
 * attached SCommentDetailsView. onCommentDetailsData posts the comment id, the session fields and
 * a sign to fetch the comment. onCommentData posts the same fields plus the reply content. Both
 * callbacks route by return_code in the same way and skip the view when it has detached.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SCommentDetailsBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class SCommentDetailsPresenter extends BasePresenter<SCommentDetailsView> {


    /**
     * Expects params to hold id, merch_id, session, client, clientkey and time. Each is read with
     * toString, so a missing key throws NullPointerException before anything is sent. keySign
     * receives the whole map, so it sees exactly the values that are sent.
     */
    public void onCommentDetailsData(HashMap<String, Object> params) {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<SCommentDetailsBean>post(Api.API_S_COMMENT_REPLY_DETAILS)
                .params("id", params.get("id").toString(), new boolean[0]))
                .params("merch_id", params.get("merch_id").toString(), new boolean[0]))
                .params("session", params.get("session").toString(), new boolean[0]))
                .params("client", params.get("client").toString(), new boolean[0]))
                .params("clientkey", params.get("clientkey").toString(), new boolean[0]))
                .params("time", params.get("time").toString(), new boolean[0]))
                .params("sign", SignUtils.keySign(params), new boolean[0]))
                .execute(new CacheCallBack<SCommentDetailsBean>() {

                    @Override
                    public void onSuccess(Response<SCommentDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的商户回復評論详情:" + response.body());
                        // The view may have been detached while the request was in flight; in that
                        // case the result is dropped.
                        if (isViewAttached()) {
                            // Code "200" means success, and "6003" or "6002" go to onReLoggedIn.
                            // Any other code goes to onError with the server's message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCommentDetailsSuccess(response.body());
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
     * Works like onCommentDetailsData, but params must also hold content. That value is sent and
     * is also part of the map given to keySign.
     */
    public void onCommentData(HashMap<String, Object> params) {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<MsgBean>post(Api.API_S_COMMENT_REPLY)
                .params("merch_id", params.get("merch_id").toString(), new boolean[0]))
                .params("session", params.get("session").toString(), new boolean[0]))
                .params("client", params.get("client").toString(), new boolean[0]))
                .params("clientkey", params.get("clientkey").toString(), new boolean[0]))
                .params("time", params.get("time").toString(), new boolean[0]))
                .params("id", params.get("id").toString(), new boolean[0]))
                .params("content", params.get("content").toString(), new boolean[0]))
                .params("sign", SignUtils.keySign(params), new boolean[0]))
                .execute(new CacheCallBack<MsgBean>() {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的商户回復評論:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCommentSuccess(response.body());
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
