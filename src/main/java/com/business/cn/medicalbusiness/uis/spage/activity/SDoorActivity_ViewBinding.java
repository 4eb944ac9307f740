/*
 * Binds the slitab tab strip and vp_type pager of a SDoorActivity from a root view and nulls both
 * on unbind; by default the root is the activity window's decor view.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SDoorActivity_ViewBinding implements Unbinder {
  private SDoorActivity target;

  public SDoorActivity_ViewBinding(SDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDoorActivity_ViewBinding(SDoorActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SDoorActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
  }
}
