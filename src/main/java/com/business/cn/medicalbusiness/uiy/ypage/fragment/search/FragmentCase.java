/*
 * Shows the search results for one keyword with the fixed type 5 in a two-column staggered grid,
 * with pull-to-refresh and load-more paging. initView binds the views, restores the keyword,
 * builds the adapter over mlist, wires the refresh listeners and fires autoRefresh. Those
 * listeners set or advance the inherited pagehttp counter and call getListData, which sends the
 * request map to the presenter's onCaseData. The callbacks onSearchCaseListSuccess and onError
 * read pagehttp to tell a first page from a later one, so the counter must hold the requested page
 * until its answer arrives. Tapping a result opens the experience detail screen with its id.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YExperienceDetailActivity;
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

public class FragmentCase extends LazyFragment<YSearchView, YSearchPresenter> implements YSearchView {
    /**
     * Search keyword. getInstance sets it directly, and initView reads it back from the "key"
     * argument only when the field is still null, as in a fragment the system has re-created from
     * its arguments.
     */
    String key;

    /**
     * Puts the keyword both in the field and in the arguments Bundle under "key". The field serves
     * the first initView, and the Bundle survives re-creation of the fragment, which loses the
     * field.
     */
    public static FragmentCase getInstance(String key) {
        FragmentCase fragment = new FragmentCase();
        fragment.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter. Load-more requests a page only while this is non-null,
     * which holds once initView has run.
     */
    List<SearchCaseListbean.DataBean.ListBean> mlist;

    ListAdapter mAdapter;
    /**
     * Empty-state view. It is set on the adapter only when a first page comes back empty, and
     * tapping it starts a new refresh.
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
        if (key == null && getArguments() != null) {
            key = getArguments().getString("key");
        }
        mlist = new ArrayList<>();
        getListData();
        // Two vertical columns. In a staggered layout each item keeps its own height instead of
        // being stretched to match its row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_search_case_item, mlist);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // getItem returns the row at the tapped position, and its id goes to the detail
                // screen under "experience_id".
                SearchCaseListbean.DataBean.ListBean item = (SearchCaseListbean.DataBean.ListBean) adapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("experience_id", item.getId());
                $startActivity(YExperienceDetailActivity.class,bundle);
            }
        });

        // Inflated against the RecyclerView's parent so that it gets matching layout params, but
        // left unattached (false). It is attached only through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // The listeners are installed before autoRefresh, so the refresh it starts reaches
        // onRefresh and resets pagehttp to 1.
        setTwRefresh();
        refreshLayout.autoRefresh();

    }

    /**
     * A refresh always restarts at page 1. Load-more increments first so the request asks for the
     * next page: after pages 1 and 2, the counter becomes 3 before getListData reads it.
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
     * Chooses the spinner to stop from pagehttp alone: 1 stops the pull-to-refresh header, and
     * anything higher stops the load-more footer. The null check covers an answer arriving after
     * unbind has cleared refreshLayout.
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
     * Sends the logged-in user's id and session, a time value from TimeUtils.getTime10, the
     * keyword, type 5 and the current pagehttp to the presenter's onCaseData. The page is read at
     * call time, so callers set pagehttp first.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("keyword", key);
        map.put("type", 5);
        map.put("page", pagehttp);
        mPresenter.onCaseData(map);
    }

    @Override
    public void onSouSuccess(SouListBean bean) {

    }

    @Override
    public void onSearchCommodityListSuccess(SearchCommodityListBean bean) {

    }

    /**
     * On the first page, a non-empty list replaces the grid. Otherwise the grid is emptied (with
     * the returned list, or a fresh list when data is null) and the empty view is set. Later pages
     * are appended only when non-empty, so an empty later page leaves the grid unchanged and
     * pagehttp stays advanced.
     */
    @Override
    public void onSearchCaseListSuccess(SearchCaseListbean listbean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (listbean.getData() != null && listbean.getData().getList().size() > 0) {
                mAdapter.replaceData(listbean.getData().getList());
            } else {
                mAdapter.replaceData(listbean.getData() != null
                        ? listbean.getData().getList()
                        : new ArrayList<SearchCaseListbean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (listbean.getData() != null && listbean.getData().getList().size() > 0) {
                mAdapter.addData(listbean.getData().getList());
            }
        }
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

    /**
     * Shows the message, then passes this fragment's getMe() to
     * LoginHelper.againGoToLoginActivity.
     */
    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Stops the spinner before any rollback, because finishRefresh reads pagehttp. A failed
     * load-more steps the counter back so the next attempt repeats that page: a failure on page 3
     * leaves pagehttp at 2, and the next load-more asks for 3 again. A failed first page stays at
     * 1.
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
     * Fills each cell from one case item: two images loaded with Glide, then the title, nickname
     * and number texts, and the like icon.
     */
    class ListAdapter extends BaseQuickAdapter<SearchCaseListbean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<SearchCaseListbean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchCaseListbean.DataBean.ListBean item) {
            ImageView img1 = (ImageView) helper.getView(R.id.img_false_1);
            Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.image_icon_1));
            Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl_1));
            helper.setText(R.id.tv_title_1, item.getTitle())
                    .setText(R.id.tv_title_1, item.getTitle())
                    .setText(R.id.nickname_1, item.getNickname())
                    .setText(R.id.number_1, item.getNumber());
            // A likes value of "1" shows the filled icon, and any other value shows the empty one.
            // Cells are recycled, so each branch must set the image.
            if (item.getLikes().equals("1")) {
                img1.setImageResource(R.drawable.d_like_true);
            } else {
                img1.setImageResource(R.drawable.d_like_false);
            }

        }
    }
}
