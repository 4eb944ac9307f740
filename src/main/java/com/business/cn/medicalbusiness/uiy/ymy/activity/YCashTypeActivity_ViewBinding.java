/*
 * Connects YCashTypeActivity's layout to its fields and sends taps on three row views to the
 * activity's onClick. The constructor looks up each view by id and throws if an id is missing or
 * the view has the wrong type. The three clickable views are also kept in this class's own fields
 * so that unbind can remove their listeners. unbind clears everything, and a second call throws.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.roundview.RoundLinearLayout;

public class YCashTypeActivity_ViewBinding implements Unbinder {
  private YCashTypeActivity target;

  /**
   * Kept only so unbind can detach the listener. The view is also assigned to target.layoutbtnzfb.
   */
  private View viewLayoutBtnZfb;

  private View viewLayoutBtnWx;

  /**
   * layout_btn_yhk has no field in the activity, so this is the only reference through which
   * unbind can reach it.
   */
  private View viewLayoutBtnYhk;

  @UiThread
  public YCashTypeActivity_ViewBinding(YCashTypeActivity target) {
    // Binding against the window's decor view lets the lookup find ids anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCashTypeActivity_ViewBinding(final YCashTypeActivity target, View source) {
    this.target = target;

    View view;
    target.txtyhk = Utils.findRequiredViewAsType(source, R.id.txt_yhk, "field 'txtyhk'", TextView.class);
    target.txtyhkid = Utils.findRequiredViewAsType(source, R.id.txt_yhk_id, "field 'txtyhkid'", TextView.class);
    target.txtzhb = Utils.findRequiredViewAsType(source, R.id.txt_zhb, "field 'txtzhb'", TextView.class);
    target.txtzhbid = Utils.findRequiredViewAsType(source, R.id.txt_zhb_id, "field 'txtzhbid'", TextView.class);
    target.txtwx = Utils.findRequiredViewAsType(source, R.id.txt_wx, "field 'txtwx'", TextView.class);
    target.txtwxid = Utils.findRequiredViewAsType(source, R.id.txt_wx_id, "field 'txtwxid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn_zfb, "field 'layoutbtnzfb' and method 'onClick'");
    target.layoutbtnzfb = Utils.castView(view, R.id.layout_btn_zfb, "field 'layoutbtnzfb'", RoundLinearLayout.class);
    viewLayoutBtnZfb = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_wx, "field 'layoutbtnwx' and method 'onClick'");
    target.layoutbtnwx = Utils.castView(view, R.id.layout_btn_wx, "field 'layoutbtnwx'", RoundLinearLayout.class);
    viewLayoutBtnWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only. The activity learns which row was tapped from the
    // view id passed to onClick.
    view = Utils.findRequiredView(source, R.id.layout_btn_yhk, "method 'onClick'");
    viewLayoutBtnYhk = view;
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
    YCashTypeActivity target = this.target;
    // target is cleared before the views are released, so a repeated unbind fails here and does
    // not null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtyhk = null;
    target.txtyhkid = null;
    target.txtzhb = null;
    target.txtzhbid = null;
    target.txtwx = null;
    target.txtwxid = null;
    target.layoutbtnzfb = null;
    target.layoutbtnwx = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    viewLayoutBtnZfb.setOnClickListener(null);
    viewLayoutBtnZfb = null;
    viewLayoutBtnWx.setOnClickListener(null);
    viewLayoutBtnWx = null;
    viewLayoutBtnYhk.setOnClickListener(null);
    viewLayoutBtnYhk = null;
  }
}
