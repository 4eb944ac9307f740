/*
 * Connects the views of a YSeekActivity layout to the activity's fields and sends clicks on ten of
 * them to the activity's single onClick method. The constructor looks up each view by resource ID
 * under a root view, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps the view in a private field and installs a debouncing listener.
 * unbind reverses this: it clears every field it set on the activity, then removes the listeners
 * through the kept views, and it may run only once per binding.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YSeekActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind treats null
   * here as a sign that it already ran.
   */
  private YSeekActivity target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can still reach that view
   * to remove the listener after the activity's own fields are nulled.
   */
  private View viewTopLeft;

  private View viewTopRight;

  private View viewLayoutBtn1;

  private View viewLayoutBtn2;

  private View viewLayoutBtn4;

  private View viewImgClose;

  private View viewTvClose;

  private View viewTvCloseSearch;

  private View viewTvCloseAddress;

  private View viewTvCloseSort;

  /**
   * Searches the window's decor view, so IDs are found anywhere in the activity window; the
   * content view must already be set, or the required lookups below throw.
   */
  public YSeekActivity_ViewBinding(YSeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields in layout order. Every lookup is required, so a missing ID or a view
   * of another type stops binding with an exception whose message uses the field description
   * passed here.
   */
  public YSeekActivity_ViewBinding(final YSeekActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched first as a plain View and then cast. The same reference is
    // stored on the target and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onClick'");
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    viewTopLeft = view;
    // The debouncing listener ignores a repeat tap that comes before the previous click is handled
    // and forwards the rest to target.onClick. That one method serves all ten views, so it has to
    // tell them apart by v's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view without click handling is looked up and cast in one step and is not kept for
    // unbinding.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onClick'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn1, "field 'layoutBtn1' and method 'onClick'");
    target.layoutBtn1 = Utils.castView(view, R.id.layout_btn1, "field 'layoutBtn1'", LinearLayout.class);
    viewLayoutBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn2, "field 'layoutBtn2' and method 'onClick'");
    target.layoutBtn2 = Utils.castView(view, R.id.layout_btn2, "field 'layoutBtn2'", LinearLayout.class);
    viewLayoutBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn4, "field 'layoutBtn4' and method 'onClick'");
    target.layoutBtn4 = Utils.castView(view, R.id.layout_btn4, "field 'layoutBtn4'", LinearLayout.class);
    viewLayoutBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The close controls below follow the same pattern as the buttons above: stored on the target,
    // kept here, and wired to the shared onClick.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the search, address and sort containers is bound next to its own close text view;
    // the address container's lists are bound as two separate RecyclerView fields.
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.layoutSearchList = Utils.findRequiredViewAsType(source, R.id.layout_search_list, "field 'layoutSearchList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_search, "field 'tvCloseSearch' and method 'onClick'");
    target.tvCloseSearch = Utils.castView(view, R.id.tv_close_search, "field 'tvCloseSearch'", TextView.class);
    viewTvCloseSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.layoutSearchAddress = Utils.findRequiredViewAsType(source, R.id.layout_search_address, "field 'layoutSearchAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_address, "field 'tvCloseAddress' and method 'onClick'");
    target.tvCloseAddress = Utils.castView(view, R.id.tv_close_address, "field 'tvCloseAddress'", TextView.class);
    viewTvCloseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.rvAddressCity = Utils.findRequiredViewAsType(source, R.id.rv_address_city, "field 'rvAddressCity'", RecyclerView.class);
    target.layoutSearchSort = Utils.findRequiredViewAsType(source, R.id.layout_search_sort, "field 'layoutSearchSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_sort, "field 'tvCloseSort' and method 'onClick'");
    target.tvCloseSort = Utils.castView(view, R.id.tv_close_sort, "field 'tvCloseSort'", TextView.class);
    viewTvCloseSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
  }

  /**
   * Releases the activity's view references. If unbind is called a second time, target is already
   * null and the check below throws IllegalStateException.
   */
  @Override
  public void unbind() {
    YSeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before anything else, so any later call fails at the
    // check above.
    this.target = null;

    // Resets to null each of the 29 fields that the constructor assigned on the target.
    target.topLeftView = null;
    target.topTitle = null;
    target.topRightView = null;
    target.tv1 = null;
    target.img1 = null;
    target.layoutBtn1 = null;
    target.tv2 = null;
    target.img2 = null;
    target.layoutBtn2 = null;
    target.tv4 = null;
    target.img4 = null;
    target.layoutBtn4 = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.layoutMain = null;
    target.etSearch = null;
    target.imgClose = null;
    target.tvClose = null;
    target.layoutSearch = null;
    target.layoutSearchList = null;
    target.tvCloseSearch = null;
    target.rvSearch = null;
    target.layoutSearchAddress = null;
    target.tvCloseAddress = null;
    target.rvAddress = null;
    target.rvAddressCity = null;
    target.layoutSearchSort = null;
    target.tvCloseSort = null;
    target.rvSort = null;

    // Removes each listener and drops the kept view. Each anonymous listener captures target, so
    // without this step the views would still reach the activity through their listeners.
    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewLayoutBtn1.setOnClickListener(null);
    viewLayoutBtn1 = null;
    viewLayoutBtn2.setOnClickListener(null);
    viewLayoutBtn2 = null;
    viewLayoutBtn4.setOnClickListener(null);
    viewLayoutBtn4 = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvCloseSearch.setOnClickListener(null);
    viewTvCloseSearch = null;
    viewTvCloseAddress.setOnClickListener(null);
    viewTvCloseAddress = null;
    viewTvCloseSort.setOnClickListener(null);
    viewTvCloseSort = null;
  }
}
