/*
 * Binds the views of the doctor details layout into SHDoctorDetailsActivity's fields. Clicks on
 * five of them (back image, avatar, the two follow buttons and the chat layout) are routed to the
 * activity's onClick, which tells them apart by view id. Clickable views are also kept in their
 * own fields, so unbind can detach their listeners as well as clear the activity's fields. unbind
 * may run only once.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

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

public class SHDoctorDetailsActivity_ViewBinding implements Unbinder {
  private SHDoctorDetailsActivity target;

  /**
   * Each clickable view is held after binding so unbind can remove its listener; views without a
   * click handler need no such field.
   */
  private View viewImgBtnLeft;

  private View viewSbtnFase;

  private View viewAvatar;

  private View viewSbtnTrue;

  private View viewLayoutB;

  public SHDoctorDetailsActivity_ViewBinding(SHDoctorDetailsActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SHDoctorDetailsActivity_ViewBinding(final SHDoctorDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    // Clickable views are found untyped first so the same View can be cast into the field and also
    // given a listener; the description string names both the field and the method in any failure
    // message.
    view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft' and method 'onClick'");
    target.imgBtnLeft = Utils.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'", ImageView.class);
    viewImgBtnLeft = view;
    // The debouncing listener drops clicks that arrive before the previous one has finished
    // dispatching, so a quick double tap on a follow button sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.depart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'depart'", TextView.class);
    target.positionalTitles = Utils.findRequiredViewAsType(source, R.id.positional_titles, "field 'positionalTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_true, "field 'sbtnTrue' and method 'onClick'");
    target.sbtnTrue = Utils.castView(view, R.id.sbtn_true, "field 'sbtnTrue'", SuperButton.class);
    viewSbtnTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_fase, "field 'sbtnFase' and method 'onClick'");
    target.sbtnFase = Utils.castView(view, R.id.sbtn_fase, "field 'sbtnFase'", SuperButton.class);
    viewSbtnFase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.description1 = Utils.findRequiredViewAsType(source, R.id.description_1, "field 'description1'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.description_2, "field 'description2'", TextView.class);
    target.description3 = Utils.findRequiredViewAsType(source, R.id.description_3, "field 'description3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_b, "field 'layoutB' and method 'onClick'");
    target.layoutB = Utils.castView(view, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
    viewLayoutB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
  }

  @Override
  public void unbind() {
    SHDoctorDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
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

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity cannot keep it alive or call onClick on it.
    viewImgBtnLeft.setOnClickListener(null);
    viewImgBtnLeft = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewSbtnTrue.setOnClickListener(null);
    viewSbtnTrue = null;
    viewSbtnFase.setOnClickListener(null);
    viewSbtnFase = null;
    viewLayoutB.setOnClickListener(null);
    viewLayoutB = null;
  }
}
