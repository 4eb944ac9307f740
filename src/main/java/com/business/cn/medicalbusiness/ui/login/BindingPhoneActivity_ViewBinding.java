/*
 * Connects BindingPhoneActivity to its layout: the text view and the phone input are found and
 * stored in the activity's fields, and taps on the submit button are routed to the activity's
 * onClick. The button is held only here, not in the activity, so that unbind can remove its
 * listener before clearing the fields. Unbind is valid exactly once.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
    private BindingPhoneActivity target;

    private View sbtnView;

    @UiThread
    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.sbtn, "method 'onClick'");
        sbtnView = view;
        // The debouncing listener collapses rapid repeated taps, so one burst of taps sends only
        // one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.etPhone = null;

        sbtnView.setOnClickListener(null);
        sbtnView = null;
    }
}
