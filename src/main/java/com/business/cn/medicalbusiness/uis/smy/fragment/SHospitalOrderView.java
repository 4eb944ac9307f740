/*
 * Callbacks SHospitalOrderPresenter invokes with order-list results, re-login requests or error
 * messages, plus a context getter.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.smy.bean.SOrderListBean;

public interface SHospitalOrderView {
    Context _getContext();

    void onOrderListSuccess(SOrderListBean orderListBean);

    void onError(String error);

    void onReLoggedIn(String error);
}
