/*
 * Connects a YTTSpikeActivity's views to its fields. Three LinearLayouts forward clicks to the
 * activity's onClick; three image views, three text views and a MyViewPager are bound without
 * listeners. The constructor looks up each required view by ID and casts it. It keeps the three
 * clickable views so that unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once per binding.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YTTSpikeActivity_ViewBinding implements Unbinder {
  private YTTSpikeActivity target;

  private View viewHotLay;

  private View viewTimeLay;

  private View viewYugaoLay;

  /**
   * Uses the window's decor view as the root for the search, so the content view must already be
   * set.
   */
  public YTTSpikeActivity_ViewBinding(YTTSpikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YTTSpikeActivity_ViewBinding(final YTTSpikeActivity target, View source) {
    this.target = target;

    View view;
    // The three layouts share the activity's onClick, which tells them apart by the clicked view's
    // ID. The debouncing listener ignores a repeat tap that comes before the first one is handled.
    view = Utils.findRequiredView(source, R.id.hot_lay, "field 'hotlay' and method 'onClick'");
    target.hotlay = Utils.castView(view, R.id.hot_lay, "field 'hotlay'", LinearLayout.class);
    viewHotLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_lay, "field 'timelay' and method 'onClick'");
    target.timelay = Utils.castView(view, R.id.time_lay, "field 'timelay'", LinearLayout.class);
    viewTimeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yugao_lay, "field 'yugaolay' and method 'onClick'");
    target.yugaolay = Utils.castView(view, R.id.yugao_lay, "field 'yugaolay'", LinearLayout.class);
    viewYugaoLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener. A missing ID or a wrong type throws an exception that names the
    // quoted field.
    target.imghot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imghot'", ImageView.class);
    target.imgtime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgtime'", ImageView.class);
    target.imgyugao = Utils.findRequiredViewAsType(source, R.id.img_yugao, "field 'imgyugao'", ImageView.class);
    target.txtyugao = Utils.findRequiredViewAsType(source, R.id.txt_yugao, "field 'txtyugao'", TextView.class);
    target.txttime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txttime'", TextView.class);
    target.txthot = Utils.findRequiredViewAsType(source, R.id.txt_hot, "field 'txthot'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is nulled first, so a second call throws
    // IllegalStateException at the check.
    YTTSpikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotlay = null;
    target.timelay = null;
    target.yugaolay = null;
    target.imghot = null;
    target.imgtime = null;
    target.imgyugao = null;
    target.txtyugao = null;
    target.txttime = null;
    target.txthot = null;
    target.viewpager = null;

    // Listeners are removed last, through the kept views, because the activity's layout fields are
    // already null at this point.
    viewHotLay.setOnClickListener(null);
    viewHotLay = null;
    viewTimeLay.setOnClickListener(null);
    viewTimeLay = null;
    viewYugaoLay.setOnClickListener(null);
    viewYugaoLay = null;
  }
}
