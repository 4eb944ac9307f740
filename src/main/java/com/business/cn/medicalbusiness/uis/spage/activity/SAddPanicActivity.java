/*
 * Activity shell that gives IBaseActivity a content layout id of 0 and a null presenter, adding
 * nothing else.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

public class SAddPanicActivity extends IBaseActivity {

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
