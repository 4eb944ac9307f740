/*
 * Callbacks through which the presenter reaches the screen: a context, a successful reply, a
 * demand to log in again, or an error message.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.yexcellent.bean.ShopListBean;

public interface YFragmentExcellentView {
    Context _getContext();
    //优选
    void onShopIndexSuccess(ShopListBean bean);
    void onReLoggedIn(String msg);

    void onError(String message);
}
