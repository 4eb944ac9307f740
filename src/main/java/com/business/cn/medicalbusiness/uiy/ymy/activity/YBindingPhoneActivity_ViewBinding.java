/*
 * Butter Knife binding for YBindingPhoneActivity: the constructor looks up four views into the
 * activity's fields and wires both buttons to the activity's single onClick, and unbind undoes all
 * of it. It must run after the layout is set, because each required lookup fails when its id is
 * missing from the view tree.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class YBindingPhoneActivity_ViewBinding implements Unbinder {
  private YBindingPhoneActivity target;

  private View sbtnCodeView;
  private View sbtnView;

  public YBindingPhoneActivity_ViewBinding(YBindingPhoneActivity target) {
    // The window's decor view is the lookup root, so the whole content view is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public YBindingPhoneActivity_ViewBinding(final YBindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.txttp = Utils.findRequiredViewAsType(source, R.id.txt_tp, "field 'txttp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_code, "field 'sbtncode' and method 'onClick'");
    target.sbtncode = Utils.castView(view, R.id.sbtn_code, "field 'sbtncode'", SuperButton.class);
    sbtnCodeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YBindingPhoneActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.txttp = null;
    target.sbtncode = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the activity through their click handlers.
    sbtnCodeView.setOnClickListener(null);
    sbtnCodeView = null;
    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
