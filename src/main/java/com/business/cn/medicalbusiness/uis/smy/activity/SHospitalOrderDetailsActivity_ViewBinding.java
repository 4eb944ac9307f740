/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * the two action buttons to the activity's onClick. The constructor must run after the content
 * layout is set, because it looks up each view by id. unbind clears those fields and listeners,
 * and calling it a second time throws.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One instance serves one activity; it keeps the target and the two clickable views so unbind can
 * undo exactly what the constructor set.
 */
public class SHospitalOrderDetailsActivity_ViewBinding implements Unbinder {
  private SHospitalOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener attached to the balance button.
   */
  private View sbtnSetRestView;

  private View sbtnSetVerifyView;

  public SHospitalOrderDetailsActivity_ViewBinding(SHospitalOrderDetailsActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SHospitalOrderDetailsActivity_ViewBinding(final SHospitalOrderDetailsActivity target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is not in the layout or the view has a
    // different type, rather than leaving the field null.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", TextView.class);
    target.presellprice = Utils.findRequiredViewAsType(source, R.id.presellprice, "field 'presellprice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sbtn_set_rest, "field 'sbtnSetRest' and method 'onClick'");
    target.sbtnSetRest = Utils.castView(view, R.id.sbtn_set_rest, "field 'sbtnSetRest'", SuperButton.class);
    sbtnSetRestView = view;
    // The debouncing listener filters clicks that arrive in quick succession, then forwards each
    // one to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_set_verify, "field 'sbtnSetVerify' and method 'onClick'");
    target.sbtnSetVerify = Utils.castView(view, R.id.sbtn_set_verify, "field 'sbtnSetVerify'", SuperButton.class);
    sbtnSetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.presellnumber = Utils.findRequiredViewAsType(source, R.id.presellnumber, "field 'presellnumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    SHospitalOrderDetailsActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
    target.remaining = null;
    target.presellprice = null;
    target.sbtnSetRest = null;
    target.sbtnSetVerify = null;
    target.presellnumber = null;
    target.status = null;
    target.people = null;
    target.mobile = null;
    target.price = null;
    target.total = null;
    target.createtime = null;
    target.orderno = null;
    target.phone = null;

    // Removing the listeners drops the views' references to the activity, after the activity's own
    // fields are cleared.
    sbtnSetRestView.setOnClickListener(null);
    sbtnSetRestView = null;
    sbtnSetVerifyView.setOnClickListener(null);
    sbtnSetVerifyView = null;
  }
}
