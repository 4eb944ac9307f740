/*
 * Callbacks SSetPresenter uses to hand switch and IM token results, errors and a context back to
 * the settings screen.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;

public interface SSetView {
    void onChangeSuccess(LoginBean bean);

    Context _getContext();

    void onReLoggedIn(String msg);

    void onError(String msg);

    void onIMtokenUserSuccess(IMToKenBean bean);
}
