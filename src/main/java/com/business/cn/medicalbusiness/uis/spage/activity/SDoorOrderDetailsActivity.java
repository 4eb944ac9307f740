/*
 * Shows a door-order detail screen by supplying its layout and setting the title bar text;
 * createPresenter returns null, so the screen works without a presenter.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.os.Bundle;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

public class SDoorOrderDetailsActivity extends IBaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("订单详情");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_door_order_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
