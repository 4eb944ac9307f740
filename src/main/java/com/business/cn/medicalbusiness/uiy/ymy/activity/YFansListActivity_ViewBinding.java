/*
 * Looks up the fans screen's RecyclerView and SmartRefreshLayout by id, assigns them to its fields
 * and clears them on unbind. When no source view is given, the window's decor view is searched.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YFansListActivity_ViewBinding implements Unbinder {
  private YFansListActivity target;

  @UiThread
  public YFansListActivity_ViewBinding(YFansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YFansListActivity_ViewBinding(YFansListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YFansListActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
