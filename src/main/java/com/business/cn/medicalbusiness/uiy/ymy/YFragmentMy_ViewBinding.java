/*
 * Binds a YFragmentMy to its layout by looking up child views of a root view by resource id.
 * Fourteen text and image views are stored in the fragment's fields, and twenty-seven clickable
 * views each get a listener that forwards the clicked view to the fragment's single onClick
 * method. The binder keeps its own reference to every clickable view so that unbind can later
 * detach those listeners and null the fragment's fields. Construct it once with the fragment and
 * the inflated root, and call unbind exactly once when the views are torn down.
 */
package com.business.cn.medicalbusiness.uiy.ymy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YFragmentMy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the bound flag, so a second
   * unbind finds null and throws.
   */
  private YFragmentMy target;

  /**
   * Each of these fields holds a view whose click listener was set in the constructor, so unbind
   * can remove that listener even when the fragment has no field for the view.
   */
  private View tvBtnStMoneyView;
  private View tvBtnStShareView;
  private View tvBtnStGoodsView;
  private View tvBtnStConfView;
  private View tvBtnStCommentView;
  private View tvVipView;
  private View layoutBtnProfitView;
  private View layoutBtnMyCouponView;
  private View imgBtnCodeView;
  private View layoutBtnUserView;
  private View layoutBtnFollowView;
  private View layoutBtnFansView;
  private View layoutBtnAnswerView;
  private View sbtnSeeView;
  private View layoutBtnOrderView;
  private View tvBtnStReturnView;
  private View layoutBtnMyServiceView;
  private View layoutBtnMyOrderView;
  private View layoutBtnMyUserView;
  private View layoutBtnMyCollView;
  private View layoutBtnMyReplyView;
  private View layoutBtnInvitationView;
  private View layoutBtnBeautifulExperienceView;
  private View layoutBtnFaceCountView;
  private View layoutBtnCaseView;
  private View layoutBtnFaceView;
  private View llHelpView;

  /**
   * target is final because every anonymous listener below captures it, so each listener keeps the
   * fragment reachable until unbind clears the listener.
   */
  public YFragmentMy_ViewBinding(final YFragmentMy target, View source) {
    this.target = target;

    // One local is reused for every clickable view; the view is copied into its own field before
    // the local is overwritten by the next lookup.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // These five views are both stored in fragment fields and made clickable, so the lookup's
    // error text names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_btn_st_money, "field 'tvbtnstmoney' and method 'onClick'");
    // castView only checks and narrows the view already found above, naming the field if the type
    // does not match.
    target.tvbtnstmoney = Utils.castView(view, R.id.tv_btn_st_money, "field 'tvbtnstmoney'", TextView.class);
    tvBtnStMoneyView = view;
    // The debouncing listener shares one enabled flag across all instances and re-enables it on
    // the next main-thread pass, so a rapid double tap, even across two different views, runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick, so the fragment must tell them apart
        // by v, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_st_share, "field 'tvbtnstshare' and method 'onClick'");
    target.tvbtnstshare = Utils.castView(view, R.id.tv_btn_st_share, "field 'tvbtnstshare'", TextView.class);
    tvBtnStShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_st_goods, "field 'tvbtnstgoods' and method 'onClick'");
    target.tvbtnstgoods = Utils.castView(view, R.id.tv_btn_st_goods, "field 'tvbtnstgoods'", TextView.class);
    tvBtnStGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_st_conf, "field 'tvbtnstconf' and method 'onClick'");
    target.tvbtnstconf = Utils.castView(view, R.id.tv_btn_st_conf, "field 'tvbtnstconf'", TextView.class);
    tvBtnStConfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_st_comment, "field 'tvbtnstcomment' and method 'onClick'");
    target.tvbtnstcomment = Utils.castView(view, R.id.tv_btn_st_comment, "field 'tvbtnstcomment'", TextView.class);
    tvBtnStCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two counters are display-only and get no listener.
    target.tvCaseCount = Utils.findRequiredViewAsType(source, R.id.tv_case_count, "field 'tvCaseCount'", TextView.class);
    target.tvFaceCount = Utils.findRequiredViewAsType(source, R.id.tv_face_count, "field 'tvFaceCount'", TextView.class);
    // From here on the views are only clickable; the fragment has no field for them, and the
    // binder's own field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_profit, "method 'onClick'");
    layoutBtnProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_my_coupon, "method 'onClick'");
    layoutBtnMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_code, "method 'onClick'");
    imgBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_user, "method 'onClick'");
    layoutBtnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_follow, "method 'onClick'");
    layoutBtnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_fans, "method 'onClick'");
    layoutBtnFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_answer, "method 'onClick'");
    layoutBtnAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookup order sets only the order of failure: the first missing id throws and stops
    // binding, leaving the later fields unset.
    view = Utils.findRequiredView(source, R.id.sbtn_see, "method 'onClick'");
    sbtnSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_order, "method 'onClick'");
    layoutBtnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_st_return, "method 'onClick'");
    tvBtnStReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_my_service, "method 'onClick'");
    layoutBtnMyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_my_order, "method 'onClick'");
    layoutBtnMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_my_user, "method 'onClick'");
    layoutBtnMyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_my_coll, "method 'onClick'");
    layoutBtnMyCollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_my_reply, "method 'onClick'");
    layoutBtnMyReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_invitation, "method 'onClick'");
    layoutBtnInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_beautiful_experience, "method 'onClick'");
    layoutBtnBeautifulExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_face_count, "method 'onClick'");
    layoutBtnFaceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_case, "method 'onClick'");
    layoutBtnCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_face, "method 'onClick'");
    layoutBtnFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the twenty-seven clickable views; a new clickable view needs a field above, a block
    // like this, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated call
    // throws immediately instead of clearing twice.
    YFragmentMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view hierarchy after the
    // views are destroyed; the fragment must not touch these fields after unbind until it binds
    // again.
    target.imgHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvBalance = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvAnswer = null;
    target.tvbtnstmoney = null;
    target.tvbtnstshare = null;
    target.tvbtnstgoods = null;
    target.tvbtnstconf = null;
    target.tvbtnstcomment = null;
    target.tvCaseCount = null;
    target.tvFaceCount = null;

    // Removing each listener breaks the link from the view back to the fragment captured by the
    // listener; each view field is then nulled so the binder holds no views either.
    tvBtnStMoneyView.setOnClickListener(null);
    tvBtnStMoneyView = null;
    tvBtnStShareView.setOnClickListener(null);
    tvBtnStShareView = null;
    tvBtnStGoodsView.setOnClickListener(null);
    tvBtnStGoodsView = null;
    tvBtnStConfView.setOnClickListener(null);
    tvBtnStConfView = null;
    tvBtnStCommentView.setOnClickListener(null);
    tvBtnStCommentView = null;
    // From here on the views have no matching fragment field, so clearing the listener and the
    // binder's own field is all that is needed.
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    layoutBtnProfitView.setOnClickListener(null);
    layoutBtnProfitView = null;
    layoutBtnMyCouponView.setOnClickListener(null);
    layoutBtnMyCouponView = null;
    imgBtnCodeView.setOnClickListener(null);
    imgBtnCodeView = null;
    layoutBtnUserView.setOnClickListener(null);
    layoutBtnUserView = null;
    layoutBtnFollowView.setOnClickListener(null);
    layoutBtnFollowView = null;
    layoutBtnFansView.setOnClickListener(null);
    layoutBtnFansView = null;
    layoutBtnAnswerView.setOnClickListener(null);
    layoutBtnAnswerView = null;
    sbtnSeeView.setOnClickListener(null);
    sbtnSeeView = null;
    layoutBtnOrderView.setOnClickListener(null);
    layoutBtnOrderView = null;
    tvBtnStReturnView.setOnClickListener(null);
    tvBtnStReturnView = null;
    layoutBtnMyServiceView.setOnClickListener(null);
    layoutBtnMyServiceView = null;
    layoutBtnMyOrderView.setOnClickListener(null);
    layoutBtnMyOrderView = null;
    layoutBtnMyUserView.setOnClickListener(null);
    layoutBtnMyUserView = null;
    layoutBtnMyCollView.setOnClickListener(null);
    layoutBtnMyCollView = null;
    layoutBtnMyReplyView.setOnClickListener(null);
    layoutBtnMyReplyView = null;
    layoutBtnInvitationView.setOnClickListener(null);
    layoutBtnInvitationView = null;
    layoutBtnBeautifulExperienceView.setOnClickListener(null);
    layoutBtnBeautifulExperienceView = null;
    layoutBtnFaceCountView.setOnClickListener(null);
    layoutBtnFaceCountView = null;
    layoutBtnCaseView.setOnClickListener(null);
    layoutBtnCaseView = null;
    layoutBtnFaceView.setOnClickListener(null);
    layoutBtnFaceView = null;
    // Every clickable view bound in the constructor is released here; a view added there without a
    // pair of lines here would keep its listener and the fragment it captures.
    llHelpView.setOnClickListener(null);
    llHelpView = null;
  }
}
