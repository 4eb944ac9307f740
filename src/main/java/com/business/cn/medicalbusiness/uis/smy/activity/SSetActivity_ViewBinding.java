/*
 * Binds SSetActivity's views by id and routes clicks on its nine clickable rows and buttons to
 * SSetActivity.onClick, each through a DebouncingOnClickListener. The constructor finds each view
 * with findRequiredView or findRequiredViewAsType, which throw when an id is missing or the type
 * does not match. It stores each view in the matching activity field where one exists, and keeps
 * each clickable view in a private field of this binding. unbind reverses all of this: it nulls
 * the activity fields, removes every click listener and drops the kept views, and it may run only
 * once per binding.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class SSetActivity_ViewBinding implements Unbinder {
    private SSetActivity target;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the activity's whole
     * view tree.
     */
    public SSetActivity_ViewBinding(SSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SSetActivity_ViewBinding(final SSetActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the activity field if any,
        // kept in its private field for unbind, and then given its listener.
        View view;
        target.txtbdphone = Utils.findRequiredViewAsType(source, R.id.txt_bdphone, "field 'txtbdphone'", TextView.class);
        target.txtbdmail = Utils.findRequiredViewAsType(source, R.id.txt_bdmail, "field 'txtbdmail'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // The description string names the field and the method, and it appears in the exception
        // message if the view is missing.
        view = Utils.findRequiredView(source, R.id.layout_btn_switch, "field 'layoutBtnSwitch' and method 'onClick'");
        target.layoutBtnSwitch = Utils.castView(view, R.id.layout_btn_switch, "field 'layoutBtnSwitch'", LinearLayout.class);
        layoutBtnSwitchView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
        // succession, so a double tap reaches onClick once, for example opening the switch dialog
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls the same onClick, which chooses its action by switching on
                // the clicked view's id.
                target.onClick(clickedView);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_phone, "field 'layoutBtnPhone' and method 'onClick'");
        target.layoutBtnPhone = Utils.castView(view, R.id.layout_btn_phone, "field 'layoutBtnPhone'", LinearLayout.class);
        layoutBtnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_about, "field 'layoutBtnAbout' and method 'onClick'");
        target.layoutBtnAbout = Utils.castView(view, R.id.layout_btn_about, "field 'layoutBtnAbout'", LinearLayout.class);
        layoutBtnAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_cache, "field 'layoutBtnCache' and method 'onClick'");
        target.layoutBtnCache = Utils.castView(view, R.id.layout_btn_cache, "field 'layoutBtnCache'", LinearLayout.class);
        layoutBtnCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tvEdition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_edition, "field 'layoutBtnEdition' and method 'onClick'");
        target.layoutBtnEdition = Utils.castView(view, R.id.layout_btn_edition, "field 'layoutBtnEdition'", LinearLayout.class);
        layoutBtnEditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_c, "field 'sbtnC' and method 'onClick'");
        target.sbtnC = Utils.castView(view, R.id.sbtn_c, "field 'sbtnC'", SuperButton.class);
        sbtnCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The binding and password rows have no field in the activity, so only the private view
        // field here keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.layout_btn_bdphone, "method 'onClick'");
        layoutBtnBdphoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_bdmail, "method 'onClick'");
        layoutBtnBdmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_mdpswt, "method 'onClick'");
        layoutBtnMdpswtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SSetActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled so the activity no longer points at its views after unbind.
        target.txtbdphone = null;
        target.txtbdmail = null;
        target.tvType = null;
        target.layoutBtnSwitch = null;
        target.tvPhone = null;
        target.layoutBtnPhone = null;
        target.layoutBtnAbout = null;
        target.tvCache = null;
        target.layoutBtnCache = null;
        target.tvEdition = null;
        target.layoutBtnEdition = null;
        target.sbtnC = null;

        // Listeners are removed because each one captures target and would otherwise keep calling
        // onClick on it.
        layoutBtnSwitchView.setOnClickListener(null);
        layoutBtnSwitchView = null;
        layoutBtnPhoneView.setOnClickListener(null);
        layoutBtnPhoneView = null;
        layoutBtnAboutView.setOnClickListener(null);
        layoutBtnAboutView = null;
        layoutBtnCacheView.setOnClickListener(null);
        layoutBtnCacheView = null;
        layoutBtnEditionView.setOnClickListener(null);
        layoutBtnEditionView = null;
        sbtnCView.setOnClickListener(null);
        sbtnCView = null;
        layoutBtnBdphoneView.setOnClickListener(null);
        layoutBtnBdphoneView = null;
        layoutBtnBdmailView.setOnClickListener(null);
        layoutBtnBdmailView = null;
        layoutBtnMdpswtView.setOnClickListener(null);
        layoutBtnMdpswtView = null;
    }

    /**
     * Each holds a clickable view between binding and unbind so its listener can be removed; all
     * are null after unbind.
     */
    private View layoutBtnSwitchView;
    private View layoutBtnPhoneView;
    private View layoutBtnAboutView;
    private View layoutBtnCacheView;
    private View layoutBtnEditionView;
    private View sbtnCView;
    private View layoutBtnBdphoneView;
    private View layoutBtnBdmailView;
    private View layoutBtnMdpswtView;
}
