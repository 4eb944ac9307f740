/*
 * Shows a paged, pull-to-refresh list of the user's projects, lets the user mark one, and returns
 * its details to the calling activity. The refresh and load-more listeners set the inherited page
 * counter pagehttp and build a request map, which the presenter posts. The presenter answers
 * through the view callbacks, which fill or extend the adapter and close the refresh indicator.
 * The selected id and bean are shared between the row click handler and the Done button. Done
 * returns a result only after a row has been tapped.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectProjectBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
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

public class YSelectProjectActivity extends IBaseActivity<YSelectProjectActivityView, YSelectProjectPresenter> implements YSelectProjectActivityView  {
    TextView topLeftText;
    RelativeLayout topLeftView;
    TextView topTitle;
    ImageView topRightImage;
    TextView topRightText;
    RelativeLayout topRightView;
    LinearLayout toolbarMain;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private View noDataView;
    private ListAdapter listAdapter;
    private ArrayList<SelectProjectBean.DataBean.ListBean> projectList;
    /**
     * Id of the marked project, where -1 means none. It is seeded from the caller's
     * "selected_project_id" extra so the matching row shows as selected.
     */
    private int selectProjectId = -1;
    /**
     * Supplies the result extras in onViewClicked. The row click handler sets it.
     */
    private SelectProjectBean.DataBean.ListBean selectBean;


    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_select_project;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The -1 default keeps the no-selection state when the extra is absent.
            selectProjectId = intent.getIntExtra("selected_project_id", -1);
        }

        // Order matters here. projectList must exist before initRecyclerView hands it to the
        // adapter, and the listeners must be set before autoRefresh starts the first load.
        initTitle();
        initList();
        initRefresh();
        initRecyclerView();
        // Shows the refresh animation and fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    private void initTitle() {
        topTitle.setText("关联医美服务");
        topRightText.setText("完成");
        topRightText.setVisibility(View.VISIBLE);
    }

    private void initList() {
        projectList = new ArrayList<>();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to the first page makes onProjectListSuccess replace the list rather
                // than append to it.
                pagehttp = 1;
                getProjectData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, and onError rolls it back on failure. For
                // example, if page 3 fails the counter returns to 2, so the next load-more asks
                // for page 3 again.
                pagehttp++;
                if (projectList != null) {
                    getProjectData();
                }
            }
        });
    }

    private void getProjectData() {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the logged-in user's id and session. The presenter signs this same map.
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.getProjectData(map);
    }

    private void initRecyclerView() {
        // Inflated against the RecyclerView's parent for its layout params but not attached. The
        // adapter shows it only when page 1 comes back empty, and tapping it retries the first
        // page.
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerView.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is built over projectList, which is why initList must run first.
        listAdapter = new ListAdapter(R.layout.y_item_select_project, projectList);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onProjectListSuccess(SelectProjectBean date) {
        // Closes the indicator that matches the current page before the data is applied.
        finishRefresh();
        // Page 1 replaces the list, so a refresh that returns 5 items discards the old rows. An
        // empty first page also shows noDataView.
        if (pagehttp == 1) {
            if (date.getData() != null&&date.getData().getList().size()>0) {
                listAdapter.replaceData(date.getData().getList());
            } else {
                listAdapter.replaceData(date.getData() != null ? date.getData().getList()
                        : new ArrayList<SelectProjectBean.DataBean.ListBean>());
                listAdapter.setEmptyView(noDataView);
            }

        } else {
            // Later pages only append, and an empty page leaves the list unchanged.
            if (date.getData() != null&& date.getData().getList().size()>0)
                listAdapter.addData(date.getData().getList());
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // pagehttp tells which gesture started the request: 1 means pull-to-refresh, and
            // anything higher means load-more.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        // The server reported the session as invalid, so the user is sent back to log in.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
        finishRefresh();
        // Undoes the load-more increment so the failed page is requested again next time. Page 1
        // is never decremented.
        if (pagehttp > 1) {
            pagehttp--;
        }
    }

    /**
     * Binds one project per row and draws the single-choice marker from selectProjectId.
     */
    class ListAdapter extends BaseQuickAdapter<SelectProjectBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<SelectProjectBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final SelectProjectBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) holder.getView(R.id.riv_left_icon));
            holder.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_hospital, item.getCompanyName())
                    .setText(R.id.tv_item_time, "订单时间：" + item.getCreatetime())
                    .setText(R.id.tv_item_price, "订单金额：" + item.getPrice());
            ImageView ivItem = (ImageView) holder.getView(R.id.iv_item_select);
            // Item ids are strings parsed as ints. For example, selectProjectId 12 and id "12"
            // show the selected icon. The >= 0 test keeps -1 from matching any row.
            if (selectProjectId >= 0 && selectProjectId == Integer.parseInt(item.getId())) {
                ivItem.setImageResource(R.drawable.y_select_icon);
            } else {
                ivItem.setImageResource(R.drawable.y_unselect_icon);
            }
            ivItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records both the id and the bean, then redraws every row so the previous
                    // choice reverts to the unselected icon.
                    selectProjectId = Integer.parseInt(item.getId());
                    selectBean = item;
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The view binding wires both toolbar containers to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                // a preselected id from the intent has no bean until the user taps an item
                if (selectProjectId < 0 || selectBean == null) {
                    // Pressing Done with nothing tapped shows a prompt and keeps the screen open.
                    RxToast.normal("请选择您要分享的项目");
                } else {

                    // Returns the tapped row's fields under the select_* keys with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("select_id",selectBean.getId());
                    intent.putExtra("select_price",selectBean.getPrice());
                    intent.putExtra("select_company",selectBean.getCompanyName());
                    intent.putExtra("select_creattime",selectBean.getCreatetime());
                    intent.putExtra("select_thumb",selectBean.getThumb());
                    intent.putExtra("select_title",selectBean.getTitle());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }


                break;
        }
    }

    @Override
    protected YSelectProjectPresenter createPresenter() {
        return new YSelectProjectPresenter();
    }
}
