/*
 * Callbacks the presenter uses to reach the activity: a Context, the loaded case, a re-login
 * prompt, or an error message.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.spage.bean.SCaseDetailBean;

public interface SExperienceDetailActivityView {
    Context _getContext();

    void onCaseDetailsSuccess(SCaseDetailBean details);

    void onReLoggedIn(String reason);

    void onError(String reason);
}
