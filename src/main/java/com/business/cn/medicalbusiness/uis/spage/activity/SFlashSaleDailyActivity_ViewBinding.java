/*
 * Binds each view field of SFlashSaleDailyActivity to its layout id and routes clicks on the back
 * view, the manage view and the two tabs to onViewClicked. The constructor looks each view up
 * under the source view, and Utils throws if a required id is missing or has the wrong type. The
 * four clickable views are also kept in fields of this class. unbind reverses all of this: it
 * nulls every bound field on the activity and removes the four click listeners, and it may run
 * only once.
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
import com.business.cn.medicalbusiness.view.GoodsDetailTimerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SFlashSaleDailyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  private SFlashSaleDailyActivity target;

  /**
   * Kept only so that unbind can remove the back view's listener. The three fields below do the
   * same for the manage view and the two tabs.
   */
  private View view2131297782;

  private View view2131297787;

  private View view2131297062;

  private View view2131297073;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout. The
   * content view must already be set.
   */
  @UiThread
  public SFlashSaleDailyActivity_ViewBinding(SFlashSaleDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SFlashSaleDailyActivity_ViewBinding(final SFlashSaleDailyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast to the field's type, saved for
    // unbind and then given a listener.
    View view;
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", GoodsDetailTimerView.class);
    target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    view2131297782 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick, so a quick
    // double tap on back reaches onViewClicked once.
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
    // The manage view is wired the same way and leads to the list-management screen through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.ivPanic = Utils.findRequiredViewAsType(source, R.id.iv_panic, "field 'ivPanic'", ImageView.class);
    target.tvPanic = Utils.findRequiredViewAsType(source, R.id.tv_panic, "field 'tvPanic'", TextView.class);
    target.ivPanicIndex = Utils.findRequiredViewAsType(source, R.id.iv_panic_index, "field 'ivPanicIndex'", ImageView.class);
    // Both tab containers are wired like the back view. onViewClicked ignores a tap on the tab
    // that is already active.
    view = Utils.findRequiredView(source, R.id.ll_panic_buying, "field 'llPanicBuying' and method 'onViewClicked'");
    target.llPanicBuying = Utils.castView(view, R.id.ll_panic_buying, "field 'llPanicBuying'", LinearLayout.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWillStart = Utils.findRequiredViewAsType(source, R.id.iv_will_start, "field 'ivWillStart'", ImageView.class);
    target.tvWillStart = Utils.findRequiredViewAsType(source, R.id.tv_will_start, "field 'tvWillStart'", TextView.class);
    target.ivWillStartIndex = Utils.findRequiredViewAsType(source, R.id.iv_will_start_index, "field 'ivWillStartIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_will_start, "field 'llWillStart' and method 'onViewClicked'");
    target.llWillStart = Utils.castView(view, R.id.ll_will_start, "field 'llWillStart'", LinearLayout.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.rvSplashService = Utils.findRequiredViewAsType(source, R.id.rv_splash_service, "field 'rvSplashService'", RecyclerView.class);
    target.listLay = Utils.findRequiredViewAsType(source, R.id.list_lay, "field 'listLay'", LinearLayout.class);
    target.refreshSplash = Utils.findRequiredViewAsType(source, R.id.refresh_splash, "field 'refreshSplash'", SmartRefreshLayout.class);
  }

  /**
   * Copies target to a local and clears the field before any other step. A second call then finds
   * null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SFlashSaleDailyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null checks on timerView and refreshSplash skip
    // their work in onDestroy and finishRefresh.
    target.timerView = null;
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
    target.ivPanic = null;
    target.tvPanic = null;
    target.ivPanicIndex = null;
    target.llPanicBuying = null;
    target.ivWillStart = null;
    target.tvWillStart = null;
    target.ivWillStartIndex = null;
    target.llWillStart = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.llTip = null;
    target.rvSplashService = null;
    target.listLay = null;
    target.refreshSplash = null;

    // Removing the listeners stops a late click from calling onViewClicked on the released
    // activity. Each saved view is then dropped.
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
