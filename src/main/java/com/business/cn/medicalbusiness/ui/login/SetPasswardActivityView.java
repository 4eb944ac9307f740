/*
 * Callbacks the password-reset screen implements: one success method for each request (code sent,
 * code checked, password set), a re-login path, a general error path, and _getContext to supply a
 * Context.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;

public interface SetPasswardActivityView {
    Context _getContext();

    void onMsgSuccess(CptChaBean bean);

    void onPhoneUserSuccess(PhoneCodeBean bean);

    void onSetPasswardSuccess(MsgBean bean);

    void onReLoggedIn(String message);

    void onError(String message);
}
