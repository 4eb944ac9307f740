/*
 * Callbacks the order-detail presenter reports to: one success method per request, onReLoggedIn
 * for return codes 6003 and 6002, onError for every other failure, and _getContext for the context
 * each request's callback is built with.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SOrderDetailsBean;

public interface SHospitalOrderDetailsView {

    Context _getContext();

    void onReLoggedIn(String msg);

    void onError(String msg);

    /**
     * 商戶的医美订单详情
     * @param body
     */
    void onOrderDetailsSuccess(SOrderDetailsBean body);

    /**
     * 商戶的医美订单详情的设置尾款
     * @param body
     */
    void onOrderSetRestSuccess(MsgBean body);
    /**
     * 商戶的医美订单详情的核销
     * @param body
     */
    void onOrderSetVerifySuccess(MsgBean body);
    /**
     * 上传图片
     *
     * @param body
     */
    void onUploadImgSuccess(UpBean body);
}
