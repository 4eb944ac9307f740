/*
 * Connects SMedicalBeautyCommentFragments to its layout. The constructor finds the recyclerView
 * and refreshLayout ids in the given root and stores them in the fragment's fields, and it fails
 * if either is missing or of the wrong type. unbind clears those fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SMedicalBeautyCommentFragments_ViewBinding implements Unbinder {
  private SMedicalBeautyCommentFragments target;

  @UiThread
  public SMedicalBeautyCommentFragments_ViewBinding(SMedicalBeautyCommentFragments target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMedicalBeautyCommentFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
