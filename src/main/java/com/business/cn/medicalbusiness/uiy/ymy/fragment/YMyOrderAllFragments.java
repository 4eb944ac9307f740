/*
 * Shows one tab of the user's order list: each instance is created with a tab number (mId) that
 * picks which order status to load, and it pages through the results with pull-to-refresh and
 * load-more. The refresh listener resets the page counter pagehttp to 1 and load-more advances it;
 * getListData sends the request through the presenter; the onOrder*Success and onError callbacks
 * finish the spinner and replace, append or remove adapter rows. Row buttons either open another
 * screen with a Bundle, or confirm with a dialog, record the row index in itemPosition and send a
 * cancel, delete or confirm request whose success callback removes that row. Sharing stores the
 * row's link and title in fields that the share popup's callbacks read.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyOrderAllActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderLogisticsActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YWriteEvaluateActivity;
import com.business.cn.medicalbusiness.uiy.ymy.adapter.YMyOrderAllListAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表页签，按页签编号请求对应状态的订单
 */
public class YMyOrderAllFragments extends LazyFragment<YMyOrderAllFragmentsView, YMyOrderAllFragmentsPresenter> implements YMyOrderAllFragmentsView, CommonPopupWindow.ViewInterface {


    private String mTitle;// 页签标题
    private int mId;// 页签编号，决定请求的订单状态
    /**
     * Built in initView over mList and mId, so the adapter can vary its rows by tab; every later
     * data change goes through this adapter.
     */
    YMyOrderAllListAdapter orderListAdapter;

    /**
     * The list the adapter was built over; created empty in initView, so it is null only before
     * the view exists.
     */
    List<YMyOrderAllListBean.DataBean.ListBean> mList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Empty-state view, inflated once in initView and handed to the adapter only when a page-1
     * load returns no orders.
     */
    private View notDataView;
    /**
     * Written only when the user taps confirm in the cancel, delete or receive dialog; the
     * matching success callback then removes the adapter row at this index.
     */
    int itemPosition;// 待移除条目下标

