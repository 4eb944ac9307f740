/*
 * Binds the goods-order activity's tab strip and pager by resource id into its fields, and unbind
 * clears them. Both views must be bound before the activity builds its tabs. unbind may be called
 * only once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class YMyOrderAllActivity_ViewBinding implements Unbinder {
  private YMyOrderAllActivity target;

  public YMyOrderAllActivity_ViewBinding(YMyOrderAllActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YMyOrderAllActivity_ViewBinding(YMyOrderAllActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YMyOrderAllActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
  }
}
