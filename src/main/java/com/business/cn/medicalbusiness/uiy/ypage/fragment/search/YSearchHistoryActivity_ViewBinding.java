/*
 * Wires the activity's views and click handlers from a root view, and undoes that wiring on
 * demand. The constructor looks up five views into the activity's fields and attaches a listener
 * to each of four clickable views, and every listener calls the activity's onClick. unbind later
 * clears those fields and listeners, and it may be called only once.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class YSearchHistoryActivity_ViewBinding implements Unbinder {
  private YSearchHistoryActivity target;

  /**
   * The four click views are kept only so that unbind can detach their listeners.
   */
  private View imgCloseView;

  private View tvCloseView;

  private View deleteButtonView;

  private View hideButtonView;

  public YSearchHistoryActivity_ViewBinding(YSearchHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YSearchHistoryActivity_ViewBinding(final YSearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted string names
    // the field or method in that error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerviewHistory'", TagFlowLayout.class);
    target.recyclerviewFound = Utils.findRequiredViewAsType(source, R.id.recyclerview_found, "field 'recyclerviewFound'", TagFlowLayout.class);
    target.img_no = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'img_no'", ImageView.class);
    target.img_yes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'img_yes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, which filters near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_delete, "method 'onClick'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_hide, "method 'onClick'");
    hideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YSearchHistoryActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerviewHistory = null;
    target.recyclerviewFound = null;
    target.img_no = null;
    target.img_yes = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    hideButtonView.setOnClickListener(null);
    hideButtonView = null;
  }
}
