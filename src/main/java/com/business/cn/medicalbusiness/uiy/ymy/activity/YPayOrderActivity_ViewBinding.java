/*
 * Connects YPayOrderActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the activity's field. For the four clickable rows and the pay
 * button, it also installs a listener that forwards to the activity's onClick. unbind reverses
 * this by nulling the fields and detaching the listeners, and it throws if called a second time.
 * The View fields kept here exist so unbind can remove those listeners.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class YPayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private YPayOrderActivity target;

  private View balanceClickView;

  private View zfbClickView;

  private View wxClickView;

  private View kaClickView;

  private View payClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public YPayOrderActivity_ViewBinding(YPayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YPayOrderActivity_ViewBinding(final YPayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and it puts the quoted description in the message. Every id bound here must
    // therefore exist in the layout with the matching type.
    target.imgBalance = Utils.findRequiredViewAsType(source, R.id.img_balance, "field 'imgBalance'", ImageView.class);
    target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.price_ = Utils.findRequiredViewAsType(source, R.id.price_, "field 'price_'", TextView.class);
    target.layoutStyle0 = Utils.findRequiredViewAsType(source, R.id.layout_style_0, "field 'layoutStyle0'", LinearLayout.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", TextView.class);
    target.priceAll = Utils.findRequiredViewAsType(source, R.id.price_all, "field 'priceAll'", TextView.class);
    target.layoutStyle1 = Utils.findRequiredViewAsType(source, R.id.layout_style_1, "field 'layoutStyle1'", LinearLayout.class);
    // The view is found once, stored in the activity field and kept locally, because the same view
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'onClick'");
    target.layoutBalance = Utils.castView(view, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
    balanceClickView = view;
    // DebouncingOnClickListener drops any click that arrives before a reset it posts to the main
    // thread has run, and that state is shared by all such listeners. A quick double tap on the
    // pay button therefore sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_zfb, "field 'layoutBtnZfb' and method 'onClick'");
    target.layoutBtnZfb = Utils.castView(view, R.id.layout_btn_zfb, "field 'layoutBtnZfb'", LinearLayout.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_wx, "field 'layoutBtnWx' and method 'onClick'");
    target.layoutBtnWx = Utils.castView(view, R.id.layout_btn_wx, "field 'layoutBtnWx'", LinearLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_ka, "field 'layoutBtnKa' and method 'onClick'");
    target.layoutBtnKa = Utils.castView(view, R.id.layout_btn_ka, "field 'layoutBtnKa'", LinearLayout.class);
    kaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_pay, "field 'sbtnPay' and method 'onClick'");
    target.sbtnPay = Utils.castView(view, R.id.sbtn_pay, "field 'sbtnPay'", SuperButton.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YPayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBalance = null;
    target.imgZfb = null;
    target.imgWx = null;
    target.tvPrice = null;
    target.price_ = null;
    target.layoutStyle0 = null;
    target.orderno = null;
    target.priceAll = null;
    target.layoutStyle1 = null;
    target.layoutBalance = null;
    target.layoutBtnZfb = null;
    target.layoutBtnWx = null;
    target.layoutBtnKa = null;
    target.sbtnPay = null;

    // Removing the listeners drops the views' references to the target activity through these
    // anonymous classes.
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    kaClickView.setOnClickListener(null);
    kaClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
