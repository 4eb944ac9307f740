/*
 * Shows a two-column grid of redeemable products with pull-to-refresh and load-more, and opens a
 * product's detail screen on tap. Each fetch builds a request map from the logged-in user's data
 * and the inherited pagehttp counter, then hands it to the presenter. The presenter answers
 * through the view callbacks, and these use pagehttp again to choose between replacing the list
 * and appending to it. They also choose which refresh indicator to stop. pagehttp is shared state:
 * refresh resets it to 1 and load-more increments it before each fetch.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralShopBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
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
 * <p>描述：美分商城</p>
 */
public class IntegralShopActivity extends IBaseActivity<IntegralShopActivityView, IntegralShopPresenter> implements IntegralShopActivityView {

    TextView topTvStatusBar;
    ImageView topLeftImage;
    TextView topLeftText;
    RelativeLayout topLeftView;
    TextView topTitle;
    ImageView topRightRImage;
    RelativeLayout topRightRView;
    ImageView topRightImage;
    TextView topRightText;
    RelativeLayout topRightView;
    RelativeLayout topToobarView;
    LinearLayout toolbarMain;
    RecyclerView rvHotExchange;
    SmartRefreshLayout refreshLayout;

    /**
     * Starts empty and is handed to the adapter as its initial data.
     */
    private ArrayList<IntegralShopBean.DataBean.ListBean> integralProductList;
    private IntegralProductAdapter integralProductAdapter;
    /**
     * Placeholder set as the adapter's empty view when the first page has no items. Tapping it
     * triggers a refresh.
     */
    private View noDataView;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_integral_shop;
    }

    @Override
    protected IntegralShopPresenter createPresenter() {
        return new IntegralShopPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are null until this bind call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topTitle.setText("美分商城");

        // initList must run first because initRv passes integralProductList to the adapter's
        // constructor.
        initList();
        initRv();
        getIntegralShopData();
    }

    /**
     * Requests whatever page pagehttp currently holds. Callers set pagehttp before calling, and
     * the success callback reads it to decide how to merge the results.
     */
    private void getIntegralShopData() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        // The time value comes from TimeUtils.getTime10 at the moment each request is built.
        map.put("time", TimeUtils.getTime10());

        mPresenter.getIntegralShopData(map);
    }

    private void initList() {
        integralProductList = new ArrayList<>();
    }

    private void initRv() {
        //空布局
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvHotExchange.getParent(), false);
        //点击重新加载
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh starts the refresh animation and fires the refresh listener, which
                // resets the page to 1 and reloads.
                refreshLayout.autoRefresh();
            }
        });

        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(getMe(), 2);

        rvHotExchange.setLayoutManager(manager);
        // Turns off nested scrolling on the list, so its scrolling is not coordinated with a
        // nested-scrolling parent.
        rvHotExchange.setNestedScrollingEnabled(false);

        integralProductAdapter = new IntegralProductAdapter(R.layout.y_item_integral_product, integralProductList);
        rvHotExchange.setAdapter(integralProductAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting to 1 makes the next success replace the list rather than append to it.
                pagehttp = 1;
                getIntegralShopData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The counter advances before the fetch. For example, after the first page
                // pagehttp becomes 2, and that reply is appended.
                pagehttp++;
                getIntegralShopData();
            }
        });

        integralProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched from the adapter by position, so it reflects the adapter's
                // current data after any replace or append.
                IntegralShopBean.DataBean.ListBean listBean = (IntegralShopBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Only the item root produces child clicks, because convert registers only
                    // that id.
                    case R.id.ll_item_root:
                        Bundle bundle = new Bundle();
                        // The detail screen receives the product's id under the key "id".
                        bundle.putString("id", listBean.getId());
                        $startActivity(IntegralProductDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * The binding calls this for both the left and right header containers. Only the left one is
     * handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onIntegralShopSuccess(IntegralShopBean integralShopBean) {
        // The indicator is stopped first, so it ends whether the list changes or not.
        finishRefresh();
        // For page 1, a non-empty list replaces the adapter data. Otherwise the adapter gets the
        // returned list, or an empty list when data is null, and the placeholder becomes its empty
        // view.
        if (pagehttp == 1) {
            if (integralShopBean.getData() != null && integralShopBean.getData().getList().size() > 0) {
                integralProductAdapter.replaceData(integralShopBean.getData().getList());
            } else {
                integralProductAdapter.replaceData(integralShopBean.getData() != null
                        ? integralShopBean.getData().getList()
                        : new ArrayList<IntegralShopBean.DataBean.ListBean>());
                integralProductAdapter.setEmptyView(noDataView);
            }
        } else {
            // Later pages are appended only when non-empty. An empty page leaves the list
            // unchanged, and the counter stays advanced.
            if (integralShopBean.getData() != null && integralShopBean.getData().getList().size() > 0) {
                integralProductAdapter.addData(integralShopBean.getData().getList());
            }
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // The refresh indicator is stopped and the message shown before the user is sent to the
        // login screen.
        finishRefresh();
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        finishRefresh();
        RxToast.error(msg);
    }

    /**
     * Picks the indicator by page: pagehttp 1 stops the pull-to-refresh, and any other value stops
     * load-more. The null check skips this when the layout field is not set.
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

    /**
     * Inner class, so it can pass the activity to GlideUtil when loading images.
     */
    class IntegralProductAdapter extends BaseQuickAdapter<IntegralShopBean.DataBean.ListBean, BaseViewHolder> {

        public IntegralProductAdapter(int layoutResId, List<IntegralShopBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralShopBean.DataBean.ListBean item) {
            // The price text is taken from the item's credit value.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, item.getCredit());

            // Loads the item's thumbnail into the image_icon view through GlideUtil, with the
            // activity as the load context.
            GlideUtil.ImageLoad(IntegralShopActivity.this, item.getThumb(), (ImageView) helper.getView(R.id.image_icon));

            // This registration is what lets the activity's child-click listener receive taps on
            // ll_item_root.
            helper.addOnClickListener(R.id.ll_item_root);
        }
    }
}
