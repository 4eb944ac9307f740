/*
 * Binds the views of an inflated layout to the fields of a YFragmentPage and sends their clicks to
 * its single onClick method, following ButterKnife's Unbinder contract. The constructor looks up
 * each required view by resource id and casts it to the declared widget type before assigning it
 * to the fragment. For clickable ids it also installs a debouncing listener and keeps the view in
 * a private field. unbind() undoes this by clearing the fragment's view fields, detaching every
 * listener it installed and dropping its own references, so the constructor must run against the
 * layout before unbind, and unbind works only once per instance.
 */
package com.business.cn.medicalbusiness.uiy.ypage;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class YFragmentPage_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose onClick receives clicks; set to null by unbind,
   * which is how a second unbind is detected.
   */
  private YFragmentPage target;

  /**
   * Each of these private fields holds a view that got a click listener, so unbind can detach it
   * later. Some of these views, such as layoutSearchView and the doctor and Yy layouts, have no
   * matching field on the fragment, so this is the only reference to them.
   */
  private View sbtn1View;
  private View sbtn2View;
  private View sbtn3View;
  private View sbtn4View;
  private View sbtn5View;
  private View tvBtnAddressView;
  private View imgBtnXfView;
  private View ivFlashSaleDailyView;
  private View ivFlashSale9_9View;
  private View layoutSearchView;
  private View imgBtnCodeView;
  private View tvBtnYsDuoView;
  private View tvBtnYyDuoView;
  private View layoutBtnYy1View;
  private View layoutBtnYy2View;
  private View layoutBtnYy3View;
  private View tvBtnSpDuoView;
  private View layoutBtnDoctor1View;
  private View layoutBtnDoctor2View;
  private View layoutBtnDoctor3View;
  private View tvBtnBmDuoView;

  /**
   * source must be the root that holds every id used below, and target is declared final so the
   * anonymous listeners can capture it. Each lookup throws IllegalStateException if its id is
   * absent or the view has the wrong type. Fields assigned before a failing lookup stay set on the
   * fragment, so a throw can leave a partial binding behind.
   */
  public YFragmentPage_ViewBinding(final YFragmentPage target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, holding it between the lookup, the cast,
    // the private field store and the listener setup.
    View view;
    // findRequiredView fails when the id is missing under source. The description string becomes
    // part of that error message, naming both the field and the click method that depend on this
    // view.
    view = Utils.findRequiredView(source, R.id.sbtn_1, "field 'sbtn_1' and method 'onClick'");
    // castView fails if the found view is not a SuperButton. For example, a plain Button under
    // sbtn_1 would stop binding here with a message naming field 'sbtn_1'.
    target.sbtn_1 = Utils.castView(view, R.id.sbtn_1, "field 'sbtn_1'", SuperButton.class);
    // Keeping the view here, apart from target.sbtn_1, lets unbind still reach the view to remove
    // the listener, because the fragment field is cleared first.
    sbtn1View = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled. Its guard is shared by every listener of this type, so fast taps on two
    // different buttons can count as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound view calls this same method with the clicked view, so onClick has to tell
        // sources apart, for example by clicked.getId(), and must handle each id wired here.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_2, "field 'sbtn_2' and method 'onClick'");
    target.sbtn_2 = Utils.castView(view, R.id.sbtn_2, "field 'sbtn_2'", SuperButton.class);
    sbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_3, "field 'sbtn_3' and method 'onClick'");
    target.sbtn_3 = Utils.castView(view, R.id.sbtn_3, "field 'sbtn_3'", SuperButton.class);
    sbtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_4, "field 'sbtn_4' and method 'onClick'");
    target.sbtn_4 = Utils.castView(view, R.id.sbtn_4, "field 'sbtn_4'", SuperButton.class);
    sbtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_5, "field 'sbtn_5' and method 'onClick'");
    target.sbtn_5 = Utils.castView(view, R.id.sbtn_5, "field 'sbtn_5'", SuperButton.class);
    sbtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views the
    // fragment only reads or fills and never gets clicks from.
    target.rvKeyword = Utils.findRequiredViewAsType(source, R.id.rv_keyword, "field 'rvKeyword'", RecyclerView.class);
    // The three doctor blocks (name, titles, storename, avatar for 1 to 3) use parallel ids. A
    // layout missing any one of the twelve ids fails the whole binding.
    target.doctorsName1 = Utils.findRequiredViewAsType(source, R.id.doctors_name_1, "field 'doctorsName1'", TextView.class);
    target.doctorsTitles1 = Utils.findRequiredViewAsType(source, R.id.doctors_titles_1, "field 'doctorsTitles1'", TextView.class);
    target.doctorsStorename1 = Utils.findRequiredViewAsType(source, R.id.doctors_storename_1, "field 'doctorsStorename1'", TextView.class);
    target.doctorsAvatar1 = Utils.findRequiredViewAsType(source, R.id.doctors_avatar_1, "field 'doctorsAvatar1'", ImageView.class);
    target.doctorsName2 = Utils.findRequiredViewAsType(source, R.id.doctors_name_2, "field 'doctorsName2'", TextView.class);
    target.doctorsTitles2 = Utils.findRequiredViewAsType(source, R.id.doctors_titles_2, "field 'doctorsTitles2'", TextView.class);
    target.doctorsStorename2 = Utils.findRequiredViewAsType(source, R.id.doctors_storename_2, "field 'doctorsStorename2'", TextView.class);
    target.doctorsAvatar2 = Utils.findRequiredViewAsType(source, R.id.doctors_avatar_2, "field 'doctorsAvatar2'", ImageView.class);
    target.doctorsName3 = Utils.findRequiredViewAsType(source, R.id.doctors_name_3, "field 'doctorsName3'", TextView.class);
    target.doctorsTitles3 = Utils.findRequiredViewAsType(source, R.id.doctors_titles_3, "field 'doctorsTitles3'", TextView.class);
    target.doctorsStorename3 = Utils.findRequiredViewAsType(source, R.id.doctors_storename_3, "field 'doctorsStorename3'", TextView.class);
    target.doctorsAvatar3 = Utils.findRequiredViewAsType(source, R.id.doctors_avatar_3, "field 'doctorsAvatar3'", ImageView.class);
    target.field_1 = Utils.findRequiredViewAsType(source, R.id.field_1, "field 'field_1'", TextView.class);
    target.field_2 = Utils.findRequiredViewAsType(source, R.id.field_2, "field 'field_2'", TextView.class);
    target.field_3 = Utils.findRequiredViewAsType(source, R.id.field_3, "field 'field_3'", TextView.class);
    // The store logos are bound as CircleImageView, not plain ImageView, so the layout must use
    // that widget class at these ids or the cast fails.
    target.imgStoresLogo1 = Utils.findRequiredViewAsType(source, R.id.img_stores_logo_1, "field 'imgStoresLogo1'", CircleImageView.class);
    target.imgStoresStorename1 = Utils.findRequiredViewAsType(source, R.id.img_stores_storename_1, "field 'imgStoresStorename1'", TextView.class);
    target.imgStoresSalecate1 = Utils.findRequiredViewAsType(source, R.id.img_stores_salecate_1, "field 'imgStoresSalecate1'", TextView.class);
    target.imgStoresSuperiority1 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_1, "field 'imgStoresSuperiority1'", TextView.class);
    target.imgStoresSuperiority11 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_11, "field 'imgStoresSuperiority11'", TextView.class);
    target.imgStoresSuperiority12 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_12, "field 'imgStoresSuperiority12'", TextView.class);
    target.imgStoresLogo2 = Utils.findRequiredViewAsType(source, R.id.img_stores_logo_2, "field 'imgStoresLogo2'", CircleImageView.class);
    target.imgStoresStorename2 = Utils.findRequiredViewAsType(source, R.id.img_stores_storename_2, "field 'imgStoresStorename2'", TextView.class);
    target.imgStoresSalecate2 = Utils.findRequiredViewAsType(source, R.id.img_stores_salecate_2, "field 'imgStoresSalecate2'", TextView.class);
    target.imgStoresSuperiority2 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_2, "field 'imgStoresSuperiority2'", TextView.class);
    target.imgStoresSuperiority21 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_21, "field 'imgStoresSuperiority21'", TextView.class);
    target.imgStoresSuperiority22 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_22, "field 'imgStoresSuperiority22'", TextView.class);
    target.imgStoresLogo3 = Utils.findRequiredViewAsType(source, R.id.img_stores_logo_3, "field 'imgStoresLogo3'", CircleImageView.class);
    target.imgStoresStorename3 = Utils.findRequiredViewAsType(source, R.id.img_stores_storename_3, "field 'imgStoresStorename3'", TextView.class);
    target.imgStoresSalecate3 = Utils.findRequiredViewAsType(source, R.id.img_stores_salecate_3, "field 'imgStoresSalecate3'", TextView.class);
    target.imgStoresSuperiority3 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_3, "field 'imgStoresSuperiority3'", TextView.class);
    target.imgStoresSuperiority31 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_31, "field 'imgStoresSuperiority31'", TextView.class);
    target.imgStoresSuperiority32 = Utils.findRequiredViewAsType(source, R.id.img_stores_superiority_32, "field 'imgStoresSuperiority32'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // tvBtnAddress gets both a fragment field and a click listener. Its description names the
    // field and onClick, which helps tell the two failure causes apart.
    view = Utils.findRequiredView(source, R.id.tv_btn_address, "field 'tvBtnAddress' and method 'onClick'");
    target.tvBtnAddress = Utils.castView(view, R.id.tv_btn_address, "field 'tvBtnAddress'", TextView.class);
    tvBtnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // refresh_home and the RecyclerViews below are plain lookups with no listener. Any refresh or
    // item-click callbacks they need are not set up in this binding.
    target.refresh_home = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refresh_home'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_btn_xf, "field 'imgBtnXf' and method 'onClick'");
    target.imgBtnXf = Utils.castView(view, R.id.img_btn_xf, "field 'imgBtnXf'", ImageView.class);
    imgBtnXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // imgBtnXfFalse is bound only as a field, unlike imgBtnXf just above, so taps on it never
    // reach onClick through this binding.
    target.imgBtnXfFalse = Utils.findRequiredViewAsType(source, R.id.img_btn_xf_false, "field 'imgBtnXfFalse'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layout_off = Utils.findRequiredViewAsType(source, R.id.layout_off, "field 'layout_off'", LinearLayout.class);
    target.rvAvd = Utils.findRequiredViewAsType(source, R.id.rv_avd, "field 'rvAvd'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // scrollView is typed as the support-library NestedScrollView, so the layout element must be
    // that class or a subclass of it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rvCase = Utils.findRequiredViewAsType(source, R.id.rv_case, "field 'rvCase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_flash_sale_daily, "field 'ivFlashSaleDaily' and method 'onClick'");
    target.ivFlashSaleDaily = Utils.castView(view, R.id.iv_flash_sale_daily, "field 'ivFlashSaleDaily'", ImageView.class);
    ivFlashSaleDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field name ivFlashSale9_9 and its id are used exactly as declared. Changing either in
    // the fragment or the layout breaks this lookup.
    view = Utils.findRequiredView(source, R.id.iv_flash_sale_9_9, "field 'ivFlashSale9_9' and method 'onClick'");
    target.ivFlashSale9_9 = Utils.castView(view, R.id.iv_flash_sale_9_9, "field 'ivFlashSale9_9'", ImageView.class);
    ivFlashSale9_9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on, each view is looked up only for its click. No fragment field receives it, so
    // the description mentions only method 'onClick'.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img_btn_code follows the same click-only pattern. The private imgBtnCodeView is the sole
    // reference that lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.img_btn_code, "method 'onClick'");
    imgBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_ys_duo, "method 'onClick'");
    tvBtnYsDuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_yy_duo, "method 'onClick'");
    tvBtnYyDuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three Yy layouts are separate ids with separate listeners, but all of them go to the
    // same onClick, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.layout_btn_yy_1, "method 'onClick'");
    layoutBtnYy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_yy_2, "method 'onClick'");
    layoutBtnYy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_yy_3, "method 'onClick'");
    layoutBtnYy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sp_duo, "method 'onClick'");
    tvBtnSpDuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The doctor layouts 1 to 3 are clickable containers around the doctor name, title and avatar
    // views bound as fields above.
    view = Utils.findRequiredView(source, R.id.layout_btn_doctor_1, "method 'onClick'");
    layoutBtnDoctor1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_doctor_2, "method 'onClick'");
    layoutBtnDoctor2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_doctor_3, "method 'onClick'");
    layoutBtnDoctor3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last click-only binding. Every view wired with a listener in this constructor has a matching
    // setOnClickListener(null) at the end of unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_bm_duo, "method 'onClick'");
    tvBtnBmDuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Has to be called once the views are no longer in use. The listeners capture the fragment, so
   * until they are detached the views keep it reachable.
   */
  @Override
  public void unbind() {
    YFragmentPage target = this.target;
    // A second call finds target already null and throws instead of running setOnClickListener on
    // the private view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer holds the fragment and any later
    // call to unbind is rejected.
    this.target = null;

    // Clears every view field the constructor assigned on the fragment. After this, fragment code
    // that touches these fields gets a NullPointerException.
    target.sbtn_1 = null;
    target.sbtn_2 = null;
    target.sbtn_3 = null;
    target.sbtn_4 = null;
    target.sbtn_5 = null;
    target.rvKeyword = null;
    target.doctorsName1 = null;
    target.doctorsTitles1 = null;
    target.doctorsStorename1 = null;
    target.doctorsAvatar1 = null;
    target.doctorsName2 = null;
    target.doctorsTitles2 = null;
    target.doctorsStorename2 = null;
    target.doctorsAvatar2 = null;
    target.doctorsName3 = null;
    target.doctorsTitles3 = null;
    target.doctorsStorename3 = null;
    target.doctorsAvatar3 = null;
    target.field_1 = null;
    target.field_2 = null;
    target.field_3 = null;
    target.imgStoresLogo1 = null;
    target.imgStoresStorename1 = null;
    target.imgStoresSalecate1 = null;
    target.imgStoresSuperiority1 = null;
    target.imgStoresSuperiority11 = null;
    target.imgStoresSuperiority12 = null;
    target.imgStoresLogo2 = null;
    target.imgStoresStorename2 = null;
    target.imgStoresSalecate2 = null;
    target.imgStoresSuperiority2 = null;
    target.imgStoresSuperiority21 = null;
    target.imgStoresSuperiority22 = null;
    target.imgStoresLogo3 = null;
    target.imgStoresStorename3 = null;
    target.imgStoresSalecate3 = null;
    target.imgStoresSuperiority3 = null;
    target.imgStoresSuperiority31 = null;
    target.imgStoresSuperiority32 = null;
    target.rvType = null;
    target.tvBtnAddress = null;
    target.refresh_home = null;
    target.imgBtnXf = null;
    target.imgBtnXfFalse = null;
    target.banner = null;
    target.layout_off = null;
    target.rvAvd = null;
    target.rvGoods = null;
    target.scrollView = null;
    target.rvCase = null;
    target.ivFlashSaleDaily = null;
    target.ivFlashSale9_9 = null;

    // Detaching each listener removes the captured fragment from the view, which matters if the
    // view outlives the fragment. Nulling the private field afterwards drops this object's own
    // hold on the view.
    sbtn1View.setOnClickListener(null);
    sbtn1View = null;
    sbtn2View.setOnClickListener(null);
    sbtn2View = null;
    sbtn3View.setOnClickListener(null);
    sbtn3View = null;
    sbtn4View.setOnClickListener(null);
    sbtn4View = null;
    sbtn5View.setOnClickListener(null);
    sbtn5View = null;
    tvBtnAddressView.setOnClickListener(null);
    tvBtnAddressView = null;
    imgBtnXfView.setOnClickListener(null);
    imgBtnXfView = null;
    ivFlashSaleDailyView.setOnClickListener(null);
    ivFlashSaleDailyView = null;
    ivFlashSale9_9View.setOnClickListener(null);
    ivFlashSale9_9View = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    imgBtnCodeView.setOnClickListener(null);
    imgBtnCodeView = null;
    tvBtnYsDuoView.setOnClickListener(null);
    tvBtnYsDuoView = null;
    tvBtnYyDuoView.setOnClickListener(null);
    tvBtnYyDuoView = null;
    layoutBtnYy1View.setOnClickListener(null);
    layoutBtnYy1View = null;
    layoutBtnYy2View.setOnClickListener(null);
    layoutBtnYy2View = null;
    layoutBtnYy3View.setOnClickListener(null);
    layoutBtnYy3View = null;
    tvBtnSpDuoView.setOnClickListener(null);
    tvBtnSpDuoView = null;
    layoutBtnDoctor1View.setOnClickListener(null);
    layoutBtnDoctor1View = null;
    layoutBtnDoctor2View.setOnClickListener(null);
    layoutBtnDoctor2View = null;
    layoutBtnDoctor3View.setOnClickListener(null);
    layoutBtnDoctor3View = null;
    // The listener and reference for the last of the twenty-one clickable views are cleared, which
    // leaves this instance holding no views and no fragment.
    tvBtnBmDuoView.setOnClickListener(null);
    tvBtnBmDuoView = null;
  }
}