    /**
     * Stores the title and tab number straight into the new instance's fields; mId must be set
     * here, before initView runs, because both the adapter and getListData read it.
     */
    public static YMyOrderAllFragments getInstance(String title, int mId) {
        YMyOrderAllFragments sf = new YMyOrderAllFragments();
        sf.mTitle = title;
        sf.mId = mId;
        return sf;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected YMyOrderAllFragmentsPresenter createPresenter() {
        return new YMyOrderAllFragmentsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the refresh animation, which fires the OnRefreshListener from setTwRefresh, so
        // every return to this screen reloads page 1 of this tab's orders.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // A static setting of the dialog library, so it holds for every SelectDialog shown
        // afterwards, not just this fragment's.
        DialogSettings.style = 2;
        // Must exist before the adapter below is built over it, and before load-more reads it.
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        orderListAdapter = new YMyOrderAllListAdapter(R.layout.y_my_order_all_fragments_item, mList, mId);
        recyclerview.setAdapter(orderListAdapter);
        // The recycler's parent is passed only to get proper layout params; attachToRoot is false,
        // so the view is not added anywhere until the adapter shows it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView img_empty = notDataView.findViewById(R.id.img_empty);
        img_empty.setImageResource(R.drawable.my_empty_order);//订单
        // Tapping the empty state retries the load the same way a pull-down does.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        // Listeners are installed only after the adapter and empty view exist, because their
        // callbacks use both.
        setTwRefresh();
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YMyOrderAllListBean.DataBean.ListBean bean = (YMyOrderAllListBean.DataBean.ListBean) adapter.getItem(position);
                // The server's status text picks the "sign" value the details screen receives: 待分享
                // gives 6, 待付款 1, 待发货 2, 待确认 3, 待评价 4, 退款单 5. 已取消 and any other text open nothing.
                // Every opened screen also gets the order id, goods id and type.
                if (bean.getStatus().equals("待分享")) {
                    //订单详情
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putInt("sign", 6);// 待分享
                    bundle.putString("goodsId", bean.getGoodsid());
                    bundle.putString("type", bean.getType());
                    $startActivity(YOrderDetailsActivity.class, bundle);
                } else if (bean.getStatus().equals("待付款")) {
                    //订单详情
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putInt("sign", 1);//待付款
                    bundle.putString("goodsId", bean.getGoodsid());
                    bundle.putString("type", bean.getType());
                    $startActivity(YOrderDetailsActivity.class, bundle);
                } else if (bean.getStatus().equals("已取消")) {
                    // 已取消的订单不进入详情

                } else if (bean.getStatus().equals("待发货")) {
                    //订单详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign", 2);//待发货
                    bundle.putString("goodsId", bean.getGoodsid());
                    bundle.putString("id", bean.getId());
                    bundle.putString("type", bean.getType());

                    $startActivity(YOrderDetailsActivity.class, bundle);
                } else if (bean.getStatus().equals("待确认")) {
                    //订单详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign", 3);//待确认
                    bundle.putString("goodsId", bean.getGoodsid());
                    bundle.putString("id", bean.getId());
                    bundle.putString("type", bean.getType());
                    $startActivity(YOrderDetailsActivity.class, bundle);
                } else if (bean.getStatus().equals("待评价")) {
                    //订单详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign", 4);//待评价
                    bundle.putString("goodsId", bean.getGoodsid());
                    bundle.putString("id", bean.getId());
                    bundle.putString("type", bean.getType());
                    $startActivity(YOrderDetailsActivity.class, bundle);
                } else if (bean.getStatus().equals("退款单")) {
                    //订单详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign", 5);// 退款单
                    bundle.putString("goodsId", bean.getGoodsid());
                    bundle.putString("id", bean.getId());
                    bundle.putString("type", bean.getType());
                    $startActivity(YOrderDetailsActivity.class, bundle);
                }
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YMyOrderAllListBean.DataBean.ListBean bean = (YMyOrderAllListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Each case is one button id inside a row; the adapter item at the clicked
                    // position supplies the order data.
                    case R.id.sbtn_pay:
                        // 立即付款
                        Bundle bundle = new Bundle();
                        // The pay screen gets the order serial number (getOrdersn), not the
                        // internal id that the other requests use.
                        bundle.putString("orderid", bean.getOrdersn());
                        bundle.putString("price", bean.getPrice());
                        bundle.putString("isremain", "0");
                        bundle.putInt("sign", 1);
                        // A shared-preferences value is written just before the pay screen opens,
                        // so that screen can read it.
                        SPUtil.saveInt("yt", 2);
                        $startActivity(YPayOrderActivity.class, bundle);
                        break;
                    case R.id.sbtn_cancel:
                        // 取消订单
                        SelectDialog.show(getMe(), "提示", "确定要取消该订单吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is recorded inside the confirm handler, so dismissing
                                // the dialog leaves itemPosition as it was; onOrderCancelSuccess
                                // later removes this row.
                                itemPosition = position;
                                HashMap<String, Object> map = new HashMap<>();
                                // Every request carries the user_id and session of the logged-in
                                // user, fixed client values and a timestamp from
                                // TimeUtils.getTime10(); getLonginData() must hold a logged-in
                                // user here.
                                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("id", bean.getId());//订单id
                                map.put("type", bean.getType());//订单类型
                                map.put("time", TimeUtils.getTime10());
                                // The presenter answers through onOrderCancelSuccess, onReLoggedIn
                                // or onError.
                                mPresenter.onOrderCancelData(map);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    case R.id.sbtn_delete:
                        // 删除订单
                        SelectDialog.show(getMe(), "提示", "确定要刪除该订单吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same index rule as cancel; onOrderDeleteSuccess removes this
                                // row.
                                itemPosition = position;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("id", bean.getId());//订单id
                                map.put("type", bean.getType());//订单类型
                                map.put("time", TimeUtils.getTime10());
                                // The presenter answers through onOrderDeleteSuccess, onReLoggedIn
                                // or onError.
                                mPresenter.onOrderDeleteData(map);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    case R.id.sbtn_logistics:
                        // 查看物流

                        Bundle bundleexp = new Bundle();
                        // The logistics screen gets the courier code, the tracking number and the
                        // order serial number.
                        bundleexp.putString("shipper", bean.getExpress());//物流编码
                        bundleexp.putString("logistic", bean.getExpresssn());//物流编号
                        bundleexp.putString("orderid", bean.getOrdersn());//订单编号
                        $startActivity(YOrderLogisticsActivity.class, bundleexp);

                        break;
                    case R.id.sbtn_share:
                        // 分享
                        shareUrl = bean.getShare_url();
                        shareText = bean.getTitle();
                        showShare();
                        break;
                    case R.id.sbtn_confirm:
                        // 确认收货
                        SelectDialog.show(getMe(), "提示", "确定收货吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same index rule; onOrderConfirmSuccess removes this row after
                                // receipt is confirmed.
                                itemPosition = position;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("id", bean.getId());//订单id
                                map.put("type", bean.getType());//订单类型
                                map.put("time", TimeUtils.getTime10());
                                // The presenter answers through onOrderConfirmSuccess,
                                // onReLoggedIn or onError.
                                mPresenter.onOrderConfirmData(map);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    case R.id.sbtn_remind:
                        // 提醒发货
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("id", bean.getId());//订单id
                        map.put("type", bean.getType());//订单类型
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderSendData(map);
                        break;
                    case R.id.sbtn_comment:
                        // 评价
                        Bundle bundlecp = new Bundle();
                        // The review screen gets the order id and type.
                        bundlecp.putString("id", bean.getId());
                        bundlecp.putString("type", bean.getType());
                        $startActivity(YWriteEvaluateActivity.class, bundlecp);

                        break;
                    case R.id.sbtn_purchase:
                        // 再次购买
                        Bundle bundleap = new Bundle();
                        // Buying again opens the product page, so "id" here carries the goods id,
                        // not the order id.
                        bundleap.putString("id", bean.getGoodsid());
                        bundleap.putString("type", bean.getType());
                        $startActivity(YCommodityDetailsActivity.class, bundleap);
                        break;
                }
            }
        });


    }


    /**
     * Null until the first share; it is reused only to check whether a popup is still showing.
     */
    private CommonPopupWindow popupWindowShare;

    /**
     * 展示分享窗口
     */
    private void showShare() {
        // A second tap while the popup is open does nothing, so the popup keeps the link it was
        // built with.
        if (popupWindowShare != null && popupWindowShare.isShowing()) {
            return;
        }
        // This copy is inflated only to measure its height; the builder inflates its own view from
        // the same layout.
        final View view = LayoutInflater.from(getMe()).inflate(R.layout.pw_share, null);
        CommonUtil.measureWidthAndHeight(view);
        // Full width, the measured height, a 0.5 background dim and a slide-up animation; passing
        // this fragment as the view listener routes the popup's layout to getChildView.
        popupWindowShare = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(YMyOrderAllFragments.this)
                .create();
        // Anchored to the bottom of the host activity's content view, so the fragment must be
        // attached to an activity when this runs.
        popupWindowShare.showAtLocation(this.getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Start empty and are overwritten by the row that was last shared.
     */
    private String shareUrl = "";
    private String shareText = "";

    @Override
    public void getChildView(View view, int layoutResId) {

        // The UMWeb is built once per getChildView call from the current shareUrl and shareText,
        // and all five buttons share that same object.
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(shareText);//标题
        umWeb.setDescription(shareText);//描述
        // Only the share layout is handled; any other layout id gets no listeners.
        switch (layoutResId) {
            case R.layout.pw_share:
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button closes the popup first, then passes the same link to a
                        // different ShareUtil target.
                        popupWindowShare.dismiss();
                        ShareUtil.shareWXManyUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareWXUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareQQUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareQQZONEUrl(getActivity(), umWeb);
                    }
                });
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowShare.dismiss();
                        ShareUtil.shareWBUrl(getActivity(), umWeb);
                    }
                });

                break;
        }
    }




    /*****   下拉刷新start   ***********************************************************************/
    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1, and onOrderListSuccess treats page 1 as
                // "replace the whole list".
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves ahead before the request; if it fails, onError steps it back,
                // for example page 3 fails and the counter returns to 2.
                pagehttp += 1;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    //结束刷新
    private void finishRefresh() {
        // Calls may arrive after the view is gone, so a null layout is skipped. The page number
        // decides which spinner to stop: page 1 ends the pull-down, any higher page ends the
        // load-more footer.
        if (refreshLayout != null) {
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
    /*****   下拉刷新end   ***********************************************************************/

    /**
     * 按页签编号拼装订单列表请求参数，没有对应状态时请求全部订单
     */
    public void getListData() {
        // Turns the tab number into the status parameter: tab 1 sends "0", 2 sends "5", 3 sends
        // "1", 4 sends "2", 5 sends "3", 6 sends "-1", 7 sends "4". Any other tab number keeps the
        // empty string.
        String status = "";
        status = mId == 1 ? "0" : status;
        status = mId == 2 ? "5" : status;
        status = mId == 3 ? "1" : status;
        status = mId == 4 ? "2" : status;
        status = mId == 5 ? "3" : status;
        status = mId == 6 ? "-1" : status;
        status = mId == 7 ? "4" : status;
        // A status was found, for example tab 3 sends status "1" and the current page to the
        // status-filtered list request.
        if (!TextUtils.isEmpty(status)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
            map.put("client", "android");
            map.put("session", LoginHelper.getLonginData().getData().getSession());
            map.put("clientkey", "android");
            map.put("status", status);
            map.put("page", pagehttp);
            map.put("time", TimeUtils.getTime10());
            mPresenter.onOrderListData(map);
        } else {
            // No status matched, for example tab 0, so the request goes to the all-orders endpoint
            // with only the page and the login fields.
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
            map.put("client", "android");
            map.put("session", LoginHelper.getLonginData().getData().getSession());
            map.put("clientkey", "android");
            map.put("page", pagehttp);
            map.put("time", TimeUtils.getTime10());
            mPresenter.onOrderListAllData(map);
        }

    }

    /*****   P回调   ***********************************************************************/
    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * 数据返回成功
     *
     * @param bean
     */
    @Override
    public void onOrderListSuccess(YMyOrderAllListBean bean) {
        // Logs the whole response as JSON before anything else.
        LoggerUtils.e("643516384879264-1-" + GsonUtil.toJson(bean));
        // The spinner stops before the data is applied, so it also stops when the page is empty.
        finishRefresh();
        // Page 1 replaces the list with the new rows; a later page appends to it.
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                orderListAdapter.replaceData(bean.getData().getList());
            } else {
                // An empty first page clears the old rows and shows the empty view, so orders from
                // an earlier load don't stay on screen.
                mList.clear();
                orderListAdapter.notifyDataSetChanged();
                orderListAdapter.setEmptyView(notDataView);
            }
        } else {
            // An empty later page adds nothing, so the list stays as it was after the last page
            // that had rows.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                orderListAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onOrderCancelSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        // Removes the row recorded in itemPosition when the cancel dialog was confirmed.
        orderListAdapter.remove(itemPosition);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderDeleteSuccess(MsgBean bean) {
        // Removes the row recorded in itemPosition when the delete dialog was confirmed.
        RxToast.success(bean.getMsg());
        orderListAdapter.remove(itemPosition);
        orderListAdapter.notifyDataSetChanged();
    }

    /**
     * Before removing the row, casts the host activity to YMyOrderAllActivity and asks it to
     * reload its order counts, so this fragment must be hosted by that activity.
     */
    @Override
    public void onOrderConfirmSuccess(MsgBean bean) {
        ((YMyOrderAllActivity) getActivity()).getOrderCount();
        RxToast.success(bean.getMsg());
        orderListAdapter.remove(itemPosition);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderSendSuccess(MsgBean bean) {
        // Only a toast; the reminded order keeps its row.
        RxToast.success(bean.getMsg());
    }

    @Override
    public void onReLoggedIn(String msg) {
        // The session was refused, so the user is sent back to the login screen after the message.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        // The state must be read before finishRefresh, which stops the load and changes it. A
        // failed load-more then steps the page back, so the next pull-up asks for the same page
        // again. A failed page 1 leaves the counter at 1.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        if (loadingMore && pagehttp > 1) {
            pagehttp -= 1;
        }
    }
}
