/*
 * Looks up FragmentCommodity's recyclerView and refreshLayout by their ids in the given view and
 * assigns them to its fields. unbind nulls them. findRequiredViewAsType throws when a view is
 * missing or of the wrong type, and calling unbind twice throws IllegalStateException since target
 * was already cleared.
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

public class FragmentCommodity_ViewBinding implements Unbinder {
  private FragmentCommodity target;

  @UiThread
  public FragmentCommodity_ViewBinding(FragmentCommodity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommodity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
