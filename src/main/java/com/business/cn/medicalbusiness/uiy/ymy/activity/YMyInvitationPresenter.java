/*
 * Sends the invitation-related POST requests with OkGo and routes each reply to the attached
 * YMyInvitationView. All three methods follow one pattern: copy the expected keys out of the
 * caller's map as strings, add a sign computed by SignUtils.keySign over that same map, then sort
 * the reply by return_code. Code 200 goes to the matching success callback, 6002 or 6003 to
 * onReLoggedIn, and anything else to onError with the server message. isViewAttached() is checked
 * before every view callback, so replies that arrive after the view is gone are dropped.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.ShareGetIntegralBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YFreendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YInvitaionListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YMyInvitationPresenter extends BasePresenter<YMyInvitationView> {

    /**
     * Needs user_id, session, client, clientkey, time, ids and page in params; a missing key
     * throws NullPointerException at its toString(). The sign covers the map as given, which holds
     * the same values that are posted.
     */
    public void onFriendListData(HashMap<String, Object> params) {
        OkGo.<YFreendListBean>post(Api.API_Y_ME_INVITAION_FRIEND_LIST)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("ids", params.get("ids").toString())
                .params("page", params.get("page").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<YFreendListBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<YFreendListBean> response) {
                        // Lets CacheCallBack do its own handling before the view is told anything.
                        super.onSuccess(response);
                        LoggerUtils.d("我的邀请好友列表:" + response.body());
                        if (isViewAttached()) {
                            // equals is called on getReturn_code(), so the reply is expected to
                            // carry a return code.
                            if (response.body().getReturn_code().equals("200") == true) {
                                getView().onFriendListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") == true || response.body().getReturn_code().equals("6002") == true) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Transport failures send a fixed network-error message; the list activity's
                    // onError then stops the indicator and rolls back the page.
                    @Override
                    public void onError(Response<YFreendListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }


    /**
     * Same pattern without ids, with success going to onInvitaionSuccess. Only onSuccess is
     * overridden here, so a transport failure triggers no view callback from this class.
     */
    public void onInvitaionData(HashMap<String, Object> params) {
        OkGo.<YInvitaionListBean>post(Api.API_Y_ME_INVITAION)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("page", params.get("page").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<YInvitaionListBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<YInvitaionListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的邀请:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200") == true) {
                                getView().onInvitaionSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") == true || response.body().getReturn_code().equals("6002") == true) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts without ids or page and uses CacheCallBack's no-argument constructor, so unlike the
     * other two it does not read the view's context. A transport error is only logged, and
     * onFinish only logs.
     */
    public void postUserGetIntegral(HashMap<String, Object> params) {
        OkGo.<ShareGetIntegralBean>post(Api.API_POST_SHARE_GET_INTEGRAL)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<ShareGetIntegralBean>() {
                    @Override
                    public void onSuccess(Response<ShareGetIntegralBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("687464556456-3-" + response.body());
                        LoggerUtils.d("颜值记录:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200") == true) {
                                getView().onUserGetIntegralSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") == true || response.body().getReturn_code().equals("6002") == true) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoggerUtils.e("687464556456-4-");
                    }

                    @Override
                    public void onError(Response<ShareGetIntegralBean> response) {
                        super.onError(response);
                        LoggerUtils.e("687464556456-5-" + response.body());
                    }
                });
    }

}
