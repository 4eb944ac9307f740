/*
 * Binds the edText and edAddress fields of a RegisterTextActivity and sends clicks on the
 * submission button to its no-argument onClick. unbind clears both fields and the button's
 * listener, and a second unbind throws.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class RegisterTextActivity_ViewBinding implements Unbinder {
    private RegisterTextActivity target;

    private View view7f080179;

    public RegisterTextActivity_ViewBinding(RegisterTextActivity target) {
        // The window's decor view is the root searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterTextActivity_ViewBinding(final RegisterTextActivity target, View source) {
        this.target = target;

        View view;
        target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sbtn_submission, "method 'onClick'");
        view7f080179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because only one button routes here and onClick
                // takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterTextActivity target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edText = null;
        target.edAddress = null;

        view7f080179.setOnClickListener(null);
        view7f080179 = null;
    }
}
