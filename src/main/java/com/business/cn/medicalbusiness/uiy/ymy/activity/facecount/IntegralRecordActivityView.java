/*
 * Callbacks through which the record screen receives a page of credit records, a re-login message,
 * or an error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralRecordBean;

/**
 * 颜值奖励记录
 */

public interface IntegralRecordActivityView {

    Context _getContext();

    /**
     * 获取颜值记录成功
     */
    void onIntegralRecordSuccess(IntegralRecordBean model);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
