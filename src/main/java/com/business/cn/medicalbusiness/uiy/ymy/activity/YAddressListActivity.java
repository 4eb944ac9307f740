/*
 * Shows the logged-in user's saved addresses in a paged pull-to-refresh list, where rows can be
 * added, edited, deleted or chosen as the default. The list, delete and set-default actions each
 * build a map of session fields and hand it to the presenter. The presenter's callbacks on this
 * activity then update the adapter, using the row positions recorded before each request. The page
 * counter pagehttp is shared by the refresh listeners, the list request, finishRefresh and
 * onError, and it decides whether a result replaces or extends the rows. Depending on the launch
 * extras, choosing a default can also return data to the caller.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.activity.YAddressListPresenter;
import com.business.cn.medicalbusiness.uis.smy.activity.YAddressListView;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YAddressListActivity extends IBaseActivity<YAddressListView, YAddressListPresenter> implements YAddressListView {
    /**
     * Package-private so the generated view binding can assign these two fields before initView
     * uses them.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;


    ListAdapter mAdapter;
    /**
     * Given to the adapter as its data, and read by index in the back handlers to build the
     * returned address.
     */
    List<YAddressListBean.DataBean> mList;//List集合
    /**
     * Row positions are remembered so the success callbacks know which row to remove or highlight;
     * -1 means no request has been made yet or the row was removed.
     */
    int deletePosition = -1;//删除ID的位置
    int defaultPosition = -1;//默认地址ID的位置
    /**
     * Launch mode from the extras; only the value 2 changes behaviour, in onAddDefaultSuccess.
     */
    int sign;
    String addID;//默认地址ID
    Bundle bundle;
    /**
     * When true, the three back paths return the row at defaultPosition as the result.
     */
    private boolean isNeedBack = false;
    /**
     * The order extras decide whether the set-default request carries an order id and an opted
     * value.
     */
    private String strOrderId = "";
    private String strOrderType = "";

    @Override
    protected YAddressListPresenter createPresenter() {
        return new YAddressListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_address_list;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);//设置非全屏时，会将背景颜色转为浅色
        }

        setTitleBar("管理地址");
        isNeedBack = getIntent().getBooleanExtra("is_need_back", false);
        bundle = getIntent().getExtras();
        // sign 2 means a default choice is returned to the caller; a start without extras reads 0.
        sign = getIntent().getIntExtra("sign", 0);
        strOrderId = getIntent().getStringExtra("order_id");
        strOrderType = getIntent().getStringExtra("order_type");

        // A static setting, so the dialog style applies to every dialog opened after this point.
        DialogSettings.style = 2;//设置主题

        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置滑动方向为竖直方向
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        //设置适配器
        mAdapter = new ListAdapter(R.layout.y_activity_address_list_item, mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated once with the list's parent but not attached; it is only installed as the
        // adapter's empty view when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();


        //默认地址按钮
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and id are saved before the request so the success callback knows which
                // row to mark and which id to return.
                YAddressListBean.DataBean bean = (YAddressListBean.DataBean) adapter.getItem(position);
                defaultPosition = position;
                addID = bean.getId();
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", bean.getId());
                map.put("orderid", strOrderId == null ? "" : strOrderId);// no order_id extra: not re-addressing an order
                // The opted field is sent only when an order id is present: 3 when the order type
                // is "3", otherwise 1.
                if (!TextUtils.isEmpty(strOrderId)) {
                    if (strOrderType.equals(String.valueOf(3))) {
                        map.put("opted", String.valueOf(3));
                    } else {
                        map.put("opted", String.valueOf(1));
                    }
                }
                map.put("isdefault", String.valueOf(1));//设为默认地址
                mPresenter.onAddDefaultData(map);
            }
        });
        //修改、删除按钮
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YAddressListBean.DataBean bean = (YAddressListBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.sbtn_update://修改按钮
                        Bundle bundle = new Bundle();
                        bundle.putInt("sign", 2);//1添加地址2修改地址
                        bundle.putSerializable("bean", bean);
                        $startActivity(YAddressAddActivity.class, bundle);
                        break;
                    case R.id.sbtn_delete://删除按钮
                        // The confirm button only sends the delete request; the row is removed
                        // later, in onAddDeleteSuccess, and only if the server accepts.
                        SelectDialog.show(getMe(), "提示", "确认要删除该地址吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxToast.success("調用刪除接口:" + position);
                                // Captured at confirm time, so the success callback removes the
                                // row that was tapped.
                                deletePosition = position;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("time", TimeUtils.getTime10());
                                map.put("id", bean.getId());
                                map.put("deleted", 1);//1：删除
                                mPresenter.onAddDeleteData(map);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after YAddressAddActivity closes, so
        // added or edited addresses show up; autoRefresh goes through onRefresh, which resets to
        // page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * 上下拉刷新
     */
    private void setTwRefresh() {
        // Pull-down resets the page to 1 and load-more advances it before requesting.
        // finishRefresh and onAddListSuccess read pagehttp to tell the two cases apart.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 1;//刷新为第一页
                setListData();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pagehttp++;
                if (mList != null)
                    setListData();
            }
        });
    }

    /**
     * 停止刷新
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            // With page 1 it ends the pull-down animation, and with any later page it ends the
            // load-more animation. The counter must still hold the page that was requested when
            // this runs.
            if (pagehttp == 1)//下拉
                refreshLayout.finishRefresh();
            else//上拉
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * 地址列表
     */
    private void setListData() {
        // Every request map repeats the same session fields (user id, session, client, clientkey
        // and a time value), and only the page is added here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        mPresenter.onAddListData(map);
    }

    /**
     * 点添加地址
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);//1添加地址2修改地址
        $startActivity(YAddressAddActivity.class, bundle);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * ============================================《presenter处理回调结果集合》===============================================================
     */
    //添加地址
    @Override
    public void onAddAddressSuccess(MsgBean bean) {

    }

    //地址列表
    @Override
    public void onAddListSuccess(YAddressListBean bean) {
        // Page 1 replaces all rows and then checks the first row whose isdefault is "1". This
        // moves the checkmark only and leaves defaultPosition untouched. A later page appends its
        // rows, and an empty later page changes nothing.
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                mAdapter.replaceData(bean.getData());//直接替换数据源
                for (int i = 0; i < bean.getData().size(); i++) {//如果有默认的，就刷新改变
                    if (bean.getData().get(i).getIsdefault().equals("1")) {
                        mAdapter.refreshItem(i);
                        break;
                    }
                }
            } else {//清空数据集合
                // Clearing the shared list and notifying lets the adapter show notDataView in
                // place of the old rows.
                mList.clear();
                mAdapter.setEmptyView(notDataView);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (bean.getData() != null && bean.getData().size() > 0) {
                mAdapter.addData(bean.getData());
            }
        }

    }

    //删除
    @Override
    public void onAddDeleteSuccess(MsgBean bean) {
        // Keeps defaultPosition pointing at the same address after removal. For example, with
        // default 3, deleting row 1 makes it 2, deleting row 3 clears it to -1, and deleting row 4
        // leaves it at 3.
        if (deletePosition != -1) {
            mAdapter.remove(deletePosition);
            if (deletePosition == defaultPosition)
                defaultPosition = -1;
            else if (deletePosition < defaultPosition)
                defaultPosition--;
        }
        RxToast.success(bean.getMsg());
    }

    //默认
    @Override
    public void onAddDefaultSuccess(MsgBean bean) {
        // Moves the checkmark to the tapped row. With sign 2 the chosen id is then returned under
        // result code 2000 and the screen closes.
        if (defaultPosition != -1)
            mAdapter.refreshItem(defaultPosition);
        RxToast.success(bean.getMsg());
        if (sign == 2) {//设为默认后返回地址ID并关闭页面
            Intent intent = new Intent();
            intent.putExtra("addID", addID);
            setResult(2000, intent);
            finish();
        }
    }
    /**
     * ============================================《presenter回调错误结果集合》===============================================================
     */

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        // The state is read before finishRefresh, which ends the loading state. The page is
        // stepped back only after finishRefresh, which needs the failed page number. For example,
        // if page 3 fails while loading more, pagehttp drops to 2, so the next load-more asks for
        // page 3 again.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        if (loadingMore && pagehttp > 1)
            pagehttp--;
        RxToast.error(error);
    }


    /**
     * Draws each address row and keeps a single checked row. Only the row whose position equals
     * selectedPos gets the selected icon.
     */
    class ListAdapter extends BaseQuickAdapter<YAddressListBean.DataBean, BaseViewHolder> {
        /**
         * Row currently drawn as checked; -1 means none.
         */
        private int selectedPos = -1;
        /**
         * Previously checked row, redrawn so its checkmark is cleared.
         */
        private int oldPos = -1;

        public ListAdapter(int layoutResId, List<YAddressListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, YAddressListBean.DataBean item) {
            ImageView ivProductSelect = holder.getView(R.id.iv_product_select);
            if (selectedPos == holder.getPosition()) {
                ivProductSelect.setImageResource(R.drawable.detail_selection);
            } else {
                ivProductSelect.setImageResource(R.drawable.detail_unchecked);
            }
            // Registers the edit and delete buttons so their taps reach the item-child listener
            // instead of the row's item click.
            holder.addOnClickListener(R.id.sbtn_delete);
            holder.addOnClickListener(R.id.sbtn_update);

            holder.setText(R.id.realname, item.getRealname())
                    .setText(R.id.mobile, item.getMobile())
                    .setText(R.id.address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        }


        /**
         * Moves the checkmark and redraws only the rows involved. For example, with selectedPos 2,
         * refreshItem(5) sets oldPos to 2 and selectedPos to 5, then redraws rows 2 and 5. On the
         * first call only the new row is redrawn.
         */
        public void refreshItem(int position) {
            if (selectedPos != -1) {
                oldPos = selectedPos;
            }

            selectedPos = position;
            if (oldPos != -1) {
                notifyItemChanged(oldPos);
            }

            notifyItemChanged(selectedPos);
        }
    }

    /**
     * Same return logic as leftFinish and onViewClicked. With is_need_back, the row tapped as default
     * on this visit is returned (with none tapped the screen just closes). Only the street address is
     * returned, without province, city or area.
     */
    @Override
    public void onBackPressed() {
        if (isNeedBack && defaultPosition != -1) {
            Intent intent = new Intent();
            YAddressListBean.DataBean bean = mList.get(defaultPosition);
            intent.putExtra("receive_name", bean.getRealname());
            intent.putExtra("receive_phone", bean.getMobile());
            intent.putExtra("receive_address", bean.getAddress());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Any change to the returned extras must be made in all three back paths, because each builds
     * its own intent.
     */
    @Override
    public void leftFinish() {
        if (isNeedBack && defaultPosition != -1) {
            Intent intent = new Intent();
            YAddressListBean.DataBean bean = mList.get(defaultPosition);
            intent.putExtra("receive_name", bean.getRealname());
            intent.putExtra("receive_phone", bean.getMobile());
            intent.putExtra("receive_address", bean.getAddress());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * The empty-state view built in initView; tapping it retries the load.
     */
    private View notDataView;

    /**
     * Bound to top_left_view by the view binding; any other view id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                if (isNeedBack && defaultPosition != -1) {
                    Intent intent = new Intent();
                    YAddressListBean.DataBean bean = mList.get(defaultPosition);
                    intent.putExtra("receive_name", bean.getRealname());
                    intent.putExtra("receive_phone", bean.getMobile());
                    intent.putExtra("receive_address", bean.getAddress());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }
}
