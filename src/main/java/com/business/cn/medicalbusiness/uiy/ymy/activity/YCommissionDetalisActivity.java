/*
 * Shows one commission record in detail: header TextViews for level name, nickname, time, price
 * and commission_ok, plus a paged list of the orders behind the record. initView reads the row
 * values that YCommissionActivity put in the intent extras, sets up the list and refresh
 * listeners, and then calls autoRefresh so the first page loads. getListData sends those values
 * with the page number to YCommissionPresenter.onCommissionDetailsData. Results return through
 * onCommissionDetailsSuccess or onError, where pagehttp picks replace or append and chooses which
 * indicator to stop.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 佣金列表详情列表
 */
public class YCommissionDetalisActivity extends IBaseActivity<YCommissionView, YCommissionPresenter> implements YCommissionView {

    @Override
    protected YCommissionPresenter createPresenter() {
        return new YCommissionPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_commission_details;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Left empty because this screen only sends detail requests.
     */
    @Override
    public void onCommissionListSuccess(YCommissionListBean bean) {

    }


    /**
     * The header is rewritten from every reply, load-more pages included. Page 1 replaces the
     * order list and shows notDataView when it is empty. Later pages append and skip an empty
     * order list.
     */
    @Override
    public void onCommissionDetailsSuccess(CommissionDetailsBean bean) {
        finishRefresh();
        levelname.setText(bean.getData().getLevelName());
        createtime.setText(bean.getData().getCreatetime());
        totalPrice.setText(bean.getData().getPrice());
        commissionOk.setText(bean.getData().getCommission_ok());
        name.setText(bean.getData().getNickname());
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getOrder().size() > 0) {
                mAdapter.replaceData(bean.getData().getOrder());
            } else {
                // Replacing with the empty list clears rows left from an earlier refresh before
                // the empty view is set.
                mAdapter.replaceData(bean.getData().getOrder());

                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getOrder().size() > 0) {
                mAdapter.addData(bean.getData().getOrder());
            }
        }
    }


    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        // This runs before the rollback below, while pagehttp still holds the failed page, so a
        // load-more failure stops the footer and not the pull indicator.
        finishRefresh();
        // A failed load-more asks for the same page again next time.
        if (pagehttp > 1) pagehttp--;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.levelname)
    TextView levelname;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.btn_commission)
    LinearLayout btnCommission;
    @BindView(R.id.commission_ok)
    TextView commissionOk;
    /**
     * Empty-state view shown for a blank first page; tapping it refreshes again.
     */
    private View notDataView;
    List<CommissionDetailsBean.DataBean.OrderBean> mList;
    ListAdapter mAdapter;
    Bundle bundle;

    /**
     * Values copied from the launching intent and sent unchanged with every page request.
     */
    String id;
    int type;
    String total_price;
    String orderids;
    String commission_ok;

    /**
     * The intent must carry extras, because bundle is dereferenced straight away; a missing type
     * reads as 0. The adapter and listeners are set before autoRefresh, whose refresh handler
     * calls getListData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("返佣详情");
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getInt("type");
        total_price = bundle.getString("total_price");
        commission_ok = bundle.getString("commission_ok");
        orderids = bundle.getString("orderids");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_commission_details_item, mList);
        recyclerview.setAdapter(mAdapter);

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

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pagehttp is the page getListData asks for; it also chooses replace versus append
                // and which indicator to stop.
                pagehttp = 1;
                getListData();
            }
        });
        // Load-more raises pagehttp before requesting, so the next page is fetched.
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
     * Must run before pagehttp changes. A value of 1 stops the pull indicator, and any other value
     * stops the load-more footer.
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

    class ListAdapter extends BaseQuickAdapter<CommissionDetailsBean.DataBean.OrderBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, @Nullable List<CommissionDetailsBean.DataBean.OrderBean> data) {
            super(layoutResId, data);
        }

        /**
         * The id column shows the row's position plus one, so the first order reads "1" and the
         * tenth reads "10".
         */
        @Override
        protected void convert(BaseViewHolder helper, final CommissionDetailsBean.DataBean.OrderBean item) {
            helper
                    .setText(R.id.commission, item.getCommission())
                    .setText(R.id.price, item.getPrice())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.title, item.getTitle())
                    .setText(R.id.id, (helper.getPosition() + 1) + "");
        }
    }

    /**
     * orderids is sent under the key "ids". commission_ok and total_price go back as they came in
     * the extras, and page comes from pagehttp.
     */
    public void getListData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
        hashMap.put("client", "android");
        hashMap.put("clientkey", "android");
        hashMap.put("time", TimeUtils.getTime10());
        hashMap.put("type", type);
        hashMap.put("id", id);
        hashMap.put("ids", orderids);
        hashMap.put("commission_ok", commission_ok);
        hashMap.put("total_price", total_price);
        hashMap.put("page", pagehttp);
        mPresenter.onCommissionDetailsData(hashMap);
    }
}
