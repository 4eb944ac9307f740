/*
 * Callbacks the upload presenter uses to get a context and report upload success, re-login or
 * error.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.UpBean;

//编辑说明
public interface SMyEdexplainView {
    Context _getContext();
    void onUploadImgSuccess(UpBean data, int type);
    void onReLoggedIn(String msg);
    void onError(String msg);
}
