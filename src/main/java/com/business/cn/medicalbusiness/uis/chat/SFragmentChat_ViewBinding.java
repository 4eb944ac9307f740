/*
 * Binds the chat list's plus button to SFragmentChat.topleft and routes its debounced clicks to
 * onClick. unbind clears the field and listener once; a second call throws.
 */
package com.business.cn.medicalbusiness.uis.chat;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class SFragmentChat_ViewBinding implements Unbinder {
  private SFragmentChat target;

  /**
   * Kept so unbind can detach the listener after the fragment's field has been nulled.
   */
  private View topLeftImageViewJiaClickView;

  public SFragmentChat_ViewBinding(final SFragmentChat target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_left_image_view_jia, "field 'topleft' and method 'onClick'");
    // The view with this id must be a RelativeLayout, or castView fails while binding.
    target.topleft = Utils.castView(view, R.id.top_left_image_view_jia, "field 'topleft'", RelativeLayout.class);
    topLeftImageViewJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SFragmentChat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topleft = null;

    topLeftImageViewJiaClickView.setOnClickListener(null);
    topLeftImageViewJiaClickView = null;
  }
}
