/*
 * Callbacks the flash-sale presenter uses to reach its screen: context, page data, expired login
 * and errors.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.spage.bean.SplashProductBean;

public interface SFlashSaleDailyActivityView {
    Context _getContext();

    void onSplashDataSuccess(SplashProductBean bean);

    void onReLoggedIn(String message);

    void onError(String message);
}
