/*
 * Connects YCommissionDetalisActivity's list, refresh layout, header TextViews and btn_commission
 * layout to its fields by view id, and clears them again in unbind. Each lookup fails if no view
 * with that id exists or the view has another type, so the layout must contain all eight ids.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YCommissionDetalisActivity_ViewBinding implements Unbinder {
  private YCommissionDetalisActivity target;

  @UiThread
  public YCommissionDetalisActivity_ViewBinding(YCommissionDetalisActivity target) {
    // Without an explicit root view, the search covers the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCommissionDetalisActivity_ViewBinding(YCommissionDetalisActivity target, View source) {
    this.target = target;

    // The string argument is only the field description used in the failure message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.levelname = Utils.findRequiredViewAsType(source, R.id.levelname, "field 'levelname'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.btnCommission = Utils.findRequiredViewAsType(source, R.id.btn_commission, "field 'btnCommission'", LinearLayout.class);
    target.commissionOk = Utils.findRequiredViewAsType(source, R.id.commission_ok, "field 'commissionOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YCommissionDetalisActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.levelname = null;
    target.name = null;
    target.createtime = null;
    target.totalPrice = null;
    target.btnCommission = null;
    target.commissionOk = null;
  }
}
