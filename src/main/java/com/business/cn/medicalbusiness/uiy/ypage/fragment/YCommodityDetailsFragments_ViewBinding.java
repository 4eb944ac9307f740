/*
 * Assigns the view with id webview_content to the fragment's web view field on construction and
 * clears it on unbind. findRequiredViewAsType throws if that view is missing or is not a
 * BridgeWebView.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class YCommodityDetailsFragments_ViewBinding implements Unbinder {
	private YCommodityDetailsFragments target;

	@UiThread
	public YCommodityDetailsFragments_ViewBinding(YCommodityDetailsFragments target, View source) {
		this.target = target;

		target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", BridgeWebView.class);
	}

	@Override
	public void unbind() {
		YCommodityDetailsFragments target = this.target;
		// unbind may run once only; a second call throws because target was already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webviewContent = null;
	}
}
