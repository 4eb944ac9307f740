/*
 * Connects UserRegisterActivity's layout to its fields and click handler through Butter Knife. The
 * constructor looks up each required view by id in the source tree and assigns the typed ones to
 * the activity's fields. Clicks from seven views go to target.onClick through debouncing
 * listeners. Each clickable view is also kept here, so unbind() can detach its listener and drop
 * both the activity's references and its own. unbind() works once; a second call throws
 * IllegalStateException.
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

public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards marks the binding as cleared.
   */
  private UserRegisterActivity target;

  /**
   * Each clickable view is kept only so unbind() can remove its listener, because the activity may
   * not hold a field for it.
   */
  private View tvBtnRegisterView;

  private View imgBtnQqView;

  private View imgBtnWxView;

  private View imgBtnWbView;

  private View tvBtnXyView;

  private View tvBtnYsView;

  private View sbtnRegisterView;

  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onClick'");
    target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
    tvBtnRegisterView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three inputs are bound as fields only and get no listener, so no copy is kept for
    // unbind().
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPWD1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'etPWD1'", EditText.class);
    target.etPWD2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPWD2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn_register, "field 'sbtnRegister' and method 'onClick'");
    target.sbtnRegister = Utils.castView(view, R.id.sbtn_register, "field 'sbtnRegister'", SuperButton.class);
    sbtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This and the next four views have a click handler but no activity field; the only reference
    // is the one kept here.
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
    UserRegisterActivity target = this.target;
    // Guards against double unbinding, which would otherwise fail on the listener views nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnRegister = null;
    target.etPhone = null;
    target.etPWD1 = null;
    target.etPWD2 = null;
    target.sbtnRegister = null;

    // Clearing each listener breaks the link from the view to the anonymous listener that captures
    // the activity.
    tvBtnRegisterView.setOnClickListener(null);
    tvBtnRegisterView = null;
    sbtnRegisterView.setOnClickListener(null);
    sbtnRegisterView = null;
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
