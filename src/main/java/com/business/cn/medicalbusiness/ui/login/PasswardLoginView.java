/*
 * Callbacks a login screen implements to receive results. There is one success method per kind of
 * reply, each taking the parsed bean, plus onReLoggedIn and onError for failure messages and
 * _getContext for building requests.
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

public interface PasswardLoginView {

    Context _getContext();
    void onMsgSuccess(CptChaBean ccb);
    void onLoginSuccess(LoginBean loginBean);
    void onPhoneUserSuccess(PhoneCodeBean phoneCodeBean);
    void onRegisterFirstSuccess(RegisterPwdBean registerPwdBean);
    void onPersonSuccess(PersonBean personBean);
    void onChangeSuccess(LoginBean loginBean);
    void onApplySuccess(ApplyBean loginBean);
    void onAddressSuccess(String addr);
    void onIMtokenUserSuccess(IMToKenBean iMToKenBean);
    void onBackSuccess(BackBean bean);
    void onIMtokenUserSuccess1(IMToKenBean iMToKenBean);
    void onIMtokenComSuccess(IMToKenBean iMToKenBean);
    /**
     * Mirrors ForgetPwdView's re-login callback, which ForgetPwdResetActivity answers by showing
     * the message and handing off to LoginHelper.
     */
    void onReLoggedIn(String msg);
    void onError(String msg);
}
