/*
 * Shows one tab of the user's order list in a pull-to-refresh RecyclerView and routes taps on rows
 * and their buttons to detail, payment, review and repurchase screens, or to cancel, delete and
 * confirm requests. The id passed to getInstance chooses the status filter that getListData sends
 * to the presenter. pagehttp tracks the page: a refresh resets it to 1, load-more increments it,
 * and onError steps it back after a failed load-more. Presenter results come back through the view
 * callbacks, where page 1 replaces the adapter data and later pages append. Each resume and each
 * successful cancel, delete or confirm calls autoRefresh, which runs the refresh listener and so
 * reloads from page 1.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderMedicalDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YWriteEvaluateActivity;
import com.business.cn.medicalbusiness.uiy.ymy.adapter.YOrderListAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsActivity;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Fragment half of the view/presenter pair: it builds every request map itself, and the presenter
 * answers through the YOrderFragmentsView callbacks further down.
 */
public class YOrderFragments extends LazyFragment<YOrderFragmentsView, YOrderFragmentsPresenter> implements YOrderFragmentsView {
    private String mTitle;
    /**
     * Tab id from getInstance. getListData maps 1, 2, 3 and 4 to status filters and treats any
     * other value as the unfiltered list.
     */
    private int mId;
    int itemPosition;

    /**
     * Sets title and id directly on a new instance. mId later decides which list request
     * getListData makes.
     */
    public static YOrderFragments getInstance(String title, int id) {
        YOrderFragments sf = new YOrderFragments();
        sf.mTitle = title;
        sf.mId = id;
        return sf;
    }

    @Override
    protected YOrderFragmentsPresenter createPresenter() {
        return new YOrderFragmentsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.app_recyclerview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener from setTwRefresh, so every resume reloads the
        // list from page 1, including after returning from the detail, pay or review screens.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * Backing list handed to the adapter. Load-more sends a request only when this is non-null,
     * which holds once initView has run.
     */
    List<YOrderListBean.DataBean.ListBean> mList;
    YOrderListAdapter orderListAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View notDataView;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Binding must come first, because recyclerview and refreshLayout stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        mList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        orderListAdapter = new YOrderListAdapter(R.layout.y_order_fragments_item, mList);
        recyclerview.setAdapter(orderListAdapter);
        // Inflated against the RecyclerView's parent to get layout params, but not attached.
        // onOrderListSuccess installs it as the adapter's empty view when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.show_app_empty_view, (ViewGroup) recyclerview.getParent(), false);
        ImageView imgEmpty = (ImageView) notDataView.findViewById(R.id.img_empty);
        imgEmpty.setImageResource(R.drawable.my_empty_order);

        // Tapping the empty view retries through the same refresh path as a pull-down.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        //设置刷新
        setTwRefresh();

        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each status below sends a different sign value (1, 3, 4 or 5) to the same detail
                // screen. "已取消" and any status not listed open nothing. Only the "待付款" branch also
                // passes isremain and button2.
                YOrderListBean.DataBean.ListBean listBean = (YOrderListBean.DataBean.ListBean) adapter.getItem(position);
                Bundle mBundle = new Bundle();
                if (listBean.getStatus().equals("待付款")) {
                    mBundle.putString("id", listBean.getId());
                    mBundle.putInt("sign", 1);
                    mBundle.putString("orderSn", listBean.getOrdersn());
                    mBundle.putString("goodsId", listBean.getGoodsid());
                    mBundle.putString("type", listBean.getType());
                    mBundle.putString("isremain", listBean.getIsremain());//is_remain是否有尾款 1:有 0:没有
                    mBundle.putString("button2", listBean.getBuitton2());

                    $startActivity(YOrderMedicalDetailsActivity.class, mBundle);
                } else if (listBean.getStatus().equals("已取消")) {

                } else if (listBean.getStatus().equals("待确认")) {
                    mBundle.putInt("sign", 3);
                    mBundle.putString("orderSn", listBean.getOrdersn());
                    mBundle.putString("goodsId", listBean.getGoodsid());
                    mBundle.putString("id", listBean.getId());
                    mBundle.putString("type", listBean.getType());

                    $startActivity(YOrderMedicalDetailsActivity.class, mBundle);

                } else if (listBean.getStatus().equals("待评价")) {
                    mBundle.putInt("sign", 4);
                    mBundle.putString("orderSn", listBean.getOrdersn());
                    mBundle.putString("goodsId", listBean.getGoodsid());
                    mBundle.putString("id", listBean.getId());
                    mBundle.putString("type", listBean.getType());

                    $startActivity(YOrderMedicalDetailsActivity.class, mBundle);
                } else if (listBean.getStatus().equals("退款单")) {
                    mBundle.putInt("sign", 5);
                    mBundle.putString("orderSn", listBean.getOrdersn());
                    mBundle.putString("goodsId", listBean.getGoodsid());
                    mBundle.putString("id", listBean.getId());
                    mBundle.putString("type", listBean.getType());

                    $startActivity(YOrderMedicalDetailsActivity.class, mBundle);
                }
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read here at tap time, so the dialog handlers below use this item's
                // id and type when the user confirms.
                YOrderListBean.DataBean.ListBean listBean = (YOrderListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.sbtn_cancel://取消订单
                        SelectDialog.show(getMe(), "提示", "确定要取消该订单吗？", "确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position is stored only once the user presses
                                        // confirm. The success callback reloads the list rather
                                        // than removing a row by this shared position.
                                        itemPosition = position;
                                        // Each action request carries the same session fields as
                                        // the list request, plus this order's id and type. The
                                        // presenter's success callback then refreshes the list.
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                        map.put("client", "android");
                                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                                        map.put("clientkey", "android");
                                        map.put("id", listBean.getId());
                                        map.put("type", listBean.getType());
                                        map.put("time", TimeUtils.getTime10());
                                        mPresenter.onOrderCancelData(map);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        break;
                    case R.id.sbtn_pay:
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("sign", 2);
                        mBundle.putString("orderid", listBean.getOrdersn());
                        // Pays the outstanding balance when remaining is not "0", otherwise the
                        // full price. For example, remaining "200" sends price "200", while
                        // remaining "0" sends getPrice().
                        if (!listBean.getRemaining().equals("0")) {
                            mBundle.putString("price", listBean.getRemaining());
                        } else {
                            mBundle.putString("price", listBean.getPrice());
                        }
                        // isremain is "1" only when the second button reads "付尾款"; any other label
                        // sends "0".
                        if (listBean.getBuitton2().equals("付尾款")) {
                            mBundle.putString("isremain", "1");
                        } else {
                            mBundle.putString("isremain", "0");
                        }

                        SPUtil.saveInt("yt", 1);
                        $startActivity(YPayOrderActivity.class, mBundle);
                        break;
                    case R.id.sbtn_delete://删除订单
                        // Same confirm flow as cancel but calls onOrderDeleteData; the "取消" button
                        // only closes the dialog.
                        SelectDialog.show(getMe(), "提示", "确定要刪除该订单吗？", "确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        itemPosition = position;
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                        map.put("client", "android");
                                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                                        map.put("clientkey", "android");
                                        map.put("id", listBean.getId());
                                        map.put("type", listBean.getType());
                                        map.put("time", TimeUtils.getTime10());
                                        mPresenter.onOrderDeleteData(map);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        break;
                    case R.id.sbtn_confirm://确认收货
                        // Confirms receipt through onOrderConfirmData once the user accepts. As
                        // with cancel and delete, the list reloads on success.
                        SelectDialog.show(getMe(), "提示", "确定收货吗？", "确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        itemPosition = position;
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                        map.put("client", "android");
                                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                                        map.put("clientkey", "android");
                                        map.put("id", listBean.getId());
                                        map.put("type", listBean.getType());
                                        map.put("time", TimeUtils.getTime10());
                                        mPresenter.onOrderConfirmData(map);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        break;
                    case R.id.sbtn_comment://评价
                        Bundle bundle = new Bundle();
                        // The review screen gets the order id, while repurchase below passes the
                        // goods id to the product detail screen.
                        bundle.putString("id", listBean.getId());
                        bundle.putString("type", listBean.getType());
                        $startActivity(YWriteEvaluateActivity.class, bundle);
                        break;
                    case R.id.sbtn_cancel_refund://取消退款
                        RxToast.success("取消退款接口没有、");
                        break;
                    case R.id.sbtn_purchase://再次购买
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", listBean.getGoodsid());
                        bundle1.putString("type", listBean.getType());
                        $startActivity(YMedicalBeautyDetailsActivity.class, bundle1);
                        break;
                }
            }
        });
    }

