/*
 * Connects SSplashSpecialActivity's annotated fields to views looked up by id, and routes clicks
 * on five of them to its onViewClicked. The constructor finds each view under a root view and
 * casts it to the field's type. For the clickable ones it also installs a debouncing listener and
 * keeps the view in a matching Ref field. unbind reverses all of this: it clears every field on
 * the activity and detaches the saved listeners through the refs, because the activity's own
 * fields are already null by then.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.github.airsaid.calendarview.widget.CalendarView;

public class SSplashSpecialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private SSplashSpecialActivity target;

  /**
   * Views that have click listeners, kept so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View topLeftViewRef;
  private View topRightViewRef;
  private View previousViewRef;
  private View nextViewRef;
  private View tvNextActionRef;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found.
   */
  public SSplashSpecialActivity_ViewBinding(SSplashSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it.
   */
  public SSplashSpecialActivity_ViewBinding(final SSplashSpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that includes the description text when the
    // id is missing or the view has another type.
    target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    // The view is fetched once as a plain View, cast for the field, and then reused for the
    // listener and the ref.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftViewRef = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, then forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
    target.topRightRView = Utils.findRequiredViewAsType(source, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    topRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only assigned.
    target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.etSpecialName = Utils.findRequiredViewAsType(source, R.id.et_special_name, "field 'etSpecialName'", EditText.class);
    target.rvSplashTime = Utils.findRequiredViewAsType(source, R.id.rv_splash_time, "field 'rvSplashTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onViewClicked'");
    target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    previousViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the five click targets: the next-step button.
    view = Utils.findRequiredView(source, R.id.tv_next_action, "field 'tvNextAction' and method 'onViewClicked'");
    target.tvNextAction = Utils.castView(view, R.id.tv_next_action, "field 'tvNextAction'", TextView.class);
    tvNextActionRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SSplashSpecialActivity target = this.target;
    // A second unbind call fails here instead of touching refs that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Drops every view reference the activity holds.
    target.topLeftImage = null;
    target.topLeftText = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightRImage = null;
    target.topRightRView = null;
    target.topRightImage = null;
    target.topRightText = null;
    target.topRightView = null;
    target.topToobarView = null;
    target.toolbarMain = null;
    target.etSpecialName = null;
    target.rvSplashTime = null;
    target.ivPrevious = null;
    target.txtDate = null;
    target.calendarView = null;
    target.ivNext = null;
    target.tvNextAction = null;

    // Each saved view loses its listener, which ends that listener's hold on the activity; then
    // the ref itself is released.
    topLeftViewRef.setOnClickListener(null);
    topLeftViewRef = null;
    topRightViewRef.setOnClickListener(null);
    topRightViewRef = null;
    previousViewRef.setOnClickListener(null);
    previousViewRef = null;
    nextViewRef.setOnClickListener(null);
    nextViewRef = null;
    tvNextActionRef.setOnClickListener(null);
    tvNextActionRef = null;
  }
}
