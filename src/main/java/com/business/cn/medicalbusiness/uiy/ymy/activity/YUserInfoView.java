/*
 * Callbacks that YUserInfoPresenter uses to report each request's outcome to a screen, plus
 * _getContext, which the avatar upload needs to build its callback.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UserInfoBean;

public interface YUserInfoView {

    Context _getContext();

    void onMeSuccess(UserInfoBean info);

    void onMeNickNameSuccess(MsgBean msgBean);

    void onMeYearSuccess(MsgBean msgBean);

    void onMeGenderSuccess(MsgBean msgBean);

    void onMeAvatarSuccess(MsgBean msgBean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
