/*
 * Callbacks that YCartPresenter reports to: one success method per request, onReLoggedIn for
 * return codes "6003" and "6002", and onError for other codes and network failures. _getContext
 * supplies the context that the presenter passes to its request callbacks.
 */
package com.business.cn.medicalbusiness.uiy.cart;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;
import com.business.cn.medicalbusiness.uiy.cart.bean.CartListBean;
import com.business.cn.medicalbusiness.uiy.cart.bean.CartOrderBean;

public interface YCartView {
    /** 首页购物车列表 */
    void onCartListSuccess(CartListBean body);
    /** 首页购物车修改列表 */
    void onCartUpdataSuccess(MsgBean body);
    /** 首页购物车下单 */
    void onCartConfirmSuccess(CartOrderBean body);
    /** 购物车地址列表 */
    void onAddListSuccess(YAddressListBean body);
    /** 二次登录 */
    void onReLoggedIn(String message);
    /** 错误信息 */
    void onError(String message);
    Context _getContext();
}
