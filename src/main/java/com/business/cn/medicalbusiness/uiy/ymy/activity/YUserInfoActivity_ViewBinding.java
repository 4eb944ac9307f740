/*
 * Connects YUserInfoActivity to its layout. The constructor looks up each view by ID and stores
 * nine of them in the activity's fields. It then attaches debounced click listeners that forward
 * to the activity's onClick for the five clickable rows and the logout button. These six clickable
 * views are also kept here so that unbind can detach their listeners after nulling the activity
 * fields. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set or the required lookups throw.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a non-null value means the bindings are live.
     */
    private YUserInfoActivity target;

    /**
     * These are held only so unbind can remove the listeners; the name, age and head rows have no
     * activity field of their own.
     */
    private View layoutBtnSexView;
    private View layoutBtnAddressView;
    private View layoutBtnNameView;
    private View layoutBtnAgeView;
    private View sbtnRetunView;
    private View layoutBtnHeadView;

    public YUserInfoActivity_ViewBinding(YUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YUserInfoActivity_ViewBinding(YUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing from source, and castView throws if the
        // view is not the expected class; the description string names the field in that error.
        view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg'");
        target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_level, "field 'tvUserLevel'");
        target.tvUserLevel = Utils.castView(view, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_age, "field 'etAge'");
        target.etAge = Utils.castView(view, R.id.et_age, "field 'etAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_sex, "field 'layoutBtnSex' and method 'onClick'");
        target.layoutBtnSex = Utils.castView(view, R.id.layout_btn_sex, "field 'layoutBtnSex'", LinearLayout.class);
        layoutBtnSexView = view;
        // Butterknife's DebouncingOnClickListener ignores a rapid repeat click, so a double tap
        // does not open two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_btn_address, "field 'layoutBtnAddress' and method 'onClick'");
        target.layoutBtnAddress = Utils.castView(view, R.id.layout_btn_address, "field 'layoutBtnAddress'", LinearLayout.class);
        layoutBtnAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.sbtn_retun, "field 'sbtnRetun' and method 'onClick'");
        target.sbtnRetun = Utils.castView(view, R.id.sbtn_retun, "field 'sbtnRetun'", SuperButton.class);
        sbtnRetunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This row is bound for clicks only and has no activity field; the same holds for the age
        // and head rows.
        view = Utils.findRequiredView(source, R.id.layout_btn_name, "method 'onClick'");
        layoutBtnNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_btn_age, "method 'onClick'");
        layoutBtnAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_btn_head, "method 'onClick'");
        layoutBtnHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YUserInfoActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.userImg = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.etName = null;
        target.etAge = null;
        target.tvSex = null;
        target.layoutBtnSex = null;
        target.layoutBtnAddress = null;
        target.sbtnRetun = null;

        // The listeners are removed so the views no longer reference this binding or the activity.
        layoutBtnSexView.setOnClickListener(null);
        layoutBtnSexView = null;

        layoutBtnAddressView.setOnClickListener(null);
        layoutBtnAddressView = null;

        sbtnRetunView.setOnClickListener(null);
        sbtnRetunView = null;

        layoutBtnAgeView.setOnClickListener(null);
        layoutBtnAgeView = null;

        layoutBtnNameView.setOnClickListener(null);
        layoutBtnNameView = null;

        layoutBtnHeadView.setOnClickListener(null);
        layoutBtnHeadView = null;

    }
}