    /**
     * 设置刷新
     */
    private void setTwRefresh() {
        // A refresh always restarts at page 1. finishRefresh and onOrderListSuccess use that value
        // to tell a refresh from a load-more.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, and onError undoes it if the load
                // fails, so the next load-more asks for the same page again. For example, after
                // page 2 loads, pulling up requests page 3; if that fails, pagehttp returns to 2.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }


    /**
     * Ends whichever indicator is running, judged by pagehttp: page 1 ends the refresh spinner and
     * any later page ends the load-more footer. The null check covers callbacks that arrive while
     * refreshLayout is not bound.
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

    public void getListData() {
        // Tab id to status: 1 sends "0", 2 sends "3", 3 sends "-1" and 4 sends "4". Any other id
        // leaves status empty and calls onOrderListAllData without a status key.
        String status = "";
        if (mId == 1) {
            status = "0";
        }
        if (mId == 2) {
            status = "3";
        }
        if (mId == 3) {
            status = "-1";
        }
        if (mId == 4) {
            status = "4";
        }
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

    @Override
    public Context _getContext() {
        // The presenter gets its Context through this callback.
        return getMe();
    }

    @Override
    public void onOrderListSuccess(YOrderListBean bean) {
        // The indicator is closed first, judged by pagehttp, before any rows are applied.
        finishRefresh();
        if (pagehttp == 1) {
            // Page 1 replaces all rows, and an empty or missing result clears them and shows
            // notDataView. Later pages only append, so an empty later page leaves the list as it
            // is.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                orderListAdapter.replaceData(bean.getData().getList());
            } else {
                orderListAdapter.replaceData(bean.getData() != null ? bean.getData().getList() : new ArrayList<YOrderListBean.DataBean.ListBean>());
                orderListAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                orderListAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onOrderCancelSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        // Reloads the page so the list matches the server, without relying on itemPosition.
        refreshLayout.autoRefresh();
    }

    /**
     * Delete and confirm follow the cancel path: show the message toast, then reload from page 1.
     */
    @Override
    public void onOrderDeleteSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        refreshLayout.autoRefresh();
    }

    @Override
    public void onOrderConfirmSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        refreshLayout.autoRefresh();
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the server message, then sends the user back to log in again.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        // The state must be read before finishRefresh, which ends the load-more and so changes the
        // state. Only a failed load-more steps pagehttp back; a failed refresh keeps it at 1.
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        if (loadingMore) {
            pagehttp--;
        }
    }
}
