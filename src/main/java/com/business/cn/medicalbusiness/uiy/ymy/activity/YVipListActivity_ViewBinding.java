/*
 * Finds YVipListActivity's RecyclerView and SmartRefreshLayout by id, assigns them to its fields,
 * and clears them again on unbind. findRequiredViewAsType throws if either id is missing from the
 * layout or has the wrong type.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YVipListActivity_ViewBinding implements Unbinder {
    private YVipListActivity target;

    @UiThread
    public YVipListActivity_ViewBinding(YVipListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YVipListActivity_ViewBinding(YVipListActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YVipListActivity target = this.target;
        // Calling unbind twice throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
