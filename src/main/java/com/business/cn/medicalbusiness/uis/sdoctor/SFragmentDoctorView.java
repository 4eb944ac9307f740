/*
 * Callbacks the doctor presenter calls on the screen: list success, delete success, a re-login
 * prompt and an error message, plus a context the presenter reads when it builds the delete
 * request.
 */
package com.business.cn.medicalbusiness.uis.sdoctor;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;

public interface SFragmentDoctorView {
    Context _getContext();

    //数据请求成功
    void onDoctorListSuccess(DoctorListBean result);

    //数据删除成功
    void onDoctorDeleteSuccess(MsgBean msgBean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
