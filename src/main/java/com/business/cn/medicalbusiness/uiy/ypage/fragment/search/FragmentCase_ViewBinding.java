/*
 * Connects FragmentCase's recyclerView and refreshLayout fields to the views with the same ids in
 * the inflated layout, and nulls them again in unbind. findRequiredViewAsType throws if either
 * view is missing or has another type. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCase_ViewBinding implements Unbinder {
  private FragmentCase target;

  @UiThread
  public FragmentCase_ViewBinding(FragmentCase target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
