/*
 * Callbacks that YOrderActivityPresenter calls on the view with order-list results, server
 * messages and re-login prompts.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;

public interface YOrderActivityView {

    Context _getContext();

    void onOrderListSuccess(YOrderListBean yMyOrderAllListBean);

    void onError(String msg);

    void onReLoggedIn(String msg);

    /**
     * Overloads the method above; Java picks the overload by the argument's compile-time bean
     * type.
     */
    void onOrderListSuccess(YMyOrderAllListBean yMyOrderAllListBean);

    void onOrderListSuccess1(YMyOrderAllListBean yMyOrderAllListBean);

}
