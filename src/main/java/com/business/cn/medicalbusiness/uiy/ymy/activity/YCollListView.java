/*
 * Callbacks that YCollListPresenter invokes with favorites results: list and delete successes, a
 * server or network error message, and a prompt to log in again.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CollListBean;

public interface YCollListView {
    Context _getContext();

    void onReLoggedIn(String msg);

    void onError(String msg);
    void onCollListSuccess(CollListBean body);
    void onCollListDeleteSuccess(MsgBean body);

}
