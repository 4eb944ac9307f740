/*
 * Shows a two-column staggered grid of shop items fetched page by page, either for a search
 * keyword or for a category id passed in the launching intent. Pull-to-refresh sets the shared
 * page counter pagehttp to 1 and load-more increments it. Both then call getListData, which builds
 * the request map and hands it to the presenter. The presenter answers through
 * onShopSearchListSuccess, onReLoggedIn or onError, and pagehttp decides whether results replace
 * or extend the list and which refresh animation is stopped. Tapping an item opens the detail
 * screen with that item's id and type.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.yexcellent.bean.ShopDataListBean;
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
import butterknife.OnClick;

public class YCommodityListActivity extends IBaseActivity<YCommodityListView, YCommodityListPresenter> implements YCommodityListView {

    @BindView(R.id.img_btn_left)
    ImageView imgBtnLeft;
    @BindView(R.id.layout_btn_search)
    LinearLayout layoutBtnSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_text)
    EditText et_text;
    private Bundle bundle;
    private int sign;
    List<ShopDataListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    /**
     * id and keyword go out as the cate and keyword request fields. They must never be null,
     * because the presenter calls toString on every value it reads from the map.
     */
    private String id="";
    private String key="";
    private String keyword="";

    @Override
    protected YCommodityListPresenter createPresenter() {
        return new YCommodityListPresenter();
    }

    @OnClick({R.id.img_btn_left, R.id.tv_btn_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            // A non-empty search box switches to keyword mode, and empty input is ignored. The
            // category id is cleared so the new search is not narrowed by the old category.
            // autoRefresh then runs onRefresh, which restarts at page 1.
            case R.id.tv_btn_ss:
                if (!TextUtils.isEmpty(et_text.getText().toString())) {
                    keyword=et_text.getText().toString();
                    id="";
                    hideKeyboard(et_text);//关闭软键盘
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_commodity_list;
    }


    private View notDataView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();
        sign=bundle.getInt("sign");
        // A sign of 1 means a keyword search: the key extra becomes the initial keyword. Any other
        // value reads a category id instead.
        if(sign==1){
            key=bundle.getString("key");
            keyword=key;
        }else{
            id=bundle.getString("id");
        }
        // mList is handed to the adapter as its data, so clearing mList later empties the grid
        // once notifyDataSetChanged runs.
        mList = new ArrayList<>();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setReverseLayout(false);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.yfragment_excellent_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                ShopDataListBean.DataBean.ListBean item = (ShopDataListBean.DataBean.ListBean) adapter.getItem(position);
                bundle.putString("id", item.getId());
                bundle.putString("type",item.getType());
                $startActivity(YCommodityDetailsActivity.class, bundle);
            }
        });
        // The empty view is inflated with the RecyclerView's parent for layout params but is not
        // attached. It appears only when a first page comes back empty, and tapping it retries the
        // load.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        // The listeners must be set before autoRefresh, which starts the first load through
        // onRefresh.
        setTwRefresh();
        refreshLayout.autoRefresh();
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request is sent. If that page fails, onError
                // rolls it back so the next load-more asks for the same page again.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });

    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // Page 1 means the request came from a refresh, so the refresh header is stopped. Any
            // later page stops the load-more footer instead.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * user_id and session come from the stored login and time from TimeUtils.getTime10. For
     * example, after a search for X, page 1 is sent with keyword X and an empty cate.
     */
    private void getListData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("page",pagehttp);
        params.put("keyword",keyword);
        params.put("cate",id);
        mPresenter.onShopSearchListData(params);
    }
    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onShopSearchListSuccess(ShopDataListBean bean) {
        finishRefresh();
        // Page 1 replaces the grid, and a missing or empty list clears it and shows the empty
        // view. Later pages only append, so an empty later page leaves the grid as it was.
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    /**
     * Shows the server message, then sends the user back to the login screen through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        finishRefresh();
        // The rollback happens only above page 1, so the counter never drops below 1. For example,
        // a failed page 3 resets it to 2, and the next load-more requests page 3 again.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }

    /**
     * Binds each item's thumbnail through Glide and sets its title and price text.
     */
    class ListAdapter extends BaseQuickAdapter<ShopDataListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<ShopDataListBean.DataBean.ListBean > data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopDataListBean.DataBean.ListBean item) {
            Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.image_icon));
            helper.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_price,item.getPrice());
        }
    }
}
