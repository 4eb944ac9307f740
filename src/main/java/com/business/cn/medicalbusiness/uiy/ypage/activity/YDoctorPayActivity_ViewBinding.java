/*
 * Wires YDoctorPayActivity to its layout. Two text views and three option icons are looked up by
 * id and stored in the activity, and five clickable views get listeners that all call the
 * activity's single onClick. Each clickable view is also kept in a field here so unbind can detach
 * its listener before clearing both the activity's fields and these references.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YDoctorPayActivity_ViewBinding implements Unbinder {
    private YDoctorPayActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View layoutBalance;
    private View layoutBtnZfb;
    private View layoutBtnWx;
    private View layoutBtnKa;
    private View sbtnPay;

    public YDoctorPayActivity_ViewBinding(YDoctorPayActivity target) {
        // Without an explicit source, views are searched in the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public YDoctorPayActivity_ViewBinding(final YDoctorPayActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent from source or the view is not of the requested
        // class, so a layout change must keep these ids and types.
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.imgBalance = Utils.findRequiredViewAsType(source, R.id.img_balance, "field 'imgBalance'", ImageView.class);
        target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.layout_balance, "method 'onClick'");
        layoutBalance = view;
        // DebouncingOnClickListener drops rapid repeated clicks, then doClick forwards the tapped
        // view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_btn_zfb, "method 'onClick'");
        layoutBtnZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_btn_wx, "method 'onClick'");
        layoutBtnWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_btn_ka, "method 'onClick'");
        layoutBtnKa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.sbtn_pay, "method 'onClick'");
        sbtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YDoctorPayActivity target = this.target;
        // Unbind may run once; the target is nulled first so a repeat call throws instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderId = null;
        target.tvMoney = null;
        target.imgBalance = null;
        target.imgZfb = null;
        target.imgWx = null;

        // Listeners are detached before the references are dropped so the views stop holding
        // callbacks into the activity.
        layoutBalance.setOnClickListener(null);
        layoutBalance = null;
        layoutBtnWx.setOnClickListener(null);
        layoutBtnWx = null;
        layoutBtnZfb.setOnClickListener(null);
        layoutBtnZfb = null;
        layoutBtnKa.setOnClickListener(null);
        layoutBtnKa = null;
        sbtnPay.setOnClickListener(null);
        sbtnPay = null;
    }
}
