/*
 * Assigns SCashListActivity's RecyclerView and SmartRefreshLayout from the layout with
 * ButterKnife. There are no click handlers, so unbind only clears those two fields, and it throws
 * if called twice.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SCashListActivity_ViewBinding implements Unbinder {
  private SCashListActivity target;

  public SCashListActivity_ViewBinding(SCashListActivity target) {
    // Looks both views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SCashListActivity_ViewBinding(SCashListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, so the layout must
    // contain both views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SCashListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
