/*
 * Butterknife binding for YMdPswActivity: it assigns the three password fields from the given root
 * and routes taps on sbtn to the activity's onClick through a debouncing listener. unbind clears
 * them and may run only once.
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

public class YMdPswActivity_ViewBinding implements Unbinder {
  private YMdPswActivity target;

  private View viewSbtn;

  @UiThread
  public YMdPswActivity_ViewBinding(YMdPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YMdPswActivity_ViewBinding(final YMdPswActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change shows up when the screen binds.
    target.oldpwd = Utils.findRequiredViewAsType(source, R.id.oldpwd_txt, "field 'oldpwd'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2_txt, "field 'password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    // Kept so that unbind can remove the listener, leaving no reference from the button back to
    // the activity.
    viewSbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YMdPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldpwd = null;
    target.password = null;
    target.password2 = null;

    viewSbtn.setOnClickListener(null);
    viewSbtn = null;
  }
}
