/*
 * Callbacks through which the presenter returns profile data, an error message or a re-login
 * prompt to its fragment.
 */
package com.business.cn.medicalbusiness.uiy.ymy;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.YMeBean;

public interface YFragmentMyView {
    Context _getContext();

    void onMeSuccess(YMeBean bean);
    void onError(String msg);

    void onReLoggedIn(String msg);
}
