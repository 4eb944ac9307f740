/*
 * Callbacks through which SHDoctorDetailsPresenter delivers request results; onReLoggedIn receives
 * return codes 6002 and 6003, and onError receives every other non-200 code.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.FollowBean;

public interface SHDoctorDetailsView {
    Context _getContext();
    void onDoctorDetailsSuccess(DoctorDetailsBean bean);
    void onDoctorIsAttentionSuccess(FollowBean bean);
    void onError(String msg);
    void onReLoggedIn(String msg);
}
