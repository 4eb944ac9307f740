/*
 * Connects the views of the YCommodityCommentFragments layout to the fragment's fields and click
 * handling in one constructor pass, and undoes that in unbind. The constructor looks each view up
 * by id in source and casts it into the matching fragment field. For seven clickable views it
 * installs a debouncing listener that forwards every click to the single target.onClick, which
 * must then tell the views apart by id. Those seven views are also kept in this object's own
 * fields so unbind can remove their listeners after clearing the fragment's fields, and unbind may
 * run only once per binding.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * YCommodityCommentFragments的View注入类
 *
 */
public class YCommodityCommentFragments_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live, and set to null by unbind, which is how a second unbind is
     * detected.
     */
    private YCommodityCommentFragments target;

    /**
     * Each clickable view is held here only so unbind can detach its listener, since the fragment
     * field alone would not reach layout_btn_page.
     */
    private View viewSbtnAddCart;
    private View viewSbtnBuy;
    private View viewSbnBtn2Title;
    private View viewSbnBtn1Title;
    private View viewLayoutBtnCollTrue;
    private View viewLayoutBtnCollFalse;
    private View viewLayoutBtnPage;

    public YCommodityCommentFragments_ViewBinding(final YCommodityCommentFragments target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view has another
        // type, and the quoted text names the field in that failure message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The view is found and cast in two steps because the same instance is needed for the
        // field, the listener and the cached reference below.
        view = Utils.findRequiredView(source, R.id.sbtn_add_cart, "field 'sbtnAddCart' and method 'onClick'");
        target.sbtnAddCart = Utils.castView(view, R.id.sbtn_add_cart, "field 'sbtnAddCart'", SuperButton.class);
        viewSbtnAddCart = view;
        // The anonymous listener captures target, so it keeps the fragment reachable until unbind
        // clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_buy, "field 'sbtnBuy' and method 'onClick'");
        target.sbtnBuy = Utils.castView(view, R.id.sbtn_buy, "field 'sbtnBuy'", SuperButton.class);
        viewSbtnBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbn_btn2_title, "field 'sbnBtnAss' and method 'onClick'");
        target.sbnBtnAss = Utils.castView(view, R.id.sbn_btn2_title, "field 'sbnBtnAss'", SuperButton.class);
        viewSbnBtn2Title = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbn_btn1_title, "field 'sbnBtnAlone' and method 'onClick'");
        target.sbnBtnAlone = Utils.castView(view, R.id.sbn_btn1_title, "field 'sbnBtnAlone'", SuperButton.class);
        viewSbnBtn1Title = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layoutB gets a field but no listener, so clicks on it never reach onClick.
        target.layoutB = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_btn_coll_true, "field 'layout_btn_coll_true' and method 'onClick'");
        target.layout_btn_coll_true = Utils.castView(view, R.id.layout_btn_coll_true, "field 'layout_btn_coll_true'", LinearLayout.class);
        viewLayoutBtnCollTrue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_coll_false, "field 'layout_btn_coll_false' and method 'onClick'");
        target.layout_btn_coll_false = Utils.castView(view, R.id.layout_btn_coll_false, "field 'layout_btn_coll_false'", LinearLayout.class);
        viewLayoutBtnCollFalse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is bound only for its click, with no fragment field, so viewLayoutBtnPage is
        // the only reference through which unbind can clear it.
        view = Utils.findRequiredView(source, R.id.layout_btn_page, "method 'onClick'");
        viewLayoutBtnPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        YCommodityCommentFragments target = this.target;
        // Calling unbind twice throws here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so a second call fails at the check above.
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.sbtnAddCart = null;
        target.sbtnBuy = null;
        target.sbnBtnAss = null;
        target.sbnBtnAlone = null;
        target.layoutB = null;
        target.layout_btn_coll_true = null;
        target.layout_btn_coll_false = null;

        // Removing each listener drops the captured fragment reference held by the views, which
        // may outlive the binding.
        viewSbtnAddCart.setOnClickListener(null);
        viewSbtnAddCart = null;
        viewSbtnBuy.setOnClickListener(null);
        viewSbtnBuy = null;
        viewSbnBtn2Title.setOnClickListener(null);
        viewSbnBtn2Title = null;
        viewSbnBtn1Title.setOnClickListener(null);
        viewSbnBtn1Title = null;
        viewLayoutBtnCollTrue.setOnClickListener(null);
        viewLayoutBtnCollTrue = null;
        viewLayoutBtnCollFalse.setOnClickListener(null);
        viewLayoutBtnCollFalse = null;
        viewLayoutBtnPage.setOnClickListener(null);
        viewLayoutBtnPage = null;
    }
}
