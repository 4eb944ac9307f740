/*
 * Binds YFragmentAnswersFragments's RecyclerView and SmartRefreshLayout from its layout, and
 * clears both fields on unbind. The fragment must call ButterKnife.bind before using either field.
 */
package com.business.cn.medicalbusiness.uiy.yanswers.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YFragmentAnswersFragments_ViewBinding implements Unbinder {
    private YFragmentAnswersFragments target;

    public YFragmentAnswersFragments_ViewBinding(YFragmentAnswersFragments target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        // Each lookup fails if its id is missing from source or the view's type does not match.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YFragmentAnswersFragments target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
