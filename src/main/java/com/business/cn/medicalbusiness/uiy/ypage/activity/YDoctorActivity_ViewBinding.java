/*
 * Binds YDoctorActivity's fields to the list, the refresh layout, two filter labels and two arrow
 * icons under the given root view. It attaches debouncing click listeners to the region and title
 * buttons, and both call the activity's onClick. Those two buttons have no activity fields, so
 * this object keeps them for unbind. unbind nulls every bound field, removes both listeners and
 * throws if called again.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YDoctorActivity_ViewBinding implements Unbinder {
  private YDoctorActivity target;

  private View layoutBtnDqView;

  private View layoutBtnZjView;

  @UiThread
  public YDoctorActivity_ViewBinding(YDoctorActivity target) {
    // The decor view is the search root, so the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDoctorActivity_ViewBinding(final YDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvBtnAddress = Utils.findRequiredViewAsType(source, R.id.tv_btn_address, "field 'tvBtnAddress'", TextView.class);
    target.tvBtnZc = Utils.findRequiredViewAsType(source, R.id.tv_btn_zc, "field 'tvBtnZc'", TextView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    // The view is looked up only to attach the listener; the description text appears only in the
    // error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_btn_dq, "method 'onClick'");
    layoutBtnDqView = view;
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_zj, "method 'onClick'");
    layoutBtnZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvBtnAddress = null;
    target.tvBtnZc = null;
    target.img_1 = null;
    target.img_2 = null;

    // The listeners are removed through the views kept here, because the activity has no fields
    // for these buttons.
    layoutBtnDqView.setOnClickListener(null);
    layoutBtnDqView = null;
    layoutBtnZjView.setOnClickListener(null);
    layoutBtnZjView = null;
  }
}
