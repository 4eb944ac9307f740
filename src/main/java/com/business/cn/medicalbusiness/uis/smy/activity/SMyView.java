/*
 * Callback contract SMyPresenter drives: it supplies the Context for each request and receives the
 * onApplyData reply, the profile-submit reply, the upload reply, an error text or a re-login
 * message.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;

public interface SMyView {
    Context _getContext();

    void onApplySuccess(ApplyBean appBarBean);

    void onPersonSuccess(PersonBean personBean);

    void onUploadImgSuccess(UpBean upBean);

    void onError(String msg);

    void onReLoggedIn(String msg);
}
