/*
 * Binds the reset screen's password field and submit button into ForgetPwdResetActivity and sends
 * debounced button clicks to its onClick. unbind clears both fields and the listener, and throws
 * if called twice.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class ForgetPwdResetActivity_ViewBinding implements Unbinder {
  private ForgetPwdResetActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View sbtnView;

  public ForgetPwdResetActivity_ViewBinding(ForgetPwdResetActivity target) {
    // Looks up views from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdResetActivity_ViewBinding(final ForgetPwdResetActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "field 'sbtn' and method 'onClick'");
    target.sbtn = Utils.castView(view, R.id.sbtn, "field 'sbtn'", SuperButton.class);
    sbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.sbtn = null;

    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
