/*
 * Binds the order-details screen's views to fields on YOrderMedicalDetailsActivity and routes taps
 * on seven clickable views to the activity's single onClick(View). The constructor looks up each
 * view by id in the source tree and stores it in the activity's field. It keeps its own reference
 * to each clickable view so unbind can detach the listeners later. unbind may be called only once:
 * it nulls the activity's fields and listeners, and a second call throws.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class YOrderMedicalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it and treats null as the sign that bindings are already
   * cleared.
   */
  private YOrderMedicalDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other *View fields below do the
   * same for their views.
   */
  private View sbtnCancelView;

  private View sbtnPayView;

  private View sbtnConfirmView;

  private View sbtnCommentView;

  private View sbtnPurchaseView;

  private View layoutBtnYhjView;

  private View llProductView;

  /**
   * Uses the window's whole hierarchy as the lookup root, so the content layout must already be in
   * place or the required lookups below throw.
   */
  public YOrderMedicalDetailsActivity_ViewBinding(YOrderMedicalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YOrderMedicalDetailsActivity_ViewBinding(final YOrderMedicalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from its description
    // string, when the id is absent from source or the view is not of the requested type, so a
    // layout change that drops or retypes one of these ids fails at bind time rather than later.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.tvAllTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_all_totalprice, "field 'tvAllTotalprice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrdersn'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalAll = Utils.findRequiredViewAsType(source, R.id.total_all, "field 'totalAll'", TextView.class);
    target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the field and
    // the listener are on the same instance.
    view = Utils.findRequiredView(source, R.id.sbtn_cancel, "field 'sbtnCancel' and method 'onClick'");
    target.sbtnCancel = Utils.castView(view, R.id.sbtn_cancel, "field 'sbtnCancel'", SuperButton.class);
    sbtnCancelView = view;
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession; all seven
    // listeners forward to the same onClick, which has to tell the views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_pay, "field 'sbtnPay' and method 'onClick'");
    target.sbtnPay = Utils.castView(view, R.id.sbtn_pay, "field 'sbtnPay'", SuperButton.class);
    sbtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_confirm, "field 'sbtnConfirm' and method 'onClick'");
    target.sbtnConfirm = Utils.castView(view, R.id.sbtn_confirm, "field 'sbtnConfirm'", SuperButton.class);
    sbtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_comment, "field 'sbtnComment' and method 'onClick'");
    target.sbtnComment = Utils.castView(view, R.id.sbtn_comment, "field 'sbtnComment'", SuperButton.class);
    sbtnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_purchase, "field 'sbtnPurchase' and method 'onClick'");
    target.sbtnPurchase = Utils.castView(view, R.id.sbtn_purchase, "field 'sbtnPurchase'", SuperButton.class);
    sbtnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.presellnumber = Utils.findRequiredViewAsType(source, R.id.presellnumber, "field 'presellnumber'", TextView.class);
    target.tv_presellnumber = Utils.findRequiredViewAsType(source, R.id.tv_presellnumber, "field 'tv_presellnumber'", TextView.class);
    // Not a button: a LinearLayout that is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.layout_btn_yhj, "field 'layoutBtnYhj' and method 'onClick'");
    target.layoutBtnYhj = Utils.castView(view, R.id.layout_btn_yhj, "field 'layoutBtnYhj'", LinearLayout.class);
    layoutBtnYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_product has no field on the activity; only its listener is wired, and llProductView is
    // the sole reference this class holds to it.
    view = Utils.findRequiredView(source, R.id.ll_product, "method 'onClick'");
    llProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of unbind use it, while a
    // repeated call sees null and throws.
    YOrderMedicalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected once the screen is gone.
    target.tvStatus = null;
    target.companyName = null;
    target.status = null;
    target.thumb = null;
    target.title = null;
    target.goodsPrice = null;
    target.tvAllTotalprice = null;
    target.tvNum = null;
    target.tvCreatetime = null;
    target.tvOrdersn = null;
    target.tvPhone = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.total = null;
    target.totalAll = null;
    target.tv_price_all = null;
    target.sbtnCancel = null;
    target.sbtnPay = null;
    target.sbtnConfirm = null;
    target.sbtnComment = null;
    target.sbtnPurchase = null;
    target.presellnumber = null;
    target.tv_presellnumber = null;
    target.layoutBtnYhj = null;

    // Each anonymous listener captures the activity, so removing them stops a view that outlives
    // the screen from keeping the activity reachable or forwarding clicks to it.
    sbtnCancelView.setOnClickListener(null);
    sbtnCancelView = null;
    sbtnPayView.setOnClickListener(null);
    sbtnPayView = null;
    sbtnConfirmView.setOnClickListener(null);
    sbtnConfirmView = null;
    sbtnCommentView.setOnClickListener(null);
    sbtnCommentView = null;
    sbtnPurchaseView.setOnClickListener(null);
    sbtnPurchaseView = null;
    layoutBtnYhjView.setOnClickListener(null);
    layoutBtnYhjView = null;
    llProductView.setOnClickListener(null);
    llProductView = null;
  }
}
