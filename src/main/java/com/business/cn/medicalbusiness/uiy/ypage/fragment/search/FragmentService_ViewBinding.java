/*
 * Finds the RecyclerView and SmartRefreshLayout by id in the inflated view and assigns them to the
 * fragment's fields, failing if either is missing. unbind clears both fields.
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

public class FragmentService_ViewBinding implements Unbinder {
  private FragmentService target;

  @UiThread
  public FragmentService_ViewBinding(FragmentService target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentService target = this.target;
    // Clearing target makes a second unbind call throw here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
