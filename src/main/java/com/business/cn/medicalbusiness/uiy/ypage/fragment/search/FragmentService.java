/*
 * Shows the service results of a keyword search as a paged list with pull-to-refresh and
 * load-more. getInstance stores the keyword, and initView binds the views, builds the adapter and
 * starts the first refresh. Each refresh or load-more sets the shared page counter pagehttp and
 * calls getListData, which sends the request through the presenter. The reply comes back to
 * onSearchServiceListSuccess or onError, and both read the same pagehttp to decide which indicator
 * to stop and whether to replace or append rows.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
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
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsActivity;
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

public class FragmentService extends LazyFragment<YSearchView, YSearchPresenter> implements YSearchView {


    String key;

    /**
     * The keyword is stored on a field and in the arguments, and sent unchanged as "keyword" with
     * every page request.
     */
    public static FragmentService getInstance(String key) {
        // The key field alone does not survive the system recreating the fragment with its
        // no-argument constructor, so the arguments Bundle also carries it.
        FragmentService sf = new FragmentService();
        sf.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview;
    }

    @Override
    protected YSearchPresenter createPresenter() {
        return new YSearchPresenter();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<SearchServiceListBean.DataBean.ListBean> mlist;
    ListAdapter mAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // When the fragment is recreated, the field is null and only the arguments still hold the
        // keyword, so it is read back here before the first request.
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }
        mlist = new ArrayList();
        LinearLayoutManager managers = new LinearLayoutManager(getMe());
        managers.setOrientation(LinearLayoutManager.VERTICAL);
        managers.setSmoothScrollbarEnabled(true);
        managers.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(managers);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is handed mlist, which starts empty. Rows are filled later through
        // replaceData and addData.
        mAdapter = new ListAdapter(R.layout.y_search_service_item, mlist);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the tapped row's id and type as Bundle strings.
                SearchServiceListBean.DataBean.ListBean bean = (SearchServiceListBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("type", bean.getType());
                $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
            }
        });
        // Passing the parent with attachToRoot false gives correct layout params without adding
        // the view. It only appears once setEmptyView is called for an empty first page.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        //空白点击
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reruns the page-1 request through the refresh listener.
                refreshLayout.autoRefresh();
            }
        });

        // The listeners must be set before autoRefresh, or the first automatic refresh would send
        // no request.
        setTwRefresh();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    private void setTwRefresh() {
        //监听下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 1;
                getListData();
            }
        });
        //监听加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request. onError steps it back, so a failed page is
                // asked for again on the next load-more.
                pagehttp++;
                if (mlist != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Stops the indicator that matches the current request: page 1 means a pull refresh, and any
     * higher page means a load-more. It is null-checked because a reply can arrive after the views
     * are cleared.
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


    /**
     * Builds the request for the current pagehttp, with the login user id and session, a 10-digit
     * time and type 1, and passes it to the presenter.
     */
    public void getListData() {
        HashMap<String, Object> data = new HashMap();
        data.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        data.put("client", "android");
        data.put("session", LoginHelper.getLonginData().getData().getSession());
        data.put("clientkey", "android");
        data.put("time", TimeUtils.getTime10());
        data.put("keyword", key);
        data.put("type", 1);
        data.put("page", pagehttp);
        mPresenter.onServiceData(data);
    }

    private View notDataView;


    class ListAdapter extends BaseQuickAdapter<SearchServiceListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(@LayoutRes int layoutResId, @Nullable List<SearchServiceListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchServiceListBean.DataBean.ListBean item) {
            // Each row shows the logo loaded by Glide, plus the title, merchant name, number and
            // distance as text.
            Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.thumb));
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.tv_merchname, item.getMerchname())
                    .setText(R.id.number, item.getNumber())
                    .setText(R.id.distance, item.getDistance());

        }
    }


    /**
     * 接口
     */
    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Only the service-list callback acts on search results. The other result callbacks are left
     * empty here.
     */
    @Override
    public void onSouSuccess(SouListBean bean) {

    }

    @Override
    public void onSearchCommodityListSuccess(SearchCommodityListBean bean) {

    }

    @Override
    public void onSearchServiceListSuccess(SearchServiceListBean bean) {
        // This runs before any change to pagehttp, so the indicator that is stopped matches the
        // request that just ended.
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                // Page 1 replaces every row, so a refresh never keeps rows from an earlier query.
                mAdapter.replaceData(bean.getData().getList());
            } else {
                // An empty or missing first page still clears the old rows, falling back to a new
                // empty list when data is null, and then shows the tappable empty view.
                mAdapter.replaceData(bean.getData() != null
                        ? bean.getData().getList()
                        : new ArrayList<SearchServiceListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages are appended only when they return rows. An empty page adds nothing and
            // leaves pagehttp where it is.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onSearchDoctorListSuccess(SearchDoctorListbean listbean) {

    }

    @Override
    public void onSearchCaseListSuccess(SearchCaseListbean listbean) {

    }

    @Override
    public void onSearchHospitalListSuccess(SearchHospitalListBean bean) {

    }

    @Override
    public void onReLoggedIn(String errorMsg) {
        RxToast.error(errorMsg);
        // An expired login shows the message and then sends the user back to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        // Order matters here. If a load-more of page 2 fails, finishLoadMore is called while
        // pagehttp is still 2, and only then does the counter drop to 1. Decrementing first would
        // stop the wrong indicator.
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(error);
    }
}
