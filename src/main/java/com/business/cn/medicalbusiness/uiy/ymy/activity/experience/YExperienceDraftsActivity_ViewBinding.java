/*
 * Connects YExperienceDraftsActivity's annotated fields to views found by id in a source view, and
 * sends clicks on the back, manage, select-all and delete views to onViewClicked. Those four
 * clickable views are also kept in fields so unbind can remove their listeners. unbind clears
 * every bound field and listener and may run only once; a second call throws.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class YExperienceDraftsActivity_ViewBinding implements Unbinder {
  private YExperienceDraftsActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the three fields below do the same for
   * the manage, select-all and delete views.
   */
  private View view2131297782;

  private View view2131297787;

  private View view2131296438;

  private View view2131296812;

  @UiThread
  public YExperienceDraftsActivity_ViewBinding(YExperienceDraftsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YExperienceDraftsActivity_ViewBinding(final YExperienceDraftsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw with the given description when an id is missing, and the
    // AsType and castView forms also check the view's class, so a layout change that breaks a
    // binding fails here at bind time.
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    view2131297782 = view;
    // The debouncing listener drops a tap that arrives while a previous one is still pending, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutB = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YExperienceDraftsActivity target = this.target;
    // target is cleared right after this check, so a second call to unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to its views after
    // unbinding.
    target.topLeftText = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightImage = null;
    target.topRightText = null;
    target.topRightView = null;
    target.toolbarMain = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbAllSelect = null;
    target.ivDelete = null;
    target.layoutB = null;

    // Listeners are removed before the view references are dropped, since each listener refers
    // back to the activity as target.
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
