/*
 * Binds five views of a YRecommendDetailsActivity to its fields and clears them again. The
 * constructor looks up each view by resource id under the given root view and casts it to the
 * field's type: a RecyclerView, a SmartRefreshLayout and three TextViews. unbind() nulls the same
 * five fields and can succeed only once per binding object.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YRecommendDetailsActivity_ViewBinding implements Unbinder {
  private YRecommendDetailsActivity target;

  public YRecommendDetailsActivity_ViewBinding(YRecommendDetailsActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public YRecommendDetailsActivity_ViewBinding(YRecommendDetailsActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommand2Money = Utils.findRequiredViewAsType(source, R.id.recommand2_money, "field 'recommand2Money'", TextView.class);
    target.agentidAccount = Utils.findRequiredViewAsType(source, R.id.agentidAccount, "field 'agentidAccount'", TextView.class);
    target.agentidNickname = Utils.findRequiredViewAsType(source, R.id.agentidNickname, "field 'agentidNickname'", TextView.class);
  }

  @Override
  public void unbind() {
    YRecommendDetailsActivity target = this.target;
    // target was nulled by the first unbind(), so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.recommand2Money = null;
    target.agentidAccount = null;
    target.agentidNickname = null;
  }
}
