/*
 * Callbacks that YCommissionPresenter invokes with list results, detail results, a re-login
 * message or an error message, plus the context it needs to build requests.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.sdoctor.bean.CommissionDetailsBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCommissionListBean;

public interface YCommissionView {

    void onCommissionListSuccess(YCommissionListBean data);//佣金列表

    void onCommissionDetailsSuccess(CommissionDetailsBean data);//佣金详情

    void onReLoggedIn(String msg);//重新登录

    void onError(String msg);//错误信息

    Context _getContext();

}
