/*
 * Binds the OTP screen's two text fields and two buttons from the activity's layout into the
 * activity's fields, and sends clicks on both buttons to the activity's single onClick. The
 * constructor looks up each view by id and fails fast if one is missing. unbind undoes this by
 * clearing the fields and detaching the listeners, and it may be called only once.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class ForgetPwdOtpActivity_ViewBinding implements Unbinder {
  private ForgetPwdOtpActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity's own sbtnCode field is cleared
   * separately.
   */
  private View sbtnCodeView;

  private View sbtnVerifyView;

  /**
   * Searches from the window's decor view, so the content layout must already be set or the
   * required lookups throw IllegalStateException.
   */
  public ForgetPwdOtpActivity_ViewBinding(ForgetPwdOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdOtpActivity_ViewBinding(final ForgetPwdOtpActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn_code, "field 'sbtnCode' and method 'onClick'");
    target.sbtnCode = Utils.castView(view, R.id.sbtn_code, "field 'sbtnCode'", SuperButton.class);
    sbtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn_verify, "field 'sbtnVerify' and method 'onClick'");
    target.sbtnVerify = Utils.castView(view, R.id.sbtn_verify, "field 'sbtnVerify'", SuperButton.class);
    sbtnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdOtpActivity target = this.target;
    // The target is nulled just below, so a second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.sbtnCode = null;
    target.etCode = null;
    target.sbtnVerify = null;

    sbtnCodeView.setOnClickListener(null);
    sbtnCodeView = null;
    sbtnVerifyView.setOnClickListener(null);
    sbtnVerifyView = null;
  }
}
