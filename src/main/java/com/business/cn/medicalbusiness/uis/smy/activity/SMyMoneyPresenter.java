/*
 * Sends the merchant wallet requests and forwards the results to the wallet view. Each method
 * copies fixed keys from the caller's map into form fields, adds a sign computed over the whole
 * map, and posts to one endpoint. The reply's return code then picks success, re-login or error on
 * the view, as long as the view is still attached. The balance, withdrawal and withdrawal-list
 * calls send a merchant id, while onYMoneyTiXianListData sends a user id to a different endpoint
 * yet reports through the same list callback. Only the withdrawal request passes a context to its
 * callback.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeMoneyBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeTiXianListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class SMyMoneyPresenter extends BasePresenter<SMyMoneyView> {

    /**
     * The map must contain merch_id, session, client, clientkey and time; a missing key throws
     * from toString before the request is sent.
     */
    public void onSMeData(HashMap<String, Object> maps) {
        OkGo.<SMeMoneyBean>post(Api.API_S_ME_MONEY)
                .params("merch_id", maps.get("merch_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<SMeMoneyBean>() {
                    @Override
                    public void onSuccess(Response<SMeMoneyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的商户錢包:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            // "200" means success, "6003" and "6002" both mean the user must log
                            // in again, and any other code is shown as an error with the server's
                            // message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSMeSuccess(response.body());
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
     * Requests a withdrawal of the map's "money" amount, which must be present along with the keys
     * used by onSMeData.
     */
    public void onSMoneyTiXianData(HashMap<String, Object> maps) {
        OkGo.<MsgBean>post(Api.API_S_ME_MONEY_TIXIAN)
                .params("merch_id", maps.get("merch_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("money", maps.get("money").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的商户提现:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSMoneyTiXianSuccess(response.body());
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
     * Fetches one page of merchant withdrawal records; the map must also hold "page", which is
     * sent as a string.
     */
    public void onSMoneyTiXianListData(HashMap<String, Object> maps) {
        OkGo.<SMeTiXianListBean>post(Api.API_S_ME_MONEY_TIXIAN_LIST)
                .params("merch_id", maps.get("merch_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("page", maps.get("page").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<SMeTiXianListBean>() {
                    @Override
                    public void onSuccess(Response<SMeTiXianListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的商户提现记录:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSMoneyTiXianListDataSuccess(response.body());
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
     * Works like onSMoneyTiXianListData but is keyed by "user_id" instead of "merch_id" and posts
     * to a different endpoint. Results still arrive through onSMoneyTiXianListDataSuccess, so one
     * view can show either list.
     */
    public void onYMoneyTiXianListData(HashMap<String, Object> maps) {
        OkGo.<SMeTiXianListBean>post(Api.API_Y_ME_MONEY_TIXIAN_LIST)
                .params("user_id", maps.get("user_id").toString())
                .params("session", maps.get("session").toString())
                .params("client", maps.get("client").toString())
                .params("clientkey", maps.get("clientkey").toString())
                .params("time", maps.get("time").toString())
                .params("page", maps.get("page").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<SMeTiXianListBean>() {
                    @Override
                    public void onSuccess(Response<SMeTiXianListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的商户提现记录:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSMoneyTiXianListDataSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<SMeTiXianListBean> response) {
                        response.getRawCall();
                        getView().onError("无记录");
                    }

                });
    }
}
