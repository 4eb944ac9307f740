/*
 * Callbacks the order presenter needs from its screen: a context for building request callbacks,
 * one success method per request, plus shared onError and onReLoggedIn paths.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;

public interface YOrderFragmentsView {

    /**
     * Read when a cancel, delete or confirm request is built, so it must return a usable context
     * at that moment.
     */
    Context _getContext();

    void onError(String errorMsg);

    /**
     * Called when the server answers with return code 6002 or 6003.
     */
    void onReLoggedIn(String msg);

    /**
     * Receives the replies from both list requests, with or without a status filter.
     */
    void onOrderListSuccess(YOrderListBean orderListBean);

    void onOrderCancelSuccess(MsgBean msgBean);

    void onOrderDeleteSuccess(MsgBean msgBean);

    void onOrderConfirmSuccess(MsgBean msgBean);
}
