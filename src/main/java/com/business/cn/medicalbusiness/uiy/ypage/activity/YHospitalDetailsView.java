/*
 * Callbacks that YHospitalDetailsPresenter invokes on the hospital detail screen: one success
 * method per request, plus shared onError and onReLoggedIn for failed return codes.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.HospitalDetailsBean;

public interface YHospitalDetailsView {
    Context _getContext();

    void onError(String msg);

    void onReLoggedIn(String msg);

    //关注/收藏
    void onCollTrueSuccess(MsgBean msg);

    void onCollFalseSuccess(MsgBean msg);

    //获取医院详情
    void onHospitalDetailsSuccess(HospitalDetailsBean msg);

    //医院访问
    void onHospitalVisitSuccess(MsgBean msg);

    /*关注/取消关注医生*/
    void onDoctorIsAttentionSuccess(MsgBean msg);
}
