/*
 * Callbacks SSplashListPresenter uses to deliver list results, switch-change results, re-login
 * requests and errors to the flash-sale list screen.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.SSplashListBean;

public interface SSplashListActivityView {
    Context _getContext();

    void onSplashListSuccess(SSplashListBean splashList);

    void onReLoggedIn(String msg);

    void onError(String msg);

    void onSplashStatuChangeSuccess(MsgBean splashList, String statu, int adapterPosition);
}
