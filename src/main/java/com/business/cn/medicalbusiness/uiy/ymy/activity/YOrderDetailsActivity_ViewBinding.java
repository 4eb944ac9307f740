/*
 * Wires YOrderDetailsActivity's order-detail views into its fields and routes clicks on twelve
 * views to the activity's single onClick(View). The constructor looks up each view in source, and
 * keeps each view that gets a click handler in a private field. Later, unbind nulls the activity's
 * fields and detaches those handlers. Every lookup is required, so a layout lacking any of these
 * ids fails at construction rather than on first use. unbind must run only once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class YOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second unbind.
   */
  private YOrderDetailsActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's fields, so unbind can remove its
   * listener. This includes views the activity holds no field for, such as sbt_share and
   * ll_product.
   */
  private View layoutAddressView;
  private View sbtnShareView;
  private View sbtnCancelView;
  private View sbtnPayView;
  private View sbtnRemindView;
  private View sbtnLogisticsView;
  private View sbtnConfirmView;
  private View sbtnCommentView;
  private View sbtnPurchaseView;
  private View layoutBtnYhjView;
  private View sbtShareView;
  private View llProductView;

  @UiThread
  public YOrderDetailsActivity_ViewBinding(YOrderDetailsActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YOrderDetailsActivity_ViewBinding(final YOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View long enough to attach the listener
    // and save it in a private field.
    View view;
    // Throws IllegalStateException if tv_status is absent or not a TextView; the quoted text names
    // the field in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
    // companyName and status are separate views from tvCompanyName and tvStatus; each id maps to
    // its own field.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable views take two steps. findRequiredView gets the plain View for the listener, then
    // castView checks and casts it for the activity's typed field.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layout_address' and method 'onClick'");
    target.layout_address = Utils.castView(view, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    layoutAddressView = view;
    // ButterKnife's debouncing listener drops a tap that comes before the main thread re-enables
    // clicks after an earlier one. That flag is shared by all such listeners, so a quick second
    // tap on another button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve handlers call the same method, which receives the clicked view; it has to
        // tell the buttons apart by v itself.
        target.onClick(v);
      }
    });
    // From here until the next clickable view, views without a click handler are looked up and
    // cast in one call.
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalAll = Utils.findRequiredViewAsType(source, R.id.total_all, "field 'totalAll'", TextView.class);
    target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
    // sbtn_share and sbt_share are different ids; only sbtn_share gets an activity field.
    view = Utils.findRequiredView(source, R.id.sbtn_share, "field 'sbtnShare' and method 'onClick'");
    target.sbtnShare = Utils.castView(view, R.id.sbtn_share, "field 'sbtnShare'", SuperButton.class);
    sbtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_cancel, "field 'sbtnCancel' and method 'onClick'");
    target.sbtnCancel = Utils.castView(view, R.id.sbtn_cancel, "field 'sbtnCancel'", SuperButton.class);
    sbtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_pay, "field 'sbtnPay' and method 'onClick'");
    target.sbtnPay = Utils.castView(view, R.id.sbtn_pay, "field 'sbtnPay'", SuperButton.class);
    sbtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_remind, "field 'sbtnRemind' and method 'onClick'");
    target.sbtnRemind = Utils.castView(view, R.id.sbtn_remind, "field 'sbtnRemind'", SuperButton.class);
    sbtnRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_logistics, "field 'sbtnLogistics' and method 'onClick'");
    target.sbtnLogistics = Utils.castView(view, R.id.sbtn_logistics, "field 'sbtnLogistics'", SuperButton.class);
    sbtnLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_confirm, "field 'sbtnConfirm' and method 'onClick'");
    target.sbtnConfirm = Utils.castView(view, R.id.sbtn_confirm, "field 'sbtnConfirm'", SuperButton.class);
    sbtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_comment, "field 'sbtnComment' and method 'onClick'");
    target.sbtnComment = Utils.castView(view, R.id.sbtn_comment, "field 'sbtnComment'", SuperButton.class);
    sbtnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_purchase, "field 'sbtnPurchase' and method 'onClick'");
    target.sbtnPurchase = Utils.castView(view, R.id.sbtn_purchase, "field 'sbtnPurchase'", SuperButton.class);
    sbtnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A LinearLayout rather than a button, but wired the same way, so its clicks also reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.layout_btn_yhj, "field 'layoutBtnYhj' and method 'onClick'");
    target.layoutBtnYhj = Utils.castView(view, R.id.layout_btn_yhj, "field 'layoutBtnYhj'", LinearLayout.class);
    layoutBtnYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    // The five avatar slots are bound one by one, so a layout missing any img_share id fails here.
    target.imgShare1 = Utils.findRequiredViewAsType(source, R.id.img_share_1, "field 'imgShare1'", CircleImageView.class);
    target.imgShare2 = Utils.findRequiredViewAsType(source, R.id.img_share_2, "field 'imgShare2'", CircleImageView.class);
    target.imgShare3 = Utils.findRequiredViewAsType(source, R.id.img_share_3, "field 'imgShare3'", CircleImageView.class);
    target.imgShare4 = Utils.findRequiredViewAsType(source, R.id.img_share_4, "field 'imgShare4'", CircleImageView.class);
    target.imgShare5 = Utils.findRequiredViewAsType(source, R.id.img_share_5, "field 'imgShare5'", CircleImageView.class);
    // Hour, minute and second each have their own RoundTextView field.
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", RoundTextView.class);
    target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tvTimeMinute'", RoundTextView.class);
    target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimeSecond'", RoundTextView.class);
    // Bound for its click only: the activity has no field for this view, so the private
    // sbtShareView is its only reference here.
    view = Utils.findRequiredView(source, R.id.sbt_share, "method 'onClick'");
    sbtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also click-only; ll_product must still exist in the layout or construction throws.
    view = Utils.findRequiredView(source, R.id.ll_product, "method 'onClick'");
    llProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YOrderDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener removal below with
    // nulled fields and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree after unbind.
    target.tvStatus = null;
    target.tvStatusText = null;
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
    target.tvName = null;
    target.tvAddress = null;
    // layout_address is both a field and a listener holder, so it is cleared here and its listener
    // further down.
    target.layout_address = null;
    target.orderTime = null;
    target.total = null;
    target.totalAll = null;
    target.tv_price_all = null;
    target.sbtnShare = null;
    target.sbtnCancel = null;
    target.sbtnPay = null;
    target.sbtnRemind = null;
    target.sbtnLogistics = null;
    target.sbtnConfirm = null;
    target.sbtnComment = null;
    target.sbtnPurchase = null;
    target.layoutBtnYhj = null;
    target.layoutShare = null;
    target.tvShareNum = null;
    target.imgShare1 = null;
    target.imgShare2 = null;
    target.imgShare3 = null;
    target.imgShare4 = null;
    target.imgShare5 = null;
    target.tvTimeHour = null;
    target.tvTimeMinute = null;
    target.tvTimeSecond = null;

    // Removing each listener stops clicks from reaching the activity through this binding, and
    // nulling the saved view drops this binding's reference to it.
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    sbtnShareView.setOnClickListener(null);
    sbtnShareView = null;
    sbtnCancelView.setOnClickListener(null);
    sbtnCancelView = null;
    sbtnPayView.setOnClickListener(null);
    sbtnPayView = null;
    sbtnRemindView.setOnClickListener(null);
    sbtnRemindView = null;
    sbtnLogisticsView.setOnClickListener(null);
    sbtnLogisticsView = null;
    sbtnConfirmView.setOnClickListener(null);
    sbtnConfirmView = null;
    sbtnCommentView.setOnClickListener(null);
    sbtnCommentView = null;
    sbtnPurchaseView.setOnClickListener(null);
    sbtnPurchaseView = null;
    layoutBtnYhjView.setOnClickListener(null);
    layoutBtnYhjView = null;
    sbtShareView.setOnClickListener(null);
    sbtShareView = null;
    // ll_product is the last one; every view that got a listener in the constructor is detached
    // here.
    llProductView.setOnClickListener(null);
    llProductView = null;
  }
}
