/*
 * Callbacks that YCashActivityPresenter calls: onCashSuccess for requests with money,
 * onBdCashSuccess for the others, and onReLoggedIn for 6003 or 6002.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;

public interface YCashActivityView {
    void onCashSuccess(MsgBean msgBean);
    void onBdCashSuccess(MsgBean msgBean);
    void onReLoggedIn(String msg);
    void onError(String msg);
    Context _getContext();
}
