/*
 * Callbacks the home page presenter needs from its screen: a context for building request
 * callbacks, one result method per request, plus shared onError and onReLoggedIn paths.
 */
package com.business.cn.medicalbusiness.uiy.ypage;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.JsonBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;

public interface YFragmentPageView {

    /**
     * Read while the city list request is being built, so it must return a usable context before
     * any attachment check.
     */
    Context _getContext();

    void onError(String errorMsg);

    void onReLoggedIn(String msg);

    void onPageIndexSuccess(YPageBean yPageBean);

    /**
     * The presenter's city list callback does not call this method.
     */
    void onAddressSuccess(JsonBean jsonBean);

    void onCollTrueSuccess(MsgBean msgBean);

    void onCollFalseSuccess(MsgBean msgBean);

    void onCopuponSuccess(MsgBean msgBean);

    /**
     * position is the value passed to onUpdateCaseLoveStatus, unchanged.
     */
    void onUpdateLoveStatusSuccess(MsgBean msgBean, int position);
}
