/*
 * Drives a merchant home page: a header (logo, name, category, money, order count), a list of
 * services, a two-column grid of case shares and a paged comment list, all inside one
 * pull-to-refresh layout. Header data is requested on every onResume through getSMainPageData,
 * while the comment list is requested by getListData whenever the refresh layout refreshes or
 * loads more. Both requests go through SFragmentPagePresenter, which answers through
 * onPageIndexSuccess, onPageCommentSuccess, onReLoggedIn or onError. The shared counter pagehttp,
 * read when a comment reply arrives, decides whether the rows replace or extend the list and which
 * refresh animation to stop.
 */
package com.business.cn.medicalbusiness.uis.spage;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.smy.activity.SHospitalOrderActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMedicalDetailsActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SConsultationActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SDoorActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SExperienceDetailActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SFlashSaleDailyActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SPanicActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SReleaseActivity;
import com.business.cn.medicalbusiness.uis.spage.adapter.CaseShareAdapter;
import com.business.cn.medicalbusiness.uis.spage.bean.CommentListBean;
import com.business.cn.medicalbusiness.uis.spage.bean.PageIndexBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements SFragmentPageView so the presenter from createPresenter can push results back; the
 * bound view fields below are null until ButterKnife.bind runs in initView.
 */
