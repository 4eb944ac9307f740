/*
 * Binds the activity's tab layout, pager and two image buttons from a root view and routes clicks
 * on both buttons to the activity's onClick. Each click passes through a
 * DebouncingOnClickListener. unbind nulls the activity's fields and detaches the listeners. It
 * throws IllegalStateException if it is called again.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class YMedicalBeautyDetailsActivity_ViewBinding implements Unbinder {
    private YMedicalBeautyDetailsActivity target;

    private View imgBtnColceView;
    private View imgBtnShaeView;

    @UiThread
    public YMedicalBeautyDetailsActivity_ViewBinding(YMedicalBeautyDetailsActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YMedicalBeautyDetailsActivity_ViewBinding(final YMedicalBeautyDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
        target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
        // One lookup serves as both the field and the click source. It is kept in imgBtnColceView
        // so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.img_btn_colce, "field 'imgBtnColce' and method 'onClick'");
        target.imgBtnColce = Utils.castView(view, R.id.img_btn_colce, "field 'imgBtnColce'", ImageView.class);
        imgBtnColceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same steps for the share button, kept in imgBtnShaeView.
        view = Utils.findRequiredView(source, R.id.img_btn_shae, "field 'imgBtnShae' and method 'onClick'");
        target.imgBtnShae = Utils.castView(view, R.id.img_btn_shae, "field 'imgBtnShae'", ImageView.class);
        imgBtnShaeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YMedicalBeautyDetailsActivity target = this.target;
        // target is cleared right after this check, so a repeated call fails here instead of
        // touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slitab = null;
        target.vpType = null;
        target.imgBtnColce = null;
        target.imgBtnShae = null;

        imgBtnColceView.setOnClickListener(null);
        imgBtnColceView = null;
        imgBtnShaeView.setOnClickListener(null);
        imgBtnShaeView = null;
    }
}
