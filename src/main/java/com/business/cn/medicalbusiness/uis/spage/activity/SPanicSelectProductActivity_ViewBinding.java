/*
 * Connects SPanicSelectProductActivity's @BindView fields and its onViewClicked handler to the
 * views in its layout, and later undoes that. The constructor looks up each id in the source view,
 * throwing if a required view is absent. It attaches debouncing click listeners to the back area
 * and to the add button, and both route to onViewClicked, which tells them apart by id. unbind
 * nulls every field, removes the two listeners and may be called only once.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SPanicSelectProductActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private SPanicSelectProductActivity target;

  /**
   * Holds the top-left view so that unbind can remove its click listener.
   */
  private View view7f0905f6;

  /**
   * Holds the add button so that unbind can remove its click listener.
   */
  private View view7f09061b;

  @UiThread
  public SPanicSelectProductActivity_ViewBinding(SPanicSelectProductActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPanicSelectProductActivity_ViewBinding(final SPanicSelectProductActivity target,
      View source) {
    this.target = target;

    View view;
    target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    // findRequiredView followed by castView is used where the same view needs a listener as well
    // as a field assignment.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    view7f0905f6 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
    target.topRightRView = Utils.findRequiredViewAsType(source, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.rvPanicProductList = Utils.findRequiredViewAsType(source, R.id.rv_panic_product_list, "field 'rvPanicProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_panic_product, "field 'tvAddPanicProduct' and method 'onViewClicked'");
    target.tvAddPanicProduct = Utils.castView(view, R.id.tv_add_panic_product, "field 'tvAddPanicProduct'", TextView.class);
    view7f09061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SPanicSelectProductActivity target = this.target;
    // A second call throws rather than silently doing nothing.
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
    target.rvPanicProductList = null;
    target.tvAddPanicProduct = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
  }
}
