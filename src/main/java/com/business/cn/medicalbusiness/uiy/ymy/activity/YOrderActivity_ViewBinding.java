/*
 * Binds YOrderActivity's tab strip and pager fields to their layout views and clears them on
 * unbind.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class YOrderActivity_ViewBinding implements Unbinder {
  private YOrderActivity target;

  @UiThread
  public YOrderActivity_ViewBinding(YOrderActivity target) {
    // With no source view given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YOrderActivity_ViewBinding(YOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong class; the quoted text names the field
    // in the error.
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
  }
}
