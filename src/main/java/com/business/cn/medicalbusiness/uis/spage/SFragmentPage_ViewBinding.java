/*
 * Connects a SFragmentPage to views inside a given root view. The constructor copies twelve views
 * into the target's fields. It also gives nine more views a click listener that calls
 * target.onClick with the clicked view. unbind undoes both steps exactly once. The nine clickable
 * views are kept in this object's own fields because unbind needs them to remove the listeners.
 */
package com.business.cn.medicalbusiness.uis.spage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SFragmentPage_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which sets it to null and treats that null as the sign
   * that the bindings are already gone.
   */
  private SFragmentPage target;

  /**
   * These nine View fields exist only so unbind can reach each clickable view again; none of them
   * is handed to the target.
   */
  private View imgBtnCode;

  private View imgBtnAdd;

  private View layoutBtnMoney;

  private View tvBtn1;

  private View tvBtn2;

  private View tvBtn3;

  private View tvBtn4;

  private View ivFlashSaleDaily;

  private View ivFlashSale99;

  /**
   * No constructor taking only the target exists here, so the caller must pass a root view holding
   * every id. A missing or wrongly typed view makes the lookup throw IllegalStateException, and no
   * later line runs.
   */
  public SFragmentPage_ViewBinding(final SFragmentPage target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the failure message; for example, a layout without
    // R.id.refresh_home fails naming field 'refresh_home'.
    target.refresh_home = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refresh_home'", SmartRefreshLayout.class);
    // The field is named recyclerview but the id is R.id.recyclerView; the layout must define the
    // id spelled that way.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvConsultCount = Utils.findRequiredViewAsType(source, R.id.tv_consult_count, "field 'tvConsultCount'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.tvDiagnoseCount = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_count, "field 'tvDiagnoseCount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.rvBeautyService = Utils.findRequiredViewAsType(source, R.id.rv_beauty_service, "field 'rvBeautyService'", RecyclerView.class);
    target.rvCaseShare = Utils.findRequiredViewAsType(source, R.id.rv_case_share, "field 'rvCaseShare'", RecyclerView.class);
    // Click targets need only setOnClickListener, so the untyped lookup is enough; the same local
    // variable is reused for all nine views.
    view = Utils.findRequiredView(source, R.id.img_btn_code, "method 'onClick'");
    imgBtnCode = view;
    // DebouncingOnClickListener passes one click to doClick, then ignores every other debounced
    // click until a posted task re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views share this one handler, so target.onClick can tell them apart only by the
        // view passed in, such as its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_add, "method 'onClick'");
    imgBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_money, "method 'onClick'");
    layoutBtnMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_1, "method 'onClick'");
    tvBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_2, "method 'onClick'");
    tvBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_3, "method 'onClick'");
    tvBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_4, "method 'onClick'");
    tvBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash_sale_daily, "method 'onClick'");
    ivFlashSaleDaily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash_sale_9_9, "method 'onClick'");
    ivFlashSale99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Meant to be called once, when the views are torn down; a second call throws rather than doing
   * nothing.
   */
  @Override
  public void unbind() {
    SFragmentPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the target's references to the view tree; any later use of them in the
    // target reads null.
    target.refresh_home = null;
    target.recyclerview = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvCate = null;
    target.tvMoney = null;
    target.tvConsultCount = null;
    target.tvVisitCount = null;
    target.tvDiagnoseCount = null;
    target.tvOrderCount = null;
    target.rvBeautyService = null;
    target.rvCaseShare = null;

    // Each listener captures the target in its doClick, so removing it lets the target be released
    // even if the view outlives this binding.
    imgBtnCode.setOnClickListener(null);
    imgBtnCode = null;
    imgBtnAdd.setOnClickListener(null);
    imgBtnAdd = null;
    layoutBtnMoney.setOnClickListener(null);
    layoutBtnMoney = null;
    tvBtn1.setOnClickListener(null);
    tvBtn1 = null;
    tvBtn2.setOnClickListener(null);
    tvBtn2 = null;
    tvBtn3.setOnClickListener(null);
    tvBtn3 = null;
    tvBtn4.setOnClickListener(null);
    tvBtn4 = null;
    ivFlashSaleDaily.setOnClickListener(null);
    ivFlashSaleDaily = null;
    ivFlashSale99.setOnClickListener(null);
    ivFlashSale99 = null;
  }
}
