/*
 * Binds the phone-binding screen's two input fields and label, and routes clicks on the submit and
 * send-code buttons to SBindingPhoneActivity.onClick. It keeps both button views so unbind can
 * detach their listeners. unbind nulls the target first, so a second call throws. The one-argument
 * constructor searches from the decor view, so the content view must already be set.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SBindingPhoneActivity_ViewBinding implements Unbinder {
  private SBindingPhoneActivity target;

  /**
   * Kept only so unbind can remove the listeners set here.
   */
  private View sbtnView;
  private View sbtnCodeView;

  @UiThread
  public SBindingPhoneActivity_ViewBinding(SBindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SBindingPhoneActivity_ViewBinding(final SBindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.txttp = Utils.findRequiredViewAsType(source, R.id.txt_tp, "field 'txttp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_code, "method 'onClick'");
    sbtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SBindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.txttp = null;

    // Removing the listeners ends the buttons' hold on the activity through the anonymous listener
    // classes.
    sbtnView.setOnClickListener(null);
    sbtnView = null;
    sbtnCodeView.setOnClickListener(null);
    sbtnCodeView = null;
  }
}
