/*
 * Looks up name, experience and img_avatar in the inflated view and assigns them to the fragment's
 * fields, then nulls the same fields on unbind. Each lookup throws if its id is missing or the
 * view has another type.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YDoctorDetailsBriefFragments_ViewBinding implements Unbinder {
	private YDoctorDetailsBriefFragments target;

	@UiThread
	public YDoctorDetailsBriefFragments_ViewBinding(YDoctorDetailsBriefFragments target, View source) {
		this.target = target;

		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
		target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
	}

	@Override
	public void unbind() {
		YDoctorDetailsBriefFragments target = this.target;
		// A second unbind throws, because the first call sets target to null before it clears the
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.name = null;
		target.experience = null;
		target.imgAvatar = null;
	}
}
