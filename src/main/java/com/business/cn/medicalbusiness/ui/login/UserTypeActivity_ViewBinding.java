/*
 * Connects UserTypeActivity's two role layouts and their checkmark images through Butter Knife.
 * The images go into the activity's fields, and clicks on either layout reach target.onClick
 * through debouncing listeners. unbind() clears the fields and listeners and throws if called
 * twice.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class UserTypeActivity_ViewBinding implements Unbinder {
  private UserTypeActivity target;

  private View layoutBtnUserView;

  private View layoutBtnUserSView;

  public UserTypeActivity_ViewBinding(UserTypeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserTypeActivity_ViewBinding(final UserTypeActivity target, View source) {
    this.target = target;

    View view;
    // The images are bound before the listeners are set, so onClick can always update them.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.imgUserS = Utils.findRequiredViewAsType(source, R.id.img_user_s, "field 'imgUserS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn_user, "method 'onClick'");
    layoutBtnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_user_s, "method 'onClick'");
    layoutBtnUserSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.imgUserS = null;

    // Removing the listeners drops their captured reference to the activity.
    layoutBtnUserView.setOnClickListener(null);
    layoutBtnUserView = null;
    layoutBtnUserSView.setOnClickListener(null);
    layoutBtnUserSView = null;
  }
}
