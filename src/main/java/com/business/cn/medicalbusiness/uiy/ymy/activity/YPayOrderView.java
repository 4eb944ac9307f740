/*
 * Callbacks that YPayOrderPresenter uses to reach YPayOrderActivity: one supplies a request
 * Context, three deliver each payment method's reply, and two report re-login and errors.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YPaywWXBean;

public interface YPayOrderView {
    Context _getContext();

    void onPayZFBSuccess(String payBean);

    void onPayWXSuccess(YPaywWXBean msgBean);

    void onPayYESuccess(MsgBean msgBean);

    void onReLoggedIn(String message);

    void onError(String msg);
}
