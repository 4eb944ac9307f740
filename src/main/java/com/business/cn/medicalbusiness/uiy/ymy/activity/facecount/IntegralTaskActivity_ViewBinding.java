/*
 * Fills IntegralTaskActivity's header and list fields from views found under a source view, and
 * routes taps on the two header containers to the activity's onViewClicked. The constructor looks
 * up each field by id and fails if a view is missing or has the wrong type. unbind reverses this:
 * it nulls every field and removes both click listeners. unbind works only once, because it clears
 * target and a second call throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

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

public class IntegralTaskActivity_ViewBinding implements Unbinder {
  private IntegralTaskActivity target;

  /**
   * The two clickable views are stored here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View topLeftClickView;

  private View topRightClickView;

  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralTaskActivity_ViewBinding(final IntegralTaskActivity target, View source) {
    this.target = target;

    View view;
    target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
    target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the untyped
    // view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftClickView = view;
    // The debouncing listener ignores repeat taps that come before the current click has been
    // handled, so a quick double tap does not call onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    topRightClickView = view;
    // The right view shares the same handler, and onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvTasks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralTaskActivity target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvStatusBar = null;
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
    target.rvTasks = null;

    // Listeners are removed from the stored views because the activity's matching fields were
    // nulled above.
    topLeftClickView.setOnClickListener(null);
    topLeftClickView = null;
    topRightClickView.setOnClickListener(null);
    topRightClickView = null;
  }
}
