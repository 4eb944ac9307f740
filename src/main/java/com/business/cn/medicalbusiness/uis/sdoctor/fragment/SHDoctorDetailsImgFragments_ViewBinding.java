/*
 * Binds the single RecyclerView of SHDoctorDetailsImgFragments by id and clears it on unbind.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SHDoctorDetailsImgFragments_ViewBinding implements Unbinder {
  private SHDoctorDetailsImgFragments target;

  @UiThread
  public SHDoctorDetailsImgFragments_ViewBinding(SHDoctorDetailsImgFragments target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is missing from the layout or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDoctorDetailsImgFragments target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
