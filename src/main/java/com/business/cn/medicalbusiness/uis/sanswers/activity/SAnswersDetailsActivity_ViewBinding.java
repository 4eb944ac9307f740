/*
 * Binds the RecyclerView field of SAnswersDetailsActivity from a root view and clears that field
 * again on unbind.
 */
package com.business.cn.medicalbusiness.uis.sanswers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SAnswersDetailsActivity_ViewBinding implements Unbinder {
  private SAnswersDetailsActivity target;

  @UiThread
  public SAnswersDetailsActivity_ViewBinding(SAnswersDetailsActivity target) {
    // With no root view given, it searches the window's decor view, so it can only find the list
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SAnswersDetailsActivity_ViewBinding(SAnswersDetailsActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SAnswersDetailsActivity target = this.target;
    // The first unbind nulls target, so any second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
