/*
 * Binds the feedback screen's views into fields on the activity and routes taps on two of them to
 * the activity's onViewClicked, then undoes all of it in unbind. A binding is built once, after
 * the layout is inflated, and unbind is called once. Each required lookup fails with an exception
 * naming the field if its view is missing from the layout.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.set;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

/**
 * 用户意见反馈
 */
public class YUserOpinionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null means the bindings are gone, which
     * is what makes a second unbind throw.
     */
    private YUserOpinionActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity's fields have already been nulled.
     */
    private View topLeftViewSource;
    private View sbtnLoginSource;

    public YUserOpinionActivity_ViewBinding(YUserOpinionActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found; setContentView must already have run or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public YUserOpinionActivity_ViewBinding(final YUserOpinionActivity target, View source) {
        this.target = target;

        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        // Lookup and cast are split so the raw view stays available for attaching the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        topLeftViewSource = view;
        // A debouncing listener collapses rapid repeated taps into one call to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
        target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
        target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
        target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
        target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The view variable is reused for the submit button; both buttons call the same
        // onViewClicked, so the activity tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.sbtn_login, "field 'sbtnLogin' and method 'onViewClicked'");
        target.sbtnLogin = Utils.castView(view, R.id.sbtn_login, "field 'sbtnLogin'", SuperButton.class);
        sbtnLoginSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        YUserOpinionActivity target = this.target;
        // Guards against a double unbind; the field is nulled before any cleanup, so a second call
        // always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLeftText = null;
        target.topLeftView = null;
        target.topTitle = null;
        target.topRightImage = null;
        target.topRightText = null;
        target.topRightView = null;
        target.tvFontCount = null;
        target.etOpinion = null;
        target.tvPicCount = null;
        target.recyclerviewpic = null;
        target.etPhone = null;
        target.sbtnLogin = null;

        // Listeners are removed through the saved references, because the activity's own fields
        // were nulled above.
        topLeftViewSource.setOnClickListener(null);
        topLeftViewSource = null;
        sbtnLoginSource.setOnClickListener(null);
        sbtnLoginSource = null;
    }
}
