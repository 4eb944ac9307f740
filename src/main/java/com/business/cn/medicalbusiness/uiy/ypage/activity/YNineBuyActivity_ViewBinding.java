/*
 * Finds each view the activity needs by id, assigns it to the activity's fields, and sends clicks
 * on both tab layouts to YNineBuyActivity.onClick through debounced listeners. The two-argument
 * constructor does the work, and the one-argument form uses the window's decor view as the search
 * root. unbind reverses this: it clears the activity's view fields and removes the click
 * listeners. A second call throws, because target is already null.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YNineBuyActivity_ViewBinding implements Unbinder {
  private YNineBuyActivity target;

  /**
   * Kept so unbind can remove the listeners set here.
   */
  private View yimeiLayView;
  private View youxLayView;

  @UiThread
  public YNineBuyActivity_ViewBinding(YNineBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YNineBuyActivity_ViewBinding(final YNineBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.yimei_lay, "field 'yimeilay' and method 'onClick'");
    target.yimeilay = Utils.castView(view, R.id.yimei_lay, "field 'yimeilay'", LinearLayout.class);
    yimeiLayView = view;
    // Debouncing drops repeated taps that come too close together, so one tap switches the tab
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youx_lay, "field 'youxlay' and method 'onClick'");
    target.youxlay = Utils.castView(view, R.id.youx_lay, "field 'youxlay'", LinearLayout.class);
    youxLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tthotlist = Utils.findRequiredViewAsType(source, R.id.tthot_list, "field 'tthotlist'", RecyclerView.class);
    target.imgyim = Utils.findRequiredViewAsType(source, R.id.img_yim, "field 'imgyim'", ImageView.class);
    target.imgyoux = Utils.findRequiredViewAsType(source, R.id.img_youx, "field 'imgyoux'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YNineBuyActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yimeilay = null;
    target.youxlay = null;
    target.tthotlist = null;
    target.imgyim = null;
    target.imgyoux = null;
    target.refreshLayout = null;

    yimeiLayView.setOnClickListener(null);
    yimeiLayView = null;
    youxLayView.setOnClickListener(null);
    youxLayView = null;
  }
}
