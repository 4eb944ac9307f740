/*
 * Connects YMyFaceCountActivity to its layout: it finds each required view by id, casts it into
 * the matching activity field, and routes taps on seven of them to onViewClicked. Each clickable
 * view is also kept in a field of this class, so unbind can remove its listener later. unbind
 * clears the activity fields and these listeners and can run only once for each binding.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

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

public class YMyFaceCountActivity_ViewBinding implements Unbinder {
    private YMyFaceCountActivity target;

    private View viewIvBack;
    private View viewSbtnRule;
    private View viewSbtnRecord;
    private View viewTvSignin;
    private View viewIvFaceCountTask;
    private View viewIvFaceCountShop;
    private View viewIvFaceCountDraw;

    /**
     * Searches the activity's whole decor view for the bound views.
     */
    public YMyFaceCountActivity_ViewBinding(YMyFaceCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is not found, or the view has another type, the call
     * throws, and the quoted text names the field or method involved.
     */
    public YMyFaceCountActivity_ViewBinding(final YMyFaceCountActivity target, View source) {
        this.target = target;

        View view;
        target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
        // Views with a click handler are found first and then cast, so that the same View can both
        // receive the listener and be stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores quick repeat taps, which keeps a double tap on sign-in
        // from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_record, "field 'sbtnRecord' and method 'onViewClicked'");
        target.sbtnRecord = Utils.castView(view, R.id.sbtn_record, "field 'sbtnRecord'", SuperButton.class);
        viewSbtnRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_rule, "field 'sbtnRule' and method 'onViewClicked'");
        target.sbtnRule = Utils.castView(view, R.id.sbtn_rule, "field 'sbtnRule'", SuperButton.class);
        viewSbtnRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFaceCount = Utils.findRequiredViewAsType(source, R.id.tv_face_count, "field 'tvFaceCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_signin, "field 'tvSignin' and method 'onViewClicked'");
        target.tvSignin = Utils.castView(view, R.id.tv_signin, "field 'tvSignin'", TextView.class);
        viewTvSignin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSigninInfo = Utils.findRequiredViewAsType(source, R.id.tv_signin_info, "field 'tvSigninInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_face_count_task, "field 'ivFaceCountTask' and method 'onViewClicked'");
        target.ivFaceCountTask = Utils.castView(view, R.id.iv_face_count_task, "field 'ivFaceCountTask'", ImageView.class);
        viewIvFaceCountTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face_count_shop, "field 'ivFaceCountShop' and method 'onViewClicked'");
        target.ivFaceCountShop = Utils.castView(view, R.id.iv_face_count_shop, "field 'ivFaceCountShop'", ImageView.class);
        viewIvFaceCountShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face_count_draw, "field 'ivFaceCountDraw' and method 'onViewClicked'");
        target.ivFaceCountDraw = Utils.castView(view, R.id.iv_face_count_draw, "field 'ivFaceCountDraw'", ImageView.class);
        viewIvFaceCountDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The grid and the root layout get no click handler; rootView is the anchor that
        // showGetIntegralPopu uses to show its popup.
        target.rvHotExchange = Utils.findRequiredViewAsType(source, R.id.rv_hot_exchange, "field 'rvHotExchange'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YMyFaceCountActivity target = this.target;
        // A second unbind call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTvStatusBar = null;
        target.ivBack = null;
        target.sbtnRecord = null;
        target.sbtnRule = null;
        target.tvFaceCount = null;
        target.tvSignin = null;
        target.tvSigninInfo = null;
        target.ivFaceCountTask = null;
        target.ivFaceCountShop = null;
        target.ivFaceCountDraw = null;
        target.rvHotExchange = null;
        target.rootView = null;

        // Removing each listener drops the references from the views back to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewSbtnRecord.setOnClickListener(null);
        viewSbtnRecord = null;
        viewSbtnRule.setOnClickListener(null);
        viewSbtnRule = null;
        viewTvSignin.setOnClickListener(null);
        viewTvSignin = null;
        viewIvFaceCountTask.setOnClickListener(null);
        viewIvFaceCountTask = null;
        viewIvFaceCountShop.setOnClickListener(null);
        viewIvFaceCountShop = null;
        viewIvFaceCountDraw.setOnClickListener(null);
        viewIvFaceCountDraw = null;
    }
}
