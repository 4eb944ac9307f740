/*
 * Attaches the recyclerView and refreshLayout widgets of the layout to the matching fields of a
 * YOrderFragments, and detaches them again. The fields are filled when the binding is constructed
 * and set back to null by unbind().
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YOrderFragments_ViewBinding implements Unbinder {
    private YOrderFragments target;

    public YOrderFragments_ViewBinding(YOrderFragments target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change shows up as soon as the view is bound.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YOrderFragments target = this.target;
        // A second unbind() call throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view tree.
        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
