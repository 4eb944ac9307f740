/*
 * Callbacks that the experience presenter uses on YAddExperienceActivity: a Context, the project
 * and doctor lists with their selection flags, the update result, a forced re-login, and an error
 * message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.PublishExperienceBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectDoctorBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectProjectBean;

public interface YAddExperienceActivityView {
    Context _getContext();
    /**
     * The list in data includes unselected entries; the receiver filters on each entry's selected
     * flag.
     */
    void onProjectListSuccess(SelectProjectBean data);
    void onDoctorListSuccess(SelectDoctorBean data);
    void onUpdateExperienceSuccess(PublishExperienceBean data);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
