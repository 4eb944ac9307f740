/*
 * Connects YCollListActivity's list, refresh layout, select-all checkbox, delete button, bottom
 * bar and title views to its fields. It sends clicks from the checkbox, the delete button and both
 * ends of the title bar to the activity's single onClick, which branches on view id. The
 * constructor throws if any id is missing or the view has the wrong type. The four clickable views
 * are kept in this class so that unbind can remove their listeners. top_left_view and
 * top_right_view have no activity field, so these are their only references. A second unbind
 * throws.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YCollListActivity_ViewBinding implements Unbinder {
  private YCollListActivity target;

  private View viewCbAllSelect;

  private View viewSbtnDelete;

  private View viewTopLeftView;

  private View viewTopRightView;

  @UiThread
  public YCollListActivity_ViewBinding(YCollListActivity target) {
    // Binding against the decor view lets ids be found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCollListActivity_ViewBinding(final YCollListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The checkbox is both a field and a click target. A click toggles it before onClick runs, and
    // onClick then sets it again from allSelect.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onClick'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    viewCbAllSelect = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_delete, "field 'sbtnDelete' and method 'onClick'");
    target.sbtnDelete = Utils.castView(view, R.id.sbtn_delete, "field 'sbtnDelete'", SuperButton.class);
    viewSbtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutB = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onClick'");
    viewTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_view, "method 'onClick'");
    viewTopRightView = view;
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
    YCollListActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.cbAllSelect = null;
    target.sbtnDelete = null;
    target.layoutB = null;
    target.top_title = null;
    target.topRightText = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    viewCbAllSelect.setOnClickListener(null);
    viewCbAllSelect = null;
    viewSbtnDelete.setOnClickListener(null);
    viewSbtnDelete = null;
    viewTopLeftView.setOnClickListener(null);
    viewTopLeftView = null;
    viewTopRightView.setOnClickListener(null);
    viewTopRightView = null;
  }
}
