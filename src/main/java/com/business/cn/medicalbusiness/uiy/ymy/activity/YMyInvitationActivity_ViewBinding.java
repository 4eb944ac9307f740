/*
 * Connects YMyInvitationActivity to its layout. It looks up five views by id and stores them in
 * the activity's fields. It routes clicks from eight buttons to the activity's single onClick,
 * which switches on the view id. unbind undoes both steps. The activity must not touch those
 * fields after unbind, because they are null by then.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class YMyInvitationActivity_ViewBinding implements Unbinder {
  private YMyInvitationActivity target;

  private View sbtnCopyView;

  private View sbtnRuleView;

  private View sbtnListView;

  private View layoutBtnWeixinView;

  private View layoutBtnQqView;

  private View layoutBtnMianduimianView;

  private View layoutBtnWeiboView;

  private View layoutBtnDuanxinView;

  /**
   * With only the activity given, the window's decor view is the root, so any view in the window
   * can be found.
   */
  public YMyInvitationActivity_ViewBinding(YMyInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YMyInvitationActivity_ViewBinding(final YMyInvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type. The quoted text
    // names the field in that error message.
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerview'", RecyclerView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    // Each button is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.sbtn_copy, "method 'onClick'");
    sbtnCopyView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_rule, "method 'onClick'");
    sbtnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_list, "method 'onClick'");
    sbtnListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_weixin, "method 'onClick'");
    layoutBtnWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_qq, "method 'onClick'");
    layoutBtnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_mianduimian, "method 'onClick'");
    layoutBtnMianduimianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_weibo, "method 'onClick'");
    layoutBtnWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_duanxin, "method 'onClick'");
    layoutBtnDuanxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing target first makes any later
   * call fail the same way.
   */
  @Override
  public void unbind() {
    YMyInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views from its layout after
    // unbinding.
    target.toolbarMain = null;
    target.recyclerview = null;
    target.tvCopy = null;
    target.view_flipper = null;
    target.scrollerLayout = null;

    // Removing each listener breaks the link from the button to the anonymous listener, which
    // holds the activity.
    sbtnCopyView.setOnClickListener(null);
    sbtnCopyView = null;
    sbtnRuleView.setOnClickListener(null);
    sbtnRuleView = null;
    sbtnListView.setOnClickListener(null);
    sbtnListView = null;
    layoutBtnWeixinView.setOnClickListener(null);
    layoutBtnWeixinView = null;
    layoutBtnQqView.setOnClickListener(null);
    layoutBtnQqView = null;
    layoutBtnMianduimianView.setOnClickListener(null);
    layoutBtnMianduimianView = null;
    layoutBtnWeiboView.setOnClickListener(null);
    layoutBtnWeiboView = null;
    layoutBtnDuanxinView.setOnClickListener(null);
    layoutBtnDuanxinView = null;
  }
}
