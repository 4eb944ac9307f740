package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

/**
 * Shows a web page, such as the invitation rules: the extras "web_url" and "web_title" give the
 * address and the title.
 */
public class YRuleWebViewActivity extends IBaseActivity {
    LinearLayout weblayout;
    WebView webview;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        setTitleBar(bundle.getString("web_title"));
        webview.loadUrl(bundle.getString("web_url"));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_webview;
    }
}
