/*
 * Callbacks the case-detail presenter invokes on its screen: one success callback per request,
 * plus onReLoggedIn for return codes 6002 and 6003 and onError for other codes, both given the
 * server's message.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YDoctorDetailsCaseBean;

public interface YDoctorDetailsCaseView {
    Context _getContext();

    /**
     * 案例详情
     */
    void onCaseDetailsSuccess(YDoctorDetailsCaseBean bean);

    /**
     * 案例点赞
     */
    void onUpdateLoveStatusSuccess(MsgBean bean);


    void onReLoggedIn(String msg);

    void onError(String msg);

    /**
     * 删除案例
     */
    void onDeleteExperienceSuccess(DeleteExperienceBean bean);
}
