/*
 * Connects YMainActivity to its layout. The constructor finds each view by id under the source
 * view, assigns it to the activity's fields, and gives the five tab layouts click listeners that
 * call YMainActivity.onClick. It then loads the tab colors and icons from resources into the
 * activity's fields. unbind undoes the view work: it clears the view fields and detaches the
 * listeners, using the layout views kept here, and can run only once.
 */
package com.business.cn.medicalbusiness.uiy;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

public class YMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call then throws.
   */
  private YMainActivity target;

  /**
   * The tab layouts are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View layoutHomePageView;
  private View layoutHomeDoctorView;
  private View layoutHomeAnswersView;
  private View layoutHomeMyView;
  private View layoutHomeMsgView;

  public YMainActivity_ViewBinding(YMainActivity target) {
    // Binds against the window's decor view, which holds the content view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public YMainActivity_ViewBinding(final YMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type; the quoted text names
    // the field in that error.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    target.imgPage = Utils.findRequiredViewAsType(source, R.id.img_page, "field 'imgPage'", ImageView.class);
    target.textHomePage = Utils.findRequiredViewAsType(source, R.id.text_home_page, "field 'textHomePage'", TextView.class);
    // The layout is first found as a plain View, so the same reference can serve as the click
    // target and then be cast for the LinearLayout field.
    view = Utils.findRequiredView(source, R.id.layout_home_page, "field 'layoutHomePage' and method 'onClick'");
    target.layoutHomePage = Utils.castView(view, R.id.layout_home_page, "field 'layoutHomePage'", LinearLayout.class);
    layoutHomePageView = view;
    // The debouncing listener drops further clicks that come before the first one is handled, so a
    // quick double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.textHomeDoctor = Utils.findRequiredViewAsType(source, R.id.text_home_doctor, "field 'textHomeDoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_doctor, "field 'layoutHomeDoctor' and method 'onClick'");
    target.layoutHomeDoctor = Utils.castView(view, R.id.layout_home_doctor, "field 'layoutHomeDoctor'", LinearLayout.class);
    layoutHomeDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgAnswers = Utils.findRequiredViewAsType(source, R.id.img_answers, "field 'imgAnswers'", ImageView.class);
    target.textHomeAnswers = Utils.findRequiredViewAsType(source, R.id.text_home_answers, "field 'textHomeAnswers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_answers, "field 'layoutHomeAnswers' and method 'onClick'");
    target.layoutHomeAnswers = Utils.castView(view, R.id.layout_home_answers, "field 'layoutHomeAnswers'", LinearLayout.class);
    layoutHomeAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.textHomeMy = Utils.findRequiredViewAsType(source, R.id.text_home_my, "field 'textHomeMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_my, "field 'layoutHomeMy' and method 'onClick'");
    target.layoutHomeMy = Utils.castView(view, R.id.layout_home_my, "field 'layoutHomeMy'", LinearLayout.class);
    layoutHomeMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.textHomeMsg = Utils.findRequiredViewAsType(source, R.id.text_home_msg, "field 'textHomeMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_msg, "field 'layoutHomeMsg' and method 'onClick'");
    target.layoutHomeMsg = Utils.castView(view, R.id.layout_home_msg, "field 'layoutHomeMsg'", LinearLayout.class);
    layoutHomeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Colors and drawables come from the context of the source view. They are assigned here,
    // before initView can call initDrawable on them.
    Context context = source.getContext();
    target.normalColor = ContextCompat.getColor(context, R.color.font_black);
    target.selectedColor = ContextCompat.getColor(context, R.color.main_color);
    target.home_page_true = ContextCompat.getDrawable(context, R.drawable.home_true);
    target.home_page_false = ContextCompat.getDrawable(context, R.drawable.home_false);
    target.home_doctor_true = ContextCompat.getDrawable(context, R.drawable.home_optim_true);
    target.home_doctor_false = ContextCompat.getDrawable(context, R.drawable.home_optim_false);
    target.home_answers_true = ContextCompat.getDrawable(context, R.drawable.answers_true);
    target.home_answers_false = ContextCompat.getDrawable(context, R.drawable.answers_false);
    // The message tab icons are loaded from the same answers_true and answers_false resources as
    // the answers tab.
    target.home_msg_true = ContextCompat.getDrawable(context, R.drawable.answers_true);
    target.home_msg_false = ContextCompat.getDrawable(context, R.drawable.answers_false);
    target.home_my_true = ContextCompat.getDrawable(context, R.drawable.my_true);
    target.home_my_false = ContextCompat.getDrawable(context, R.drawable.my_false);
  }

  @Override
  public void unbind() {
    YMainActivity target = this.target;
    // Reading target into a local and clearing the field first means a repeated call fails here,
    // before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colors and drawables stay assigned in the activity.
    target.fragmentContent = null;
    target.imgPage = null;
    target.textHomePage = null;
    target.layoutHomePage = null;
    target.imgDoctor = null;
    target.textHomeDoctor = null;
    target.layoutHomeDoctor = null;
    target.imgAnswers = null;
    target.textHomeAnswers = null;
    target.layoutHomeAnswers = null;
    target.imgMy = null;
    target.textHomeMy = null;
    target.layoutHomeMy = null;
    target.imgMsg = null;
    target.textHomeMsg = null;
    target.layoutHomeMsg = null;

    // Removing each listener ends the listener's reference to the activity. The kept view is then
    // dropped too.
    layoutHomePageView.setOnClickListener(null);
    layoutHomePageView = null;
    layoutHomeDoctorView.setOnClickListener(null);
    layoutHomeDoctorView = null;
    layoutHomeAnswersView.setOnClickListener(null);
    layoutHomeAnswersView = null;
    layoutHomeMyView.setOnClickListener(null);
    layoutHomeMyView = null;
    layoutHomeMsgView.setOnClickListener(null);
    layoutHomeMsgView = null;
  }
}
