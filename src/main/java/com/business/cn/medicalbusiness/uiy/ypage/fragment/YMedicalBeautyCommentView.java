/*
 * Declares the callbacks YMedicalBeautyCommentPresenter calls with parsed replies, plus a context
 * accessor used when the order request is built.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YCommentListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ZanBean;

/**
 * Implementations receive at most one callback per finished request, and only while attached.
 */
public interface YMedicalBeautyCommentView {

    void onMedicalBeautyDetailsSuccess(MedicalBeautyBean bean);

    void onCommentListSuccess(YCommentListBean bean);

    void onCollTrueSuccess(MsgBean bean);

    void onCollFalseSuccess(MsgBean bean);

    void onOrderCreateSuccess(YOrderCreateBean bean);

    /**
     * Receives the server message when order creation returns "6023".
     */
    void onNoAddressSuccess(String msg);

    void onShopAddCartSuccess(MsgBean bean);

    void onZanSuccess(ZanBean bean);

    /**
     * Shared by every request for replies with code "6003" or "6002".
     */
    void onReLoggedIn(String msg);

    void onError(String msg);

    /**
     * Read by the presenter before the order request is sent.
     */
    Context _getContext();
}
