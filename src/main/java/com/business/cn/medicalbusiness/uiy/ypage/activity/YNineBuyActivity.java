/*
 * Shows a paged list of discounted offers in two tabs, ytype "2" and "1", in one RecyclerView that
 * swaps between two adapters, each with its own list. The first automatic refresh or a
 * pull-to-refresh resets pagehttp to 1 and calls setListData, which hands a request map to
 * YNineBuyPresenter. The presenter answers through onNineBuyListSuccess or onError. Page 1
 * replaces the rows and later pages append them, in the adapter that matches the current ytype, so
 * ytype must not change while a request is in flight. Tapping a row's button opens a details
 * screen chosen by the tab.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.NineBuyBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements YNineBuyView so the presenter can call back into this screen; pagehttp and mPresenter
 * are inherited fields.
 */
public class YNineBuyActivity extends IBaseActivity<YNineBuyView, YNineBuyPresenter> implements YNineBuyView {
    @BindView(R.id.yimei_lay)
    LinearLayout yimeilay;
    @BindView(R.id.youx_lay)
    LinearLayout youxlay;
    @BindView(R.id.tthot_list)
    RecyclerView tthotlist;
    @BindView(R.id.img_yim)
    ImageView imgyim;
    @BindView(R.id.img_youx)
    ImageView imgyoux;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab selector: "2" uses mAdapter and myList and opens YMedicalBeautyDetailsActivity, while
     * "1" uses mAdapter_t and msList and opens YCommodityDetailsActivity. initList starts it at
     * "2".
     */
    String ytype;//2 医美  1 有型
    /**
     * Last page of the tab that is not shown; onClick swaps it with pagehttp on every tab change,
     * so both tabs start at page 1.
     */
    int otherPage = 1;
    ListAdapterop mAdapter;
    ListAdapterop mAdapter_t;
    /**
     * The adapters are built over these lists, and onClick treats an empty list as a tab that has
     * not loaded yet.
     */
    List<NineBuyBean.DataBean.ListBean> myList;
    List<NineBuyBean.DataBean.ListBean> msList;
    /**
     * One empty-state view shared by both adapters; tapping it refreshes whichever tab is current.
     */
    private View notDataView;
    Bundle bundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_nine;
    }

    @Override
    protected YNineBuyPresenter createPresenter() {
        return new YNineBuyPresenter();
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onNineBuyListSuccess(NineBuyBean nineBuyBean) {
        // Runs first, while pagehttp still tells whether this reply ends a refresh or a load-more.
        finishRefresh();
        // Page 1 replaces the tab's rows and later pages append. For example, the second load-more
        // sends page 3, and its rows (up to 20) go below the first two pages.
        if (pagehttp == 1) {
            if (nineBuyBean.getData() != null && nineBuyBean.getData().getList().size() > 0) {
                if (ytype.equals("2")) {
                    mAdapter.replaceData(nineBuyBean.getData().getList());
                }else {
                    mAdapter_t.replaceData(nineBuyBean.getData().getList());
                }
            }else {
                myList.clear();
                msList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter_t.notifyDataSetChanged();
                if (ytype.equals("2")) {
                    mAdapter.setEmptyView(notDataView);
                }else {
                    mAdapter_t.setEmptyView(notDataView);
                }
            }
        } else {
            // A later page with no rows leaves the list as it is and shows no empty view.
            if (nineBuyBean.getData() != null && nineBuyBean.getData().getList().size() > 0) {
                if (ytype.equals("2")) {
                    mAdapter.addData(nineBuyBean.getData().getList());
                }else {
                    mAdapter_t.addData(nineBuyBean.getData().getList());
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Stops the running indicator and gives the current tab's adapter the empty view.
        finishRefresh();
        if (ytype.equals("2")) {
            mAdapter.setEmptyView(notDataView);
        }else {
            mAdapter_t.setEmptyView(notDataView);
        }
    }

    @Override
    public void onReLoggedIn(String reStr) {
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleBar("9.9抢购");
        initList();
        setTwRefresh();
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        // Load-more stays off while the rows don't fill the screen, so a short first page does not
        // pull page 2 on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @OnClick({R.id.yimei_lay, R.id.youx_lay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yimei_lay:
                // Switching is ignored while refreshing or loading more, because a reply is routed
                // by the current ytype. Switching mid-request would send it into the other tab.
                if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
                    finishRefresh();
                    // Each tab goes on from its own last page; otherPage holds the hidden tab's.
                    if (!ytype.equals("2")) {
                        // Example: on tab "1" at page 3, with tab "2" last at page 1, tapping tab
                        // "2" makes pagehttp 1 and otherPage 3.
                        int page = pagehttp;
                        pagehttp = otherPage;
                        otherPage = page;
                    }
                    ytype = "2";
                    imgyim.setVisibility(View.VISIBLE);
                    imgyoux.setVisibility(View.INVISIBLE);
                    // The other tab's rows stay in its adapter, so switching back does not reload
                    // unless that list is still empty.
                    tthotlist.setAdapter(mAdapter);
                    if (myList.size()==0) {
                        refreshLayout.autoRefresh();
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                    }
                }

                break;
            case R.id.youx_lay:
                if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
                    finishRefresh();
                    // Same page swap as for tab "2", in the other direction.
                    if (!ytype.equals("1")) {
                        int page = pagehttp;
                        pagehttp = otherPage;
                        otherPage = page;
                    }
                    ytype = "1";
                    imgyim.setVisibility(View.INVISIBLE);
                    imgyoux.setVisibility(View.VISIBLE);
                    tthotlist.setAdapter(mAdapter_t);
                    if (msList.size()==0) {
                        refreshLayout.autoRefresh();
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                    }
                }
                break;
        }
    }

    /**
     * Builds both adapters before the first refresh. ytype must be set here because convert and
     * the refresh listeners read it. Tab "2" binds tt_nine_item_t and tab "1" binds tt_nine_item.
     */
    private void initList() {
        ytype="2";
        myList = new ArrayList<>();
        msList = new ArrayList<>();
        tthotlist.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListAdapterop(R.layout.tt_nine_item_t, myList);
        mAdapter_t = new ListAdapterop(R.layout.tt_nine_item, msList);
        // Inflated against the list's parent for its layout params but not attached to it; the
        // adapters show it through setEmptyView.
        notDataView = getLayoutInflater().inflate(
                R.layout.show_empty_view, (ViewGroup) tthotlist.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        tthotlist.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });

        mAdapter_t.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Refresh always restarts at page 1. Load-more raises pagehttp before the request, so the
     * request carries the next page.
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;
                setListData(ytype);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, 1 becomes 2 here, and setListData sends page 2.
                pagehttp++;
                if (ytype.equals("2")) {
                    if (myList != null) {
                        setListData(ytype);
                    }
                } else if (ytype.equals("1")) {
                    if (msList != null) {
                        setListData(ytype);
                    }
                }
            }
        });

    }

    /**
     * Picks the indicator to stop from pagehttp: page 1 means a refresh is running, and any later
     * page means a load-more. Call it before pagehttp changes for another request.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

    }
    /*
             * 请求抢购列表
             * */
    private void setListData(String type) {
        // The presenter reads every key here by toString and also signs this map, so each value
        // must be present and non-null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("longitude", MyApplication.getInstance().getLontitude());
        map.put("latitude", MyApplication.getInstance().getLatitude());
        map.put("type", type);
        // Sends the current pagehttp, with the page size fixed at 20 rows.
        map.put("page", pagehttp);
        map.put("num", 20);
        mPresenter.onNineBuyListData(map);
    }

    /**
     * Row adapter used twice with different layouts. data keeps the list the instance was built
     * with.
     */
    class ListAdapterop extends BaseQuickAdapter<NineBuyBean.DataBean.ListBean, BaseViewHolder> {
        List<NineBuyBean.DataBean.ListBean> data;

        public ListAdapterop(int layoutResId, List<NineBuyBean.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(final BaseViewHolder holder, final NineBuyBean.DataBean.ListBean item) {
            // Branches on the activity's current ytype, not on which instance is binding. This
            // works because onClick always sets ytype together with the adapter shown in
            // tthotlist.
            if (ytype.equals("2")) {
                GlideUtil.ImageLoad(mContext, item.thumb, holder.<ImageView>getView(R.id.goods_img_1));
                // The listener is set again on every bind because holders are reused, so each
                // press captures the row bound at that moment.
                holder.getView(R.id.sbtn_pin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle = new Bundle();
                        bundle.putString("id", item.goodsid);
                        bundle.putString("type", item.type);
                        bundle.putString("laytype", "2");
                        bundle.putString("isSeckill", "2");
                        $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                    }
                });
                // Tab "2" shows merchant name and distance along with title, price, struck-out
                // market price and sales.
                holder.setText(R.id.goods_title_1, item.title)
                        .setText(R.id.goods_addr, item.merchname)
                        .setText(R.id.distance, item.distance)
                        .setText(R.id.goods_groupsprice_1, item.price)
                        .setText(R.id.goods_groupsprice_2, "￥" + item.marketprice)
                        .setText(R.id.goods_sales_1, item.sales);
                TextView t = holder.getView(R.id.goods_groupsprice_2);
                // Draws the market price struck through.
                t.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else if (ytype.equals("1")) {
                GlideUtil.ImageLoad(mContext, item.thumb, holder.<ImageView>getView(R.id.goods_img_1));
                holder.getView(R.id.sbtn_pin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle = new Bundle();
                        bundle.putString("id", item.goodsid);
                        bundle.putString("type", item.type);
                        bundle.putString("laytype", "3");
                        bundle.putString("isSeckill", "2");
                        $startActivity(YCommodityDetailsActivity.class, bundle);
                    }
                });
                // Tab "1" shows sales as a bought-count label and item.percent instead of merchant
                // and distance.
                holder.setText(R.id.goods_title_1, item.title)
                        .setText(R.id.goods_gou,"已购"+item.sales+"件")
                        .setText(R.id.goods_pbi,item.percent)
                        .setText(R.id.goods_groupsprice_1, item.price)
                        .setText(R.id.goods_groupsprice_2, "￥ " + item.marketprice);
                TextView t = holder.getView(R.id.goods_groupsprice_2);
                t.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
