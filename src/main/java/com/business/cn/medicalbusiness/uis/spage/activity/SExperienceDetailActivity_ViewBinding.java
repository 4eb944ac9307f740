/*
 * Binds SExperienceDetailActivity's view fields from a root view, wires click handling, and later
 * undoes both. The constructor looks up each id under source, casts the view to the field's type
 * and assigns it directly, which is why the activity's fields are not private. Four views also get
 * a DebouncingOnClickListener that forwards to onViewClicked, and their View references are kept
 * so unbind can detach those listeners. unbind nulls the target and every field, and it can
 * succeed only once.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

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

public class SExperienceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which also marks the bindings as cleared.
   */
  private SExperienceDetailActivity target;

  /**
   * These hold the views that carry click listeners, kept only so unbind can remove those
   * listeners.
   */
  private View topLeftViewRef;
  private View topRightViewRef;
  private View llLoveRef;
  private View llExperienceProjectRef;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found.
   */
  public SExperienceDetailActivity_ViewBinding(SExperienceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's findRequired and castView calls throw if an id is missing or has the wrong
   * type, naming the field in the message. A layout without one of these ids therefore fails here
   * rather than later.
   */
  public SExperienceDetailActivity_ViewBinding(final SExperienceDetailActivity target,
      View source) {
    this.target = target;

    // The same local is reused for each clickable view: it is found once, cast into the field,
    // remembered in its Ref field, and then given a listener.
    View view;
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftViewRef = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on back or share
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    topRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    llLoveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    llExperienceProjectRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.areTextView = Utils.findRequiredViewAsType(source, R.id.areTextView, "field 'areTextView'", AreTextView.class);
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", BridgeWebView.class);
  }

  /**
   * target is read and cleared first, so a second call throws IllegalStateException. The Ref
   * fields are never null here because the constructor always sets all four.
   */
  @Override
  public void unbind() {
    SExperienceDetailActivity target = this.target;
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

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    topLeftViewRef.setOnClickListener(null);
    topLeftViewRef = null;
    topRightViewRef.setOnClickListener(null);
    topRightViewRef = null;
    llLoveRef.setOnClickListener(null);
    llLoveRef = null;
    llExperienceProjectRef.setOnClickListener(null);
    llExperienceProjectRef = null;
  }
}
