/*
 * Shows the user's commission records as a paged, pull-to-refresh list. initView builds the
 * RecyclerView, adapter and empty view, registers the refresh listeners, and then calls
 * autoRefresh. The refresh handler sets pagehttp to 1 and calls getListData, which sends the
 * session fields and page to YCommissionPresenter.onCommissionListData. Results come back through
 * the YCommissionView callbacks, where pagehttp decides whether rows replace or extend the list.
 * Tapping a row opens YCommissionDetalisActivity with that row's values, and the row's tv_btn_to
 * button opens YCommissionToActivity.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.CommissionDetailsBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCommissionListBean;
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
 * 佣金列表
 */
public class YCommissionActivity extends IBaseActivity<YCommissionView, YCommissionPresenter> implements YCommissionView {

    @Override
    protected YCommissionPresenter createPresenter() {
        return new YCommissionPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview_bar;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Page 1 replaces the whole list and shows notDataView when the data object is null or its
     * list is empty. Later pages only append, so an empty page 3 leaves the rows of pages 1 and 2
     * untouched.
     */
    @Override
    public void onCommissionListSuccess(YCommissionListBean bean) {
        // This runs first, while pagehttp still names the page just loaded, so the matching
        // indicator stops.
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mAdapter.replaceData(new ArrayList<YCommissionListBean.DataBean.ListBean>());

                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }

    }



    /**
     * Left empty because this screen only sends list requests, never detail requests.
     */
    @Override
    public void onCommissionDetailsSuccess(CommissionDetailsBean bean) {

    }


    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Handles both server and network failures. finishRefresh runs before pagehttp is rolled back.
     * With pagehttp at 3 it stops the load-more footer, then pagehttp drops to 2, so the next
     * load-more asks for page 3 again. A failed page 1 leaves pagehttp at 1.
     */
    @Override
    public void onError(String msg) {
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp -= 1;
        }
        RxToast.error(msg);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view shown when the first page comes back blank; tapping it starts a new
     * refresh.
     */
    private View notDataView;
    /**
     * Backing list handed to the adapter; onLoadMore checks it for null before fetching.
     */
    List<YCommissionListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;

    /**
     * Order matters here. The adapter and both refresh listeners are set up before autoRefresh,
     * because the refresh it starts calls getListData, which uses mAdapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white),-2);
            StatusUtil.setSystemStatus(this, false, true);
        }
        setTitleBar("佣金列表");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_commission_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YCommissionListBean.DataBean.ListBean item = (YCommissionListBean.DataBean.ListBean) adapter.getItem(position);

                // YCommissionDetalisActivity reads the id, type, total_price, commission_ok and
                // orderids extras back under these same names and sends type as its request type.
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putInt("type",1);
                bundle.putString("levename", item.getLevelName());
                bundle.putString("createtime", item.getCreatetime());
                bundle.putString("total_price", item.getTotal_price());
                bundle.putString("orderids", item.getOrderids());
                bundle.putString("commission_ok", item.getCommission_ok());

                $startActivity(YCommissionDetalisActivity.class, bundle);

            }
        });
        // The view is inflated against the RecyclerView's parent only for layout parameters and is
        // not attached; setEmptyView attaches it.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
        refreshLayout.autoRefresh();
    }

    /**
     * Pull-to-refresh restarts at page 1. Load-more raises pagehttp before requesting, so the
     * request asks for the next page.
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                pagehttp += 1;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * A pagehttp of 1 means the pull indicator is running, and any higher value means the
     * load-more footer is. The null check covers calls made while refreshLayout is not bound.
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

    class ListAdapter extends BaseQuickAdapter<YCommissionListBean.DataBean.ListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, @Nullable List<YCommissionListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final YCommissionListBean.DataBean.ListBean item) {
            helper
                    .setText(R.id.mobile, item.getMobile())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.levelName, item.getLevelName())
                    .setText(R.id.total_price, item.getTotal_price())
                    .setText(R.id.commission_ok, item.getCommission_ok());

            // setGone shows the button only when level2 is "1" and hides it otherwise. sbtn_see is
            // always hidden.
            helper.setGone(R.id.tv_btn_to, item.getLevel2().equals("1"));
            helper.setGone(R.id.sbtn_see, false);

            helper.getView(R.id.tv_btn_to).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a visible button can be clicked, so this normally sees level2 "1" and
                    // opens YCommissionToActivity with this row's id.
                    if (item.getLevel2().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        $startActivity(YCommissionToActivity.class, bundle);
                    } else {
                        RxToast.info("暂无二级奖励收益");
                    }
                }
            });

        }
    }

    /**
     * Builds the request for page pagehttp with type 1 and an empty id. It takes user_id and
     * session from the stored login data and hands the map to mPresenter.onCommissionListData.
     */
    public void getListData() {
        mAdapter.replaceData(mList);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("client", "android");
        hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
        hashMap.put("clientkey", "android");
        hashMap.put("time", TimeUtils.getTime10());
        hashMap.put("page", pagehttp);
        hashMap.put("type",1);
        hashMap.put("id","");
        mPresenter.onCommissionListData(hashMap);
    }
}
