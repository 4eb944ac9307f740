/*
 * Shows the hospital results of a keyword search as a paged list with pull-to-refresh and
 * load-more. initView binds the views, the adapter and the empty view, installs the refresh
 * listeners and starts a refresh. Each refresh or load-more calls getListData, which asks the
 * presenter for the page in the inherited pagehttp counter. onSearchHospitalListSuccess and
 * onError then update the rows and the counter. Tapping a row opens the hospital details screen
 * with that row's id.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.business.cn.medicalbusiness.uiy.ypage.activity.YHospitalDetailsActivity;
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

public class FragmentHospital extends LazyFragment<YSearchView, YSearchPresenter> implements YSearchView {

    /**
     * Search keyword sent as "keyword". getInstance sets it directly, and initView restores it
     * from the arguments only when it is still null.
     */
    String key;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Empty list given to the adapter at creation. Load-more requests a page only when this is
     * non-null.
     */
    List<SearchHospitalListBean.DataBean.ListBean> mlist;
    ListAdapter mAdapter;

    private View notDataView;

    /**
     * The keyword goes into the arguments too, so a fragment recreated by the system with a no-arg
     * constructor can recover it in initView.
     */
    public static FragmentHospital getInstance(String key) {
        FragmentHospital fragment = new FragmentHospital();
        fragment.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview;
    }


    @Override
    protected YSearchPresenter createPresenter() {
        return new YSearchPresenter();
    }


    @Override
    protected void onUserVisible() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Unlike a plain read, this keeps a keyword already held in the field and uses the
        // arguments only after recreation has cleared it.
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }

        mlist = new ArrayList<>();

        // Asks for a page right away with the current pagehttp. The autoRefresh below then resets
        // to page 1 through onRefresh and asks again.
        getListData();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getMe());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        //取消滑动：
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_search_hospital_item, mlist);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The typed adapter returns the hospital bean directly, and only its id is passed
                // on under "id".
                SearchHospitalListBean.DataBean.ListBean bean = mAdapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                $startActivity(YHospitalDetailsActivity.class, bundle);

            }
        });



        // Created without being attached, using the RecyclerView's parent for layout params. It
        // appears only when page 1 returns no rows, and a tap restarts loading through
        // autoRefresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);

        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        // Listeners are set first so that the following autoRefresh reaches onRefresh and loads
        // page 1.
        setTwRefresh();
        refreshLayout.autoRefresh();

    }

    /**
     * Pull-to-refresh sets pagehttp to 1. Load-more increments it before the request, and onError
     * rolls the increment back when the request fails.
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                pagehttp++;
                if (mlist != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Chooses the indicator to stop from pagehttp (1 means refresh, above 1 means load-more). This
     * only works while pagehttp still holds the page that was requested.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();//   传入false表示加载失败
            }
        }
    }


    /**
     * Same request fields as the other search tabs: user id and session from LoginHelper, client
     * markers, timestamp, keyword and page. Here type is 3, and onHospitalData is called.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android"); //平台 android或 ios
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());

        map.put("keyword", key);
        map.put("type", 3);

        map.put("page", pagehttp);

        mPresenter.onHospitalData(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    public void onSearchHospitalListSuccess(SearchHospitalListBean bean) {
        finishRefresh();

        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());

            } else {
                mAdapter.replaceData(bean.getData() != null && bean.getData().getList() != null
                        ? bean.getData().getList() : new ArrayList<SearchHospitalListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(final String msg) {
        finishRefresh();
        // A failed load-more of page 5 returns pagehttp to 4, so the next load-more retries page
        // 5. Page 1 stays at 1.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);

    }

    /**
     * Binds a hospital row: the logo through Glide, the title and address, and a summary line of
     * three counts.
     */
    class ListAdapter extends BaseQuickAdapter<SearchHospitalListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<SearchHospitalListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SearchHospitalListBean.DataBean.ListBean bean) {

            Glide.with(mContext)
                    .load(bean.getLogo())
                    .into(((ImageView) helper.getView(R.id.logo)));

            // The summary joins the counts with fixed labels. For example, number 5, num 2 and
            // attention_count 10 give "5预约 | 2案例 | 10关注".
            helper.setText(R.id.companyName, bean.getTitle())
                    .setText(R.id.address, bean.getAddress())
                    .setText(R.id.tv_num, bean.getNumber() + "预约 | " + bean.getNum() + "案例 | " + bean.getAttention_count() + "关注");


        }
    }

    /**
     * The callbacks for the other result types are not used by this tab and are left empty.
     */
    @Override
    public void onSearchDoctorListSuccess(SearchDoctorListbean bean) {

    }

    @Override
    public void onSearchCaseListSuccess(SearchCaseListbean bean) {

    }

    @Override
    public void onSearchCommodityListSuccess(SearchCommodityListBean bean) {

    }

    @Override
    public void onSearchServiceListSuccess(SearchServiceListBean bean) {

    }

    @Override
    public void onSouSuccess(SouListBean bean) {

    }
}
