/*
 * Invited-members screen. It asks YRecommendPresenter for a paged list of recommended members and
 * shows three reward totals above a RecyclerView of them. Refresh and load-more both go through
 * getListData, which sends the inherited page counter pagehttp. Results return through
 * onRecommendListSuccess or onError, which stop the matching SmartRefreshLayout indicator and then
 * replace the rows (page 1) or append to them. Tapping a member whose level2 is "1" opens
 * YRecommendDetailsActivity with that member's id and level2_money.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Build;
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

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐会员首页
 */
public class YRecommendActivity extends IBaseActivity<YRecommendView, YRecommendPresenter> implements YRecommendView {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    TextView recommandMoney;
    TextView recommand1Money;
    TextView recommand2Money;


    List<RecommendListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;

    private View notDataView;

    @Override
    protected YRecommendPresenter createPresenter() {
        return new YRecommendPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_recommends;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The status-bar styling runs only on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);
        }
        setTitleBar("邀请的会员");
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendListBean.DataBean.ListBean mbean = (RecommendListBean.DataBean.ListBean) adapter.getItem(position);
                // getLevel2 must be non-null; only "1" opens the detail screen, and any other
                // value shows a toast.
                if (mbean.getLevel2().equals("1")) {
                    Bundle bundle =new Bundle();
                    // YRecommendDetailsActivity reads these two keys in its initView and sends
                    // them with its requests.
                    bundle.putString("id", mbean.getId());
                    bundle.putString("level2_money", mbean.getLevel2_money());
                    $startActivity(YRecommendDetailsActivity.class,bundle);
                }else {
                    RxToast.info("暂无二级奖励收益");
                }
            }
        });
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
        // autoRefresh fires onRefresh, so it must follow setTwRefresh for this first page load to
        // happen.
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
                // Neither listener stops its own indicator; onRecommendListSuccess or onError does
                // that through finishRefresh when the request ends.
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so getListData sends the next page; onError steps it
                // back if that page fails.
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


    class ListAdapter extends BaseQuickAdapter<RecommendListBean.DataBean.ListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<RecommendListBean.DataBean.ListBean> layoutData) {
            super(layoutResId, layoutData);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendListBean.DataBean.ListBean item) {
            // setGone(id, true) shows the view and false hides it, so layout_2 appears for every
            // level2 other than "0".
            if (item.getLevel2().equals("0")) {
                helper.setGone(R.id.layout_2, false);
            } else {
                helper.setGone(R.id.layout_2, true);
            }
            helper.setText(R.id.level2_money, item.getLevel2_money())
                    .setText(R.id.level1_money, item.getLevel1_money())
                    .setText(R.id.levelName, item.getLevelName())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.mobile, item.getMobile());

        }
    }


    public void getListData() {
        mAdapter.replaceData(mList);
        HashMap<String, Object> map = new HashMap<>();
        // Requires a logged-in user: LoginHelper's login data and its data must be non-null.
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        // Type 1 is sent with empty id and money. YRecommendDetailsActivity instead sends type 2
        // with a member's id and level2_money through onRecommendToListData.
        map.put("type", 1);
        map.put("id", "");
        map.put("money", "");
        mPresenter.onRecommendListData(map);
    }

    @Override
    public void onRecommendListSuccess(RecommendListBean bean) {
        // Called first, while pagehttp still holds the requested page, so the right indicator
        // stops even when no rows arrive.
        finishRefresh();
        // Totals change only when data is present; a null data keeps the figures already shown.
        if (bean.getData() != null) {
            recommandMoney.setText(bean.getData().getRecommand_money());
            recommand1Money.setText(bean.getData().getRecommand1_money());
            recommand2Money.setText(bean.getData().getRecommand2_money());
        }
        if (pagehttp == 1) {
            // With data present, getList must be non-null. Page 1 replaces all rows; an empty
            // first page clears them and shows notDataView, whose tap refreshes again.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mAdapter.replaceData(new ArrayList<RecommendListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // An empty later page adds nothing and leaves pagehttp at the page just requested.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onRecommendListSuccess(RecommendToListBean bean) {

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
        // Rolls back the failed page: if page 3 fails, pagehttp returns to 2 and the next
        // load-more asks for 3 again. Page 1 is never decremented.
        if (pagehttp > 1) {
            pagehttp--;
        }
    }
}
