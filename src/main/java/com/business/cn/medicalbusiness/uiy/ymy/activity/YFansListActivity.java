/*
 * Shows a fans list filled with blank placeholder rows rather than fetched data, with
 * pull-to-refresh and load-more working on the local list. Each pull-down resets pagehttp to 1 and
 * rebuilds 20 blank rows. Each load-more raises pagehttp and appends 20 more rows, after which
 * finishRefresh stops whichever animation matches the counter. No presenter is created, and every
 * row shows the same button state.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class YFansListActivity extends IBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<String> mList;
    ListAdapter mAdapter;

    private View notDataView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的粉丝");
        mList = new ArrayList<>();
        // The list is filled before the adapter is built, so the first screen already shows 20
        // rows without any refresh.
        setListData();
        //设置 Adapter
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getMe());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.s_fans_item, mList);
        recyclerview.setAdapter(mAdapter);

        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView)notDataView.findViewById(R.id.img_empty)).setImageResource(R.drawable.my_empty_fans);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        //双层刷新
        setTwRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                RxToast.success("单机事件");
            }
        });

    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;
                // Resets mList to 20 empty entries, which the adapter holds as its data.
                mList.clear();
                setListData();
                mAdapter.notifyDataSetChanged();
                // The work here is synchronous, so the animation is stopped at once; pagehttp is 1
                // at this point, so finishRefresh ends the pull-down.
                finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after one refresh and two load-mores, pagehttp is 3 and the list
                // holds 60 blank rows.
                pagehttp++;
                if (mList != null) {
                    setListData();
                    mAdapter.notifyDataSetChanged();
                }
                // pagehttp is above 1 here, so finishRefresh ends the load-more animation.
                finishRefresh();
            }
        });

    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();//结束刷新
            } else {
                refreshLayout.finishLoadMore();//结束加载
            }
        }
    }


    private void setListData() {
        // Appends rather than replaces, so any caller that needs a reset clears mList first.
        for (int i = 0; i < 20; i++) {
            mList.add("");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no requests and so has no presenter.
        return null;
    }

    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            // Every row hides sbtn_true and shows sbtn_false; the item string is never read.
            helper.setGone(R.id.sbtn_true, false);
            helper.setGone(R.id.sbtn_false, true);

        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_recyclerview;
    }
}
