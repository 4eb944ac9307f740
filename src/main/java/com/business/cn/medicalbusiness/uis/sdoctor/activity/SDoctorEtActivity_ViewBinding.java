/*
 * Binds the views of the doctor-edit layout into fields of SDoctorEtActivity and releases them
 * again, as a ButterKnife Unbinder. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any given root. Each of the 23 lookups writes
 * straight into a field of the target. unbind clears those same fields and may run only once per
 * binding. No click listeners are attached here, so the activity must wire any handlers itself.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SDoctorEtActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SDoctorEtActivity target;

  /**
   * The activity must already have its content view set, because every lookup searches the decor
   * view and fails if a view is absent.
   */
  public SDoctorEtActivity_ViewBinding(SDoctorEtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up the id under source and casts it to the given class.
   * A missing id or a view of another type fails with an exception whose text names the field
   * string passed here, so the layout ids and these field types must stay in step.
   */
  public SDoctorEtActivity_ViewBinding(SDoctorEtActivity target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.layoutBtnName = Utils.findRequiredViewAsType(source, R.id.layout_btn_name, "field 'layoutBtnName'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.layoutBtnTitleName = Utils.findRequiredViewAsType(source, R.id.layout_btn_title_name, "field 'layoutBtnTitleName'", LinearLayout.class);
    target.etDesc1 = Utils.findRequiredViewAsType(source, R.id.et_desc1, "field 'etDesc1'", EditText.class);
    target.etDesc2 = Utils.findRequiredViewAsType(source, R.id.et_desc2, "field 'etDesc2'", EditText.class);
    target.etDesc3 = Utils.findRequiredViewAsType(source, R.id.et_desc3, "field 'etDesc3'", EditText.class);
    target.et_field1 = Utils.findRequiredViewAsType(source, R.id.et_field1, "field 'et_field1'", EditText.class);
    target.et_field2 = Utils.findRequiredViewAsType(source, R.id.et_field2, "field 'et_field2'", EditText.class);
    target.et_field3 = Utils.findRequiredViewAsType(source, R.id.et_field3, "field 'et_field3'", EditText.class);
    target.sbtn = Utils.findRequiredViewAsType(source, R.id.sbtn, "field 'sbtn'", SuperButton.class);
    target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
    target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    target.etBrief = Utils.findRequiredViewAsType(source, R.id.et_brief, "field 'etBrief'", EditText.class);
    target.layoutBtn1 = Utils.findRequiredViewAsType(source, R.id.layout_btn_1, "field 'layoutBtn1'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.layoutBtn2 = Utils.findRequiredViewAsType(source, R.id.layout_btn_2, "field 'layoutBtn2'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.layoutBtn3 = Utils.findRequiredViewAsType(source, R.id.layout_btn_3, "field 'layoutBtn3'", LinearLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are nulled, so a repeated unbind
    // throws instead of running twice.
    SDoctorEtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree; code that
    // touches these fields after unbind must expect null.
    target.imgAvatar = null;
    target.etName = null;
    target.layoutBtnName = null;
    target.tvTitleName = null;
    target.layoutBtnTitleName = null;
    target.etDesc1 = null;
    target.etDesc2 = null;
    target.etDesc3 = null;
    target.et_field1 = null;
    target.et_field2 = null;
    target.et_field3 = null;
    target.sbtn = null;
    target.topTvStatusBar = null;
    target.topLeftImage = null;
    target.topLeftText = null;
    target.etBrief = null;
    target.layoutBtn1 = null;
    target.img1 = null;
    target.layoutBtn2 = null;
    target.img2 = null;
    target.layoutBtn3 = null;
    target.img3 = null;
    target.recyclerviewpic = null;
  }
}
