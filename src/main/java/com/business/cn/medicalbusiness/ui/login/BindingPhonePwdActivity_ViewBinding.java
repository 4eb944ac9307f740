/*
 * Assigns BindingPhonePwdActivity's phone label and two password fields from the layout and routes
 * the submit button to its onClick. The one-argument constructor searches the activity's decor
 * view. unbind clears the fields and the listener.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class BindingPhonePwdActivity_ViewBinding implements Unbinder {
  private BindingPhonePwdActivity target;

  private View sbtnView;

  public BindingPhonePwdActivity_ViewBinding(BindingPhonePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhonePwdActivity_ViewBinding(final BindingPhonePwdActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPWD1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'etPWD1'", EditText.class);
    target.etPWD2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPWD2'", EditText.class);
    View view;
    // A view missing from the layout makes the lookup throw, using this description string in the
    // message.
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap sends at most one bind
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhonePwdActivity target = this.target;
    // A second unbind throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etPWD1 = null;
    target.etPWD2 = null;

    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
