/*
 * Shows a beauty item's detail page in a BridgeWebView inside a lazily loaded fragment. When the
 * view is set up it binds the web view, adjusts its settings, and subscribes to MedicalBeautyBean
 * events on RxBus; each event carrying a non-empty detail URL loads that URL. The subscription is
 * ended when the view is destroyed, and the fragment has no presenter.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import rx.Subscription;
import rx.functions.Action1;

public class YMedicalBeautyDetailsFragments extends LazyFragment {

    private String mTitle;
    private int mId;
    private String id;
    private String type;
    /**
     * Filled in by ButterKnife.bind in initView; null before that call and after unbinding.
     */
    BridgeWebView webviewContent;
    /**
     * Held so onDestroyView can end the RxBus subscription made in initView.
     */
    protected Subscription rxBusSubscription;

    /**
     * Values are stored straight on the new instance rather than in fragment arguments.
     */
    public static YMedicalBeautyDetailsFragments getInstance(String title, int mId, String id, String type) {
        YMedicalBeautyDetailsFragments details = new YMedicalBeautyDetailsFragments();
        details.mTitle = title;
        details.mId = mId;
        details.id = id;
        details.type = type;
        return details;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_medicalbeauty_details;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must run before the web view settings are touched, since binding is what assigns
        // webviewContent.
        ButterKnife.bind(this, view);
        // setMixedContentMode exists from API 21. The check includes API 21 itself.
        if (Build.VERSION.SDK_INT >= 21) {
            webviewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webviewContent.getSettings().setBlockNetworkImage(false);//允许加载网络图片
        // 创建订阅
        rxBusSubscription = RxBus.getDefault()
                .toObservable(MedicalBeautyBean.class)
                .compose(new SchedulerTransformer<MedicalBeautyBean>())
                .subscribe(new Action1<MedicalBeautyBean>() {
                    @Override
                    public void call(MedicalBeautyBean bean) {
                        // Events with a null bean or an empty detail URL are skipped, so the page
                        // keeps whatever it last loaded.
                        if (bean != null && !TextUtils.isEmpty(bean.getData().getDetail_url())) {
                            webviewContent.loadUrl(bean.getData().getDetail_url());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView stops later bus events from calling loadUrl on
        // a web view that is being torn down; the null check covers a view destroyed before
        // initView ran.
        if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
        rxBusSubscription = null;
        super.onDestroyView();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this fragment works without a presenter and gets its data only from
        // RxBus events.
        return null;
    }
}
