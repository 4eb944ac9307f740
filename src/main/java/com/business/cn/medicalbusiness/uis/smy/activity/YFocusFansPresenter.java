/*
 * Sends two signed POST requests through OkGo for a YFocusFansView: one fetches a page of the fans
 * list and the other posts an attention_id. Each reads its parameters from the caller's map, adds
 * a sign from SignUtils.keySign over that same map, and routes the reply by return_code. "200"
 * goes to the matching success callback, "6002" or "6003" goes to onReLoggedIn, and any other code
 * goes to onError. Replies reach the view only while it is still attached.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SFansListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YFocusFansPresenter extends BasePresenter<YFocusFansView> {
    /**
     * The map must hold merch_id, session, client, clientkey, time, type and page. A missing key
     * throws NullPointerException at toString before anything is sent.
     */
    public void onFansListData(HashMap<String, Object> map) {
        // getView()._getContext() is evaluated while the request is built, so the view has to be
        // attached when this method is called, not only when the reply arrives.
        OkGo.<SFansListBean>post(Api.API_S_RELEASE_LIST)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("page", map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SFansListBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<SFansListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的粉丝/关注:" + response.body());
                        // The reply can arrive after the screen has gone away; in that case it is
                        // dropped here.
                        if (isViewAttached()) {
                            // Codes are compared as strings, so a numeric 200 would not match.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onFansListSuccess(response.body());
                            } else if (
                                    response.body().getReturn_code().equals("6003") | response.body().getReturn_code().equals("6002")
                                    ) {
                                // Either re-login code hands the server's own message to the view
                                // rather than a fixed text.
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<SFansListBean> response) {
                        // Transport failures replace any server message with a fixed network-error
                        // text.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

    /**
     * Needs merch_id, session, client, clientkey, time and attention_id in the map. Signing and
     * code routing are the same as onFansListData. Only successful replies are handled here;
     * transport failures are left to CacheCallBack's default handling.
     */
    public void onAttentionData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_S_RELEASE__TRUE)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("attention_id", map.get("attention_id").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("关注/取消:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAttentionSuccess(response.body());
                            } else if (
                                    response.body().getReturn_code().equals("6003") | response.body().getReturn_code().equals("6002")
                                    ) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
