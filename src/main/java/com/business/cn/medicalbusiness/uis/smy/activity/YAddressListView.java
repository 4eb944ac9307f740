/*
 * Callbacks that YAddressListPresenter calls: one success method per request, onReLoggedIn for
 * return codes 6003 or 6002, and onError for other failures.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;

public interface YAddressListView {


    void onAddListSuccess(YAddressListBean bean);


    void onAddAddressSuccess(MsgBean bean);

    void onAddDeleteSuccess(MsgBean bean);

    void onAddDefaultSuccess(MsgBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);

    Context _getContext();
}
