/*
 * Callback contract for the server-selection screen: one success method per request, shared error
 * and re-login paths, and a Context getter.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SelectSeverBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SelectedTimeBean;

public interface SplashSelectSeverActivityView {
    void onError(String msg);

    void onSeverListSuccess(SelectSeverBean bean);

    void onSelectedTimeListSuccess(SelectedTimeBean selectedBean);

    void onAddSplashWorkSuccess(MsgBean msgBean);

    void onReLoggedIn(String msg);

    Context _getContext();
}
