/*
 * Declares the callbacks YSearchPresenter invokes: one success method per search result type, plus
 * shared error and re-login paths and a context getter.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCaseListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCommodityListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchDoctorListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchHospitalListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchServiceListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SouListBean;

public interface YSearchView {
    void onError(String errorMsg);
    /**
     * Read by onvSouData when it starts a request, to build its CacheCallBack.
     */
    Context _getContext();
    /**
     * Receives the server message when a search returns code 6002 or 6003.
     */
    void onReLoggedIn(String errorMsg);
    void onSouSuccess(SouListBean body);
    void onSearchCommodityListSuccess(SearchCommodityListBean response);
    void onSearchServiceListSuccess(SearchServiceListBean response);
    void onSearchHospitalListSuccess(SearchHospitalListBean response);
    void onSearchDoctorListSuccess(SearchDoctorListbean response);
    void onSearchCaseListSuccess(SearchCaseListbean response);
}
