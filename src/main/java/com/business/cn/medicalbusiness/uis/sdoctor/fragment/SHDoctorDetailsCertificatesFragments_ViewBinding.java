/*
 * Looks up the three label and image pairs of SHDoctorDetailsCertificatesFragments by id on bind,
 * and clears all six fields on unbind. After unbind the fragment holds no references to these
 * views.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SHDoctorDetailsCertificatesFragments_ViewBinding implements Unbinder {
  private SHDoctorDetailsCertificatesFragments target;

  @UiThread
  public SHDoctorDetailsCertificatesFragments_ViewBinding(
      SHDoctorDetailsCertificatesFragments target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is of another type;
    // the quoted field name goes into that error message.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName3'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDoctorDetailsCertificatesFragments target = this.target;
    // Unbinding again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the six views.
    target.tvName1 = null;
    target.img1 = null;
    target.tvName2 = null;
    target.img2 = null;
    target.tvName3 = null;
    target.img3 = null;
  }
}
