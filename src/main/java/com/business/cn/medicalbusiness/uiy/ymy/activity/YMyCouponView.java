/*
 * Callbacks the voucher presenter drives: the loaded list, a session that needs a new login, or an
 * error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.YCouponListBean;

public interface YMyCouponView {
    Context _getContext();

    void onCouponSuccess(YCouponListBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);

}
