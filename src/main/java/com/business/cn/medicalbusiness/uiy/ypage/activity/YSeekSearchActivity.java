/*
 * Shows the y_activity_seek_search layout as an activity without a presenter, because
 * createPresenter returns null.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

public class YSeekSearchActivity extends IBaseActivity{
    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_seek_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
