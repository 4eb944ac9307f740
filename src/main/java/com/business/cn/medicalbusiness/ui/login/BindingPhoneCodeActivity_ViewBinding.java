/*
 * Connects BindingPhoneCodeActivity to its layout: the phone text, the PhoneCode input and the
 * submit button are looked up under the root and stored in the activity. Taps on the button call
 * the activity's onClick through a debouncing listener. The button is also held here so that
 * unbind can detach its listener. Unbind clears all three fields and may run only once.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.view.PhoneCode;

public class BindingPhoneCodeActivity_ViewBinding implements Unbinder {
    private BindingPhoneCodeActivity target;

    private View sbtnView;

    @UiThread
    public BindingPhoneCodeActivity_ViewBinding(BindingPhoneCodeActivity target) {
        // The window's decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingPhoneCodeActivity_ViewBinding(final BindingPhoneCodeActivity target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc1'", PhoneCode.class);
        View view = Utils.findRequiredView(source, R.id.sbtn, "field 'sbtn' and method 'onClick'");
        // The same view serves as the SuperButton field and as the click source, so a layout with
        // a different view type under this id fails here.
        target.sbtn = Utils.castView(view, R.id.sbtn, "field 'sbtn'", SuperButton.class);
        sbtnView = view;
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
        BindingPhoneCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.pc1 = null;
        target.sbtn = null;

        sbtnView.setOnClickListener(null);
        sbtnView = null;
    }
}
