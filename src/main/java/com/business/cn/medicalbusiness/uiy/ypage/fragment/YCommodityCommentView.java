/*
 * Declares the callbacks a screen implements to receive results: one accessor that returns an
 * Android Context, and void methods that each take either a plain message string or a single
 * parsed bean. Nothing here runs by itself; the code holding an implementer decides which callback
 * to invoke and when.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceOptionBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YCommentListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateComBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ZanBean;

public interface YCommodityCommentView {
    /**
     * The only member that returns a value; it gives the caller the Context it needs.
     */
    Context _getContext();

    void onError(String error);

    void onNoAddressSuccess(String mMsg);

    void onReLoggedIn(String mMsg);

    void onShopAddCartSuccess(MsgBean mMsg);

    void onCommentListSuccess(YCommentListBean msg);

    void onZanSuccess(ZanBean msg);

    void onOrderSuccess(String mMsg);

    void onOrderCreateSuccess(YOrderCreateBean mMsg);

    void onOrderCreateComSuccess(YOrderCreateComBean mMsg);

    void onShopDetilsSuccess(ShopDetilsBean mMsg);

    void onShopSpListSuccess(SpceOptionBean mMsg);

    void onCollTrueSuccess(MsgBean mMsg);

    void onCollFalseSuccess(MsgBean mMsg);
}
