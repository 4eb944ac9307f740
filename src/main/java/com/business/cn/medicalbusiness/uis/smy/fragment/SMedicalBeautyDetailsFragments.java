/*
 * Shows an item's detail page in a BridgeWebView, fed by SMedicalDetailBean events on the app's
 * RxBus rather than by any request of its own. initView binds the web view and relaxes its content
 * settings, then subscribes. Each event whose data holds a non-empty detail_url loads that URL. No
 * presenter is used. The subscription lasts from initView until onDestroy unsubscribes it.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalDetailBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import rx.Subscription;
import rx.functions.Action1;

public class SMedicalBeautyDetailsFragments extends IBaseFragment {
    protected Subscription rxBusSubscription;
    private String medicalId;

    @BindView(R.id.webview_content)
    BridgeWebView webviewContent;


    /**
     * Keeps the id only in the field, not in arguments, so an instance the system recreates has it
     * null; nothing shown here reads it.
     */
    public static SMedicalBeautyDetailsFragments getInstance(String medicalId) {
        SMedicalBeautyDetailsFragments detailsFragments=new SMedicalBeautyDetailsFragments();
        detailsFragments.medicalId=medicalId;
        return detailsFragments;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_medicalbeauty_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so later detail events no longer try to load into a destroyed
        // web view.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Binds webviewContent, which the settings and the subscriber below rely on.
        ButterKnife.bind(this, view);
        // Mixed-content mode exists from API 21. It lets
        // pages load http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webviewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Lets the page's images load over the network.
        webviewContent.getSettings().setBlockNetworkImage(false);
        // Subscribes only after the web view is bound, so the subscriber always has a view to load
        // into.
        rxBusSubscription =RxBus.getDefault().toObservable(SMedicalDetailBean.class)
                .compose(new SchedulerTransformer<SMedicalDetailBean>())//进行线程调度
                .subscribe(new Action1<SMedicalDetailBean>() {
            @Override
            public void call(SMedicalDetailBean sMedicalDetailBean) {
                Log.e("3842564653", "-1-"+ GsonUtil.toJson(sMedicalDetailBean));
                // A null bean or an empty detail_url is ignored, so the page already shown stays
                // put.
                if (sMedicalDetailBean!=null&&!TextUtils.isEmpty(sMedicalDetailBean.getData().getDetail_url())) {
                    Log.e("3842564653", "-2-"+ sMedicalDetailBean.getData().getDetail_url());
                    webviewContent.loadUrl(sMedicalDetailBean.getData().getDetail_url());
                }
            }
        });
    }
}
