/*
 * Shows reply details: the screen is inflated from its layout, the keyboard helper is attached to
 * the activity and the title bar is set; nothing is loaded, and createPresenter returns null.
 */
package com.business.cn.medicalbusiness.uis.sanswers.activity;

import android.os.Bundle;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.SoftHideKeyBoardUtil;

public class SReplyDetailsActivity extends IBaseActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_reply_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        setTitleBar("回复详情");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
