/*
 * Callbacks that the order details presenter uses to hand server replies back to the screen: one
 * success method for each request, plus shared re-login and error paths.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;

public interface YOrderDetailsView {
    /**
     * The presenter reads this when it builds most of its request callbacks.
     */
    Context _getContext();

    void onOrderDetailsSuccess(YOrderDetailsBean response);

    void onOrderCancelSuccess(MsgBean response);

    void onOrderDeleteSuccess(MsgBean response);

    void onOrderConfirmSuccess(MsgBean response);

    void onOrderSendSuccess(MsgBean response);

    void onOrderOffsetSuccess(OrderOffsetBean response);

    void onReLoggedIn(String e);

    void onError(String e);
}
