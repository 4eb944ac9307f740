/*
 * Binds views from an inflated layout to fields of YMedicalBeautyAllFragments and sends clicks on
 * eleven views to the fragment's single onClick method, using ButterKnife's helpers. The
 * constructor finds each view by resource id in the source view, checking its type where the
 * fragment has a field for it. It keeps each clickable view in a field of its own so that unbind
 * can later remove its listener. unbind works once: it nulls the fragment's view fields, detaches
 * every stored listener and drops the target, and a second call throws.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class YMedicalBeautyAllFragments_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here is how unbind
   * detects that the bindings were already cleared.
   */
  private YMedicalBeautyAllFragments target;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove their
   * listeners; six of them (phone, cart, page, add cart, add buy, ym_tx_lay) have no matching
   * fragment field, so these are the only references kept to those views.
   */
  private View imgLogoView;

  private View tvCompanyNameView;

  private View layoutBtnCommentDuoView;

  private View layoutBtnCollTrueView;

  private View layoutBtnCollFalseView;

  private View layoutBtnPhoneView;

  private View layoutBtnCartView;

  private View layoutBtnPageView;

  private View sbnAddCartView;

  private View sbnAddBuyView;

  private View ymTxLayView;

  /**
   * target is final because every anonymous listener below captures it; source is the root view
   * searched for each id, and a lookup whose id is missing or whose view has the wrong type
   * throws, naming the field or method from the description string.
   */
  public YMedicalBeautyAllFragments_ViewBinding(final YMedicalBeautyAllFragments target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener, so the same reference can be stored, cast and
    // given a listener without a second lookup.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvPresellprice = Utils.findRequiredViewAsType(source, R.id.tv_presellprice, "field 'tvPresellprice'", TextView.class);
    target.tvPcate = Utils.findRequiredViewAsType(source, R.id.tv_pcate, "field 'tvPcate'", TextView.class);
    // For a view that is both a field and a click target, the raw view is found once and castView
    // then checks it against CircleImageView, so the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    imgLogoView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same target.onClick, so that method has to tell them
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSalecate = Utils.findRequiredViewAsType(source, R.id.tv_salecate, "field 'tvSalecate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn_comment_duo, "field 'layoutBtnCommentDuo' and method 'onClick'");
    target.layoutBtnCommentDuo = Utils.castView(view, R.id.layout_btn_comment_duo, "field 'layoutBtnCommentDuo'", LinearLayout.class);
    layoutBtnCommentDuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_coll_true, "field 'layout_btn_coll_true' and method 'onClick'");
    target.layout_btn_coll_true = Utils.castView(view, R.id.layout_btn_coll_true, "field 'layout_btn_coll_true'", LinearLayout.class);
    layoutBtnCollTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_coll_false, "field 'layout_btn_coll_false' and method 'onClick'");
    target.layout_btn_coll_false = Utils.castView(view, R.id.layout_btn_coll_false, "field 'layout_btn_coll_false'", LinearLayout.class);
    layoutBtnCollFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups with no listener; the field name and the id spelling differ here, and only the
    // id decides which view is found.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.ymlay = Utils.findRequiredViewAsType(source, R.id.ym_lay, "field 'ymlay'", LinearLayout.class);
    target.ymlayn = Utils.findRequiredViewAsType(source, R.id.ym_lay_n, "field 'ymlayn'", LinearLayout.class);
    target.ymmlay = Utils.findRequiredViewAsType(source, R.id.ym_mlay, "field 'ymmlay'", LinearLayout.class);
    target.ymglay = Utils.findRequiredViewAsType(source, R.id.ym_glay, "field 'ymglay'", LinearLayout.class);
    target.ymyu = Utils.findRequiredViewAsType(source, R.id.ym_yu, "field 'ymyu'", LinearLayout.class);
    target.yxqlay = Utils.findRequiredViewAsType(source, R.id.yx_q_lay, "field 'yxqlay'", LinearLayout.class);
    target.tvmoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvmoney'", TextView.class);
    target.tvmoneyy = Utils.findRequiredViewAsType(source, R.id.tv_money_y, "field 'tvmoneyy'", TextView.class);
    target.ymstxtx = Utils.findRequiredViewAsType(source, R.id.yms_txt_x, "field 'ymstxtx'", TextView.class);
    target.ymstxty = Utils.findRequiredViewAsType(source, R.id.yms_txt_y, "field 'ymstxty'", TextView.class);
    target.ymqh = Utils.findRequiredViewAsType(source, R.id.ym_q_h, "field 'ymqh'", TextView.class);
    target.ymqm = Utils.findRequiredViewAsType(source, R.id.ym_q_m, "field 'ymqm'", TextView.class);
    target.ymqs = Utils.findRequiredViewAsType(source, R.id.ym_q_s, "field 'ymqs'", TextView.class);
    target.ymgtm = Utils.findRequiredViewAsType(source, R.id.ym_g_tm, "field 'ymgtm'", TextView.class);
    target.ymgp = Utils.findRequiredViewAsType(source, R.id.ym_g_p, "field 'ymgp'", TextView.class);
    target.ymjqtx = Utils.findRequiredViewAsType(source, R.id.ym_jq_tx, "field 'ymjqtx'", TextView.class);
    // These views get only a listener, so the description names just the method, and the lookup
    // still fails if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.layout_btn_phone, "method 'onClick'");
    layoutBtnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_cart, "method 'onClick'");
    layoutBtnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_page, "method 'onClick'");
    layoutBtnPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbn_add_cart, "method 'onClick'");
    sbnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbn_add_buy, "method 'onClick'");
    sbnAddBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ym_tx_lay, "method 'onClick'");
    ymTxLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run at most once and only after the constructor has finished, since it calls
   * setOnClickListener on every stored view without checking for null.
   */
  @Override
  public void unbind() {
    YMedicalBeautyAllFragments target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below while the binding itself
    // lets go of it at once.
    this.target = null;

    // After these assignments any fragment code that touches a bound view field throws
    // NullPointerException, so view access must stop once unbind has run.
    target.banner = null;
    target.tvTitle = null;
    target.tvExplain = null;
    target.tvPresellprice = null;
    target.tvPcate = null;
    target.imgLogo = null;
    target.tvCompanyName = null;
    target.tvSalecate = null;
    target.tvAddress = null;
    target.tvCommentNum = null;
    target.layoutBtnCommentDuo = null;
    target.layout_btn_coll_true = null;
    target.layout_btn_coll_false = null;
    target.recyclerview = null;
    target.ymlay = null;
    target.ymlayn = null;
    target.ymmlay = null;
    target.ymglay = null;
    target.ymyu = null;
    target.yxqlay = null;
    target.tvmoney = null;
    target.tvmoneyy = null;
    target.ymstxtx = null;
    target.ymstxty = null;
    target.ymqh = null;
    target.ymqm = null;
    target.ymqs = null;
    target.ymgtm = null;
    target.ymgp = null;
    target.ymjqtx = null;

    // Each listener is an anonymous class holding the fragment, so setting it to null stops these
    // views from keeping the fragment reachable; the view field is then dropped as well.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
    layoutBtnCommentDuoView.setOnClickListener(null);
    layoutBtnCommentDuoView = null;
    layoutBtnCollTrueView.setOnClickListener(null);
    layoutBtnCollTrueView = null;
    layoutBtnCollFalseView.setOnClickListener(null);
    layoutBtnCollFalseView = null;
    layoutBtnPhoneView.setOnClickListener(null);
    layoutBtnPhoneView = null;
    layoutBtnCartView.setOnClickListener(null);
    layoutBtnCartView = null;
    layoutBtnPageView.setOnClickListener(null);
    layoutBtnPageView = null;
    sbnAddCartView.setOnClickListener(null);
    sbnAddCartView = null;
    sbnAddBuyView.setOnClickListener(null);
    sbnAddBuyView = null;
    ymTxLayView.setOnClickListener(null);
    ymTxLayView = null;
  }
}
