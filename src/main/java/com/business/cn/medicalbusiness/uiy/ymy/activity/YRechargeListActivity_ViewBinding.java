/*
 * ButterKnife-style binder for YRechargeListActivity. The constructor fills recyclerview and
 * refreshLayout from the ids recyclerView and refreshLayout, and unbind sets both back to null.
 * Both lookups are required and type-checked, so a missing or wrongly typed view fails here rather
 * than in initView.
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

public class YRechargeListActivity_ViewBinding implements Unbinder {
  private YRechargeListActivity target;

  @UiThread
  public YRechargeListActivity_ViewBinding(YRechargeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YRechargeListActivity_ViewBinding(YRechargeListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YRechargeListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
