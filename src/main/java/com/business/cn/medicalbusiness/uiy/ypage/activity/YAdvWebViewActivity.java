/*
 * Shows a banner's detail page in an embedded AgentWeb browser. initView reads the banner id from
 * the intent extras, builds a request map with the logged-in user's id and session, and passes it
 * to YAdvWebViewPresenter. The presenter then calls back into onBannerDetailsSuccess, onReLoggedIn
 * or onError. agentWeb is created inside the bound weblayout container only on a success with a
 * non-empty URL. Until then it is null, and the key and lifecycle overrides fall through to the
 * default behaviour.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ypage.bean.BannerDetails;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.WebLayout;
import com.just.agentweb.AgentWeb;

import java.util.HashMap;

public class YAdvWebViewActivity extends IBaseActivity<YAdvWebViewView, YAdvWebViewPresenter> implements YAdvWebViewView {
    LinearLayout weblayout;
    WebView webview;
    private String id;
    Bundle bundle;
    AgentWeb agentWeb;
    @Override
    protected YAdvWebViewPresenter createPresenter() {
        return new YAdvWebViewPresenter();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_webview;
    }
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // The extras must carry an "id" string, which is sent as the "id" request parameter.
        this.bundle = getIntent().getExtras();
        id = this.bundle.getString("id");
        //设置标题
        setTitleBar("公告");

        //初始化数据
        HashMap<String, Object> map = new HashMap<>();
        // user_id and session come from the stored login data. The presenter passes this whole map
        // to SignUtils.keySign, so any key added here also goes into the sign.
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("id", id);
        mPresenter.onBannerDetailsData(map);
    }
    /**
     * Attached to the AgentWeb instance in onBannerDetailsSuccess. onReceivedTitle replaces the
     * initial "公告" title with the loaded page's own title.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitleBar(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }
    };
    /**
     * AgentWeb gets the key first, so back can step through web history. The activity's default
     * handling, such as closing, runs only when AgentWeb does not consume the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The web view is paused, resumed and destroyed with the activity. The null checks cover the
     * time before the response arrives, and a response that had no URL.
     */
    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public Context _getContext() {
        return getMe();
    }
    @Override
    public void onBannerDetailsSuccess(BannerDetails bean) {
        // An empty or null URL leaves agentWeb null and the web area blank, with no error shown.
        if (!TextUtils.isEmpty(bean.getData().getUrl())) {
            // AgentWeb adds its own web view filling weblayout, with a main-colour progress
            // indicator, the custom error page for main-frame failures and strict security checks,
            // and starts loading the URL at once.
            agentWeb= AgentWeb.with(this)
                    .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(R.color.main_color)
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(mWebViewClient)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setWebLayout(new WebLayout(this))
                    .interceptUnkownUrl()
                    .createAgentWeb().ready()
                    .go(bean.getData().getUrl());
            // These settings are changed after loading has begun. Wide viewport with overview mode
            // fits the page to the screen width, and all zooming is turned off.
            WebSettings settings = agentWeb.getWebCreator().getWebView().getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
        }
    }
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
