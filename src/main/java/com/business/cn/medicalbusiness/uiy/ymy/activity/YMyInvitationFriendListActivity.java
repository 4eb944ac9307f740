/*
 * Shows a paged list of invited friends, filtered by an "ids" value from the intent extras.
 * initView reads ids, sends the first request, then sets up the RecyclerView, the adapter and
 * pull-to-refresh. Each request goes through YMyInvitationPresenter.onFriendListData and returns
 * through onFriendListSuccess, onReLoggedIn or onError. The inherited pagehttp counter is the
 * shared state: refresh resets it to 1, load-more raises it, and the callbacks read it to choose
 * between replace and append and to pick which indicator to stop.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.ShareGetIntegralBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YFreendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YInvitaionListBean;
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

public class YMyInvitationFriendListActivity extends IBaseActivity<YMyInvitationView, YMyInvitationPresenter> implements YMyInvitationView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Bundle bundle;
    private View notDataView;
    /**
     * Passed to the adapter as its data list, so the empty-first-page branch can clear it directly
     * before notifying the adapter.
     */
    List<YFreendListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    /**
     * Filter value taken from the launching screen's extras and sent unchanged with every page
     * request.
     */
    private String ids;

    @Override
    protected YMyInvitationPresenter createPresenter() {
        return new YMyInvitationPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("好友列表");
        bundle = getIntent().getExtras();
        // getExtras() is null when the activity is started without extras, so the launcher must
        // pass a bundle; YMyInvitationFriendNumActivity puts the tapped row's getIds().toString()
        // under "ids".
        ids = bundle.getString("ids");


        mList = new ArrayList<>();

        // The reply is handled in a later callback, and by then mAdapter has been created below.
        getListData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_invitation_friends_item, mList);

        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it only when onFriendListSuccess finds page 1 empty.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        // Tapping the empty view starts a refresh, which runs the onRefresh listener below and
        // reloads page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
    }

    /**
     * Pull-down restarts from page 1. Pull-up raises pagehttp before the request, so the request
     * carries the new page number; onError lowers it again if that request fails.
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pagehttp += 1;

                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Picks the indicator to stop from pagehttp: page 1 means a pull-down or the first load, and
     * any other page means a load-more. For example, after two load-mores pagehttp is 3, so
     * finishLoadMore runs. The null check covers a reply that arrives after unbind has cleared the
     * views.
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
     * Builds the request map from the logged-in user's id and session in LoginHelper, fixed client
     * values, a time from TimeUtils, ids and the current page. The presenter calls toString() on
     * each of these keys and signs the whole map, so every value must be non-null.
     */
    public void getListData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("ids", ids);
        params.put("page", pagehttp);
        mPresenter.onFriendListData(params);

    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onInvitaionSuccess(YInvitaionListBean bean) {

    }

    /**
     * On page 1 the list is replaced, or cleared with the empty view shown when there is no data
     * or the list is empty. On a later page rows are appended, and an empty later page changes
     * nothing.
     */
    @Override
    public void onFriendListSuccess(YFreendListBean bean) {
        finishRefresh();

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


    @Override
    public void onUserGetIntegralSuccess(ShareGetIntegralBean bean) {

    }

    /**
     * Reached for return codes 6002 and 6003: shows the server message and sends the user back to
     * the login screen.
     */
    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Rolls back the load-more step so the next pull-up asks for the same page again. Example: a
     * request for page 3 fails, pagehttp drops to 2, and the next pull-up requests 3 again. Page 1
     * stays at 1.
     */
    @Override
    public void onError(String s) {
        RxToast.error(s);
        finishRefresh();
        if (pagehttp > 1) {
            pagehttp -= 1;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_invitation_friends;
    }

    /**
     * Binds one friend row, setting nickname, level, creation time and mobile as text straight
     * from the bean.
     */
    class ListAdapter extends BaseQuickAdapter<YFreendListBean.DataBean.ListBean, BaseViewHolder> {


        public ListAdapter(int layoutResId, @Nullable List<YFreendListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YFreendListBean.DataBean.ListBean item) {
            helper
                    .setText(R.id.nickname, item.getNickname())
                    .setText(R.id.level, item.getLevel())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.mobile, item.getMobile())
            ;
        }
    }

}
