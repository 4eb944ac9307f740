/*
 * Shows the signed-in user's shopping cart as a paged, pull-to-refresh list, lets the user tick
 * rows and change quantities on the device, and runs delete and checkout through YCartPresenter.
 * Each request builds the same session parameter map and calls a presenter method, and the
 * presenter replies through the YCartView callbacks implemented here. Checkout is a chain: the
 * settle button copies the selected rows into listTrue, the address list is fetched, and
 * onAddListSuccess either submits the order with the default address or opens the address picker,
 * whose result starts the address lookup again. Selection flags and edited quantities live only in
 * the row beans, so reloading page 1 replaces them with server data.
 */
package com.business.cn.medicalbusiness.uiy.cart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;
import com.business.cn.medicalbusiness.uiy.cart.bean.CartListBean;
import com.business.cn.medicalbusiness.uiy.cart.bean.CartOrderBean;
import com.business.cn.medicalbusiness.uiy.cart.bean.CartTrueListBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YCartActivity extends IBaseActivity<YCartView, YCartPresenter> implements YCartView {

    TextView topTvStatusBar;
    RelativeLayout topLeftView;
    TextView topTitle;
    RelativeLayout topRightView;
    CheckBox cbAllSelect;
    ImageView imgBtnDelete;
    LinearLayout layoutTop;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    TextView tvNumAll;
    TextView tvBtnSet;
    LinearLayout layoutB;
    /**
     * Tracks the select-all state; onClick flips it and onCartUpdataSuccess clears it, while
     * toggling a single row leaves it unchanged.
     */
    boolean allSelect;

    /**
     * Rebuilt on every settle click from the selected rows; onAddListSuccess sends it as JSON in
     * the order's "data" parameter.
     */
    private List<CartTrueListBean> listTrue;//结算的数据
    /**
     * rec适配器
     */
    ListAdapter mAdapter;
    /**
     * The same list instance handed to ListAdapter; click handlers and setNumAll index it by
     * adapter position, so it must mirror the adapter's rows.
     */
    List<CartListBean.DataBean.ListBean> mList;
    /**
     * Shown through setEmptyView when page 1 comes back empty; tapping it starts a refresh.
     */
    private View notDataView;
    /**
     * 选择地址完成跳转
     */
    public static final int onActivityResult_To_Address =2000;

    private String addressid;

    /**
     * Adapter position of the row whose quantity was last changed, used for notifyItemChanged; -1
     * until a plus or minus is tapped.
     */
    private int itemPosition = -1;

    /**
     * 当前默认地址相关信息开始
     */
    private String defaultAddressId = "";
    private String defaultAddressRealName = "";
    private String defaultAddressMobile = "";
    private String defaultAddressProvince = "";
    private String defaultAddressCity = "";
    private String defaultAddressArea = "";
    private String defaultAddressContent = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_cart;
    }

    @Override
    protected YCartPresenter createPresenter() {
        return new YCartPresenter();
    }

    /**
     * Sets up the list, empty view and row handlers, then installs the refresh listeners before
     * autoRefresh so the first page load reaches getListData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A static setting of the dialog library, so it applies to every SelectDialog shown
        // afterwards, not just this screen's.
        DialogSettings.style = 2;
        mList = new ArrayList<>();
        //设置LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        //默认是Vertical，可以不写
        manager.setOrientation(LinearLayout.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        recyclerview.setLayoutManager(manager);
        //设置Adapter
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_cart_item, mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated against the list's parent for layout params but not attached; the adapter adds
        // it only when setEmptyView is called.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Receives clicks only from the three child ids that convert registers with
        // addOnClickListener.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartListBean.DataBean.ListBean findBean = (CartListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_product_select://选择
                        // Flips the row's flag and redraws all rows; the total is then recomputed
                        // from mList, but allSelect and the select-all box are not updated.
                        if (findBean.isSelect()) {
                            mList.get(position).setSelect(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.get(position).setSelect(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        tvNumAll.setText(String.valueOf(setNumAll()));

                        break;
                    case R.id.tv_btn_jian://减
                        itemPosition = position;
                        LoggerUtils.e("数量:" + findBean.getTotal());
                        //进行判断操作
                        //判断是否为1，如果不为1，则操作-1，暂时不会小于1
                        if (Integer.parseInt(findBean.getTotal()) > 1) {
                            findBean.setTotal(String.valueOf(Integer.parseInt(findBean.getTotal()) - 1));
                            mAdapter.notifyItemChanged(itemPosition);
                            tvNumAll.setText(String.valueOf(setNumAll()));
                        }

                        break;
                    case R.id.tv_btn_jia://加
                        itemPosition = position;
                        LoggerUtils.e("数量:" + findBean.getTotal());
                        // No upper limit here: "2" becomes "3", and the new total is shown at
                        // once. Quantity changes stay on the device and are sent only at checkout.
                        findBean.setTotal(String.valueOf(Integer.parseInt(findBean.getTotal()) + 1));
                        mAdapter.notifyItemChanged(itemPosition);
                        tvNumAll.setText(String.valueOf(setNumAll()));
                        break;
                    default:
                        break;
                }
            }
        });
        setTwRefresh();
        refreshLayout.autoRefresh();

    }

    //计算钱的数量
    private Double setNumAll() {
        BigDecimal allNum = BigDecimal.ZERO;
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect()) {
                    BigDecimal a = new BigDecimal(mList.get(i).getPrice());
                    int b = Integer.parseInt(mList.get(i).getTotal());
                    allNum = allNum.add(a.multiply(BigDecimal.valueOf(b)));
                }
            }
        }
        return allNum.doubleValue();
    }

    /**
     * 设置刷新属性
     */
    private void setTwRefresh() {
        // Refresh resets to page 1; load-more increments first, so the first load-more requests
        // page 2.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 1;
                getListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Uses the current page to decide which indicator to stop, so it has to run before anything
     * resets pagehttp.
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
     * 获取购物车列表数据
     */
    public void getListData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        params.put("page", pagehttp);
        mPresenter.onCartListData(params);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    /**
     * Page 1 replaces all rows, showing the empty view when the list is empty or data is null;
     * later pages append only non-empty lists, so an empty page 2 leaves the rows unchanged.
     */
    @Override
    public void onCartListSuccess(CartListBean listBean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (listBean.getData() != null && listBean.getData().getList().size() > 0) {
                mAdapter.replaceData(listBean.getData().getList());
            } else {
                if (listBean.getData() != null) {
                    mAdapter.replaceData(listBean.getData().getList());
                } else {
                    mAdapter.replaceData(new ArrayList<CartListBean.DataBean.ListBean>());
                }
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (listBean.getData() != null && listBean.getData().getList().size() > 0) {
                mAdapter.addData(listBean.getData().getList());
            }
        }
    }

    @Override
    public void onCartUpdataSuccess(MsgBean msgBean) {
        RxToast.success(msgBean.getMsg());
        allSelect = false;
        cbAllSelect.setChecked(false);
        tvNumAll.setText(String.valueOf(Double.valueOf(0)));
        pagehttp = 1;
        getListData();
    }

    @Override
    public void onCartConfirmSuccess(CartOrderBean cartOrderBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);//商城订单
        bundle.putString("orderid", cartOrderBean.getData().getOrdersn());//订单编号
        bundle.putString("price", cartOrderBean.getData().getRealprice());//订单金额
        $startActivityFinish(YPayOrderActivity.class, bundle);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        finishRefresh();
        RxToast.error(message);
    }

    @Override
    public void onAddListSuccess(YAddressListBean addressListBean) {
        if (addressListBean != null && addressListBean.getData() != null) {
            List<YAddressListBean.DataBean> list = addressListBean.getData();
            if (list.size() > 0) {
                for (YAddressListBean.DataBean bean : list) {
                    if (bean.getIsdefault().equals(String.valueOf(1))) {
                        defaultAddressId = bean.getId();
                        defaultAddressRealName = bean.getRealname();
                        defaultAddressMobile = bean.getMobile();
                        defaultAddressProvince = bean.getProvince();
                        defaultAddressCity = bean.getCity();
                        defaultAddressArea = bean.getArea();
                        defaultAddressContent = bean.getAddress();
                    }
                }
                if (!TextUtils.isEmpty(defaultAddressId)) {
                    LoggerUtils.e("选择好的id的json格式：" + GsonUtil.getJsonData(listTrue));

                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    params.put("client", "android");
                    params.put("session", LoginHelper.getLonginData().getData().getSession());
                    params.put("clientkey", "android");
                    params.put("time", TimeUtils.getTime10());
                    //选中商品数组拼接的json
                    params.put("data", GsonUtil.getJsonData(listTrue));
                    //地址的id
                    params.put("addressid", defaultAddressId);

                    mPresenter.onCartConfirmData(params);
                } else {
                    Intent intent = new Intent(getMe(), YAddressListActivity.class);
                    intent.putExtra("sign", 2);
                    startActivityForResult(intent, onActivityResult_To_Address);
                }
            } else {
                Intent intent = new Intent(getMe(), YAddressListActivity.class);
                intent.putExtra("sign", 2);
                startActivityForResult(intent, onActivityResult_To_Address);
            }
        } else {
            Intent intent = new Intent(getMe(), YAddressListActivity.class);
            intent.putExtra("sign", 2);
            startActivityForResult(intent, onActivityResult_To_Address);
        }
    }

    /**
     * 列表适配器
     */
    class ListAdapter extends BaseQuickAdapter<CartListBean.DataBean.ListBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<CartListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, CartListBean.DataBean.ListBean item) {
            //图片
            Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.thumb));
            //标题
            helper.setText(R.id.tv_title, item.getTitle())
                    //类型
                    .setText(R.id.tv_kind_name, item.getItems())
                    //价格
                    .setText(R.id.tv_price, item.getPrice())
                    //原价
                    .setText(R.id.tv_marketprice, item.getMarketprice())
                    //数量
                    .setText(R.id.tv_total, item.getTotal());

            ((TextView) helper.getView(R.id.tv_marketprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            ImageView imageView = helper.getView(R.id.iv_product_select);

            //是否选中
            if (item.isSelect()) {
                imageView.setImageResource(R.drawable.detail_selection);
            } else {
                imageView.setImageResource(R.drawable.detail_unchecked);
            }

            helper.addOnClickListener(R.id.iv_product_select);
            helper.addOnClickListener(R.id.tv_btn_jian);
            helper.addOnClickListener(R.id.tv_btn_jia);

        }
    }

    /**
     * Bound by YCartActivity_ViewBinding to five views; top_right_view has no case and falls
     * through to default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.cb_all_select:
                // Flips allSelect and writes it to every row, then forces the box to match the
                // flag instead of the box's own toggled state, and recomputes the total.
                if (allSelect) {
                    allSelect = false;
                    for (CartListBean.DataBean.ListBean bean : mList) {
                        bean.setSelect(false);
                    }
                } else {
                    allSelect = true;
                    for (CartListBean.DataBean.ListBean bean : mList) {
                        bean.setSelect(true);

                    }
                }
                cbAllSelect.setChecked(allSelect);
                tvNumAll.setText(String.valueOf(setNumAll()));
                mAdapter.notifyDataSetChanged();
                break;
            // Collects the ids of selected rows; confirming sends them, joined by StringUtil, as
            // "data" to onCartUpdateData, and cancel does nothing. An empty list or no selection
            // only shows a toast.
            case R.id.img_btn_delete:
                if (mList.size() > 0) {
                    List<String> listDelete = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        LoggerUtils.e("" + mList.get(i).isSelect());
                        if (mList.get(i).isSelect()) {
                            listDelete.add(String.valueOf(mList.get(i).getId()));
                        }
                    }
                    if (listDelete.size() > 0) {
                        SelectDialog.show(getMe(), "提示", "确定要删除该商品吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoggerUtils.e("选择好的id：" + listDelete.toString());
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                params.put("client", "android");
                                params.put("session", LoginHelper.getLonginData().getData().getSession());
                                params.put("clientkey", "android");
                                params.put("time", TimeUtils.getTime10());
                                //选中商品id拼接的字符串
                                params.put("data", StringUtil.convertListToString(listDelete));
                                mPresenter.onCartUpdateData(params);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        RxToast.info("请选择商品");
                    }
                } else {
                    RxToast.info("暂无数据");
                }


                break;
            // Copies goods id, price, quantity and type of each selected row into listTrue; with
            // none selected nothing happens and no message is shown, unlike delete.
            case R.id.tv_btn_set:
                //开始判断

                if (mList.size() > 0) {
                    listTrue = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        LoggerUtils.e("" + mList.get(i).isSelect());
                        if (mList.get(i).isSelect()) {
                            listTrue.add(new CartTrueListBean(mList.get(i).getGoodsid(), mList.get(i).getPrice(), mList.get(i).getTotal(), mList.get(i).getType()));
                        }
                    }

                    if (listTrue.size() > 0) {
                        getAddressData();
                    }
                } else {
                    RxToast.info("暂无数据");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 获取地址列表数据
     */
    private void getAddressData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        mPresenter.onAddListData(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case onActivityResult_To_Address:
                if (data != null) {
                    String id = data.getStringExtra("addID");
                    //如果地址id不为空，则相等，
                    if (!TextUtils.isEmpty(id)) {
                        addressid = id;
                        getAddressData();// the picked address is now the default: checkout goes on

                    }

                }
                break;
        }

    }

}
