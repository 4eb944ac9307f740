/*
 * Callbacks the screen implements so its presenter can hand back the product page, a
 * session-expiry message or an error.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.spage.bean.PanicProductBean;

public interface SPanicActivityView {
    Context _getContext();
    void onPanicDataSuccess(PanicProductBean panicProductBean);
    void onReLoggedIn(String msg);
    void onError(String msg);
}
