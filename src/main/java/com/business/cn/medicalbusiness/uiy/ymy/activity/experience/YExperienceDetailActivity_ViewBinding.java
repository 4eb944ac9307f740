/*
 * Looks up every view the experience detail screen needs by resource id inside a root view, stores
 * each in a field of the activity, and makes four of them forward clicks to the activity's
 * onViewClicked. The constructor does all binding at once; unbind later reverses it by nulling the
 * activity fields and detaching those four listeners. The binding holds the activity only between
 * the two calls, and a second unbind throws, so each instance supports one bind and one unbind.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.chinalwb.are.render.AreTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Butter Knife's Unbinder so the activity can release its view references through this
 * object; the only state it keeps besides the activity is the clickable views listed below.
 */
public class YExperienceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means unbind already ran.
   */
  private YExperienceDetailActivity target;

  /**
   * These four fields hold the views that got a listener in the constructor, so unbind can remove
   * exactly those listeners without looking the views up again.
   */
  private View viewTopLeftView;

  private View viewTopRightView;

  private View viewLlLove;

  private View viewLlExperienceProject;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's window; the content view has to be set before this runs or the required lookups
   * fail.
   */
  public YExperienceDetailActivity_ViewBinding(YExperienceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YExperienceDetailActivity_ViewBinding(final YExperienceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text only names the field in that error.
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    // Clickable views are fetched uncast first and cast separately, because the uncast view is the
    // one kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    viewTopLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once; the handler tells the four views apart by
    // the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    viewTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.rivUserCion = Utils.findRequiredViewAsType(source, R.id.riv_user_cion, "field 'rivUserCion'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.tvLoveCount = Utils.findRequiredViewAsType(source, R.id.tv_love_count, "field 'tvLoveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_love, "field 'llLove' and method 'onViewClicked'");
    target.llLove = Utils.castView(view, R.id.ll_love, "field 'llLove'", LinearLayout.class);
    viewLlLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.rivLeftIcon = Utils.findRequiredViewAsType(source, R.id.riv_left_icon, "field 'rivLeftIcon'", RoundedImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemHospital = Utils.findRequiredViewAsType(source, R.id.tv_item_hospital, "field 'tvItemHospital'", TextView.class);
    target.tvItemDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_distance, "field 'tvItemDistance'", TextView.class);
    target.tvUpdateExperience = Utils.findRequiredViewAsType(source, R.id.tv_update_experience, "field 'tvUpdateExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_experience_project, "field 'llExperienceProject' and method 'onViewClicked'");
    target.llExperienceProject = Utils.castView(view, R.id.ll_experience_project, "field 'llExperienceProject'", LinearLayout.class);
    viewLlExperienceProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.areTextView = Utils.findRequiredViewAsType(source, R.id.areTextView, "field 'areTextView'", AreTextView.class);
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before any other work, so a second
    // unbind hits the exception instead of clearing fields again.
    YExperienceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftText = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightImage = null;
    target.topRightText = null;
    target.topRightView = null;
    target.toolbarMain = null;
    target.rivUserCion = null;
    target.tvUserName = null;
    target.tvPublishTime = null;
    target.ivLove = null;
    target.tvLoveCount = null;
    target.llLove = null;
    target.ivLook = null;
    target.tvLookCount = null;
    target.rivLeftIcon = null;
    target.tvItemTitle = null;
    target.tvItemHospital = null;
    target.tvItemDistance = null;
    target.tvUpdateExperience = null;
    target.llExperienceProject = null;
    target.areTextView = null;
    target.webviewContent = null;

    // Listeners are removed from the kept views too, since each anonymous listener holds the
    // activity and would otherwise keep it reachable from those views.
    viewTopLeftView.setOnClickListener(null);
    viewTopLeftView = null;
    viewTopRightView.setOnClickListener(null);
    viewTopRightView = null;
    viewLlLove.setOnClickListener(null);
    viewLlLove = null;
    viewLlExperienceProject.setOnClickListener(null);
    viewLlExperienceProject = null;
  }
}
