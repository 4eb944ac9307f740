/*
 * Binds the review screen's header views, title and summary field to YCommentActivity, and wires
 * both header views to its onClick. The clicked views are also kept in this binding's own fields.
 * That way unbind can still remove their listeners after clearing the activity's fields.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YCommentActivity_ViewBinding implements Unbinder {
  private YCommentActivity target;

  /**
   * Held separately from the activity fields because unbind nulls those first and still needs
   * these views to detach their listeners.
   */
  private View topLeftClickView;
  private View topRightClickView;

  public YCommentActivity_ViewBinding(YCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YCommentActivity_ViewBinding(final YCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onClick'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftClickView = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely. Otherwise
    // it forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onClick'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    topRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edSummary = Utils.findRequiredViewAsType(source, R.id.ed_summary, "field 'edSummary'", EditText.class);
  }

  @Override
  public void unbind() {
    YCommentActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftView = null;
    target.topTitle = null;
    target.topRightView = null;
    target.edSummary = null;

    // Removing the listeners releases the anonymous classes that still hold the target passed to
    // the constructor.
    topLeftClickView.setOnClickListener(null);
    topLeftClickView = null;
    topRightClickView.setOnClickListener(null);
    topRightClickView = null;
  }
}
