/*
 * Callbacks that YSeekPresenter uses to reach its screen: a context for building requests, error
 * and re-login messages, and one success method per reply type, each given the parsed reply body.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.CityBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DepartmentBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YSeekListBean;

public interface YSeekView {
    Context _getContext();
    void onError(String msg);
    void onReLoggedIn(String msg);
    void onAddressSuccess(CityBean data);
    void onTypeSuccess(TypeBean data);
    void onDepartmentSuccess(DepartmentBean data);
    void onSearchSuccess(YSeekListBean data);
    void onMerchLstSuccess(YSeekListBean data);
}
