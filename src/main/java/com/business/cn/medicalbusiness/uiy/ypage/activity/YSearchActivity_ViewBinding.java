/*
 * Connects YSearchActivity's search box, tab strip and pager to their layout views, and routes
 * clicks on img_close and tv_close to the activity's onClick. The clicked views are kept in fields
 * so that unbind can remove their listeners. unbind clears everything once and throws if it is
 * called again.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class YSearchActivity_ViewBinding implements Unbinder {
  private YSearchActivity target;

  private View imgCloseView;

  private View tvCloseView;

  @UiThread
  public YSearchActivity_ViewBinding(YSearchActivity target) {
    // When no root view is given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSearchActivity_ViewBinding(final YSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or its view
    // has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing one
    // on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.slitab = null;
    target.vpType = null;

    // Removing the listeners drops their reference to the activity, which the anonymous listeners
    // hold through target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
