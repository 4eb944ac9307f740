/*
 * Binds YCashActivity's views to its fields and sends taps on sbtn to the activity's onClick,
 * using ButterKnife's required-view lookups so a missing or wrongly typed view fails when the
 * binding is built. unbind clears those fields and the listener, and a second unbind throws.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YCashActivity_ViewBinding implements Unbinder {
  private YCashActivity target;

  private View sbtnView;

  /**
   * Uses the window's decor view as the lookup root, so the three fields and the button must all
   * exist in the activity's content.
   */
  public YCashActivity_ViewBinding(YCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YCashActivity_ViewBinding(final YCashActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvgMoney = Utils.findRequiredViewAsType(source, R.id.tvg_money, "field 'tvgMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnView = view;
    // ButterKnife's debouncing listener ignores repeat taps until the main thread has finished
    // with the current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    YCashActivity target = this.target;
    // target is nulled first, so a second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvMoney = null;
    target.tvgMoney = null;

    // The listener captured the final target, so removing it drops this view's hold on the
    // activity.
    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
