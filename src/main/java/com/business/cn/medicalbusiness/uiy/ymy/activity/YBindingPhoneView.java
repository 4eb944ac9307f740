/*
 * Callbacks YBindingPhonePresenter uses to deliver results to the binding screen: two success
 * paths carrying the server's MsgBean, and one error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;

public interface YBindingPhoneView {
    /**
     * 获取上下文
     */
    Context _getContext();
    /**
     * 绑定成功
     */
    void onModifyDataSuccess(MsgBean gbean);
    /**
     * 获取验证码成功
     */
    void onCodeDataSuccess(MsgBean gbean);
    /**
     * 加载错误
     *
     */
    void onError(String msg);
}
