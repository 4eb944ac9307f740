/*
 * Binds YReturnIntActivity's RecyclerView and SmartRefreshLayout by resource id, failing if a view
 * is missing or of another type. unbind() nulls both fields, and a second unbind() throws because
 * the stored target is already gone.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YReturnIntActivity_ViewBinding implements Unbinder {
  private YReturnIntActivity target;

  public YReturnIntActivity_ViewBinding(YReturnIntActivity target) {
    // The window's decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public YReturnIntActivity_ViewBinding(YReturnIntActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YReturnIntActivity target = this.target;
    // The first unbind() sets target to null, so repeating it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
