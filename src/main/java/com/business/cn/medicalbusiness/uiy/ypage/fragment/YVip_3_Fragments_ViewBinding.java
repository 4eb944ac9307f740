/*
 * Connects the fragment's two buttons to its `onClick` method. The constructor looks up both
 * required views and gives each a debouncing listener that forwards the click. `unbind` removes
 * the listeners and drops all references.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YVip_3_Fragments_ViewBinding implements Unbinder {
  private YVip_3_Fragments target;

  private View layoutBtnSetView;

  private View sbtnShareView;

  public YVip_3_Fragments_ViewBinding(final YVip_3_Fragments target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_btn_set, "method 'onClick'");
    layoutBtnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_share, "method 'onClick'");
    sbtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing `target` makes a second call fail with this exception instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutBtnSetView.setOnClickListener(null);
    layoutBtnSetView = null;
    sbtnShareView.setOnClickListener(null);
    sbtnShareView = null;
  }
}
