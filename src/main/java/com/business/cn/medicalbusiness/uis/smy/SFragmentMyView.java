/*
 * Callbacks the presenter uses to return profile results or errors to the personal-centre screen.
 */
package com.business.cn.medicalbusiness.uis.smy;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.smy.bean.MyBean;

/**
 * @Describe:个人中心
 */

public interface SFragmentMyView {
    Context _getContext();

    void onSMeSuccess(MyBean mybean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
