/*
 * Connects YPublishExperienceActivity's view fields to its layout, and sends taps on the top-left
 * and top-right containers to that activity's onViewClicked. Views are found by id under a root
 * view at construction time. unbind undoes both the field assignments and the listeners, and may
 * be called only once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public class YPublishExperienceActivity_ViewBinding implements Unbinder {
    private YPublishExperienceActivity target;

    private View viewTopLeft;
    private View viewTopRight;

    /**
     * The one-argument form searches the whole window by starting from the decor view.
     */
    public YPublishExperienceActivity_ViewBinding(YPublishExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YPublishExperienceActivity_ViewBinding(final YPublishExperienceActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws with the quoted field name when the id is
        // missing or the view has another type.
        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        viewTopLeft = view;
        // Debounced: a second tap on either bar view before the main thread re-enables clicks is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
        target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
        // Found first as a plain View, so the same reference can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
        target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        viewTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
        target.etExperienceTitle = Utils.findRequiredViewAsType(source, R.id.et_experience_title, "field 'etExperienceTitle'", EditText.class);
        target.etExperienceContent = Utils.findRequiredViewAsType(source, R.id.et_experience_content, "field 'etExperienceContent'", AREditText.class);
        // Since the field is typed by the IARE_Toolbar interface, the found view only has to
        // implement that interface.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.areToolbar, "field 'mToolbar'", IARE_Toolbar.class);
    }

    @Override
    public void unbind() {
        YPublishExperienceActivity target = this.target;
        // Throws when the bindings were already cleared; nulling target right after this check is
        // what makes repeated calls fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLeftText = null;
        target.topLeftView = null;
        target.topTitle = null;
        target.topRightImage = null;
        target.topRightText = null;
        target.topRightView = null;
        target.toolbarMain = null;
        target.etExperienceTitle = null;
        target.etExperienceContent = null;
        target.mToolbar = null;

        // Listeners are removed through the saved views, not through the target's fields, which
        // are already null at this point.
        viewTopLeft.setOnClickListener(null);
        viewTopLeft = null;
        viewTopRight.setOnClickListener(null);
        viewTopRight = null;
    }
}
