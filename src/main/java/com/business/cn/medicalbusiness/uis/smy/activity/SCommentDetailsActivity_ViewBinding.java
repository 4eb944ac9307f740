/*
 * Connects SCommentDetailsActivity's annotated fields to the views of its layout and wires the
 * send button to the activity's onClick. The constructor looks up every view by id, checks its
 * type and stores it in the activity. unbind later clears those fields and the button listener.
 * One instance belongs to one activity, and unbind may run only once.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SCommentDetailsActivity_ViewBinding implements Unbinder {
  private SCommentDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the send button.
   */
  private View view2131297824;

  @UiThread
  public SCommentDetailsActivity_ViewBinding(SCommentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCommentDetailsActivity_ViewBinding(final SCommentDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent from source or if the view is not of
    // the given class. The quoted name appears in that error.
    target.headimgurl = Utils.findRequiredViewAsType(source, R.id.headimgurl, "field 'headimgurl'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recyclerviewContent = Utils.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'recyclerviewContent'", RecyclerView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.etCon = Utils.findRequiredViewAsType(source, R.id.et_con, "field 'etCon'", EditText.class);
    // The send button is fetched once as a plain View and then cast for the tvBtn field, so the
    // same object receives the listener.
    view2131297824 = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view2131297824, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers onClick only once.
    view2131297824.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imgMe1 = Utils.findRequiredViewAsType(source, R.id.img_me_1, "field 'imgMe1'", CircleImageView.class);
    target.tvNameMe1 = Utils.findRequiredViewAsType(source, R.id.tv_name_me_1, "field 'tvNameMe1'", TextView.class);
    target.tvTimeMe1 = Utils.findRequiredViewAsType(source, R.id.tv_time_me_1, "field 'tvTimeMe1'", TextView.class);
    target.tvConMe1 = Utils.findRequiredViewAsType(source, R.id.tv_con_me_1, "field 'tvConMe1'", TextView.class);
    target.layoutCon1 = Utils.findRequiredViewAsType(source, R.id.layout_con_1, "field 'layoutCon1'", LinearLayout.class);
    target.imgMe2 = Utils.findRequiredViewAsType(source, R.id.img_me_2, "field 'imgMe2'", CircleImageView.class);
    target.tvNameMe2 = Utils.findRequiredViewAsType(source, R.id.tv_name_me_2, "field 'tvNameMe2'", TextView.class);
    target.tvTimeMe2 = Utils.findRequiredViewAsType(source, R.id.tv_time_me_2, "field 'tvTimeMe2'", TextView.class);
    target.tvConMe2 = Utils.findRequiredViewAsType(source, R.id.tv_con_me_2, "field 'tvConMe2'", TextView.class);
    target.layoutCon2 = Utils.findRequiredViewAsType(source, R.id.layout_con_2, "field 'layoutCon2'", LinearLayout.class);
    target.imgMe3 = Utils.findRequiredViewAsType(source, R.id.img_me_3, "field 'imgMe3'", CircleImageView.class);
    target.tvNameMe3 = Utils.findRequiredViewAsType(source, R.id.tv_name_me_3, "field 'tvNameMe3'", TextView.class);
    target.tvTimeMe3 = Utils.findRequiredViewAsType(source, R.id.tv_time_me_3, "field 'tvTimeMe3'", TextView.class);
    target.tvConMe3 = Utils.findRequiredViewAsType(source, R.id.tv_con_me_3, "field 'tvConMe3'", TextView.class);
    target.layoutCon3 = Utils.findRequiredViewAsType(source, R.id.layout_con_3, "field 'layoutCon3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call hits the exception instead of touching
    // an activity that was already released.
    SCommentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headimgurl = null;
    target.nickname = null;
    target.createtime = null;
    target.content = null;
    target.recyclerviewContent = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.etCon = null;
    target.tvBtn = null;
    target.imgMe1 = null;
    target.tvNameMe1 = null;
    target.tvTimeMe1 = null;
    target.tvConMe1 = null;
    target.layoutCon1 = null;
    target.imgMe2 = null;
    target.tvNameMe2 = null;
    target.tvTimeMe2 = null;
    target.tvConMe2 = null;
    target.layoutCon2 = null;
    target.imgMe3 = null;
    target.tvNameMe3 = null;
    target.tvTimeMe3 = null;
    target.tvConMe3 = null;
    target.layoutCon3 = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
  }
}
