/*
 * Binds SIntegralActivity's views and click handler using Butter Knife helpers. The constructor
 * looks up the amount field, the amount text view and the button by id and assigns them to the
 * activity, and unbind undoes all of it. A binding may be unbound once; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SIntegralActivity_ViewBinding implements Unbinder {

    private SIntegralActivity target;

    private View sbtnView;

    @UiThread
    public SIntegralActivity_ViewBinding(SIntegralActivity target)
    {
        // With only the activity given, the window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SIntegralActivity_ViewBinding(final SIntegralActivity target, View view)
    {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in its message.
        target.etMoney = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'etMoney'",
                EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'",
                TextView.class);

        View viewBinding;
        viewBinding = Utils.findRequiredView(view, R.id.sbtn, "method 'onClick'");
        sbtnView = viewBinding;
        // DebouncingOnClickListener ignores a click that follows too closely on a previous one, so
        // a rapid double tap reaches onClick once.
        viewBinding.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p1)
            {
                target.onClick();
            }

        });
    }

    @Override
    public void unbind()
    {
        SIntegralActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etMoney = null;
        target.tvMoney = null;

        // The listener is detached before the reference is dropped, so the button no longer points
        // back to the activity through the anonymous listener.
        sbtnView.setOnClickListener(null);
        sbtnView = null;
    }
}
