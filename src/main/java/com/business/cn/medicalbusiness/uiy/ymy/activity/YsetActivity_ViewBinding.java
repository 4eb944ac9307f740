/*
 * Connects YsetActivity to its layout: every field the activity marks with @BindView is looked up
 * by id in a source view, checked for type and assigned, and thirteen views get a click listener
 * that forwards to the activity's onClick. References to those thirteen clickable views are kept
 * so unbind can detach their listeners. unbind then nulls the activity's view fields and drops the
 * target, so a second call fails. The activity starts all of this with ButterKnife.bind(this) in
 * onCreate.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target activity and the clickable views from construction until unbind.
 */
public class YsetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private YsetActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the last three have no
   * matching field in the activity.
   */
  private View layoutBtnSwitchView;
  private View layoutBtnPhoneView;
  private View layoutBtnAboutView;
  private View layoutBtnCacheView;
  private View layoutBtnEditionView;
  private View sbtnCView;
  private View llPersonalView;
  private View layoutBtnBdphoneView;
  private View layoutBtnBdmailView;
  private View layoutBtnMdpswtView;
  private View llOpinionView;
  private View llUserAgreeView;
  private View llSecretAgreeView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window can be
   * found by id.
   */
  public YsetActivity_ViewBinding(YsetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, naming the field or method, if the id is
   * missing from source. castView and findRequiredViewAsType also throw if the view is not of the
   * expected class. A layout change that drops or retypes one of these ids therefore fails here,
   * at bind time, rather than later.
   */
  public YsetActivity_ViewBinding(final YsetActivity target, View source) {
    this.target = target;

    target.txtbdphone = Utils.findRequiredViewAsType(source, R.id.txt_bdphone, "field 'txtbdphone'", TextView.class);
    target.txtbdmail = Utils.findRequiredViewAsType(source, R.id.txt_bdmail, "field 'txtbdmail'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // A click target is looked up once, cast for its field, saved for unbind and given a listener;
    // the description string names both uses so error messages cover either one.
    view = Utils.findRequiredView(source, R.id.layout_btn_switch, "field 'layoutBtnSwitch' and method 'onClick'");
    target.layoutBtnSwitch = Utils.castView(view, R.id.layout_btn_switch, "field 'layoutBtnSwitch'", LinearLayout.class);
    layoutBtnSwitchView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // turns it back on by posting to the main thread, so taps on any of these rows that arrive
    // before that post runs are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; its id selects the case in YsetActivity.onClick.
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn_phone, "field 'layoutBtnPhone' and method 'onClick'");
    target.layoutBtnPhone = Utils.castView(view, R.id.layout_btn_phone, "field 'layoutBtnPhone'", LinearLayout.class);
    layoutBtnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_about, "field 'layoutBtnAbout' and method 'onClick'");
    target.layoutBtnAbout = Utils.castView(view, R.id.layout_btn_about, "field 'layoutBtnAbout'", LinearLayout.class);
    layoutBtnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn_cache, "field 'layoutBtnCache' and method 'onClick'");
    target.layoutBtnCache = Utils.castView(view, R.id.layout_btn_cache, "field 'layoutBtnCache'", LinearLayout.class);
    layoutBtnCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tvEdition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn_edition, "field 'layoutBtnEdition' and method 'onClick'");
    target.layoutBtnEdition = Utils.castView(view, R.id.layout_btn_edition, "field 'layoutBtnEdition'", LinearLayout.class);
    layoutBtnEditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_c, "field 'sbtnC' and method 'onClick'");
    target.sbtnC = Utils.castView(view, R.id.sbtn_c, "field 'sbtnC'", SuperButton.class);
    sbtnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toolbar and profile views are bound as fields only, with no listener attached here.
    target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
    target.topLeftImage = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'topLeftImage'", ImageView.class);
    target.topLeftText = Utils.findRequiredViewAsType(source, R.id.top_left_text, "field 'topLeftText'", TextView.class);
    target.topLeftView = Utils.findRequiredViewAsType(source, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightRImage = Utils.findRequiredViewAsType(source, R.id.top_right_r_image, "field 'topRightRImage'", ImageView.class);
    target.topRightRView = Utils.findRequiredViewAsType(source, R.id.top_right_r_view, "field 'topRightRView'", RelativeLayout.class);
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", ImageView.class);
    target.topRightText = Utils.findRequiredViewAsType(source, R.id.top_right_text, "field 'topRightText'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    target.topToobarView = Utils.findRequiredViewAsType(source, R.id.top_toobar_view, "field 'topToobarView'", RelativeLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onClick'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_bdphone, "field 'layoutBtnBdphone' and method 'onClick'");
    target.layoutBtnBdphone = Utils.castView(view, R.id.layout_btn_bdphone, "field 'layoutBtnBdphone'", LinearLayout.class);
    layoutBtnBdphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_bdmail, "field 'layoutBtnBdmail' and method 'onClick'");
    target.layoutBtnBdmail = Utils.castView(view, R.id.layout_btn_bdmail, "field 'layoutBtnBdmail'", LinearLayout.class);
    layoutBtnBdmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_mdpswt, "field 'layoutBtnMdpswt' and method 'onClick'");
    target.layoutBtnMdpswt = Utils.castView(view, R.id.layout_btn_mdpswt, "field 'layoutBtnMdpswt'", LinearLayout.class);
    layoutBtnMdpswtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_opinion, ll_user_agree and ll_secret_agree have click handling but no field in the
    // activity, so only the listener is attached and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_opinion, "method 'onClick'");
    llOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agree, "method 'onClick'");
    llUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_secret_agree, "method 'onClick'");
    llSecretAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding. The null check, together with clearing target before any other work,
   * makes a repeat call throw "Bindings already cleared." instead of running twice.
   */
  @Override
  public void unbind() {
    YsetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references and must not use these fields again.
    target.txtbdphone = null;
    target.txtbdmail = null;
    target.tvType = null;
    target.layoutBtnSwitch = null;
    target.tvPhone = null;
    target.layoutBtnPhone = null;
    target.layoutBtnAbout = null;
    target.tvCache = null;
    target.layoutBtnCache = null;
    target.tvEdition = null;
    target.layoutBtnEdition = null;
    target.sbtnC = null;
    target.topTvStatusBar = null;
    target.topLeftImage = null;
    target.topLeftText = null;
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightRImage = null;
    target.topRightRView = null;
    target.topRightImage = null;
    target.topRightText = null;
    target.topRightView = null;
    target.topToobarView = null;
    target.toolbarMain = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.llPersonal = null;
    target.layoutBtnBdphone = null;
    target.layoutBtnBdmail = null;
    target.layoutBtnMdpswt = null;

    // Each saved click view loses its listener, which drops the anonymous listener that refers to
    // the activity, and then the saved reference itself is cleared.
    layoutBtnSwitchView.setOnClickListener(null);
    layoutBtnSwitchView = null;
    layoutBtnPhoneView.setOnClickListener(null);
    layoutBtnPhoneView = null;
    layoutBtnAboutView.setOnClickListener(null);
    layoutBtnAboutView = null;
    layoutBtnCacheView.setOnClickListener(null);
    layoutBtnCacheView = null;
    layoutBtnEditionView.setOnClickListener(null);
    layoutBtnEditionView = null;
    sbtnCView.setOnClickListener(null);
    sbtnCView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    layoutBtnBdphoneView.setOnClickListener(null);
    layoutBtnBdphoneView = null;
    layoutBtnBdmailView.setOnClickListener(null);
    layoutBtnBdmailView = null;
    layoutBtnMdpswtView.setOnClickListener(null);
    layoutBtnMdpswtView = null;
    llOpinionView.setOnClickListener(null);
    llOpinionView = null;
    llUserAgreeView.setOnClickListener(null);
    llUserAgreeView = null;
    llSecretAgreeView.setOnClickListener(null);
    llSecretAgreeView = null;
  }
}
