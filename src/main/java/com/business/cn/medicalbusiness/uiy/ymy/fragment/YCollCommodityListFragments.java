/*
 * Shows the user's collected items as a two-column staggered grid that loads page by page.
 * initView binds the views, builds the adapter over mList, installs the refresh and load-more
 * listeners and then starts a refresh. Each gesture adjusts the inherited pagehttp counter and
 * calls getListData, which sends a request map to the presenter. The presenter answers through
 * onCollListSuccess, onError or onReLoggedIn, and these read the same pagehttp to decide whether
 * to replace or append rows and which loading indicator to stop.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YCollListPresenter;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YCollListView;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CollListBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsActivity;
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
 * 商品列表
 */
public class YCollCommodityListFragments extends LazyFragment<YCollListView, YCollListPresenter> implements YCollListView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; later changes go through replaceData and addData on the
     * adapter so the grid is notified.
     */
    List<CollListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_coll_list;
    }
    /**
     * Left empty: loading starts from the autoRefresh at the end of initView and from user
     * gestures, not on each visibility change.
     */
    @Override
    protected void onUserVisible() {
    }
    @Override
    protected YCollListPresenter createPresenter() {
        return new YCollListPresenter();
    }
    @Override public Context _getContext() {
        return getMe();
    }
    @Override public void initView(View view) {
        super.initView(view);
        // Must run before any use of recyclerview or refreshLayout below, because the binding is
        // what assigns those fields.
        ButterKnife.bind(this,view);
        mList = new ArrayList<>();
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);// VERTICAL幾列  HORIZONTAL 幾行
        mLayoutManager.setReverseLayout(false);
        recyclerview.setLayoutManager(mLayoutManager);//mLayoutManager 設置RecyclerView布局管理器，提供了三種方式（LinearLayoutManager,GridLayoutManager,StaggeredGridLayoutManager）
        recyclerview.setNestedScrollingEnabled(false); //禁止嵌套滑动
        mAdapter = new ListAdapter(R.layout.y_activity_coll_list_item,mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollListBean.DataBean.ListBean bean= ( CollListBean.DataBean.ListBean) adapter.getItem(position);
                // Type "2" opens the medical beauty detail screen and any other type opens the
                // commodity detail screen; both receive the goods id under "id" and the type under
                // "type".
                if(bean.getType().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getGoodsid());
                    bundle.putString("type", bean.getType());
                    $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                }else{
                    //商品详情
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getGoodsid());
                    bundle.putString("type", bean.getType());
                    $startActivity(YCommodityDetailsActivity.class, bundle);
                }
            }
        });
        //初始化无数据显示view 可根据实际添加
        notDataView = getLayoutInflater().inflate(
                R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        // Tapping the empty placeholder retries by starting a fresh page-1 refresh.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // The listeners are installed before autoRefresh so that the first automatic refresh
        // reaches onRefresh and loads page 1.
        setTwRefresh();
        refreshLayout.autoRefresh();
    }
    private View notDataView;
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback replace the whole list instead of
                // appending to it.
                pagehttp = 1;//刷新
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; if the request fails, onError
                // steps it back so the same page is requested again.
                pagehttp++;//加载更多
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Chooses the indicator from the current page: page 1 means pull-to-refresh is running, and
     * any later page means load-more. After two load-mores pagehttp is 3, so finishLoadMore is
     * called.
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
        // The user id and session are read from LoginHelper's stored login data on each call, so
        // each request carries the current login.
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session",LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        // The result comes back through onCollListSuccess, onError or onReLoggedIn.
        mPresenter.onCollListData(map);
    }

    @Override
    public void onCollListSuccess(CollListBean bean) {
        finishRefresh();
        if(pagehttp == 1){
            // An empty first page clears the old rows and shows the placeholder, so stale items
            // from an earlier load do not remain.
            if(bean.getData()==null || bean.getData().getList().size() <=0){
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);//初始化无数据显示既可
            }else{
                mAdapter.replaceData(bean.getData().getList());
            }
        }else{
            // An empty later page adds nothing and leaves pagehttp advanced; only onError rolls
            // the page back.
            if(bean.getData()==null || bean.getData().getList().size() <=0){
            }else{
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    /**
     * Ignored here; this screen sends no delete request.
     */
    @Override
    public void onCollListDeleteSuccess(MsgBean bean) {
    }
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }
    @Override
    public void onError(String msg) {
        finishRefresh();
        // Rolls back a page that a failed load-more advanced. A failure at page 3 returns the
        // counter to 2, so the next load-more asks for page 3 again; page 1 is never lowered.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }

    /**
     * Fills one grid cell per collected item: the thumbnail through Glide, and the title, sales
     * and price as text.
     */
    class ListAdapter extends BaseQuickAdapter<CollListBean.DataBean.ListBean, BaseViewHolder>{

        public ListAdapter(int layoutResId, List<CollListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CollListBean.DataBean.ListBean item) {
            ImageView imageView = (ImageView) holder.getView(R.id.image_icon);
            Glide.with(mContext).load(item.getThumb()).into(imageView);
            holder.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_sales,item.getSales())
                    .setText(R.id.tv_price,item.getPrice());
        }
    }
}
