/*
 * Binds the chat-contact RecyclerView to SAddChatActivity.chatlist and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so binding must follow setting the
 * content view. A second unbind throws because the target reference is nulled first.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SAddChatActivity_ViewBinding implements Unbinder {
  private SAddChatActivity target;

  @UiThread
  public SAddChatActivity_ViewBinding(SAddChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SAddChatActivity_ViewBinding(SAddChatActivity target, View source) {
    this.target = target;

    target.chatlist = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SAddChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatlist = null;
  }
}
