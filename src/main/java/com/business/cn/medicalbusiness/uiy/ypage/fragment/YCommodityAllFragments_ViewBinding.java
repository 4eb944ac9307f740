/*
 * Connects a YCommodityAllFragments instance to the views in its inflated layout, and later
 * disconnects it. The constructor looks up each view in source by id, checks its type and stores
 * it in a fragment field. Thirteen views also get a click listener that forwards to the fragment's
 * onClick. Those thirteen views are kept in this object's own fields. This way unbind, which must
 * run after the constructor and only once, can detach the listeners and null every fragment
 * reference.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind; after unbind the fragment's view fields
 * are all null again.
 */
public class YCommodityAllFragments_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there as the marker that unbinding already happened.
     */
    private YCommodityAllFragments target;

    /**
     * Each of these fields keeps one view that received a click listener, so unbind can remove
     * that listener even though three of these views have no field on the fragment.
     */
    private View view2131297838;
    private View view2131296942;
    private View view2131296927;
    private View view2131297580;
    private View view2131297579;
    private View view2131297582;
    private View view2131297581;
    private View view2131296881;
    private View view2131296880;
    private View view2131298196;
    private View view2131296884;
    private View view2131296926;
    private View view2131298230;

    /**
     * Source must be the root that contains every id used below. Any missing or wrongly typed view
     * throws at once, so the fragment is never left half bound.
     */
    public YCommodityAllFragments_ViewBinding(final YCommodityAllFragments target, View source) {
        this.target = target;

        // Reused for each clickable view, holding it between the lookup and the listener setup.
        View view;
        // The quoted text only names the field in the exception message when the lookup fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvPindan = Utils.findRequiredViewAsType(source, R.id.rv_pindan, "field 'rvPindan'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvmoneyf = Utils.findRequiredViewAsType(source, R.id.tv_money_f, "field 'tvmoneyf'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.layout_pintuan_true = Utils.findRequiredViewAsType(source, R.id.layout_pintuan_true, "field 'layout_pintuan_true'", LinearLayout.class);


        // Clickable views follow four steps: find the view, cast it for the fragment field,
        // remember it here, then attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_pindan_duo, "field 'tvBtnPindanDuo' and method 'onClick'");
        // CastView throws if the view is not a TextView, with a message naming the field.
        target.tvBtnPindanDuo = Utils.castView(view, R.id.tv_btn_pindan_duo, "field 'tvBtnPindanDuo'", TextView.class);
        view2131297838 = view;
        // The listener ignores a repeated click that arrives in quick succession, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick with the tapped view, so the fragment must
                // tell the buttons apart from that view itself.
                target.onClick(v);
            }
        });


        // A plain lookup with no listener; tvSpecifications is only filled in, never clicked
        // through this binding.
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
        // The whole layout row is clickable, not just the text inside it.
        view = Utils.findRequiredView(source, R.id.layout_btn_specifications, "field 'layoutBtnSpecifications' and method 'onClick'");
        target.layoutBtnSpecifications = Utils.castView(view, R.id.layout_btn_specifications, "field 'layoutBtnSpecifications'", LinearLayout.class);
        view2131296942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The same pattern as the specifications row, stored in its own field so it can be
        // detached separately.
        view = Utils.findRequiredView(source, R.id.layout_btn_parameter, "field 'layoutBtnParameter' and method 'onClick'");
        target.layoutBtnParameter = Utils.castView(view, R.id.layout_btn_parameter, "field 'layoutBtnParameter'", LinearLayout.class);
        view2131296927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // Looked up between two clickable views; the order of lookups does not matter because each
        // stands alone.
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        // This and the next four views are SuperButton instances, so the cast fails if the layout
        // uses another view class for these ids.
        view = Utils.findRequiredView(source, R.id.sbn_add_cart, "field 'sbnAddCart' and method 'onClick'");
        target.sbnAddCart = Utils.castView(view, R.id.sbn_add_cart, "field 'sbnAddCart'", SuperButton.class);
        view2131297580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // It shares onClick with the cart button above; the fragment decides which action to run.
        view = Utils.findRequiredView(source, R.id.sbn_add_buy, "field 'sbnAddBuy' and method 'onClick'");
        target.sbnAddBuy = Utils.castView(view, R.id.sbn_add_buy, "field 'sbnAddBuy'", SuperButton.class);
        view2131297579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The field name sbnBtnAss does not match the id sbn_btn2_title; the id is what the lookup
        // uses.
        view = Utils.findRequiredView(source, R.id.sbn_btn2_title, "field 'sbnBtnAss' and method 'onClick'");
        target.sbnBtnAss = Utils.castView(view, R.id.sbn_btn2_title, "field 'sbnBtnAss'", SuperButton.class);
        view2131297582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // As above, the field sbnBtnAlone is bound to the id sbn_btn1_title.
        view = Utils.findRequiredView(source, R.id.sbn_btn1_title, "field 'sbnBtnAlone' and method 'onClick'");
        target.sbnBtnAlone = Utils.castView(view, R.id.sbn_btn1_title, "field 'sbnBtnAlone'", SuperButton.class);
        view2131297581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The rest of these lookups set fields without listeners, until the next clickable view.
        target.tv_sc_num = Utils.findRequiredViewAsType(source, R.id.tv_sc_num, "field 'tv_sc_num'", TextView.class);

        //原价
        target.tvmoneyy = Utils.findRequiredViewAsType(source, R.id.tv_money_y, "field 'tvmoneyy'", TextView.class);

        // The lookups from layoutB down to yxxd are read-only bindings; yxxd is cast to
        // SuperButton but gets no listener here.
        target.layoutB = Utils.findRequiredViewAsType(source, R.id.layout_b, "field 'layoutB'", LinearLayout.class);
        target.yxyj = Utils.findRequiredViewAsType(source, R.id.yx_yj, "field 'yxyj'", TextView.class);
        target.yxxj = Utils.findRequiredViewAsType(source, R.id.yx_xj, "field 'yxxj'", TextView.class);
        target.yxrq = Utils.findRequiredViewAsType(source, R.id.yx_rq, "field 'yxrq'", TextView.class);
        target.yxxd = Utils.findRequiredViewAsType(source, R.id.yx_xd, "field 'yxxd'", SuperButton.class);
        // Both the _true and _false layouts get listeners, so either one reaches onClick whichever
        // is currently shown.
        view = Utils.findRequiredView(source, R.id.layout_btn_coll_true, "field 'layout_btn_coll_true' and method 'onClick'");
        target.layout_btn_coll_true = Utils.castView(view, R.id.layout_btn_coll_true, "field 'layout_btn_coll_true'", LinearLayout.class);
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // It is kept in its own field, separate from the _true view, so unbind can detach each
        // one.
        view = Utils.findRequiredView(source, R.id.layout_btn_coll_false, "field 'layout_btn_coll_false' and method 'onClick'");
        target.layout_btn_coll_false = Utils.castView(view, R.id.layout_btn_coll_false, "field 'layout_btn_coll_false'", LinearLayout.class);
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // yxglay is only looked up; it gets no listener.
        target.yxglay = Utils.findRequiredViewAsType(source, R.id.yx_glay, "field 'yxglay'", LinearLayout.class);

        // ymtlay is both stored on the fragment and made clickable.
        view = Utils.findRequiredView(source, R.id.ym_tlay, "field 'ymtlay' and method 'onClick'");
        target.ymtlay = Utils.castView(view, R.id.ym_tlay, "field 'ymtlay'", LinearLayout.class);
        view2131298196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The id recyclerView is bound to the field recyclerview; only the id spelling matters for
        // the lookup.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);

        // Every field from here to tv_kaika is a required lookup with no listener.
        target.yxqlay = Utils.findRequiredViewAsType(source, R.id.yx_q_lay, "field 'yxqlay'", LinearLayout.class);

        target.yxlay = Utils.findRequiredViewAsType(source, R.id.yx_lay, "field 'yxlay'", LinearLayout.class);

        target.yxmlay = Utils.findRequiredViewAsType(source, R.id.yx_mlay, "field 'yxmlay'", LinearLayout.class);

        target.ymstxtx = Utils.findRequiredViewAsType(source, R.id.yms_txt_x, "field 'ymstxtx'", TextView.class);

        target.ymstxty = Utils.findRequiredViewAsType(source, R.id.yms_txt_y, "field 'ymstxty'", TextView.class);

        // ymqh, ymqm and ymqs are three separate TextViews, each bound by its own id.
        target.ymqh = Utils.findRequiredViewAsType(source, R.id.ym_q_h, "field 'ymqh'", TextView.class);


        target.ymqm = Utils.findRequiredViewAsType(source, R.id.ym_q_m, "field 'ymqm'", TextView.class);


        target.ymqs = Utils.findRequiredViewAsType(source, R.id.ym_q_s, "field 'ymqs'", TextView.class);

        // These last two required lookups also throw if their ids are absent from source.
        target.yxjqtx = Utils.findRequiredViewAsType(source, R.id.yx_jq_tx, "field 'yxjqtx'", TextView.class);

        target.tv_kaika = Utils.findRequiredViewAsType(source, R.id.tv_kaika, "field 'tv_kaika'", TextView.class);


        // Bound only for the click; the fragment has no field for this view, so only this object's
        // field keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.layout_btn_comment_duo, "method 'onClick'");
        view2131296884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // Another click-only view with no fragment field.
        view = Utils.findRequiredView(source, R.id.layout_btn_page, "method 'onClick'");
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The last click-only view; after this the constructor returns with every field set.
        view = Utils.findRequiredView(source, R.id.yx_tx, "method 'onClick'");
        view2131298230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


    }

    /**
     * Views are released in two passes. First the fragment's view fields are nulled, then the
     * thirteen clickable views lose their listeners.
     */
    @Override
    public void unbind() {
        YCommodityAllFragments target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a call that throws partway still counts as unbound.
        this.target = null;

        // Only fields this constructor set are cleared; other state on the fragment stays as it
        // was.
        target.refreshLayout = null;
        target.banner = null;
        target.rvPindan = null;
        target.tvMoney = null;
        target.tvOldPrice = null;
        target.tvmoneyf = null;
        target.tvTitle = null;
        target.tvNum = null;
        target.layout_pintuan_true = null;

        target.tvBtnPindanDuo = null;
        target.tvSpecifications = null;
        target.layoutBtnSpecifications = null;

        target.layoutBtnParameter = null;

        target.tvCommentNum = null;
        target.sbnAddCart = null;
        target.sbnAddBuy = null;
        target.sbnBtnAss = null;
        target.sbnBtnAlone = null;
        target.tv_sc_num = null;
        target.tvmoneyy = null;
        target.layoutB = null;

        target.yxyj = null;
        target.yxxj = null;
        target.yxrq = null;
        target.yxxd = null;
        target.layout_btn_coll_true = null;
        target.layout_btn_coll_false = null;

        target.yxglay = null;
        target.ymtlay = null;
        target.recyclerview = null;
        target.yxqlay = null;
        target.yxlay = null;
        target.yxmlay = null;
        target.ymstxtx = null;

        target.ymstxty = null;
        target.ymqh = null;
        target.ymqm = null;
        target.ymqs = null;
        target.yxjqtx = null;
        target.tv_kaika = null;


        // Removing each listener drops the view's reference to the fragment that the listener
        // held. Each field is then nulled so this object holds no views.
        view2131297838.setOnClickListener(null);
        view2131297838 = null;
        view2131296942.setOnClickListener(null);
        view2131296942 = null;
        view2131296927.setOnClickListener(null);
        view2131296927 = null;
        view2131297580.setOnClickListener(null);
        view2131297580 = null;
        view2131297579.setOnClickListener(null);
        view2131297579 = null;
        view2131297582.setOnClickListener(null);
        view2131297582 = null;
        view2131297581.setOnClickListener(null);
        view2131297581 = null;
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131298196.setOnClickListener(null);
        view2131298196 = null;
        view2131296884.setOnClickListener(null);
        view2131296884 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        // This is the last listener removal; nothing in this object refers to a view after it.
        view2131298230.setOnClickListener(null);
        view2131298230 = null;

    }
}
