/*
 * Looks up the agreement screen's LinearLayout container and WebView by id and stores them in the
 * activity's fields, throwing if either is missing. There are no click handlers, so unbind only
 * clears the two fields, and a second unbind throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class IUserAgreementActivity_ViewBinding implements Unbinder {
  private IUserAgreementActivity target;

  public IUserAgreementActivity_ViewBinding(IUserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IUserAgreementActivity_ViewBinding(IUserAgreementActivity target, View source) {
    this.target = target;

    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    IUserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weblayout = null;
    target.webview = null;
  }
}
