/*
 * Lets the chat-contact presenter reach its screen for a Context, success results, error messages
 * and re-login notices.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.uis.smy.bean.AddChatBean;

public interface SAddChatView {
    Context _getContext();

    void onAddChatDataSuccess(AddChatBean data);

    void onIMtokenComSuccess(IMToKenBean data);

    void onError(String message);

    void onRError(String message);

    void onReLoggedIn(String message);
}
