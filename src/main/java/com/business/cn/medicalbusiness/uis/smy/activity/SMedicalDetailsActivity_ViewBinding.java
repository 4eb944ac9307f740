/*
 * Looks up the details screen's tab strip, pager and two image buttons by ID, stores them in the
 * activity's fields, and sends clicks on both buttons to the activity's single onClick handler.
 * The binding keeps the activity and both clickable views so that unbind can clear every field and
 * detach the listeners, and it can be unbound only once.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SMedicalDetailsActivity_ViewBinding implements Unbinder {
    private SMedicalDetailsActivity target;
    private View imgBtnColceView;
    private View imgBtnShaeView;

    public SMedicalDetailsActivity_ViewBinding(SMedicalDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SMedicalDetailsActivity_ViewBinding(final SMedicalDetailsActivity target, View source) {
        this.target = target;

        target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
        target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_btn_colce, "field 'imgBtnColce' and method 'onClick'");
        target.imgBtnColce = Utils.castView(view, R.id.img_btn_colce, "field 'imgBtnColce'", ImageView.class);
        imgBtnColceView = view;
        // Both buttons call the same target.onClick, so it can tell them apart only by the clicked
        // view's ID; the debouncing listener drops repeated clicks that arrive before the previous
        // one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
    public void unbind() {
        SMedicalDetailsActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slitab = null;
        target.vpType = null;
        target.imgBtnColce = null;
        target.imgBtnShae = null;

        // Removing the listeners releases the anonymous instances that capture the activity, so
        // the views no longer reference it.
        imgBtnColceView.setOnClickListener(null);
        imgBtnColceView = null;
        imgBtnShaeView.setOnClickListener(null);
        imgBtnShaeView = null;
    }
}
