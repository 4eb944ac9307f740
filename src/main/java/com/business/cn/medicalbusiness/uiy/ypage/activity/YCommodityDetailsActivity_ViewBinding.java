/*
 * Connects a YCommodityDetailsActivity to its views. The constructor looks up the tab strip, the
 * pager and two image buttons under the given root view and stores them in the activity's fields.
 * Clicks on both buttons go to the activity's onClick through debouncing listeners. The two button
 * views are also kept here, so unbind can still reach them after it nulls the activity fields.
 * unbind detaches both listeners, and calling it a second time throws.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class YCommodityDetailsActivity_ViewBinding implements Unbinder {
  private YCommodityDetailsActivity target;

  private View imgBtnColceView;

  private View imgBtnShaeView;

  @UiThread
  public YCommodityDetailsActivity_ViewBinding(YCommodityDetailsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCommodityDetailsActivity_ViewBinding(final YCommodityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    // findRequiredView throws if the id is absent, and the description text is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_btn_colce, "field 'imgBtnColce' and method 'onClick'");
    target.imgBtnColce = Utils.castView(view, R.id.img_btn_colce, "field 'imgBtnColce'", ImageView.class);
    imgBtnColceView = view;
    // The debouncing listener filters rapid repeat taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_shae, "field 'imgBtnShae' and method 'onClick'");
    target.imgBtnShae = Utils.castView(view, R.id.img_btn_shae, "field 'imgBtnShae'", ImageView.class);
    imgBtnShaeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YCommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind fails at the check above instead of
    // touching fields twice.
    this.target = null;

    target.slitab = null;
    target.vpType = null;
    target.imgBtnColce = null;
    target.imgBtnShae = null;

    imgBtnColceView.setOnClickListener(null);
    imgBtnColceView = null;
    imgBtnShaeView.setOnClickListener(null);
    imgBtnShaeView = null;
  }
}
