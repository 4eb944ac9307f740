/*
 * Callbacks that YAdvWebViewPresenter uses to deliver banner details, a re-login request or an
 * error to its screen.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.BannerDetails;

public interface YAdvWebViewView {
    Context _getContext();
    void onBannerDetailsSuccess(BannerDetails bean);
    void onReLoggedIn(String msg);
    void onError(String msg);
}
