/*
 * Loads one web page into a WebView under a title bar. The title and URL come from two overridable
 * methods, so a subclass such as IUserPrivacyActivity only swaps those.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

/**
 * Shows the 用户协议 page (Api.API_HT_USER_AGREEMENT) in the bound WebView.
 */
public class IUserAgreementActivity extends IBaseActivity {
    LinearLayout weblayout;
    WebView webview;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Goes through the hooks rather than constants, so IUserPrivacyActivity's overrides decide
        // what is shown.
        setTitleBar(pageTitle());
        webview.loadUrl(pageUrl());
    }

    protected String pageTitle() {
        return "用户协议";
    }

    /**
     * Returns a constant from Api, which loadUrl takes as it is.
     */
    protected String pageUrl() {
        return Api.API_HT_USER_AGREEMENT;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the page is loaded straight into the WebView.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_webview;
    }
}
