/*
 * Binds the advert screen's views by id. The constructor looks up weblayout and webview in the
 * given root view, which is the window's decor view by default, and assigns them to the activity's
 * fields. unbind clears those fields.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YAdvWebViewActivity_ViewBinding implements Unbinder {
  private YAdvWebViewActivity target;

  public YAdvWebViewActivity_ViewBinding(YAdvWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YAdvWebViewActivity_ViewBinding(YAdvWebViewActivity target, View source) {
    this.target = target;

    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    YAdvWebViewActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weblayout = null;
    target.webview = null;
  }
}
