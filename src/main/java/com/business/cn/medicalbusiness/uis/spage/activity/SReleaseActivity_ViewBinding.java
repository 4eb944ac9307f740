/*
 * Binds the release screen's layout views to fields of the given activity and sends clicks from
 * seven of them to the activity's single onClick(View), which must tell them apart by the view
 * passed in. The constructor does every lookup at once, so each listed id must exist under the
 * root view. unbind reverses the work by nulling the activity's fields and removing each listener,
 * and it may run only once per binding.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.view.LinesEditView;

public class SReleaseActivity_ViewBinding implements Unbinder {
  private SReleaseActivity target;

  /**
   * Each View field here keeps a clicked view so unbind can remove its listener, including the
   * type and money buttons, which have no field in the activity.
   */
  private View btnImgView;

  private View thumbView;

  private View layoutVideoView;

  private View layoutDeleteView;

  private View submissionView;

  private View btnTypeView;

  private View btnMoneyView;

  public SReleaseActivity_ViewBinding(SReleaseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SReleaseActivity_ViewBinding(final SReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not under source, so a layout
    // change that drops a view shows up at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.layout_btn_img, "field 'layout_btn_img' and method 'onClick'");
    target.layout_btn_img = Utils.castView(view, R.id.layout_btn_img, "field 'layout_btn_img'", LinearLayout.class);
    btnImgView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable runs on the next
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_thumb, "field 'imgThumb' and method 'onClick'");
    target.imgThumb = Utils.castView(view, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    thumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinesEditView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvPresellprice = Utils.findRequiredViewAsType(source, R.id.tv_presellprice, "field 'tvPresellprice'", TextView.class);
    target.etDesc1 = Utils.findRequiredViewAsType(source, R.id.et_desc1, "field 'etDesc1'", LinesEditView.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    target.recyclerviewvideo = Utils.findRequiredViewAsType(source, R.id.recyclerviewvideo, "field 'recyclerviewvideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'onClick'");
    target.layoutVideo = Utils.castView(view, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    layoutVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClick'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_submission, "field 'sbtn_submission' and method 'onClick'");
    target.sbtn_submission = Utils.castView(view, R.id.sbtn_submission, "field 'sbtn_submission'", SuperButton.class);
    submissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    // layout_btn_type and layout_btn_money only get a click listener; the activity has no field
    // for them, so it reaches them only through the View handed to onClick.
    view = Utils.findRequiredView(source, R.id.layout_btn_type, "method 'onClick'");
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_money, "method 'onClick'");
    btnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a second unbind sees null
    // and throws instead of touching the views again.
    SReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_btn_img = null;
    target.imgThumb = null;
    target.title = null;
    target.tvCate = null;
    target.tvPresellprice = null;
    target.etDesc1 = null;
    target.recyclerviewpic = null;
    target.recyclerviewvideo = null;
    target.layoutVideo = null;
    target.layoutDelete = null;
    target.videoImg = null;
    target.sbtn_submission = null;
    target.nsvView = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, each holding the activity, for as long as the views live.
    btnImgView.setOnClickListener(null);
    btnImgView = null;
    thumbView.setOnClickListener(null);
    thumbView = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
    btnMoneyView.setOnClickListener(null);
    btnMoneyView = null;
  }
}
