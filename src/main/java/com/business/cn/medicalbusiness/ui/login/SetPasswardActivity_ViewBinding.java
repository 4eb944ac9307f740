/*
 * Binds the views of SetPasswardActivity's layout to the activity's fields and sends clicks on six
 * of them to the activity's single onViewClicked method. unbind undoes all of this. The
 * constructor looks up every view by id under one root view, and Utils throws if a required view
 * is missing or has the wrong type. Each clickable view is also kept in a private field of this
 * class so that unbind can later detach its listener. unbind may run only once, because it nulls
 * target and a second call then throws.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

/**
 * Holds the activity between construction and unbind. While target is non-null, the bindings are
 * live.
 */
public class SetPasswardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, so this field doubles as the "already unbound" flag.
   */
  private SetPasswardActivity target;

  /**
   * This and the five fields below keep each view that got a click listener, so that unbind can
   * remove the listener without looking the view up again.
   */
  private View view2131297782;

  private View view2131298033;

  private View view2131298032;

  private View view2131298003;

  private View view2131297610;

  private View view2131297628;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content view must already be set, or the required lookups throw.
   */
  public SetPasswardActivity_ViewBinding(SetPasswardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root can be any view that contains every listed id. A missing id aborts the constructor
   * partway, leaving the earlier fields assigned.
   */
  public SetPasswardActivity_ViewBinding(final SetPasswardActivity target, View source) {
    this.target = target;

    View view;
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    // The plain View is fetched first and cast separately, because the uncast reference is also
    // needed for the listener and for the field that unbind clears.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    view2131297782 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share onViewClicked, so that method has to tell them apart from
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_verify, "field 'tvSwitchVerify' and method 'onViewClicked'");
    target.tvSwitchVerify = Utils.castView(view, R.id.tv_switch_verify, "field 'tvSwitchVerify'", TextView.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_set, "field 'tvSwitchSet' and method 'onViewClicked'");
    target.tvSwitchSet = Utils.castView(view, R.id.tv_switch_set, "field 'tvSwitchSet'", TextView.class);
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onViewClicked'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    view2131298003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", SuperButton.class);
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Step-one and step-two containers are bound only as fields. Showing or hiding them is left to
    // the activity.
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'llStep1'", LinearLayout.class);
    target.etPassward1 = Utils.findRequiredViewAsType(source, R.id.et_passward1, "field 'etPassward1'", EditText.class);
    target.etPassward2 = Utils.findRequiredViewAsType(source, R.id.et_passward2, "field 'etPassward2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn_submit, "field 'sbtnSubmit' and method 'onViewClicked'");
    target.sbtnSubmit = Utils.castView(view, R.id.sbtn_submit, "field 'sbtnSubmit'", SuperButton.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'llStep2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPasswardActivity target = this.target;
    // Throws instead of doing nothing, so a double unbind shows up rather than going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above already holds even if a later line
    // throws.
    this.target = null;

    // Nulling the fields stops the activity from reaching detached views after unbind.
    target.topLeftText = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightImage = null;
    target.topRightText = null;
    target.topRightView = null;
    target.tvSwitchVerify = null;
    target.tvSwitchSet = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendVerifyCode = null;
    target.sbtnNext = null;
    target.llStep1 = null;
    target.etPassward1 = null;
    target.etPassward2 = null;
    target.sbtnSubmit = null;
    target.llStep2 = null;

    // Removing each listener also drops the anonymous listener's reference to the activity, which
    // was captured as the final parameter target.
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
    view2131298003.setOnClickListener(null);
    view2131298003 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
