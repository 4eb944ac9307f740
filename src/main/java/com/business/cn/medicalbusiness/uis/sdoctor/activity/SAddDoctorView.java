/*
 * Callbacks the add-doctor presenter uses to return results, login prompts and errors to its
 * screen, plus the Context it needs to start requests.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;

public interface SAddDoctorView {
    Context _getContext();

    void onApplySuccess(ZhiChengBean result);

    void onDoctorAddSuccess(MsgBean result);

    void onUploadImgSuccess(UpBean result);

    void onUploadImgOnSuccess(UpBean result);

    /**
     * Receives the server msg when return_code is "6003" or "6002".
     */
    void onReLoggedIn(String msg);
    
    void onError(String msg);

    void onDoctorSuccess(DoctorBean result);
}
