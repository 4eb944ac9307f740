/*
 * Shows the signed-in merchant's fans in a paged, pull-to-refresh list, with buttons on each row
 * to follow or unfollow that fan. initView builds the list and its empty view, connects refresh
 * and load-more to setListData, and starts the first load. The presenter replies through
 * onFansListSuccess, onAttentionSuccess, onReLoggedIn or onError. The page counter pagehttp is
 * shared by the listeners, finishRefresh and the callbacks: 1 means a refresh and anything higher
 * means a load-more. A button tap records itemPosition and isFans before the request so that the
 * success callback can update that row.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SFansListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the screen and the YFocusFansView that the presenter reports to.
 */
public class SFansActivity extends IBaseActivity<YFocusFansView, YFocusFansPresenter> implements YFocusFansView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows shown by mAdapter; it is created in initView and passed to the adapter there.
     */
    List<SFansListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    /**
     * Empty-state view shown when page 1 comes back empty; tapping it starts another refresh.
     */
    private View notDataView;
    /**
     * Row of the last follow or unfollow tap, or -1 before any tap; onAttentionSuccess does
     * nothing while it is -1.
     */
    private int itemPosition = -1;
    /**
     * True when the last tap was on sbtn_true and false for sbtn_false; it decides which state
     * onAttentionSuccess writes.
     */
    private boolean isFans = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_fans;
    }

    @Override
    protected YFocusFansPresenter createPresenter() {
        return new YFocusFansPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的粉丝");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getMe());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.s_fans_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params but is attached only when it is set as the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.img_empty)).setImageResource(R.drawable.my_empty_fans);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        // The listeners are registered before autoRefresh, which fires the refresh listener to
        // load page 1.
        setTwRefresh();
        refreshLayout.autoRefresh();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SFansListBean.DataBean.ListBean info = (SFansListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.sbtn_true:
                        // Recorded before the request because the reply does not say which row it
                        // is for; onAttentionSuccess reads it.
                        itemPosition = position;
                        isFans = true;
                        // Both buttons send the same map: session credentials, a time value and
                        // the fan's openid as attention_id. Only isFans records which button was
                        // pressed.
                        HashMap<String, Object> car = new HashMap<>();
                        car.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        car.put("client", "android");
                        car.put("session", LoginHelper.getLonginData().getData().getSession());
                        car.put("clientkey", "android");
                        car.put("time", TimeUtils.getTime10());
                        car.put("attention_id", info.getOpenid());
                        mPresenter.onAttentionData(car);
                        break;
                    case R.id.sbtn_false:
                        itemPosition = position;
                        isFans = false;
                        HashMap<String, Object> remove = new HashMap<>();
                        remove.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        remove.put("client", "android");
                        remove.put("session", LoginHelper.getLonginData().getData().getSession());
                        remove.put("clientkey", "android");
                        remove.put("time", TimeUtils.getTime10());
                        remove.put("attention_id", info.getOpenid());
                        mPresenter.onAttentionData(remove);
                        break;
                }
            }
        });
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which finishRefresh and onFansListSuccess
                // treat as the refresh case.
                pagehttp = 1;
                setListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, and onError steps it back if the load
                // fails.
                pagehttp++;
                if (mList != null) {
                    setListData();
                }
            }
        });
    }

    private void finishRefresh() {
        // Guards against a callback that arrives after the bound views have been cleared.
        if (refreshLayout == null) return;
        // Stops whichever animation is running: page 1 ends a pull-to-refresh, and a higher page
        // such as 3 ends a load-more.
        if (pagehttp == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Builds the list request for the current page with type "fans"; the presenter answers through
     * onFansListSuccess or onError.
     */
    private void setListData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        data.put("client", "android");
        data.put("session", LoginHelper.getLonginData().getData().getSession());
        data.put("clientkey", "android");
        data.put("time", TimeUtils.getTime10());
        data.put("type", "fans");
        data.put("page", pagehttp);
        mPresenter.onFansListData(data);
    }

    @Override
    public Context _getContext() {
        return this.getMe();
    }

    @Override
    public void onFansListSuccess(SFansListBean data) {
        // Called first so the spinner stops even when the page comes back empty.
        finishRefresh();
        if (pagehttp == 1) {
            // On page 1 the whole list is replaced; missing or empty data clears the rows instead
            // and shows notDataView.
            if (data.getData() != null && data.getData().getList().size() > 0) {
                mAdapter.replaceData(data.getData().getList());
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // A later page is appended; an empty later page adds nothing and leaves the existing
            // rows as they are.
            if (data.getData() != null && data.getData().getList().size() > 0) {
                mAdapter.addData(data.getData().getList());
            }
        }
    }

    @Override
    public void onAttentionSuccess(MsgBean data) {
        // Stores the new is_attention value on the row's bean, then redraws only the tapped row with
        // a payload instead of rebinding it.
        if (itemPosition != -1) {
            // Example: a tap on sbtn_true in row 2 sets is_attention to "0" and sends the payload
            // "取消". The row then shows sbtn_false, which is what convert draws for "0".
            if (isFans) {
                mAdapter.getItem(itemPosition).setIs_attention("0");
                mAdapter.notifyItemChanged(itemPosition, "取消");
            } else {
                mAdapter.getItem(itemPosition).setIs_attention("1");
                mAdapter.notifyItemChanged(itemPosition, "关注");
            }

        }
    }

    @Override
    public void onReLoggedIn(String data) {
        // The session is no longer accepted, so the server message is shown and the user is sent
        // back to login.
        RxToast.error(data);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Read before finishRefresh stops the animation, because after that the state no longer
        // shows that a load-more was running.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        // Undoes the increment from onLoadMore so that the next pull asks for the same page. For
        // example, if page 3 fails the counter returns to 2, and the next load-more requests 3
        // again.
        if (loadingMore && pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }

    /**
     * Binds the avatar, nickname and follow buttons for each row, and applies the payload updates
     * sent by onAttentionSuccess.
     */
    class ListAdapter extends BaseQuickAdapter<SFansListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<SFansListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SFansListBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
            helper.setText(R.id.address, item.getNickname());
            // An is_attention of "1" shows sbtn_true and hides sbtn_false; any other value does
            // the reverse. A null value throws here.
            if (item.getIs_attention().equals("1")) {
                helper.setGone(R.id.sbtn_true, true);
                helper.setGone(R.id.sbtn_false, false);
            } else {
                helper.setGone(R.id.sbtn_true, false);
                helper.setGone(R.id.sbtn_false, true);
            }
            // Registers both buttons so that their taps reach the OnItemChildClickListener set in
            // initView.
            helper.addOnClickListener(R.id.sbtn_true);
            helper.addOnClickListener(R.id.sbtn_false);
        }

        // Partial refresh: the payload decides which of the two buttons is shown
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            // An empty payload list means a full rebind of the row.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // Only the first payload is read; it is the string passed by onAttentionSuccess.
                String is_cart = (String) payloads.get(0);
                LoggerUtils.d("局部刷新的什么：" + payloads.get(0).toString());
                // "取消" shows sbtn_false and any other payload shows sbtn_true, the same mapping
                // convert uses for "0" and "1".
                if (is_cart.equals("取消")) {
                    holder.setGone(R.id.sbtn_true, false);
                    holder.setGone(R.id.sbtn_false, true);
                } else {
                    holder.setGone(R.id.sbtn_true, true);
                    holder.setGone(R.id.sbtn_false, false);
                }
            }

        }
    }


}
