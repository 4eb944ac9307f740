/*
 * Sends the chat-screen requests with OkGo and passes the results to an SAddChatView. Each method
 * copies named entries from the caller's map as form fields. Every listed key must be present,
 * since each value is read with toString. It then adds a sign computed by SignUtils.keySign over
 * the whole map. Replies are sorted by return_code: "200" goes to the success callback, "6003" or
 * "6002" to onReLoggedIn, and any other code to an error callback. Both success paths check
 * isViewAttached before calling the view.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.uis.smy.bean.AddChatBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SAddChatPresenter extends BasePresenter<SAddChatView> {


    /**
     * 会话列表
     */
    public void onAddChatListData(HashMap<String, Object> params) {
        // FIRST_CACHE_THEN_REQUEST asks OkGo to use a stored response for this request first and
        // then still contact the server.
        OkGo.<AddChatBean>post(Api.API_S_CHAT)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<AddChatBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<AddChatBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生列表9988:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            // For a reply with return_code "6002", the view gets onReLoggedIn with
                            // the reply's msg instead of a list.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddChatDataSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002"))
                                    getView().onReLoggedIn(response.body().getMsg());
                                else
                                    getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AddChatBean> response) {
                        response.getRawCall();
                        getView().onError("数据出错");
                    }
                });
    }

    /**
     * 获取商户IM token
     */
    public void onIMtokenComData(HashMap<String, Object> params) {
        // This request has no cache mode and no own onError override, so failures go to
        // CacheCallBack's own handling.
        OkGo.<IMToKenBean>post(Api.API_COM_TOKEN)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("username", params.get("username").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取商戶token:" + response.body());
                        if (isViewAttached()) {
                            // Non-200 codes other than the two re-login codes go to onRError,
                            // which on the activity also closes the screen.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIMtokenComSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002"))
                                    getView().onReLoggedIn(response.body().getMsg());
                                else
                                    getView().onRError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
