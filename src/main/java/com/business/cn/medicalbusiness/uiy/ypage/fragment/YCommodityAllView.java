/*
 * Callbacks that YCommodityAllPresenter invokes: one success method per request, shared routes
 * through onReLoggedIn, onNoAddressSuccess, onOrderSuccess and onError, and a context accessor.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.PinTuanListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceOptionBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateComBean;

public interface YCommodityAllView {

    void onShopDetilsSuccess(ShopDetilsBean bean);

    void onShopAddCartSuccess(MsgBean bean);

    void onOrderCreateSuccess(YOrderCreateBean bean);

    void onOrderCreateComSuccess(YOrderCreateComBean bean);

    void onCollTrueSuccess(MsgBean bean);

    void onCollFalseSuccess(MsgBean bean);

    void onShopFightListSuccess(PinTuanListBean bean);

    void onShopSpListSuccess(SpceOptionBean bean);

    void onTixingSuccess(TTXingBean bean);

    /**
     * Receives the server's msg when any request returns code 6003 or 6002.
     */
    void onReLoggedIn(String msg);

    /**
     * Called only by the two order methods, for code 6023.
     */
    void onNoAddressSuccess(String msg);

    /**
     * Receives only the order id from a 6999 reply to either order method.
     */
    void onOrderSuccess(String orderid);

    /**
     * Receives either the server's msg for an unmatched code or a fixed text when a request fails.
     */
    void onError(String msg);

    /**
     * Read by onTTXingData while it sets up the request.
     */
    Context _getContext();
}
