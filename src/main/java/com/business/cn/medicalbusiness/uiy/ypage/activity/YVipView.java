/*
 * Callbacks through which YVipPresenter reports to the membership screen: one success method per
 * request, onError for failed or unexpected replies, onReLoggedIn for return codes "6002" and
 * "6003", and _getContext, read whenever the presenter builds a request callback.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YPaywWXBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipOrderBean;

public interface YVipView {

    /**
     * 获取会员数据的列表
     * */
    void onVipSuccess(YVipListBean yVipListBean);


    /**
     * 获取会员的订单支付
     * */
    void onVipOrderSuccess(YVipOrderBean yVipOrderBean);

    /**
     * 获取会员的订单支付宝付款
     * */
    void onPayZFBSuccess(String zfb);

    /**
     * 获取会员的订单微信付款
     * */
    void onPayWXSuccess(YPaywWXBean yPaywWXBean);

    /**
     * 获取会员的订单余额付款
     * */
    void onPayYESuccess(MsgBean msgBean);


    void onError(String msg);
    Context _getContext();
    void onReLoggedIn(String msg);
}
