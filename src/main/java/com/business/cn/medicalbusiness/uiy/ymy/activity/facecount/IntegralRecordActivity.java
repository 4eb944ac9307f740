/*
 * Lists the user's credit records page by page, with pull-to-refresh and load-more. initView sets
 * the title, creates recordList, installs the refresh listeners, builds the RecyclerView and then
 * starts an automatic refresh, which requests page 1. The page counter pagehttp is shared state.
 * Refresh resets it to 1, load-more increments it, and a failed later page rolls it back. The
 * success and error paths read it to decide whether to replace or append rows and which indicator
 * to stop.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralRecordBean;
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

/**
 * 颜值奖励记录
 */
public class IntegralRecordActivity extends IBaseActivity<IntegralRecordActivityView, IntegralRecordPresenter> implements IntegralRecordActivityView {
    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_r_image)
    ImageView topRightRImage;
    @BindView(R.id.top_right_r_view)
    RelativeLayout topRightRView;
    @BindView(R.id.top_toobar_view)
    RelativeLayout topToobarView;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.top_tv_status_bar)
    TextView topTvStatusBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ListAdapter listAdapter;
    //空布局
    private View noDataView;
    /**
     * Handed to the adapter when it is built; after that, rows change only through the adapter's
     * replaceData and addData.
     */
    private ArrayList<IntegralRecordBean.DataBean.ListBean> recordList;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_integral_record;
    }

    @Override
    protected IntegralRecordPresenter createPresenter() {
        return new IntegralRecordPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        //初始化数组
        initList();
        initRefresh();
        //初始化列表
        initRecyclerView();

        // Called after the listeners are installed, so the automatic refresh reaches onRefresh and
        // loads page 1; no request is made before this point.
        refreshLayout.autoRefresh();
    }

    private void initRefresh() {
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the success callback replaces the rows
                // instead of appending.
                pagehttp = 1;
                getIntegralRecordData();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so the request asks for the next
                // page; onError undoes this if the request fails.
                pagehttp++;
                if (recordList != null) {
                    getIntegralRecordData();
                }
            }
        });
    }

    private void initTitle() {
        topTitle.setText("美分记录");
    }

    /**
     * 初始化数组
     */
    private void initList() {
        recordList = new ArrayList<>();
    }

    private void initRecyclerView() {
        // The parent is passed only for layout params and the view is not attached; the adapter
        // shows it when page 1 comes back empty.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries through the same refresh path.
                refreshLayout.autoRefresh();
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getMe());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setNestedScrollingEnabled(false);
        listAdapter = new ListAdapter(R.layout.y_item_integral_record, recordList);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * 获取颜值记录
     */
    private void getIntegralRecordData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
        // Page is 1 after a refresh and higher after each load-more.
        hashMap.put("page", pagehttp);
        hashMap.put("client", "android");
        hashMap.put("clientkey", "android");
        hashMap.put("time", TimeUtils.getTime10());
        mPresenter.getIntegralRecordData(hashMap);
    }

    @OnClick(R.id.top_left_view)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_left_view) {
            finish();
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * 获取颜值记录成功
     */
    @Override
    public void onIntegralRecordSuccess(IntegralRecordBean model) {
        // The indicator is stopped first, while pagehttp still tells a refresh (1) apart from a
        // load-more (above 1).
        finishRefresh();
        if (pagehttp == 1) {
            if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                listAdapter.replaceData(model.getData().getList());
            } else {
                // An empty or missing list still replaces the old rows, so a refresh that returns
                // nothing clears the screen before the empty view is set.
                listAdapter.replaceData(model.getData() != null && model.getData().getList() != null
                        ? model.getData().getList()
                        : new ArrayList<IntegralRecordBean.DataBean.ListBean>());
                listAdapter.setEmptyView(noDataView);
            }
        } else {
            // Later pages are appended only when they have rows. For example, after a refresh and
            // two load-mores pagehttp is 3, and page 3's rows are added below the first two pages.
            if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                listAdapter.addData(model.getData().getList());

            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // pagehttp picks the indicator: 1 ends the pull-to-refresh, and any higher value ends
            // load-more.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Ends whichever indicator is running before leaving for the login screen.
        finishRefresh();
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        finishRefresh();
        // Rolling back after finishRefresh keeps the right indicator. When page 2 fails, load-more
        // is stopped, then pagehttp drops to 1, so the next load-more asks for page 2 again. Page
        // 1 is never decremented.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }

    /**
     * Binds one IntegralRecordBean list entry per row, using y_item_integral_record.
     */
    class ListAdapter extends BaseQuickAdapter<IntegralRecordBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<IntegralRecordBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralRecordBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_content_name, item.getTitle())
                    .setText(R.id.tv_order_number, item.getLogno())
                    .setText(R.id.tv_time, item.getCreatetime());
            TextView countTV = helper.getView(R.id.tv_count);
            TextView name1 = helper.getView(R.id.tv_name1);
            // Rows are recycled, so visibility is set in both branches; tv_name1 is hidden when
            // the log number is empty.
            if (TextUtils.isEmpty(item.getLogno())) {
                name1.setVisibility(View.GONE);

            }else{
                name1.setVisibility(View.VISIBLE);
            }
            // Type "0" shows the credit in main_color, and every other type shows it in
            // green_light; the text is the same in both cases.
            if (item.getType().equals(String.valueOf(0))) {
                countTV.setTextColor(getResources().getColor(R.color.main_color));
                countTV.setText(item.getCredit());
            } else {
                countTV.setTextColor(getResources().getColor(R.color.green_light));
                countTV.setText(item.getCredit());
            }

        }
    }
}
