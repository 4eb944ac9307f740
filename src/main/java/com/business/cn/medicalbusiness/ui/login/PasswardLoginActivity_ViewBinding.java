/*
 * Wires the password login screen. It stores the phone and code fields and four clickable views in
 * PasswardLoginActivity's fields, and attaches a debounced listener to nine views, all forwarding
 * to the activity's one onClick. Five of the clickable views (img_btn_qq, img_btn_wx, img_btn_wb,
 * tv_btn_xy, tv_btn_ys) get a listener but no field. unbind clears the six fields, detaches all
 * nine listeners and throws if called a second time.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class PasswardLoginActivity_ViewBinding implements Unbinder {
  private PasswardLoginActivity target;

  /**
   * Each of these nine holders exists only so unbind can remove that view's listener.
   */
  private View sbtnLoginView;

  private View tvBtnUserRegisterView;

  private View tvBtnForgetPwdView;

  private View ivHideView;

  private View imgBtnQqView;

  private View imgBtnWxView;

  private View imgBtnWbView;

  private View tvBtnXyView;

  private View tvBtnYsView;

  /**
   * Searches from the window decor view, so call it after the layout is set; a missing required id
   * throws IllegalStateException whose message names the field or method.
   */
  public PasswardLoginActivity_ViewBinding(PasswardLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswardLoginActivity_ViewBinding(final PasswardLoginActivity target, View source) {
    this.target = target;

    // Reused for every clickable view; each value is copied into its own holder field before the
    // next lookup overwrites it.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn_login, "field 'sbtnLogin' and method 'onClick'");
    target.sbtnLogin = Utils.castView(view, R.id.sbtn_login, "field 'sbtnLogin'", SuperButton.class);
    sbtnLoginView = view;
    // ButterKnife's debouncing listener ignores further clicks, on any debounced view, until the
    // current click has been handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onClick has to tell the nine sources apart by
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_user_register, "field 'tvBtnUserRegister' and method 'onClick'");
    target.tvBtnUserRegister = Utils.castView(view, R.id.tv_btn_user_register, "field 'tvBtnUserRegister'", TextView.class);
    tvBtnUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_forget_pwd, "field 'tvBtnForgetPWD' and method 'onClick'");
    target.tvBtnForgetPWD = Utils.castView(view, R.id.tv_btn_forget_pwd, "field 'tvBtnForgetPWD'", TextView.class);
    tvBtnForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onClick'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'ivHide'", ImageView.class);
    ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here: the description names just the method, and no field of the
    // activity receives this view.
    view = Utils.findRequiredView(source, R.id.img_btn_qq, "method 'onClick'");
    imgBtnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_wx, "method 'onClick'");
    imgBtnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_wb, "method 'onClick'");
    imgBtnWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The xy and ys text views follow the same pattern as the image buttons above and get a
    // listener only.
    view = Utils.findRequiredView(source, R.id.tv_btn_xy, "method 'onClick'");
    tvBtnXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_ys, "method 'onClick'");
    tvBtnYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswardLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind hits the check above instead of clearing again.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.sbtnLogin = null;
    target.tvBtnUserRegister = null;
    target.tvBtnForgetPWD = null;
    target.ivHide = null;

    // Listeners are removed so these views no longer hold the anonymous listeners that reference
    // the activity.
    sbtnLoginView.setOnClickListener(null);
    sbtnLoginView = null;
    tvBtnUserRegisterView.setOnClickListener(null);
    tvBtnUserRegisterView = null;
    tvBtnForgetPwdView.setOnClickListener(null);
    tvBtnForgetPwdView = null;
    ivHideView.setOnClickListener(null);
    ivHideView = null;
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
