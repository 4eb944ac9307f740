/*
 * Shows a paged, vertical list of coupons that reloads each time the fragment becomes visible.
 * getInstance stores a coupon type on a new instance. initView binds the views, builds the adapter
 * and installs the refresh and load-more listeners, and onUserVisible starts a refresh that calls
 * getListData with the inherited pagehttp counter. The presenter answers through onCouponSuccess,
 * onError or onReLoggedIn, which read pagehttp to replace or append rows and to stop the matching
 * indicator. Each row shows a deduction, a validity line and a rich-text description that a button
 * shows or hides.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyCouponPresenter;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyCouponView;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCouponListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YMyCouponNotFragments extends LazyFragment<YMyCouponView, YMyCouponPresenter> implements YMyCouponView {

    private String  couponType;

    /**
     * Stores the value directly on the new instance's field; no argument Bundle is used.
     */
    public static YMyCouponNotFragments getInstance(String couponType) {
        YMyCouponNotFragments sf = new YMyCouponNotFragments();
        sf.couponType = couponType;
        return sf;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.yfragment_coupons;
    }
    @Override
    protected void onUserVisible() {
        // Runs each time the fragment becomes visible, so the list reloads from page 1 every time.
        // It relies on initView having already bound refreshLayout.
        refreshLayout.autoRefresh();
    }

    @Override protected YMyCouponPresenter createPresenter() {
        return new YMyCouponPresenter();
    }
    @Override public Context _getContext() {
        return getMe();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<YCouponListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;

    /**
     * Page 1 replaces the rows, or clears them and shows the placeholder when the result is empty.
     * Later pages append, and an empty later page adds nothing.
     */
    @Override public void onCouponSuccess(YCouponListBean bean) {
        finishRefresh();
        if(pagehttp == 1){
            if(bean.getData()==null || bean.getData().getList().size() <=0){
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);//初始化无数据显示既可
            }else{
                mAdapter.replaceData(bean.getData().getList());
            }
        }else{
            if(bean.getData()==null || bean.getData().getList().size() <=0){
            }else{
                mAdapter.addData(bean.getData().getList());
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
        finishRefresh();
        // A failed load-more steps the page back, for example from 3 to 2, so the next load-more
        // repeats page 3; page 1 stays 1.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }


    @Override public void initView(View view) {
        super.initView(view);
        // Must run before the fields below are used, because the binding assigns recyclerview and
        // refreshLayout.
        ButterKnife.bind(this,view);
        mList = new ArrayList<>();
        //适配数据
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMe());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setNestedScrollingEnabled(false); //禁止嵌套滑动
        mAdapter = new ListAdapter(R.layout.yfragment_coupon_not_item,mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Tapping a row does nothing; the only interactive part of a row is the button bound
            // in convert.
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //初始化无数据显示view 可根据实际添加
        notDataView = getActivity().getLayoutInflater().inflate(
                R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        // Tapping the empty placeholder retries with a page-1 refresh.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // No refresh starts here; loading waits for onUserVisible.
        setTwRefresh();
    }
    private View notDataView;

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;//刷新
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                pagehttp++;//加载更多
                if (mList != null) {
                    getListData();
                }
            }
        });
    }
    /**
     * Page 1 stops the pull-to-refresh indicator, and any later page stops the load-more
     * indicator.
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
     * 获取数据
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        // Every request from this method carries type 0.
        map.put("type",0);
        mPresenter.onCouponData(map);
    }

    class ListAdapter extends BaseQuickAdapter<YCouponListBean.DataBean.ListBean, BaseViewHolder>{

        public ListAdapter(int layoutResId, List<YCouponListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder holder, YCouponListBean.DataBean.ListBean item) {
            final LinearLayout layout_text = (LinearLayout) holder.getView(R.id.layout_text);
            // When timelimit is "0", the date line shows limitTime as given. Otherwise it shows
            // the fixed label followed by timestart, a dash and timeend, so a start of A and an
            // end of B show the label and then "A-B".
            holder.setText(R.id.tv_deduct,item.getDeduct())
                    .setText(R.id.tv_date,item.getTimelimit().equals("0")?item.getLimitTime():"有效期"+item.getTimestart()+"-"+item.getTimeend());
            // Each tap switches layout_text between GONE and VISIBLE. The captured view belongs to
            // this holder, so only this row expands or collapses.
            holder.getView(R.id.tv_btn_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(layout_text.getVisibility()==View.GONE){
                        layout_text.setVisibility(View.VISIBLE);
                    }else{
                        layout_text.setVisibility(View.GONE);
                    }
                }
            });
            //文本内容
            TextView message = holder.getView(R.id.tv_content);
            // RichText parses the description and renders it into tv_content instead of setting it
            // as plain text.
            RichText.from(item.getDesc())
                    .into(message);
        }
    }
}
