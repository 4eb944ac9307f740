/*
 * Wires YHospitalDetailsActivity to its layout with ButterKnife. The constructor looks up each
 * required view in the source hierarchy, stores it in the activity's fields, and attaches
 * debounced click listeners that all forward to the single target.onClick, which receives the
 * clicked view. Six of those clickable views are also kept in this object's own fields so that
 * unbind can later detach their listeners. unbind clears the activity's fields and those
 * listeners, and it may run only once per binding.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.roundview.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class YHospitalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the binding as already cleared.
     */
    private YHospitalDetailsActivity target;

    /**
     * Views that carry click listeners are kept here so unbind can remove those listeners. Three
     * of them (address, chat, phone) have no activity field and are reachable only through these
     * fields.
     */
    private View view2131296900;
    private View view2131296901;
    private View view2131298072;
    private View view2131296867;
    private View view2131296879;
    private View view2131296929;

    public YHospitalDetailsActivity_ViewBinding(YHospitalDetailsActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // window; the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A lookup that finds no view with its id fails here with the quoted field or method name in
     * the error text, rather than leaving a null field behind.
     */
    public YHospitalDetailsActivity_ViewBinding(final YHospitalDetailsActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is found once, then cast into its field,
        // remembered here, and given its listener.
        View view;
        target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
        target.tvSalecate = Utils.findRequiredViewAsType(source, R.id.tv_salecate, "field 'tvSalecate'", TextView.class);
        // The description names both the field and the method because a missing view breaks both
        // bindings.
        view = Utils.findRequiredView(source, R.id.layout_btn_follow_false, "field 'layoutBtnFollowFalse' and method 'onClick'");
        target.layoutBtnFollowFalse = Utils.castView(view, R.id.layout_btn_follow_false, "field 'layoutBtnFollowFalse'", RoundLinearLayout.class);
        view2131296900 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on the follow button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The follow-true and follow-false layouts are separate views that both call the same
        // onClick, so onClick must tell them apart from the view it is given.
        view = Utils.findRequiredView(source, R.id.layout_btn_follow_true, "field 'layoutBtnFollowTrue' and method 'onClick'");
        target.layoutBtnFollowTrue = Utils.castView(view, R.id.layout_btn_follow_true, "field 'layoutBtnFollowTrue'", RoundLinearLayout.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tv_descAll = Utils.findRequiredViewAsType(source, R.id.tv_desc_all, "field 'tv_descAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhankai, "field 'tvZhankai' and method 'onClick'");
        target.tvZhankai = Utils.castView(view, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
        view2131298072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.attention_count = Utils.findRequiredViewAsType(source, R.id.attention_count, "field 'attention_count'", TextView.class);
        // These three views are looked up only to attach listeners; no activity field refers to
        // them.
        view = Utils.findRequiredView(source, R.id.layout_btn_address, "method 'onClick'");
        view2131296867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_chat, "method 'onClick'");
        view2131296879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_phone, "method 'onClick'");
        view2131296929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YHospitalDetailsActivity target = this.target;
        // A second unbind on the same object throws, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object outlives its window.
        target.rvImgs = null;
        target.recyclerview = null;
        target.tvStorename = null;
        target.tvSalecate = null;
        target.layoutBtnFollowFalse = null;
        target.layoutBtnFollowTrue = null;
        target.imgLogo = null;
        target.tvAddress = null;
        target.tvDesc = null;
        target.tv_descAll = null;
        target.tvZhankai = null;
        target.number = null;
        target.attention_count = null;

        // Listeners are removed from the stored views because each anonymous listener holds a
        // reference to the activity.
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131298072.setOnClickListener(null);
        view2131298072 = null;
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131296879.setOnClickListener(null);
        view2131296879 = null;
        view2131296929.setOnClickListener(null);
        view2131296929 = null;
    }
}
