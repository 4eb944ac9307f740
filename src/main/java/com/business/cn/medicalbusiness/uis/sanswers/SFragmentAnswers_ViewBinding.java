/*
 * Finds the RecyclerView by id in the given root view and stores it in the fragment's field;
 * unbind clears that field. unbind may run once only: the first call nulls target, so a second
 * call throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.uis.sanswers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SFragmentAnswers_ViewBinding implements Unbinder {
  private SFragmentAnswers target;

  @UiThread
  public SFragmentAnswers_ViewBinding(SFragmentAnswers target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFragmentAnswers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
