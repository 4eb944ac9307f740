/*
 * Wires YUserInfoTextActivity's two edit texts and its submit button from a view tree, and undoes
 * that wiring on unbind. Clicks on the submit button reach the activity's onClick through a
 * DebouncingOnClickListener. unbind clears the fields and the listener so the activity keeps no
 * references to stale views.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YUserInfoTextActivity_ViewBinding implements Unbinder {
    private YUserInfoTextActivity target;
    private View submissionView;

    @UiThread
    public YUserInfoTextActivity_ViewBinding(YUserInfoTextActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YUserInfoTextActivity_ViewBinding(final YUserInfoTextActivity target, View source) {
        this.target = target;

        View view;
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
        // The button is kept in a field only so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.sbtn_submission, "method 'onClick'");
        submissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        YUserInfoTextActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.edAge = null;

        submissionView.setOnClickListener(null);
        submissionView = null;
    }
}
