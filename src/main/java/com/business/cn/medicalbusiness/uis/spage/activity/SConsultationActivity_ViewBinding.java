/*
 * Looks up the tab strip and pager of a SConsultationActivity by id and clears them on unbind; the
 * one-argument constructor searches the activity window's decor view.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SConsultationActivity_ViewBinding implements Unbinder {
  private SConsultationActivity target;

  public SConsultationActivity_ViewBinding(SConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws IllegalStateException if either id is absent from the root or has the wrong type, so
   * the layout must contain both.
   */
  public SConsultationActivity_ViewBinding(SConsultationActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
  }
}
