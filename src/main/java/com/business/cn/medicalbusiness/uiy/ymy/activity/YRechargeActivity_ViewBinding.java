/*
 * ButterKnife-style binder for YRechargeActivity. It fills etMoney and sends debounced sbtn taps
 * to onClick, and unbind undoes both. The lookups are required, so a missing id fails at bind
 * time.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YRechargeActivity_ViewBinding implements Unbinder {
  private YRechargeActivity target;

  private View sbtnView;

  @UiThread
  public YRechargeActivity_ViewBinding(YRechargeActivity target) {
    // Looks views up in the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YRechargeActivity_ViewBinding(final YRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YRechargeActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;

    // Dropping the listener releases its reference to the activity.
    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
