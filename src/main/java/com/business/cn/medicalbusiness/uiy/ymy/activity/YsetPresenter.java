/*
 * Sends two signed POST requests with OkGo and hands each parsed reply to the attached view. Both
 * requests copy session, client, clientkey and time from the caller's map and add a sign that
 * SignUtils.keySign computes over the whole map. Each reply is routed by its return code: "200"
 * goes to a success callback, "6003" or "6002" goes to onReLoggedIn, and any other code goes to
 * onError with the server message. A reply reaches the view only if the view is still attached
 * when it arrives.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class YsetPresenter extends BasePresenter<YsetView>  {


    /**
     * The map must contain user_id, session, client, clientkey and time, because a missing key
     * throws NullPointerException on toString before the request is built. The sign is computed
     * from the entire map, not only from the fields posted here.
     */
    public void onChangeData(HashMap<String, Object> map){
        OkGo.<LoginBean>post(Api.API_U_CHANGE)
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        // The superclass handler runs first, before the view is notified.
                        super.onSuccess(response);
                        LoggerUtils.d("切換商家:"+response.body());
                        // The reply arrives asynchronously, so the view may have been detached
                        // since the call was made.
                        if (isViewAttached()) {
                            // Return codes are compared as strings: "200" means success, "6003" or
                            // "6002" force a new login, and anything else is shown as an error
                            // message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onUserChangeSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * This uses the same map rules as onChangeData, except that it needs merch_id instead of
     * user_id. The callback is built with getView()._getContext() at call time, so the view must
     * be attached when this method is called, not only when the reply comes back.
     */
    public void onIMtokenComData(HashMap<String, Object> map){
        OkGo.<IMToKenBean>post(Api.API_COM_TOKEN)
                .params("merch_id",map.get("merch_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取商戶token:"+response.body());
                        // Attachment is checked again because the view may detach while the
                        // request is in flight.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIMtokenComSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

}
