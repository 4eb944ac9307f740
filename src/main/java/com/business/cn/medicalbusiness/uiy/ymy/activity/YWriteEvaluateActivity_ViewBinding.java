/*
 * Binds the activity's summary EditText and image RecyclerView fields from a root view, and wires
 * the submit button to the activity's onClick. The button uses a debouncing listener, so rapid
 * repeat taps do not fire repeated submissions. unbind reverses every binding and may run only
 * once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YWriteEvaluateActivity_ViewBinding implements Unbinder {
  private YWriteEvaluateActivity target;

  private View sbtnView;

  @UiThread
  public YWriteEvaluateActivity_ViewBinding(YWriteEvaluateActivity target) {
    // Uses the window's decor view as the root, so views are looked up across the activity's whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YWriteEvaluateActivity_ViewBinding(final YWriteEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.edSummary = Utils.findRequiredViewAsType(source, R.id.ed_summary, "field 'edSummary'", EditText.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
    sbtnView = view;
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
    YWriteEvaluateActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSummary = null;
    target.recyclerviewpic = null;

    sbtnView.setOnClickListener(null);
    sbtnView = null;
  }
}
