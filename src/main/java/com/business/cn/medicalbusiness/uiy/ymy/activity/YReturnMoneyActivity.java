/*
 * Shows a vertical list of cash-back records with pull-to-refresh and load-more, filled with empty
 * placeholder rows and no presenter. Unlike the sibling screens, the listeners here only set
 * pagehttp. getListData does the rest: on page 1 it clears the list, then it appends ten rows,
 * notifies the adapter if one exists, and stops the matching indicator. initView calls getListData
 * once before the adapter is built and then installs the listeners.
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

public class YReturnMoneyActivity extends IBaseActivity {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built over this same list object, so getListData's changes appear once it
     * notifies the adapter.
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
        return R.layout.y_activity_return_money;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("返现记录");
        mList = new ArrayList<>();
        // Runs before mAdapter is assigned, which is why getListData checks the adapter for null.
        getListData();
        LinearLayoutManager mManager = new LinearLayoutManager(getMe());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mManager.setSmoothScrollbarEnabled(true);
        mManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_return_money_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same details screen, with no position or item passed.
                $startActivity(SReplyDetailsActivity.class);
            }
        });
        // Inflated without attaching to the parent; tapping it calls autoRefresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;
                // Clearing, notifying and stopping the header all happen inside getListData, so
                // only the page counter is reset here.
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after a refresh with 10 rows, load-more sets page 2, getListData
                // skips the clear and appends to reach 20, and finishRefresh then stops the
                // footer.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Picks finishRefresh for page 1 and finishLoadMore otherwise; getListData calls it after
     * every load.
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

    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }
        /**
         * No data is bound to rows; each shows only its layout's static content.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
        }
    }


    public void getListData() {
        // Each call appends ten placeholder entries to the shared list; page 1 clears it first.
        if (pagehttp == 1) {
            mList.clear();
        }
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }
        // mAdapter is still null on the first call from initView, so the notify is skipped there.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Runs on every load, including the first one from initView, before any refresh gesture.
        finishRefresh();
    }
}
