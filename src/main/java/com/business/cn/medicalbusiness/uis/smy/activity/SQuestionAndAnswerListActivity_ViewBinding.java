/*
 * Binds the question-and-answer list screen's recycler and refresh layout into its activity
 * fields. Construction fails if either id is missing from the view tree. unbind clears both fields
 * and may run only once.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SQuestionAndAnswerListActivity_ViewBinding implements Unbinder {
  private SQuestionAndAnswerListActivity target;

  @UiThread
  public SQuestionAndAnswerListActivity_ViewBinding(SQuestionAndAnswerListActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SQuestionAndAnswerListActivity_ViewBinding(SQuestionAndAnswerListActivity target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SQuestionAndAnswerListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
