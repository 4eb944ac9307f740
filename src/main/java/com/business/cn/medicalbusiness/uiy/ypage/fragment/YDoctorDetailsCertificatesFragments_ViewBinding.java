/*
 * Assigns the three caption text views and three image views from the inflated layout to the
 * fragment's fields, pairing tv_name_N with img_N by id, and nulls all six on unbind. Each lookup
 * throws if its id is missing or the view has another type, so the layout must contain all six
 * views.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YDoctorDetailsCertificatesFragments_ViewBinding implements Unbinder {
	private YDoctorDetailsCertificatesFragments target;

	@UiThread
	public YDoctorDetailsCertificatesFragments_ViewBinding(YDoctorDetailsCertificatesFragments target, View source) {
		this.target = target;

		target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
		target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
		target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
		target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
		target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName3'", TextView.class);
		target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
	}

	@Override
	public void unbind() {
		YDoctorDetailsCertificatesFragments target = this.target;
		// The first unbind sets target to null, so any second call throws instead of clearing the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvName1 = null;
		target.img1 = null;
		target.tvName2 = null;
		target.img2 = null;
		target.tvName3 = null;
		target.img3 = null;
	}
}
