/*
 * Callbacks YPageTypePresenter uses to report the category list, a forced re-login or an error.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.PageTypeBean;

public interface YPageTypeView  {
   Context _getContext();
    void onPageTypeSuccess(PageTypeBean data);
    void onReLoggedIn(String msg);
    void onError(String err);
}
