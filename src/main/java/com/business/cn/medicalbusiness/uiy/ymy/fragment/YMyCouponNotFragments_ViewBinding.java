/*
 * Assigns the coupon fragment's list and refresh views from the inflated layout by id and type. On
 * unbind it nulls both fields and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YMyCouponNotFragments_ViewBinding implements Unbinder {
  private YMyCouponNotFragments target;

  public YMyCouponNotFragments_ViewBinding(YMyCouponNotFragments target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YMyCouponNotFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
