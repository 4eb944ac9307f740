/*
 * Binds the detail activity's view fields by resource id and routes clicks from five of those
 * views to the activity's onClick. The constructor finds each view, assigns it to the matching
 * field on the target, and keeps its own reference to each clickable view. unbind then nulls every
 * field and detaches those listeners, and it may run only once.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class YDoctorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; when it is null, the bindings are already gone.
   */
  private YDoctorDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View imgBtnLeftView;

  private View avatarView;

  private View sbtnTrueView;

  private View sbtnFaseView;

  private View layoutBView;

  public YDoctorDetailsActivity_ViewBinding(YDoctorDetailsActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public YDoctorDetailsActivity_ViewBinding(final YDoctorDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired... helpers throw when the id is missing from the layout or the view has the
    // wrong type, so every field below is non-null after construction.
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft' and method 'onClick'");
    target.imgBtnLeft = Utils.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'", ImageView.class);
    imgBtnLeftView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap sends at most one follow or
    // chat request. The view itself is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.depart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'depart'", TextView.class);
    // Bound even though no shown method reads it.
    target.positionalTitles = Utils.findRequiredViewAsType(source, R.id.positional_titles, "field 'positionalTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_true, "field 'sbtnTrue' and method 'onClick'");
    target.sbtnTrue = Utils.castView(view, R.id.sbtn_true, "field 'sbtnTrue'", SuperButton.class);
    sbtnTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_fase, "field 'sbtnFase' and method 'onClick'");
    target.sbtnFase = Utils.castView(view, R.id.sbtn_fase, "field 'sbtnFase'", SuperButton.class);
    sbtnFaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.description1 = Utils.findRequiredViewAsType(source, R.id.description_1, "field 'description1'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.description_2, "field 'description2'", TextView.class);
    target.description3 = Utils.findRequiredViewAsType(source, R.id.description_3, "field 'description3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_b, "field 'layoutB' and method 'onClick'");
    target.layoutB = Utils.castView(view, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
    layoutBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
  }

  @Override
  public void unbind() {
    YDoctorDetailsActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
    target.imgBtnLeft = null;
    target.avatar = null;
    target.name = null;
    target.depart = null;
    target.positionalTitles = null;
    target.sbtnTrue = null;
    target.sbtnFase = null;
    target.description1 = null;
    target.description2 = null;
    target.description3 = null;
    target.layoutB = null;
    target.tvFans = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous click
    // handlers.
    imgBtnLeftView.setOnClickListener(null);
    imgBtnLeftView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    sbtnTrueView.setOnClickListener(null);
    sbtnTrueView = null;
    sbtnFaseView.setOnClickListener(null);
    sbtnFaseView = null;
    layoutBView.setOnClickListener(null);
    layoutBView = null;
  }
}
