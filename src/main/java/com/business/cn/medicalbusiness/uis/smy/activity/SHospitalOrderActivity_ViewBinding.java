/*
 * Connects SHospitalOrderActivity to its layout. It finds the search box, tab layout and pager by
 * id and assigns them to the activity's fields. It also gives top_left_view and top_right_view
 * click listeners that forward to target.onClick. Those two views are kept in fields so that
 * unbind can detach their listeners as well as clearing the view fields. Binding searches the
 * decor view unless another root is given, and unbind may run only once.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SHospitalOrderActivity_ViewBinding implements Unbinder {
  private SHospitalOrderActivity target;

  /**
   * Holds top_left_view so that unbind can remove its click listener.
   */
  private View view2131297782;

  /**
   * Holds top_right_view so that unbind can remove its click listener.
   */
  private View view2131297787;

  @UiThread
  public SHospitalOrderActivity_ViewBinding(SHospitalOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHospitalOrderActivity_ViewBinding(final SHospitalOrderActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onClick'");
    view2131297782 = view;
    // Clicks pass through a DebouncingOnClickListener to target.onClick with the tapped view, and
    // the switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_view, "method 'onClick'");
    view2131297787 = view;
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
    SHospitalOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so a second unbind throws.
    this.target = null;

    target.etSearch = null;
    target.slitab = null;
    target.vpType = null;

    // Detaching the listeners drops their captured references to the activity.
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
  }
}
