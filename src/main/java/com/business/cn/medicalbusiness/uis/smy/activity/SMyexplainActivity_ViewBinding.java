/*
 * Binds the explain screen's views into its activity fields and sends submit-button taps to the
 * activity's onClick. Each lookup throws when its id is missing from the given view tree. unbind
 * reverses every binding and may run only once.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class SMyexplainActivity_ViewBinding implements Unbinder {
  private SMyexplainActivity target;

  /**
   * Kept apart from target.sbtn so unbind can still detach the click listener after that field is
   * cleared.
   */
  private View sbtnView;

  @UiThread
  public SMyexplainActivity_ViewBinding(SMyexplainActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMyexplainActivity_ViewBinding(final SMyexplainActivity target, View source) {
    this.target = target;

    target.edSummary = Utils.findRequiredViewAsType(source, R.id.ed_summary, "field 'edSummary'", EditText.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    target.recyclerviewvideo = Utils.findRequiredViewAsType(source, R.id.recyclerviewvideo, "field 'recyclerviewvideo'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.sbtn, "field 'sbtn' and method 'onClick'");
    target.sbtn = Utils.castView(view, R.id.sbtn, "field 'sbtn'", SuperButton.class);
    sbtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMyexplainActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSummary = null;
    target.recyclerviewpic = null;
    target.recyclerviewvideo = null;
    target.sbtn = null;

    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
