/*
 * Sends the withdrawal requests as signed OkGo form POSTs and reports each answer to
 * YCashActivityView. The four methods split two ways. One split is a user variant keyed by user_id
 * against a Y endpoint versus a merchant variant keyed by merch_id against an S endpoint. The
 * other is a pair that sends money with bank_name versus a pair that sends bank and no money. The
 * first pair answers through onCashSuccess and the second through onBdCashSuccess. In all four,
 * "6003" or "6002" goes to onReLoggedIn, any other non-"200" code goes to onError, and nothing is
 * delivered once the view has detached.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Relies on BasePresenter for the view; every callback checks isViewAttached before using it.
 */
public class YCashActivityPresenter extends BasePresenter<YCashActivityView> {

    /**
     * User withdrawal to API_Y_BANK. The map needs user_id, session, client, clientkey, openid,
     * time, type, money, account, name, bank_name and mobile; a missing or null one throws on
     * toString() before the request is sent. YCashActivity.onCashData puts exactly these twelve
     * keys.
     */
    public void onCashData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_Y_BANK)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("openid", map.get("openid").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("money", map.get("money").toString())
                .params("account", map.get("account").toString())
                .params("name", map.get("name").toString())
                .params("bank_name", map.get("bank_name").toString())
                .params("mobile", map.get("mobile").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        // Runs CacheCallBack's own success handling first.
                        super.onSuccess(response);
                        LoggerUtils.d("地址删除" + response.body());
                        // Skips dispatch when the activity has detached while the request was in
                        // flight.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCashSuccess(response.body());
                            } else {
                                // 6003 and 6002 both route to onReLoggedIn; YCashActivity only
                                // toasts the message.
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
     * Merchant withdrawal to API_S_BANK, with the same fields as onCashData but keyed by merch_id,
     * which is what YCashActivity.onCashSData puts in the map.
     */
    public void onCashSData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_S_BANK)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("openid", map.get("openid").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("money", map.get("money").toString())
                .params("account", map.get("account").toString())
                .params("name", map.get("name").toString())
                .params("bank_name", map.get("bank_name").toString())
                .params("mobile", map.get("mobile").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("地址删除" + response.body());
                        // Same guard and return-code routing as onCashData.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Merchant success reuses onCashSuccess, so the view cannot tell
                                // the two paths apart from the callback.
                                getView().onCashSuccess(response.body());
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
     * Posts to API_Y_BANKB with the account details but no money, and reads the bank name from the
     * "bank" key rather than "bank_name". All eleven keys, starting with user_id, must be present
     * and non-null.
     */
    public void onBdCashData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_Y_BANKB)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("openid", map.get("openid").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("account", map.get("account").toString())
                .params("name", map.get("name").toString())
                .params("bank", map.get("bank").toString())
                .params("mobile", map.get("mobile").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("地址删除" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Success is routed to onBdCashSuccess rather than onCashSuccess.
                                getView().onBdCashSuccess(response.body());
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
     * Merchant counterpart of onBdCashData, keyed by merch_id and posted to API_S_BANKB; all
     * eleven keys must be present and non-null.
     */
    public void onBdSCashData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_S_BANKB)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("openid", map.get("openid").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("account", map.get("account").toString())
                .params("name", map.get("name").toString())
                .params("bank", map.get("bank").toString())
                .params("mobile", map.get("mobile").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("地址删除" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Like onBdCashData, the merchant variant answers through
                                // onBdCashSuccess.
                                getView().onBdCashSuccess(response.body());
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
