/*
 * Connects YMyInvitationFriendNumActivity's four view fields (head image, name, total and list) to
 * their layout views, and sets them to null on unbind.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YMyInvitationFriendNumActivity_ViewBinding implements Unbinder {
  private YMyInvitationFriendNumActivity target;

  @UiThread
  public YMyInvitationFriendNumActivity_ViewBinding(YMyInvitationFriendNumActivity target) {
    // The one-argument form looks the views up in the window's decor view; the two-argument form
    // accepts any root that holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YMyInvitationFriendNumActivity_ViewBinding(YMyInvitationFriendNumActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YMyInvitationFriendNumActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvNumAll = null;
    target.recyclerview = null;
  }
}
