/*
 * Lists the accounts the signed-in merchant follows in a paged, pull-to-refresh list, and lets the
 * user unfollow each one from its row. initView connects refresh and load-more to setListData and
 * starts page 1, and the presenter replies through onFansListSuccess, onAttentionSuccess,
 * onReLoggedIn or onError. pagehttp is 1 for a refresh and higher for a load-more, and onError
 * steps it back after a failed load-more. An unfollow tap stores the row in itemPosition, and that
 * row is removed once the request succeeds.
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
public class SFollowActivity extends IBaseActivity<YFocusFansView,YFocusFansPresenter> implements YFocusFansView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<SFansListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    private View notDataView;
    /**
     * Row of the pending unfollow, or -1 when there is none; it is reset after the row is removed.
     */
    private int  itemPosition=-1;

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
        setTitleBar("我的关注");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getMe());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new ListAdapter(R.layout.s_fans_item,mList);
        recyclerview.setAdapter(mAdapter);
        // Attached only when set as the adapter's empty view after an empty page 1; tapping it
        // refreshes.
        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView)notDataView.findViewById(R.id.img_empty)).setImageResource(R.drawable.my_empty_follow);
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
                SFansListBean.DataBean.ListBean info= (SFansListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.sbtn_true:
                        // Kept for onAttentionSuccess, which removes this row once the server
                        // confirms.
                        itemPosition=position;
                        HashMap<String, Object> remove = new HashMap<>();
                        remove.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        remove.put("client", "android");
                        remove.put("session", LoginHelper.getLonginData().getData().getSession());
                        remove.put("clientkey", "android");
                        remove.put("time", TimeUtils.getTime10());
                        // The target id comes from the row's attention_id here, not from its
                        // openid as on the fans screen.
                        remove.put("attention_id", info.getAttention_id());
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
                pagehttp=1;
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
        // Page 1 ends the pull-to-refresh animation, and any higher page ends the load-more
        // animation.
        if (refreshLayout == null) return;
        if (pagehttp == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    /**
     * Requests the current page with type "attention", so the same presenter call returns followed
     * accounts instead of fans.
     */
    private void setListData(){
        HashMap<String, Object> data = new HashMap<>();
        data.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        data.put("client", "android");
        data.put("session", LoginHelper.getLonginData().getData().getSession());
        data.put("clientkey", "android");
        data.put("time", TimeUtils.getTime10());
        data.put("type", "attention");
        data.put("page",  pagehttp);
        mPresenter.onFansListData(data);
    }

    @Override
    public Context _getContext() {
        return this.getMe();
    }

    @Override
    public void onFansListSuccess(SFansListBean data) {
        finishRefresh();
        // On page 1 the list is replaced; missing or empty data clears the rows and shows
        // notDataView.
        if (pagehttp==1){
            if (data.getData()!=null && data.getData().getList().size()>0){
                mAdapter.replaceData(data.getData().getList());
            }else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        }else {
            // A later page is appended; an empty later page leaves the rows unchanged.
            if (data.getData()!=null && data.getData().getList().size()>0){
                mAdapter.addData(data.getData().getList());
            }
        }
    }

    @Override
    public void onAttentionSuccess(MsgBean data) {
        // Skips a reply when no tap is pending; resetting to -1 keeps a later reply from removing
        // another row.
        if (itemPosition!=-1){
            mAdapter.remove(itemPosition);
            itemPosition=-1;
        }
    }

    @Override
    public void onReLoggedIn(String data) {
        RxToast.error(data);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Read before finishRefresh, which ends the Loading state.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        // After a failed load-more the page goes back one, so page 4 failing leaves 3 and the next
        // pull retries 4.
        if (loadingMore && pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(msg);
    }

    /**
     * Every row is a followed account, so convert always shows sbtn_true, hides sbtn_false and
     * registers clicks only on sbtn_true.
     */
    class ListAdapter extends BaseQuickAdapter<SFansListBean.DataBean.ListBean,BaseViewHolder> {


        public ListAdapter(int layoutResId, List<SFansListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SFansListBean.DataBean.ListBean item) {
            helper.setGone(R.id.sbtn_true,true);
            helper.setGone(R.id.sbtn_false,false);
            GlideUtil.ImageLoad(mContext,item.getAvatar(),(ImageView) helper.getView(R.id.avatar));
            helper.setText(R.id.nickname,item.getNickname());
            helper.addOnClickListener(R.id.sbtn_true);
        }
    }
}
