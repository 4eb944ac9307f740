/*
 * Runs a flash-sale screen whose ViewPager holds four pages that are inflated once. Pages 0 and 1
 * serve optType 2 and pages 2 and 3 serve optType 1; in each pair the first page holds the hot_lay
 * list and the second is shared by the time_lay and yugao_lay tabs. Presenter callbacks deliver
 * the data, and the int field ymtype decides which views a reply fills and which request goes out
 * next. A pull refresh chains two recommendation requests (type "2", then "1") into two spike-list
 * requests (type "2", then "1"), which ends with ymtype at 3. One java.util.Timer ticks the
 * visible countdown on a background thread and posts its text to the UI thread each second.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTSpikeBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTTuijBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as both the view for YTTSpikePresenter and the page listener of its own pager. The reply
 * handlers read and write shared fields such as ymtype, optType and refreshtype rather than
 * parameters, so each reply is read according to whatever those fields hold when it arrives.
 */
public class YTTSpikeActivity extends IBaseActivity<YTTSpikeView, YTTSpikePresenter> implements ViewPager.OnPageChangeListener, YTTSpikeView {
    @Override
    protected YTTSpikePresenter createPresenter() {
        return new YTTSpikePresenter();
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onError(String msg, String code) {

    }

    @BindView(R.id.hot_lay)
    LinearLayout hotlay;
    @BindView(R.id.time_lay)
    LinearLayout timelay;
    @BindView(R.id.yugao_lay)
    LinearLayout yugaolay;
    @BindView(R.id.img_hot)
    ImageView imghot;
    @BindView(R.id.txt_hot)
    TextView txthot;
    @BindView(R.id.img_time)
    ImageView imgtime;
    @BindView(R.id.txt_time)
    TextView txttime;
    @BindView(R.id.img_yugao)
    ImageView imgyugao;
    @BindView(R.id.txt_yugao)
    TextView txtyugao;
    /**
     * Holds the four pages built in initViewPager. Every page switch in this class calls
     * setCurrentItem with false, so the pager jumps to the page with no scroll animation.
     */
    @BindView(R.id.vp)
    MyViewPager viewpager;
    ContentAdapter adapter;
    List<View> views;
    SuperButton txBtn;
    LinearLayout toplay;
    /**
     * The you_ju container of each page. setShowTime shows or hides all four of them together.
     */
    LinearLayout youjuym;
    LinearLayout youjuymt;
    LinearLayout youjuyx;
    LinearLayout youjuyxt;
    /**
     * Bound by ButterKnife, then reassigned in initViewPager to the refresh layout found inside
     * the first page. The listeners installed by setTwRefresh and the autoRefresh call in initView
     * act on that second instance.
     */
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refresh_home;

    LinearLayout youxlay;
    LinearLayout youxlay2;
    LinearLayout yimeilay;
    LinearLayout yimeilay2;

    /**
     * One indicator image per page for each optType group. goYou and goYim show one group on all
     * four pages and hide the other.
     */
    ImageView imgyim;
    ImageView imgyim2;
    ImageView imgyim3;
    ImageView imgyim4;

    ImageView imgyoux;
    ImageView imgyoux2;
    ImageView imgyoux3;
    ImageView imgyoux4;


    private void setTwRefresh() {
        refresh_home.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears all six tab lists and resets ymtype to 2 with refreshtype "no". The reply
                // to getTuijData then enters the first branch of onTuijListSuccess, and the chain
                // runs all the way into the spike lists.
                ymList.clear();
                ymhList.clear();
                ymmList.clear();

                yxList.clear();
                yxhList.clear();
                yxmList.clear();
                ymtype = 2;
                refreshtype = "no";
                getTuijData("2", true);
            }
        });
        refresh_home.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * Stops the pull-to-refresh animation. Both success and error callbacks call it, and the null
     * check stops them from throwing if findViewById found no refresh layout.
     */
    private void finishRefresh() {
        if (refresh_home != null) {
            refresh_home.finishRefresh();
        }
    }


    private void getList() {
        ymList.clear();
        ymhList.clear();
        ymmList.clear();

        yxList.clear();
        yxhList.clear();
        yxmList.clear();
        ymtype = 2;
        refreshtype = "no";
        getTuijData("2", true);
    }

    /**
     * Handles the three tabs. Each tab records its index in ymdtype (0, 1 or 2), recolors the
     * icons and labels, and moves the pager to the right page for the current optType. It then
     * sets ymtype to 3, 4 or 5 and requests the list with temptime "1", "2" or "3". ymtype must be
     * set before getFengqData, because onFengqListSuccess routes the reply by that value.
     */
    @OnClick({R.id.hot_lay, R.id.time_lay, R.id.yugao_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_lay:
                ymdtype = 0;
                imghot.setImageDrawable(getResources().getDrawable(R.drawable.tt_hot));
                imgtime.setImageDrawable(getResources().getDrawable(R.drawable.tt_time_l));
                imgyugao.setImageDrawable(getResources().getDrawable(R.drawable.tt_yugao_l));
                txthot.setTextColor(getResources().getColor(R.color.main_color));
                txttime.setTextColor(getResources().getColor(R.color.black));
                txtyugao.setTextColor(getResources().getColor(R.color.black));
                // optType 1 uses pages 2 and 3, and optType 2 uses pages 0 and 1. The hot_lay tab
                // takes the first page of the pair.
                if (optType == 1) {
                    viewpager.setCurrentItem(2, false);
                } else if (optType == 2) {
                    viewpager.setCurrentItem(0, false);
                }
                if (optType == 2) {
                    // A list size is never below zero, so the request goes out on every tap,
                    // whether or not the list already holds items.
                    if (ymList.size() >= 0) {
                        ymtype = 3;
                        LoggerUtils.e("1561445646-5-");
                        getFengqData(optType + "", "1", true);
                    }
                } else {
                    if (yxList.size() >= 0) {
                        ymtype = 3;
                        LoggerUtils.e("1561445646-6-");
                        getFengqData(optType + "", "1", true);
                    }
                }

                break;
            case R.id.time_lay:
                ymdtype = 1;
                imghot.setImageDrawable(getResources().getDrawable(R.drawable.tt_hot_l));
                imgtime.setImageDrawable(getResources().getDrawable(R.drawable.tt_time));
                imgyugao.setImageDrawable(getResources().getDrawable(R.drawable.tt_yugao_l));
                txthot.setTextColor(getResources().getColor(R.color.black));
                txttime.setTextColor(getResources().getColor(R.color.main_color));
                txtyugao.setTextColor(getResources().getColor(R.color.black));
                // The time_lay tab shows the second page of the pair: page 3 for optType 1 and
                // page 1 for optType 2.
                if (optType == 1) {
                    viewpager.setCurrentItem(3, false);
                } else if (optType == 2) {
                    viewpager.setCurrentItem(1, false);
                }
                if (optType == 2) {
                    if (ymhList.size() >= 0) {
                        ymtype = 4;
                        LoggerUtils.e("1561445646-3-");
                        getFengqData(optType + "", "2", true);
                    } else {
                        mAdapter_t.replaceData(ymhList);
                        tthotlist_t.refreshDrawableState();
                    }
                } else {
                    if (yxhList.size() >= 0) {
                        ymtype = 4;
                        LoggerUtils.e("1561445646-4-");
                        getFengqData(optType + "", "2", true);
                    }
                }
                break;
            case R.id.yugao_lay:
                ymdtype = 2;
                imghot.setImageDrawable(getResources().getDrawable(R.drawable.tt_hot_l));
                imgtime.setImageDrawable(getResources().getDrawable(R.drawable.tt_time_l));
                imgyugao.setImageDrawable(getResources().getDrawable(R.drawable.tt_yugao));
                txthot.setTextColor(getResources().getColor(R.color.black));
                txttime.setTextColor(getResources().getColor(R.color.black));
                txtyugao.setTextColor(getResources().getColor(R.color.main_color));
                // The yugao_lay tab uses the same page as time_lay. Only ymtype, 5 here against 4
                // there, decides whether the ymmList/yxmList or the ymhList/yxhList reply is
                // loaded into that page's adapter.
                if (optType == 1) {
                    viewpager.setCurrentItem(3, false);
                } else if (optType == 2) {
                    viewpager.setCurrentItem(1, false);
                }
                if (optType == 2) {
                    if (ymmList.size() >= 0) {
                        LoggerUtils.e("156165165-1-");
                        ymtype = 5;
                        LoggerUtils.e("1561445646-1-");

                        // temptime "3" pairs with ymtype 5. onResume rebuilds the same pairing as
                        // ymtype minus 2.
                        getFengqData(optType + "", "3", true);
                    } else {
                        LoggerUtils.e("156165165-2-");

                        tthotlist_g.refreshDrawableState();
                    }
                } else {
                    LoggerUtils.e("156165165-3-");

                    if (yxmList.size() >= 0) {
                        ymtype = 5;
                        LoggerUtils.e("156165165-4-");
                        LoggerUtils.e("1561445646-2-");
                        getFengqData(optType + "", "3", true);
                    }
                }
                break;
        }
    }

    /**
     * One RecyclerView per page, all found in initViewPager: tthotlist on page 0, ttygaolist on
     * page 1, tthotlist_t on page 2 and ttygaolist_t on page 3.
     */
    RecyclerView tthotlist;
    RecyclerView ttygaolist;
    RecyclerView tthotlist_t;
    RecyclerView ttygaolist_t;
    RecyclerView tthotlist_g;
    RecyclerView ttygaolist_g;

    /**
     * Two-item recommendation slots. The ym_* slots on page 0 are filled from type "2"
     * recommendations and the yx_* slots on page 2 from type "1".
     */
    RoundedImageView ym_img_1;
    RoundedImageView ym_img_2;
    TextView ym_title_1;
    TextView ym_title_2;
    TextView ym_jia_1;
    TextView ym_jia_2;
    TextView ym_yiy_1;
    TextView ym_yiy_2;
    TextView ym_dis1;
    TextView ym_dis2;

    ImageView yx_img_1;
    ImageView yx_img_2;
    TextView yx_title_1;
    TextView yx_title_2;
    TextView yx_jia_1;
    TextView yx_jia_2;
    TextView yx_yis_1;
    TextView yx_yis_2;
    Button yx_jind_1;
    Button yx_jind_2;

    /**
     * Countdown texts: ym_* on page 0, ym_*2 on page 1, yx_* on page 2 and yx_*2 on page 3. The
     * jies views receive the reply's time title, and h/m/s receive the hour, minute and second.
     */
    TextView ym_jies;
    TextView ym_h;
    TextView ym_m;
    TextView ym_s;
    TextView ym_jies2;
    TextView ym_h2;
    TextView ym_m2;
    TextView ym_s2;

    TextView yx_jies;
    TextView yx_h;
    TextView yx_m;
    TextView yx_s;
    TextView yx_jies2;
    TextView yx_h2;
    TextView yx_m2;
    TextView yx_s2;

    /**
     * The call order matters. initViewPager finds every child view and reassigns refresh_home.
     * initList needs the RecyclerViews found there. setTwRefresh must install the listener before
     * autoRefresh fires the first load.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("天天秒杀");
        initViewPager();
        initList();
        setTwRefresh();
        refresh_home.autoRefresh();
        refresh_home.setEnableLoadMoreWhenContentNotFull(false);
        // Inflated with tthotlist's parent only to get layout parameters, since attach is false.
        // Tapping the view restarts the whole load chain through autoRefresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) tthotlist.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_home.autoRefresh();
            }
        });
    }

    private View notDataView;

    /**
     * A value of 2 selects pages 0/1 and the ym-prefixed views; 1 selects pages 2/3 and the
     * yx-prefixed views. The value is also sent as the type parameter of getFengqData.
     */
    int optType;

    /**
     * Shared by all click handlers. Each handler creates a fresh Bundle before filling it, so no
     * earlier keys carry over.
     */
    Bundle bundle;

    /**
     * Sets the starting state (optType 2, ymtype 2, retype 2, hot tab) and inflates the four pages
     * once. The fields found here keep pointing at these views, because ContentAdapter only adds
     * and removes them and never inflates new ones.
     */
    private void initViewPager() {
        optType = 2;
        ymtype = 2;
        retype = 2;
        ymdtype = 0;
        View view_yj = View.inflate(this, R.layout.y_activity_spike_yimei, null);
        View view_yx = View.inflate(this, R.layout.y_activity_spike_youx, null);
        View view_yj_t = View.inflate(this, R.layout.y_activity_spike_yimei_t, null);
        View view_yx_t = View.inflate(this, R.layout.y_activity_spike_youx_t, null);

        // The list order is the page index: 0 is view_yj, 1 is view_yx, 2 is view_yj_t and 3 is
        // view_yx_t. Every setCurrentItem call in this class depends on this order.
        views = new ArrayList<>();
        views.add(view_yj);
        views.add(view_yx);
        views.add(view_yj_t);
        views.add(view_yx_t);
        adapter = new ContentAdapter(views);
        viewpager.setAdapter(adapter);

        viewpager.setOnPageChangeListener(this);
        viewpager.setCurrentItem(0, false);

        // The page layouts reuse the same ids, so each lookup is scoped to one page view. The same
        // id yields a different view for each page.
        yimeilay = view_yj.findViewById(R.id.yimei_lay);
        youxlay = view_yj.findViewById(R.id.youx_lay);

        yimeilay2 = view_yx.findViewById(R.id.yimei_lay);
        youxlay2 = view_yx.findViewById(R.id.youx_lay);

        youjuym = view_yj.findViewById(R.id.you_ju);
        youjuymt = view_yj_t.findViewById(R.id.you_ju);
        youjuyx = view_yx.findViewById(R.id.you_ju);
        youjuyxt = view_yx_t.findViewById(R.id.you_ju);

        // Every page's RecyclerView has the id tthot_list. The page view searched, not the id,
        // decides which list a field gets.
        tthotlist = view_yj.findViewById(R.id.tthot_list);
        ttygaolist = view_yx.findViewById(R.id.tthot_list);
        tthotlist_t = view_yj_t.findViewById(R.id.tthot_list);
        ttygaolist_t = view_yx_t.findViewById(R.id.tthot_list);

        // These lookups use the same id on the same page views as tthotlist_t and ttygaolist_t, so
        // they return the same RecyclerView objects under a second name.
        tthotlist_g = view_yj_t.findViewById(R.id.tthot_list);
        ttygaolist_g = view_yx_t.findViewById(R.id.tthot_list);

        ym_img_1 = view_yj.findViewById(R.id.ym_img_1);
        ym_img_2 = view_yj.findViewById(R.id.ym_img_2);

        ym_title_1 = view_yj.findViewById(R.id.ym_title_1);
        ym_title_2 = view_yj.findViewById(R.id.ym_title_2);

        ym_jia_1 = view_yj.findViewById(R.id.ym_jia_1);
        ym_jia_2 = view_yj.findViewById(R.id.ym_jia_2);

        ym_yiy_1 = view_yj.findViewById(R.id.ym_yiy_1);
        ym_yiy_2 = view_yj.findViewById(R.id.ym_yiy_2);

        ym_dis1 = view_yj.findViewById(R.id.ym_dis1);
        ym_dis2 = view_yj.findViewById(R.id.ym_dis2);

        // The yx two-item slots and their countdown live on page 2, while their ym counterparts
        // are on page 0.
        yx_img_1 = view_yj_t.findViewById(R.id.yx_img_1);
        yx_img_2 = view_yj_t.findViewById(R.id.yx_img_2);

        yx_title_1 = view_yj_t.findViewById(R.id.yx_title_1);
        yx_title_2 = view_yj_t.findViewById(R.id.yx_title_2);

        yx_jia_1 = view_yj_t.findViewById(R.id.yx_jia_1);
        yx_jia_2 = view_yj_t.findViewById(R.id.yx_jia_2);

        yx_yis_1 = view_yj_t.findViewById(R.id.yx_yis_1);
        yx_yis_2 = view_yj_t.findViewById(R.id.yx_yis_2);

        yx_jind_1 = view_yj_t.findViewById(R.id.yx_jind_1);
        yx_jind_2 = view_yj_t.findViewById(R.id.yx_jind_2);

        // The *2 countdown views sit on the second page of each pair. The time_lay and yugao_lay
        // replies (ymtype 4 and 5) fill them.
        ym_jies2 = view_yx.findViewById(R.id.ym_jies2);
        ym_h2 = view_yx.findViewById(R.id.ym_h2);
        ym_m2 = view_yx.findViewById(R.id.ym_m2);
        ym_s2 = view_yx.findViewById(R.id.ym_s2);

        yx_jies2 = view_yx_t.findViewById(R.id.yx_jies2);
        yx_h2 = view_yx_t.findViewById(R.id.yx_h2);
        yx_m2 = view_yx_t.findViewById(R.id.yx_m2);
        yx_s2 = view_yx_t.findViewById(R.id.yx_s2);

        ym_jies = view_yj.findViewById(R.id.ym_jies);
        ym_h = view_yj.findViewById(R.id.ym_h);
        ym_m = view_yj.findViewById(R.id.ym_m);
        ym_s = view_yj.findViewById(R.id.ym_s);

        yx_jies = view_yj_t.findViewById(R.id.yx_jies);
        yx_h = view_yj_t.findViewById(R.id.yx_h);
        yx_m = view_yj_t.findViewById(R.id.yx_m);
        yx_s = view_yj_t.findViewById(R.id.yx_s);

        imgyim = view_yj.findViewById(R.id.img_yim);
        imgyoux = view_yj.findViewById(R.id.img_youx);

        imgyim2 = view_yx.findViewById(R.id.img_yim);
        imgyoux2 = view_yx.findViewById(R.id.img_youx);

        imgyim3 = view_yj_t.findViewById(R.id.img_yim);
        imgyoux3 = view_yj_t.findViewById(R.id.img_youx);

        imgyim4 = view_yx_t.findViewById(R.id.img_yim);
        imgyoux4 = view_yx_t.findViewById(R.id.img_youx);

        // Replaces the ButterKnife reference with the refresh layout found in the first page view.
        refresh_home = view_yj.findViewById(R.id.refresh_home);

        // Shows the recommendation slots cached in SPUtil before any network reply arrives.
        setTuijData();
        view_yj_t.findViewById(R.id.sbtn_pin_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on tap, after initList has created fptList. The size check ignores taps
                // until a type "1" recommendation reply with at least two items has replaced the
                // list.
                if (fptList.size() > 0) {
                    bundle = new Bundle();
                    bundle.putString("id", fptList.get(0).goodsid);
                    bundle.putString("type", "1");
                    bundle.putString("laytype", "7");
                    // isFuture carries the tab index ymdtype as a string (0 for hot_lay, 1 for
                    // time_lay, 2 for yugao_lay). timems and time1 come from the latest spike-list
                    // reply.
                    bundle.putString("timems", timems);
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YCommodityDetailsActivity.class, bundle);
                }
            }
        });

        view_yj_t.findViewById(R.id.sbtn_pin_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fptList.size() >= 2) {
                    bundle = new Bundle();
                    bundle.putString("id", fptList.get(1).goodsid);
                    bundle.putString("type", "1");
                    bundle.putString("laytype", "7");
                    bundle.putString("timems", timems);
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YCommodityDetailsActivity.class, bundle);
                }
            }
        });

        view_yj.findViewById(R.id.ym_ch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshtype "yes" lets the reply chain refetch both recommendation pairs but
                // stops onTuijListSuccess from going on to getFengqData, so the spike lists stay
                // as they are. When both replies hold at least two items, the chain leaves ymtype
                // at 2.
                refreshtype = "yes";
                ymtype = 2;
                getTuijData("2", true);
            }
        });

        view_yj_t.findViewById(R.id.yx_ch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshtype = "yes";
                ymtype = 2;
                getTuijData("2", true);
            }
        });
        view_yj.findViewById(R.id.ym_fq_lay1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initList never creates fpmtList, so it stays null until the first type "2"
                // recommendation reply with two or more items. The null check covers taps made
                // before that.
                if (fpmtList != null && fpmtList.size() > 0) {
                    bundle = new Bundle();
                    bundle.putString("id", fpmtList.get(0).goodsid);
                    bundle.putString("type", "2");
                    bundle.putString("laytype", "4");
                    bundle.putString("timems", timems);
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                } else {
                    RxToast.normal("还没有推荐产品");
                }
            }
        });

        view_yj.findViewById(R.id.ym_fq_lay2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second slot needs a second item, so the size must exceed 1.
                if (fpmtList != null && fpmtList.size() > 1) {
                    bundle = new Bundle();
                    bundle.putString("id", fpmtList.get(1).goodsid);
                    bundle.putString("type", "2");
                    bundle.putString("laytype", "4");
                    bundle.putString("timems", timems);
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                } else {
                    RxToast.normal("还没有推荐产品");
                }
            }
        });
    }

    /**
     * onTuijListSuccess writes "all" under the key "all" after a type "2" reply with at least two
     * items. Once that value is present, this method fills both slot pairs from the cached
     * strings. Cached ym prices get "￥ " with a space, while live replies use "￥" with no space.
     */
    private void setTuijData() {
        if (SPUtil.getString("all").equals("all")) {
            GlideUtil.ImageLoad(this, SPUtil.getString("ym_img_1"), ym_img_1);
            GlideUtil.ImageLoad(this, SPUtil.getString("ym_img_2"), ym_img_2);
            ym_title_1.setText(SPUtil.getString("ym_title_1"));
            ym_title_2.setText(SPUtil.getString("ym_title_2"));
            ym_jia_1.setText("￥ " + SPUtil.getString("ym_jia_1"));
            ym_jia_2.setText("￥ " + SPUtil.getString("ym_jia_2"));
            ym_yiy_1.setText(SPUtil.getString("ym_yiy_1"));
            ym_yiy_2.setText(SPUtil.getString("ym_yiy_2"));
            ym_dis1.setText(SPUtil.getString("ym_dis1"));
            ym_dis2.setText(SPUtil.getString("ym_dis2"));

            GlideUtil.ImageLoad(this, SPUtil.getString("yx_img_1"), yx_img_1);
            GlideUtil.ImageLoad(this, SPUtil.getString("yx_img_2"), yx_img_2);

            yx_title_1.setText(SPUtil.getString("yx_title_1"));
            yx_title_2.setText(SPUtil.getString("yx_title_2"));
            yx_jia_1.setText("￥" + SPUtil.getString("yx_jia_1"));
            yx_jia_2.setText("￥" + SPUtil.getString("yx_jia_2"));
            yx_yis_1.setText("已购" + SPUtil.getString("yx_yis_1") + "件");
            yx_yis_2.setText("已购" + SPUtil.getString("yx_yis_2") + "件");
            yx_jind_1.setText(SPUtil.getString("yx_jind_1") + "%");
            yx_jind_2.setText(SPUtil.getString("yx_jind_2") + "%");
        }
    }

    /**
     * Switches to optType 1 and retype 1 while keeping the current tab, by mapping ymtype to a
     * page and temptime. ymtype 3 gives page 2 and "1"; 4 gives page 3 and "2"; 5 gives page 3 and
     * "3". For example, right after the load chain ymtype is 3, so the pager shows page 2 and the
     * hot list is requested for type "1".
     */
    public void goYou(View view) {
        optType = 1;
        retype = 1;
        if (ymtype == 3) {
            viewpager.setCurrentItem(2, false);
            LoggerUtils.e("1561445646-7-");
            getFengqData(optType + "", "1", true);
        } else if (ymtype == 4) {
            LoggerUtils.e("1561445646-8-");
            viewpager.setCurrentItem(3, false);
            getFengqData(optType + "", "2", true);
        } else if (ymtype == 5) {
            viewpager.setCurrentItem(3, false);
            LoggerUtils.e("1561445646-9-");
            getFengqData(optType + "", "3", true);
        } else {
            viewpager.setCurrentItem(2, false);
            LoggerUtils.e("1561445646-10-");
            getFengqData(optType + "", "1", true);
        }
        imgyim.setVisibility(View.INVISIBLE);
        imgyim2.setVisibility(View.INVISIBLE);
        imgyim3.setVisibility(View.INVISIBLE);
        imgyim4.setVisibility(View.INVISIBLE);
        imgyoux.setVisibility(View.VISIBLE);
        imgyoux2.setVisibility(View.VISIBLE);
        imgyoux3.setVisibility(View.VISIBLE);
        imgyoux4.setVisibility(View.VISIBLE);
        // Restarts the single countdown with the end time stored by the load chain's type "1"
        // reply; before that reply arrives, timrmill_x1 is "0". The getFengqData reply for ymtype
        // 3 to 5 restarts the countdown again with its own end time.
        setendTime(Long.valueOf(timrmill_x1), yx_h, yx_m, yx_s);
    }

    /**
     * Mirror of goYou for optType 2. It uses pages 0 and 1, shows the ym indicators and restarts
     * the countdown from timrmill_m1.
     */
    public void goYim(View view) {
        optType = 2;
        retype = 2;
        if (ymtype == 3) {
            viewpager.setCurrentItem(0, false);
            LoggerUtils.e("1561445646-11-");
            getFengqData(optType + "", "1", true);
        } else if (ymtype == 4) {
            viewpager.setCurrentItem(1, false);
            LoggerUtils.e("1561445646-12-");
            getFengqData(optType + "", "2", true);
        } else if (ymtype == 5) {
            viewpager.setCurrentItem(1, false);
            LoggerUtils.e("1561445646-13-");
            getFengqData(optType + "", "3", true);
        } else {
            viewpager.setCurrentItem(0, false);
            LoggerUtils.e("1561445646-14-");
            getFengqData(optType + "", "1", true);
        }
        imgyim.setVisibility(View.VISIBLE);
        imgyim2.setVisibility(View.VISIBLE);
        imgyim3.setVisibility(View.VISIBLE);
        imgyim4.setVisibility(View.VISIBLE);
        imgyoux.setVisibility(View.INVISIBLE);
        imgyoux2.setVisibility(View.INVISIBLE);
        imgyoux3.setVisibility(View.INVISIBLE);
        imgyoux4.setVisibility(View.INVISIBLE);
        setendTime(Long.valueOf(timrmill_m1), ym_h, ym_m, ym_s);
    }

    /**
     * mAdapter feeds page 0, mAdapter_t page 1, mAdapteropt page 2 and mAdapteropt_t page 3. The
     * two _t adapters show whichever of the time_lay or yugao_lay lists was loaded last.
     */
    ListAdapter mAdapter;
    ListAdapteropt mAdapteropt;
    ListAdapter_t mAdapter_t;
    ListAdapteropt_t mAdapteropt_t;
    List<TTSpikeBean.DataBean.ListBean> mqList;
    List<TTSpikeBean.DataBean.ListBean> xqList;
    /**
     * Recommendation items behind the tappable slots on page 2 (fptList) and page 0 (fpmtList).
     * Each is replaced as a whole by a recommendation reply with at least two items.
     */
    List<TTTuijBean.DataBean.ListBean> fptList;
    List<TTTuijBean.DataBean.ListBean> fpmtList;
    /**
     * Spike lists per tab and optType: ymList/yxList for hot_lay, ymhList/yxhList for time_lay and
     * ymmList/yxmList for yugao_lay. onFengqListSuccess replaces these references with the reply's
     * own lists, so item clicks index the latest reply.
     */
    List<TTSpikeBean.DataBean.ListBean> ymList;
    List<TTSpikeBean.DataBean.ListBean> yxList;

    List<TTSpikeBean.DataBean.ListBean> ymhList;
    List<TTSpikeBean.DataBean.ListBean> yxhList;

    List<TTSpikeBean.DataBean.ListBean> ymmList;
    List<TTSpikeBean.DataBean.ListBean> yxmList;

    /**
     * Must run after initViewPager, because it uses the RecyclerViews found there.
     * optimizationScrollView later gives tthotlist and tthotlist_t a second layout manager,
     * replacing the one set here.
     */
    private void initList() {
        ymList = new ArrayList<>();
        ymhList = new ArrayList<>();
        ymmList = new ArrayList<>();

        yxList = new ArrayList<>();
        yxhList = new ArrayList<>();
        yxmList = new ArrayList<>();

        mqList = new ArrayList<>();
        xqList = new ArrayList<>();
        fptList = new ArrayList<>();
        tthotlist.setLayoutManager(new LinearLayoutManager(this));
        ttygaolist.setLayoutManager(new LinearLayoutManager(this));
        tthotlist_t.setLayoutManager(new LinearLayoutManager(this));
        ttygaolist_t.setLayoutManager(new LinearLayoutManager(this));

        tthotlist_g.setLayoutManager(new LinearLayoutManager(this));
        ttygaolist_g.setLayoutManager(new LinearLayoutManager(this));

        // Each adapter starts on one of the empty lists. Later loads go through replaceData on the
        // adapter, not through these initial list objects.
        mAdapter = new ListAdapter(R.layout.tt_hotlist_item, ymList);
        mAdapteropt = new ListAdapteropt(R.layout.tt_optimal_item, yxList);
        mAdapter_t = new ListAdapter_t(R.layout.tt_hotlist_item_t, ymhList);
        mAdapteropt_t = new ListAdapteropt_t(R.layout.tt_optimal_item, yxhList);

        tthotlist.setAdapter(mAdapter);
        optimizationScrollView(tthotlist);
        // ttygaolist (page 1) gets the optType 2 time/yugao adapter, and ttygaolist_t (page 3)
        // gets its optType 1 counterpart. Only the first page of each pair has nested scrolling
        // turned off.
        ttygaolist.setAdapter(mAdapter_t);

        tthotlist_t.setAdapter(mAdapteropt);
        optimizationScrollView(tthotlist_t);
        ttygaolist_t.setAdapter(mAdapteropt_t);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Saves ymtype and optType to SPUtil and sets retx to "1" before opening the details
        // screen; onResume restores the saved values when retx holds "2". The tapped position
        // indexes yxhList for ymtype 4 or yxmList for ymtype 5, matching the list last loaded into
        // this adapter. For any other ymtype the tap does nothing.
        mAdapteropt_t.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                SPUtil.saveString("ymtype", ymtype + "");
                SPUtil.saveString("optType", optType + "");
                SPUtil.saveString("retx", "1");
                if (ymtype == 4) {
                    bundle = new Bundle();
                    bundle.putString("id", yxhList.get(position).getId());
                    bundle.putString("type", yxhList.get(position).getType());
                    bundle.putString("laytype", "6");
                    // substring(0, 5) requires timems to hold at least five characters. In ymtype
                    // 4 and 5, timems holds the reply's time title.
                    bundle.putString("timems", timems.substring(0, 5));
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YCommodityDetailsActivity.class, bundle);
                } else if (ymtype == 5) {
                    bundle = new Bundle();
                    bundle.putString("id", yxmList.get(position).getId());
                    bundle.putString("type", yxmList.get(position).getType());
                    bundle.putString("laytype", "6");
                    bundle.putString("timems", timems.substring(0, 5));
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YCommodityDetailsActivity.class, bundle);
                }
            }
        });


        // Same flow as the page-3 handler above, applied to the optType 2 lists ymhList and
        // ymmList. It opens YMedicalBeautyDetailsActivity with laytype "5".
        mAdapter_t.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                SPUtil.saveString("ymtype", ymtype + "");
                SPUtil.saveString("optType", optType + "");
                SPUtil.saveString("retx", "1");
                if (ymtype == 4) {
                    bundle = new Bundle();
                    bundle.putString("id", ymhList.get(position).getId());
                    bundle.putString("type", ymhList.get(position).getType());
                    bundle.putString("laytype", "5");
                    bundle.putString("timems", timems.substring(0, 5));
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                } else if (ymtype == 5) {
                    bundle = new Bundle();
                    bundle.putString("id", ymmList.get(position).getId());
                    bundle.putString("type", ymmList.get(position).getType());
                    bundle.putString("laytype", "5");
                    bundle.putString("timems", timems.substring(0, 5));
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 该方法用于优化ScrollView的高度
     */
    private void optimizationScrollView(RecyclerView listview) {
        // Replaces any layout manager set earlier. Auto-measure lets the list size itself to its
        // content, setHasFixedSize tells RecyclerView that adapter changes do not change its own
        // size, and turning off nested scrolling leaves scrolling to the enclosing container.
        LinearLayoutManager _LayoutManager = new LinearLayoutManager(this);
        _LayoutManager.setSmoothScrollbarEnabled(true);
        _LayoutManager.setAutoMeasureEnabled(true);
        listview.setLayoutManager(_LayoutManager);
        listview.setHasFixedSize(true);
        listview.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the recommendation request from the logged-in user's id and session, the location
     * stored in MyApplication and the current time from TimeUtils.getTime10. isLoading is passed
     * to the presenter unchanged. onTuijListSuccess files the reply by ymtype, and the chain holds
     * ymtype at 2 for the type "2" request and at 1 for the type "1" request.
     */
    private void getTuijData(String type, Boolean isLoading) {
        HashMap<String, Object> map_goodDetail = new HashMap();
        map_goodDetail.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map_goodDetail.put("client", "android");
        map_goodDetail.put("session", LoginHelper.getLonginData().getData().getSession());
        map_goodDetail.put("clientkey", "android");
        map_goodDetail.put("latitude", MyApplication.getInstance().getLatitude());
        map_goodDetail.put("longitude", MyApplication.getInstance().getLontitude());
        map_goodDetail.put("time", TimeUtils.getTime10());
        map_goodDetail.put("type", type);
        mPresenter.onTTTuijListData(map_goodDetail, isLoading);
    }

    /**
     * Same request body as getTuijData, but sent through onTTTuijReListData. Its reply is handled
     * by onTuijReListSuccess, which picks slots by retype instead of ymtype.
     */
    private void getTuijReData(String type, Boolean isLoading) {
        HashMap<String, Object> map_goodDetail = new HashMap();
        map_goodDetail.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map_goodDetail.put("client", "android");
        map_goodDetail.put("session", LoginHelper.getLonginData().getData().getSession());
        map_goodDetail.put("clientkey", "android");
        map_goodDetail.put("latitude", MyApplication.getInstance().getLatitude());
        map_goodDetail.put("longitude", MyApplication.getInstance().getLontitude());
        map_goodDetail.put("time", TimeUtils.getTime10());
        map_goodDetail.put("type", type);
        mPresenter.onTTTuijReListData(map_goodDetail, isLoading);
    }

    /**
     * Sends a reminder change for one item, with time1 taken from the last spike-list reply; no
     * location is included. The row adapters send delete "1" when the button showed 取消提醒 and "0"
     * when it showed 提醒我.
     */
    private void getTixingData(String id, String time, String delete) {
        HashMap<String, Object> map_goodDetail = new HashMap();
        map_goodDetail.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map_goodDetail.put("client", "android");
        map_goodDetail.put("session", LoginHelper.getLonginData().getData().getSession());
        map_goodDetail.put("clientkey", "android");
        map_goodDetail.put("time", TimeUtils.getTime10());
        map_goodDetail.put("time1", time);
        map_goodDetail.put("delete", delete);
        map_goodDetail.put("id", id);
        mPresenter.onTTXingData(map_goodDetail);
    }

    /**
     * type is optType as a string, and temptime selects the tab: "1" for hot_lay, "2" for
     * time_lay, "3" for yugao_lay, matching ymtype 3, 4 and 5. Location goes under the keys
     * lat/lng here rather than latitude/longitude, and page is fixed at 1. onFengqListSuccess
     * routes the reply by ymtype, so callers set ymtype first.
     */
    private void getFengqData(String type, String temptime, Boolean isLoading) {
        LoggerUtils.e("1561445646-1-" + type + "***" + temptime + "***" + isLoading);
        HashMap<String, Object> map_goodDetail = new HashMap();
        map_goodDetail.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map_goodDetail.put("client", "android");
        map_goodDetail.put("session", LoginHelper.getLonginData().getData().getSession());
        map_goodDetail.put("clientkey", "android");
        map_goodDetail.put("time", TimeUtils.getTime10());
        map_goodDetail.put("type", type);

        map_goodDetail.put("temptime", temptime);
        map_goodDetail.put("lat", MyApplication.getInstance().getLatitude());
        map_goodDetail.put("lng", MyApplication.getInstance().getLontitude());
        map_goodDetail.put("page", 1);

        mPresenter.onTTYmfqListData(map_goodDetail, isLoading);
    }

    /**
     * Handles recommendation replies during the load chain. With ymtype 2 and at least two items,
     * it fills and caches the page-0 slots, requests type "1" and moves ymtype to 1. With ymtype
     * 1, it fills and caches the page-2 slots and returns ymtype to 2. The checks below run in
     * sequence, each seeing ymtype as the earlier block left it. getFengqData("2", "1") starts the
     * spike lists only when refreshtype is "no".
     */
    @Override
    public void onTuijListSuccess(TTTuijBean bean) {
        finishRefresh();
        LoggerUtils.e("516154561131-1-" + bean.getData().getList().size() + "***" + ymtype);
        if (bean.getData().getList().size() >= 2 && ymtype == 2) {
            LoggerUtils.e("516154561131-2-");
            fpmtList = bean.getData().getList();
            // Marks the cache as filled, so setTuijData restores these slots when the screen is
            // next built.
            SPUtil.saveString("all", "all");
            GlideUtil.ImageLoad(this, bean.getData().getList().get(0).thumb, ym_img_1);
            GlideUtil.ImageLoad(this, bean.getData().getList().get(1).thumb, ym_img_2);
            SPUtil.saveString("ym_img_1", bean.getData().getList().get(0).thumb);
            SPUtil.saveString("ym_img_2", bean.getData().getList().get(1).thumb);

            ym_title_1.setText(bean.getData().getList().get(0).title);
            ym_title_2.setText(bean.getData().getList().get(1).title);
            SPUtil.saveString("ym_title_1", bean.getData().getList().get(0).title);
            SPUtil.saveString("ym_title_2", bean.getData().getList().get(1).title);

            ym_jia_1.setText("￥" + bean.getData().getList().get(0).price);
            ym_jia_2.setText("￥" + bean.getData().getList().get(1).price);
            SPUtil.saveString("ym_jia_1", bean.getData().getList().get(0).price);
            SPUtil.saveString("ym_jia_2", bean.getData().getList().get(1).price);

            ym_yiy_1.setText(bean.getData().getList().get(0).merchname);
            ym_yiy_2.setText(bean.getData().getList().get(1).merchname);
            SPUtil.saveString("ym_yiy_1", bean.getData().getList().get(0).merchname);
            SPUtil.saveString("ym_yiy_2", bean.getData().getList().get(1).merchname);

            ym_dis1.setText(bean.getData().getList().get(0).distance);
            ym_dis2.setText(bean.getData().getList().get(1).distance);
            SPUtil.saveString("ym_dis1", bean.getData().getList().get(0).distance);
            SPUtil.saveString("ym_dis2", bean.getData().getList().get(1).distance);

            // The type "1" reply is expected in the ymtype 1 branch, which the assignment below
            // sets up.
            getTuijData("1", false);
            ymtype = 1;
        } else if (bean.getData().getList().size() >= 2 && ymtype == 1) {
            LoggerUtils.e("516154561131-3-");
            fptList = bean.getData().getList();
            GlideUtil.ImageLoad(this, bean.getData().getList().get(0).thumb, yx_img_1);
            GlideUtil.ImageLoad(this, bean.getData().getList().get(1).thumb, yx_img_2);
            SPUtil.saveString("yx_img_1", bean.getData().getList().get(0).thumb);
            SPUtil.saveString("yx_img_2", bean.getData().getList().get(1).thumb);

            yx_title_1.setText(bean.getData().getList().get(0).title);
            yx_title_2.setText(bean.getData().getList().get(1).title);
            SPUtil.saveString("yx_title_1", bean.getData().getList().get(0).title);
            SPUtil.saveString("yx_title_2", bean.getData().getList().get(1).title);

            yx_jia_1.setText("￥" + bean.getData().getList().get(0).price);
            yx_jia_2.setText("￥" + bean.getData().getList().get(1).price);
            SPUtil.saveString("yx_jia_1", bean.getData().getList().get(0).price);
            SPUtil.saveString("yx_jia_2", bean.getData().getList().get(1).price);

            yx_yis_1.setText("已购" + bean.getData().getList().get(0).sales + "件");
            yx_yis_2.setText("已购" + bean.getData().getList().get(1).sales + "件");
            SPUtil.saveString("yx_yis_1", bean.getData().getList().get(0).sales);
            SPUtil.saveString("yx_yis_2", bean.getData().getList().get(1).sales);

            yx_jind_1.setText(bean.getData().getList().get(0).percent + "%");
            yx_jind_2.setText(bean.getData().getList().get(1).percent + "%");
            SPUtil.saveString("yx_jind_1", bean.getData().getList().get(0).percent);
            SPUtil.saveString("yx_jind_2", bean.getData().getList().get(1).percent);

            ymtype = 2;
            // With refreshtype "yes", set by the ym_ch and yx_ch buttons, the chain ends here
            // after the recommendations.
            if (refreshtype.equals("no")) {
                LoggerUtils.e("1561445646-15-");
                getFengqData("2", "1", false);
            }
        }
        LoggerUtils.e("516154561131-4-");
        // Covers a type "1" reply with fewer than two items. The page-2 slots keep their earlier
        // contents, and the chain still moves on to the spike lists.
        if (bean.getData().getList().size() < 2 && ymtype == 1) {
            LoggerUtils.e("516154561131-5-");
            ymtype = 2;
            if (refreshtype.equals("no")) {
                LoggerUtils.e("516154561131-6-");
                LoggerUtils.e("1561445646-16-");

                getFengqData("2", "1", false);
            }
        }
        LoggerUtils.e("516154561131-7-");
        // Covers a type "2" reply with fewer than two items. The type "1" recommendation request
        // is then never sent, and the chain goes straight to the spike lists.
        if (bean.getData().getList().size() < 2 && ymtype == 2) {
            LoggerUtils.e("516154561131-8-");
            ymtype = 2;
            if (refreshtype.equals("no")) {
                LoggerUtils.e("516154561131-9-");
                LoggerUtils.e("1561445646-17-");

                getFengqData("2", "1", false);
            }
        }
    }

    /**
     * Fills the same slots as onTuijListSuccess, chosen by retype (2 for page 0, 1 for page 2),
     * without caching to SPUtil or touching ymtype. A reply with fewer than two items leaves the
     * slots unchanged.
     */
    @Override
    public void onTuijReListSuccess(TTTuijBean bean) {
        if (bean.getData().getList().size() >= 2 && retype == 2) {
            fpmtList = bean.getData().getList();
            GlideUtil.ImageLoad(this, bean.getData().getList().get(0).thumb, ym_img_1);
            GlideUtil.ImageLoad(this, bean.getData().getList().get(1).thumb, ym_img_2);
            ym_title_1.setText(bean.getData().getList().get(0).title);
            ym_title_2.setText(bean.getData().getList().get(1).title);
            ym_jia_1.setText("￥" + bean.getData().getList().get(0).price);
            ym_jia_2.setText("￥" + bean.getData().getList().get(1).price);
            ym_yiy_1.setText(bean.getData().getList().get(0).merchname);
            ym_yiy_2.setText(bean.getData().getList().get(1).merchname);
            ym_dis1.setText(bean.getData().getList().get(0).distance);
            ym_dis2.setText(bean.getData().getList().get(1).distance);
        } else if (bean.getData().getList().size() >= 2 && retype == 1) {
            fptList = bean.getData().getList();
            GlideUtil.ImageLoad(this, bean.getData().getList().get(0).thumb, yx_img_1);
            GlideUtil.ImageLoad(this, bean.getData().getList().get(1).thumb, yx_img_2);
            yx_title_1.setText(bean.getData().getList().get(0).title);
            yx_title_2.setText(bean.getData().getList().get(1).title);
            yx_jia_1.setText("￥" + bean.getData().getList().get(0).price);
            yx_jia_2.setText("￥" + bean.getData().getList().get(1).price);
            yx_yis_1.setText("已购" + bean.getData().getList().get(0).sales + "件");
            yx_yis_2.setText("已购" + bean.getData().getList().get(1).sales + "件");
            yx_jind_1.setText(bean.getData().getList().get(0).percent + "%");
            yx_jind_2.setText(bean.getData().getList().get(1).percent + "%");
        }
    }

    /**
     * The selected tab: 0, 1 or 2. It is sent as isFuture in detail bundles, and only 0 lets a
     * countdown that reaches zero reload the lists.
     */
    int ymdtype;

    /**
     * Routes each spike-list reply by ymtype. Values 2 and 1 are the two steps of the load chain:
     * 2 fills page 0, stores timrmill_m1, starts its countdown and requests the type "1" list; 1
     * fills page 2, stores timrmill_x1, stops the refresh and sets ymtype to 3. Values 3, 4 and 5
     * come from tab taps or goYou/goYim and fill only the current optType's views.
     */
    @Override
    public void onFengqListSuccess(TTSpikeBean bean) {
        LoggerUtils.e("1256165165-3-" + GsonUtil.toJson(bean));


        // Every reply overwrites time1, so later reminder requests and detail bundles carry the
        // time field of the most recent list.
        time1 = bean.getData().getTime();
        setShowTime(true);
        if (ymtype == 2) {
            ym_jies.setText(bean.getData().getTimeTitle());
            ym_h.setText(bean.getData().getHour());
            ym_m.setText(bean.getData().getMinite());
            ym_s.setText(bean.getData().getSecond());
            ymList = bean.getData().getList();
            // Moves to the second step before the request below, so its reply lands in the ymtype
            // 1 branch.
            ymtype = 1;
            // Here timems is hour:minute:second joined from the reply, for example "01:20:05". The
            // ymtype 4 and 5 branches store the time title instead.
            timems = bean.getData().getHour() + ":" + bean.getData().getMinite() + ":" + bean.getData().getSecond();
            timrmill_m1 = bean.getData().getTime();
            setendTime(Long.valueOf(timrmill_m1), ym_h, ym_m, ym_s);

            LoggerUtils.e("1561445646-18-");
            getFengqData("1", "1", false);
            mAdapter.replaceData(ymList);
        } else if (ymtype == 1) {
            yx_jies.setText(bean.getData().getTimeTitle());
            yx_h.setText(bean.getData().getHour());
            yx_m.setText(bean.getData().getMinite());
            yx_s.setText(bean.getData().getSecond());
            yxList = bean.getData().getList();
            timems = bean.getData().getHour() + ":" + bean.getData().getMinite() + ":" + bean.getData().getSecond();
            timrmill_x1 = bean.getData().getTime();

            mAdapteropt.replaceData(yxList);
            // This second reply completes the chain: the pull spinner stops, and ymtype 3 marks
            // hot_lay as the current tab. The running countdown is still the page-0 one started in
            // the previous step.
            refresh_home.finishRefresh();
            ymtype = 3;

        } else if (ymtype == 3) {
            // Hot tab again. Only the current optType's countdown is refreshed; the list keeps the
            // data loaded by the chain.
            if (optType == 2) {
                ym_jies.setText(bean.getData().getTimeTitle());
                ym_h.setText(bean.getData().getHour());
                ym_m.setText(bean.getData().getMinite());
                ym_s.setText(bean.getData().getSecond());
                timrmill_m2 = bean.getData().getTime();
                setendTime(Long.valueOf(timrmill_m2), ym_h, ym_m, ym_s);
            }
            if (optType == 1) {
                yx_jies.setText(bean.getData().getTimeTitle());
                yx_h.setText(bean.getData().getHour());
                yx_m.setText(bean.getData().getMinite());
                yx_s.setText(bean.getData().getSecond());
                timrmill_x2 = bean.getData().getTime();
                setendTime(Long.valueOf(timrmill_x2), yx_h, yx_m, yx_s);
            }
        } else if (ymtype == 4) {
            if (optType == 2) {
                ym_jies2.setText(bean.getData().getTimeTitle());
                ym_h2.setText(bean.getData().getHour());
                ym_m2.setText(bean.getData().getMinite());
                ym_s2.setText(bean.getData().getSecond());
                // In ymtype 4 and 5, timems becomes the time title, which the item click handlers
                // cut to its first five characters.
                timems = bean.getData().getTimeTitle();
                ymhList = bean.getData().getList();
                timrmill_m3 = bean.getData().getTime();
                setendTime(Long.valueOf(timrmill_m3), ym_h2, ym_m2, ym_s2);
                // The page-1 adapter is shared by time_lay and yugao_lay, so this replaces
                // whatever the other tab last showed.
                mAdapter_t.replaceData(ymhList);
            }
            if (optType == 1) {
                yx_jies2.setText(bean.getData().getTimeTitle());
                yx_h2.setText(bean.getData().getHour());
                yx_m2.setText(bean.getData().getMinite());
                yx_s2.setText(bean.getData().getSecond());
                timems = bean.getData().getTimeTitle();
                yxhList = bean.getData().getList();
                timrmill_x3 = bean.getData().getTime();
                setendTime(Long.valueOf(timrmill_x3), yx_h2, yx_m2, yx_s2);
                mAdapteropt_t.replaceData(yxhList);
            }
        } else if (ymtype == 5) {
            if (optType == 2) {
                ym_jies2.setText(bean.getData().getTimeTitle());
                ym_h2.setText(bean.getData().getHour());
                ym_m2.setText(bean.getData().getMinite());
                ym_s2.setText(bean.getData().getSecond());
                ymmList = bean.getData().getList();
                timems = bean.getData().getTimeTitle();
                timrmill_m4 = bean.getData().getTime();
                setendTime(Long.valueOf(timrmill_m4), ym_h2, ym_m2, ym_s2);
                mAdapter_t.replaceData(ymmList);
            }
            if (optType == 1) {
                yx_jies2.setText(bean.getData().getTimeTitle());
                yx_h2.setText(bean.getData().getHour());
                yx_m2.setText(bean.getData().getMinite());
                yx_s2.setText(bean.getData().getSecond());
                timems = bean.getData().getTimeTitle();
                yxmList = bean.getData().getList();
                timrmill_x4 = bean.getData().getTime();
                setendTime(Long.valueOf(timrmill_x4), yx_h2, yx_m2, yx_s2);
                mAdapteropt_t.replaceData(yxmList);
            }
        }
    }

    /**
     * Only stops the refresh spinner; no request is retried.
     */
    @Override
    public void onReLoggedIn(String msg) {
        finishRefresh();
    }

    /**
     * For codes "6030", "6028" and "-1", it hides the you_ju containers on all pages. If ymtype is
     * 1, it resets ymtype to 2 and, when refreshtype is "no", continues into the spike lists the
     * same way a short recommendation reply would. Any other code only stops the spinner.
     */
    @Override
    public void onTError(String msg, String code) {
        LoggerUtils.e("1256165165-1-" + code + "***" + msg);
        finishRefresh();
        if (code.equals("6030") || code.equals("6028") || code.equals("-1")) {
            setShowTime(false);
            if (ymtype == 1) {
                ymtype = 2;
                if (refreshtype.equals("no")) {
                    LoggerUtils.e("1561445646-19-");
                    getFengqData("2", "1", false);
                }
            }
        }
    }

    /**
     * Shows the you_ju containers and hides page 1's list. The page-3 list keeps its visibility.
     */
    @Override
    public void onFqError(String msg, String code) {
        LoggerUtils.e("1256165165-2-" + code + "***" + msg);
        setShowTime(true);
        ttygaolist.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReError(String msg, String code) {
        RxToast.error(msg);
    }

    /**
     * Set together with optType by goYou and goYim. It decides which slot pair onTuijReListSuccess
     * fills.
     */
    int retype;

    Timer timerre;

    private void Refreshrecommend() {
        if (timerre != null) {
            timerre.cancel();
            timerre = null;
        }
        timerre = new Timer();
        timerre.schedule(new TimerTask() {
            @Override
            public void run() {
                getTuijReData(retype + "", false);
            }
        }, 20000, 5000);
    }

    /**
     * "no" lets onTuijListSuccess and onTError continue into getFengqData; "yes", set by ym_ch and
     * yx_ch, ends the chain after the recommendations.
     */
    String refreshtype;

    /**
     * The time field from the latest spike-list reply. It is passed as time1 to the detail screens
     * and to reminder requests.
     */
    String time1;

    /**
     * Toggles the you_ju container on all four pages together. GONE also releases their layout
     * space, unlike the INVISIBLE used for the indicator images.
     */
    private void setShowTime(Boolean tshow) {
        if (tshow) {
            youjuym.setVisibility(View.VISIBLE);
            youjuymt.setVisibility(View.VISIBLE);
            youjuyx.setVisibility(View.VISIBLE);
            youjuyxt.setVisibility(View.VISIBLE);
        } else {
            youjuym.setVisibility(View.GONE);
            youjuymt.setVisibility(View.GONE);
            youjuyx.setVisibility(View.GONE);
            youjuyxt.setVisibility(View.GONE);
        }
    }

    /**
     * The row button's text was already flipped in the adapter before the request, so a success
     * reply only shows the server message.
     */
    @Override
    public void onTixingSuccess(TTXingBean bean) {
        RxToast.success(bean.getMsg());
    }

    /**
     * Request state read by onTuijListSuccess, onFengqListSuccess and onTError. It moves 2 then 1
     * during the load chain, and 3, 4 and 5 mark the hot_lay, time_lay and yugao_lay tabs,
     * matching temptime "1", "2" and "3". setendTime also reads it to decide whether real hours
     * are shown.
     */
    int ymtype;
    String timems;

    /**
     * End times as numeric strings taken from replies: m for optType 2, x for optType 1. Suffix 1
     * comes from the load chain and suffixes 2 to 4 from ymtype 3 to 5. They start at "0" so
     * Long.valueOf in goYou and goYim succeeds before any reply.
     */
    String timrmill_m1 = "0";
    String timrmill_m2 = "0";
    String timrmill_m3 = "0";
    String timrmill_m4 = "0";

    String timrmill_x1 = "0";
    String timrmill_x2 = "0";
    String timrmill_x3 = "0";
    String timrmill_x4 = "0";

    /**
     * Rows of page 0's list. A new click listener is set on every bind, so the row button opens
     * YMedicalBeautyDetailsActivity with laytype "4" for the item the row currently shows.
     */
    class ListAdapter extends BaseQuickAdapter<TTSpikeBean.DataBean.ListBean, BaseViewHolder> {
        List<TTSpikeBean.DataBean.ListBean> data;

        public ListAdapter(int layoutResId, List<TTSpikeBean.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final TTSpikeBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.goods_img_1));
            // The market price gets a leading ￥ and, just below, a strikethrough. Paint.setFlags
            // replaces all paint flags with STRIKE_THRU_TEXT_FLAG alone.
            helper.setText(R.id.goods_title_1, item.getTitle())
                    .setText(R.id.goods_addr, item.getStorename())
                    .setText(R.id.distance, item.getDistance())

                    .setText(R.id.goods_groupsprice_1, item.getPrice())
                    .setText(R.id.goods_groupsprice_2, "￥" + item.getMarketprice())
                    .setText(R.id.sbtn_pin, item.getButtonTxt())
                    .setText(R.id.goods_sales_1, item.getSales());

            ((TextView) helper.getView(R.id.goods_groupsprice_2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Rebinding a recycled row sets a new listener, so the captured item always matches
            // the displayed row.
            helper.getView(R.id.sbtn_pin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("type", item.getType());
                    bundle.putString("laytype", "4");
                    bundle.putString("timems", timems);
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Rows of page 2's list, showing the item's percent and the 已购…件 sales text. The row button
     * opens YCommodityDetailsActivity with laytype "7".
     */
    class ListAdapteropt extends BaseQuickAdapter<TTSpikeBean.DataBean.ListBean, BaseViewHolder> {
        List<TTSpikeBean.DataBean.ListBean> data;

        public ListAdapteropt(int layoutResId, List<TTSpikeBean.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final TTSpikeBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.goods_img_1));
            helper.setText(R.id.goods_title_1, item.getTitle())
                    .setText(R.id.goods_per_2, item.getPercent() + "%")
                    .setText(R.id.goods_groupsprice_1, item.getPrice())
                    .setText(R.id.goods_groupsprice_2, "￥" + item.getMarketprice())
                    .setText(R.id.sbtn_pin, item.getButtonTxt())
                    .setText(R.id.goods_sales_1, "已购" + item.getSales() + "件");

            ((TextView) helper.getView(R.id.goods_groupsprice_2))
                    .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            helper.getView(R.id.sbtn_pin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("type", item.getType());
                    bundle.putString("laytype", "7");
                    bundle.putString("timems", timems);
                    bundle.putString("time1", time1);
                    bundle.putString("isSeckill", "1");
                    bundle.putString("isFuture", ymdtype + "");
                    $startActivity(YCommodityDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Rows of page 1's list. Unlike ListAdapter, the row button toggles a reminder instead of
     * opening details.
     */
    class ListAdapter_t extends BaseQuickAdapter<TTSpikeBean.DataBean.ListBean, BaseViewHolder> {
        List<TTSpikeBean.DataBean.ListBean> data;

        public ListAdapter_t(int layoutResId, List<TTSpikeBean.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final TTSpikeBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.goods_img_1));
            helper.setText(R.id.goods_title_1, item.getTitle())
                    .setText(R.id.goods_addr, item.getStorename())
                    .setText(R.id.distance, item.getDistance())

                    .setText(R.id.goods_groupsprice_1, item.getPrice())
                    .setText(R.id.goods_groupsprice_2, "￥" + item.getMarketprice())
                    .setText(R.id.sbtn_pin, item.getButtonTxt())
                    .setText(R.id.goods_sales_1, item.getSales());

            ((TextView) helper.getView(R.id.goods_groupsprice_2))
                    .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            helper.getView(R.id.sbtn_pin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's own text acts as the state. Binding sets it from getButtonTxt,
                    // and a tap flips it between 取消提醒 and 提醒我 before sending the request. Any
                    // other label makes the tap do nothing, and rebinding the row resets the label
                    // from the item data.
                    if (((SuperButton) helper.getView(R.id.sbtn_pin)).getText().toString().equals("取消提醒")) {
                        ((SuperButton) helper.getView(R.id.sbtn_pin)).setText("提醒我");
                        getTixingData(item.getId(), time1, "1");
                    } else if (((SuperButton) helper.getView(R.id.sbtn_pin)).getText().toString().equals("提醒我")) {
                        ((SuperButton) helper.getView(R.id.sbtn_pin)).setText("取消提醒");
                        getTixingData(item.getId(), time1, "0");
                    }
                }
            });
        }
    }

    /**
     * Rows of page 3's list. It uses ListAdapteropt's layout and fields together with
     * ListAdapter_t's reminder toggle.
     */
    class ListAdapteropt_t extends BaseQuickAdapter<TTSpikeBean.DataBean.ListBean, BaseViewHolder> {
        List<TTSpikeBean.DataBean.ListBean> data;

        public ListAdapteropt_t(int layoutResId, List<TTSpikeBean.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final TTSpikeBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.goods_img_1));
            helper.setText(R.id.goods_title_1, item.getTitle())
                    .setText(R.id.goods_per_2, item.getPercent() + "%")
                    .setText(R.id.goods_groupsprice_1, item.getPrice())
                    .setText(R.id.goods_groupsprice_2, "￥" + item.getMarketprice())
                    .setText(R.id.sbtn_pin, item.getButtonTxt())
                    .setText(R.id.goods_sales_1, "已购" + item.getSales() + "件");

            ((TextView) helper.getView(R.id.goods_groupsprice_2))
                    .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            helper.getView(R.id.sbtn_pin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((SuperButton) helper.getView(R.id.sbtn_pin)).getText().toString().equals("取消提醒")) {
                        ((SuperButton) helper.getView(R.id.sbtn_pin)).setText("提醒我");
                        getTixingData(item.getId(), time1, "1");
                    } else if (((SuperButton) helper.getView(R.id.sbtn_pin)).getText().toString().equals("提醒我")) {
                        ((SuperButton) helper.getView(R.id.sbtn_pin)).setText("取消提醒");
                        getTixingData(item.getId(), time1, "0");
                    }
                }
            });
        }
    }

    /**
     * Serves the four views built once in initViewPager. instantiateItem attaches the stored view
     * and destroyItem detaches it, so a page keeps its state, and the fields pointing into it stay
     * valid, while it is out of the pager.
     */
    private class ContentAdapter extends PagerAdapter {
        private List<View> views;

        public ContentAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerre != null) {
            timerre.cancel();
            timerre = null;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_spike;
    }

    /**
     * Runs on every return to the screen but acts only when SPUtil's retx holds "2". It restores
     * the optType and ymtype saved by the item clicks and refetches that tab with temptime ymtype
     * − 2 (for example, ymtype 4 gives "2"). It then writes "1" so the next resume skips this
     * step. Integer.valueOf throws if the saved strings are not numeric.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (SPUtil.getString("retx").equals("2")) {
            optType = Integer.valueOf(SPUtil.getString("optType"));
            ymtype = Integer.valueOf(SPUtil.getString("ymtype"));
            LoggerUtils.e("1561445646-21-");
            getFengqData(SPUtil.getString("optType"), (Integer.valueOf(SPUtil.getString("ymtype")) - 2) + "", false);
            SPUtil.saveString("retx", "1");
        }

    }

    private void setListData() {
        for (int i = 0; i < 20; i++) {
        }
    }

    /**
     * Called when the hot-tab countdown reads zero. A task on a new Timer, with no delay, sets
     * ymtype to 2 and requests the type "2" list, which restarts the load chain in
     * onFengqListSuccess. The task then cancels the timer. It runs on the Timer thread, not the UI
     * thread.
     */
    private void getHourFengqData() {
        timeFen = new Timer();
        timeFen.schedule(new TimerTask() {
            @Override
            public void run() {
                ymtype = 2;
                LoggerUtils.e("1561445646-20-");
                getFengqData("2", "1", true);
                timeFen.cancel();
                timeFen = null;
            }
        }, 0, 2000);
    }

    Timer timeFen;


    /**
     * The single countdown timer. setendTime cancels it before starting another, so only one set
     * of three TextViews ticks at a time.
     */
    Timer timer;

    /**
     * milSecond is an end time in seconds since the epoch, not milliseconds. Starting immediately
     * and then once per second, the task subtracts the current epoch seconds and formats the
     * difference through getDateToString. It then posts hours, minutes and seconds to the three
     * views on the UI thread.
     */
    private void setendTime(final long milSecond, final TextView tvHours, final TextView tvMins, final TextView tvSeconds) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 在定时器中执行 操作
                String sss = System.currentTimeMillis() + "";
                // The first ten characters of a thirteen-digit millisecond clock are the whole
                // epoch seconds. If milSecond equals that value plus 3661, cha is 3661.
                long cha = milSecond - Long.valueOf(sss.substring(0, 10));
                // getDateToString formats in the default time zone, so the hour part includes the
                // zone offset. Minutes and seconds are unaffected in whole-hour zones.
                String string = getDateToString(cha);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在此处使用runOnUiThread 这个方法执行在 UI 线程，就可以更新 UI 操作了
                        if ((cha + "").length() >= 10 || ymtype == 5) {
                            tvHours.setText(string.split(":")[0] + "");
                        } else {
                            tvHours.setText("00");
                        }
                        tvMins.setText(string.split(":")[1] + "");
                        tvSeconds.setText(string.split(":")[2] + "");
                        // On the hot tab (ymdtype 0), reaching 00:00:00 triggers a reload.
                        // Integer.valueOf parses the texts just written above.
                        if (ymdtype == 0
                                && Integer.valueOf(tvHours.getText().toString()) == 0
                                && Integer.valueOf(tvMins.getText().toString()) == 0
                                && Integer.valueOf(tvSeconds.getText().toString()) == 0) {
                            getHourFengqData();
                        }
                    }
                });

            }
        }, 0, 1000);
    }

    /**
     * Treats time as seconds, multiplying by 1000 for Date, then formats the full date-time and
     * keeps only the part after the space. A value of a day or more therefore wraps: 90061 seconds
     * (1 day 1:01:01) gives 01:01:01 in UTC.
     */
    private String getDateToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(time * 1000);
        String s = sdf.format(d);
        return s.split(" ")[1];
    }
}
