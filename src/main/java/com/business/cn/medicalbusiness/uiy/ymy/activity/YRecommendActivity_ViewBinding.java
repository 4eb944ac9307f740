/*
 * ButterKnife-style binder for YRecommendActivity. The constructor fills the list, the refresh
 * layout and the three reward-total TextViews, and unbind sets each of them back to null. Every
 * lookup is required and type-checked, so the activity's layout must hold recyclerView,
 * refreshLayout, recommand_money, recommand1_money and recommand2_money with matching view types.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YRecommendActivity_ViewBinding implements Unbinder {
  private YRecommendActivity target;

  @UiThread
  public YRecommendActivity_ViewBinding(YRecommendActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YRecommendActivity_ViewBinding(YRecommendActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommandMoney = Utils.findRequiredViewAsType(source, R.id.recommand_money, "field 'recommandMoney'", TextView.class);
    target.recommand1Money = Utils.findRequiredViewAsType(source, R.id.recommand1_money, "field 'recommand1Money'", TextView.class);
    target.recommand2Money = Utils.findRequiredViewAsType(source, R.id.recommand2_money, "field 'recommand2Money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YRecommendActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.recommandMoney = null;
    target.recommand1Money = null;
    target.recommand2Money = null;
  }
}
