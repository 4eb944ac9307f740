/*
 * Callbacks the follow-list presenter uses to get a Context and to deliver list, cancel, error and
 * re-login outcomes to the screen.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.YFollwListBean;

public interface YFollwListActivityView {
    Context _getContext();
    void onFollwListSuccess(YFollwListBean msgnotice);
    void onCancelFollwListSuccess(YFollwListBean msgnotice);
    void onError(String msg);
    void onReLoggedIn(String msg);
}
