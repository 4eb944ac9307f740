/*
 * Connects SAddDoctorActivity's fields to views found by id, and sends clicks on nine of those
 * views to the activity's single onClick method; unbind undoes both. The constructor looks up each
 * id under a root view with ButterKnife's Utils, casts it to the field's type and stores it on the
 * target. Views that get a click handler are also kept in this object's own fields. unbind must be
 * called once, after binding, and it clears the activity's fields and removes each listener.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class SAddDoctorActivity_ViewBinding implements Unbinder {
    private SAddDoctorActivity target;
    /**
     * Each of these nine fields keeps a view that was given a click listener in the constructor,
     * so unbind can still reach it to remove the listener after it has nulled the activity's own
     * fields.
     */
    private View view2131296687;
    private View view2131296944;
    private View view2131297584;
    private View view2131296862;
    private View view2131296682;
    private View view2131296863;
    private View view2131296683;
    private View view2131296864;
    private View view2131296684;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window; the content view must already be set, or the required lookups fail.
     */
    public SAddDoctorActivity_ViewBinding(SAddDoctorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SAddDoctorActivity_ViewBinding(final SAddDoctorActivity target, View source) {
        this.target = target;

        // Shared scratch variable: each click-bound lookup assigns it inside the castView call, so
        // the next lines can store that same view and attach its listener.
        View view;
        // findRequiredView throws if R.id.img_avatar is not found under source, and castView
        // throws if the view is not a CircleImageView; the description strings only feed those
        // error messages.
        target.imgAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'"), R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
        view2131296687 = view;
        // Every listener here forwards to the one target.onClick, which must tell the views apart
        // by the View it receives; DebouncingOnClickListener drops clicks that come in too soon
        // after an accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and get no field here,
        // because nothing has to be detached from them later.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.layoutBtnName = Utils.findRequiredViewAsType(source, R.id.layout_btn_name, "field 'layoutBtnName'", LinearLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.layoutBtnTitleName = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_btn_title_name, "field 'layoutBtnTitleName' and method 'onClick'"), R.id.layout_btn_title_name, "field 'layoutBtnTitleName'", LinearLayout.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDesc1 = Utils.findRequiredViewAsType(source, R.id.et_desc1, "field 'etDesc1'", EditText.class);
        target.etDesc2 = Utils.findRequiredViewAsType(source, R.id.et_desc2, "field 'etDesc2'", EditText.class);
        target.etDesc3 = Utils.findRequiredViewAsType(source, R.id.et_desc3, "field 'etDesc3'", EditText.class);
        target.et_field1 = Utils.findRequiredViewAsType(source, R.id.et_field1, "field 'et_field1'", EditText.class);
        target.et_field2 = Utils.findRequiredViewAsType(source, R.id.et_field2, "field 'et_field2'", EditText.class);
        target.et_field3 = Utils.findRequiredViewAsType(source, R.id.et_field3, "field 'et_field3'", EditText.class);
        // A wrong widget type for sbtn fails here at bind time rather than at first use, as with
        // every castView and findRequiredViewAsType call.
        target.sbtn = Utils.castView(view = Utils.findRequiredView(source, R.id.sbtn, "field 'sbtn' and method 'onClick'"), R.id.sbtn, "field 'sbtn'", SuperButton.class);
        view2131297584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top bar views are bound like the rest, so their ids must also be present in the tree
        // under source.
        target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
        target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        target.etBrief = Utils.findRequiredViewAsType(source, R.id.et_brief, "field 'etBrief'", EditText.class);
        target.layoutBtn1 = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_btn_1, "field 'layoutBtn1' and method 'onClick'"), R.id.layout_btn_1, "field 'layoutBtn1'", LinearLayout.class);
        view2131296862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img1 = Utils.castView(view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onClick'"), R.id.img_1, "field 'img1'", ImageView.class);
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBtn2 = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_btn_2, "field 'layoutBtn2' and method 'onClick'"), R.id.layout_btn_2, "field 'layoutBtn2'", LinearLayout.class);
        view2131296863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img2 = Utils.castView(view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onClick'"), R.id.img_2, "field 'img2'", ImageView.class);
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBtn3 = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_btn_3, "field 'layoutBtn3' and method 'onClick'"), R.id.layout_btn_3, "field 'layoutBtn3'", LinearLayout.class);
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img3 = Utils.castView(view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onClick'"), R.id.img_3, "field 'img3'", ImageView.class);
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the reference is set; no adapter or layout manager is attached in this class.
        target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null; a second
        // call finds null and throws, so unbind works only once.
        SAddDoctorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding the view tree after unbinding; any
        // activity code that reads them afterwards gets null.
        target.imgAvatar = null;
        target.etName = null;
        target.layoutBtnName = null;
        target.tvTitleName = null;
        target.layoutBtnTitleName = null;
        target.etDesc1 = null;
        target.etDesc2 = null;
        target.etDesc3 = null;
        target.et_field1 = null;
        target.et_field2 = null;
        target.et_field3 = null;
        target.sbtn = null;
        target.topTvStatusBar = null;
        target.topLeftImage = null;
        target.topLeftText = null;
        target.etBrief = null;
        target.layoutBtn1 = null;
        target.img1 = null;
        target.layoutBtn2 = null;
        target.img2 = null;
        target.layoutBtn3 = null;
        target.img3 = null;
        target.recyclerviewpic = null;

        // Removing each listener cuts the link from the view back to the anonymous listener, which
        // captures target; nulling the field then drops this object's own hold on the view.
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131297584.setOnClickListener(null);
        view2131297584 = null;
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
        view2131296863.setOnClickListener(null);
        view2131296863 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
    }
}
