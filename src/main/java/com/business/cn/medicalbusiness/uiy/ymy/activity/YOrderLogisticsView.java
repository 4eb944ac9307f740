/*
 * Callbacks the logistics presenter reports to: a context getter, one success method per request,
 * a re-login path and an error-message path.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.TuiJianListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderLogisticsBean;

public interface YOrderLogisticsView {
    Context _getContext();
    void onLogisticsSuccess(YOrderLogisticsBean yOrderLogisticsBean);
    void onTuiListSuccess(TuiJianListBean tuiListBean);
    void onReLoggedIn(String error);
    void onError(String error);
}
