/*
 * Binds the view fields of YAddExperienceActivity to layout ids and routes four clickable views to
 * its single onViewClicked method, which switches on the view id. The constructor looks up each
 * required view under the source view, casts it to the field's type and stores it on the target. A
 * missing id or a wrong view type throws during binding, before the screen is used. Click
 * listeners are debounced so that fast repeated taps do not run the handler twice. unbind clears
 * the target's fields and detaches the listeners, and it may be called only once.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YAddExperienceActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, which marks the binding as cleared.
   */
  private YAddExperienceActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * target's fields are cleared.
   */
  private View topLeftClickView;
  private View rrlSelectProjectClickView;
  private View rrlSelectDoctorClickView;
  private View tvAddExperienceNextClickView;

  public YAddExperienceActivity_ViewBinding(YAddExperienceActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public YAddExperienceActivity_ViewBinding(final YAddExperienceActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: look it up, cast it to the field type,
    // remember it for unbind, and attach a listener.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    topLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need a typed lookup.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    target.layoutT = Utils.findRequiredViewAsType(source, R.id.layout_t, "field 'layoutT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rrl_select_project, "field 'rrlSelectProject' and method 'onViewClicked'");
    target.rrlSelectProject = Utils.castView(view, R.id.rrl_select_project, "field 'rrlSelectProject'", RelativeLayout.class);
    rrlSelectProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectProject = Utils.findRequiredViewAsType(source, R.id.rv_select_project, "field 'rvSelectProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rrl_select_doctor, "field 'rrlSelectDoctor' and method 'onViewClicked'");
    target.rrlSelectDoctor = Utils.castView(view, R.id.rrl_select_doctor, "field 'rrlSelectDoctor'", RelativeLayout.class);
    rrlSelectDoctorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectDoctor = Utils.findRequiredViewAsType(source, R.id.rv_select_doctor, "field 'rvSelectDoctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_experience_next, "field 'tvAddExperienceNext' and method 'onViewClicked'");
    target.tvAddExperienceNext = Utils.castView(view, R.id.tv_add_experience_next, "field 'tvAddExperienceNext'", TextView.class);
    tvAddExperienceNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YAddExperienceActivity target = this.target;
    // A second call to unbind throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is detected even if a later step
    // throws.
    this.target = null;

    target.topLeftView = null;
    target.topTitle = null;
    target.topRightText = null;
    target.topRightView = null;
    target.layoutT = null;
    target.rrlSelectProject = null;
    target.rvSelectProject = null;
    target.rrlSelectDoctor = null;
    target.rvSelectDoctor = null;
    target.tvAddExperienceNext = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // callbacks.
    topLeftClickView.setOnClickListener(null);
    topLeftClickView = null;
    rrlSelectProjectClickView.setOnClickListener(null);
    rrlSelectProjectClickView = null;
    rrlSelectDoctorClickView.setOnClickListener(null);
    rrlSelectDoctorClickView = null;
    tvAddExperienceNextClickView.setOnClickListener(null);
    tvAddExperienceNextClickView = null;
  }
}
