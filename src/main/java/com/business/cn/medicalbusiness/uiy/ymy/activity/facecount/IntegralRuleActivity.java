/*
 * Shows a static rules page by loading a bundled HTML asset into a WebView with JavaScript
 * enabled. The page title is set after binding, and a tap on the left header container closes the
 * screen. The screen uses no presenter.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

public class IntegralRuleActivity extends IBaseActivity {

    TextView topTvStatusBar;
    ImageView topLeftImage;
    TextView topLeftText;
    RelativeLayout topLeftView;
    TextView topTitle;
    ImageView topRightRImage;
    RelativeLayout topRightRView;
    ImageView topRightImage;
    TextView topRightText;
    RelativeLayout topRightView;
    RelativeLayout topToobarView;
    LinearLayout toolbarMain;
    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind call, so it must come before topTitle or
        // webView are touched.
        ButterKnife.bind(this);

        topTitle.setText("美分规则");

        initView();
    }

    private void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/score_rule.html");
    }

    /**
     * The binding calls this for both the left and the right header containers. Only the left
     * one's id is handled, and it closes the screen; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }
}
