/*
 * Shows a list screen: a vertical RecyclerView inside a SmartRefreshLayout, filled with
 * placeholder rows. Pull-to-refresh resets the inherited pagehttp counter to 1, clears the list
 * and refills it. Load-more increments the counter and appends another batch. finishRefresh then
 * ends whichever gesture ran, judging by the counter's value, and tapping any row opens
 * SReplyDetailsActivity.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class YVipListActivity extends IBaseActivity {

    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with mAdapter. It is changed in place, so the adapter shows the changes
     * after notifyDataSetChanged.
     */
    List<String> mList;

    ListAdapter mAdapter;

    private View notDataView;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_return_viplist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("水晶卡分红");
        mList = new ArrayList<>();
        // The list is filled before the adapter is created, so the first batch shows without a
        // notify call.
        getListData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not dispatch nested scroll events to its
        // parents.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_invitation_friends_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored, so every row opens the same screen.
                $startActivity(SReplyDetailsActivity.class);
            }
        });
        // Inflated against the list's parent to get layout params, but not attached to it (the
        // false argument).
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view starts a refresh, as if the user had pulled down.
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the counter to 1 also makes finishRefresh call finishRefresh rather
                // than finishLoadMore.
                pagehttp = 1;
                mList.clear();
                getListData();
                mAdapter.notifyDataSetChanged();
                finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: from page 1, a load-more sets the counter to 2 and the list grows from
                // 10 rows to 20.
                pagehttp++;
                if (mList != null) {
                    getListData();
                    mAdapter.notifyDataSetChanged();
                }
                finishRefresh();
            }
        });
    }

    /**
     * Ends the running gesture: pagehttp 1 means a refresh ran, and any other value means a
     * load-more ran. The null check covers calls made after the binding has cleared refreshLayout.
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
     * Adds ten empty strings per call and removes none; a refresh clears the list first, so it
     * holds 10 after the first call and after each refresh.
     */
    public void getListData() {
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }

    }


    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String bean) {

        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // This screen sends no requests, so it creates no presenter.
        return null;
    }


}
