/*
 * Callbacks the presenter uses to return list data, errors and re-login requests, plus the Context
 * its HTTP callback needs.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.NineBuyBean;

public interface YNineBuyView {
    void onNineBuyListSuccess(NineBuyBean nineBuyBean);

    /***
     * 错误提示
     */
    void onError(String msg);

    /***
     * 重新登录
     */
    void onReLoggedIn(String reStr);

    Context _getContext();

}
