/*
 * Lists doctors page by page in a lazily loaded fragment, backed by SFragmentDoctorPersenter.
 * Becoming visible, pulling down, or tapping the empty view each call autoRefresh, whose listener
 * sets the inherited pagehttp to 1 and sends a signed request through getListData; load more
 * increments pagehttp first. The presenter answers through the SFragmentDoctorView callbacks: on
 * page 1 a success replaces the rows or shows the empty view, on later pages it appends, and an
 * error steps the page back. Tapping a row opens that doctor's details by id, and the add button
 * opens the add screen.
 */
package com.business.cn.medicalbusiness.uis.sdoctor;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.sdoctor.activity.SAddDoctorActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.activity.SHDoctorDetailsActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.adapter.DoctorListAdapter;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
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

public class SFragmentDoctor extends LazyFragment<SFragmentDoctorView, SFragmentDoctorPersenter> implements SFragmentDoctorView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //适配器
    DoctorListAdapter mAdapter;
    //数据
    List<DoctorListBean.DataBean.ListBean> mList;

    /**
     * The adapter's empty view, set only after a page-1 response with no doctors; tapping it
     * starts a refresh.
     */
    private View notDataView;


    @Override
    protected SFragmentDoctorPersenter createPresenter() {
        return new SFragmentDoctorPersenter();
    }

    @Override
    protected void onUserVisible() {
        // Each time the fragment becomes visible, this reloads from page 1 through the refresh
        // listener installed in setTwRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sfragment_doctor;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // 自动测量条目大小
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);

        //设置适配器
        mAdapter = new DoctorListAdapter(R.layout.sfragment_doctor_item, mList);
        recyclerview.setAdapter(mAdapter);

        // 设置每个子项的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at the tapped position, and its id is
                // the only extra passed on, under key id.
                DoctorListBean.DataBean.ListBean listBean = (DoctorListBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getId());
                $startActivity(SHDoctorDetailsActivity.class, bundle);
            }
        });


        // Inflated against the list's parent without being attached, so it gets that parent's
        // layout params while the adapter decides when to show it.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
        // Load more stays off while the rows do not fill the screen, so a short first page does
        // not at once ask for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

    }

    @OnClick({R.id.layout_btn_add})
    public void onClick(View view) {
        if (view.getId() == R.id.layout_btn_add) {
            Bundle bundle = new Bundle();
            bundle.putInt("sign", 1);
            $startActivity(SAddDoctorActivity.class, bundle);
            return;
        }

    }


    /**
     * 设置刷新
     */
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1; finishRefresh then sees pagehttp == 1 and
                // closes the header rather than the footer.
                pagehttp = 1;
                getListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; onError lowers it again, so a failed load
                // more retries the same page next time.
                pagehttp++;
                if (mList != null) getListData();
            }
        });
    }

    /**
     * 请求结束后关闭刷新
     */
    private void finishRefresh() {
        // Guarded because a response can arrive after unbind has already nulled refreshLayout.
        if (refreshLayout != null) {
            // Relies on pagehttp still holding the page of the request that just ended.
            if (pagehttp == 1)
                refreshLayout.finishRefresh();
            else refreshLayout.finishLoadMore();
        }
    }

    /**
     * 请求数据
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        // The presenter both sends and signs this map, so LoginHelper must hold login data before
        // any refresh is triggered.
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());//时间戳(10位)
        map.put("page", pagehttp);

        // The result comes back later through onDoctorListSuccess, onReLoggedIn or onError.
        mPresenter.onDoctorListData(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    // 医生列表请求成功
    @Override
    public void onDoctorListSuccess(DoctorListBean doctorListBean) {
        finishRefresh();
        if (pagehttp == 1) {
            // Example: if page 1 returns three doctors, the rows are replaced by those three; if
            // it returns no data or an empty list, mList is cleared and notDataView is shown.
            if (doctorListBean.getData() != null && doctorListBean.getData().getList().size() > 0) {
                mAdapter.replaceData(doctorListBean.getData().getList());
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // On later pages an empty result adds nothing and leaves pagehttp at the page it just
            // asked for.
            if (doctorListBean.getData() != null && doctorListBean.getData().getList().size() > 0)
                mAdapter.addData(doctorListBean.getData().getList());
        }
    }

    // 医生删除成功
    private int deletePosition;

    @Override
    public void onDoctorDeleteSuccess(MsgBean msgBean) {
        // remove drops the row from the adapter's data, and the full notify that follows redraws
        // every row.
        mAdapter.remove(deletePosition);
        mAdapter.notifyDataSetChanged();
        RxToast.success(msgBean.getMsg());
    }


    @Override
    public void onReLoggedIn(String msg) {
        // Shows the server's message first, then sends the user back to the login screen.
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        finishRefresh();
        // Undoes the increment from onLoadMore, while page 1 is never lowered. Example: a failure
        // while loading page 3 sets pagehttp back to 2.
        if (pagehttp > 1) pagehttp--;
        RxToast.error(msg);
    }

}
