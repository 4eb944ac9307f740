/*
 * Binds the doctor-picking screen's views to its fields and routes clicks on the two title-bar
 * areas to its onViewClicked handler, then undoes all of it in unbind. The constructor looks up
 * each view by id under a root view and fails if one is missing or has the wrong type. It also
 * keeps the two clickable views so that their listeners can be cleared later. unbind may run once
 * per binding, and after it the activity's view fields are null.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YSelectDoctorActivity_ViewBinding implements Unbinder {
    private YSelectDoctorActivity target;

    /**
     * Held only so that unbind can remove their click listeners after the activity's fields have
     * been nulled.
     */
    private View topLeftViewOnClick;
    private View topRightViewOnClick;

    @UiThread
    public YSelectDoctorActivity_ViewBinding(YSelectDoctorActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YSelectDoctorActivity_ViewBinding(final YSelectDoctorActivity target, View source) {
        this.target = target;
        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        topLeftViewOnClick=view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // matters for the back and done areas that finish the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
        target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
        target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        topRightViewOnClick=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YSelectDoctorActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLeftText = null;
        target.topLeftView = null;
        target.topTitle = null;
        target.topRightImage = null;
        target.topRightText = null;
        target.topRightView = null;
        target.toolbarMain = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Clearing the listeners releases the anonymous listeners, which hold a reference to the
        // activity.
        topLeftViewOnClick.setOnClickListener(null);
        topLeftViewOnClick = null;
        topRightViewOnClick.setOnClickListener(null);
        topRightViewOnClick = null;
    }
}
