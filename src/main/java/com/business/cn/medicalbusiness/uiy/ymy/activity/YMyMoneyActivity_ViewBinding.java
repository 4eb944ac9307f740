/*
 * Binds the earnings screen's views and click handlers into YMyMoneyActivity and releases them
 * again. The constructor looks up nine TextViews and one SuperButton by resource id and writes
 * them straight into the activity's fields. It then attaches a debouncing click listener to five
 * views, and every listener forwards to the activity's single onClick(View). Those five views are
 * also kept in fields here so that unbind can detach their listeners. unbind works only once; a
 * second call throws.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class YMyMoneyActivity_ViewBinding implements Unbinder {
  private YMyMoneyActivity target;

  private View sbtnView;
  private View tvBtnVipView;
  private View btnCommissionView;
  private View btnRecommendView;
  private View btnNumView;

  public YMyMoneyActivity_ViewBinding(YMyMoneyActivity target) {
    // This form uses the window's decor view as the lookup root, so the activity's content view
    // must already be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public YMyMoneyActivity_ViewBinding(final YMyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or has the wrong type; the
    // quoted text only names the member in that error message.
    target.levelname = Utils.findRequiredViewAsType(source, R.id.levelname, "field 'levelname'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.commissionTotal = Utils.findRequiredViewAsType(source, R.id.commission_total, "field 'commissionTotal'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.profitAmount = Utils.findRequiredViewAsType(source, R.id.profit_amount, "field 'profitAmount'", TextView.class);
    target.commissionAmount = Utils.findRequiredViewAsType(source, R.id.commission_amount, "field 'commissionAmount'", TextView.class);
    target.recommendAmount = Utils.findRequiredViewAsType(source, R.id.recommend_amount, "field 'recommendAmount'", TextView.class);
    target.friends = Utils.findRequiredViewAsType(source, R.id.friends, "field 'friends'", TextView.class);
    target.friendsCost = Utils.findRequiredViewAsType(source, R.id.friends_cost, "field 'friendsCost'", TextView.class);
    // sbtn is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.sbtn, "field 'sbtn' and method 'onClick'");
    target.sbtn = Utils.castView(view, R.id.sbtn, "field 'sbtn'", SuperButton.class);
    sbtnView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view and the three after it have no field in the activity; each is kept here only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_vip, "method 'onClick'");
    tvBtnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commission, "method 'onClick'");
    btnCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend, "method 'onClick'");
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num, "method 'onClick'");
    btnNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YMyMoneyActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail with this exception instead
    // of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelname = null;
    target.balance = null;
    target.commissionTotal = null;
    target.recommend = null;
    target.profitAmount = null;
    target.commissionAmount = null;
    target.recommendAmount = null;
    target.friends = null;
    target.friendsCost = null;
    target.sbtn = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views stop
    // holding on to the activity.
    sbtnView.setOnClickListener(null);
    sbtnView = null;
    tvBtnVipView.setOnClickListener(null);
    tvBtnVipView = null;
    btnCommissionView.setOnClickListener(null);
    btnCommissionView = null;
    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
    btnNumView.setOnClickListener(null);
    btnNumView = null;
  }
}
