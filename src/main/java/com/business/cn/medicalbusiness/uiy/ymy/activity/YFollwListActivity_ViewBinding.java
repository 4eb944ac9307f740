/*
 * Butterknife binding for YFollwListActivity. The constructor looks up the list, the refresh
 * layout and both tab views in the given root, assigns them to the activity's fields, and routes
 * taps on the two tab containers to the activity's onClick. unbind reverses this by clearing the
 * fields and the listeners, and it may run only once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YFollwListActivity_ViewBinding implements Unbinder {
  private YFollwListActivity target;

  private View viewLaySheng;

  private View viewLayYuan;

  @UiThread
  public YFollwListActivity_ViewBinding(YFollwListActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YFollwListActivity_ViewBinding(final YFollwListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.atyuan = Utils.findRequiredViewAsType(source, R.id.at_yuan, "field 'atyuan'", TextView.class);
    target.atsheng = Utils.findRequiredViewAsType(source, R.id.at_sheng, "field 'atsheng'", TextView.class);
    target.imgyuan = Utils.findRequiredViewAsType(source, R.id.img_yuan, "field 'imgyuan'", ImageView.class);
    target.imgsheng = Utils.findRequiredViewAsType(source, R.id.img_sheng, "field 'imgsheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_sheng, "method 'onClick'");
    viewLaySheng = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a double tap does not send two list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_yuan, "method 'onClick'");
    viewLayYuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YFollwListActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.atyuan = null;
    target.atsheng = null;
    target.imgyuan = null;
    target.imgsheng = null;

    viewLaySheng.setOnClickListener(null);
    viewLaySheng = null;
    viewLayYuan.setOnClickListener(null);
    viewLayYuan = null;
  }
}
