/*
 * Wires the fragment's annotated fields and click handler to views in its inflated layout. The
 * constructor finds each required view by id and casts it to the field's type. It attaches click
 * listeners to the address label and the cart button, and both forward to target.onClick. unbind
 * clears those fields and listeners, and a second call throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class YFragmentExcellent_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private YFragmentExcellent target;

  /**
   * The two views that received click listeners are kept so unbind can detach them.
   */
  private View view2131297829;

  private View view2131296693;

  public YFragmentExcellent_ViewBinding(final YFragmentExcellent target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The address label is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_btn_address, "field 'tvBtnAddress' and method 'onClick'");
    target.tvBtnAddress = Utils.castView(view, R.id.tv_btn_address, "field 'tvBtnAddress'", TextView.class);
    view2131297829 = view;
    // The debouncing listener drops rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // The cart button has no field; it is looked up only to get the click listener.
    view = Utils.findRequiredView(source, R.id.img_btn_cart, "method 'onClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YFragmentExcellent target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerview = null;
    target.banner = null;
    target.tvBtnAddress = null;
    target.refreshLayout = null;
    target.rvType = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
