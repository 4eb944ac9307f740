/*
 * Callbacks that SFragmentChatPresenter uses to return profile results to the chat list.
 */
package com.business.cn.medicalbusiness.uis.chat;

import android.content.Context;

public interface SFragmentChatView {
    Context _getContext();
    void onUserSuccess(CharImBean userData);
    void onReLoggedIn(String msg);
    void onError(String msg);
}
