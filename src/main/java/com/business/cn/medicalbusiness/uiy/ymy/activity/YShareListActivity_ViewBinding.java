/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields by view ID and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if either ID is absent or the view has another type.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YShareListActivity_ViewBinding implements Unbinder {
    private YShareListActivity target;

    public YShareListActivity_ViewBinding(YShareListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YShareListActivity_ViewBinding(YShareListActivity target, View source) {
        this.target = target;


        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YShareListActivity target = this.target;
        // A second unbind throws, because target is nulled after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
