/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given root view, and clears them again on unbind. findRequiredViewAsType throws if a view is
 * missing or of the wrong type. unbind nulls its target first, so a second unbind throws
 * IllegalStateException.
 */
package com.business.cn.medicalbusiness.uis.spage.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SConsultationFragments_ViewBinding implements Unbinder {
  private SConsultationFragments target;

  @UiThread
  public SConsultationFragments_ViewBinding(SConsultationFragments target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SConsultationFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
