/*
 * Binds the doctor-list activity's recycler view and refresh layout from a view tree into its
 * fields, and clears them on unbind.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YDoctorListActivity_ViewBinding implements Unbinder {
    private YDoctorListActivity target;

    public YDoctorListActivity_ViewBinding(YDoctorListActivity target) {
        // Without an explicit source, the views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public YDoctorListActivity_ViewBinding(YDoctorListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YDoctorListActivity target = this.target;
        // Unbind may run once, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
