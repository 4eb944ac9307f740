/*
 * Connects YMyCouponOverdueFragments to its views. The constructor looks up the recycler and the
 * refresh layout by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YMyCouponOverdueFragments_ViewBinding implements Unbinder {
  private YMyCouponOverdueFragments target;

  public YMyCouponOverdueFragments_ViewBinding(YMyCouponOverdueFragments target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YMyCouponOverdueFragments target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
