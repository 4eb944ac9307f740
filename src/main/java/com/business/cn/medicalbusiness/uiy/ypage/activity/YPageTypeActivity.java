/*
 * Shows the items of one category as a pull-to-refresh list. The intent's "name" extra titles the
 * screen. Its "id" extra, the login session and the current location go into the request that
 * getListData hands to YPageTypePresenter. The presenter answers through the YPageTypeView
 * callbacks, and onPageTypeSuccess fills ListAdapter. pagehttp is the shared state: the refresh
 * listener sets it to 1, and both finishRefresh and onPageTypeSuccess read it to choose between
 * replacing rows and appending them. Tapping a row opens a details screen with that row's id and
 * type.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ypage.bean.PageTypeBean;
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

public class YPageTypeActivity extends IBaseActivity<YPageTypeView, YPageTypePresenter> implements YPageTypeView {
    /**
     * Filled by YPageTypeActivity_ViewBinding; initView uses this and refreshLayout directly, so
     * both must already be bound.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    ListAdapter mAdapter;
    /**
     * The list handed to ListAdapter when it is built; onPageTypeSuccess clears it directly when
     * the first page comes back empty.
     */
    List<PageTypeBean.DataBean.ListBean> mList;
    Bundle bundle;
    private View notDataView;
    String name;
    String id;
    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview_bar;
    }

    @Override
    protected YPageTypePresenter createPresenter() {
        return new YPageTypePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);
        }
        // The intent must carry extras with "name" and "id": without extras getExtras returns null
        // and the next line throws. id is read again on every getListData call.
        bundle =getIntent().getExtras();
        name = bundle.getString("name");
        id = bundle.getString("id");
        setTitleBar(name);
        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.page_type_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageTypeBean.DataBean.ListBean bean = (PageTypeBean.DataBean.ListBean) adapter.getItem(position);
                if (bean.getType().equals("2")) {
                    // type "2" opens the medical beauty details, everything else the commodity details
                    Bundle bd = new Bundle();
                    bd.putString("id", bean.getId());
                    bd.putString("type", bean.getType());
                    $startActivity(YMedicalBeautyDetailsActivity.class, bd);
                } else {
                    Bundle bd = new Bundle();
                    bd.putString("id", bean.getId());
                    bd.putString("type", bean.getType());
                    $startActivity(YCommodityDetailsActivity.class, bd);
                }

            }
        });
        // empty view, tapping it reloads
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view,
                (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Listeners are installed before the autoRefresh below, so the first automatic refresh
        // reaches onRefresh, which sets pagehttp to 1 and calls getListData.
        setTwRefresh();
        // Index.cate_list answers the whole category at once and takes no page, so a load-more
        // would only append the same rows again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes finishRefresh stop the refresh header and makes onPageTypeSuccess
                // replace the rows rather than append them.
                pagehttp = 1;
                getListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Counted up before the request so that the reply takes the append branch, and
                // finishRefresh ends it with finishLoadMore.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Stops whichever indicator matches the request in flight: page 1 is a pull or automatic
     * refresh, and any higher page is a load-more. The null check covers a reply that arrives
     * after the views were unbound.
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
     * Requests the list of this category.
     */
    public void getListData() {
        // The presenter calls toString on each of these values, so user_id, session, id and both
        // coordinates must be non-null or the request throws before it is sent. The same map is
        // also passed whole to SignUtils.keySign.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("id", id);
        params.put("lat",LoginHelper.getLocationInfo().getLatitude());
        params.put("lng",LoginHelper.getLocationInfo().getLontitude());
        mPresenter.onPageTypeData(params);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onPageTypeSuccess(PageTypeBean data) {
        // Stopped before the data handling, so every branch below ends with the spinner gone.
        finishRefresh();
        if (pagehttp == 1) {
            // Example: a refresh returning three rows replaces whatever was shown with those
            // three. A null data block or an empty list clears the rows and shows notDataView, and
            // tapping that view starts another refresh.
            if (data.getData() != null && data.getData().getList().size() > 0) {
                mAdapter.replaceData(data.getData().getList());
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages only append; an empty page leaves the list unchanged.
            if (data.getData() != null && data.getData().getList().size() > 0) {
                mAdapter.addData(data.getData().getList());
            }
        }
    }

    /**
     * Reached for return codes 6003 and 6002; the user sees the server message and is sent back to
     * login.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String err) {
        // Ends the spinner, so a failed request does not leave the list stuck in its loading
        // state.
        finishRefresh();
        RxToast.error(err);
    }


    /**
     * Binds one row to page_type_list_item: it loads the thumbnail through GlideUtil, then sets
     * title, store name, count and distance in one chained call.
     */
    class ListAdapter extends BaseQuickAdapter<PageTypeBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<PageTypeBean.DataBean.ListBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, PageTypeBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.thumb));
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.storename, item.getStorename())
                    .setText(R.id.count, item.getCount())
                    .setText(R.id.distance, item.getDistance());
        }
    }
}
