/*
 * Connects YBindingBankActivity to its layout: the constructor looks up each bound view by id
 * under the given root, assigns it to the activity's field, and routes taps on the top-right text
 * and the submit button to the activity's onClick. unbind reverses this, clearing the fields and
 * click listeners so the views no longer reach the activity. It works once per binding, after the
 * constructor.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YBindingBankActivity_ViewBinding implements Unbinder {
  private YBindingBankActivity target;

  private View topRightClickView;
  private View sbtnClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public YBindingBankActivity_ViewBinding(YBindingBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YBindingBankActivity_ViewBinding(final YBindingBankActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumid = Utils.findRequiredViewAsType(source, R.id.et_numid, "field 'etNumid'", EditText.class);
    target.layoutY = Utils.findRequiredViewAsType(source, R.id.layout_y, "field 'layoutY'", LinearLayout.class);
    target.layoutW = Utils.findRequiredViewAsType(source, R.id.layout_w, "field 'layoutW'", LinearLayout.class);
    target.etNameZ = Utils.findRequiredViewAsType(source, R.id.et_name_z, "field 'etNameZ'", EditText.class);
    target.etNameW = Utils.findRequiredViewAsType(source, R.id.et_name_w, "field 'etNameW'", EditText.class);
    target.etPhoneZ = Utils.findRequiredViewAsType(source, R.id.et_phone_z, "field 'etPhoneZ'", EditText.class);
    target.etPhoneW = Utils.findRequiredViewAsType(source, R.id.et_phone_w, "field 'etPhoneW'", EditText.class);
    target.etNumidZ = Utils.findRequiredViewAsType(source, R.id.et_numid_z, "field 'etNumidZ'", EditText.class);
    target.etNumidW = Utils.findRequiredViewAsType(source, R.id.et_numid_w, "field 'etNumidW'", EditText.class);
    target.layoutZ = Utils.findRequiredViewAsType(source, R.id.layout_z, "field 'layoutZ'", LinearLayout.class);
    View view;
    // The top-right view is both a field and a click source, so it is found once, then cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.top_right_text, "field 'topRightText' and method 'onClick'");
    target.topRightText = Utils.castView(view, R.id.top_right_text, "field 'topRightText'", TextView.class);
    topRightClickView = view;
    // Debounced listener: taps in quick succession are collapsed, so one burst toggles edit mode
    // or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button has no field; only its listener and a reference for unbind are kept.
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YBindingBankActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etNumid = null;
    target.layoutY = null;
    target.layoutW = null;
    target.etNameZ = null;
    target.etNameW = null;
    target.etPhoneZ = null;
    target.etPhoneW = null;
    target.etNumidZ = null;
    target.etNumidW = null;
    target.layoutZ = null;
    target.topRightText = null;

    // Removing the listeners drops the views' remaining references to the activity.
    topRightClickView.setOnClickListener(null);
    topRightClickView = null;
    sbtnClickView.setOnClickListener(null);
    sbtnClickView = null;
  }
}
