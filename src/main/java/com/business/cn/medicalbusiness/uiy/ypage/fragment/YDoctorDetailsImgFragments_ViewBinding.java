/*
 * Connects the fragment's recyclerview field to the R.id.recyclerView view in the inflated layout
 * and clears it again on unbind.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YDoctorDetailsImgFragments_ViewBinding implements Unbinder {
  private YDoctorDetailsImgFragments target;

  @UiThread
  public YDoctorDetailsImgFragments_ViewBinding(YDoctorDetailsImgFragments target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no view with that id.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDoctorDetailsImgFragments target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
