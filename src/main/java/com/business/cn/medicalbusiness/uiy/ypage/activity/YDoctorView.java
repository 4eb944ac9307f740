/*
 * Callbacks YDoctorPersenter uses: a context for its requests, results for the doctor list and
 * ZhiCheng requests, and error and re-login messages.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;

public interface YDoctorView {
    Context _getContext();
    void onDoctorListSuccess(DoctorListBean bean);
    void onZhiChengSuccess(ZhiChengBean bean);
    void onError(String msg);
    void onReLoggedIn(String msg);
}
