/*
 * Connects the fragment's order and share buttons to its onClick, and removes those links on
 * unbind. The constructor requires both views, so a missing view fails at bind time. Each listener
 * is a debouncing one that forwards the view to target.onClick, which then switches on its id.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YVip_1_Fragments_ViewBinding implements Unbinder {
  private YVip_1_Fragments target;

  private View layoutBtnSetView;

  private View sbtnShareView;

  public YVip_1_Fragments_ViewBinding(final YVip_1_Fragments target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_btn_set, "method 'onClick'");
    layoutBtnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_share, "method 'onClick'");
    sbtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener breaks the link from the views back to the fragment.
    layoutBtnSetView.setOnClickListener(null);
    layoutBtnSetView = null;
    sbtnShareView.setOnClickListener(null);
    sbtnShareView = null;
  }
}
