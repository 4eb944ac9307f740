/*
 * Callbacks that the medical-beauty details presenter invokes on its screen: one success method
 * per request, shared error, re-login and missing-address paths, and a Context accessor.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;

public interface YMedicalBeautyDetailsView {
    void onError(String msg);

    void onReLoggedIn(String msg);

    Context _getContext();

    /**
     * Called only when an order-create reply has code 6023, with the server msg.
     */
    void onNoAddressSuccess(String msg);

    //医美详情
    void onMedicalBeautyDetailsSuccess(MedicalBeautyBean bean);

    //首页收藏
    void onCollTrueSuccess(MsgBean bean);

    //首页收藏
    void onCollFalseSuccess(MsgBean bean);

    //预下单
    void onOrderCreateSuccess(YOrderCreateBean bean);

    //提醒
    void onTixingSuccess(TTXingBean bean);

    //加入购物车
    void onShopAddCartSuccess(MsgBean bean);
}
