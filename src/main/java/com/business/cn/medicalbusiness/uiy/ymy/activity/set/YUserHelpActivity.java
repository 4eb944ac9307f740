/*
 * Shows a help screen titled 常见问题 whose body is a WebView loading a fixed external page with
 * JavaScript enabled. A link opens YUserOpinionActivity and the back button finishes the activity;
 * the screen has no presenter.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.set;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

import crossoverone.statuslib.StatusUtil;

public class YUserHelpActivity extends IBaseActivity {

    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_opinion)
    TextView tvOpinion;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_user_help;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no presenter calls, so none is created.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate and come before the topTitle and webView uses below,
        // which would otherwise be null fields.
        ButterKnife.bind(this);
        // Android 5.0以上的全屏美化
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the status bar is tinted white through StatusUtil; older
            // versions keep the default bar.
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white),
                    -2);
            StatusUtil.setSystemStatus(this, false, true);//是否沉浸状态栏
        }
        topTitle.setText("常见问题");
        // 使用webView打开外链页面
        initWebView();
    }

    private void initWebView() {
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://web.example/question.link");
    }

    @OnClick({R.id.top_left_view, R.id.tv_opinion})
    public void onViewClicked(View view) {
        // Both ids match the @OnClick list; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.top_left_view:
                this.finish();
                break;
            case R.id.tv_opinion: //意见反馈
                $startActivity(YUserOpinionActivity.class);
                break;
        }
    }

}
