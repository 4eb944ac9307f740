/*
 * Contract the earnings presenter calls: _getContext supplies the Context for the request
 * callback, and one of the other three methods receives each outcome.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.YMoneyBean;

public interface YMyMoneyView {
    public Context _getContext();
    public void onMoneySuccess(YMoneyBean moneyBean);
    public void onReLoggedIn(String message);
    public void onError(String error);


}
