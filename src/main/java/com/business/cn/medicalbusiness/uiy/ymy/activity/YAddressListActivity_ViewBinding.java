/*
 * Connects YAddressListActivity to its layout: it finds the list and refresh views, assigns them
 * to the activity's fields, and sets click listeners that call onClick for the add button and
 * onViewClicked for the top-left view. unbind reverses this and can run only once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YAddressListActivity_ViewBinding implements Unbinder {
    private YAddressListActivity target;

    private View viewSbtnAdd;
    private View viewTopLeftView;

    @UiThread
    public YAddressListActivity_ViewBinding(YAddressListActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YAddressListActivity_ViewBinding(final YAddressListActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is missing from the layout or has the wrong
        // type, so the layout must contain all four ids.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.sbtn_add, "method 'onClick'");
        viewSbtnAdd = view;
        // The debouncing listener ignores a second tap that arrives right after the first, so the
        // add screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onViewClicked'");
        viewTopLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YAddressListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from holding references to the activity after
        // unbind.
        viewSbtnAdd.setOnClickListener(null);
        viewSbtnAdd = null;
        viewTopLeftView.setOnClickListener(null);
        viewTopLeftView = null;
    }
}
