/*
 * Wires the main activity's bottom tab bar. The constructor looks up the fragment container and,
 * for each of five tabs, an icon, a label and a clickable row. It sends every row's clicks to the
 * activity's single onClick, then loads two label colors and a true/false drawable pair per tab
 * onto the activity. unbind reverses the view part: it clears the activity's view fields and
 * detaches the five listeners kept in the ...ClickView fields. It works once only, so a second
 * call throws.
 */
package com.business.cn.medicalbusiness.uis;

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

public class SMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private SMainActivity target;

  /**
   * Each ...ClickView keeps the row that got a listener, so unbind can still reach it after the
   * activity's own field has been cleared.
   */
  private View homePageClickView;
  private View doctorClickView;
  private View answersClickView;
  private View myClickView;
  private View consultationClickView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or every required lookup fails.
   */
  public SMainActivity_ViewBinding(SMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable row is fetched as a plain View and then cast. That way the same reference can
   * be stored for unbind and given a listener.
   */
  public SMainActivity_ViewBinding(final SMainActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    target.imgPage = Utils.findRequiredViewAsType(source, R.id.img_page, "field 'imgPage'", ImageView.class);
    target.textHomePage = Utils.findRequiredViewAsType(source, R.id.text_home_page, "field 'textHomePage'", TextView.class);
    // The description names both the field and the method, so a missing-id failure says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.layout_home_page, "field 'layoutHomePage' and method 'onClick'");
    target.layoutHomePage = Utils.castView(view, R.id.layout_home_page, "field 'layoutHomePage'", LinearLayout.class);
    homePageClickView = view;
    // A DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread. A fast double tap on a tab therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same onClick, so the activity has to tell tabs apart by p0's id.
        target.onClick(p0);
      }
    });
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.textHomeDoctor = Utils.findRequiredViewAsType(source, R.id.text_home_doctor, "field 'textHomeDoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_doctor, "field 'layoutHomeDoctor' and method 'onClick'");
    target.layoutHomeDoctor = Utils.castView(view, R.id.layout_home_doctor, "field 'layoutHomeDoctor'", LinearLayout.class);
    doctorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAnswers = Utils.findRequiredViewAsType(source, R.id.img_answers, "field 'imgAnswers'", ImageView.class);
    target.textHomeAnswers = Utils.findRequiredViewAsType(source, R.id.text_home_answers, "field 'textHomeAnswers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_answers, "field 'layoutHomeAnswers' and method 'onClick'");
    target.layoutHomeAnswers = Utils.castView(view, R.id.layout_home_answers, "field 'layoutHomeAnswers'", LinearLayout.class);
    answersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.textHomeMy = Utils.findRequiredViewAsType(source, R.id.text_home_my, "field 'textHomeMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_my, "field 'layoutHomeMy' and method 'onClick'");
    target.layoutHomeMy = Utils.castView(view, R.id.layout_home_my, "field 'layoutHomeMy'", LinearLayout.class);
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The consultation row is bound before its icon and label, unlike the other tabs. Each lookup
    // is independent, so the order changes nothing.
    view = Utils.findRequiredView(source, R.id.layout_home_consultation, "field 'layout_home_consultation' and method 'onClick'");
    target.layout_home_consultation = Utils.castView(view, R.id.layout_home_consultation, "field 'layout_home_consultation'", LinearLayout.class);
    consultationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_consultation = Utils.findRequiredViewAsType(source, R.id.img_consultation, "field 'img_consultation'", ImageView.class);
    target.text_home_consultation = Utils.findRequiredViewAsType(source, R.id.text_home_consultation, "field 'text_home_consultation'", TextView.class);

    // Colors and drawables are resolved once through the source view's context and stored on the
    // activity; nothing in this class applies them.
    Context context = source.getContext();
    target.normalColor = ContextCompat.getColor(context, R.color.font_black);
    target.selectedColor = ContextCompat.getColor(context, R.color.main_color);
    target.home_page_true = ContextCompat.getDrawable(context, R.drawable.home_true);
    target.home_page_false = ContextCompat.getDrawable(context, R.drawable.home_false);
    target.home_doctor_true = ContextCompat.getDrawable(context, R.drawable.doctor_true);
    target.home_doctor_false = ContextCompat.getDrawable(context, R.drawable.doctor_false);
    target.home_answers_true = ContextCompat.getDrawable(context, R.drawable.answers_true);
    target.home_answers_false = ContextCompat.getDrawable(context, R.drawable.answers_false);
    target.home_consultation_true = ContextCompat.getDrawable(context, R.drawable.answers_true);
    target.home_consultation_false = ContextCompat.getDrawable(context, R.drawable.answers_false);
    target.home_my_true = ContextCompat.getDrawable(context, R.drawable.my_true);
    target.home_my_false = ContextCompat.getDrawable(context, R.drawable.my_false);
  }

  @Override
  public void unbind() {
    SMainActivity target = this.target;
    // Makes unbind one-shot: the target is cleared before any field, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color and drawable fields set by the constructor stay
    // on the activity.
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
    target.layout_home_consultation = null;
    target.img_consultation = null;
    target.text_home_consultation = null;

    // Detaching the listeners stops the rows from holding anonymous listeners that reference the
    // activity.
    homePageClickView.setOnClickListener(null);
    homePageClickView = null;
    doctorClickView.setOnClickListener(null);
    doctorClickView = null;
    answersClickView.setOnClickListener(null);
    answersClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;
    consultationClickView.setOnClickListener(null);
    consultationClickView = null;
  }
}
