/*
 * Binds the three views of SHDoctorDetailsBriefFragments by id and clears them again on unbind. It
 * expects one bind followed by one unbind.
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

public class SHDoctorDetailsBriefFragments_ViewBinding implements Unbinder {
  private SHDoctorDetailsBriefFragments target;

  @UiThread
  public SHDoctorDetailsBriefFragments_ViewBinding(SHDoctorDetailsBriefFragments target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDoctorDetailsBriefFragments target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.experience = null;
    target.imgAvatar = null;
  }
}
