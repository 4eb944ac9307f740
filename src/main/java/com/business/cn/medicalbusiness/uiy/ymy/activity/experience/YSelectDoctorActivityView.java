/*
 * Callbacks the presenter uses to reach the doctor-picking screen: a context, the parsed list, a
 * forced re-login, or an error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectDoctorBean;

public interface YSelectDoctorActivityView {
    Context _getContext();

    void onDoctorListSuccess(SelectDoctorBean bean);

    void onReLoggedIn(String return_msg);

    void onError(String return_msg);
}
