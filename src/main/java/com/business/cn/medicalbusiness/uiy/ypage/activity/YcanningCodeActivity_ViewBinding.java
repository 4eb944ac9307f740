/*
 * Butterknife binding for YcanningCodeActivity: it looks up the ZXingView into mQRCodeView and
 * routes clicks on both top bar views to the activity's onClick, where the view id picks the
 * action. unbind releases these references and may be called once.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.business.cn.medicalbusiness.R;

public class YcanningCodeActivity_ViewBinding implements Unbinder {
    private YcanningCodeActivity target;

    private View topLeftView;
    private View topRightView;

    public YcanningCodeActivity_ViewBinding(YcanningCodeActivity target) {
        // Uses the window's decor view as the root, so the ids are searched in the whole activity
        // layout; the findRequired lookups throw if an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public YcanningCodeActivity_ViewBinding(final YcanningCodeActivity target, View source) {
        this.target = target;


        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onClick'");
        topLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_right_view, "method 'onClick'");
        topRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YcanningCodeActivity target = this.target;
        if (target == null) {
            // A second unbind call throws, since the first one clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mQRCodeView = null;

        topLeftView.setOnClickListener(null);
        topLeftView = null;
        topRightView.setOnClickListener(null);
        topRightView = null;

    }
}
