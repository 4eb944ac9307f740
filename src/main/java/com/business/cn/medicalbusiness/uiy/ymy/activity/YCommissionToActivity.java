/*
 * Shows one account's commission records as a paged, pull-to-refresh list and opens a detail
 * screen for a tapped record. The record id comes from the launching intent and is sent with type
 * 2 on every list request through YCommissionPresenter. Replies come back through the
 * YCommissionView callbacks this activity implements. The pagehttp counter ties the parts
 * together: refresh sets it to 1 and load-more raises it. The success callback replaces or appends
 * rows based on it, finishRefresh picks which animation to stop by it, and onError lowers it after
 * a failed later page.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class YCommissionToActivity extends IBaseActivity<YCommissionView, YCommissionPresenter> implements YCommissionView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Bundle bundle;

    List<YCommissionListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    private View notDataView;
    /**
     * Record id taken from the intent extras and forwarded unchanged as the id request field.
     */
    String id;


    @Override
    protected YCommissionPresenter createPresenter() {
        return new YCommissionPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("二级佣金");
        // getExtras must be non-null and hold "id"; a launch without extras throws
        // NullPointerException here.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        mList = new ArrayList<>();
        //设置 Adapter
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getMe());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_commission_item, mList);
        recyclerview.setAdapter(mAdapter);


        // Tapping a row opens details with id, type 2, total_price, orderids and commission_ok. The sbtn_see
        // button passes levename and createtime as well.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                YCommissionListBean.DataBean.ListBean item = (YCommissionListBean.DataBean.ListBean) adapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putInt("type", 2);
                bundle.putString("total_price", item.getTotal_price());
                bundle.putString("orderids", item.getOrderids());
                bundle.putString("commission_ok", item.getCommission_ok());
                $startActivity(YCommissionDetalisActivity.class, bundle);
            }
        });

        // Inflated against the list's parent for layout params but not attached.
        // onCommissionListSuccess installs it as the empty view when page 1 has no rows, and
        // tapping it starts a fresh refresh from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        //双层刷新
        setTwRefresh();
        // The listeners must be set before this call, because autoRefresh fires onRefresh, which
        // makes the first page-1 request.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
    }


    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, so the request asks for the next page,
                // for example moving from 1 to 2. onError undoes this if the call fails.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });

    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            // pagehttp 1 means the request came from a pull-down and any higher value means
            // load-more, so the matching animation is stopped.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();//结束刷新
            } else {
                refreshLayout.finishLoadMore();//结束加载
            }
        }
    }

    public void getListData() {
        mAdapter.replaceData(mList);
        HashMap<String, Object> params = new HashMap<>();
        // Requires a logged-in user, because user_id and session are read from the stored login
        // data.
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());//用户id
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        // time also goes into the sign input, since the presenter signs this same map.
        params.put("time", TimeUtils.getTime10());
        params.put("page", pagehttp);
        params.put("type", 2);
        params.put("id", id);
        mPresenter.onCommissionListData(params);
    }

    @Override
    public void onCommissionListSuccess(YCommissionListBean bean) {
        finishRefresh();
        // Page 1 replaces all rows; an empty or absent list clears them and shows notDataView.
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mAdapter.replaceData(bean.getData() != null ? bean.getData().getList()
                        : new ArrayList<YCommissionListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages append only non-empty results; an empty page leaves both the rows and
            // pagehttp unchanged.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }

    }


    @Override
    public void onCommissionDetailsSuccess(CommissionDetailsBean bean) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview_bar;
    }

    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String s) {
        RxToast.error(s);
        finishRefresh();
        // Rolls back the load-more increment so the same page is requested again. For example, a
        // failed page 3 returns pagehttp to 2, and the next load-more asks for 3 again; page 1
        // stays at 1.
        if (pagehttp > 1) {
            pagehttp--;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    class ListAdapter extends BaseQuickAdapter<YCommissionListBean.DataBean.ListBean, BaseViewHolder> {


        public ListAdapter(int layoutResId, @Nullable List<YCommissionListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YCommissionListBean.DataBean.ListBean item) {
            helper.setText(R.id.mobile, item.getMobile())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.levelName, item.getLevelName())
                    .setText(R.id.total_price, item.getTotal_price())

                    .setText(R.id.commission_ok, item.getCommission_ok());

            // setGone with false hides tv_btn_to and setGone with true shows sbtn_see, so each row
            // shows only the see button.
            helper.setGone(R.id.tv_btn_to, false);
            helper.setGone(R.id.sbtn_see, true);

            // Set on every bind, so the button on a recycled row opens the item that row now shows
            // rather than an earlier one.
            helper.getView(R.id.sbtn_see).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putInt("type", 2);
                    bundle.putString("levename", item.getLevelName());
                    bundle.putString("createtime", item.getCreatetime());
                    bundle.putString("total_price", item.getTotal_price());
                    bundle.putString("orderids", item.getOrderids());
                    bundle.putString("commission_ok", item.getCommission_ok());
                    $startActivity(YCommissionDetalisActivity.class, bundle);
                }
            });

        }

    }


}
