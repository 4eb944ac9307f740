/*
 * Callbacks YDoctorListPresenter uses to fetch a context and report a loaded list, an error or a
 * re-login prompt.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;

public interface YDoctorListView {
    Context _getContext();
    void onDoctorLstSuccess(DoctorListBean bean);
    void onError(String msg);
    void onReLoggedIn(String msg);
}
