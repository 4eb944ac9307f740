/*
 * Connects SFragmentMy to its inflated layout. The constructor looks up each required view by id,
 * stores imgHead and tvName into the fragment, and gives ten clickable views a listener that
 * forwards to the fragment's onClick. Each clicked view is kept in a field so unbind can remove
 * its listener and drop the reference, letting the fragment and its views be released.
 * Construction has to happen before the fragment uses its view fields, and unbind may run only
 * once.
 */
package com.business.cn.medicalbusiness.uis.smy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Describe:个人中心
 */

public class SFragmentMy_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private SFragmentMy target;

    /**
     * These view fields are held only so unbind can detach each listener.
     */
    private View imgHeadView;
    private View setBtnView;
    private View releaseBtnView;
    private View userLayoutView;
    private View moneyBtnView;
    private View orderBtnView;
    private View dataBtnView;
    private View followBtnView;
    private View fansBtnView;
    private View answerBtnView;

    /**
     * source is the fragment's root view; Utils.findRequiredView throws if an id is absent, and
     * the quoted text names the field or method in that error.
     */
    public SFragmentMy_ViewBinding(final SFragmentMy target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field and a click target, so the same view is cast to
        // CircleImageView and also given a listener.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        imgHeadView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The name label is only a field and gets no click handler.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The remaining views are click-only: the fragment keeps no field for them, and each
        // listener passes the clicked view so onClick can switch on its id.
        view = Utils.findRequiredView(source, R.id.img_btn_set, "method 'onClick'");
        setBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_release, "method 'onClick'");
        releaseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_user, "method 'onClick'");
        userLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_money, "method 'onClick'");
        moneyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_order, "method 'onClick'");
        orderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_data, "method 'onClick'");
        dataBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_follow, "method 'onClick'");
        followBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_fans, "method 'onClick'");
        fansBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_answer, "method 'onClick'");
        answerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field first, so a second call hits the null check
        // and throws instead of clearing again.
        SFragmentMy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's fields and every listener, each of which captures target,
        // removes the references from the views back to the fragment.
        target.imgHead = null;
        target.tvName = null;

        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        setBtnView.setOnClickListener(null);
        setBtnView = null;
        releaseBtnView.setOnClickListener(null);
        releaseBtnView = null;
        userLayoutView.setOnClickListener(null);
        userLayoutView = null;
        moneyBtnView.setOnClickListener(null);
        moneyBtnView = null;
        orderBtnView.setOnClickListener(null);
        orderBtnView = null;
        dataBtnView.setOnClickListener(null);
        dataBtnView = null;
        followBtnView.setOnClickListener(null);
        followBtnView = null;
        fansBtnView.setOnClickListener(null);
        fansBtnView = null;
        answerBtnView.setOnClickListener(null);
        answerBtnView = null;
    }
}
