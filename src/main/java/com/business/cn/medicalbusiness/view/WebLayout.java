/*
 * Supplies AgentWeb with a custom page container: a SmartRefreshLayout from app_web, with
 * pull-to-refresh and load-more switched off, and the WebView found inside it. Both are built once
 * in the constructor and returned unchanged by the getters.
 */
package com.business.cn.medicalbusiness.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.business.cn.medicalbusiness.R;
import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebLayout implements IWebLayout {
    private Activity mActivity;
    private final SmartRefreshLayout mRefreshLayout;
    private WebView mWebView = null;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // Inflated without a parent; the cast requires app_web's root view to be a
        // SmartRefreshLayout.
        mRefreshLayout = (SmartRefreshLayout) LayoutInflater.from(activity).inflate(R.layout.app_web, null, false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mWebView = (WebView) mRefreshLayout.findViewById(R.id.webView);
    }

    @Override
    public ViewGroup getLayout() {
        return mRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
