/*
 * Callbacks through which ForgetPwdPresenter reports each request's outcome to a screen, plus the
 * context it needs to build requests.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.ui.login.bean.VerifyBean;

public interface ForgetPwdView {
    Context _getContext();
    void onMsgSuccess(CptChaBean ccb);
    void onOtpSuccess(VerifyBean verifyBean);
    void onResetSuccess(PersonBean personBean);
    void onReLoggedIn(String msg);
    void onError(String msg);
}
