/*
 * Binds the record screen's header, list and refresh views from the activity's layout into the
 * activity's fields, and routes clicks on two header containers to the activity's onViewClicked.
 * The constructor does all lookups and wiring, and unbind undoes them. unbind must be called at
 * most once, because the first call clears target and a second call throws. Lookups go through
 * Butter Knife's required-view helpers, so an absent or wrongly typed view fails during
 * construction rather than leaving a field null.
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

public class IntegralRecordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null then marks the binding as already cleared.
     */
    private IntegralRecordActivity target;

    /**
     * The clickable views are kept here only so that unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View topLeftClickView;
    private View topRightRClickView;

    public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
        // The window's decor view is used as the search root, so any view in the activity's whole
        // hierarchy can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralRecordActivity_ViewBinding(final IntegralRecordActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type. The
        // quoted description names the field in that error.
        target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        View view;
        // Found untyped first because the same view serves both as a field and as a click source;
        // it is cast separately for the field.
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        topLeftClickView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
        // This right-hand container shares the same onViewClicked handler as the left one, so the
        // activity must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.top_right_r_view, "field 'topRightRView' and method 'onViewClicked'");
        target.topRightRView = Utils.castView(view, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
        topRightRClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
        target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
        target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntegralRecordActivity target = this.target;
        // Guards against a double unbind. The second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer references the activity even if
        // a later step fails.
        this.target = null;

        target.topTvStatusBar = null;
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
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // stop referencing the activity.
        topLeftClickView.setOnClickListener(null);
        topLeftClickView = null;
        topRightRClickView.setOnClickListener(null);
        topRightRClickView = null;
    }
}
