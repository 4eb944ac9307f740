/*
 * Binds SplashSelectSeverActivity's view fields to views found by id under a layout root. It also
 * routes clicks on the top-left view and on the complete button to the activity's onViewClicked.
 * Every lookup is required, so the constructor must run after the layout holding all these ids is
 * in place; a missing id makes it throw. unbind() reverses the work once: it nulls the activity's
 * fields, detaches both click listeners and drops its own references.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SplashSelectSeverActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind call is detected.
   */
  private SplashSelectSeverActivity target;

  /**
   * Kept separately from the activity's typed field so unbind() can still remove the click
   * listener after that field is nulled.
   */
  private View topLeftViewHandle;
  private View tvCompleteViewHandle;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SplashSelectSeverActivity_ViewBinding(SplashSelectSeverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashSelectSeverActivity_ViewBinding(final SplashSelectSeverActivity target, View source) {
    this.target = target;

    View view;
    target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    // Looked up as a plain View first, so the same object can both receive the click listener and
    // be cast to RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftViewHandle = view;
    // Debounced listener, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
    target.topRightRView = Utils.findRequiredViewAsType(source, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.rvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'rvTimeList'", RecyclerView.class);
    // Same pattern as the top-left view. Both clickable views share onViewClicked, which receives
    // the clicked view and can tell them apart by it.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteViewHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared. A null here means unbind already ran, so a
    // second call throws.
    SplashSelectSeverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rvTimeList = null;
    target.tvComplete = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    topLeftViewHandle.setOnClickListener(null);
    topLeftViewHandle = null;
    tvCompleteViewHandle.setOnClickListener(null);
    tvCompleteViewHandle = null;
  }
}
