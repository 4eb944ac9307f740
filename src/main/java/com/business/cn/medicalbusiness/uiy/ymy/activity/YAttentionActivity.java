/*
 * Shows the attention layout and implements the follow-list view callbacks with empty bodies, so
 * follow-list results, re-login notices and errors have no visible effect here. createPresenter
 * returns null rather than a presenter.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YFollwListBean;

public class YAttentionActivity extends IBaseActivity<YFollwListActivityView, YFollwListActivityPresenter> implements YFollwListActivityView {

    @Override
    protected YFollwListActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_attention;
    }

    /**
     * Platform callback for pointer capture changes; the body is empty, so nothing happens.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onCancelFollwListSuccess(YFollwListBean bean) {

    }

    @Override
    public void onFollwListSuccess(YFollwListBean bean) {

    }

    @Override
    public void onReLoggedIn(String msg) {

    }

    @Override
    public void onError(String error) {

    }
}
