/*
 * Shows the hospital review screen. The title is set to "评价医院", and the generated binding routes
 * clicks on the two header views to onClick.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

public class YCommentActivity extends IBaseActivity {
    RelativeLayout topLeftView;
    TextView topTitle;
    RelativeLayout topRightView;
    EditText edSummary;
    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_comment;
    }
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        topTitle.setText("评价医院");
    }
    /**
     * Receives clicks from both header views through YCommentActivity_ViewBinding's debounced
     * listeners.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                break;
            case R.id.top_right_view:
                break;
        }
    }
    /**
     * This screen makes no requests, so no presenter is created.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
