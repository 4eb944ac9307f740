/*
 * ButterKnife binder that fills the fragment's view fields from an inflated view and clears them
 * again. The constructor looks up each id in source and casts the result. It fails at once, with
 * an error naming the field, if a view is absent or of another type. unbind releases the fragment
 * and every field, and can run only once per binder instance.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.roundview.RoundLinearLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class SMedicalBeautyAllFragments_ViewBinding implements Unbinder {
  private SMedicalBeautyAllFragments target;

  /**
   * Field names here must match the fragment's package-visible fields. Every id must exist in the
   * view passed as source, or construction throws.
   */
  public SMedicalBeautyAllFragments_ViewBinding(SMedicalBeautyAllFragments target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvPresellprice = Utils.findRequiredViewAsType(source, R.id.tv_presellprice, "field 'tvPresellprice'", TextView.class);
    target.tvPcate = Utils.findRequiredViewAsType(source, R.id.tv_pcate, "field 'tvPcate'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvSalecate = Utils.findRequiredViewAsType(source, R.id.tv_salecate, "field 'tvSalecate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutBtnPhone = Utils.findRequiredViewAsType(source, R.id.layout_btn_phone, "field 'layoutBtnPhone'", RoundLinearLayout.class);
    target.layoutBtnCart = Utils.findRequiredViewAsType(source, R.id.layout_btn_cart, "field 'layoutBtnCart'", RoundLinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.layoutBtnCommentDuo = Utils.findRequiredViewAsType(source, R.id.layout_btn_comment_duo, "field 'layoutBtnCommentDuo'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SMedicalBeautyAllFragments target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binder is created.
    target.banner = null;
    target.tvTitle = null;
    target.tvExplain = null;
    target.tvPresellprice = null;
    target.tvPcate = null;
    target.imgLogo = null;
    target.tvCompanyName = null;
    target.tvSalecate = null;
    target.tvAddress = null;
    target.layoutBtnPhone = null;
    target.layoutBtnCart = null;
    target.tvCommentNum = null;
    target.layoutBtnCommentDuo = null;
    target.recyclerview = null;
  }
}
