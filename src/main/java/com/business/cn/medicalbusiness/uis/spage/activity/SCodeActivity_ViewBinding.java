/*
 * Fills the four view fields of a SCodeActivity from a root view and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as that root, so the activity's
 * content must already be set when it is called.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SCodeActivity_ViewBinding implements Unbinder {
  private SCodeActivity target;

  public SCodeActivity_ViewBinding(SCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SCodeActivity_ViewBinding(SCodeActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SCodeActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields need clearing, because this binding attaches no listeners.
    target.imgHead = null;
    target.tvName = null;
    target.imgCode = null;
    target.tvTips = null;
  }
}
