/*
 * Binds the views of the case-detail screen's layout to the activity's fields and sends clicks on
 * three of them to the activity's onClick through debounced listeners. The two-argument
 * constructor does every lookup against a given root view, and the one-argument form uses the
 * window's decor view as that root. Call unbind once after construction: it nulls the activity's
 * fields and removes the three listeners, and a second call throws.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class YDoctorDetailsCaseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here marks the binding as already cleared.
     */
    private YDoctorDetailsCaseActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners; the field
     * references on the activity are nulled separately.
     */
    private View topLeftViewRef;
    private View topRightViewRef;
    private View layoutBtnYimeiRef;

    public YDoctorDetailsCaseActivity_ViewBinding(YDoctorDetailsCaseActivity target) {
        // Looks up views under the decor view, so the activity's content layout must already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public YDoctorDetailsCaseActivity_ViewBinding(final YDoctorDetailsCaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onClick'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        topLeftViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onClick'");
        target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        topRightViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.headimgurl = Utils.findRequiredViewAsType(source, R.id.headimgurl, "field 'headimgurl'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", RoundedImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.storename = Utils.findRequiredViewAsType(source, R.id.storename, "field 'storename'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", BridgeWebView.class);
        // This button has no field on the activity, so this ref is the only handle on it, kept to
        // detach its listener later.
        view = Utils.findRequiredView(source, R.id.layout_btn_yimei, "method 'onClick'");
        layoutBtnYimeiRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        YDoctorDetailsCaseActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLeftView = null;
        target.topTitle = null;
        target.topRightView = null;
        target.headimgurl = null;
        target.nickname = null;
        target.createtime = null;
        target.thumb = null;
        target.title = null;
        target.storename = null;
        target.count = null;
        target.distance = null;
        target.webviewContent = null;

        // Listeners are removed so that clicks after unbind no longer reach the released activity.
        topLeftViewRef.setOnClickListener(null);
        topLeftViewRef = null;
        topRightViewRef.setOnClickListener(null);
        topRightViewRef = null;
        layoutBtnYimeiRef.setOnClickListener(null);
        layoutBtnYimeiRef = null;
    }
}
