/*
 * Fills YCommissionActivity's recyclerview and refreshLayout fields from its layout and clears
 * them again in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * fails if no view has that id or the view is of another type. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YCommissionActivity_ViewBinding implements Unbinder {
  private YCommissionActivity target;

  @UiThread
  public YCommissionActivity_ViewBinding(YCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCommissionActivity_ViewBinding(YCommissionActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YCommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
