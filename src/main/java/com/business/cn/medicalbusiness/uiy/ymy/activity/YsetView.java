/*
 * Callbacks that YsetPresenter uses to obtain a Context and to deliver the switch result, the IM
 * token, a demand to log in again, or an error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;

public interface YsetView {

    Context _getContext();
    void onUserChangeSuccess(LoginBean data);

    void  onIMtokenComSuccess(IMToKenBean data);
    void onReLoggedIn(String msg);

    void onError(String msg);
}
