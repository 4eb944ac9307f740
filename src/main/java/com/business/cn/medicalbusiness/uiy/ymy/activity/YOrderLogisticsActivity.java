/*
 * Shows the shipment trace for one order above a two-column grid of recommended products, and
 * fills both from YOrderLogisticsPresenter. initView copies orderid, shipper and logistic from the
 * launching intent, builds both lists, sets the refresh listeners and then starts an automatic
 * refresh. A pull-down refresh resets the page counter to 1 and requests both the trace and the
 * first recommendation page. A load-more raises the counter and requests only the next
 * recommendation page. The trace list is replaced whole on each reply, pages after the first are
 * appended, and a failed later page steps the counter back.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.TuiJianListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderLogisticsBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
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

/**
 * 订单物流信息
 *
 */
public class YOrderLogisticsActivity extends IBaseActivity<YOrderLogisticsView, YOrderLogisticsPresenter>
        implements YOrderLogisticsView {

    @BindView(R.id.tv_exId)
    TextView tvExId;
    @BindView(R.id.tv_exName)
    TextView tvExName;
    @BindView(R.id.rvExpress)
    RecyclerView rvExpress;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_logistics;
    }

    @Override
    protected YOrderLogisticsPresenter createPresenter() {
        return new YOrderLogisticsPresenter();
    }
    /**
     * Holds the intent extras at first; each grid click overwrites it with the extras for a
     * product detail screen.
     */
    Bundle bundle;
    /**
     * Both lists start empty and change only through replaceData or addData when replies arrive.
     */
    List<YOrderLogisticsBean.DataBean.TracesBean> mListExpress;
    ListExpressAdapter listAdapterExpress;
    List<TuiJianListBean.DataBean.ListBean> mList;
    ListAdapter listAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getExtras() must return a bundle here, or getString throws; a missing key simply yields
        // null for that field.
        bundle = this.getIntent().getExtras();
        orderid = bundle.getString("orderid");
        shipper = bundle.getString("shipper");
        logistic = bundle.getString("logistic");
        setTitleBar("订单跟踪");
        initExpressData();
        initRecommendData();
        setTwRefresh();
        // Runs last because autoRefresh calls the refresh listener set in setTwRefresh, which
        // needs both adapters and the extras read above.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
    }
    /**
     * 快递数据
     */
    private void initExpressData() {
        mListExpress = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvExpress.setLayoutManager(manager);
        rvExpress.setNestedScrollingEnabled(false);
        // ListExpressAdapter keeps this same list to find its last row.
        listAdapterExpress = new ListExpressAdapter(R.layout.y_activity_logistics_item,mListExpress);
        rvExpress.setAdapter(listAdapterExpress);
    }
    /**
     * 推荐
     */
    private void initRecommendData() {
        mList = new ArrayList<>();
        // Lays out recommended products two per row.
        rvRecommend.setLayoutManager(new GridLayoutManager(getMe(),2));
        rvRecommend.setNestedScrollingEnabled(false);
        listAdapter = new ListAdapter(R.layout.y_activity_logistics_tj_item, mList);
        rvRecommend.setAdapter(listAdapter);
        //商品点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuiJianListBean.DataBean.ListBean doctorBean = listAdapter.getItem(position);
                // Reuses the bundle field, so after a click it no longer holds the intent extras;
                // orderid, shipper and logistic were already copied out in initView.
                bundle = new Bundle();
                bundle.putString("id", doctorBean.getId());
                bundle.putString("type", doctorBean.getType());
                $startActivity(YCommodityDetailsActivity.class, bundle);
            }
        });

    }


    /**
     * 下拉刷新
     */
    private void setTwRefresh() {
        //刷新，加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新回调
                // A refresh always restarts at page 1, and finishRefresh later uses this value to
                // decide whether to end a refresh or a load-more.
                pagehttp = 1;
                getListExpressData();
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request is sent; onError lowers it again if
                // this page fails, so the next load-more asks for the same page.
                pagehttp++;
                if (mList!=null){
                    getListData();
                }
            }
        });
    }

    /**
     * Both the trace reply and the recommendation reply call this, so on page 1 whichever arrives
     * first ends the refresh animation. For example, with pagehttp at 3 after two load-mores, it
     * ends the load-more instead.
     */
    private void finishRefresh(){
        if (refreshLayout!=null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            }else {
                refreshLayout.finishLoadMore();
            }
        }
    }
    /**
     * 物流
     */
    String orderid,shipper,logistic;
    private void getListExpressData() {
        // The login fields come from the stored login data; orderid, logistic and shipper are
        // passed on as read from the intent, even when null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("orderid", orderid);//订单唯一id
        map.put("logistic", logistic);//物流编号
        map.put("shipper", shipper);//物流类型编号
        map.put("time", TimeUtils.getTime10());
        mPresenter.onLogisticsData(map);
    }
    /**
     * 推荐
     */
    private void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        // page is the shared counter, so this asks for whichever page the last refresh or
        // load-more selected.
        map.put("page", pagehttp);
        map.put("time", TimeUtils.getTime10());
        mPresenter.onTuiListData(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    public void onLogisticsSuccess(YOrderLogisticsBean response) {
        // Reads getData() without a null check. The trace list replaces any earlier one instead of
        // adding to it.
        finishRefresh();
        tvExId.setText(response.getData().getLogistic());
        tvExName.setText(response.getData().getName());
        listAdapterExpress.replaceData(response.getData().getTraces());
    }

    @Override
    public void onTuiListSuccess(TuiJianListBean response) {
        finishRefresh();
        // Page 1 replaces the grid, and a missing or empty list clears it, so products from before
        // the refresh do not remain.
        if (pagehttp==1){
            if (response.getData()!=null && response.getData().getList().size()>0){
                listAdapter.replaceData(response.getData().getList());
            }else {
                listAdapter.replaceData(new ArrayList<TuiJianListBean.DataBean.ListBean>());
            }
        }else {
            // Later pages are appended only when they bring items; an empty page leaves the grid
            // unchanged.
            if (response.getData()!=null && response.getData().getList().size()>0){
                listAdapter.addData(response.getData().getList());
            }
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the server message, then hands off to LoginHelper to open the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        finishRefresh();
        // Only a failed later page is rolled back, and page 1 stays at 1. For example, if a
        // load-more from 2 to 3 fails, pagehttp returns to 2 and the next load-more asks for 3
        // again.
        if (pagehttp > 1) {
            pagehttp--;
        }
    }






    /**
     * 物流
     */
    class ListExpressAdapter extends BaseQuickAdapter<YOrderLogisticsBean.DataBean.TracesBean, BaseViewHolder> {
        /**
         * The same list object given to the super constructor; its size is used to find the last
         * row.
         */
        private List<YOrderLogisticsBean.DataBean.TracesBean> data;

        public ListExpressAdapter(int layoutResId, @Nullable List<YOrderLogisticsBean.DataBean.TracesBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, final YOrderLogisticsBean.DataBean.TracesBean resultBean) {
            TextView tv_xian = helper.getView(R.id.tv_xian);
            // Every row except the last draws its connector in the xian colour, and the last row's
            // connector takes the app background colour. With three traces, rows 0 and 1 show the
            // xian colour and row 2 shows the background.
            if (helper.getLayoutPosition() != (data.size() - 1)) {
                tv_xian.setBackgroundResource(R.color.xian);
            } else {
                tv_xian.setBackgroundResource(R.color.app_bg);
            }
            //物流节点描述
            helper.setText(R.id.AcceptStation, resultBean.getAcceptStation());
            //物流状态
            ImageView imvCode = helper.getView(R.id.imv_code);
            ImageView imvCode_1 = helper.getView(R.id.imv_code_1);
            TextView tvCode = helper.getView(R.id.tv_code);
            // Codes "1" to "4" each set a label and an icon in imvCode; the null check keeps a
            // missing code from throwing.
            if (resultBean.getCode() != null && resultBean.getCode().equals("1")) {
                imvCode.setVisibility(View.VISIBLE);
                imvCode_1.setVisibility(View.GONE);
                tvCode.setText("已揽件");
                imvCode.setImageResource(R.drawable.wl_lanshou);
            }else if (resultBean.getCode() != null && resultBean.getCode().equals("2")){
                imvCode.setVisibility(View.VISIBLE);
                imvCode_1.setVisibility(View.GONE);
                tvCode.setText("运输中");
                imvCode.setImageResource(R.drawable.wl_yunshu);
            }else if (resultBean.getCode() != null && resultBean.getCode().equals("3")){
                imvCode.setVisibility(View.VISIBLE);
                imvCode_1.setVisibility(View.GONE);
                tvCode.setText("已签收");
                imvCode.setImageResource(R.drawable.wl_qianshou);
            }else if (resultBean.getCode() != null && resultBean.getCode().equals("4")){
                imvCode.setVisibility(View.VISIBLE);
                imvCode_1.setVisibility(View.GONE);
                tvCode.setText("派件中");
                imvCode.setImageResource(R.drawable.wl_paijian);
            } else {
                imvCode.setVisibility(View.GONE);
                imvCode_1.setVisibility(View.VISIBLE);
                tvCode.setText("");
            }
        }
    }


    /**
     * 推荐
     */
    class ListAdapter extends BaseQuickAdapter<TuiJianListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<TuiJianListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Loads the thumbnail with Glide using the adapter's context, then sets the title, price
         * and sales text straight from the bean.
         */
        @Override
        protected void convert(BaseViewHolder helper, final TuiJianListBean.DataBean.ListBean resultBean) {
            //商品
            Glide.with(mContext).load(resultBean.getThumb()).into((ImageView) helper.getView(R.id.image_icon));
            helper
                    //商品名称
                    .setText(R.id.tv_title, resultBean.getTitle())
                    //售价
                    .setText(R.id.tv_price, resultBean.getPrice())
                    //销量
                    .setText(R.id.tv_num, resultBean.getSales());
        }
    }
}
