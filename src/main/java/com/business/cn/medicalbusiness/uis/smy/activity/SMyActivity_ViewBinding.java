/*
 * Connects SMyActivity to its layout. The one-argument constructor searches the activity window's
 * decor view, and the two-argument constructor searches any given root view. For each required id,
 * the constructor stores the matching view in the activity's fields and gives the clickable views
 * click listeners that all forward to target.onClick. The clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after it has cleared the activity's
 * fields.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SMyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SMyActivity target;

  /**
   * Kept here even though target.imgAvatar holds the same view, because unbind clears the
   * activity's field and still needs this reference to remove the listener.
   */
  private View imgAvatarClickView;

  private View btnNameView;

  private View btnPhoneNameView;

  private View btnTypeView;

  private View btnComView;

  private View btnAddressView;

  private View btnExplainView;

  private View loginButtonView;

  /**
   * Uses the decor view, so ids are looked up across the whole window content.
   */
  public SMyActivity_ViewBinding(SMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMyActivity_ViewBinding(final SMyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and appears in the error raised when
    // the id is absent from the layout. castView checks that the view is a CircleImageView before
    // it is stored.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarClickView = view;
    // The debouncing listener drops clicks that repeat in quick succession; each listener holds
    // the final target so it can forward to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text fields and the edit field are looked up and cast in one step; they receive no
    // click handling.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The layout_btn_* rows only forward clicks; they are not stored on the activity, only here,
    // so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.layout_btn_name, "method 'onClick'");
    btnNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_phone_name, "method 'onClick'");
    btnPhoneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_type, "method 'onClick'");
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_com, "method 'onClick'");
    btnComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_address, "method 'onClick'");
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_explain, "method 'onClick'");
    btnExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_login, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SMyActivity target = this.target;
    // A second call to unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.tvPhoneName = null;
    target.tvTypeName = null;
    target.tvComName = null;
    target.tvAddress = null;
    target.tvExplain = null;
    target.etAddress = null;

    // Each anonymous listener holds the activity, so removing the listeners lets the views drop
    // that reference.
    imgAvatarClickView.setOnClickListener(null);
    imgAvatarClickView = null;
    btnNameView.setOnClickListener(null);
    btnNameView = null;
    btnPhoneNameView.setOnClickListener(null);
    btnPhoneNameView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
    btnComView.setOnClickListener(null);
    btnComView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnExplainView.setOnClickListener(null);
    btnExplainView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
