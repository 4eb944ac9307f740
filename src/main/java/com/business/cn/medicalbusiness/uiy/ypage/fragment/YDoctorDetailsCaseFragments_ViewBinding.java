/*
 * Assigns the grid and the empty-state text view from the inflated layout to the fragment's
 * fields, and nulls them again on unbind. A missing id or a view of the wrong type makes the
 * constructor throw.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YDoctorDetailsCaseFragments_ViewBinding implements Unbinder {
	private YDoctorDetailsCaseFragments target;

	@UiThread
	public YDoctorDetailsCaseFragments_ViewBinding(YDoctorDetailsCaseFragments target, View source) {
		this.target = target;

		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
	}

	@Override
	public void unbind() {
		YDoctorDetailsCaseFragments target = this.target;
		// Calling unbind twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview = null;
		target.tvEmpty = null;
	}
}
