/*
 * Shows the merchant's 9.9-yuan flash-sale products in a paged, pull-to-refresh list and opens a
 * product's detail screen when its row is tapped. The refresh and load-more listeners on
 * refreshLayout set the inherited pagehttp counter and call getPanicProductData, which sends the
 * page request through the presenter. The presenter answers on onPanicDataSuccess, onReLoggedIn or
 * onError. pagehttp is the shared state that ties these together: page 1 replaces the adapter's
 * rows, later pages append, and finishRefresh reads it to stop the matching indicator.
 * SPanicActivity_ViewBinding assigns the view fields and sends toolbar taps to onViewClicked.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.smy.activity.SMedicalDetailsActivity;
import com.business.cn.medicalbusiness.uis.spage.bean.PanicProductBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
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

public class SPanicActivity extends IBaseActivity<SPanicActivityView, SPanicPresenter> implements SPanicActivityView {

    /**
     * These fields are package-private because SPanicActivity_ViewBinding assigns them from the
     * same package, and they are null again after its unbind.
     */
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
    RecyclerView rvPanicProduct;
    SmartRefreshLayout refreshLayout;

    /**
     * This list is handed to ServiceAdapter as its initial rows; after that it is only checked for
     * null before a load-more.
     */
    private ArrayList<PanicProductBean.DataBean.ListBean> panicProductList;
    private ServiceAdapter serviceAdapter;
    /**
     * The adapter shows this empty-state view when page 1 comes back with no rows, and tapping it
     * starts another refresh.
     */
    private View noDataView;
    @Override
    protected SPanicPresenter createPresenter() {
        return new SPanicPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_panic;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(this, false, false);//是否沉浸状态栏
        }
        initAcView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This reloads page 1 every time the screen comes back to the front, so changes made in
        // SPanicListActivity (opened from the right toolbar view) show up on return.
        refreshLayout.autoRefresh();
    }
    private void initAcView() {
        topTitle.setText("9.9元抢购");
        topRightText.setText("管理");
        topRightText.setVisibility(View.VISIBLE);
        panicProductList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1, so onPanicDataSuccess replaces the rows
                // rather than appending.
                pagehttp = 1;
                getPanicProductData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, and onError steps it back if that
                // page fails: a pull-up moves 2 to 3, and a failure moves it back to 2.
                pagehttp++;
                if (panicProductList != null) {
                    getPanicProductData();
                }
            }
        });
        // The view is inflated against the RecyclerView's parent to get layout params but is not
        // attached (false); the adapter attaches it through setEmptyView.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvPanicProduct.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvPanicProduct.setLayoutManager(linearLayoutManager);
        rvPanicProduct.setNestedScrollingEnabled(false);
        serviceAdapter = new ServiceAdapter(R.layout.s_item_panic_product, panicProductList);
        rvPanicProduct.setAdapter(serviceAdapter);
        // convert registers only ll_item_service for child clicks, so any child click here is a
        // tap on a row, and the row's id plus type "2" are passed to SMedicalDetailsActivity.
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PanicProductBean.DataBean.ListBean item = (PanicProductBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("type", String.valueOf(2));
                $startActivity(SMedicalDetailsActivity.class,bundle);
            }
        });

    }

    /**
     * Builds the page request from the logged-in merchant's id and session, the current pagehttp
     * and the location held by MyApplication; the answer comes back later through one of the view
     * callbacks.
     */
    private void getPanicProductData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("latitude", MyApplication.getInstance().getLatitude());
        map.put("longitude", MyApplication.getInstance().getLontitude());
        mPresenter.getPanicProductData(map);
    }


    /**
     * Handles taps on the two toolbar containers: the left one closes the screen, and the right
     * one (labelled "管理" in initAcView) opens SPanicListActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                $startActivity(SPanicListActivity.class);
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onPanicDataSuccess(PanicProductBean panicProductBean) {
        // The indicator is stopped first, using the same pagehttp the request was sent with.
        finishRefresh();
        // Page 1 replaces all rows, and an empty first page still clears the old rows before
        // noDataView is shown. A later page that comes back empty adds nothing, which leaves
        // pagehttp one past the last page that had rows.
        if (pagehttp == 1) {
            if (panicProductBean.getData() != null && panicProductBean.getData().getList().size() > 0) {
                serviceAdapter.replaceData(panicProductBean.getData().getList());
            } else {
                serviceAdapter.replaceData(panicProductBean.getData() != null
                        ? panicProductBean.getData().getList()
                        : new ArrayList<PanicProductBean.DataBean.ListBean>());
                serviceAdapter.setEmptyView(noDataView);
            }
        } else {
            if (panicProductBean.getData() != null && panicProductBean.getData().getList().size() > 0) {
                serviceAdapter.addData(panicProductBean.getData().getList());
            }
        }
    }
    /**
     * Page 1 means a pull-down refresh is running and any higher page means a load-more, so the
     * matching indicator is stopped; the null check covers a call that arrives after unbind has
     * cleared refreshLayout.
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
    @Override
    public void onReLoggedIn(String msg) {
        // Stops the spinner, shows the message and sends the user back to the login screen.
        finishRefresh();
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }
    @Override
    public void onError(String msg) {
        // finishRefresh must run before the decrement. When page 2 fails, pagehttp is still 2, so
        // the load-more indicator is the one stopped; only then does it drop to 1, so the next
        // pull-up asks for page 2 again.
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }
    /**
     * Binds one flash-sale product per row, with both prices prefixed by ￥.
     */
    class ServiceAdapter extends BaseQuickAdapter<PanicProductBean.DataBean.ListBean, BaseViewHolder> {
        public ServiceAdapter(int layoutResId, List<PanicProductBean.DataBean.ListBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PanicProductBean.DataBean.ListBean listBean) {
            baseViewHolder.setText(R.id.tv_item_title, listBean.getTitle())
                    .setText(R.id.tv_item_hospital, listBean.getStorename())
                    .setText(R.id.tv_distance, listBean.getDistance())
                    .setText(R.id.tv_now_price, "￥" + listBean.getPrice())
                    .setText(R.id.tv_item_count, "预约数:" + listBean.getSales());
            TextView mTv_first_price = baseViewHolder.getView(R.id.tv_first_price);
            // The strike-through marks the market price as the old price next to the sale price.
            mTv_first_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTv_first_price.setText("￥" + listBean.getMarketprice());
            GlideUtil.ImageLoad(getMe(), listBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.riv_left_icon));
            // Registers the row container for child clicks, which the listener set in initAcView
            // turns into opening the detail screen.
            baseViewHolder.addOnClickListener(R.id.ll_item_service);
        }
    }
}
