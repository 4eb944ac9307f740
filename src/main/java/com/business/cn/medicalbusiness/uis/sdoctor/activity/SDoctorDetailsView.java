/*
 * Callbacks the doctor-detail presenter uses to report results, plus the context it needs to build
 * requests.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorDetailsBean;

public interface SDoctorDetailsView {

    /**
     * Called for return code 6003 or 6002. onError receives every other non-200 code.
     */
    void onReLoggedIn(String msg);

    void onError(String msg);

    /**
     * 获取医生详情
     */
    void onDoctorDetailsSuccess(DoctorDetailsBean bean);

    /**
     * 医生删除
     */
    void onDoctorDeleteSuccess(MsgBean bean);

    Context _getContext();

}
