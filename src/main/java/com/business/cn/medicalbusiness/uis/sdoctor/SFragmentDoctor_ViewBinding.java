/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the root view and connects the
 * add button to the fragment's onClick through a debouncing listener. The button is kept so that
 * unbind can remove its listener. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.business.cn.medicalbusiness.uis.sdoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SFragmentDoctor_ViewBinding implements Unbinder {
  private SFragmentDoctor target;

  private View btnAddView;

  @UiThread
  public SFragmentDoctor_ViewBinding(final SFragmentDoctor target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_btn_add, "method 'onClick'");
    btnAddView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SFragmentDoctor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment together with
    // the button.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
