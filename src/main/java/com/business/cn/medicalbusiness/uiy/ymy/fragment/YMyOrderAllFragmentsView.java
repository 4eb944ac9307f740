/*
 * Callbacks that the order presenter drives. _getContext supplies the context used by the
 * single-order action requests, each request has its own success method, and onReLoggedIn and
 * onError receive the server's msg.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;

/**
 * 全部订单View
 */

public interface YMyOrderAllFragmentsView {
    Context _getContext();

    void onError(String msg);

    void onReLoggedIn(String msg);

    //通用View
    void onOrderListSuccess(YMyOrderAllListBean msg);

    void onOrderCancelSuccess(MsgBean msg);


    void onOrderDeleteSuccess(MsgBean msg);


    void onOrderConfirmSuccess(MsgBean msg);


    void onOrderSendSuccess(MsgBean msg);


}
