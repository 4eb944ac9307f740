/*
 * Declares the callbacks an implementer receives for login-related results. Most success methods
 * take one result bean, onAddressSuccess takes a plain String, and onError and onReLoggedIn take a
 * message string. _getContext supplies an Android Context to whoever invokes these callbacks.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.BackBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.ui.login.bean.RegisterPwdBean;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;

public interface VerifyLoginView {
    void onRegisterFirstSuccess(RegisterPwdBean msg);

    void onChangeSuccess(LoginBean msg);

    void onMsgSuccess(CptChaBean msg);

    void onIMtokenUserSuccess(IMToKenBean msg);

    void onIMtokenComSuccess(IMToKenBean msg);

    /**
     * This is a separate entry from onIMtokenUserSuccess with the same parameter type, so
     * implementers must handle both.
     */
    void onIMtokenUserSuccess1(IMToKenBean msg);

    void onLoginSuccess(LoginBean msg);
    void onPersonSuccess(PersonBean msg);

    void onPhoneUserSuccess(PhoneCodeBean msg);
    void onApplySuccess(ApplyBean msg);

    void onAddressSuccess(String msg);
    void onBackSuccess(BackBean msg);

    void onError(String msg);

    void onReLoggedIn(String msg);

    Context _getContext();
}
