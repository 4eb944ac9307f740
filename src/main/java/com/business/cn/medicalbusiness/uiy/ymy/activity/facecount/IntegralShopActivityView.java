/*
 * Callbacks the product-grid presenter uses to deliver the list, a re-login request or an error
 * message, and to get a Context.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralShopBean;

/**
 * <p>描述：积分商城页的视图层</p>
 */
public interface IntegralShopActivityView {

    Context _getContext();

    void onIntegralShopSuccess(IntegralShopBean integralShopBean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
