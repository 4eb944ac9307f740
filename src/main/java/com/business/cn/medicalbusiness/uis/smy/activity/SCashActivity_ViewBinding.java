/*
 * Binds SCashActivity's views with ButterKnife. It assigns etMoney and tvMoney from the layout and
 * routes clicks on sbtn to onClick through a debouncing listener. unbind undoes this once and
 * throws if called again.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SCashActivity_ViewBinding implements Unbinder {
  private SCashActivity target;

  /**
   * Held so that unbind can detach the click listener from the button.
   */
  private View sbtnView;

  public SCashActivity_ViewBinding(SCashActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SCashActivity_ViewBinding(final SCashActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnView = view;
    // The debouncing listener drops clicks that follow too soon after another, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvMoney = null;

    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
