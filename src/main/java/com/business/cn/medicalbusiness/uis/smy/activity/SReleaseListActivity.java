/*
 * Lists the merchant's own published entries with pull-to-refresh paging, and lets each row be
 * opened, edited, deleted, or switched between listed and unlisted. Refresh and load-more both go
 * through getListData, which sends the page counter pagehttp and the login fields to
 * SReleaseListPresenter. Results come back through the SReleaseListView callbacks. Before a delete
 * or status request, the row position is stored in itemPostsion and the action kind in sion;
 * onReleaseUpdateSuccess reads both to update just that row. Errors close the refresh or load
 * indicator and roll back a failed load-more page.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.ReleaseListBean;
import com.business.cn.medicalbusiness.uis.spage.activity.SReleaseActivity;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class SReleaseListActivity extends IBaseActivity<SReleaseListView, SReleaseListPresenter> implements SReleaseListView {

    List<ReleaseListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View notDataView;

    @Override
    protected SReleaseListPresenter createPresenter() {
        return new SReleaseListPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的发布");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置为垂直布局，这也是默认的
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.s_activity_release_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the recycler's parent without attaching, so it gets matching layout
        // params and can later be handed to the adapter as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.img_empty)).setImageResource(R.drawable.my_er_release);
        // Tapping the empty placeholder starts a fresh refresh, which requests page 1 again.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        // The listeners must be registered before the autoRefresh at the end of initView;
        // otherwise the first automatic refresh would fire with no request behind it.
        setTwRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen receives the row's id and the row's own type string.
                ReleaseListBean.DataBean.ListBean listBean = (ReleaseListBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getId());
                bundle.putString("type", listBean.getType());
                $startActivity(SMedicalDetailsActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ReleaseListBean.DataBean.ListBean listBean = (ReleaseListBean.DataBean.ListBean) adapter.getItem(position);
                int i = view.getId();
                if (i == R.id.sbtn_bj) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.getId());
                    // The edit screen receives the row id and an int type of 2, unlike the string
                    // type sent to the details screen.
                    bundle.putInt("type", 2);
                    $startActivity(SReleaseActivity.class, bundle);
                } else if (i == R.id.sbtn_sc) {
                    // Position and action kind are stored now because the reply arrives later and
                    // onReleaseUpdateSuccess needs them to find the row; sion 1 marks a delete.
                    itemPostsion = position;
                    sion = 1;
                    // The map is filled only inside the confirm callback, so choosing cancel sends
                    // nothing.
                    final HashMap<String, Object> map = new HashMap<>();
                    SelectDialog.show(getMe(), "提示", "确定要删除吗？", "确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                    map.put("client", "android");
                                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                                    map.put("clientkey", "android");
                                    map.put("time", TimeUtils.getTime10());
                                    map.put("id", listBean.getId());
                                    map.put("field", "deleted");
                                    mPresenter.onReleaseUpdateData(map);
                                }
                            }, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                } else if (i == R.id.sbtn_xj) {
                    // The status toggle sends at once with no confirmation; sion 2 marks a toggle.
                    // The request carries only field "status", not a target status, so the reply
                    // message tells which way the status went.
                    itemPostsion = position;
                    sion = 2;
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    map.put("id", listBean.getId());
                    map.put("field", "status");
                    mPresenter.onReleaseUpdateData(map);
                }
            }
        });
        // Fires the OnRefreshListener, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and onReleaseListSuccess treats page 1 as
                // a full replacement.
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so a failed load must step it
                // back; onError does that.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // Page 1 means the request came from a refresh, and any higher page means load-more,
            // so the matching indicator is closed. Example: after two load-mores pagehttp is 3, so
            // finishLoadMore runs.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        // The presenter computes the sign from this same map, so every entry put here feeds the
        // signature.
        map.put("page", pagehttp + "");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onReleaseListData(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onReleaseListSuccess(ReleaseListBean body) {
        finishRefresh();
        if (pagehttp == 1) {
            // Page 1 replaces the whole list. An empty first page clears the rows and shows the
            // placeholder instead.
            if (body.getData() != null && body.getData().getList().size() > 0) {
                mAdapter.replaceData(body.getData().getList());
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // A later page is dropped when it carries no rows or when the reply's page does not
            // match the requested one. Example: a reply for page 2 that arrives after pagehttp has
            // reached 3.
            if (body.getData() == null || !body.getData().getPage().equals("" + pagehttp) || body.getData().getList().size() <= 0) {
                return;
            }
            mAdapter.addData(body.getData().getList());
        }
    }

    /**
     * Shared between the row-button handlers and onReleaseUpdateSuccess; -1 means no action has
     * been recorded.
     */
    int itemPostsion = -1;
    int sion = -1;

    @Override
    public void onReleaseUpdateSuccess(MsgBean body) {
        RxToast.success(body.getMsg());
        // A delete removes the row. For a toggle, the message "上架成功" stores status "上架" on the
        // row and sends payload 1 (listed); any other message stores "下架" and sends payload 2
        // (unlisted).
        if (sion == 1) {
            // Removes the row recorded at click time; the rows below it move up by one position.
            mAdapter.remove(itemPostsion);
            sion = -1;
        } else {
            if (body.getMsg().equals("上架成功")) {
                mAdapter.getItem(itemPostsion).setStatus("上架");
                mAdapter.notifyItemChanged(itemPostsion, 1);
            } else {
                mAdapter.getItem(itemPostsion).setStatus("下架");
                mAdapter.notifyItemChanged(itemPostsion, 2);
            }
        }
    }

    @Override
    public void onReLoggedIn(String body) {
        RxToast.error(body);
        //重新登录
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String body) {
        RxToast.error(body);
        // The loading state is read before finishRefresh ends it. If a load-more failed, pagehttp
        // steps back, for example from 4 to 3, so the next pull asks for page 4 again. A failed
        // refresh leaves it at 1.
        boolean loading = refreshLayout != null && refreshLayout.isLoading();
        finishRefresh();
        if (loading) {
            pagehttp--;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_release_list;
    }

    class ListAdapter extends BaseQuickAdapter<ReleaseListBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<ReleaseListBean.DataBean.ListBean> mList) {
            super(layoutResId, mList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReleaseListBean.DataBean.ListBean item) {
            // The thumbnail is loaded through GlideUtil into the thumb view on every full bind.
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.thumb));
            helper
                    .setText(R.id.title, item.getTitle())
                    .setText(R.id.createtime, "发布于" + item.getCreatetime())
                    .setText(R.id.status, item.getStatus());
            // The action button always offers the opposite of the current status: a listed row
            // shows the unlist label, and an unlisted row shows the list label.
            if (item.getStatus().equals("上架")) {
                helper.setText(R.id.sbtn_xj, "下架");
            } else {
                helper.setText(R.id.sbtn_xj, "上架");
            }
            // Registering these child clicks is what sends taps on the edit, delete and status
            // buttons to the OnItemChildClickListener.
            helper.addOnClickListener(R.id.sbtn_bj);
            helper.addOnClickListener(R.id.sbtn_sc);
            helper.addOnClickListener(R.id.sbtn_xj);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            // With no payload this is a full bind through convert. A payload from
            // notifyItemChanged updates only the status text and the button label.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // The payload is the int passed to notifyItemChanged in onReleaseUpdateSuccess: 1
                // for listed, 2 for unlisted. Only the first payload is read.
                int value = (int) payloads.get(0);
                LoggerUtils.d("局部刷新的什么：" + payloads.get(0).toString());
                if (value == 1) {
                    holder.setText(R.id.status, "上架").setText(R.id.sbtn_xj, "下架");
                } else {
                    holder.setText(R.id.status, "下架").setText(R.id.sbtn_xj, "上架");
                }
            }
        }
    }
}
