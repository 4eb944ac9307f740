/*
 * Shows a product's detail page in a web view, loading it from a URL carried by ShopDetilsBean
 * events posted on the app's RxBus. initView binds the view, adjusts the web settings and then
 * subscribes. After that, each bean with a non-empty detail URL reloads the page. The subscription
 * is kept in a field so onDestroy can cancel it, and the fragment creates no presenter.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import rx.Subscription;
import rx.functions.Action1;

public class YCommodityDetailsFragments extends IBaseFragment {
	@BindView(R.id.webview_content)
	BridgeWebView webviewContent;
	private int mId;
	private String id;
	private String type;
	protected Subscription rxBusSubscription;
	private String mTitle;

	/**
	 * Assigns the three values straight into fields of the new instance, not into an arguments
	 * Bundle.
	 */
	public static YCommodityDetailsFragments getInstance(int sex, String id, String type) {
		YCommodityDetailsFragments sf = new YCommodityDetailsFragments();
		sf.mId = sex;
		sf.id = id;
		sf.type = type;
		return sf;
	}


	@Override
	public void initView(View mView) {
		super.initView(mView);
		ButterKnife.bind(this, mView);
		// Mixed-content mode lets HTTPS pages load HTTP resources; the setting only exists from
		// API 21 on, hence the version check.
		if (Build.VERSION.SDK_INT >= 21) { //如果API级别不低于21
			webviewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		// Network images must not be blocked, or the pictures on the detail page would not load.
		webviewContent.getSettings().setBlockNetworkImage(false);
		rxBusSubscription = RxBus.getDefault().toObservable(ShopDetilsBean.class)
				.compose(new SchedulerTransformer<ShopDetilsBean>())
				.subscribe(new Action1<ShopDetilsBean>() {
					@Override
					public void call(ShopDetilsBean mBean) {
						if (mBean != null) {
							// A null or empty detail URL is skipped, so the last loaded page stays
							// shown.
							if (!TextUtils.isEmpty(mBean.getData().getDetail_url())) {
								LoggerUtils.e("64984464823958163--1-" + mBean.getData().getDetail_url());
								webviewContent.loadUrl(mBean.getData().getDetail_url());
							}
						}

					}
				});
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.y_activity_commodity_details;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops bus events from reaching the web view of a destroyed fragment; nulling
		// the field makes a repeated call do nothing.
		if (rxBusSubscription != null) {
			rxBusSubscription.unsubscribe();
			rxBusSubscription = null;
		}
	}
}
