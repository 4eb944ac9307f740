/*
 * Callbacks the presenter uses to reach the detail screen: a context getter, one success callback
 * per request (details, like toggle, privacy toggle, delete), a forced re-login notice and a
 * general error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YDoctorDetailsCaseBean;

public interface YExperienceDetailActivityView {
    Context _getContext();

    void onCaseDetailsSuccess(YDoctorDetailsCaseBean bean);

    void onUpdateLoveStatusSuccess(MsgBean bean);

    void onUpdatePrivateStatusSuccess(MsgBean bean);

    void onDeleteExperienceSuccess(DeleteExperienceBean bean);

    void onReLoggedIn(String message);

    void onError(String message);
}
