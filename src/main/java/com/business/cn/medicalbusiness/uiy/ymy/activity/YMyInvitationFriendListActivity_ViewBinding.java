/*
 * Connects YMyInvitationFriendListActivity's recyclerview and refreshLayout fields to the views
 * with ids recyclerView and refreshLayout, and sets both to null on unbind.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YMyInvitationFriendListActivity_ViewBinding implements Unbinder {
  private YMyInvitationFriendListActivity target;

  @UiThread
  public YMyInvitationFriendListActivity_ViewBinding(YMyInvitationFriendListActivity target) {
    // The one-argument form looks the views up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YMyInvitationFriendListActivity_ViewBinding(YMyInvitationFriendListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YMyInvitationFriendListActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
