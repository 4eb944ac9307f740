/*
 * Shows the user's saved items as a two-column grid with pull-to-refresh, paging and a manage mode
 * for deleting selected items. The refresh and load-more listeners reset or advance pagehttp and
 * call getListData. getListData sends the login's user id, session and page to the presenter.
 * Results return through onCollListSuccess, which replaces the list for page 1 and appends for
 * later pages. Manage mode shows the bottom bar and sets each item's selectAll flag, which makes
 * the adapter show that item's selection control. Tapping that control toggles the item's select
 * flag, and delete sends the ids of the selected items. A successful delete leaves manage mode and
 * reloads page 1.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CollListBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsActivity;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 商品
 */

public class YCollListActivity extends IBaseActivity<YCollListView, YCollListPresenter> implements YCollListView {

    /**
     * These views are assigned by YCollListActivity_ViewBinding and set to null by its unbind.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    CheckBox cbAllSelect;
    SuperButton sbtnDelete;
    LinearLayout layoutB;
    TextView top_title;
    TextView topRightText;

    /**
     * This is the adapter's initial backing list. The click handlers index it by adapter position,
     * so it must hold the same items, in the same order, as the adapter.
     */
    List<CollListBean.DataBean.ListBean> mList;
    ListAdapter mAdapter;
    /**
     * Tracks the select-all state on its own. It flips on each tap of cb_all_select and resets
     * after a delete. Toggling single items does not update it.
     */
    boolean allSelect;

