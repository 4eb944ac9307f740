/*
 * Shows a merchant's daily flash-sale product list with two tabs, currently selling and starting
 * soon, tracked in isStarting as 1 or 2. Each pull-to-refresh or load-more builds a parameter map
 * from the login data, the page counter and the device location and passes it to
 * SFlashSaleDailyPresenter. The presenter answers through onSplashDataSuccess, onReLoggedIn or
 * onError. A first page replaces the list, shows the tip bar and starts the countdown, and later
 * pages are appended. The page counter pagehttp is set before each request, and
 * onSplashDataSuccess and finishRefresh read it when the reply arrives to tell a first page from a
 * later one.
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
import com.business.cn.medicalbusiness.uis.spage.bean.SplashProductBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.GoodsDetailTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商户天天秒杀页面
 */
public class SFlashSaleDailyActivity extends IBaseActivity<SFlashSaleDailyActivityView, SFlashSaleDailyPresenter>
        implements SFlashSaleDailyActivityView {
    /**
     * Countdown above the list. It is set and started from the time field of a non-empty
     * first-page reply and stopped in onDestroy.
     */
    @BindView(R.id.timerView)
    GoodsDetailTimerView timerView;
    @BindView(R.id.top_left_image)
    ImageView topLeftImage;
    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_r_image)
    ImageView topRightRImage;
    @BindView(R.id.top_right_r_view)
    RelativeLayout topRightRView;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.top_toobar_view)
    RelativeLayout topToobarView;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.iv_panic)
    ImageView ivPanic;
    @BindView(R.id.tv_panic)
    TextView tvPanic;
    @BindView(R.id.iv_panic_index)
    ImageView ivPanicIndex;
    @BindView(R.id.ll_panic_buying)
    LinearLayout llPanicBuying;
    @BindView(R.id.iv_will_start)
    ImageView ivWillStart;
    @BindView(R.id.tv_will_start)
    TextView tvWillStart;
    @BindView(R.id.iv_will_start_index)
    ImageView ivWillStartIndex;
    @BindView(R.id.ll_will_start)
    LinearLayout llWillStart;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.rv_splash_service)
    RecyclerView rvSplashService;
    @BindView(R.id.list_lay)
    LinearLayout listLay;
    /**
     * Fires both the refresh and the load-more callbacks that fetch pages. Calling autoRefresh on
     * it is how every reload of page 1 starts: at launch, on a tab switch and on a tap on the
     * empty view.
     */
    @BindView(R.id.refresh_splash)
    SmartRefreshLayout refreshSplash;
    //正在秒杀标记：1正在秒杀；2即将开始
    private int isStarting = 1;
    /**
     * Created once in initAcView. Later pages change its data through replaceData and addData
     * rather than a new adapter.
     */
    private ServiceAdapter serviceAdapter;
    /**
     * The list handed to the adapter at construction. The load-more callback only requests a page
     * while this field is non-null.
     */
    private ArrayList<SplashProductBean.DataBean.ListBean> serviceList;
    /**
     * Shown by the adapter as its empty view when a first page has no items. A tap on it reloads
     * page 1.
     */
    private View noDataView;


    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_flash_sale_daily;
    }

    @Override
    protected SFlashSaleDailyPresenter createPresenter() {
        return new SFlashSaleDailyPresenter();
    }

    /**
     * On Android 5.0 and above it tints the status bar with the main color. It then wires the
     * views, and autoRefresh runs the refresh callback, which loads page 1 of the selling tab.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(SFlashSaleDailyActivity.this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(SFlashSaleDailyActivity.this, false, false);//第一个参数是是否应该全屏，第二个是是否需要状态栏文字颜色变化
        }
        initAcView();
        refreshSplash.autoRefresh();
    }

    private void initAcView() {
        topTitle.setText("天天秒杀");
        topRightText.setText("管理");
        topRightText.setVisibility(View.VISIBLE);
        serviceList = new ArrayList<>();
        refreshSplash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the reply replaces the list instead of
                // appending to it.
                pagehttp = 1;
                getSplashProductData();
            }
        });
        refreshSplash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request goes out. The reply then arrives
                // with pagehttp above 1, so it is appended and closes load-more rather than
                // refresh.
                pagehttp++;
                if (serviceList != null) {
                    getSplashProductData();
                }
            }
        });
        // Inflated against the list's parent for its layout params, but not attached. The adapter
        // attaches it through setEmptyView.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvSplashService.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSplash.autoRefresh();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvSplashService.setLayoutManager(linearLayoutManager);
        rvSplashService.setNestedScrollingEnabled(false);
        serviceAdapter = new ServiceAdapter(R.layout.s_item_splash, serviceList);
        rvSplashService.setAdapter(serviceAdapter);
        // Fires for child views registered with addOnClickListener in convert, here the
        // ll_item_service row. It opens the details screen with the item's id and type "2".
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SplashProductBean.DataBean.ListBean serv = (SplashProductBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundleOrder = new Bundle();
                bundleOrder.putString("id", serv.getId());
                bundleOrder.putString("type", String.valueOf(2));
                $startActivity(SMedicalDetailsActivity.class, bundleOrder);
            }
        });
    }

    /**
     * Reads the user id and session from LoginHelper on every call, so a logged-in user is needed.
     * The tab flag is sent as temptime, "1" or "2", and the page is the current pagehttp. The
     * whole map goes to the presenter, which also builds the sign from it.
     */
    private void getSplashProductData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("page", pagehttp);
        params.put("client", "android");
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("temptime", String.valueOf(isStarting));
        params.put("latitude", MyApplication.getInstance().getLatitude());
        params.put("longitude", MyApplication.getInstance().getLontitude());
        mPresenter.getSplashProductData(params);
    }

    /**
     * One handler for the back, manage and two tab views, chosen by view id.
     */
    @OnClick({R.id.top_left_view, R.id.top_right_view, R.id.ll_panic_buying, R.id.ll_will_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            //管理
            case R.id.top_right_view:
                $startActivity(SSplashListActivity.class);
                break;
            //正在秒杀
            case R.id.ll_panic_buying:
                // Switching happens only from the other tab, so a tap on the active tab does
                // nothing. The icons, indicator and text colors swap, pagehttp goes back to 1 and
                // autoRefresh reloads the list for isStarting 1.
                if (isStarting == 2) {
                    isStarting = 1;
                    pagehttp = 1;
                    ivPanic.setImageResource(R.drawable.s_panic_buying_w);
                    ivPanicIndex.setVisibility(View.VISIBLE);
                    tvPanic.setTextColor(getResources().getColor(R.color.white));
                    ivWillStart.setImageResource(R.drawable.s_will_start_g);
                    ivWillStartIndex.setVisibility(View.INVISIBLE);
                    tvWillStart.setTextColor(getResources().getColor(R.color.app_a6_white));
                    refreshSplash.autoRefresh();
                }
                break;
            //即将开抢
            case R.id.ll_will_start:
                // Mirror of the selling-tab case. It selects the starting-soon tab, so the next
                // request sends temptime "2".
                if (isStarting == 1) {
                    isStarting = 2;
                    pagehttp = 1;
                    ivPanic.setImageResource(R.drawable.s_panic_buying_g);
                    ivPanicIndex.setVisibility(View.INVISIBLE);
                    tvPanic.setTextColor(getResources().getColor(R.color.app_a6_white));
                    ivWillStart.setImageResource(R.drawable.s_will_start_w);
                    ivWillStartIndex.setVisibility(View.VISIBLE);
                    tvWillStart.setTextColor(getResources().getColor(R.color.white));
                    refreshSplash.autoRefresh();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed. The null check skips this if the field
        // is already null.
        if (timerView != null) {
            timerView.stop();
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onSplashDataSuccess(SplashProductBean bean) {
        // Closes the refresh or load-more indicator first. Which one is closed depends on
        // pagehttp.
        finishRefresh();
        if (pagehttp == 1) {
            // A first page with at least one item shows the tip bar with its two texts, sets the
            // timer if a time is present, and replaces the list.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                llTip.setVisibility(View.VISIBLE);
                tvTip1.setText(bean.getData().getTimeTitle());
                tvTip2.setText(bean.getData().getTitleTxt());
                if (bean.getData().getTime() != null) {
                    LoggerUtils.e("--------16513132123-----------" + bean.getData().getTime());
                    // The time is treated as a duration in milliseconds and split into days,
                    // hours, minutes and seconds. For example, 90061000 gives 1 day, 1 hour, 1
                    // minute and 1 second.
                    long msTime = Long.parseLong(bean.getData().getTime());
                    int days = (int) (msTime / (24 * 60 * 60 * 1000));
                    int hours = (int) (msTime % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                    int minutes = (int) ((msTime % (60 * 60 * 1000)) / (60 * 1000));
                    int seconds = (int) ((msTime % (60 * 1000)) / 1000);
                    timerView.setTime(days, hours, minutes, seconds);
                    timerView.start();
                }
                serviceAdapter.replaceData(bean.getData().getList());
            } else {
                llTip.setVisibility(View.GONE);
                serviceAdapter.replaceData(bean.getData() != null ? bean.getData().getList()
                        : new ArrayList<SplashProductBean.DataBean.ListBean>());
                serviceAdapter.setEmptyView(noDataView);
            }
        } else {
            // Later pages are appended only when they have items. An empty page leaves the list as
            // it is.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                serviceAdapter.addData(bean.getData().getList());
            }
        }
    }

    /**
     * Fills each product row with the title, store name, distance, current price after a ¥ sign,
     * and the market price struck through.
     */
    class ServiceAdapter extends BaseQuickAdapter<SplashProductBean.DataBean.ListBean, BaseViewHolder> {
        public ServiceAdapter(int layoutResId, List<SplashProductBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SplashProductBean.DataBean.ListBean data) {
            holder.setText(R.id.tv_item_title, data.getTitle())
                    .setText(R.id.tv_item_hospital, data.getStorename())
                    .setText(R.id.tv_distance, data.getDistance())
                    .setText(R.id.tv_now_price, "￥" + data.getPrice());
            TextView tvFirstPrice = (TextView) holder.getView(R.id.tv_first_price);
            // setFlags sets the paint's whole flag set to strike-through alone rather than adding
            // that flag to the existing ones.
            tvFirstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvFirstPrice.setText("￥" + data.getMarketprice());
            GlideUtil.ImageLoad(getMe(), data.getThumb(), (ImageView) holder.getView(R.id.riv_left_icon));
            // Registers the row so that the activity's item-child click listener receives taps on
            // it.
            holder.addOnClickListener(R.id.ll_item_service);
        }
    }

    /**
     * A pagehttp of 1 means the pending request came from a refresh, and anything higher means
     * load-more. Nothing is done if the layout field is null.
     */
    private void finishRefresh() {
        if (refreshSplash != null) {
            if (pagehttp == 1) {
                refreshSplash.finishRefresh();
            } else {
                refreshSplash.finishLoadMore();
            }
        }
    }

    /**
     * Called for return codes 6002 and 6003. It shows the message and sends the user back to the
     * login screen through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String message) {
        finishRefresh();
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Covers both a non-200 return code and a network failure. The indicator is closed in either
     * case.
     */
    @Override
    public void onError(String message) {
        finishRefresh();
        RxToast.error(message);
    }

}
