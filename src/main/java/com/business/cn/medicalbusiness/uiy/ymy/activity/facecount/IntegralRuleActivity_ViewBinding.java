/*
 * Binds the rules screen's header and WebView from the activity's layout into its fields, and
 * routes clicks on the left and right header containers to onViewClicked. All lookups and listener
 * wiring happen in the constructor. unbind clears the fields and listeners and may run only once,
 * since a second call throws. Required-view helpers make a missing or mistyped view fail during
 * construction instead of leaving a null field.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind uses null to detect a repeated call.
     */
    private IntegralRuleActivity target;

    /**
     * These two fields keep the click-wired views so unbind can detach their listeners.
     */
    private View topLeftClickView;
    private View topRightClickView;

    public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target) {
        // Searching from the window's decor view covers the activity's entire view tree.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralRuleActivity_ViewBinding(final IntegralRuleActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a TextView. The quoted text names the
        // field in the error.
        target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
        target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        View view;
        // Looked up untyped because the same view is both assigned to a field and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        topLeftClickView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
        // Unlike the left and right containers, this one is bound as a plain field with no click
        // listener.
        target.topRightRView = Utils.findRequiredViewAsType(source, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
        target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
        target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
        // The right container also reaches onViewClicked, where the activity ignores its id.
        view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
        target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        topRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        IntegralRuleActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTvStatusBar = null;
        target.topLeftImage = null;
        target.topLeftText = null;
        target.topLeftView = null;
        target.topTitle = null;
        target.topRightRImage = null;
        target.topRightRView = null;
        target.topRightImage = null;
        target.topRightText = null;
        target.topRightView = null;
        target.topToobarView = null;
        target.toolbarMain = null;
        target.webView = null;

        // Detaching listeners drops the anonymous classes that hold target, so the views no longer
        // keep the activity reachable.
        topLeftClickView.setOnClickListener(null);
        topLeftClickView = null;
        topRightClickView.setOnClickListener(null);
        topRightClickView = null;
    }
}
