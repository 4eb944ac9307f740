/*
 * Wires the edit-explanation screen's views into its activity and routes five of them to the
 * activity's single onClick handler. The constructor looks up each view by id under a root view
 * and stores it in the activity's field. For each clickable view it also keeps a private
 * reference, so unbind can later detach that view's listener. unbind undoes all of this exactly
 * once; a second call throws.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class SMyEdexplainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SMyEdexplainActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other ...ClickView
   * fields serve the same purpose.
   */
  private View sbtnClickView;

  private View layoutDelete1ClickView;

  private View layoutVideo1ClickView;

  private View layoutDelete2ClickView;

  private View layoutVideo2ClickView;

  @UiThread
  public SMyEdexplainActivity_ViewBinding(SMyEdexplainActivity target) {
    // With no explicit root, every id is searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMyEdexplainActivity_ViewBinding(final SMyEdexplainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view is both stored in a field and given a
    // listener.
    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view is not of the given class.
    target.edSummary = Utils.findRequiredViewAsType(source, R.id.ed_summary, "field 'edSummary'", EditText.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    target.recyclerviewvideo = Utils.findRequiredViewAsType(source, R.id.recyclerviewvideo, "field 'recyclerviewvideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sbtn, "field 'sbtn' and method 'onClick'");
    target.sbtn = Utils.castView(view, R.id.sbtn, "field 'sbtn'", SuperButton.class);
    sbtnClickView = view;
    // The debouncing listener drops further clicks on bound views until the main thread has
    // handled the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, so the activity must tell them apart by
        // the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.video1 = Utils.findRequiredViewAsType(source, R.id.video_1, "field 'video1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_delete_1, "field 'layoutDelete1' and method 'onClick'");
    target.layoutDelete1 = Utils.castView(view, R.id.layout_delete_1, "field 'layoutDelete1'", LinearLayout.class);
    layoutDelete1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_1, "field 'layoutVideo1' and method 'onClick'");
    target.layoutVideo1 = Utils.castView(view, R.id.layout_video_1, "field 'layoutVideo1'", RelativeLayout.class);
    layoutVideo1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video2 = Utils.findRequiredViewAsType(source, R.id.video_2, "field 'video2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_delete_2, "field 'layoutDelete2' and method 'onClick'");
    target.layoutDelete2 = Utils.castView(view, R.id.layout_delete_2, "field 'layoutDelete2'", LinearLayout.class);
    layoutDelete2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_2, "field 'layoutVideo2' and method 'onClick'");
    target.layoutVideo2 = Utils.castView(view, R.id.layout_video_2, "field 'layoutVideo2'", RelativeLayout.class);
    layoutVideo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMyEdexplainActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree, so reading them after
    // unbind gives null.
    target.edSummary = null;
    target.recyclerviewpic = null;
    target.recyclerviewvideo = null;
    target.sbtn = null;
    target.video1 = null;
    target.layoutDelete1 = null;
    target.layoutVideo1 = null;
    target.video2 = null;
    target.layoutDelete2 = null;
    target.layoutVideo2 = null;

    // Removing each listener breaks the link from the view back to this binding and the activity.
    sbtnClickView.setOnClickListener(null);
    sbtnClickView = null;
    layoutDelete1ClickView.setOnClickListener(null);
    layoutDelete1ClickView = null;
    layoutVideo1ClickView.setOnClickListener(null);
    layoutVideo1ClickView = null;
    layoutDelete2ClickView.setOnClickListener(null);
    layoutDelete2ClickView = null;
    layoutVideo2ClickView.setOnClickListener(null);
    layoutVideo2ClickView = null;
  }
}
