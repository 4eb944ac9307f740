/*
 * Binds YRuleWebViewActivity's LinearLayout container and WebView by resource id, failing if
 * either is missing or mistyped. unbind() nulls both fields and throws on a second call.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YRuleWebViewActivity_ViewBinding implements Unbinder {
  private YRuleWebViewActivity target;

  public YRuleWebViewActivity_ViewBinding(YRuleWebViewActivity target) {
    // Looks up views under the window's decor view, after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public YRuleWebViewActivity_ViewBinding(YRuleWebViewActivity target, View source) {
    this.target = target;

    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    YRuleWebViewActivity target = this.target;
    // A null target means this binding was already cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weblayout = null;
    target.webview = null;
  }
}
