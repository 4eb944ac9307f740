/*
 * Lists the merchant's low-price flash-sale products with pull-to-refresh and manual load-more,
 * and lets each row be switched on or off or deleted. Refresh and load-more go through
 * getPanicListData and the inherited pagehttp counter. The presenter reports back on
 * onPanicListSuccess, onPanicStatuChangeSuccess, onDeletePanicSuccess, onReLoggedIn or onError.
 * The loadingMore flag marks a pending load-more, so onError steps the page back only in that
 * case. A row's switch sends its new status together with the row's adapter position, and on
 * success that position picks the stored row to update.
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
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.SPanicListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.EasySwitchButton;
import com.business.cn.medicalbusiness.view.LogoutDialog;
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

public class SPanicListActivity extends IBaseActivity<SPanicListActivityView, SPanicListPresenter> implements SPanicListActivityView {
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
    RecyclerView rvPanicList;
    SmartRefreshLayout refreshLayout;
    private View noDataView;
    private ArrayList<SPanicListBean.DataBean.ListBean> panicList;
    private PanicAdapter panicAdapter;
    /**
     * This flag is set only in onLoadMore and cleared on success or in onError, so errors from
     * delete or switch requests leave pagehttp alone.
     */
    private boolean loadingMore;

    @Override
    protected SPanicListPresenter createPresenter() {
        return new SPanicListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_spanic_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(this, false, false);//是否沉浸状态栏
        }
        initAcView();
        // The first load runs once from initView, after initAcView has installed the refresh
        // listener that this autoRefresh depends on.
        refreshLayout.autoRefresh();
    }

    private void initAcView() {
        topTitle.setText("低价抢购");
        topRightImage.setImageResource(R.drawable.app_add_40);
        topRightImage.setVisibility(View.VISIBLE);
        panicList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 1;
                getPanicListData();
            }
        });
        // Load-more runs only on an explicit pull-up, not when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pagehttp++;
                loadingMore = true;
                if (panicList != null) {
                    getPanicListData();
                }
            }
        });
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvPanicList.getParent(), false);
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
        rvPanicList.setLayoutManager(linearLayoutManager);
        rvPanicList.setNestedScrollingEnabled(false);
        panicAdapter = new PanicAdapter(R.layout.s_item_panic_list, panicList);
        rvPanicList.setAdapter(panicAdapter);
        // convert registers only tv_delete, and the id check makes any other child click do
        // nothing.
        panicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SPanicListBean.DataBean.ListBean item = (SPanicListBean.DataBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_delete) {
                    showDeleteDialog(item.getId());
                }
            }
        });
    }

    /**
     * Asks for confirmation in a LogoutDialog with the delete layout; only tv_ok sends the delete,
     * and it closes the dialog first.
     */
    private void showDeleteDialog(final String id) {
        final LogoutDialog dialog = new LogoutDialog(this, R.style.OwnDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_splash, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("确定删除此抢购产品吗？");
        dialog.setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deletePanicProduct(id);
            }
        });
        dialog.show();
    }

    /**
     * The request carries no page or location, only the merchant's session fields and the product
     * id.
     */
    private void deletePanicProduct(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("id", id);
        mPresenter.deletePanicProduct(map);
    }

    /**
     * Uses the same session fields as the delete request plus pagehttp; unlike the request in
     * SPanicActivity, it sends no location.
     */
    private void getPanicListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.getPanicListData(map);
    }

    /**
     * The left toolbar view closes the screen, and the right one (showing app_add_40) opens
     * SPanicSelectProductActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                $startActivity(SPanicSelectProductActivity.class);
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onPanicListSuccess(SPanicListBean sPanicListBean) {
        // This runs before loadingMore is cleared, because the indicator to stop is chosen by
        // pagehttp, not by the flag.
        finishRefresh();
        loadingMore = false;
        // Page 1 replaces all rows and shows noDataView when it is empty; later pages append, and
        // an empty later page adds nothing.
        if (pagehttp == 1) {
            if (sPanicListBean.getData() != null && sPanicListBean.getData().getList().size() > 0) {
                panicAdapter.replaceData(sPanicListBean.getData().getList());
            } else {
                panicAdapter.replaceData(sPanicListBean.getData() != null
                        ? sPanicListBean.getData().getList()
                        : new ArrayList<SPanicListBean.DataBean.ListBean>());
                panicAdapter.setEmptyView(noDataView);
            }
        } else {
            if (sPanicListBean.getData() != null && sPanicListBean.getData().getList().size() > 0) {
                panicAdapter.addData(sPanicListBean.getData().getList());
            }
        }
    }

    @Override
    public void onPanicStatuChangeSuccess(MsgBean msgBean, String status, int position) {
        LoggerUtils.e("----------5613132131313--------");
        SPanicListBean.DataBean.ListBean listBean = panicList.get(position);
        listBean.setStatus(status);
        panicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeletePanicSuccess(MsgBean msgBean) {
        // Reloads page 1 instead of removing the row locally, so the rows and their positions come
        // from the server again, and onPanicListSuccess then replaces all rows.
        pagehttp = 1;
        getPanicListData();
    }

    @Override
    public void onReLoggedIn(String msg) {
        finishRefresh();
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        finishRefresh();
        // Only a failed load-more steps the page back: if page 3 fails it returns to 2, so the
        // next pull-up asks for page 3 again. finishRefresh has already run with the failing
        // page's number.
        if (loadingMore) {
            loadingMore = false;
            pagehttp--;
        }
        // Rebinds every row from its stored status, so a switch whose request failed flips back.
        panicAdapter.notifyDataSetChanged();
        RxToast.error(msg);
    }

    /**
     * Page 1 means a refresh and any higher page means a load-more; refreshLayout may be null
     * after unbinding.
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
     * Binds a product row: title, stock, purchase limit, sale and struck-through market price,
     * thumbnail, on/off switch and delete button.
     */
    class PanicAdapter extends BaseQuickAdapter<SPanicListBean.DataBean.ListBean, BaseViewHolder> {
        public PanicAdapter(int layoutResId, List<SPanicListBean.DataBean.ListBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SPanicListBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_stock_count, "库存:" + item.getTotal())
                    .setText(R.id.tv_limite_count, "限购:" + item.getMaxbuy())
                    .setText(R.id.tv_now_price, "￥" + item.getPrice());
            TextView mTv_first_price = helper.getView(R.id.tv_pre_price);
            mTv_first_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTv_first_price.setText("￥" + item.getMarketprice());
            GlideUtil.ImageLoad(getMe(), item.getThumb(), (ImageView) helper.getView(R.id.riv_left_icon));
            EasySwitchButton esb_button = helper.getView(R.id.esb_button);
            // Status "1" shows the switch as open, and every other value shows it closed.
            switch (item.getStatus()) {
                case "1":
                    esb_button.setIsOpen(true);
                    break;
                default:
                    esb_button.setIsOpen(false);
                    break;
            }
            // Each bind attaches a new listener that captures this row's item and holder. The
            // holder's adapter position is read when the switch is toggled, so it reflects where
            // the row is at that moment rather than when it was bound.
            esb_button.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
                @Override
                public void onChecked(View view, boolean isChecked) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    map.put("id", item.getId());
                    // The same "1" or "0" goes into the request map and is also passed separately,
                    // so onPanicStatuChangeSuccess can store it on success.
                    if (isChecked) {
                        map.put("status", "1");
                    } else {
                        map.put("status", "0");
                    }
                    if (isChecked) {
                        mPresenter.postChangePanicStatu(map, "1", helper.getAdapterPosition());
                    } else {
                        mPresenter.postChangePanicStatu(map, "0", helper.getAdapterPosition());
                    }
                }
            });
            // Makes tv_delete report through the child click listener set in initAcView.
            helper.addOnClickListener(R.id.tv_delete);
        }
    }
}
