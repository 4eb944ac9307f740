/*
 * Callbacks through which the presenter gets a context and reports coupon success, re-login or
 * errors.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;

public interface YOrderCreateView {

    Context _getContext();

    void onOrderOffsetSuccess(OrderOffsetBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
