/*
 * Shows a vertically scrolling list with pull-to-refresh and load-more. Every fetch appends ten
 * empty strings to mList, and the adapter renders each one as a row with no data bound. The
 * inherited counter pagehttp tracks the page: refresh resets it to 1 and clears the list,
 * load-more increments it, and finishRefresh reads it to decide which spinner to stop. The list is
 * created once in initView and shared with the adapter, so every change goes through mList
 * followed by notifyDataSetChanged.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.uis.sanswers.activity.SReplyDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YShareListActivity extends IBaseActivity {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;

    /**
     * This is the same list instance the adapter holds; the shown code clears and refills it in
     * place and never replaces it.
     */
    List<String> mList;
    ListAdapter mAdapter;
    private View notDataView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_share_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleBar("我的邀請");

        mList = new ArrayList<>();
        // This runs before mAdapter exists, so getListData skips the notify and the adapter starts
        // with the ten rows already in the list.
        getListData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new ListAdapter(R.layout.y_activity_share_list_item, mList);

        recyclerview.setAdapter(mAdapter);
        // Every row opens SReplyDetailsActivity with no extras, whatever its position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            $startActivity(SReplyDetailsActivity.class);
        });

        // The view is inflated against the RecyclerView's parent only to get matching layout
        // params; attachToRoot false keeps it out of the hierarchy. Tapping it triggers a refresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener((View view) -> {
            refreshLayout.autoRefresh();
        });

        setTwRefresh();
    }

    private void setTwRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The counter is reset before getListData so that finishRefresh sees page 1 and
                // closes the refresh header rather than the load-more footer.
                pagehttp = 1;
                mList.clear();
                getListData();
                finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After two load-mores from a fresh refresh, pagehttp is 3 and the list holds 30
                // rows.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // Page 1 means the pull-to-refresh gesture started this call; any later page means
            // load-more.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }


    /**
     * Each call appends exactly ten empty strings, so the list length is ten times the number of
     * calls since the last clear.
     */
    public void getListData() {
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String bean) {
        }
    }

}
