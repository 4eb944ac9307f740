/*
 * Callbacks the presenter uses on the evaluation screen: a request context plus success, re-login
 * and error outcomes.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;

public interface YWriteEvaluateView {
    Context _getContext();
    void onOrderEvaluateSuccess(MsgBean bean);
    void onReLoggedIn(String msg);

    void onError(String msg);
}
