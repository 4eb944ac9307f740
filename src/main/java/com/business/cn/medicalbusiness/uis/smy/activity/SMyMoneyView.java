/*
 * Callback contract a screen implements so a presenter can hand it results: the account data bean,
 * the reply to a TiXian request, a TiXian list, an error text or a re-login message, and a Context
 * for starting requests.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeMoneyBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeTiXianListBean;

public interface SMyMoneyView {
    Context _getContext();

    void onSMeSuccess(SMeMoneyBean moneyBean);

    void onSMoneyTiXianSuccess(MsgBean msgBean);

    void onSMoneyTiXianListDataSuccess(SMeTiXianListBean msgBean);


    void onError(String msg);

    void onReLoggedIn(String msg);

}
