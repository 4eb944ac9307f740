/*
 * Callbacks the recommendation presenter uses to reach its screen: a Context for the request
 * callback, one success method per bean type, an error message and a re-login prompt.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.RecommendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.RecommendToListBean;

public interface YRecommendView {
    Context _getContext();
    void onRecommendListSuccess(RecommendListBean bean);
    void onRecommendListSuccess(RecommendToListBean bean);
    void onError(String msg);
    void onReLoggedIn(String message);
}
