/*
 * Wires an IImageLageActivity to its layout: the constructor looks up the image view and the frame
 * layout, stores them in the activity's fields, and routes taps on the frame to the activity's
 * onClick. The frame view is also kept here so that unbind can detach its listener. Unbind must
 * run once, after binding, and it clears both fields.
 */
package com.business.cn.medicalbusiness.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class IImageLageActivity_ViewBinding implements Unbinder {
    private IImageLageActivity target;

    private View layoutView;

    @UiThread
    public IImageLageActivity_ViewBinding(IImageLageActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IImageLageActivity_ViewBinding(final IImageLageActivity target, View source) {
        this.target = target;

        target.scaleImageView = Utils.findRequiredViewAsType(source, R.id.scale_image_view, "field 'scaleImageView'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onClick'");
        target.layout = Utils.castView(view, R.id.layout, "field 'layout'", FrameLayout.class);
        layoutView = view;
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
        IImageLageActivity target = this.target;
        // A second unbind finds target null and fails at once instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scaleImageView = null;
        target.layout = null;

        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
