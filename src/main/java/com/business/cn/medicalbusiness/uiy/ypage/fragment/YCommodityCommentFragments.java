/*
 * Shows a product's paged comment list above a bottom bar for buying, adding to cart and
 * favoriting, and turns the bar's taps into presenter requests. Product details arrive on RxBus as
 * a ShopDetilsBean and are kept in shopDetilsBean, which every purchase path reads, so the bean
 * must be posted before any bar button is tapped. When a product has options and no option id is
 * known yet, a tap records its path in biaoshi and opens a spec popup. Confirming the popup asks
 * the presenter to resolve the chosen item ids to optionid, and onShopSpListSuccess then resumes
 * the recorded path. Presenter callbacks end in toasts, view toggles or starting order screens
 * with Bundles.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YOrderCreateActivity;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.ComList_itemAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.DynamicAdapterItem;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceOptionBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceRxBus;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YCommentListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateComBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ZanBean;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.AmountView;
import com.business.cn.medicalbusiness.view.LogoutDialog;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the view for YCommodityCommentPresenter, which calls back the on...Success, onError and
 * onReLoggedIn methods. It also acts as CommonPopupWindow.ViewInterface, so the spec popup's
 * content is wired up in getChildView.
 */
public class YCommodityCommentFragments extends IBaseFragment<YCommodityCommentView, YCommodityCommentPresenter> implements
        YCommodityCommentView, CommonPopupWindow.ViewInterface {
    private int mId;
    /**
     * Sent as teamid when biaoshi is 4 and the spec lookup resumes through addBuyOrder(1,
     * pinDanId). It is set to an empty string after either order-create screen is started.
     */
    private String pinDanId;
    /**
     * Empty-state view for the comment list. It is created once in initView and attached only when
     * page 1 comes back with no rows.
     */
    private View notDataView;
    /**
     * Records which action opened the spec popup, so it can be resumed after the option lookup.
     * The values are: -1 add to cart, 1 normal buy, 2 single order, 3 start a group, 4 join a
     * group with pinDanId. Only 1 to 4 lead to a request automatically.
     */
    int biaoshi = -1;
    /**
     * Goods id passed in by getInstance. It is sent as "id" or "goodsid" in every request this
     * fragment builds.
     */
    private String id;
    /**
     * Compared with "3" in initView and getChildView and sent as "type" in list, spec and favorite
     * requests. It must be non-null before initView runs, because equals is called on it.
     */
    private String type;
    /**
     * Holds "1" or "0". Each bar button that can open the spec popup sets it first. getChildView
     * and both spec lookups read it to pick the price and fill the "single" field.
     */
    private String single;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sbn_btn1_title)
    SuperButton sbnBtnAlone;
    @BindView(R.id.sbn_btn2_title)
    SuperButton sbnBtnAss;
    /**
     * After the spec popup opens, getChildView points this field, img_head and tv_guige2 at the
     * popup's views, so later price and thumbnail updates land in the popup, not in the fragment
     * layout.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_guige2)
    TextView tv_guige2;
    @BindView(R.id.img_head)
    RoundedImageView img_head;
    @BindView(R.id.sbtn_add_cart)
    SuperButton sbtnAddCart;
    @BindView(R.id.sbtn_buy)
    SuperButton sbtnBuy;
    @BindView(R.id.layout_b)
    LinearLayout layoutB;
    @BindView(R.id.layout_btn_coll_false)
    LinearLayout layout_btn_coll_false;
    @BindView(R.id.layout_btn_coll_true)
    LinearLayout layout_btn_coll_true;


    /**
     * Backing list handed to mAdapter. Refreshes and page loads go through the adapter's
     * replaceData and addData, not through this field.
     */
    List<YCommentListBean.DataBean.ListBean> mList;
    ListCommentAdapter mAdapter;
    /**
     * Spec groups shown in the popup. setComListData replaces it with the spec list held by
     * shopDetilsBean, so choice ids written into these items stay on the bean's objects.
     */
    List<ShopDetilsBean.DataBean.SpecBean> mComList;
    ComListAdapter mComAdapter;
    //创建弹出窗口规格
    private CommonPopupWindow popupWindowSpecifications;
    ShopDetilsBean shopDetilsBean;
    /**
     * Adapter position of the comment whose like button was tapped last. onZanSuccess uses it to
     * find the row, because the response carries only the new state and count.
     */
    private int onPositio = -1;
    /**
     * Selects how onShopSpListSuccess treats a lookup result. 1 comes from picking an option and
     * only updates the price. 2 comes from the popup's confirm button and goes on to the purchase
     * step.
     */
    private int siGuiGe = 1;

    private String laytype;
    private String timems;
    private String time1;

    /**
     * The values are written straight into fields rather than into fragment arguments. Callers
     * must pass a non-null type, because initView dereferences it.
     */
    public static YCommodityCommentFragments getInstance(int mId, String id, String type) {
        YCommodityCommentFragments fragment = new YCommodityCommentFragments();
        fragment.mId = mId;
        fragment.id = id;
        fragment.type = type;
        return fragment;
    }


    @Override
    protected YCommodityCommentPresenter createPresenter() {
        return new YCommodityCommentPresenter();
    }


    /**
     * Binds the views, then shows the group-buy buttons or the buy and cart buttons depending on
     * type. It builds the comment list, wires the like and more buttons, starts the first refresh
     * and subscribes to both RxBus event types.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // A type of "3" shows the single-purchase and start-group buttons and hides buy and
        // add-to-cart. Any other value does the reverse.
        if (type.equals("3")) {
            sbnBtnAss.setVisibility(View.VISIBLE);
            sbnBtnAlone.setVisibility(View.VISIBLE);
            sbtnBuy.setVisibility(View.GONE);
            sbtnAddCart.setVisibility(View.GONE);
        } else {
            sbnBtnAss.setVisibility(View.GONE);
            sbnBtnAlone.setVisibility(View.GONE);
            sbtnBuy.setVisibility(View.VISIBLE);
            sbtnAddCart.setVisibility(View.VISIBLE);
        }

        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true); //使用此方法使得流布局平滑
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListCommentAdapter(R.layout.y_activity_medicalbeauty_comment_item, mList);
        recyclerview.setAdapter(mAdapter);
        // The parent is passed only so layout params are generated. With attachToRoot false, the
        // view stays detached until setEmptyView adds it.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.show_empty_view,
                (ViewGroup) recyclerview.getParent(), false);
        // Tapping the empty view triggers a refresh, which runs the page-1 request again through
        // the listener set in setTwRefresh.
        notDataView.setOnClickListener(v -> refreshLayout.autoRefresh());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YCommentListBean.DataBean.ListBean label = mAdapter.getItem(position);
                switch (view.getId()) {
                    // The position is saved before the request, because onZanSuccess has no other
                    // way to find the row to update.
                    case R.id.layout_btn_zan:
                        onPositio = position;
                        //点赞
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        // The comment's own id identifies what is being liked. The other fields
                        // are the same session set every request here carries.
                        map.put("id", label.getId());
                        mPresenter.onZanData(map);
                        break;
                    case R.id.iv_more://更多，弹出举报选项
                        showSelectReportDialog();
                        break;
                }
            }
        });

        // The listeners must be set before autoRefresh. Otherwise the automatic refresh would fire
        // with no listener and no first page would be requested.
        setTwRefresh();
        refreshLayout.autoRefresh();

        // Takes each ShopDetilsBean posted on RxBus as the current product and refreshes the bar
        // from it. Every later purchase, cart and popup step reads the stored bean, so taps before
        // the first post would dereference a null field.
        rxBusSubscription = RxBus.getDefault().toObservable(ShopDetilsBean.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<ShopDetilsBean>() {
                    @Override
                    public void call(ShopDetilsBean shopDetilsBean1) {
                        if (shopDetilsBean1 != null) {
                            shopDetilsBean = shopDetilsBean1;
                            // Each of the two buttons shows its price on the first line and its
                            // action label on the second, split by the newline.
                            sbnBtnAlone.setText(shopDetilsBean.getData().getSingleprice() + " \n 单独购买");
                            sbnBtnAss.setText(shopDetilsBean.getData().getGroupsprice() + " \n 发起拼团");
                            LoggerUtils.e("传过来的评价的bean");
                            // An isfavorite of "1" shows the favorited layout, whose tap cancels.
                            // Anything else shows the layout whose tap favorites.
                            if (shopDetilsBean1.getData().getIsfavorite().equals("1")) {
                                layout_btn_coll_true.setVisibility(View.VISIBLE);
                                layout_btn_coll_false.setVisibility(View.GONE);
                            } else {
                                layout_btn_coll_true.setVisibility(View.GONE);
                                layout_btn_coll_false.setVisibility(View.VISIBLE);
                            }
                            // A single of "1" makes the buy button active. Any other value greys
                            // it out and makes it unclickable.
                            if (shopDetilsBean1.getData().getSingle().equals("1")) {
                                sbtnBuy.setBackgroundResource(R.color.main_hse);
                                sbtnBuy.setClickable(true);
                            } else {
                                sbtnBuy.setBackgroundResource(R.color.font_black_x);
                                sbtnBuy.setClickable(false);
                            }
                        }
                    }
                });

        // Takes option id and quantity from any SpceRxBus post. onShopSpListSuccess posts one
        // itself, so this fragment also receives its own post and stores the same values again.
        spceSubscription = RxBus.getDefault().toObservable(SpceRxBus.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<SpceRxBus>() {
                    @Override
                    public void call(SpceRxBus spceRxBus) {
                        if (spceRxBus != null) {
                            //拿到id规格
                            optionid = spceRxBus.getOptionId();
                            //拿到数量
                            total = spceRxBus.getNum();
                        }
                    }
                });
    }

    /**
     * pagehttp is the page number getListData sends. A refresh resets it to 1 and a load-more
     * advances it by one before requesting.
     */
    private void setTwRefresh() {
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
                pagehttp++;
                // mList is set in initView before any load-more can fire, so this check only skips
                // the request if that has not happened.
                if (mList != null) getListData();
            }
        });
    }

    /**
     * Chooses which indicator to stop from the page number. Page 1 can only come from a refresh,
     * and any later page only from a load-more.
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

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Builds the paged comment request from the login session, the goods id, the type and the
     * current pagehttp. The presenter answers through onCommentListSuccess or onError.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("page", pagehttp);
        map.put("id", id);
        map.put("type", type);
        mPresenter.onCommentListData(map);
    }

    /**
     * Page 1 replaces all rows, and an empty or missing page also shows notDataView. Later pages
     * append only when they have rows. For example, an empty page 3 leaves the list as it was and
     * just stops the load-more indicator.
     */
    @Override
    public void onCommentListSuccess(YCommentListBean bean) {
        finishRefresh();
        if (pagehttp == 1) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.replaceData(bean.getData().getList());
            } else {
                if (bean.getData() != null) {
                    mAdapter.replaceData(bean.getData().getList());
                } else {
                    // A null data block still clears the old rows, so a refresh never leaves stale
                    // comments under the empty view.
                    mAdapter.replaceData(new ArrayList<>());
                }
                //设置刷新时的动画
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                mAdapter.addData(bean.getData().getList());
            }
        }
    }

    @Override
    public void onShopDetilsSuccess(ShopDetilsBean bean) {

    }

    /**
     * The server rejected the session. The message is shown and the user is sent to log in again
     * through LoginHelper.
     */
    @Override
    public void onReLoggedIn(String s) {
        RxToast.error(s);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * Runs after a successful favorite and swaps in the layout whose next tap sends the cancel
     * request.
     */
    @Override
    public void onCollTrueSuccess(MsgBean bean) {
        layout_btn_coll_true.setVisibility(View.VISIBLE);
        layout_btn_coll_false.setVisibility(View.GONE);
    }

    @Override
    public void onCollFalseSuccess(MsgBean bean) {
        layout_btn_coll_true.setVisibility(View.GONE);
        layout_btn_coll_false.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the server's message and opens the address list with sign 1. No order screen is opened
     * on this path.
     */
    @Override
    public void onNoAddressSuccess(String message) {
        RxToast.error(message);
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);
        $startActivity(YAddressListActivity.class, bundle);
    }

    @Override
    public void onShopAddCartSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
    }

    /**
     * Copies the created order into a Bundle for YOrderCreateActivity with sign 1.
     * Double.parseDouble throws for a null or non-numeric goodsprice, totalprice or discount, so
     * those three fields must be numeric strings.
     */
    @Override
    public void onOrderCreateSuccess(YOrderCreateBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getData().getOrderid());
        bundle.putString("type", type);
        bundle.putString("addName", bean.getData().getPeople());
        bundle.putString("addPhone", bean.getData().getMobile());
        bundle.putString("address", bean.getData().getAddress());
        bundle.putString("companyName", bean.getData().getCompanyName());
        bundle.putString("status", bean.getData().getStatus());
        bundle.putString("thumb", bean.getData().getThumb());
        bundle.putString("title", bean.getData().getTitle());
        bundle.putString("goodnum", bean.getData().getGoodstotal());
        bundle.putString("num", bean.getData().getTotal());
        bundle.putString("price", bean.getData().getTotalprice());
        bundle.putDouble("priceNum", Double.parseDouble(bean.getData().getGoodsprice()));
        bundle.putString("createtime", bean.getData().getCreatetime());
        bundle.putString("ordersn", bean.getData().getOrdersn());
        bundle.putString("phone", bean.getData().getPhone());
        bundle.putDouble("totalprice", Double.parseDouble(bean.getData().getTotalprice()));
        bundle.putString("realprice", bean.getData().getRealprice());
        bundle.putString("isdiscount", bean.getData().getIsdiscount());
        bundle.putDouble("discount", Double.parseDouble(bean.getData().getDiscount()));
        bundle.putInt("sign", 1);
        // When there are no coupons, the value is an empty string instead of JSON, so the
        // receiving screen gets a string in either case.
        bundle.putString("couponList", bean.getData().getCoupon().size() > 0 ? GsonUtil.getJsonData(bean.getData().getCoupon()) : "");
        pinDanId = "";
        $startActivity(YOrderCreateActivity.class, bundle);
    }

    /**
     * Opens YOrderDetailsActivity for an existing order id, passing the goods id and type
     * alongside it.
     */
    @Override
    public void onOrderSuccess(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putInt("sign", 1);
        bundle.putString("goodsId", id);
        bundle.putString("type", type);
        $startActivity(YOrderDetailsActivity.class, bundle);
    }

    /**
     * Group and single orders take this path with sign 2. Here goodnum comes from groupnum,
     * priceNum is parsed from price, and ordersn from orderno.
     */
    @Override
    public void onOrderCreateComSuccess(YOrderCreateComBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getData().getOrderid());
        bundle.putString("type", type);
        bundle.putString("addName", bean.getData().getPeople());
        bundle.putString("addPhone", bean.getData().getMobile());
        bundle.putString("address", bean.getData().getAddress());
        bundle.putString("companyName", bean.getData().getCompanyName());
        bundle.putString("status", bean.getData().getStatus());
        bundle.putString("thumb", bean.getData().getThumb());
        bundle.putString("title", bean.getData().getTitle());
        bundle.putString("goodnum", bean.getData().getGroupnum());
        bundle.putString("num", bean.getData().getTotal());
        bundle.putString("price", bean.getData().getPrice());
        bundle.putDouble("priceNum", Double.parseDouble(bean.getData().getPrice()));
        bundle.putString("createtime", bean.getData().getCreatetime());
        bundle.putString("ordersn", bean.getData().getOrderno());
        bundle.putString("phone", bean.getData().getPhone());
        bundle.putInt("sign", 2);
        bundle.putString("isdiscount", bean.getData().getIsdiscount());
        bundle.putDouble("discount", Double.parseDouble(bean.getData().getDiscount()));
        bundle.putString("couponList", bean.getData().getCoupon().size() > 0 ? GsonUtil.getJsonData(bean.getData().getCoupon()) : "");
        $startActivity(YOrderCreateActivity.class, bundle);
        pinDanId = "";
    }

    /**
     * With siGuiGe 1, only the price in the popup shows the looked-up marketprice. With 2, the
     * resolved id becomes optionid and is posted on RxBus, the popup closes, and the action stored
     * in biaoshi runs again. For example: buy is tapped with options and no optionid, biaoshi
     * becomes 1, confirm sets siGuiGe to 2, and addBuy now finds optionid and sends the order
     * request.
     */
    @Override
    public void onShopSpListSuccess(SpceOptionBean bean) {
        if (siGuiGe == 1) {
            LoggerUtils.e("741258369-0-" + GsonUtil.toJson(bean));
            LoggerUtils.e("741258369-4-" + shopDetilsBean.getData().getPrice());
            // tv_money points at the popup's price view by now, since getChildView reassigned it.
            tv_money.setText(bean.getData().getMarketprice());
        } else {
            //拿到这个商品的id
            optionid = bean.getData().getId();
            SpceRxBus spceRxBus = new SpceRxBus();
            //这是数量
            spceRxBus.setNum(total);
            //这是id
            spceRxBus.setOptionId(optionid);
            RxBus.getDefault().post(spceRxBus);

            if (popupWindowSpecifications != null) popupWindowSpecifications.dismiss();
            // biaoshi -1 (add to cart) matches no branch. The cart request is sent on the next
            // add-to-cart tap, which finds optionid filled.
            if (biaoshi == 2) {
                // The confirm label is set before calling, so the no-option branch of addBuyOrder
                // would also treat the next call as confirmed.
                sbnBtnAlone.setText("确定");
                // When single is not "1", the stored option id is kept but no single order is
                // sent.
                if (shopDetilsBean.getData().getSingle().equals("1")) {
                    addBuyOrder(2, "");
                }
            } else if (biaoshi == 3) {
                sbnBtnAss.setText("确定");
                addBuyOrder(3, "");
            } else if (biaoshi == 1) {
                sbtnBuy.setText("确定");
                addBuy();
            } else if (biaoshi == 4) {
                addBuyOrder(1, pinDanId);
            }
        }
    }

    /**
     * Passing the ZanBean.DataBean as a payload makes the adapter's payload path update only the
     * like icon and count of that row, not rebind it.
     */
    @Override
    public void onZanSuccess(ZanBean bean) {
        RxToast.success(bean.getMsg());
        // The row's bean takes the new like state and count, so a later full bind shows them too.
        mAdapter.getItem(onPositio).setIslike(bean.getData().getIslike());
        mAdapter.getItem(onPositio).setNum(bean.getData().getCount());
        mAdapter.notifyItemChanged(onPositio, bean.getData());
    }


    /**
     * The state is read before finishRefresh, because stopping the load-more changes it. A failed
     * load-more steps pagehttp back, so the next pull asks for the same page again. For example,
     * page 3 fails and pagehttp returns to 2, and the next load-more requests 3 again. A failed
     * refresh leaves it at 1.
     */
    @Override
    public void onError(String meg) {
        RxToast.error(meg);
        boolean loadingMore = refreshLayout != null && refreshLayout.getState() == RefreshState.Loading;
        finishRefresh();
        if (loadingMore && pagehttp > 1) {
            pagehttp--;
        }
    }

    protected Subscription rxBusSubscription;
    private Subscription spceSubscription;


    /**
     * Releases the bus subscriptions held in rxBusSubscription and spceSubscription when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
        if (spceSubscription != null) {
            spceSubscription.unsubscribe();
            spceSubscription = null;
        }
    }

    /**
     * Empty until an option id comes from a lookup or from RxBus. Nothing shown clears it, so once
     * set it is reused by every later purchase and cart tap.
     */
    private String optionid = "";// 规格id
    /**
     * Quantity sent with every cart and order request. It is updated by the popup's AmountView and
     * by SpceRxBus posts, and starts at 1.
     */
    private int total = 1;//数量


    /**
     * One handler for the bar buttons, the back control and both favorite layouts. Every purchase
     * case reads shopDetilsBean, so a ShopDetilsBean must already have arrived on RxBus.
     */
    @OnClick({R.id.layout_btn_page, R.id.sbn_btn1_title, R.id.sbn_btn2_title, R.id.sbtn_add_cart, R.id.sbtn_buy,
            R.id.layout_btn_coll_false, R.id.layout_btn_coll_true})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_page:
                getActivity().finish();
                break;
            case R.id.sbn_btn1_title://单独购买
                single = "1";
                // A tap on single purchase does nothing when the bean's single flag is not "1",
                // although single is already set to "1".
                if (shopDetilsBean.getData().getSingle().equals("1")) {
                    addBuyOrder(2, "");
                }
                break;
            case R.id.sbn_btn2_title://发起拼团
                single = "0";
                addBuyOrder(3, "");
                break;
            case R.id.sbtn_add_cart:
                single = "1";
                // With options and no optionid yet, the popup opens with biaoshi -1. The cart
                // request waits for a later tap once the lookup has filled optionid.
                if (shopDetilsBean.getData().getHasoption().equals("1")) {
                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("goodsid", id);

                        map.put("price", shopDetilsBean.getData().getPrice());
                        map.put("total", total);
                        map.put("type", shopDetilsBean.getData().getType());
                        map.put("items", "");
                        map.put("optionid", optionid);
                        mPresenter.onShopAddCartData(map);
                    } else {
                        biaoshi = -1;
                        showSpecifications();
                    }
                } else {
                    // Products without options are added straight away with an empty optionid and
                    // the current total.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    map.put("goodsid", id);
                    map.put("price", shopDetilsBean.getData().getPrice());
                    map.put("total", total);
                    map.put("type", shopDetilsBean.getData().getType());
                    map.put("items", "");
                    map.put("optionid", "");
                    mPresenter.onShopAddCartData(map);
                }
                break;
            case R.id.sbtn_buy:
                single = "1";
                // Same gate as add-to-cart, except the request goes to onOrderCreateData and the
                // popup is opened with biaoshi 1, so the lookup resumes through addBuy.
                if (shopDetilsBean.getData().getHasoption().equals("1")) {
                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("id", id);
                        map.put("optionid", optionid);
                        map.put("addressid", "");
                        map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        map.put("total", total);
                        mPresenter.onOrderCreateData(map);
                    } else {
                        biaoshi = 1;
                        showSpecifications();
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    map.put("id", id);
                    map.put("optionid", "");
                    map.put("addressid", "");
                    map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                    map.put("total", total);
                    mPresenter.onOrderCreateData(map);
                }
                break;
            // Favorite request, sent with favorite 0. Success shows the favorited layout through
            // onCollTrueSuccess.
            case R.id.layout_btn_coll_false://收藏
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map1.put("client", "android");
                map1.put("session", LoginHelper.getLonginData().getData().getSession());
                map1.put("clientkey", "android");
                map1.put("time", TimeUtils.getTime10());
                map1.put("id", id);
                map1.put("type", type);
                map1.put("merchid", "");
                map1.put("favorite", 0);
                mPresenter.onCollTrueData(map1);

                break;
            // Cancel-favorite request, sent with favorite 1. Success shows the unfavorited layout
            // through onCollFalseSuccess.
            case R.id.layout_btn_coll_true://取消收藏
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", id);
                map.put("type", type);
                map.put("merchid", "");
                map.put("favorite", 1);
                mPresenter.onCollFalseData(map);
                break;
        }
    }

    /**
     * Bottom-anchored dialog with a report entry and a cancel entry. The report entry closes this
     * dialog before opening the list of reasons.
     */
    private void showSelectReportDialog() {
        Dialog dialog = new LogoutDialog(getActivity(), R.style.OwnDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_report, null);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        dialog.setContentView(view);
        Window window = dialog.getWindow();//设置从底部弹出
        // Gravity and animation are set on the dialog's window after setContentView and before
        // show, so the first appearance already slides in from the bottom.
        window.setGravity(Gravity.BOTTOM);//弹出时加上弹出动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showReportDialog();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Bottom dialog listing four report reasons. Each reason only shows a toast and closes the
     * dialog; no request is built here.
     */
    private void showReportDialog() {
        Dialog dialog = new LogoutDialog(getActivity(), R.style.OwnDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_report, null);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        dialog.setContentView(view);
        Window window = dialog.getWindow();//设置从底部弹出
        window.setGravity(Gravity.BOTTOM);//弹出时加上弹出动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();

            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();

            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxToast.normal("已举报");
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds an onOrderCreateComData request for mode i. Mode 1 joins group pinDanId with heads 0,
     * mode 2 is a single order with an empty heads value, and mode 3 starts a group with heads 1.
     * With options and no optionid, it opens the popup with the matching biaoshi instead.
     */
    private void addBuyOrder(int i, String pinDanId) {
        switch (i) {
            case 1://参与拼团下单
                if (shopDetilsBean.getData().getHasoption().equals("1")) {
                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("id", id);
                        map.put("type", "groups");
                        map.put("aid", "");
                        map.put("teamid", pinDanId);
                        map.put("heads", 0);
                        map.put("total", total);
                        map.put("optionid", optionid);
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map);
                    } else {
                        biaoshi = 4;
                        showSpecifications();
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("id", id);
                    map.put("type", "groups");
                    map.put("aid", "");
                    map.put("teamid", pinDanId);
                    map.put("heads", 0);
                    map.put("total", total);
                    map.put("optionid", optionid);
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                    mPresenter.onOrderCreateComData(map);
                }
                break;
            case 2://单独下单
                if (shopDetilsBean.getData().getHasoption().equals("1")) {
                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("id", id);
                        map.put("type", "single");
                        map.put("aid", "");
                        map.put("teamid", "");
                        map.put("heads", "");
                        map.put("total", total);
                        map.put("optionid", optionid);
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map);
                    } else {
                        biaoshi = 2;
                        showSpecifications();
                    }
                } else {
                    // Without options, the button label acts as the go-ahead. The first tap opens
                    // the popup so a quantity can be chosen, and the popup's confirm sets the
                    // confirm label and calls this method again, which then sends the order.
                    if (sbnBtnAlone.getText().toString().trim().equals("确定")) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("id", id);
                        map.put("type", "single");
                        map.put("aid", "");
                        map.put("teamid", "");
                        map.put("heads", "");
                        map.put("total", total);
                        map.put("optionid", optionid);
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map);
                    } else {
                        biaoshi = 2;
                        showSpecifications();
                    }
                }
                break;
            case 3://发起拼团
                if (shopDetilsBean.getData().getHasoption().equals("1")) {
                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("id", id);
                        map.put("type", "groups");
                        map.put("aid", "");
                        map.put("teamid", "");
                        map.put("heads", 1);
                        map.put("total", total);
                        map.put("optionid", optionid);
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map);
                    } else {
                        biaoshi = 3;
                        showSpecifications();
                    }
                } else {
                    // Same two-step pattern as mode 2, keyed on the start-group button's label.
                    if (sbnBtnAss.getText().toString().trim().equals("确定")) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("id", id);
                        map.put("type", "groups");
                        map.put("aid", "");
                        map.put("teamid", "");
                        map.put("heads", 1);
                        map.put("total", total);
                        map.put("optionid", optionid);
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map);
                    } else {
                        biaoshi = 3;
                        showSpecifications();
                    }
                }
                break;
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_commodity_comment;
    }


    /**
     * Sets up the spec popup's content view. It repoints the shared price, image and spec views at
     * the popup, sets the price, and wires the quantity, confirm and close controls before
     * building the spec groups list.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pw_commodity_spec:
                RecyclerView rv_com = view.findViewById(R.id.rv_com);
                AmountView av_product = view.findViewById(R.id.av_product);
                img_head = view.findViewById(R.id.img_head);
                tv_money = view.findViewById(R.id.tv_money);
                TextView tv_num_all = view.findViewById(R.id.tv_num_all);
                tv_guige2 = view.findViewById(R.id.tv_guige2);
                // A type of "3" shows the group price when single is "0" and the single price when
                // it is "1". Other types show the normal price, and tv_money keeps its text if
                // single holds neither value.
                if (type.equals("3")) {
                    if (single.equals("0")) {    //价格   拼团价 多人
                        LoggerUtils.e("741258369-1-" + shopDetilsBean.getData().getGroupsprice());
                        tv_money.setText(shopDetilsBean.getData().getGroupsprice());
                    } else if (single.equals("1")) {   //价格  单购买价
                        LoggerUtils.e("741258369-2-" + shopDetilsBean.getData().getSingleprice());
                        tv_money.setText(shopDetilsBean.getData().getSingleprice());
                    }
                } else {
                    LoggerUtils.e("741258369-3-" + shopDetilsBean.getData().getPrice());
                    tv_money.setText(shopDetilsBean.getData().getPrice());
                }
                tv_num_all.setText(shopDetilsBean.getData().getFightnum());

                //监听数量变化
                av_product.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                    // Changes go straight into total, so the next request built anywhere in the
                    // fragment carries the new quantity.
                    @Override
                    public void onAmountChange(View view, int amount) {
                        total = amount;
                        LoggerUtils.e("数量：" + amount);
                    }
                });

                view.findViewById(R.id.sbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With options, confirm requires one choice in every spec group. For
                        // example, three groups with two chosen gives a list of 2 against 3, so a
                        // toast is shown. Three chosen sends the lookup with siGuiGe 2, which
                        // onShopSpListSuccess uses to proceed.
                        if (shopDetilsBean.getData().getHasoption().equals("1")) {
                            List<String> list = new ArrayList<>();
                            for (ShopDetilsBean.DataBean.SpecBean specBean : mComList) {
                                if (!TextUtils.isEmpty(specBean.getChoiceId())) {
                                    list.add(specBean.getChoiceId());
                                }
                            }
                            if (list.size() == mComList.size()) {
                                String ssid = StringUtil.convertXListToString(list);
                                LoggerUtils.e("选择的规格id有:" + ssid);
                                LoggerUtils.e("选择的数量、：" + total);
                                siGuiGe = 2;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("id", id);
                                map.put("type", type);
                                map.put("single", single);
                                map.put("item_ids", ssid);
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onShopSpListData(map);
                            } else {
                                RxToast.error("请选择具体商品规格");
                            }
                        } else {
                            // Without options there is nothing to look up, so the stored biaoshi
                            // path is resumed here directly, and any other value only closes the
                            // popup.
                            if (biaoshi == 2) {
                                sbnBtnAlone.setText("确定");
                                if (shopDetilsBean.getData().getSingle().equals("1")) {
                                    addBuyOrder(2, "");
                                }
                            } else if (biaoshi == 3) {
                                sbnBtnAss.setText("确定");
                                addBuyOrder(3, "");
                            } else if (biaoshi == 1) {
                                sbtnBuy.setText("确定");
                                addBuy();
                            }
                            popupWindowSpecifications.dismiss();
                        }
                    }
                });
                view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowSpecifications.dismiss();
                    }
                });

                // A new empty list is created first, so the adapter still gets a list when the
                // product has no specs. setComListData then swaps in the bean's own spec list when
                // there is one.
                mComList = new ArrayList<>();
                setComListData();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
                linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                linearLayoutManager.setSmoothScrollbarEnabled(true); //使用此方法使得流布局平滑
                linearLayoutManager.setAutoMeasureEnabled(true);
                rv_com.setLayoutManager(linearLayoutManager);
                rv_com.setNestedScrollingEnabled(false);
                mComAdapter = new ComListAdapter(R.layout.pw_commodity_spec_list, mComList);
                rv_com.setAdapter(mComAdapter);
                break;
        }
    }

    /**
     * Each row is one spec group with a title and a nested three-column grid of its options.
     * Picking an option records its id on the group's bean.
     */
    class ComListAdapter extends BaseQuickAdapter<ShopDetilsBean.DataBean.SpecBean, BaseViewHolder> {
        int currentPosition;

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public ComListAdapter(int layoutResId, List<ShopDetilsBean.DataBean.SpecBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopDetilsBean.DataBean.SpecBean item) {
            TextView tv_type = helper.getView(R.id.tv_type);
            tv_type.setText(item.getTitle());
            RecyclerView rv_com_item = helper.getView(R.id.rv_com_item);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                    StaggeredGridLayoutManager.VERTICAL);             //第一个参数是列数
            //设置布局管理器
            staggeredGridLayoutManager.setReverseLayout(false); //是否逆序布局
            rv_com_item.setLayoutManager(staggeredGridLayoutManager);
            rv_com_item.setNestedScrollingEnabled(false);
            // The local adapter hides the fragment's mComAdapter field inside this method. Each
            // bind creates a new grid adapter over the group's content list.
            ComList_itemAdapter mComAdapter = new ComList_itemAdapter(R.layout.pw_commodity_spec_list_item, item.getContent());
            rv_com_item.setAdapter(mComAdapter);
            mComAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    setCurrentPosition(position);
                    mComAdapter.refreshItem(position);
                    // The chosen option's id is written into the row's tv_s_id view, next to the
                    // id stored on the bean below.
                    helper.setText(R.id.tv_s_id, item.getContent().get(position).getId() + "");
                    // img_head points at the popup's image by now, so the option's thumbnail
                    // replaces the popup header picture.
                    if (!TextUtils.isEmpty(item.getContent().get(position).getThumb())) {
                        Glide.with(getMe()).load(item.getContent().get(position).getThumb()).into(img_head);
                    }
                    ShopDetilsBean.DataBean.SpecBean label = item;
                    // label is the same object as item, which is an element of mComList. The
                    // choice id is therefore stored on the spec list that the confirm button and
                    // the loop below scan.
                    label.setChoiceId(item.getContent().get(position).getId());
                    List<String> list = new ArrayList<>();
                    for (ShopDetilsBean.DataBean.SpecBean spec : mComList) {
                        if (!TextUtils.isEmpty(spec.getChoiceId())) {
                            list.add(spec.getChoiceId());
                        }
                    }
                    // The lookup fires only once every group has a choice. For example, with two
                    // groups, picking a color gives 1 of 2 and nothing is sent, and then picking a
                    // size gives 2 of 2 and the request goes out with siGuiGe 1, which only
                    // updates the price.
                    if (list.size() == mComList.size()) {
                        String ssid = StringUtil.convertXListToString(list);
                        LoggerUtils.e("选择的规格id有:" + ssid);
                        LoggerUtils.e("选择的数量、：" + total);
                        siGuiGe = 1;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("id", id);
                        map.put("type", type);
                        map.put("single", single);
                        map.put("item_ids", ssid);
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onShopSpListData(map);
                    }
                }
            });
        }
    }


    /**
     * A new popup is built only when none exists or the last one is hidden, so repeated taps
     * cannot stack popups. The separately inflated view is used only to measure the height. The
     * builder is given the layout id and fills the popup's content through getChildView.
     */
    private void showSpecifications() {
        if (popupWindowSpecifications == null || !popupWindowSpecifications.isShowing()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pw_commodity_spec, null);
            //测量弹窗内容的高度
            CommonUtil.measureWidthAndHeight(view);
            popupWindowSpecifications = new CommonPopupWindow.Builder(getActivity())
                    .setView(R.layout.pw_commodity_spec)
                    //设置弹出框的宽度和高度
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            //在底部显示
            popupWindowSpecifications.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Normal purchase through onOrderCreateData. It uses the same gate as addBuyOrder: with
     * options, optionid must be set; without options, the buy button must already show the confirm
     * label. Otherwise the popup opens with biaoshi 1.
     */
    public void addBuy() {
        if (shopDetilsBean.getData().getHasoption().equals("1")) {
            if (!TextUtils.isEmpty(optionid)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", id);
                map.put("optionid", optionid);
                map.put("addressid", "");
                map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                map.put("total", total);
                mPresenter.onOrderCreateData(map);
            } else {
                biaoshi = 1;
                showSpecifications();
            }
        } else {
            if (sbtnBuy.getText().toString().trim().equals("确定")) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", id);
                map.put("optionid", optionid);
                map.put("addressid", "");
                map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                map.put("total", total);
                mPresenter.onOrderCreateData(map);
            } else {
                biaoshi = 1;
                showSpecifications();
            }
        }
    }


    /**
     * A product with an empty spec list leaves mComList as the fresh empty list. If hasoption is
     * still "1", confirm then compares 0 with 0 and sends the lookup with no chosen ids.
     */
    private void setComListData() {
        if (shopDetilsBean.getData().getSpec().size() > 0) {
            mComList = shopDetilsBean.getData().getSpec();
        }
    }


    /**
     * Binds one comment per row: avatar, reply block, texts, like state and a three-column image
     * grid. The like and more buttons are reported to the listener set in initView.
     */
    class ListCommentAdapter extends BaseQuickAdapter<YCommentListBean.DataBean.ListBean, BaseViewHolder> {

        public ListCommentAdapter(int layoutResId, List<YCommentListBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final YCommentListBean.DataBean.ListBean item) {
            ImageView headimgurl = helper.getView(R.id.headimgurl);
            Glide.with(mContext).load(item.getHeadimgurl()).into(headimgurl);
            // Any isreply value other than "0" shows the reply avatar and texts. Both branches set
            // visibility explicitly, so recycled rows do not keep the previous row's reply block.
            if (!item.getIsreply().equals("0")) {
                ImageView reheadimgurl = helper.getView(R.id.reheadimgurl);
                reheadimgurl.setVisibility(View.VISIBLE);
                helper.getView(R.id.recontent).setVisibility(View.VISIBLE);
                helper.getView(R.id.recontenttxt).setVisibility(View.VISIBLE);
                helper.getView(R.id.reheadimgurllay).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getReply_headimgurl()).into(reheadimgurl);
            } else {
                helper.getView(R.id.reheadimgurl).setVisibility(View.GONE);
                helper.getView(R.id.recontent).setVisibility(View.GONE);
                helper.getView(R.id.recontenttxt).setVisibility(View.GONE);
                helper.getView(R.id.reheadimgurllay).setVisibility(View.GONE);
            }
            helper.setText(R.id.nickname, item.getNickname())
                    .setText(R.id.createtime, item.getCreatetime())
                    .setText(R.id.content, item.getContent())
                    .setText(R.id.recontent, item.getReply_content())
                    .setText(R.id.tv_zan_num, item.getNum())
                    .setText(R.id.tv_num, item.getNumber());
            // These registrations route clicks on the like and more buttons to the
            // OnItemChildClickListener set in initView, which switches on the view id.
            helper.addOnClickListener(R.id.layout_btn_zan);
            helper.addOnClickListener(R.id.iv_more);
            ImageView zanImage = helper.getView(R.id.img_zan);
            // An islike of "0" shows the not-liked icon. Any other value shows the liked icon,
            // matching the payload path below.
            if (item.getIslike().equals("0")) {
                zanImage.setImageResource(R.drawable.pl_zan_fase);

            } else {
                zanImage.setImageResource(R.drawable.pl_zan_true);
            }

            RecyclerView recyclerview_content = helper.getView(R.id.recyclerview_content);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                    StaggeredGridLayoutManager.VERTICAL);             //第一个参数是列数
            //设置布局管理器
            staggeredGridLayoutManager.setReverseLayout(false); //是否逆序布局
            recyclerview_content.setLayoutManager(staggeredGridLayoutManager);                    //设置布局管理器
            recyclerview_content.setNestedScrollingEnabled(false);
            DynamicAdapterItem mAdapter = new DynamicAdapterItem(R.layout.frament_comment_item_item, item.getImages());
            recyclerview_content.setAdapter(mAdapter);
            //评论图片点击放大
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String headimgurl = item.getImages().get(position);
                    // The viewer opens on the tapped image with the full image list. The cast
                    // requires the adapter's context to be an Activity.
                    CompleteImageView completeImageView = new CompleteImageView((Activity) mContext, new FileDownLoader());
                    completeImageView.setUrls(item.getImages(), position);
                    completeImageView.create();
                }
            });
        }
        /**
         * Without payloads, the row is fully bound. With payloads, the first one is cast to
         * ZanBean.DataBean, as onZanSuccess sends it, and only the like icon and count text are
         * updated.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);

            if (payloads.isEmpty()) {
                this.onBindViewHolder(holder, position);//具体实现
            } else {
                ZanBean.DataBean dataBean = (ZanBean.DataBean) payloads.get(0);
                LoggerUtils.d("局部刷新的什么：" + payloads.get(0).toString());
                ImageView zanImage = holder.getView(R.id.img_zan);
                TextView tv_zan_num = holder.getView(R.id.tv_zan_num);
                if (dataBean.getIslike().equals("0")) {
                    zanImage.setImageResource(R.drawable.pl_zan_fase);
                    tv_zan_num.setText(dataBean.getCount());
                } else {
                    zanImage.setImageResource(R.drawable.pl_zan_true);
                    tv_zan_num.setText(dataBean.getCount());
                }

            }
        }

    }
}
