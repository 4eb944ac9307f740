/*
 * Sends the signed POST requests behind the membership page and routes each reply to the attached
 * YVipView. Each public method copies fixed keys from the caller's map into form parameters and
 * adds a sign value computed by SignUtils.keySign from that same map. It then runs the request
 * with OkGo through a CacheCallBack built on the view's context. Replies with a return code go to
 * a success callback on "200", to onReLoggedIn on "6002" or "6003", and to onError otherwise; the
 * Alipay reply is a plain string and the WeChat reply is forwarded unchecked. The payment calls
 * take an order id and real price instead of the vip and money fields sent when the order is made.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.text.TextUtils;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YPaywWXBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipOrderBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class YVipPresenter extends BasePresenter<YVipView> {



    /**
     * 获取用户会员数据列表
     * */
    public void onvVipData(final HashMap<String,Object> map) {
        // The map must hold user_id, session, client, clientkey and time; each is read with
        // get(...).toString(), so a missing key throws NullPointerException before any request is
        // sent. keySign receives the whole map, extra entries included.
        OkGo.<YVipListBean>post(Api.API_USER_VIP)
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<YVipListBean>(getView()._getContext(),true){
                    @Override
                    public void onSuccess(Response<YVipListBean> response) {
                        // The base callback runs first. The view is touched only afterwards and
                        // only while isViewAttached() is true, because the reply arrives
                        // asynchronously and the page may already be gone.
                        super.onSuccess(response);

                        LoggerUtils.d("会员:"+response.body());

                        if(isViewAttached()){
                            // getReturn_code is a String, so the switch matches by string
                            // equality; for example a reply with code "6002" falls through to the
                            // "6003" branch and reaches onReLoggedIn with the server message.
                            switch (response.body().getReturn_code()){
                                case "200"://正常
                                    getView().onVipSuccess(response.body());
                                    break;
                                case "6003"://重新登录
                                case "6002":
                                    getView().onReLoggedIn(response.body().getMsg());
                                    break;
                                default:
                                    // Any other code, including ones not listed here, shows the
                                    // server message as an error.
                                    getView().onError(response.body().getMsg());
                                    break;
                            }
                        }
                    }
                });
    }



    /**
     * 会员的订单支付
     * */
    public void onVipOrderData(final HashMap<String,Object> map) {
        // Adds vip and money on top of the five session fields; both must be in the map, and both
        // are passed to keySign with the rest of the map.
        OkGo.<YVipOrderBean>post(Api.API_USER_VIP_ORDER)
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("vip",map.get("vip").toString())
                .params("money",map.get("money").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<YVipOrderBean>(getView()._getContext(),true){
                    @Override
                    public void onSuccess(Response<YVipOrderBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("会员的订单支付:"+response.body());

                        if(isViewAttached()){
                            // Same routing as the membership list: "200" delivers the order bean,
                            // "6002" and "6003" ask for a new login, everything else is an error.
                            switch (response.body().getReturn_code()){
                                case "200"://正常
                                    getView().onVipOrderSuccess(response.body());
                                    break;
                                case "6003"://重新登录
                                case "6002":
                                    getView().onReLoggedIn(response.body().getMsg());
                                    break;
                                default:
                                    getView().onError(response.body().getMsg());
                                    break;
                            }
                        }
                    }
                });
    }



    /**
     * 会员的订单支付宝付款
     * */
    public void onPayZFBData(final HashMap<String,Object> map) {
        // Typed as String, so the body goes to the view with no return-code check; orderid and
        // realprice are required along with the session fields.
        OkGo.<String>post(Api.API_Y_PAY_ZFB)
                .params("orderid",map.get("orderid").toString())
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("realprice",map.get("realprice").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<String>(getView()._getContext(),true){
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付宝:"+response.body());

                        // A detached view ends the callback here, so nothing below reaches a
                        // closed page.
                        if(!isViewAttached()){
                            return;
                        }

                        // TextUtils.isEmpty is true for both null and "", so only a body with at
                        // least one character reaches onPayZFBSuccess; otherwise onError receives
                        // that same null or empty body.
                        if(!TextUtils.isEmpty(response.body())){
                            getView().onPayZFBSuccess(response.body());
                        }else{
                            getView().onError(response.body());
                        }
                    }
                });
    }


    /**
     * 会员的订单微信付款
     * */
    public void onPayWXData(final HashMap<String,Object> map) {
        OkGo.<YPaywWXBean>post(Api.API_Y_PAY_WX)
                .params("orderid",map.get("orderid").toString())
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("realprice",map.get("realprice").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<YPaywWXBean>(getView()._getContext(),true){
                    @Override
                    public void onSuccess(Response<YPaywWXBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("微信支付:"+response.body());

                        // Unlike the other replies, the WeChat bean reaches onPayWXSuccess
                        // whatever its contents; any return-code handling is left to the view.
                        if(isViewAttached()){
                            getView().onPayWXSuccess(response.body());
                        }
                    }
                });
    }



    /**
     * 会员的订单余额付款
     * */
    public void onPayYEData(final HashMap<String,Object> map) {
        OkGo.<MsgBean>post(Api.API_Y_PAY_YE)
                .params("orderid",map.get("orderid").toString())
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("realprice",map.get("realprice").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(),true){
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("余额支付:"+response.body());

                        if(isViewAttached()){
                            // On "200" the MsgBean itself is the success result; balance payment
                            // has no separate payload type.
                            switch (response.body().getReturn_code()){
                                case "200"://正常
                                    getView().onPayYESuccess(response.body());

                                    break;
                                case "6003"://重新登录
                                case "6002":
                                    getView().onReLoggedIn(response.body().getMsg());
                                    break;
                                default:
                                    getView().onError(response.body().getMsg());
                                    break;
                            }
                        }
                    }
                });
    }

}
