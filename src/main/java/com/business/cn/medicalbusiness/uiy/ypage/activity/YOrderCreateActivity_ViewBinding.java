/*
 * Connects YOrderCreateActivity to its layout: the constructor looks up each view by id, stores it
 * in the matching activity field, and routes clicks on four views to the activity's onClick.
 * Lookups go through findRequiredView, which throws IllegalStateException naming the field or
 * method when an id is missing, so every bound id must exist in the layout. unbind reverses this,
 * clearing the fields and detaching the listeners, and may be called only once.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class YOrderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private YOrderCreateActivity target;

  /**
   * The clicked views are held so unbind can remove their listeners; layout_btn_yhj has no
   * activity field, so its entry is the only reference to that view.
   */
  private View addressFalseClick;
  private View sbtnBtnAddressClick;
  private View sbtnPayClick;
  private View layoutBtnYhjClick;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public YOrderCreateActivity_ViewBinding(YOrderCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YOrderCreateActivity_ViewBinding(final YOrderCreateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_false, "field 'addressFalse' and method 'onClick'");
    target.addressFalse = Utils.castView(view, R.id.address_false, "field 'addressFalse'", TextView.class);
    addressFalseClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a handled click, and that flag is shared by all such listeners, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_btn_address, "field 'sbtnBtnAddress' and method 'onClick'");
    target.sbtnBtnAddress = Utils.castView(view, R.id.sbtn_btn_address, "field 'sbtnBtnAddress'", SuperButton.class);
    sbtnBtnAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.addressTrue = Utils.findRequiredViewAsType(source, R.id.address_true, "field 'addressTrue'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_optionTitle, "field 'tvOptionTitle'", TextView.class);
    target.tvGoodstotal = Utils.findRequiredViewAsType(source, R.id.tv_goodstotal, "field 'tvGoodstotal'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvAllTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_all_totalprice, "field 'tvAllTotalprice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvTotalpriceB = Utils.findRequiredViewAsType(source, R.id.tv_totalprice_b, "field 'tvTotalpriceB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_pay, "field 'sbtnPay' and method 'onClick'");
    target.sbtnPay = Utils.castView(view, R.id.sbtn_pay, "field 'sbtnPay'", SuperButton.class);
    sbtnPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutB = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", RoundedImageView.class);
    target.tv_offset_price = Utils.findRequiredViewAsType(source, R.id.tv_offset_price, "field 'tv_offset_price'", TextView.class);
    // Only the click is bound for layout_btn_yhj; its description names just the method, so a
    // missing id reports 'onClick'.
    view = Utils.findRequiredView(source, R.id.layout_btn_yhj, "method 'onClick'");
    layoutBtnYhjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YOrderCreateActivity target = this.target;
    // A second unbind fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbind.
    target.addressFalse = null;
    target.tvNamePhone = null;
    target.sbtnBtnAddress = null;
    target.tvAddress = null;
    target.addressTrue = null;
    target.tvCompanyName = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvOptionTitle = null;
    target.tvGoodstotal = null;
    target.tvGoodsprice = null;
    target.tvTotalprice = null;
    target.tvAllTotalprice = null;
    target.tvNum = null;
    target.tvVip = null;
    target.tvTotalpriceB = null;
    target.sbtnPay = null;
    target.layoutB = null;
    target.imgThumb = null;
    target.tv_offset_price = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // onClick on the activity.
    addressFalseClick.setOnClickListener(null);
    addressFalseClick = null;
    sbtnBtnAddressClick.setOnClickListener(null);
    sbtnBtnAddressClick = null;
    sbtnPayClick.setOnClickListener(null);
    sbtnPayClick = null;
    layoutBtnYhjClick.setOnClickListener(null);
    layoutBtnYhjClick = null;
  }
}
