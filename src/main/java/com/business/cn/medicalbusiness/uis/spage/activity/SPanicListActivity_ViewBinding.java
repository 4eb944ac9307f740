/*
 * Finds the flash-sale list activity's toolbar, list and refresh views by resource id and stores
 * them in the activity's fields. Clicks on the left and right toolbar containers are sent to the
 * activity's onViewClicked. The constructors do all the binding at once. unbind later clears every
 * field and removes both click listeners, and it can run only once because the first call nulls
 * the target.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>
 * 功 能：商品9.9抢购 管理界面
 * <p>
 **/
public class SPanicListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private SPanicListActivity target;

    /**
     * Keeps the left toolbar container, and the next field the right one, so unbind can still
     * remove their listeners after the activity's fields are nulled.
     */
    private View view2131297782;
    private View view2131297787;

    public SPanicListActivity_ViewBinding(SPanicListActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SPanicListActivity_ViewBinding(final SPanicListActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source or the view has a
        // different class, so a layout that drops one of these ids fails at bind time.
        target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
        target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
        // Found as a plain View first because it is used twice: cast into the field and given a
        // click listener.
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        view2131297782 = view;
        // The debounced listener ignores a quick repeat tap. Both containers call the same
        // onViewClicked, passing the clicked view so the activity can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
        target.topRightRView = Utils.findRequiredViewAsType(source, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
        target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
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
        target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
        target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
        target.rvPanicList = Utils.findRequiredViewAsType(source, R.id.rv_panic_list, "field 'rvPanicList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SPanicListActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.rvPanicList = null;
        target.refreshLayout = null;

        // Uses the stored views rather than the activity's fields, which were nulled just above.
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131297787.setOnClickListener(null);
        view2131297787 = null;
    }
}
