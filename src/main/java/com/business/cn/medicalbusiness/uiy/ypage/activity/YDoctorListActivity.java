/*
 * Shows a paged, pull-to-refresh list of doctors. Pulling down resets the page counter pagehttp to
 * 1, and loading more increments it. Both then call getListData, which builds a request map from
 * the login data and hands it to the presenter. The presenter answers through onDoctorLstSuccess:
 * page 1 replaces the list or shows an empty view, and later pages append. On an error or a
 * re-login reply, the counter steps back one page (never below 1), so the next load-more asks for
 * the same page again.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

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
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.YDoctorListAdapter;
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

import butterknife.BindView;

public class YDoctorListActivity extends IBaseActivity<YDoctorListView, YDoctorListPresenter> implements YDoctorListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built over mList, and mList is also what gets cleared when page 1 comes back
     * empty.
     */
    YDoctorListAdapter mAdapter;
    List<DoctorListBean.DataBean.ListBean> mList;
    private View notDataView;
    int currentPosition;//当前点击item的下标


    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_doctor_list;
    }

    @Override
    protected YDoctorListPresenter createPresenter() {
        return new YDoctorListPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("选择名医");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        // The third adapter argument is passed unchanged to YDoctorListAdapter.
        mAdapter = new YDoctorListAdapter(R.layout.y_activity_doctor_list_item, mList, 2);
        recyclerView.setAdapter(mAdapter);
        //设置空布局
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the empty view calls autoRefresh, which runs the refresh listener and reloads
        // from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();//点击空布局重新刷新
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons do the same thing: they record the tapped row and refresh only that
                // row in the adapter.
                switch (view.getId()) {
                    case R.id.sbtn_false:
                        currentPosition = position;
                        mAdapter.refreshItem(currentPosition);//局部刷新
                        break;
                    case R.id.sbtn_true:
                        currentPosition = position;
                        mAdapter.refreshItem(currentPosition);//局部刷新
                }
            }
        });
        // This refreshes row 0 while the list is still empty, before any data has loaded.
        mAdapter.refreshItem(0);

        // Listeners are attached before autoRefresh, so the first automatic refresh actually
        // triggers getListData.
        setTwRefresh();
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); //是否在列表不满一页时候开启上拉加载功能
    }

    /**
     * 处理刷新事件
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;//重置page
                getListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request is sent. The error handlers step it back if
                // the request fails.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    //Finish显示刷新状态
    private void finishRefresh() {
        if (refreshLayout != null) {
            // The page number picks which indicator to stop. On page 1 the pull-down spinner is
            // finished; on page 3 the load-more footer is finished.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 获取医生列表
     */
    private void getListData() {
        // user_id and session come from the stored login data, time from TimeUtils.getTime10, and
        // page is the current counter stored as an Integer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);

        mPresenter.onDoctorListData(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * 医生列表返回
     */
    @Override
    public void onDoctorLstSuccess(DoctorListBean bean) {
        finishRefresh();
        // Page 1 either replaces all rows or, when the data is null or the list is empty, clears
        // the rows and shows the tap-to-retry empty view.
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mList.clear();
                mAdapter.setEmptyView(notDataView);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty later page adds nothing, and the counter stays advanced. For example, if
            // page 3 comes back empty, pagehttp stays 3 and the next load-more asks for page 4.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onReLoggedIn(String s) {
        finishRefresh();
        // This undoes the increment from load-more. If page 3 fails, pagehttp returns to 2 and the
        // next load-more asks for 3 again; page 1 is never decremented.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(s);
        // After the error toast, the user is sent back to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String s) {
        finishRefresh();
        // The same rollback as for re-login, but the screen stays open and only shows the message.
        if (pagehttp > 1) {
            pagehttp--;
        }
        RxToast.error(s);
    }


}
