/*
 * Attaches debounced click listeners to tv_btn_sb and layout_b in a SDoorImageTextDetailsActivity,
 * both forwarding to its onClick, and removes them on unbind. It sets none of the activity's view
 * fields.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SDoorImageTextDetailsActivity_ViewBinding implements Unbinder {
  private SDoorImageTextDetailsActivity target;

  /**
   * Kept only so unbind can find each view again to remove its listener.
   */
  private View tvBtnSb;

  private View layoutB;

  public SDoorImageTextDetailsActivity_ViewBinding(SDoorImageTextDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDoorImageTextDetailsActivity_ViewBinding(final SDoorImageTextDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the root lacks the id, naming method 'onClick' as the
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.tv_btn_sb, "method 'onClick'");
    tvBtnSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_b, "method 'onClick'");
    layoutB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SDoorImageTextDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their hold on the activity, which each captured for its onClick
    // call.
    tvBtnSb.setOnClickListener(null);
    tvBtnSb = null;
    layoutB.setOnClickListener(null);
    layoutB = null;
  }
}
