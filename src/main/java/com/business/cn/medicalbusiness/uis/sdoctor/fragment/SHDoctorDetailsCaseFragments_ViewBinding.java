/*
 * Binds the grid and the empty-state text of SHDoctorDetailsCaseFragments by id, and nulls both on
 * unbind.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SHDoctorDetailsCaseFragments_ViewBinding implements Unbinder {
  private SHDoctorDetailsCaseFragments target;

  @UiThread
  public SHDoctorDetailsCaseFragments_ViewBinding(SHDoctorDetailsCaseFragments target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view has a
    // different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDoctorDetailsCaseFragments target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvEmpty = null;
  }
}
