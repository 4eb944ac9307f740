/*
 * Binds YCartActivity's view fields by id from a root view, the window's decor view by default,
 * and routes clicks on five of them to target.onClick through DebouncingOnClickListener. The
 * constructor has to run after the content view is set, because findRequiredView throws when an id
 * is not found. unbind nulls every bound field and removes the click listeners, and it works once
 * only: a second call throws IllegalStateException.
 */
package com.business.cn.medicalbusiness.uiy.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YCartActivity_ViewBinding implements Unbinder {
  private YCartActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View topLeftViewSource;

  private View topRightViewSource;

  private View cbAllSelectSource;

  private View imgBtnDeleteSource;

  private View tvBtnSetSource;

  public YCartActivity_ViewBinding(YCartActivity target) {
    // Uses the decor view as the root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public YCartActivity_ViewBinding(final YCartActivity target, View source) {
    this.target = target;

    target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onClick'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftViewSource = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // Wired to onClick like the others, though onClick has no case for this id.
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onClick'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    topRightViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onClick'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_delete, "field 'imgBtnDelete' and method 'onClick'");
    target.imgBtnDelete = Utils.castView(view, R.id.img_btn_delete, "field 'imgBtnDelete'", ImageView.class);
    imgBtnDeleteSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_set, "field 'tvBtnSet' and method 'onClick'");
    target.tvBtnSet = Utils.castView(view, R.id.tv_btn_set, "field 'tvBtnSet'", TextView.class);
    tvBtnSetSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutB = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YCartActivity target = this.target;
    // Guards against a second unbind, because the fields and source views have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvStatusBar = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightView = null;
    target.cbAllSelect = null;
    target.imgBtnDelete = null;
    target.layoutTop = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvNumAll = null;
    target.tvBtnSet = null;
    target.layoutB = null;

    // Listeners are removed because each one holds the target activity, so the views would keep it
    // alive after it is gone.
    topLeftViewSource.setOnClickListener(null);
    topLeftViewSource = null;
    topRightViewSource.setOnClickListener(null);
    topRightViewSource = null;
    cbAllSelectSource.setOnClickListener(null);
    cbAllSelectSource = null;
    imgBtnDeleteSource.setOnClickListener(null);
    imgBtnDeleteSource = null;
    tvBtnSetSource.setOnClickListener(null);
    tvBtnSetSource = null;
  }
}
