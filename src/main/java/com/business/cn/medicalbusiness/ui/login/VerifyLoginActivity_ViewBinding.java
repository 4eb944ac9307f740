/*
 * Looks up the login screen's views in a view tree, stores six of them in the activity's fields,
 * and routes clicks from nine views to the activity's single onClick method. The constructor does
 * all lookups and listener wiring. unbind reverses this by clearing the activity's fields and
 * detaching every listener. Construction must come first, and unbind may run only once; a second
 * call throws.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null; a null value marks the bindings as already cleared.
     */
    private VerifyLoginActivity target;

    /**
     * Each of these nine fields keeps one view that was given a click listener, so that unbind can
     * remove it; four of them are also stored in the activity's fields.
     */
    private View view7f090548;
    private View view7f09063c;
    private View view7f09062a;
    private View view7f0906d3;
    private View view7f0901bc;
    private View view7f0901c0;
    private View view7f0901bf;
    private View view7f09063e;
    private View view7f09063f;

    public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set;
        // otherwise a required id is missing and the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not an
        // EditText; the quoted text only labels that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The view is looked up once, cast, stored in the activity, kept here and given a
        // listener; the label names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.sbtn_login, "field 'sbtnLogin' and method 'onClick'");
        target.sbtnLogin = Utils.castView(view, R.id.sbtn_login, "field 'sbtnLogin'", SuperButton.class);
        view7f090548 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all nine
        // listeners forward to the same target.onClick, which must tell the views apart by the
        // View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_user_register, "field 'tvBtnUserRegister' and method 'onClick'");
        target.tvBtnUserRegister = Utils.castView(view, R.id.tv_btn_user_register, "field 'tvBtnUserRegister'", TextView.class);
        view7f09063c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_forget_pwd, "field 'tvBtnForgetPWD' and method 'onClick'");
        target.tvBtnForgetPWD = Utils.castView(view, R.id.tv_btn_forget_pwd, "field 'tvBtnForgetPWD'", TextView.class);
        view7f09062a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onClick'");
        target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
        view7f0906d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These buttons only need a click handler, so they are not stored in the activity; this
        // field is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_btn_qq, "method 'onClick'");
        view7f0901bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_wx, "method 'onClick'");
        view7f0901c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_wb, "method 'onClick'");
        view7f0901bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_xy, "method 'onClick'");
        view7f09063e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_ys, "method 'onClick'");
        view7f09063f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a repeated call stops at the guard above instead of
        // failing on the nulled view fields below.
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.sbtnLogin = null;
        target.tvBtnUserRegister = null;
        target.tvBtnForgetPWD = null;
        target.tvSendVerifyCode = null;

        // Each anonymous listener captures the activity, so removing it breaks the link from view
        // to activity.
        view7f090548.setOnClickListener(null);
        view7f090548 = null;
        view7f09063c.setOnClickListener(null);
        view7f09063c = null;
        view7f09062a.setOnClickListener(null);
        view7f09062a = null;
        view7f0906d3.setOnClickListener(null);
        view7f0906d3 = null;
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0901bf.setOnClickListener(null);
        view7f0901bf = null;
        view7f09063e.setOnClickListener(null);
        view7f09063e = null;
        view7f09063f.setOnClickListener(null);
        view7f09063f = null;
    }
}
