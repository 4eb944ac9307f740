/*
 * Callbacks the password presenter drives: a success carrying the server's MsgBean, or a failure
 * message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;

public interface YMdPswView {

    Context _getContext();

    void onError(String msg);

    void onSetPswDataSuccess(MsgBean bean);
}
