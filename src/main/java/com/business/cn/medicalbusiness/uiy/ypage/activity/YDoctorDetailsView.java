/*
 * Callbacks the doctor-detail presenter invokes: follow and detail successes, onReLoggedIn for
 * codes 6002 and 6003, and onError for the rest.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.FollowBean;

public interface YDoctorDetailsView {
    Context _getContext();

    /**
     * 医生关注
     */
    void onDoctorIsAttentionSuccess(FollowBean bean);

    /**
     * Y获取医生详情
     */
    void onDoctorDetailsSuccess(DoctorDetailsBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
