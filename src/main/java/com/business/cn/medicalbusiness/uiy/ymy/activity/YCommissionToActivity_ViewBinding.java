/*
 * Looks up the activity's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields, then clears them on unbind. The one-argument constructor searches the window's decor
 * view. unbind must be called at most once, because a second call throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YCommissionToActivity_ViewBinding implements Unbinder {
  private YCommissionToActivity target;

  @UiThread
  public YCommissionToActivity_ViewBinding(YCommissionToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCommissionToActivity_ViewBinding(YCommissionToActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YCommissionToActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
