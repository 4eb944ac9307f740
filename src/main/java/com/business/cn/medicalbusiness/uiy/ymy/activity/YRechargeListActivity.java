/*
 * Recharge detail list that pages a RecyclerView of placeholder strings with SmartRefreshLayout.
 * mList is handed to the adapter; refresh and load-more change it in place and then call
 * notifyDataSetChanged. Refresh resets the inherited page counter pagehttp to 1 and rebuilds ten
 * entries, while load-more increments pagehttp and appends ten more. finishRefresh reads pagehttp
 * to decide which indicator to stop, so it must run after the counter is set.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值列表
 */
public class YRechargeListActivity extends IBaseActivity {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;

    List<String> mList;
    ListAdapter mAdapter;

    private View notDataView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_recharge_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("充值明细");
        mList = new ArrayList<>();
        // Runs before the adapter is built, so the first layout already shows ten rows.
        getListData();
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMe());
        //设置RecyclerView 布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置智能测量
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_recharge_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        //获取空布局
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        //点击重新加载
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the empty view starts a refresh, which runs the OnRefreshListener set
                // in setTwRefresh.
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
    }


    /**
     * 下啦刷新
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagehttp = 1;
                // Clearing first keeps a refresh at exactly ten entries instead of adding them to
                // the old ones.
                mList.clear();
                getListData();
                mAdapter.notifyDataSetChanged();
                // pagehttp is 1 here, so finishRefresh stops the pull-down indicator.
                finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: two load-mores from page 1 leave pagehttp at 3 and mList at 30 entries.
                // Since pagehttp is above 1, finishRefresh ends the load-more indicator.
                pagehttp++;
                if (null != mList) {
                    getListData();
                    mAdapter.notifyDataSetChanged();
                }
                finishRefresh();
            }
        });
    }

    /**
     * 下啦刷新成功与加载更多数据成功
     */
    private void finishRefresh() {
        // refreshLayout is nulled by the binding's unbind, so calls after that stop nothing.
        if (refreshLayout != null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }

        }
    }

    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<String> layoutData) {
            super(layoutResId, layoutData);
        }

        /**
         * No fields are set, so each row shows y_activity_recharge_list_item as inflated.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }


    /**
     * Appends ten empty strings on each call. A load-more grows mList by ten; a refresh clears it
     * first.
     */
    public void getListData() {
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }
    }

}