public class SFragmentPage extends LazyFragment<SFragmentPageView, SFragmentPagePresenter> implements SFragmentPageView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refresh_home;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.rv_beauty_service)
    RecyclerView rvBeautyService;
    @BindView(R.id.tv_visit_count)
    TextView tvVisitCount;
    @BindView(R.id.tv_diagnose_count)
    TextView tvDiagnoseCount;
    @BindView(R.id.tv_consult_count)
    TextView tvConsultCount;
    @BindView(R.id.rv_case_share)
    RecyclerView rvCaseShare;
    /**
     * Backing list for the comment adapter, created in initView and handed to ListAdapter; the
     * load-more listener sends no request while it is null.
     */
    List<CommentListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;

    /**
     * Start empty in initRv; their adapters' data is later replaced wholesale from each header
     * response.
     */
    private ArrayList<PageIndexBean.DataBean.ServesBean> serviceList;
    private ServiceAdapter serviceAdapter;
    private ArrayList<PageIndexBean.DataBean.ListBean> caseList;
    private CaseShareAdapter caseAdapter;

    @Override
    protected SFragmentPagePresenter createPresenter() {
        return new SFragmentPagePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sfragment_page;
    }

    /**
     * Each time the lazily loaded page becomes visible, autoRefresh shows the refresh header and
     * fires the OnRefreshListener set in setTwRefresh, which resets to page 1 and reloads the
     * comments.
     */
    @Override
    protected void onUserVisible() {
        refresh_home.autoRefresh();
    }

    /**
     * Binding has to come first because every view field used below is null until then; initRv and
     * setTwRefresh then wire the service list, the case grid and the refresh listeners.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list size itself to its content instead of needing a fixed height.
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        // With nested scrolling off, the list leaves scrolling to its container instead of
        // scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.sfragment_page_pj_item, mList);
        recyclerview.setAdapter(mAdapter);
        initRv();
        setTwRefresh();
        // Without this, a first page too short to fill the screen could never trigger load-more.
        refresh_home.setEnableLoadMoreWhenContentNotFull(true);

    }

    /**
     * The header is reloaded each time the fragment resumes, independently of the comment list,
     * which is only loaded through the refresh layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSMainPageData();
    }

    /**
     * Builds the header request from the stored login data; the presenter reads each of these keys
     * with toString and signs the whole map, so none may be left out or null.
     */
    private void getSMainPageData() {
        HashMap<String, Object> pageMap = new HashMap<>();
        pageMap.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        pageMap.put("client", "android");
        pageMap.put("session", LoginHelper.getLonginData().getData().getSession());
        pageMap.put("clientkey", "android");
        pageMap.put("time", TimeUtils.getTime10());
        mPresenter.onPageIndexData(pageMap);
    }

    /**
     * One empty view per list, since a view can only have one parent; onPageIndexSuccess attaches
     * them when its list comes back empty.
     */
    private View noDataView, noDataView1;

    private void initRv() {
        serviceList = new ArrayList<>();
        caseList = new ArrayList<>();

        // Inflated with the list's parent for layout params but not attached; tapping it calls
        // autoRefresh, whose listener reloads the comment list.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvBeautyService.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh_home.autoRefresh();
            }
        });
        noDataView1 = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvCaseShare.getParent(), false);
        noDataView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh_home.autoRefresh();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
        rvBeautyService.setLayoutManager(manager);
        rvBeautyService.setNestedScrollingEnabled(false);
        serviceAdapter = new ServiceAdapter(R.layout.s_item_service, serviceList);
        rvBeautyService.setAdapter(serviceAdapter);
        // Only taps on the child view registered by addOnClickListener in ServiceAdapter.convert
        // reach this listener; it opens SMedicalDetailsActivity with the item's id and a type of
        // "2".
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PageIndexBean.DataBean.ServesBean bean = (PageIndexBean.DataBean.ServesBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("type", String.valueOf(2));
                $startActivity(SMedicalDetailsActivity.class, bundle);
            }
        });

        // Two-column staggered grid for case shares; a tap anywhere on a card opens
        // SExperienceDetailActivity with that card's id.
        StaggeredGridLayoutManager caseMan = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        caseMan.setReverseLayout(false);
        rvCaseShare.setLayoutManager(caseMan);
        rvCaseShare.setNestedScrollingEnabled(false);
        caseAdapter = new CaseShareAdapter(R.layout.s_page_case_item, caseList);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, true, 2);
        rvCaseShare.addItemDecoration(decoration);
        rvCaseShare.setAdapter(caseAdapter);
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageIndexBean.DataBean.ListBean bean = (PageIndexBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("experience_id", bean.getId());
                $startActivity(SExperienceDetailActivity.class, bundle);
            }
        });
    }

    /**
     * A refresh restarts at page 1, while load-more advances pagehttp before requesting, for
     * example from 2 to 3; onError steps it back if that request fails.
     */
    private void setTwRefresh() {
        refresh_home.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 1;
                getListData();
            }
        });
        refresh_home.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pagehttp = pagehttp + 1;
                if (mList != null) {
                    getListData();
                }
            }
        });

    }

    /**
     * Page 1 means the pending request came from a refresh, so the header animation is stopped;
     * any later page came from load-more, so the footer is stopped instead.
     */
    private void finishRefresh() {
        if (refresh_home != null) {
            if (pagehttp == 1) {
                refresh_home.finishRefresh();
            } else {
                refresh_home.finishLoadMore();
            }
        }
    }

    /**
     * One handler for all the bound buttons, chosen by view id; each case starts an activity, some
     * with a Bundle, except layout_btn_money, which only shows a toast.
     */
    @OnClick({R.id.img_btn_add, R.id.layout_btn_money, R.id.tv_btn_1, R.id.tv_btn_2, R.id.tv_btn_3,
            R.id.tv_btn_4, R.id.iv_flash_sale_9_9, R.id.iv_flash_sale_daily})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.img_btn_add://发布
                bundle = new Bundle();
                // SReleaseActivity receives an int "type" of 1.
                bundle.putInt("type", 1);
                $startActivity(SReleaseActivity.class, bundle);
                break;
            case R.id.layout_btn_money://资产

                RxToast.success("资产");

                break;

            case R.id.tv_btn_1://在线咨询

                $startActivity(SConsultationActivity.class);

                break;

            case R.id.tv_btn_2://上门服务

                $startActivity(SDoorActivity.class);

                break;

            // Opens the same consultation screen as tv_btn_1.
            case R.id.tv_btn_3:

                $startActivity(SConsultationActivity.class);
                break;

            case R.id.tv_btn_4:

                bundle = new Bundle();
                bundle.putString("key", "");
                $startActivity(SHospitalOrderActivity.class, bundle);

                break;

            case R.id.iv_flash_sale_9_9://抢购
                $startActivity(SPanicActivity.class);
                break;
            case R.id.iv_flash_sale_daily:
                $startActivity(SFlashSaleDailyActivity.class);
                break;
        }
    }

    /**
     * Same parameters as getSMainPageData plus the current pagehttp, which is therefore part of
     * the map the presenter signs.
     */
    private void getListData() {
        HashMap<String, Object> pageMap = new HashMap<>();
        pageMap.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        pageMap.put("client", "android");
        pageMap.put("session", LoginHelper.getLonginData().getData().getSession());
        pageMap.put("clientkey", "android");
        pageMap.put("time", TimeUtils.getTime10());
        pageMap.put("page", pagehttp);
        mPresenter.onPageCommentData(pageMap);

    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Fills the header and both lists from one response; a null or empty list clears its adapter
     * and shows the empty view, so items from an earlier response do not stay on screen.
     */
    @Override
    public void onPageIndexSuccess(PageIndexBean bean) {
        GlideUtil.ImageLoad(getMe(), bean.getData().getLogo(), imgLogo);
        tvName.setText(bean.getData().getName());
        tvCate.setText(bean.getData().getCate());
        tvMoney.setText(bean.getData().getMoney());

        if (bean.getData().getServes() != null && bean.getData().getServes().size() > 0) {
            serviceAdapter.replaceData(bean.getData().getServes());
        } else {
            serviceAdapter.replaceData(new ArrayList<PageIndexBean.DataBean.ServesBean>());
            serviceAdapter.setEmptyView(noDataView);
        }
        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            caseAdapter.replaceData(bean.getData().getList());
        } else {
            caseAdapter.replaceData(new ArrayList<PageIndexBean.DataBean.ListBean>());
            caseAdapter.setEmptyView(noDataView1);
        }

        // Only an order count of exactly "0" hides the badge; any other value is shown as it came.
        if (bean.getData().getOrder_count().equals("0")) {
            tvOrderCount.setVisibility(View.GONE);
        } else {
            tvOrderCount.setVisibility(View.VISIBLE);
            tvOrderCount.setText(bean.getData().getOrder_count());
        }
    }

    /**
     * The animation is stopped first, then pagehttp decides: page 1 replaces the rows, clearing
     * them when nothing comes back, while later pages append, and an empty later page leaves the
     * list as it was.
     */
    @Override
    public void onPageCommentSuccess(CommentListBean bean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mAdapter.replaceData(new ArrayList<CommentListBean.DataBean.ListBean>());
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    /**
     * Shows the server message, then sends the user back to the login screen.
     */
    @Override
    public void onReLoggedIn(String msg) {
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        // The state has to be read before finishRefresh, which ends the load-more; after a failed
        // load-more the counter is stepped back, so a failed page 3 returns pagehttp to 2 and the
        // next load-more asks for 3 again.
        boolean loadingMore = refresh_home != null && refresh_home.getState() == RefreshState.Loading;
        finishRefresh();
        if (loadingMore) {
            pagehttp = pagehttp - 1;
        }
    }

    /**
     * Binds one comment row: avatar through Glide, nickname, level prefixed with "v" (a level of 5
     * shows "v5") and the content text.
     */
    class ListAdapter extends BaseQuickAdapter<CommentListBean.DataBean.ListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, @Nullable List<CommentListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentListBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getHeadimgurl(), (ImageView) helper.getView(R.id.headimgurl));
            helper.setText(R.id.nickname, item.getNickname())
                    .setText(R.id.level, "v" + item.getLevel())
                    .setText(R.id.content, item.getContent());
        }
    }


    /**
     * Binds one service row and registers ll_item_service as a clickable child, which is what the
     * fragment's OnItemChildClickListener listens for.
     */
    class ServiceAdapter extends BaseQuickAdapter<PageIndexBean.DataBean.ServesBean, BaseViewHolder> {

        public ServiceAdapter(int layoutResId, @Nullable List<PageIndexBean.DataBean.ServesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PageIndexBean.DataBean.ServesBean item) {
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_hospital, item.getStorename())
                    .setText(R.id.tv_distance, item.getDistance())
                    .setText(R.id.tv_now_price, item.getMarketprice())
                    .setText(R.id.tv_item_count, "预约数:" + item.getSales());

            TextView tv = helper.getView(R.id.tv_first_price);
            // The strike-through flag is ORed in so paint flags already set are kept; nothing in
            // the adapter clears it.
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv.setText("￥" + item.getPresellprice());
            GlideUtil.ImageLoad(getActivity(), item.getThumb(), (ImageView) helper.getView(R.id.riv_left_icon));
            // Without this registration, taps on the row would not reach the
            // OnItemChildClickListener set in initRv.
            helper.addOnClickListener(R.id.ll_item_service);
        }
    }

}
