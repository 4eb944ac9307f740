/*
 * Binds YVipActivity's slitab and vpType fields to the layout's R.id.slitab and R.id.vp_type
 * views. The lookup throws if either view is missing or has the wrong type. The one-argument
 * constructor searches the window's decor view. unbind nulls both fields and works only once,
 * throwing IllegalStateException on a second call.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class YVipActivity_ViewBinding implements Unbinder {
  private YVipActivity target;

  public YVipActivity_ViewBinding(YVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YVipActivity_ViewBinding(YVipActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
  }
}
