/*
 * Binds the login activity's views and click handling by id, then undoes it. The two-argument
 * constructor looks up every required view in source, casts it into the matching activity field
 * where one exists, and attaches a debouncing click listener that forwards to target.onClick. It
 * keeps each clicked view in its own field so that unbind, which may run only once, can clear the
 * activity's fields and remove every listener.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class loginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null until unbind, which uses null to detect a second
   * call.
   */
  private loginActivity target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener; the last five have no
   * matching field on the activity.
   */
  private View tvBtnRegisterView;
  private View sbtnLoginView;
  private View tvBtnUserRegisterView;
  private View tvBtnForgetPwdView;
  private View imgBtnQqView;
  private View imgBtnWxView;
  private View imgBtnWbView;
  private View tvBtnXyView;
  private View tvBtnYsView;

  /**
   * Binds against the window's decor view, so any id in the activity's content layout can be
   * found; the content view must already be set.
   */
  public loginActivity_ViewBinding(loginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public loginActivity_ViewBinding(final loginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source, so a layout without any of these views fails at bind time, not on later use.
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the field description
    // otherwise.
    target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
    tvBtnRegisterView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two edit fields get no listener, so only the activity field is set and no view is kept
    // here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn_login, "field 'sbtnLogin' and method 'onClick'");
    target.sbtnLogin = Utils.castView(view, R.id.sbtn_login, "field 'sbtnLogin'", SuperButton.class);
    sbtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_user_register, "field 'tvBtnUserRegister' and method 'onClick'");
    target.tvBtnUserRegister = Utils.castView(view, R.id.tv_btn_user_register, "field 'tvBtnUserRegister'", TextView.class);
    tvBtnUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_forget_pwd, "field 'tvBtnForgetPWD' and method 'onClick'");
    target.tvBtnForgetPWD = Utils.castView(view, R.id.tv_btn_forget_pwd, "field 'tvBtnForgetPWD'", TextView.class);
    tvBtnForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on only a click listener is bound; the activity has no field for these views, so
    // the kept View is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.img_btn_qq, "method 'onClick'");
    imgBtnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_wx, "method 'onClick'");
    imgBtnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_wb, "method 'onClick'");
    imgBtnWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_xy, "method 'onClick'");
    tvBtnXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_ys, "method 'onClick'");
    tvBtnYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read and then set to null first, so a second unbind throws IllegalStateException
    // instead of clearing again.
    loginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnRegister = null;
    target.etPhone = null;
    target.etCode = null;
    target.sbtnLogin = null;
    target.tvBtnUserRegister = null;
    target.tvBtnForgetPWD = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from referencing the activity after unbind.
    tvBtnRegisterView.setOnClickListener(null);
    tvBtnRegisterView = null;
    sbtnLoginView.setOnClickListener(null);
    sbtnLoginView = null;
    tvBtnUserRegisterView.setOnClickListener(null);
    tvBtnUserRegisterView = null;
    tvBtnForgetPwdView.setOnClickListener(null);
    tvBtnForgetPwdView = null;
    imgBtnQqView.setOnClickListener(null);
    imgBtnQqView = null;
    imgBtnWxView.setOnClickListener(null);
    imgBtnWxView = null;
    imgBtnWbView.setOnClickListener(null);
    imgBtnWbView = null;
    tvBtnXyView.setOnClickListener(null);
    tvBtnXyView = null;
    tvBtnYsView.setOnClickListener(null);
    tvBtnYsView = null;
  }
}