    @Override
    protected YCollListPresenter createPresenter() {
        return new YCollListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_coll;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        top_title.setText("我的收藏");
        mList = new ArrayList<>();

        // Two spans laid out vertically. Not reversing keeps the first item at the top.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        layoutManager.setReverseLayout(false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new ListAdapter(R.layout.y_activity_coll_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Only layout_delete is registered as a child click target in convert. Each tap flips that
        // item's select flag, and notifyDataSetChanged re-runs convert so the check icon updates.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollListBean.DataBean.ListBean dataBean = (CollListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layout_delete:
                        if (dataBean.isSelect()) {
                            mList.get(position).setSelect(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.get(position).setSelect(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollListBean.DataBean.ListBean data = (CollListBean.DataBean.ListBean) adapter.getItem(position);

                // Type "2" opens YMedicalBeautyDetailsActivity. Any other type opens
                // YCommodityDetailsActivity. Both screens receive the goods id as "id" together
                // with the type.
                if (data.getType().equals("2")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getGoodsid());
                    bundle.putString("type", data.getType());
                    $startActivity(YMedicalBeautyDetailsActivity.class, bundle);

                } else {

                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getGoodsid());
                    bundle.putString("type", data.getType());
                    $startActivity(YCommodityDetailsActivity.class, bundle);
                }

            }
        });

        // Inflated with the list's parent only for layout params and not attached. The adapter
        // shows it when empty, and a tap on it reloads page 1 through autoRefresh.
        notDataView = this.getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });

        // The listeners must be in place before autoRefresh, because the automatic refresh only
        // loads data through the onRefresh listener.
        setTwRefresh();
        //自动刷新
        refreshLayout.autoRefresh();
    }

    private View notDataView;
    private void setTwRefresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting to page 1 makes onCollListSuccess replace the list instead of
                // appending to it.
                pagehttp = 1;
                getListData();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onError steps it back if this
                // load-more fails.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }

            }
        });
    }

    /**
     * pagehttp decides which indicator to stop. Page 1 stops the refresh header. Any later page
     * stops the load-more footer. For example, after two load-mores pagehttp is 3, so
     * finishLoadMore runs.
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
     * 获取列表
     */
    public void getListData() {
        // Each request is rebuilt from the current login: its user id and session, "android" as
        // client and clientkey, a fresh time value and the current pagehttp.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("page", pagehttp);

        mPresenter.onCollListData(params);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * On page 1 an empty or missing result still replaces the list, and the empty view is set. On
     * later pages only non-empty results are appended. For example, if pages 1 and 2 each bring 10
     * items and page 3 brings none, the list keeps 20 items and pagehttp stays 3, so the next
     * load-more asks for page 4.
     */
    @Override
    public void onCollListSuccess(CollListBean bean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                mAdapter.replaceData(bean.getData() != null ? bean.getData().getList()
                        : new ArrayList<CollListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    /**
     * After a delete the screen returns to page 1, leaves manage mode, clears select-all and
     * reloads.
     */
    @Override
    public void onCollListDeleteSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        pagehttp = 1;
        topRightText.setText("管理");
        layoutB.setVisibility(View.GONE);
        allSelect = false;
        cbAllSelect.setChecked(false);
        getListData();
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        // The state must be read before finishRefresh, which ends the loading state. Only a failed
        // load-more steps the page back. For example, if page 3 fails, pagehttp drops to 2 and the
        // next load-more asks for 3 again. A failed refresh keeps pagehttp at 1.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        if (loadingMore && pagehttp > 1) {
            pagehttp--;
        }
    }

    /**
     * Handles clicks on the four views that the binding wires here: back, manage toggle,
     * select-all and delete. It branches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:

                // The bottom bar's visibility acts as the mode flag, with GONE meaning normal
                // mode. Nothing toggles while the list is empty.
                if (mList != null && mList.size() > 0) {
                    if (layoutB.getVisibility() == View.GONE) {
                        topRightText.setText("完成");
                        layoutB.setVisibility(View.VISIBLE);

                        if (mList.size() > 0) {
                            for (int i = 0; i < mList.size(); i++) {
                                // Setting selectAll on every item makes convert show each item's
                                // layout_delete. Leaving manage mode clears selectAll, but the
                                // select flags stay as they were.
                                mList.get(i).setSelectAll(true);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        topRightText.setText("管理");
                        layoutB.setVisibility(View.GONE);

                        if (mList.size() > 0) {
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setSelectAll(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                }

                break;
            case R.id.cb_all_select:
                // Every item takes the new allSelect value. setChecked re-syncs the checkbox,
                // which has already toggled itself on the click. For example, after select-all and
                // then unticking one item, the next tap clears all items.
                if (allSelect) {
                    allSelect = false;
                    for (CollListBean.DataBean.ListBean dataBean : mList) {
                        dataBean.setSelect(false);
                    }
                } else {
                    allSelect = true;
                    for (CollListBean.DataBean.ListBean dataBean : mList) {
                        dataBean.setSelect(true);
                    }
                }
                cbAllSelect.setChecked(allSelect);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.sbtn_delete:
                // Collects the ids of selected items in list order. If none are selected, or the
                // list is empty, the user sees a notice and no request is sent.
                if (mList.size() > 0) {
                    List<String> listDelete = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        LoggerUtils.e(mList.get(i).isSelect() + "");
                        if (mList.get(i).isSelect()) {
                            listDelete.add(String.valueOf(mList.get(i).getId()));
                        }
                    }
                    if (listDelete.size() > 0) {

                        // The delete request is sent only on confirm. Cancel does nothing, and the
                        // selections stay as they are.
                        SelectDialog.show(getMe(), "提示", "确定要刪除该商品吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                LoggerUtils.e("选择好的id：" + listDelete.toString());
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                params.put("client", "android");
                                params.put("session", LoginHelper.getLonginData().getData().getSession());
                                params.put("clientkey", "android");
                                params.put("time", TimeUtils.getTime10());
                                params.put("data", StringUtil.convertListToString(listDelete));

                                mPresenter.onCollListDeleteData(params);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        RxToast.info("请选择刪除的收藏");
                    }
                } else {
                    RxToast.info("暂无数据");
                }
                break;
        }
    }

    /**
     * The data field holds the same list reference that was passed in.
     */
    class ListAdapter extends BaseQuickAdapter<CollListBean.DataBean.ListBean, BaseViewHolder> {

        List<CollListBean.DataBean.ListBean> data;
        public ListAdapter(@LayoutRes int layoutResId, @Nullable List<CollListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, CollListBean.DataBean.ListBean item) {

            // The thumbnail is loaded with Glide from the item's thumb. Title, sales and price are
            // set as text.
            Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.image_icon));

            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_sales, item.getSales())
                    .setText(R.id.tv_price, item.getPrice());

            helper.addOnClickListener(R.id.layout_delete);
            // selectAll controls whether the selection control is shown. select picks the selected
            // or unchecked icon.
            if (item.isSelectAll()) {
                helper.setGone(R.id.layout_delete, true);
            } else {
                helper.setGone(R.id.layout_delete, false);
            }

            ImageView ivSelect = helper.getView(R.id.iv_product_select);
            if (item.isSelect()) {
                ivSelect.setImageResource(R.drawable.detail_selection);
            } else {
                ivSelect.setImageResource(R.drawable.detail_unchecked);
            }
        }
    }

}
