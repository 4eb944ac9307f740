/*
 * Paged list of withdrawal records, built on SmartRefreshLayout and a BaseQuickAdapter. The
 * intent's "type" extra picks which SMyMoneyPresenter request is made and whether the user id goes
 * out as merch_id or user_id. Pull-to-refresh resets pagehttp to 1, and load-more increments it.
 * The reply or error then uses pagehttp to decide which refresh animation to stop and whether to
 * replace or append rows. A failed load-more steps the page back, so the next attempt asks for the
 * same page.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeMoneyBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeTiXianListBean;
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

public class SCashListActivity extends IBaseActivity<SMyMoneyView, SMyMoneyPresenter> implements SMyMoneyView {

    @Override
    public android.content.Context _getContext() {
        return getMe();
    }

    /**
     * On page 1, a non-empty list replaces the rows, and an empty one clears them and shows
     * notDataView. On later pages only non-empty lists are appended, so an empty page leaves the
     * rows unchanged.
     */
    @Override
    public void onSMoneyTiXianListDataSuccess(SMeTiXianListBean bean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                // mList is the list handed to the adapter as its data, so clearing it empties the
                // shown rows.
                mList.clear();
                mAdapter.setEmptyView(notDataView);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        // finishRefresh must run before pagehttp is lowered, because it picks the animation to
        // stop from the current page. After a failed load of page 3, it stops load-more and then
        // pagehttp returns to 2.
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(message);
    }

    @Override
    public void onSMeSuccess(SMeMoneyBean bean) {

    }

    @Override
    public void onSMoneyTiXianSuccess(MsgBean bean) {

    }

    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;


    private View notDataView;

    /**
     * The adapter's backing list. Rows change through mAdapter, except for the clear on an empty
     * first page.
     */
    List<SMeTiXianListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    /**
     * Expected to be "1" or "2"; getListData shows how each value routes the request.
     */
    String type;    //1易付通明细  2商务卡明细

    Bundle bundle;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("提现明细");
        //1易付通明细  2商务卡明细
        bundle = getIntent().getExtras();
        type = bundle.getString("type");


        mList = new ArrayList<>();
        LinearLayoutManager manager01 = new LinearLayoutManager(getMe());
        manager01.setOrientation(OrientationHelper.VERTICAL);
        manager01.setSmoothScrollbarEnabled(true);
        manager01.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager01);
        recyclerview.setNestedScrollingEnabled(false);
        //创建适配器
        mAdapter = new ListAdapter(R.layout.s_cash_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent without attaching, so it takes that parent's
        // layout params. Tapping it starts a fresh refresh of page 1.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        //上拉 下拉
        setTwRefresh();
        // Runs after setTwRefresh, so the automatic first refresh reaches the listener and loads
        // page 1.
        refreshLayout.autoRefresh();
        // Load-more stays off while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);


    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;
                getListData(type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pagehttp++;
                if (mList != null) {
                    getListData(type);
                }
            }
        });

    }

    /**
     * Stops the refresh animation on page 1 and the load-more animation on any later page. It
     * reads pagehttp, so callers must call it before changing the page.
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

    private void getListData(String type) {
        //1易付通明细  2商务卡明细
        HashMap<String, Object> map = new HashMap<>();
        // Type "2" sends the id as merch_id and calls onSMoneyTiXianListData. Type "1" sends it as
        // user_id and calls onYMoneyTiXianListData. Any other value makes no request.
        if (type.equals("2")) {
            map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        } else if (type.equals("1")) {
            map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        }
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("page", pagehttp);
        map.put("time", TimeUtils.getTime10());
        if (type.equals("2")) {
            mPresenter.onSMoneyTiXianListData(map);
        } else if (type.equals("1")) {
            mPresenter.onYMoneyTiXianListData(map);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_cash_list;
    }

    @Override
    protected SMyMoneyPresenter createPresenter() {
        return new SMyMoneyPresenter();
    }

    class ListAdapter extends BaseQuickAdapter<SMeTiXianListBean.DataBean.ListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<SMeTiXianListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one row: applytype, logno, createtime, status and money go into their text views
         * as the server sent them.
         */
        @Override
        protected void convert(BaseViewHolder helper, SMeTiXianListBean.DataBean.ListBean item) {

            helper
                    .setText(R.id.title, item.getApplytype())
                    .setText(R.id.titleb, item.getLogno())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.status, item.getStatus())
                    .setText(R.id.money, item.getMoney());

        }
    }

}
