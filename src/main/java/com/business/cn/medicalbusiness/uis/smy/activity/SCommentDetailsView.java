/*
 * Callbacks that SCommentDetailsPresenter uses to return details, reply success, expired sessions,
 * other errors and a Context to the screen.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SCommentDetailsBean;

public interface SCommentDetailsView {
    void onCommentSuccess(MsgBean bean);
    void onCommentDetailsSuccess(SCommentDetailsBean bean);
    void onReLoggedIn(String msg);
    void onError(String msg);
    Context _getContext();
}
