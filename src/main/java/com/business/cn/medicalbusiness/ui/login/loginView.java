/*
 * Callbacks through which the results of login-related requests reach a view implementation: one
 * success method per result type, mostly taking a parsed bean, onError and onReLoggedIn each
 * taking a message string, and _getContext supplying a Context for the caller.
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

public interface loginView {
    void onRegisterFirstSuccess(RegisterPwdBean registerPwdBean);
    /**
     * Receives a plain String rather than a bean, unlike most other success callbacks.
     */
    void	onAddressSuccess(String addressBean);
    void onLoginSuccess(LoginBean loginBean);
    void	onPhoneUserSuccess(PhoneCodeBean phoneCodeBean);
    /**
     * Takes the same LoginBean type as onLoginSuccess.
     */
    void onChangeSuccess(LoginBean resetBean);
    void onError(String msg);
    void     onMsgSuccess(CptChaBean cptChaBean);
    void     onPersonSuccess(PersonBean personBean);
    void     onBackSuccess(BackBean backBean);
    void 	onApplySuccess(ApplyBean applyBean);
    void     onIMtokenUserSuccess(IMToKenBean iMToKenBean);
    void     onIMtokenUserSuccess1(IMToKenBean iMToKenBean);
    void     onIMtokenComSuccess(IMToKenBean iMToKenBean);
    void onReLoggedIn(String msg);
    Context _getContext();


}
