/*
 * Callbacks through which the presenter hands back results: one success method per request, shared
 * re-login and error paths carrying the server's message, and a Context source.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;

public interface YOrderMedicalDetailsView {
    void onOrderDetailsSuccess(YOrderDetailsBean orderBean);

    void onOrderCancelSuccess(MsgBean msgBean);

    void onOrderDeleteSuccess(MsgBean msgBean);

    void onOrderConfirmSuccess(MsgBean msgBean);

    void onOrderOffsetSuccess(OrderOffsetBean offsetBean);

    void onReLoggedIn(String string);

    void onError(String string);

    /**
     * The presenter calls this while building four of its requests, so it must return a usable
     * Context whenever one is started.
     */
    Context _getContext();
}
