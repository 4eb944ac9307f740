/*
 * Screen-side callbacks through which YCashTypePresenter delivers fetched CashBean data or server
 * error messages.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.CashBean;

public interface YCashTypeView {

    Context _getContext();

    void onCashTypeDataSuccess(CashBean bean);
    void onError(String msg);
    void onReLoggedIn(String msg);//登录失效
}
