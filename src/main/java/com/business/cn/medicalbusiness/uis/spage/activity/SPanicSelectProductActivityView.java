/*
 * Callbacks the presenter uses to reach the screen: a context source, list and submit results, and
 * session-expiry or error messages.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.bean.PanicSelectProductListBean;

public interface SPanicSelectProductActivityView {
    Context _getContext();

    void onProductListSuccess(PanicSelectProductListBean panicSelectProductListBean);

    void onAddPanicProductSuccess(MsgBean msgBean);

    void onReLoggedIn(String error);

    void onError(String error);
}
