/*
 * Binds eight views of the video screen's layout to fields on an IVideoActivity, and later clears
 * them. The one-argument constructor searches from the window's decor view, so it must run after
 * the activity's content view is set. The two-argument constructor looks up each id under the
 * given root with ButterKnife's Utils.findRequiredViewAsType, which throws if a view is absent or
 * of another type. unbind first drops its own reference to the target, then nulls every bound
 * field, and a second call throws.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.view.EmptyControlVideoPlayBack;

public class IVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how unbind detects a repeated call.
   */
  private IVideoActivity target;

  @UiThread
  public IVideoActivity_ViewBinding(IVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IVideoActivity_ViewBinding(IVideoActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", EmptyControlVideoPlayBack.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mSeekBar'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.fullscreen = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.bottomProgressbar = Utils.findRequiredViewAsType(source, R.id.bottom_progressbar, "field 'bottomProgressbar'", ProgressBar.class);
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IVideoActivity target = this.target;
    // A second unbind ends here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.current = null;
    target.mSeekBar = null;
    target.total = null;
    target.fullscreen = null;
    target.layoutBottom = null;
    target.bottomProgressbar = null;
    target.activityPlay = null;
  }
}
