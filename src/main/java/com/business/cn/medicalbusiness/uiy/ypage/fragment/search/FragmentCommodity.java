/*
 * Shows the search results for one keyword with the fixed type 2 in a two-column grid of logo,
 * title, price and sales cells, paged by pull-to-refresh and load-more. initView binds the views,
 * reads the keyword, builds the adapter, installs the refresh listeners and calls autoRefresh. The
 * listeners move the inherited pagehttp counter and call getListData, which passes the request map
 * to the presenter's onCommodityData. onSearchCommodityListSuccess and onError rely on pagehttp
 * still naming the requested page. Tapping a cell opens the commodity detail screen.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSearchPresenter;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSearchView;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCaseListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCommodityListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchDoctorListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchHospitalListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchServiceListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SouListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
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

public class FragmentCommodity extends LazyFragment<YSearchView, YSearchPresenter> implements YSearchView {
    /**
     * Search keyword. initView overwrites it from the "key" argument whenever arguments exist, so
     * the Bundle value takes precedence over the field.
     */
    String key;

    /**
     * The keyword is kept in the arguments, held in a field and sent as "keyword" with every page request.
     */
    public static FragmentCommodity getInstance(String key) {
        FragmentCommodity fragment = new FragmentCommodity();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        fragment.key = key;
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * List the adapter starts with. Load-more sends a request only while it is non-null, which is
     * true after initView.
     */
    List<SearchCommodityListBean.DataBean.ListBean> mlist;

    ListAdapter mAdapter;
    /**
     * Empty-state view. It is set on the adapter when a first page has no items, and a tap on it
     * triggers a refresh.
     */
    private View notDataView;

    @Override
    protected YSearchPresenter createPresenter() {
        return new YSearchPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            key = getArguments().getString("key");
        }
        mlist = new ArrayList<>();
        getListData();
        // Fixed two-span grid: both cells in a row share the width, and the row takes the height
        // of its taller cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getMe(), 2));
        mAdapter = new ListAdapter(R.layout.y_search_commodity_item, mlist);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Both "id" and "type" of the tapped item are passed to the detail screen.
                SearchCommodityListBean.DataBean.ListBean item = (SearchCommodityListBean.DataBean.ListBean) adapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("type", item.getType());
                $startActivity(YCommodityDetailsActivity.class,bundle);
            }


        });

        // Inflated with the RecyclerView's parent for layout params but not attached. setEmptyView
        // attaches it later.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Installing the listeners first lets the following autoRefresh go through onRefresh,
        // which sets pagehttp to 1.
        setTwRefresh();
        refreshLayout.autoRefresh();

    }

    /**
     * A refresh goes back to page 1. Load-more raises the counter before the request: from page 2,
     * it sends page 3.
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pagehttp++;
                if (null != mlist) {
                    getListData();
                }
            }
        });
    }

    /**
     * pagehttp picks the spinner: page 1 ends the refresh header, and higher pages end the
     * load-more footer. Nothing happens once unbind has nulled refreshLayout.
     */
    private void finishRefresh() {
        if (null != refreshLayout) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * Builds the request from the logged-in user's id and session, a time value, the keyword, type
     * 2 and the page held in pagehttp at call time, and hands it to onCommodityData.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("keyword", key);
        map.put("type", 2);
        map.put("page", pagehttp);
        mPresenter.onCommodityData(map);
    }

    @Override
    public void onSouSuccess(SouListBean bean) {

    }

    /**
     * A non-empty first page replaces the grid. An empty or data-less first page clears it and
     * sets the empty view. Later pages are added only when they contain items, so an empty one
     * leaves both the grid and the advanced pagehttp as they are.
     */
    @Override
    public void onSearchCommodityListSuccess(SearchCommodityListBean bean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mAdapter.replaceData(bean.getData() != null
                        ? bean.getData().getList()
                        : new ArrayList<SearchCommodityListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);

            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onSearchCaseListSuccess(SearchCaseListbean listbean) {

    }

    @Override
    public void onSearchDoctorListSuccess(SearchDoctorListbean listbean) {

    }

    @Override
    public void onSearchHospitalListSuccess(SearchHospitalListBean bean) {

    }

    @Override
    public void onSearchServiceListSuccess(SearchServiceListBean bean) {

    }

    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * finishRefresh runs first because it reads pagehttp. A failed later page then decrements the
     * counter so the same page is retried: failing on 4 leaves 3, and the next load-more asks for
     * 4 again.
     */
    @Override
    public void onError(String s) {
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(s);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    /**
     * Each cell loads the logo with Glide and sets the title, price and sales texts. Every bound
     * view is set on every call, so a recycled cell keeps nothing from its previous item.
     */
    class ListAdapter extends BaseQuickAdapter<SearchCommodityListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<SearchCommodityListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchCommodityListBean.DataBean.ListBean item) {
            Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.image_icon));
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, item.getPrice())
                    .setText(R.id.tv_num, item.getSales());

        }
    }
}
