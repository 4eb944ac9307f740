/*
 * Callbacks that the presenter of the face-value coin screen delivers: fetched coin data, the
 * sign-in result, a forced re-login message, or an error.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.MyFaceCountBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UserSignInBean;

public interface YMyFaceCountActivityView {
    Context _getContext();
    void onMyFaceCountSuccess(MyFaceCountBean bean);

    void onUserSignInSuccess(UserSignInBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
