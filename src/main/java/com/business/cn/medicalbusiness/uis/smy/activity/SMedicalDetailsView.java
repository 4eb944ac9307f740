/*
 * Declares the callbacks the details presenter uses to give the screen a detail bean, a
 * comment-list bean, a server error message or a request to log in again, plus a context accessor.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalCommentListBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalDetailBean;

public interface SMedicalDetailsView {
    /**
     * 获取医美的详情成功
     */
    void onMedicalBeautyDetailsSuccess(SMedicalDetailBean bean);


    /**
     * 返回错误提示信息
     */
    void onError(String msg);

    /**
     * 过期或者其它账号异地登录
     */
    void onReLoggedIn(String msg);

    /**
     * 获取商户端医美的评论列表
     */
    void onMedicalCommentListSuccess(SMedicalCommentListBean bean);

    Context _getContext();
}
