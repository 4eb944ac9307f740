/*
 * Callbacks the presenter uses to reach the project-selection screen: context access plus success,
 * re-login and error results.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectProjectBean;

public interface YSelectProjectActivityView {
    public Context _getContext();

    void onProjectListSuccess(SelectProjectBean data);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
