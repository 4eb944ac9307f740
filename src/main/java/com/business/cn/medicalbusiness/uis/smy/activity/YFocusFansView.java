/*
 * Callbacks that YFocusFansPresenter uses to hand back list and attention results, re-login
 * requests and error messages, plus the context its requests need.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SFansListBean;

public interface YFocusFansView {
    void onFansListSuccess(SFansListBean b);

    void onAttentionSuccess(MsgBean b);

    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();
}
