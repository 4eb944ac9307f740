/*
 * Callbacks YExperienceDraftsPresenter uses to report draft-list, delete, login-required and error
 * outcomes to the screen, plus the context it may need.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.ExperienceDraftsBean;

public interface YExperienceDraftsActivityView {
    Context _getContext();

    void onDraftsListSuccess(ExperienceDraftsBean experienceDraftsBean);

    void onDeleteExperienceSuccess(DeleteExperienceBean moudle);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
