/*
 * Connects YMyExperienceActivity to its layout: each field is looked up by id in a source view,
 * checked for the expected type and stored on the activity. The five clickable views also get
 * listeners that forward to onViewClicked, and they are kept in fields here so unbind can detach
 * those listeners. After unbind the activity's view fields are null and this binding cannot be
 * reused.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YMyExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private YMyExperienceActivity target;

    /**
     * Views whose click listeners were set in the constructor, kept only so unbind can remove
     * those listeners.
     */
    private View view2131297782;
    private View view2131297787;
    private View view2131297994;
    private View view2131297992;
    private View view2131297492;

    public YMyExperienceActivity_ViewBinding(YMyExperienceActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be present in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public YMyExperienceActivity_ViewBinding(final YMyExperienceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails the same way if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        view2131297782 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a rapid
        // double tap on back or a tab runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are fetched and type-checked in one call.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
        target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
        view2131297787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutT = Utils.findRequiredViewAsType(source, R.id.layout_t, "field 'layoutT'", LinearLayout.class);
        target.refreshMyExperience = Utils.findRequiredViewAsType(source, R.id.refresh_my_experience, "field 'refreshMyExperience'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
        target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
        view2131297994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onViewClicked'");
        target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
        view2131297992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rll_add_experience, "field 'rllAddExperience' and method 'onViewClicked'");
        target.rllAddExperience = Utils.castView(view, R.id.rll_add_experience, "field 'rllAddExperience'", LinearLayout.class);
        view2131297492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvMyExperienceList = Utils.findRequiredViewAsType(source, R.id.rv_my_experience_list, "field 'rvMyExperienceList'", RecyclerView.class);
        target.rvMyExperienceRecommend = Utils.findRequiredViewAsType(source, R.id.rv_my_experience_recommend, "field 'rvMyExperienceRecommend'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YMyExperienceActivity target = this.target;
        // A second unbind throws here instead of failing on the already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; finishRefresh
        // checks refreshMyExperience for null because of this.
        target.topLeftView = null;
        target.topTitle = null;
        target.topRightText = null;
        target.topRightView = null;
        target.layoutT = null;
        target.refreshMyExperience = null;
        target.tvPublic = null;
        target.tvPrivate = null;
        target.rllAddExperience = null;
        target.rvMyExperienceList = null;
        target.rvMyExperienceRecommend = null;

        // The listeners are removed so the stored views no longer hold the anonymous listeners
        // and, through them, the activity.
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131297787.setOnClickListener(null);
        view2131297787 = null;
        view2131297994.setOnClickListener(null);
        view2131297994 = null;
        view2131297992.setOnClickListener(null);
        view2131297992 = null;
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
    }
}
