/*
 * Callbacks that BindingPhonePresenter calls on the main screen. Success methods receive a reply
 * whose return_code was "200", onReLoggedIn receives msg for codes 6002 and 6003, onError receives
 * it for any other code, and _getContext supplies the context for request callbacks.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.BdPhoneBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;

public interface BindingPhoneView {

    void onPhoneComSuccess(MsgBean msgBean);

    Context _getContext();

    void onReLoggedIn(String msg);

    void onError(String msg);

    void onVerifySuccess(PhoneCodeBean phoneCodeBean);

    void onIMtokenUserSuccess(IMToKenBean imToKenBean);

    void onPhoneUserSuccess(BdPhoneBean bdPhoneBean);

    void onMsgSuccess(CptChaBean cptChaBean);
}
