/*
 * Lists consultation rows in a pull-to-refresh RecyclerView, filling them with placeholder strings
 * rather than loaded data. getInstance stores a title and an id. initView binds the views, fills
 * the first page, builds the adapter with that id and wires refresh, load-more and item clicks.
 * Refresh and load-more both change the shared pagehttp counter and call getListData, which
 * rebuilds or extends mList, notifies the adapter and ends whichever spinner matches the page.
 */
package com.business.cn.medicalbusiness.uis.spage.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.uis.spage.activity.SDoorImageTextDetailsActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SDoorOrderDetailsActivity;
import com.business.cn.medicalbusiness.uis.spage.adapter.SConsultationAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SConsultationFragments extends LazyFragment {

     List<String> mList;
     private String mTitle;
    private int mId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SConsultationAdapter adapter;

    /**
     * Title and id are assigned straight to the new instance's fields; mId later picks the
     * adapter's button caption.
     */
    public static SConsultationFragments getInstance(String title,int id) {
        SConsultationFragments sf = new SConsultationFragments();
        sf.mTitle = title;
        sf.mId = id;
        return sf;
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview;
    }

    private View notDataView;

    @Override
    protected void onUserVisible() {

    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        // Runs before the adapter exists, so getListData skips notifying and only fills mList,
        // which the adapter is then built on.
        getListData();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getMe());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);

        adapter = new SConsultationAdapter(R.layout.s_consultationfragments_item, mList,mId);
        recyclerview.setAdapter(adapter);

        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        setTwRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Positions 0 and 1 open the image-text detail screen; position 2 and beyond open the
            // order detail screen.
            if (position>1){
                $startActivity(SDoorOrderDetailsActivity.class);
            }else {
                $startActivity(SDoorImageTextDetailsActivity.class);
            }
            }
        });
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes getListData clear the list and end the refresh spinner
                // instead of the load-more one.
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter rises before fetching, so each load-more appends ten rows: after two
                // load-mores a refreshed list holds 30.
                pagehttp++;

                if (mList != null) {
                    getListData();
                }
            }
        });
    }
    //结束刷新
    private void finishRefresh() {
        if (refreshLayout != null) {
            // Page 1 means a pull-to-refresh has finished; any later page means a load-more has
            // finished.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
    //填充列表数据
    public void getListData(){
        // Ten empty rows per page; a refresh (page 1) starts the list over.
        if (pagehttp == 1) mList.clear();
        for (int i=0;i<10;i++){
            mList.add("");
        }
        // Null during the first call from initView; after that the adapter shares mList, so
        // notifying is enough to show the new rows.
        if (adapter != null) adapter.notifyDataSetChanged();
        finishRefresh();
    }
}
