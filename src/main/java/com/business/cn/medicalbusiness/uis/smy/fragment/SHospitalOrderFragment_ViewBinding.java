/*
 * Looks up recyclerView and refreshLayout in the given root view and assigns them to
 * SHospitalOrderFragment's fields. It throws at bind time if either view is missing or of the
 * wrong type. unbind nulls both fields and clears its target, so a second call throws
 * IllegalStateException.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SHospitalOrderFragment_ViewBinding implements Unbinder {
  private SHospitalOrderFragment target;

  public SHospitalOrderFragment_ViewBinding(SHospitalOrderFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SHospitalOrderFragment target = this.target;
    // target is cleared before the fields so that a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
