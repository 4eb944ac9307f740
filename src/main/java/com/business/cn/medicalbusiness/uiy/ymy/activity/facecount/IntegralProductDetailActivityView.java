/*
 * Callbacks the product detail presenter uses to hand parsed responses back to the screen: detail
 * loaded, order result for codes 200 and 6023, codes 6002/6003 for re-login, and other errors with
 * the server message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.CreatIntegralOrderBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralProductDetailBean;

/**
 * 颜值商品详情
 */

public interface IntegralProductDetailActivityView {
    Context _getContext();

    /**
     * 获取颜值商品详情数据成功
     */
    void onIntegralProductDetailSuccess(IntegralProductDetailBean model);

    /**
     * 创建订单成功
     */
    void onIntegralOrderCreatSuccess(CreatIntegralOrderBean model);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
