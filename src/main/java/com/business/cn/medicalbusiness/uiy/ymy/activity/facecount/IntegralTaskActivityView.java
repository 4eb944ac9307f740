/*
 * Callbacks that IntegralTaskPresenter makes on its attached view: success with the parsed bean, a
 * re-login message, or an error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralTaskBean;

public interface IntegralTaskActivityView {

    Context _getContext();

    void onIntegralTaskSuccess(IntegralTaskBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
