/*
 * Connects SMedicalBeautyDetailsFragments to its layout. The constructor finds webview_content in
 * the root as a BridgeWebView and stores it in webviewContent. unbind clears that field and the
 * target, and throws IllegalStateException if called twice.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class SMedicalBeautyDetailsFragments_ViewBinding implements Unbinder {
  private SMedicalBeautyDetailsFragments target;

  @UiThread
  public SMedicalBeautyDetailsFragments_ViewBinding(SMedicalBeautyDetailsFragments target,
      View source) {
    this.target = target;

    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMedicalBeautyDetailsFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewContent = null;
  }
}
