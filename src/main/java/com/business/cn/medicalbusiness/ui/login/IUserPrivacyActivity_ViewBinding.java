/*
 * Stores the privacy screen's LinearLayout container and WebView, found by id, into the activity,
 * and fails with IllegalStateException if either id is absent from the layout. With no listeners
 * to remove, unbind just nulls both fields; calling it again throws.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class IUserPrivacyActivity_ViewBinding implements Unbinder {
  private IUserPrivacyActivity target;

  public IUserPrivacyActivity_ViewBinding(IUserPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IUserPrivacyActivity_ViewBinding(IUserPrivacyActivity target, View source) {
    this.target = target;

    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    IUserPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weblayout = null;
    target.webview = null;
  }
}
