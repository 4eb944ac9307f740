/*
 * Connects YCommodityListActivity's annotated fields and click handler to views in its inflated
 * layout. The constructor looks up each view by id, stores it in the activity, and routes clicks
 * on the back and search buttons to the activity's onClick through debouncing listeners. unbind
 * undoes all of this.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YCommodityListActivity_ViewBinding implements Unbinder {
    private YCommodityListActivity target;

    private View imgBtnLeftView;
    private View tvBtnSsView;

    @UiThread
    public YCommodityListActivity_ViewBinding(YCommodityListActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set. findRequiredView fails on any id it cannot find.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YCommodityListActivity_ViewBinding(final YCommodityListActivity target, View source) {
        this.target = target;

        View view;
        // img_btn_left is both bound to a field and given a click listener. The view is kept in
        // imgBtnLeftView so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft' and method 'onClick'");
        target.imgBtnLeft = Utils.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'", ImageView.class);
        imgBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutBtnSearch = Utils.findRequiredViewAsType(source, R.id.layout_btn_search, "field 'layoutBtnSearch'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
        // tv_btn_ss gets only the click handler and no field. DebouncingOnClickListener ignores
        // rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.tv_btn_ss, "method 'onClick'");
        tvBtnSsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YCommodityListActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBtnLeft = null;
        target.layoutBtnSearch = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.et_text = null;

        // Clearing the listeners drops the anonymous listeners' hold on the activity.
        imgBtnLeftView.setOnClickListener(null);
        imgBtnLeftView = null;
        tvBtnSsView.setOnClickListener(null);
        tvBtnSsView = null;
    }
}
