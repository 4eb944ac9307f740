/*
 * Shows the signed-in user's followed hospitals or doctors in a pull-to-refresh list, with two
 * tabs that switch the `type` sent to the server. Refresh, load-more, tab taps and a tap on the
 * empty view all lead to setListData, which builds the request parameters and hands them to the
 * presenter. The presenter answers through the YFollwListActivityView callbacks:
 * onFollwListSuccess replaces the rows or shows the empty view, and onError only stops the spinner
 * and shows a toast. Each row's button asks the presenter to cancel that follow, and a successful
 * cancel fetches the list again.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YFollwListBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YDoctorDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YHospitalDetailsActivity;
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

public class YFollwListActivity extends IBaseActivity<YFollwListActivityView, YFollwListActivityPresenter> implements YFollwListActivityView {
    /**
     * These view fields are filled by YFollwListActivity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    TextView atyuan;
    TextView atsheng;
    ImageView imgyuan;
    ImageView imgsheng;
    ListAdapter mAdapter;
    private View notDataView;
    /**
     * Backing rows for mAdapter; item clicks read this list by position, so it must hold the same
     * rows the adapter shows.
     */
    List<YFollwListBean.DataBean.ListBean> mList;
    /**
     * Sent as the request's type and checked again on item tap; any value other than "2" or "3"
     * makes taps do nothing.
     */
    private String type = "2";//2-医院 3-医生

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("关注");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        // The first load comes from this auto refresh, which reaches setListData through the
        // OnRefreshListener installed by setTwRefresh.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        // Load-more does not trigger while the rows do not fill the screen, so a short list does
        // not ask for another page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mAdapter = new ListAdapter(R.layout.s_fans_item,mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated against the RecyclerView's parent without attaching it, so its layout params
        // fit there; it is shown only when a response has no rows.
        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView img = notDataView.findViewById(R.id.img_empty);
        img.setImageResource(R.drawable.my_empty_follow);
        // Tapping the empty view retries through the same refresh path as the first load.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });


        setTwRefresh();


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens details by the row's attention_id, whereas the row's cancel button sends
                // the row's id.
                YFollwListBean.DataBean.ListBean msglistBean = mList.get(position);
                if (type.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", msglistBean.getAttention_id());
                    $startActivity(YHospitalDetailsActivity.class, bundle);
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", msglistBean.getAttention_id());
                    $startActivity(YDoctorDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Tab handler wired by the view binding for lay_sheng and lay_yuan: it sets type, moves the
     * visible indicator and the highlight colour to the chosen tab, then fetches with a progress
     * indicator.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_sheng:
                type = "3";
                imgsheng.setVisibility(View.VISIBLE);
                imgyuan.setVisibility(View.INVISIBLE);
                atyuan.setTextColor(getResources().getColor(R.color.black));
                atsheng.setTextColor(getResources().getColor(R.color.main_color));
                setListData(true);
                break;
            case R.id.lay_yuan:
                type = "2";
                imgyuan.setVisibility(View.VISIBLE);
                imgsheng.setVisibility(View.INVISIBLE);
                atyuan.setTextColor(getResources().getColor(R.color.main_color));
                atsheng.setTextColor(getResources().getColor(R.color.black));
                setListData(true);
                break;
            default:
                break;
        }
    }


    @Override
    protected YFollwListActivityPresenter createPresenter() {
        return new YFollwListActivityPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_recyclerview;
    }

    /**
     * Refresh restarts at page 1 and load-more increments pagehttp before fetching; finishRefresh
     * later reads pagehttp to decide which spinner to stop, so these assignments must come before
     * the request.
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagehttp = 1;
                setListData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pagehttp++;
                if (mList != null) {
                    setListData(true);
                }

            }
        });
    }

    /**
     * Stops the pull-down spinner when pagehttp is 1 and the load-more spinner otherwise; after
     * two load-mores pagehttp is 3, so finishLoadMore runs. The null check covers a callback
     * arriving after unbind cleared refreshLayout.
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
     * Every key here is required: the presenter calls toString on each value and signs the whole
     * map, so a missing or null value throws.
     */
    private void setListData(Boolean isProgress) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        maps.put("client", "android");
        maps.put("session", LoginHelper.getLonginData().getData().getSession());
        maps.put("clientkey", "android");
        maps.put("time", TimeUtils.getTime10());
        maps.put("type", type);
        mPresenter.onFansListData(maps, isProgress);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onFollwListSuccess(YFollwListBean msgnotice) {
        finishRefresh();
        if (msgnotice.getData() != null && msgnotice.getData().getList().size() > 0) {
            // replaceData swaps in the response rows instead of appending them to the current
            // ones.
            mAdapter.replaceData(msgnotice.getData().getList());
        } else {
            // A missing data object or an empty list clears both mList and the adapter, then shows
            // the empty view, whose tap retries.
            mList.clear();
            mAdapter.replaceData(new ArrayList<YFollwListBean.DataBean.ListBean>());
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void onCancelFollwListSuccess(YFollwListBean msgnotice) {
        // After a cancel, the server message is shown and the list is fetched again without a
        // progress indicator, so the removed row disappears.
        RxToast.info(msgnotice.getMsg());
        setListData(false);
    }


    @Override
    public void onError(String msg) {
        // Failures only stop the spinner and show the message; the current rows are kept.
        finishRefresh();
        RxToast.info(msg);
    }

    /**
     * The presenter sends return codes 6002 and 6003 here; this screen takes no action on them.
     */
    @Override
    public void onReLoggedIn(String msg) {
    }

    /**
     * Binds one followed entity per row of s_fans_item: thumbnail, name and title, plus a cancel
     * button.
     */
    class ListAdapter extends BaseQuickAdapter<YFollwListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, @Nullable List<YFollwListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YFollwListBean.DataBean.ListBean item) {
            Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.avatar));
            helper.setText(R.id.nickname, item.getName())
                    .setText(R.id.address, item.getTitle());
            // An empty name hides the nickname view; visibility is set in both branches because
            // row views are recycled.
            if (item.getName().equals("")) {
                helper.getView(R.id.nickname).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.nickname).setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind, so it cancels whichever item this row
            // currently shows, using that row's id.
            helper.getView(R.id.sbtn_true).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    maps.put("client", "android");
                    maps.put("clientkey", "android");
                    maps.put("time", TimeUtils.getTime10());
                    maps.put("session", LoginHelper.getLonginData().getData().getSession());
                    maps.put("id", item.getId());
                    mPresenter.onCancelFansListData(maps);
                }
            });
        }
    }

}
