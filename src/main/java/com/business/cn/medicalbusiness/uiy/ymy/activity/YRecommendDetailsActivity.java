/*
 * Second-level reward screen for one invited member. It reads that member's id and level2_money
 * from the launching Intent, sends them with type 2 to YRecommendPresenter.onRecommendToListData,
 * and lists the returned members using the same row layout as YRecommendActivity. Paging works as
 * on that screen: refresh sets pagehttp to 1, load-more increments it, and the result or error
 * callback stops the indicator and then replaces or appends rows. The header shows the
 * second-level total plus an account and a nickname taken from the response.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.RecommendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.RecommendToListBean;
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
 * 二级推荐收益页面
 */
public class YRecommendDetailsActivity extends IBaseActivity<YRecommendView, YRecommendPresenter> implements YRecommendView {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    TextView agentidAccount;
    TextView agentidNickname;
    TextView recommand2Money;
    /**
     * Launch extras from YRecommendActivity; id and level2_money are read once in initView and
     * sent with every page request.
     */
    Bundle bundle;
    String id;
    String level2_money;

    List<RecommendToListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;

    private View notDataView;

    @Override
    protected YRecommendPresenter createPresenter() {
        return new YRecommendPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_recommend_details;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("二级推荐收益");
        // The activity must be started with extras; otherwise getExtras gives null and reading id
        // from it then throws.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        level2_money = bundle.getString("level2_money");
        mList = new ArrayList<>();
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMe());
        //设置RecyclerView 布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置智能测量
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_recommend_item, mList);
        recyclerview.setAdapter(mAdapter);
        //获取空布局
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        //点击重新加载
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
        // Loads the first page through the refresh listener installed just above.
        refreshLayout.autoRefresh();
    }

    /**
     * 下啦刷新
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onError steps it back if that page fails.
                pagehttp++;
                if (null != mList) {
                    getListData();
                }
            }
        });
    }

    /**
     * 下啦刷新成功与加载更多数据成功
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


    class ListAdapter extends BaseQuickAdapter<RecommendToListBean.DataBean.ListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<RecommendToListBean.DataBean.ListBean> layoutData) {
            super(layoutResId, layoutData);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendToListBean.DataBean.ListBean item) {
            // The shared row layout holds a first-level block, layout_1, and a second-level block,
            // layout_2. This screen hides the first and shows the second for every row, so
            // level1_money is not set.
            helper.setGone(R.id.layout_1, false);
            helper.setGone(R.id.layout_2, true);
            helper.setText(R.id.level2_money, item.getLevel2_money())
                    .setText(R.id.levelName, item.getLevelName())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.mobile, item.getMobile());

        }
    }


    public void getListData() {
        mAdapter.replaceData(mList);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        // Type 2 is sent with this member's id and level2_money, where YRecommendActivity sends
        // type 1 with empty values.
        map.put("type", 2);
        map.put("id", id);
        map.put("money", level2_money);
        mPresenter.onRecommendToListData(map);
    }


    @Override
    public void onRecommendListSuccess(RecommendToListBean bean) {
        // Runs first, while pagehttp still holds the requested page, so the matching indicator
        // stops even when no rows come back.
        finishRefresh();
        // The header changes only when data is present; a null data leaves the previous values.
        if (bean.getData() != null) {
            recommand2Money.setText(bean.getData().getRecommand2_money());
            agentidAccount.setText(bean.getData().getAgentidAccount());
            agentidNickname.setText(bean.getData().getAgentidNickname());
        }
        if (pagehttp == 1) {
            // getList must be non-null whenever data is. A first page with rows replaces
            // everything; an empty first page clears the list and shows notDataView, and tapping
            // it refreshes.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mAdapter.replaceData(new ArrayList<RecommendToListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // An empty later page adds nothing, and pagehttp stays at the page just requested.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onRecommendListSuccess(RecommendListBean bean) {

    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // After the message, the user is sent back to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        finishRefresh();
        // Example: a failed load-more for page 2 returns pagehttp to 1, so the next load-more asks
        // for page 2 again. A failed refresh leaves it at 1.
        if (pagehttp > 1) {
            pagehttp--;
        }
    }

}
