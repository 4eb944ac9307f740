/*
 * Binds the about screen's single version text view to SAboutActivity.ban and clears it again. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set. unbind nulls the stored target before the field, so a second call throws instead of
 * running twice.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SAboutActivity_ViewBinding implements Unbinder {
  private SAboutActivity target;

  @UiThread
  public SAboutActivity_ViewBinding(SAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SAboutActivity_ViewBinding(SAboutActivity target, View source) {
    this.target = target;

    target.ban = Utils.findRequiredViewAsType(source, R.id.ban, "field 'ban'", TextView.class);
  }

  @Override
  public void unbind() {
    SAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ban = null;
  }
}
