/*
 * Wires YUserHelpActivity's @BindView fields and click handler to views in its layout, and undoes
 * that wiring in unbind. The constructor looks up each required view by id, casts it to the field
 * type and stores it on the activity. The two clickable views also get a debouncing listener that
 * forwards to onViewClicked, and they are kept so unbind can detach them. unbind clears every
 * field and listener and may run only once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YUserHelpActivity_ViewBinding implements Unbinder {
  private YUserHelpActivity target;

  private View topLeftViewRef;
  private View tvOpinionRef;

  @UiThread
  public YUserHelpActivity_ViewBinding(YUserHelpActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YUserHelpActivity_ViewBinding(final YUserHelpActivity target, View source) {
    this.target = target;

    View view;
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    // Views with a click handler are fetched untyped first, so the same View can both be cast into
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion' and method 'onViewClicked'");
    target.tvOpinion = Utils.castView(view, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    tvOpinionRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YUserHelpActivity target = this.target;
    // A second unbind call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftText = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightImage = null;
    target.topRightText = null;
    target.topRightView = null;
    target.webView = null;
    target.tvOpinion = null;

    // The listeners are removed so these views no longer forward clicks to the released activity.
    topLeftViewRef.setOnClickListener(null);
    topLeftViewRef = null;
    tvOpinionRef.setOnClickListener(null);
    tvOpinionRef = null;
  }
}
