/*
 * Callbacks through which YMyExperiencePresenter reports a successful reply, a re-login request or
 * an error message back to the screen.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.MyExperienceBean;

public interface YMyExperienceActivityView {
    Context _getContext();
    void onGetMyExperiencesSuccess(MyExperienceBean myExpecienceBean);
    void onReLoggedIn(String message);
    void onError(String message);
}
