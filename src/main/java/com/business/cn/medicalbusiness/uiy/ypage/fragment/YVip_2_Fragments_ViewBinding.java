/*
 * Binding for `YVip_2_Fragments`: the constructor looks up the buy and share views and gives each
 * a debouncing click listener that forwards to `target.onClick`. `unbind` removes both listeners
 * and drops every reference; a second call throws.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YVip_2_Fragments_ViewBinding implements Unbinder {
  private YVip_2_Fragments target;

  private View layoutBtnSetView;

  private View sbtnShareView;

  public YVip_2_Fragments_ViewBinding(final YVip_2_Fragments target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_btn_set, "method 'onClick'");
    layoutBtnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_share, "method 'onClick'");
    sbtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null `target` marks bindings already released, so unbinding twice fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutBtnSetView.setOnClickListener(null);
    layoutBtnSetView = null;
    sbtnShareView.setOnClickListener(null);
    sbtnShareView = null;
  }
}
