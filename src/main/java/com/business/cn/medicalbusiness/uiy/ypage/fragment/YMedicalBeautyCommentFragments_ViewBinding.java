/*
 * Connects YMedicalBeautyCommentFragments to its layout for ButterKnife. The constructor looks up
 * each required view, stores it in the fragment's fields, and attaches debounced click listeners
 * that all forward to the fragment's onClick. unbind clears those fields and listeners and may be
 * called only once.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YMedicalBeautyCommentFragments_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private YMedicalBeautyCommentFragments target;

    /**
     * Kept so that unbind can remove the listeners, including the one on layout_btn_page, which
     * has no field in the fragment.
     */
    private View viewLayoutBtnCollTrue;
    private View viewSbtnAddCart;
    private View viewSbtnBuy;
    private View viewLayoutBtnCollFalse;
    private View viewLayoutBtnPage;

    @UiThread
    public YMedicalBeautyCommentFragments_ViewBinding(final YMedicalBeautyCommentFragments target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted name appears only in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.sbtn_add_cart, "field 'sbtnAddCart' and method 'onClick'");
        target.sbtnAddCart = Utils.castView(view, R.id.sbtn_add_cart, "field 'sbtnAddCart'", SuperButton.class);
        viewSbtnAddCart = view;
        // DebouncingOnClickListener ignores a click that comes right after another, until the next
        // frame, so a double tap does not send a request twice.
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
        // This view gets only a click listener and no fragment field, so it is looked up by id
        // alone.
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
    @CallSuper
    public void unbind() {
        YMedicalBeautyCommentFragments target = this.target;
        // A second call finds target null and throws, so the fragment must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.sbtnAddCart = null;
        target.sbtnBuy = null;
        target.layoutB = null;
        target.layout_btn_coll_true = null;
        target.layout_btn_coll_false = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        viewSbtnAddCart.setOnClickListener(null);
        viewSbtnAddCart = null;
        viewSbtnBuy.setOnClickListener(null);
        viewSbtnBuy = null;
        viewLayoutBtnCollTrue.setOnClickListener(null);
        viewLayoutBtnCollTrue = null;
        viewLayoutBtnCollFalse.setOnClickListener(null);
        viewLayoutBtnCollFalse = null;
        viewLayoutBtnPage.setOnClickListener(null);
        viewLayoutBtnPage = null;
    }
}
