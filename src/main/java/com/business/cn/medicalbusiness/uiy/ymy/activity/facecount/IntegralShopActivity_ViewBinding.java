/*
 * Binds the product-grid screen's header, grid and refresh layout from the activity's layout into
 * its fields, and routes clicks on the left and right header containers to onViewClicked. The
 * constructor performs every lookup and attaches the listeners. unbind nulls the fields and
 * detaches the listeners, and it may run only once because a second call throws. Required-view
 * helpers make a missing or mistyped view fail during construction, so the activity never sees a
 * null field after binding.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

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

public class IntegralShopActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind, and null afterwards. The null check in unbind relies on this.
     */
    private IntegralShopActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View topLeftClickView;
    private View topRightClickView;

    public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
        // The decor view is the root of the activity's window, so lookups span the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
        this.target = target;

        // Throws with the quoted field description if the id is absent or the view is not a
        // TextView.
        target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
        target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        View view;
        // Found untyped because the same view is stored in a field and also receives a click
        // listener.
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        topLeftClickView = view;
        // Butter Knife's debouncing listener drops rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
        // Bound as a plain field. This container gets no click listener here.
        target.topRightRView = Utils.findRequiredViewAsType(source, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
        target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
        target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
        // The right container's clicks also reach onViewClicked, where the activity handles only
        // the left container's id.
        view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
        target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        topRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
        // The grid's RecyclerView and the refresh layout must both exist in the layout, or
        // construction throws.
        target.rvHotExchange = Utils.findRequiredViewAsType(source, R.id.rv_hot_exchange, "field 'rvHotExchange'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntegralShopActivity target = this.target;
        // Repeated unbind is rejected because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTvStatusBar = null;
        target.topLeftImage = null;
        target.topLeftText = null;
        target.topLeftView = null;
        target.topTitle = null;
        target.topRightRImage = null;
        target.topRightRView = null;
        target.topRightImage = null;
        target.topRightText = null;
        target.topRightView = null;
        target.topToobarView = null;
        target.toolbarMain = null;
        target.rvHotExchange = null;
        target.refreshLayout = null;

        // Removing listeners releases the anonymous classes that capture target.
        topLeftClickView.setOnClickListener(null);
        topLeftClickView = null;
        topRightClickView.setOnClickListener(null);
        topRightClickView = null;
    }
}
