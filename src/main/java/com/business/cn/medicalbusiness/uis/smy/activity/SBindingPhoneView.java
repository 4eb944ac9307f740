/*
 * Callbacks through which SBindingPhonePresenter reports captcha, binding and error results to its
 * screen.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;

public interface SBindingPhoneView {
    android.content.Context _getContext() ;
    void onModifyDataSuccess(MsgBean bean);
    void onCodeDataSuccess(MsgBean bean);
    void onError(String message);

}
