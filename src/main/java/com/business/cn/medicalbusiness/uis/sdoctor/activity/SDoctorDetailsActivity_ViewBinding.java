/*
 * Wires SDoctorDetailsActivity's fields to views in its layout, sends taps on eight views to the
 * activity's single onClick method, and undoes all of this in unbind. The one-argument constructor
 * passes the window's decor view to the two-argument one as the search root. Each lookup uses
 * findRequiredView or findRequiredViewAsType, which throw at bind time if an id is missing or the
 * view has the wrong type, so no field is left null. This object also keeps the clickable views in
 * its own fields so that unbind can detach their listeners after it clears the activity's
 * references.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SDoctorDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a null here is how a second unbind
     * call knows the bindings are already cleared.
     */
    private SDoctorDetailsActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners. For img_et and sbtn_delete
     * no activity field is set, so these fields are the only references kept to those two views.
     */
    private View view2131296699;
    private View view2131296893;
    private View view2131296937;
    private View view2131296938;
    private View view2131296939;
    private View view2131296884;
    private View view2131296715;
    private View view2131297602;

    public SDoctorDetailsActivity_ViewBinding(SDoctorDetailsActivity target) {
        // Searching from the decor view finds ids anywhere in the window, so the content view must
        // already be set or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id. target receives the view fields and the click
     * callbacks.
     */
    public SDoctorDetailsActivity_ViewBinding(final SDoctorDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup's exception says
        // which member needed the view.
        view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft' and method 'onClick'");
        // castView checks that the found view is an ImageView before it is stored in the field.
        target.imgBtnLeft = Utils.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'", ImageView.class);
        view2131296699 = view;
        // A DebouncingOnClickListener ignores further clicks until the current one has been
        // handled, so a quick double tap reaches onClick once. All eight listeners pass the tapped
        // view, so the activity must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are bound to fields with no listener attached.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.depart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'depart'", TextView.class);
        target.positionalTitles = Utils.findRequiredViewAsType(source, R.id.positional_titles, "field 'positionalTitles'", TextView.class);
        target.sbtn1 = Utils.findRequiredViewAsType(source, R.id.sbtn_1, "field 'sbtn1'", SuperButton.class);
        target.sbtn2 = Utils.findRequiredViewAsType(source, R.id.sbtn_2, "field 'sbtn2'", SuperButton.class);
        target.sbtn3 = Utils.findRequiredViewAsType(source, R.id.sbtn_3, "field 'sbtn3'", SuperButton.class);
        target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_description_1, "field 'tvDescription1'", TextView.class);
        target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
        target.tvDescription3 = Utils.findRequiredViewAsType(source, R.id.tv_description_3, "field 'tvDescription3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_duo, "field 'layoutBtnDuo' and method 'onClick'");
        target.layoutBtnDuo = Utils.castView(view, R.id.layout_btn_duo, "field 'layoutBtnDuo'", LinearLayout.class);
        view2131296893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Three service slots, numbered 1 to 3. Each slot has an avatar, created time, style text,
        // nickname, count and price, plus a clickable layout bound further down.
        target.imgServiceAvatar1 = Utils.findRequiredViewAsType(source, R.id.img_service_avatar_1, "field 'imgServiceAvatar1'", RoundedImageView.class);
        target.imgServiceAvatar2 = Utils.findRequiredViewAsType(source, R.id.img_service_avatar_2, "field 'imgServiceAvatar2'", RoundedImageView.class);
        target.imgServiceAvatar3 = Utils.findRequiredViewAsType(source, R.id.img_service_avatar_3, "field 'imgServiceAvatar3'", RoundedImageView.class);
        target.tvServiceCreatetime1 = Utils.findRequiredViewAsType(source, R.id.tv_service_createtime_1, "field 'tvServiceCreatetime1'", TextView.class);
        target.tvServiceStyleText1 = Utils.findRequiredViewAsType(source, R.id.tv_service_style_text_1, "field 'tvServiceStyleText1'", TextView.class);
        target.tvServiceNickname1 = Utils.findRequiredViewAsType(source, R.id.tv_service_nickname_1, "field 'tvServiceNickname1'", TextView.class);
        target.tvServiceNum1 = Utils.findRequiredViewAsType(source, R.id.tv_service_num_1, "field 'tvServiceNum1'", TextView.class);
        target.tvServicePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_service_price_1, "field 'tvServicePrice1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_service_1, "field 'layoutBtnService1' and method 'onClick'");
        target.layoutBtnService1 = Utils.castView(view, R.id.layout_btn_service_1, "field 'layoutBtnService1'", LinearLayout.class);
        view2131296937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvServiceCreatetime2 = Utils.findRequiredViewAsType(source, R.id.tv_service_createtime_2, "field 'tvServiceCreatetime2'", TextView.class);
        target.tvServiceStyleText2 = Utils.findRequiredViewAsType(source, R.id.tv_service_style_text_2, "field 'tvServiceStyleText2'", TextView.class);
        target.tvServiceNickname2 = Utils.findRequiredViewAsType(source, R.id.tv_service_nickname_2, "field 'tvServiceNickname2'", TextView.class);
        target.tvServiceNum2 = Utils.findRequiredViewAsType(source, R.id.tv_service_num_2, "field 'tvServiceNum2'", TextView.class);
        target.tvServicePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_service_price_2, "field 'tvServicePrice2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_service_2, "field 'layoutBtnService2' and method 'onClick'");
        target.layoutBtnService2 = Utils.castView(view, R.id.layout_btn_service_2, "field 'layoutBtnService2'", LinearLayout.class);
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvServiceCreatetime3 = Utils.findRequiredViewAsType(source, R.id.tv_service_createtime_3, "field 'tvServiceCreatetime3'", TextView.class);
        target.tvServiceStyleText3 = Utils.findRequiredViewAsType(source, R.id.tv_service_style_text_3, "field 'tvServiceStyleText3'", TextView.class);
        target.tvServiceNickname3 = Utils.findRequiredViewAsType(source, R.id.tv_service_nickname_3, "field 'tvServiceNickname3'", TextView.class);
        target.tvServiceNum3 = Utils.findRequiredViewAsType(source, R.id.tv_service_num_3, "field 'tvServiceNum3'", TextView.class);
        target.tvServicePrice3 = Utils.findRequiredViewAsType(source, R.id.tv_service_price_3, "field 'tvServicePrice3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_service_3, "field 'layoutBtnService3' and method 'onClick'");
        target.layoutBtnService3 = Utils.castView(view, R.id.layout_btn_service_3, "field 'layoutBtnService3'", LinearLayout.class);
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_comment_duo, "field 'layoutBtnCommentDuo' and method 'onClick'");
        target.layoutBtnCommentDuo = Utils.castView(view, R.id.layout_btn_comment_duo, "field 'layoutBtnCommentDuo'", LinearLayout.class);
        view2131296884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        // Bound for clicks only, with no activity field, so after binding this view is reachable
        // only through view2131296715.
        view = Utils.findRequiredView(source, R.id.img_et, "method 'onClick'");
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only binding like img_et. The activity's onClick receives the sbtn_delete view.
        view = Utils.findRequiredView(source, R.id.sbtn_delete, "method 'onClick'");
        view2131297602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field into a local lets the field be cleared first. A second unbind then
        // finds null and throws IllegalStateException instead of clearing fields twice.
        SDoctorDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field set in the constructor, so the activity keeps no views after
        // unbind. The two click-only views have no field to clear.
        target.imgBtnLeft = null;
        target.avatar = null;
        target.name = null;
        target.depart = null;
        target.positionalTitles = null;
        target.sbtn1 = null;
        target.sbtn2 = null;
        target.sbtn3 = null;
        target.tvDescription1 = null;
        target.tvDescription2 = null;
        target.tvDescription3 = null;
        target.layoutBtnDuo = null;
        target.imgServiceAvatar1 = null;
        target.imgServiceAvatar2 = null;
        target.imgServiceAvatar3 = null;
        target.tvServiceCreatetime1 = null;
        target.tvServiceStyleText1 = null;
        target.tvServiceNickname1 = null;
        target.tvServiceNum1 = null;
        target.tvServicePrice1 = null;
        target.layoutBtnService1 = null;
        target.tvServiceCreatetime2 = null;
        target.tvServiceStyleText2 = null;
        target.tvServiceNickname2 = null;
        target.tvServiceNum2 = null;
        target.tvServicePrice2 = null;
        target.layoutBtnService2 = null;
        target.tvServiceCreatetime3 = null;
        target.tvServiceStyleText3 = null;
        target.tvServiceNickname3 = null;
        target.tvServiceNum3 = null;
        target.tvServicePrice3 = null;
        target.layoutBtnService3 = null;
        target.layoutBtnCommentDuo = null;
        target.rvComment = null;

        // Removing each listener drops the anonymous listener, which captures target, so the views
        // stop referencing the activity.
        view2131296699.setOnClickListener(null);
        view2131296699 = null;
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
        view2131296937.setOnClickListener(null);
        view2131296937 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
        view2131296884.setOnClickListener(null);
        view2131296884 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
        view2131297602.setOnClickListener(null);
        view2131297602 = null;
    }
}
