/*
 * Connects FragmentDoctor's recyclerView and refreshLayout fields to views in the inflated layout
 * and releases them on unbind. The constructor must run on the UI thread, after inflation.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentDoctor_ViewBinding implements Unbinder {
  private FragmentDoctor target;

  @UiThread
  public FragmentDoctor_ViewBinding(FragmentDoctor target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has a different type, so a renamed layout id
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDoctor target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding views that have been destroyed.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
