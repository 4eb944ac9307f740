/*
 * Binds the activity's two text views, two lists and refresh layout by looking up each ID under a
 * root view and casting it to the field's type. unbind later nulls the same five fields, so the
 * activity no longer holds them. Each lookup is required, so a layout that lacks one of these IDs
 * fails in the constructor instead of leaving a null field.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YOrderLogisticsActivity_ViewBinding implements Unbinder {
  private YOrderLogisticsActivity target;

  public YOrderLogisticsActivity_ViewBinding(YOrderLogisticsActivity target) {
    // With no root given, lookups search the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public YOrderLogisticsActivity_ViewBinding(YOrderLogisticsActivity target, View source) {
    this.target = target;

    target.tvExId = Utils.findRequiredViewAsType(source, R.id.tv_ex_id, "field 'tvExId'", TextView.class);
    target.tvExName = Utils.findRequiredViewAsType(source, R.id.tv_ex_name, "field 'tvExName'", TextView.class);
    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'rvExpress'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YOrderLogisticsActivity target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExId = null;
    target.tvExName = null;
    target.rvExpress = null;
    target.rvRecommend = null;
    target.refreshLayout = null;
  }
}
