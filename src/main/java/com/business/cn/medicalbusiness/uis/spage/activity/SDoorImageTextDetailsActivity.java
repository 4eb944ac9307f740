/*
 * Content-details screen titled 内容详情 that uses layout s_activity_text_details; clicks that its
 * binding routes to onClick are handled there.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.os.Bundle;
import android.view.View;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.RxToast;

public class SDoorImageTextDetailsActivity extends IBaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_text_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("内容详情");
    }

    public void onClick(View view) {
        // Only tv_btn_sb reacts, with a success toast reading 发送 (send); layout_b, which the
        // binding also routes here, matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_btn_sb:
                RxToast.success("发送");
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
