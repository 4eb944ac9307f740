/*
 * Finds SFollowActivity's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view, and the other searches the root it is given. findRequiredViewAsType fails when an id
 * is absent or has the wrong type.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SFollowActivity_ViewBinding implements Unbinder {
  private SFollowActivity target;

  @UiThread
  public SFollowActivity_ViewBinding(SFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SFollowActivity_ViewBinding(SFollowActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so a second unbind throws instead of running
    // again.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
