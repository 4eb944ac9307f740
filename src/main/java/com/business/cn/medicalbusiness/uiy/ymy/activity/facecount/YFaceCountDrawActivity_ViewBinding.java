/*
 * Fills the draw activity's view fields by id and wires two click targets, then clears all of them
 * on unbind. The one-argument constructor uses the activity window's decor view as the lookup
 * root. Every lookup is required, so a missing id or a view of the wrong type throws, with the
 * given field description in the message. Both clicks reach onViewClicked through debouncing
 * listeners, and unbind nulls each field and detaches both listeners.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.view.MyRecyclerView;
import com.business.cn.medicalbusiness.view.raffleview.LuckyDrawView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * 项目  medicalbusiness
 * 包名  com.business.cn.medicalbusiness.uiy.ymy.activity.facecount
 * 描述 美分大抽奖
 */

public class YFaceCountDrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind nulls it to mark the binding as cleared.
   */
  private YFaceCountDrawActivity target;

  /**
   * Views holding click listeners, kept so unbind can detach those listeners.
   */
  private View topLeftViewClick;
  private View tvSurplusChanceClick;

  @UiThread
  public YFaceCountDrawActivity_ViewBinding(YFaceCountDrawActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YFaceCountDrawActivity_ViewBinding(final YFaceCountDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the expected type; the
    // string names the field in that message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftViewClick = view;
    // Debouncing listener that forwards the tap to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    target.layoutT = Utils.findRequiredViewAsType(source, R.id.layout_t, "field 'layoutT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_surplus_chance, "field 'tvSurplusChance' and method 'onViewClicked'");
    target.tvSurplusChance = Utils.castView(view, R.id.tv_surplus_chance, "field 'tvSurplusChance'", TextView.class);
    tvSurplusChanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyFaceIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_my_face_integral_count, "field 'tvMyFaceIntegralCount'", TextView.class);
    target.ldvLuck = Utils.findRequiredViewAsType(source, R.id.ldv_luck, "field 'ldvLuck'", LuckyDrawView.class);
    target.mqvWinInfo = Utils.findRequiredViewAsType(source, R.id.mqv_win_info, "field 'mqvWinInfo'", MarqueeView.class);
    target.mrvWinInfos = Utils.findRequiredViewAsType(source, R.id.mrv_win_infos, "field 'mrvWinInfos'", MyRecyclerView.class);
    target.tvDrawRule = Utils.findRequiredViewAsType(source, R.id.tv_draw_rule, "field 'tvDrawRule'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YFaceCountDrawActivity target = this.target;
    // unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightText = null;
    target.topRightView = null;
    target.layoutT = null;
    target.tvSurplusChance = null;
    target.tvMyFaceIntegralCount = null;
    target.ldvLuck = null;
    target.mqvWinInfo = null;
    target.mrvWinInfos = null;
    target.tvDrawRule = null;
    target.ivAll = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    topLeftViewClick.setOnClickListener(null);
    topLeftViewClick = null;
    tvSurplusChanceClick.setOnClickListener(null);
    tvSurplusChanceClick = null;
  }
}
