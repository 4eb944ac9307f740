/*
 * Binds YFragmentAnswers's sliding tab strip, view pager and banner from its layout, and sends
 * clicks on both top views to target.onClick. The constructor looks up every view and attaches the
 * listeners. unbind clears the fragment's fields and detaches the listeners, so the two must run
 * in that order and unbind only once.
 */
package com.business.cn.medicalbusiness.uiy.yanswers;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class YFragmentAnswers_ViewBinding implements Unbinder {
    private YFragmentAnswers target;
    /**
     * The clicked views are kept here so that unbind can remove their listeners later.
     */
    private View topLeftView;
    private View topRightView;

    public YFragmentAnswers_ViewBinding(final YFragmentAnswers target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view has a
        // different type. Each binding therefore needs these ids in the layout.
        target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
        target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onClick'");
        topLeftView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so
        // target.onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_right_view, "method 'onClick'");
        topRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }
    @Override
    public void unbind() {
        YFragmentAnswers target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.slitab = null;
        target.vpType = null;
        target.banner = null;
        // Removing the listeners stops the views from keeping the fragment reachable after unbind.
        topLeftView.setOnClickListener(null);
        topLeftView = null;
        topRightView.setOnClickListener(null);
        topRightView = null;
    }
}
