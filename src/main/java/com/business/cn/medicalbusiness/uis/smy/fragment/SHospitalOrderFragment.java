/*
 * Shows one tab of hospital orders in a pull-to-refresh list and pages through them with
 * SHospitalOrderPresenter. getInstance stores the title, tab index and keyword in the arguments,
 * and initView reads them back before building the adapter and starting the first automatic
 * refresh. Refresh resets the shared page counter pagehttp to 1, and load-more raises it.
 * getListData turns the tab index into a status and calls either the status request or the
 * all-orders request. The view callbacks use the same counter to choose between replacing and
 * appending rows and to pick which animation to stop, and onError rolls it back.
 */
package com.business.cn.medicalbusiness.uis.smy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.smy.activity.SHospitalOrderDetailsActivity;
import com.business.cn.medicalbusiness.uis.smy.adapter.SHospitalOrderAdapter;
import com.business.cn.medicalbusiness.uis.smy.bean.SOrderListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements SHospitalOrderView itself, so the presenter's callbacks land on the methods below.
 */
public class SHospitalOrderFragment extends LazyFragment<SHospitalOrderView, SHospitalOrderPresenter> implements SHospitalOrderView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SHospitalOrderAdapter mAdapter;
    /**
     * Given to the adapter as its data list; load-more only requests a page while it is non-null.
     */
    List<SOrderListBean.DataBean.ListBean> mList;
    private String mTitle;
    private int mId;
    /**
     * Empty-state view, shown after a first page with no rows; tapping it starts a new refresh.
     */
    private View notDataView;
    /**
     * Search keyword sent with every request; it stays null when none was given.
     */
    private String key;


    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview;
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * The tab index and keyword are kept in the arguments so they survive recreation.
     */
    public static SHospitalOrderFragment getInstance(String title, int id, String key) {
        SHospitalOrderFragment sf = new SHospitalOrderFragment();
        // Fields are also set directly so a fresh instance has them at once; initView overwrites
        // them from the arguments.
        sf.mTitle = title;
        sf.mId = id;
        sf.key = key;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("id", id);
        args.putString("key", key);
        sf.setArguments(args);
        return sf;
    }


    @Override
    protected SHospitalOrderPresenter createPresenter() {
        return new SHospitalOrderPresenter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Arguments are null only for an instance not made by getInstance; the fields then keep
        // their defaults (tab 0, null title and keyword).
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mId = getArguments().getInt("id");
            key = getArguments().getString("key");
        }
        // The list must exist before the adapter is built, because the adapter takes it as its
        // data list.
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new SHospitalOrderAdapter(R.layout.s_activity_hospl_order_item, mList, mId);
        recyclerview.setAdapter(mAdapter);
        // Inflated with the RecyclerView's parent only for layout params and not attached;
        // setEmptyView attaches it later.
        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.img_empty)).setImageResource(R.drawable.my_empty_order);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Listeners must be in place before autoRefresh, which fires onRefresh and so loads page
        // 1.
        setTwRefresh();
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the same extras as the adapter's sbtn button, so both routes open the
                // details screen with identical id and sign.
                SOrderListBean.DataBean.ListBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(bean.getId()));
                bundle.putInt("sign", bean.getStatus().equals("待处理") ? 1 : 2);
                $startActivity(SHospitalOrderDetailsActivity.class, bundle);

            }
        });
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Page 1 is what onOrderListSuccess and finishRefresh treat as a refresh rather
                // than a load-more.
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request is sent; onError lowers it again so a failed page is
                // asked for once more next time.
                pagehttp++;
                if (null != mList) {
                    getListData();
                }
            }
        });

    }

    /**
     * Stops the animation that matches the current page: pagehttp 1 ends the pull-down refresh,
     * and pagehttp 3 ends load-more. The null check covers callbacks that arrive after the views
     * are unbound.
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


    public void getListData() {
        // Map the tab index to the server's order status code; tab 0 lists all orders
        String status = "";
        // Tab 1 maps to "1", tab 2 to "2" and tab 3 to "4". Tab 0 or any other index leaves status
        // empty and falls through to the all-orders request.
        if (mId != 0) {
            if (mId == 1) {
                status = "1";
            } else if (mId == 2) {
                status = "2";
            } else if (mId == 3) {
                status = "4";
            }
        }

        // Both branches send the same keys except status, and they call different presenter
        // methods.
        if (!TextUtils.isEmpty(status)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Requires a logged-in session, because the login data is dereferenced without checks.
            hashMap.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
            hashMap.put("status", status);
            hashMap.put("page", pagehttp);
            hashMap.put("client", "android");
            hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
            hashMap.put("clientkey", "android");
            hashMap.put("keyword", key);
            hashMap.put("time", TimeUtils.getTime10());
            mPresenter.onOrderListData(hashMap);
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
            hashMap.put("page", pagehttp);
            hashMap.put("keyword", key);
            hashMap.put("client", "android");
            hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
            hashMap.put("clientkey", "android");
            hashMap.put("time", TimeUtils.getTime10());
            mPresenter.onOrderListAllData(hashMap);

        }

    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onOrderListSuccess(SOrderListBean b) {
        // The animation is stopped before the page check; pagehttp is not changed in this method.
        finishRefresh();
        if (pagehttp == 1) {
            // On page 1, a non-empty list replaces the rows. Empty or missing data replaces the
            // rows with whatever there is and shows notDataView.
            if (b.getData() != null && b.getData().getList().size() > 0) {
                mAdapter.replaceData(b.getData().getList());
            } else {
                mAdapter.replaceData(b.getData() != null ? b.getData().getList() : new ArrayList<SOrderListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }

        } else {
            // Later pages are appended only when non-empty. An empty page adds nothing but leaves
            // the counter raised, so the next load-more asks for the following page number.
            if (b.getData() != null) {
                if (b.getData().getList().size() > 0)
                    mAdapter.addData(b.getData().getList());
            }
        }
    }


    @Override
    public void onReLoggedIn(String msg) {
        // Shows the server's message, then hands off to LoginHelper's re-login flow.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        finishRefresh();
        // Undoes the raise from onLoadMore: a failed page 3 sets pagehttp back to 2, so the next
        // load-more asks for 3 again. A failed refresh stays at 1.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }


}
