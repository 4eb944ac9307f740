/*
 * Binds the wallet screen's two text views and attaches click handling to its five buttons, all
 * routed to the activity's onClick. The button views are not stored in the activity; this binding
 * keeps them privately so unbind can remove their listeners. unbind also nulls the two text
 * fields. Each lookup fails with an error naming the field or method if its id is missing from the
 * layout.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SMyMoneyActivity_ViewBinding implements Unbinder {
  private SMyMoneyActivity target;

  /**
   * Private references exist only so unbind can detach the listeners; the activity has no field
   * for these buttons.
   */
  private View layoutBtnMoneyClickView;

  private View layoutBtnIntegralClickView;

  private View layoutBtnBankClickView;

  private View layoutBtnCashClickView;

  private View layoutBtnCashListClickView;

  @UiThread
  public SMyMoneyActivity_ViewBinding(SMyMoneyActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMyMoneyActivity_ViewBinding(final SMyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The description names only the method, because this view has no field in the activity.
    view = Utils.findRequiredView(source, R.id.layout_btnmoney, "method 'onClick'");
    layoutBtnMoneyClickView = view;
    // Debounced: further clicks are dropped until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_integral, "method 'onClick'");
    layoutBtnIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_bank, "method 'onClick'");
    layoutBtnBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_cash, "method 'onClick'");
    layoutBtnCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_cash_list, "method 'onClick'");
    layoutBtnCashListClickView = view;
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
    SMyMoneyActivity target = this.target;
    // A second call throws here instead of failing on the already-cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvIntegral = null;

    // Clearing each listener releases the reference from the view back to the activity.
    layoutBtnMoneyClickView.setOnClickListener(null);
    layoutBtnMoneyClickView = null;
    layoutBtnIntegralClickView.setOnClickListener(null);
    layoutBtnIntegralClickView = null;
    layoutBtnBankClickView.setOnClickListener(null);
    layoutBtnBankClickView = null;
    layoutBtnCashClickView.setOnClickListener(null);
    layoutBtnCashClickView = null;
    layoutBtnCashListClickView.setOnClickListener(null);
    layoutBtnCashListClickView = null;
  }
}
