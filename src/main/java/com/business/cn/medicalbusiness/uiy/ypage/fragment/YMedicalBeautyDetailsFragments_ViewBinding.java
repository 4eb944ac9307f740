/*
 * Assigns the fragment's webviewContent field from the inflated layout and clears it again on
 * unbind.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class YMedicalBeautyDetailsFragments_ViewBinding implements Unbinder {
    private YMedicalBeautyDetailsFragments target;

    public YMedicalBeautyDetailsFragments_ViewBinding(YMedicalBeautyDetailsFragments target, View source) {
        this.target = target;

        // Throws if R.id.webview_content is missing from the layout or is not a BridgeWebView.
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        YMedicalBeautyDetailsFragments target = this.target;
        // A second unbind call throws, because target is cleared to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewContent = null;
    }
}
