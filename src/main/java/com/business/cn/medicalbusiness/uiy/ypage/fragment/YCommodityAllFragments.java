/*
 * Shows one product's detail page inside a lazily loaded fragment: banner, prices, group-buy
 * teams, comments, and a bottom bar whose variant depends on laytype. Page data arrives as a
 * ShopDetilsBean posted over RxBus; getData copies it into shopDetilsBean and the views, and the
 * cart, buy, favorite and spec paths read that field afterwards. Purchases go through addBuy and
 * addBuyOrder, which either send an order map to the presenter or open the spec popup and record
 * the pending action in biaoshi. Once options are picked, onShopSpListSuccess stores optionid and
 * replays that action, and the presenter callbacks then open the order, address or order-detail
 * screens and reset optionid, total and pinDanId. Count-down timers for team rows and the card
 * flash sale are kept in fields so onDestroy can cancel them.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YOrderCreateActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YVipActivity;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.ComList_itemAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.ListCommentAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.adapter.SpellListAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.PinTuanListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceOptionBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceRxBus;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateComBean;
import com.business.cn.medicalbusiness.utils.GlideImageLoader2;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.AmountView;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.utils.HttpUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as the view for YCommodityAllPresenter, whose callbacks below receive request results,
 * and as the CommonPopupWindow.ViewInterface, whose getChildView fills each popup's layout from
 * the current bean.
 */
public class YCommodityAllFragments extends LazyFragment<YCommodityAllView, YCommodityAllPresenter> implements YCommodityAllView, CommonPopupWindow.ViewInterface {
    //商品详情
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Shows the single-purchase price with a strike-through, set in getData.
     */
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    /**
     * Shows the sales figure from the bean, prefixed with a currency sign.
     */
    @BindView(R.id.tv_sc_num)
    TextView tv_sc_num;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    /**
     * Bound to the page image at first, but getChildView reassigns it to the spec popup's image,
     * so later Glide loads in ComListAdapter draw into the popup.
     */
    @BindView(R.id.img_head)
    RoundedImageView img_head;
    /**
     * Shows the bean's fightnum, filled only when type is "3".
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Lists open teams through SpellAdapter; each row has a join button and a live count-down.
     */
    @BindView(R.id.rv_pindan)
    RecyclerView rvPindan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_btn_parameter)//参数
            LinearLayout layoutBtnParameter;
    @BindView(R.id.layout_btn_specifications)
    LinearLayout layoutBtnSpecifications;
    /**
     * Shown when the product is a favorite; getData and the two favorite success callbacks keep
     * exactly one of this layout and layout_btn_coll_false visible.
     */
    @BindView(R.id.layout_btn_coll_true)
    LinearLayout layout_btn_coll_true;
    @BindView(R.id.layout_btn_coll_false)
    LinearLayout layout_btn_coll_false;
    /**
     * The cart and buy-now buttons are shown only when type is not "3".
     */
    @BindView(R.id.sbn_add_cart)
    SuperButton sbnAddCart;
    @BindView(R.id.sbn_add_buy)
    SuperButton sbnAddBuy;
    @BindView(R.id.layout_btn_b)
    LinearLayout layoutB;
    /**
     * Besides its label, the text of this button and sbnBtnAlone acts as state: addBuyOrder's
     * no-option branches only send an order when the text is "确定", which the spec-popup confirm
     * and onShopSpListSuccess set, while getData and onError overwrite it.
     */
    @BindView(R.id.sbn_btn1_title)
    SuperButton sbnBtnAss;
    @BindView(R.id.sbn_btn2_title)
    SuperButton sbnBtnAlone;
    /**
     * Reassigned in getChildView to the spec popup's TextView with the same id.
     */
    @BindView(R.id.tv_guige2)
    TextView tv_guige2;
    @BindView(R.id.layout_pintuan_true)
    LinearLayout layout_pintuan_true;
    @BindView(R.id.tvmoneyy)//原价
            TextView tvmoneyy;
    /**
     * Tapping it fetches the team list; the team popup opens only if that list is non-empty.
     */
    @BindView(R.id.tv_btn_pindan_duo)
    TextView tvBtnPindanDuo;


    //会员专享底栏
    @BindView(R.id.yxlay)
    LinearLayout yxlay;
    @BindView(R.id.tvmoneyf)
    TextView tvmoneyf;
    /**
     * getData hides this for every laytype.
     */
    @BindView(R.id.tv_kaika)
    TextView tv_kaika;

    /**
     * Card flash-sale bar with the hour, minute and second views that setendTime updates, shown
     * when laytype is "7".
     */
    @BindView(R.id.yxmlayy)//秒杀
            LinearLayout yxmlay;
    @BindView(R.id.yxgl)
    LinearLayout yxglay;
    @BindView(R.id.yxq)
    LinearLayout yxqlay;
    @BindView(R.id.ym_tlay)//开卡会员入口
            LinearLayout ymtlay;
    /**
     * Its text is also the reminder state: the yx_tx click compares it with "提醒我" and "取消提醒" to
     * choose the request, and onTixingSuccess swaps it.
     */
    @BindView(R.id.yxjqtx) //秒杀提醒
            TextView yxjqtx;
    @BindView(R.id.yxrqqr)//秒杀日期
            TextView yxrq;
    @BindView(R.id.yxsbxxd) //秒杀底栏现价
            TextView yxxj;
    @BindView(R.id.yxsb_yj)//秒杀底栏原价
            TextView yxyj;
    @BindView(R.id.ym_xj)//开卡秒推现价
            TextView ymstxtx;
    @BindView(R.id.ym_yj)//开卡秒推原价
            TextView ymstxty;
    /**
     * Shows the bean's VIP description text.
     */
    @BindView(R.id.yxxd)
    SuperButton yxxd;

    //开卡秒杀倒计时
    @BindView(R.id.yx_qh)
    TextView ymqh;
    @BindView(R.id.yx_qm)
    TextView ymqm;
    @BindView(R.id.yx_qs)
    TextView ymqs;

    /**
     * Copies the arguments straight into fields. type "3" turns on the group-buy layout, laytype
     * picks the bottom bar, timems is shown as text in the laytype "6" bar, and time must parse as
     * a long number of seconds since the epoch when laytype is "7".
     */
    public static YCommodityAllFragments getInstance(int id, String strid, String type, String laytype, String timems, String time) {
        YCommodityAllFragments fragment = new YCommodityAllFragments();
        fragment.mId = id;
        fragment.id = strid;
        fragment.type = type;
        fragment.laytype = laytype;
        fragment.timems = timems;
        fragment.time1 = time;
        return fragment;
    }

    /**
     * Presenter that runs every network request made here and answers through the view callbacks
     * below.
     */
    @Override
    protected YCommodityAllPresenter createPresenter() {
        return new YCommodityAllPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_commodity_all;
    }

    private int mId;
    /**
     * Product id string, sent as "id" or "goodsid" in requests and used in the cache key read by
     * onUserVisible.
     */
    private String id;
    /**
     * Product kind; "3" selects the group-buy layout and popup prices, and the value is also sent
     * in the spec lookup and passed on to order screens.
     */
    private String type;
    private String timems;
    /**
     * End time in seconds since the epoch; setendTime counts down to it and getTixingData sends it
     * as "time1".
     */
    private String time1;
    /**
     * Bottom-bar selector read in getData: "3", "6", "7" or anything else, including null.
     */
    private String laytype;
    /**
     * Each popup is kept in a field so its show method can return while it is already showing and
     * so listeners and callbacks can dismiss it.
     */
    private CommonPopupWindow popupWindowSpell;
    /**
     * Backing list of SpellAdapter, replaced in getData through replaceData.
     */
    List<ShopDetilsBean.DataBean.TeamListBean> mList;
    SpellAdapter mAdapter;
    private CommonPopupWindow popupWindowSpecifications;
    private CommonPopupWindow popupWindowParameter;
    /**
     * Null until a cache read or an RxBus bean sets it; most click handlers dereference it without
     * a check.
     */
    ShopDetilsBean shopDetilsBean;
    /**
     * Set only by onShopFightListSuccess when the list is non-empty, just before showSpell reads
     * it in getChildView.
     */
    PinTuanListBean pinTuanListBean;
    List<ShopDetilsBean.DataBean.CommentBean> mListComment;
    ListCommentAdapter mAdapterComment;
    protected Subscription rxBusSubscription;
    List<String> bannerList;
    /**
     * Spec groups shown in the spec popup; each SpecBean's choiceId holds the option picked in
     * that group, and the group counts as chosen only when choiceId is not empty.
     */
    List<ShopDetilsBean.DataBean.SpecBean> mComList;
    ComListAdapter mComAdapter;
    /**
     * Empty until a confirm-triggered spec lookup returns; while it is empty, products with
     * options open the spec popup instead of ordering, and it is reset to "" after an order is
     * created.
     */
    private String optionid = "";
    /**
     * Quantity from the popup's AmountView, sent as "total" in cart and order maps; it starts at 1
     * and returns to 1 after an order is created.
     */
    private int total = 1;
    /**
     * Null until a buy or join button sets it; the spec lookup sends "" in that case.
     */
    private String single;//是否单独购买：1单独购买，0 拼团购买
    /**
     * Tells onShopSpListSuccess why the lookup ran: 1 after a tap on an option (price preview
     * only), 2 after the confirm button (store the option and continue the pending action).
     */
    private int siGuiGe = 1;
    /**
     * Filled with the presell price from a preview spec lookup.
     */
    private String marketprice = "";


    @Override
    protected void onUserVisible() {
        // Only restores shopDetilsBean from the OkGo cache entry "Main_Commodity_Data" + id. The views
        // stay as they are until a bean arrives over RxBus.
        CacheEntity<ShopDetilsBean> entity = CacheManager.getInstance().get("Main_Commodity_Data" + id, ShopDetilsBean.class);
        // Without a cache entry, shopDetilsBean keeps whatever value it already had, possibly
        // null.
        if (entity != null) {
            shopDetilsBean = entity.getData();
            LoggerUtils.e("fragment读取缓存数据先显示....");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife.bind must run before any bound view is touched, and type must not be null here
     * because equals is called on it.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // A type of "3" shows the team section with the alone/group buttons and hides cart and
        // buy-now; any other value does the reverse.
        if (type.equals("3")) {
            layout_pintuan_true.setVisibility(View.VISIBLE);
            sbnBtnAss.setVisibility(View.VISIBLE);
            sbnBtnAlone.setVisibility(View.VISIBLE);
            sbnAddBuy.setVisibility(View.GONE);
            sbnAddCart.setVisibility(View.GONE);
        } else {
            layout_pintuan_true.setVisibility(View.GONE);
            sbnBtnAss.setVisibility(View.GONE);
            sbnBtnAlone.setVisibility(View.GONE);
            sbnAddBuy.setVisibility(View.VISIBLE);
            sbnAddCart.setVisibility(View.VISIBLE);
        }

        // The team list starts empty; getData fills it once a bean arrives.
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvPindan.setLayoutManager(layoutManager);
        rvPindan.setNestedScrollingEnabled(false);
        mAdapter = new SpellAdapter(R.layout.y_activity_commodity_spell_item, mList);
        rvPindan.setAdapter(mAdapter);
        // The join button on a team row joins that team as a non-leader. pinDanId is kept so that,
        // if the product has options and the popup has to open first, onShopSpListSuccess can
        // replay the join through biaoshi 4.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopDetilsBean.DataBean.TeamListBean item = (ShopDetilsBean.DataBean.TeamListBean) adapter.getItem(position);
                if (view.getId() == R.id.sbtn_order) {
                    //参团
                    single = "0";
                    pinDanId = item.getId();
                    addBuyOrder(1, item.getId());

                }
            }
        });
        // The comment adapter has to exist before getData runs, since getData calls replaceData on
        // it.
        commentData();

        // Each ShopDetilsBean posted on the default RxBus re-renders the whole page through
        // getData; the subscription is released in onDestroy.
        rxBusSubscription = RxBus.getDefault().toObservable(ShopDetilsBean.class)
                .compose(new SchedulerTransformer<ShopDetilsBean>())
                .subscribe(new Action1<ShopDetilsBean>() {
                    @Override
                    public void call(ShopDetilsBean bean) {
                        LoggerUtils.e("fragment显示的传的数据：" + bean.getData().getTitle());
                        getData(bean);
                    }
                });
        refreshLayout.setEnableOverScrollDrag(true);
    }

    /**
     * Copies the bean into shopDetilsBean and all page views, then picks the bottom bar by
     * laytype. It runs again for every posted bean, so each step overwrites what the previous call
     * set.
     */
    private void getData(ShopDetilsBean bean) {
        LoggerUtils.e("741258369-8-" + GsonUtil.toJson(bean));
        shopDetilsBean = bean;
        // Labels are price, newline and action; because this text is never "确定", the no-option
        // alone and group flows open the spec popup on their next tap.
        sbnBtnAlone.setText(shopDetilsBean.getData().getSingleprice() + " \n 单独购买");
        sbnBtnAss.setText(shopDetilsBean.getData().getGroupsprice() + " \n 发起拼团");

        //头部轮播
        bannerList = new ArrayList<>();
        bannerList.addAll(bean.getData().getThumbs());
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader2());
        //设置图片集合
        banner.setImages(bannerList);
        //开始调用的方法，启动轮播图。
        banner.start();
        tvMoney.setText(bean.getData().getPrice());
        tvOldPrice.setText(bean.getData().getSingleprice());//原价
        /**
         * 中划线
         */
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_sc_num.setText("￥" + bean.getData().getSales());

        //拼团人数
        if (type.equals("3")) {
            LoggerUtils.e("拼团的人数：" + bean.getData().getFightnum());
            LoggerUtils.e("拼团的人数：" + bean.getData().getTeam_list());
            tvNum.setText(bean.getData().getFightnum());
            if (bean.getData().getTeam_list() != null) {
                mAdapter.replaceData(bean.getData().getTeam_list());
            }
        }
        //评价
        tvCommentNum.setText(bean.getData().getCount());
        //判断是正常商品底栏还是秒杀
        if (laytype != null && laytype.equals("3")) {
            yxlay.setVisibility(View.VISIBLE);
            yxmlay.setVisibility(View.GONE);
            yxglay.setVisibility(View.GONE);
            ymtlay.setVisibility(View.GONE);
            tvmoneyf.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(bean.getData().getPrice());
            tvmoneyy.setText(bean.getData().getProductprice());
            tvmoneyy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (laytype != null && laytype.equals("6")) {
            yxglay.setVisibility(View.VISIBLE);
            ymtlay.setVisibility(View.VISIBLE);
            yxmlay.setVisibility(View.GONE);
            // notice "0" means no reminder is set yet, "1" means one is; any other value leaves
            // the label unchanged.
            if (bean.getData().getNotice().equals("0")) {//提醒我
                yxjqtx.setText("提醒我");
            } else if (bean.getData().getNotice().equals("1")) {//取消提醒
                yxjqtx.setText("取消提醒");
            }
            yxqlay.setVisibility(View.GONE);
            yxxj.setText("￥ " + bean.getData().getSeckillprice());
            yxyj.setText("￥ " + bean.getData().getMarketprice());
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from zero, hence the +1: MONTH 4, day 9 and timems "10:00"
            // give "5月9日 10:00".
            yxrq.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + timems);
            yxxd.setText(bean.getData().getVipDesc());
        } else if (laytype != null && laytype.equals("7")) {
            yxmlay.setVisibility(View.VISIBLE);
            yxglay.setVisibility(View.GONE);
            ymtlay.setVisibility(View.GONE);
            yxqlay.setVisibility(View.GONE);
            //开卡秒推
            ymstxtx.setText("￥ " + bean.getData().getSeckillprice());
            ymstxty.setText("￥ " + bean.getData().getMarketprice());
            ymstxty.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Long.valueOf throws NumberFormatException if time1 is null or not a number.
            setendTime(Long.valueOf(time1), ymqh, ymqm, ymqs);
        } else {
            yxmlay.setVisibility(View.GONE);
            yxlay.setVisibility(View.GONE);
            yxglay.setVisibility(View.GONE);
            ymtlay.setVisibility(View.GONE);
            tvmoneyf.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(bean.getData().getPrice());
        }
        // These lines run after every branch above, so ymtlay always ends visible and tv_kaika
        // hidden, whatever laytype chose.
        tv_kaika.setVisibility(View.GONE);
        ymtlay.setVisibility(View.VISIBLE);
        yxxd.setText(bean.getData().getVipDesc());
        tvTitle.setText(bean.getData().getTitle());
        // single "1" colours sbnBtnAlone (the view with id sbn_btn2_title) and makes it clickable;
        // any other value greys it and makes it unclickable.
        if (bean.getData().getSingle().equals("1")) {
            sbnBtnAlone.setBackgroundResource(R.color.main_hse);
            sbnBtnAlone.setClickable(true);
        } else {//不能单独购买
            sbnBtnAlone.setBackgroundResource(R.color.font_black_x);
            sbnBtnAlone.setClickable(false);
        }
        //收藏状态
        if (bean.getData().getIsfavorite().equals("1")) {
            layout_btn_coll_true.setVisibility(View.VISIBLE);
            layout_btn_coll_false.setVisibility(View.GONE);
        } else {
            layout_btn_coll_true.setVisibility(View.GONE);
            layout_btn_coll_false.setVisibility(View.VISIBLE);
        }
        //评论列表
        mAdapterComment.replaceData(bean.getData().getComment());

    }

    /**
     * Builds the comment list around an empty backing list that getData later replaces.
     */
    private void commentData() {
        mListComment = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        mAdapterComment = new ListCommentAdapter(R.layout.y_activity_medicalbeauty_comment_item, mListComment);
        recyclerview.setAdapter(mAdapterComment);
    }

    /**
     * Returns at once while the team popup is showing. The view inflated here is only measured;
     * the builder takes the layout id and this fragment as its ViewInterface, and getChildView
     * wires the popup contents for that id.
     */
    private void showSpell() {
        if (popupWindowSpell != null && popupWindowSpell.isShowing())
            return;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pw_commodity_spell, null);
        CommonUtil.measureWidthAndHeight(view);
        // The team popup fills the screen and is centred over the activity's content view.
        popupWindowSpell = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pw_commodity_spell)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        //相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        popupWindowSpell.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * Same pattern as showSpell, but the popup takes the measured height of its layout and is
     * anchored to the bottom.
     */
    private void showSpecifications() {
        if (popupWindowSpecifications != null && popupWindowSpecifications.isShowing())
            return;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pw_commodity_spec, null);
        CommonUtil.measureWidthAndHeight(view);
        popupWindowSpecifications = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pw_commodity_spec)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindowSpecifications.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Parameter popup, built like the spec popup; onClick opens it only when params are present.
     */
    private void showParameter() {
        if (popupWindowParameter != null && popupWindowParameter.isShowing())
            return;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pw_commodity_parameter, null);
        CommonUtil.measureWidthAndHeight(view);
        popupWindowParameter = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pw_commodity_parameter)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();

        popupWindowParameter.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Replaces mComList with the bean's spec list only when that list is non-empty; otherwise the
     * fresh empty list made just before the call stays, so the confirm check compares 0 with 0 and
     * sends a lookup with no ids.
     */
    private void setComListData() {
        if (shopDetilsBean.getData().getSpec().size() > 0) {
            mComList = shopDetilsBean.getData().getSpec();
        }

    }

    /**
     * Fills the contents of each popup, chosen by its layout id; it uses shopDetilsBean, or
     * pinTuanListBean for the team popup, as it is at popup creation.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {

            // Lists the bean's parameters as title/value rows; the button with id sbtn only closes
            // the popup.
            case R.layout.pw_commodity_parameter://参数
                RecyclerView rv_parameter = (RecyclerView) view.findViewById(R.id.rv_parameter);
                LinearLayoutManager layoutManager9 = new LinearLayoutManager(getMe());
                layoutManager9.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager9.setSmoothScrollbarEnabled(true);
                layoutManager9.setAutoMeasureEnabled(true);
                rv_parameter.setLayoutManager(layoutManager9);
                rv_parameter.setNestedScrollingEnabled(false);
                ParamAdapter mAdapterParameter = new ParamAdapter(R.layout.pw_commodity_parameter_item, shopDetilsBean.getData().getParams());
                rv_parameter.setAdapter(mAdapterParameter);

                view.findViewById(R.id.sbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowParameter.dismiss();
                    }
                });
                break;
            case R.layout.pw_commodity_spec://规格

                RecyclerView rv_com = (RecyclerView) view.findViewById(R.id.rv_com);
                AmountView av_product = (AmountView) view.findViewById(R.id.av_product);
                // Points the img_head, tv_money and tv_guige2 fields at the popup's own views, so
                // later writes through these fields, such as preview prices and option thumbnails,
                // land in the popup.
                img_head = (RoundedImageView) view.findViewById(R.id.img_head);
                tv_money = (TextView) view.findViewById(R.id.tv_money);
                TextView tv_num_all = (TextView) view.findViewById(R.id.tv_num_all);
                tv_guige2 = (TextView) view.findViewById(R.id.tv_guige2);
                // When type is "3", single is normally "0" or "1", as set by a buy button. Null or
                // any other value leaves the popup price unset.
                if (type.equals("3")) {
                    if ("0".equals(single)) {
                        LoggerUtils.e("741258369-1-" + shopDetilsBean.getData().getGroupsprice());
                        tv_money.setText(shopDetilsBean.getData().getGroupsprice());
                    } else if ("1".equals(single)) {
                        LoggerUtils.e("741258369-2-" + shopDetilsBean.getData().getSingleprice());
                        tv_money.setText(shopDetilsBean.getData().getSingleprice());
                    }
                } else {
                    LoggerUtils.e("741258369-3-" + shopDetilsBean.getData().getPrice());
                    tv_money.setText(shopDetilsBean.getData().getPrice());
                }


                // Shows the bean's fightnum in the popup.
                tv_num_all.setText(shopDetilsBean.getData().getFightnum());
                // Each quantity change goes straight into total, which every later cart and order
                // map sends until an order resets it.
                av_product.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                    @Override
                    public void onAmountChange(View view, int amount) {
                        total = amount;
                        LoggerUtils.e("数量：" + amount);
                    }
                });

                // Confirm button. For products with options it needs one choice in every spec
                // group, then runs a spec lookup with siGuiGe 2 so the reply stores optionid and
                // resumes the pending action. With groups colour and size and only colour chosen,
                // the counts are 1 and 2, so only a toast appears.
                view.findViewById(R.id.sbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shopDetilsBean.getData().getHasoption().equals("1")) {
                            List<String> mIdList = new ArrayList<>();
                            for (ShopDetilsBean.DataBean.SpecBean specBean : mComList) {
                                if (!TextUtils.isEmpty(specBean.getChoiceId())) {
                                    mIdList.add(specBean.getChoiceId());
                                }
                            }
                            //判断是否有商品规格id空
                            if (mIdList.size() == mComList.size()) {


                                String varsqids = StringUtil.convertXListToString(mIdList);
                                LoggerUtils.e("选择的规格id有:" + varsqids);
                                LoggerUtils.e("选择的数量、：" + total);
                                siGuiGe = 2;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("id", id);
                                map.put("type", type);
                                map.put("single", single == null ? "" : single);
                                map.put("item_ids", varsqids);
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onShopSpListData(map);
                            } else {
                                RxToast.error("请选择具体商品规格");
                            }

                        } else {
                            // Without options there is no lookup: the matching button text is set
                            // to "确定" first, so the no-option branch of addBuy or addBuyOrder
                            // sends the order instead of reopening this popup. biaoshi -1 (cart)
                            // and 4 (join) only dismiss.
                            if (biaoshi == 2) {//单独购买
                                sbnBtnAlone.setText("确定");
                                //商品是否是单独购买
                                if (shopDetilsBean.getData().getSingle().equals("1")) {
                                    //单独购买
                                    addBuyOrder(2, "");
                                }
                            } else if (biaoshi == 3) {//发起拼团
                                sbnBtnAss.setText("确定");
                                //发起拼团
                                addBuyOrder(3, "");
                            } else if (biaoshi == 1) {//立即购买
                                sbnAddBuy.setText("确定");
                                //立即购买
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

                // mComList is rebuilt for each new popup before the adapter is created; the
                // confirm listener reads it only when tapped, after this assignment.
                mComList = new ArrayList<>();
                setComListData();
                LinearLayoutManager layoutManager8 = new LinearLayoutManager(getMe());
                layoutManager8.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager8.setSmoothScrollbarEnabled(true);
                layoutManager8.setAutoMeasureEnabled(true);
                rv_com.setLayoutManager(layoutManager8);
                rv_com.setNestedScrollingEnabled(false);
                mComAdapter = new ComListAdapter(R.layout.pw_commodity_spec_list, mComList);
                rv_com.setAdapter(mComAdapter);
                break;
            // Team popup built from pinTuanListBean, which onShopFightListSuccess always sets
            // before it calls showSpell.
            case R.layout.pw_commodity_spell://拼团


                RecyclerView rv_pindans = (RecyclerView) view.findViewById(R.id.rv_pindans);
                LinearLayoutManager layoutManager0 = new LinearLayoutManager(getMe());
                layoutManager0.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager0.setSmoothScrollbarEnabled(true);
                layoutManager0.setAutoMeasureEnabled(true);
                rv_pindans.setLayoutManager(layoutManager0);
                rv_pindans.setNestedScrollingEnabled(false);
                SpellListAdapter mAdapterP = new SpellListAdapter(R.layout.pw_commodity_spell_item, pinTuanListBean.getData());
                rv_pindans.setAdapter(mAdapterP);

                mAdapterP.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        PinTuanListBean.DataBean item = (PinTuanListBean.DataBean) adapter.getItem(position);
                        if (view.getId() == R.id.sbtn_order) {

                            //拼团购买
                            single = "0";
                            // An item id of "0" starts a new group as leader; any other id joins
                            // that team and is kept in pinDanId for a possible replay after the
                            // spec popup.
                            if (item.getId().equals("0")) {
                                addBuyOrder(3, "");
                            } else {
                                pinDanId = item.getId();
                                addBuyOrder(1, item.getId());
                            }
                        }
                    }
                });
                view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowSpell.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Id of the team being joined; onShopSpListSuccess passes it to addBuyOrder(1, ...) when
     * biaoshi is 4, and order success clears it to "".
     */
    private String pinDanId;

    /**
     * One click handler for every bound button; most branches read shopDetilsBean and the login
     * data without null checks.
     */
    @OnClick({R.id.layout_btn_page, R.id.layout_btn_parameter, R.id.layout_btn_specifications, R.id.layout_btn_coll_true, R.id.layout_btn_coll_false,
            R.id.sbn_add_cart, R.id.sbn_add_buy, R.id.sbn_btn2_title, R.id.tv_btn_pindan_duo, R.id.sbn_btn1_title, R.id.ym_tlay, R.id.yx_tx,
            R.id.layout_btn_comment_duo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_page:
                getActivity().finish();
                break;
            case R.id.layout_btn_parameter://产品参数
                // The parameter popup opens only when the bean is loaded and has at least one
                // parameter; otherwise a toast says there are none.
                if (shopDetilsBean != null && shopDetilsBean.getData().getParams().size() > 0) {
                    showParameter();
                } else {
                    RxToast.info("暂无参数");
                }
                break;
            case R.id.layout_btn_specifications://商品选择

                showSpecifications();
                break;
            case R.id.layout_btn_comment_duo://更多评价
                // Posts an RxBusMsg with both values 879 to whichever subscriber handles it.
                RxBus.getDefault().post(new RxBusMsg(879, 879));
                break;
            // The favorited layout was tapped, so favorite 1 is sent through onCollFalseData; the
            // layouts swap only when onCollFalseSuccess arrives.
            case R.id.layout_btn_coll_true://取消收藏
                HashMap<String, Object> mapFalse = new HashMap<>();
                mapFalse.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                mapFalse.put("client", "android");
                mapFalse.put("session", LoginHelper.getLonginData().getData().getSession());
                mapFalse.put("clientkey", "android");
                mapFalse.put("time", TimeUtils.getTime10());
                mapFalse.put("id", shopDetilsBean.getData().getId());
                mapFalse.put("type", shopDetilsBean.getData().getType());
                mapFalse.put("merchid", shopDetilsBean.getData().getMerchid());
                mapFalse.put("favorite", 1);
                mPresenter.onCollFalseData(mapFalse);

                break;
            // The unfavorited layout was tapped, so favorite 0 is sent through onCollTrueData;
            // onCollTrueSuccess swaps the layouts.
            case R.id.layout_btn_coll_false://收藏
                HashMap<String, Object> mapTrue = new HashMap<>();
                mapTrue.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                mapTrue.put("client", "android");
                mapTrue.put("session", LoginHelper.getLonginData().getData().getSession());
                mapTrue.put("clientkey", "android");
                mapTrue.put("time", TimeUtils.getTime10());
                mapTrue.put("id", shopDetilsBean.getData().getId());
                mapTrue.put("type", shopDetilsBean.getData().getType());
                mapTrue.put("merchid", shopDetilsBean.getData().getMerchid());
                mapTrue.put("favorite", 0);
                mPresenter.onCollTrueData(mapTrue);

                break;
            // Adds to the cart at the bean's price and the current total. For a product with
            // options and no optionid yet, it sets biaoshi to -1 and opens the spec popup; the
            // later lookup then only stores optionid, so the user must tap this button again.
            case R.id.sbn_add_cart://加入购物车
                single = "1";
                if (shopDetilsBean.getData().getHasoption().equals("1")) {//有规格

                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> mapCart = new HashMap<>();
                        mapCart.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        mapCart.put("client", "android");
                        mapCart.put("session", LoginHelper.getLonginData().getData().getSession());
                        mapCart.put("clientkey", "android");
                        mapCart.put("time", TimeUtils.getTime10());
                        mapCart.put("goodsid", id);
                        mapCart.put("price", shopDetilsBean.getData().getPrice());
                        mapCart.put("total", total);
                        mapCart.put("type", shopDetilsBean.getData().getType());
                        mapCart.put("items", "");
                        mapCart.put("optionid", optionid);
                        mPresenter.onShopAddCartData(mapCart);

                    } else {
                        biaoshi = -1;
                        showSpecifications();
                    }

                } else {
                    HashMap<String, Object> mapCart = new HashMap<>();
                    mapCart.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    mapCart.put("client", "android");
                    mapCart.put("session", LoginHelper.getLonginData().getData().getSession());
                    mapCart.put("clientkey", "android");
                    mapCart.put("time", TimeUtils.getTime10());
                    mapCart.put("goodsid", id);
                    mapCart.put("price", shopDetilsBean.getData().getPrice());
                    mapCart.put("total", total);
                    mapCart.put("type", shopDetilsBean.getData().getType());
                    mapCart.put("items", "");
                    mapCart.put("optionid", "");
                    mPresenter.onShopAddCartData(mapCart);

                }
                break;
            // Saves "yt" as 2 in SPUtil before starting buy-now.
            case R.id.sbn_add_buy://立即购买
                single = "1";
                SPUtil.saveInt("yt", 2);
                addBuy();
                break;
            // sbn_btn1_title sets single "1" and calls addBuyOrder(2) only when the product allows
            // single purchase; otherwise the tap does nothing.
            case R.id.sbn_btn1_title://单独购买
                //弹窗选规格
                single = "1";
                if (shopDetilsBean.getData().getSingle().equals("1")) {
                    addBuyOrder(2, "");
                }

                break;
            // sbn_btn2_title sets single "0" and calls addBuyOrder(3) without checking the single
            // flag.
            case R.id.sbn_btn2_title://发起拼团
                //弹窗选规格
                single = "0";
                addBuyOrder(3, "");
                break;
            // Requests the team list for this product; onShopFightListSuccess opens the popup only
            // for a non-empty reply.
            case R.id.tv_btn_pindan_duo://更多
                HashMap<String, Object> mapL = new HashMap<>();
                mapL.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                mapL.put("client", "android");
                mapL.put("id", id);
                mapL.put("session", LoginHelper.getLonginData().getData().getSession());
                mapL.put("clientkey", "android");
                mapL.put("time", TimeUtils.getTime10());
                mPresenter.onShopFightListData(mapL);
                break;
            // Opens the VIP screen only when the bean's isopen is "1"; other values ignore the
            // tap.
            case R.id.ym_tlay://会员功能
                if (shopDetilsBean.getData().getIsopen().equals("1")) {
                    $startActivity(YVipActivity.class);
                }
                break;
            // The current label decides the request: "提醒我" sends delete "0" to set a reminder,
            // "取消提醒" sends "1" to remove it; any other text sends nothing.
            case R.id.yx_tx://提醒我
                if (yxjqtx.getText().toString().equals("提醒我")) {
                    getTixingData(id, time1, "0");
                } else if (yxjqtx.getText().toString().equals("取消提醒")) {
                    getTixingData(id, time1, "1");
                }
                break;
        }
    }

    /**
     * 立即购买，未确定规格时弹窗选择
     */
    public void addBuy() {
        // With options, an order is created only once optionid is set; otherwise biaoshi 1 is
        // recorded and the spec popup opens. Without options, the first tap sees a label other
        // than "确定" and opens the popup; its confirm sets that label and calls this method again,
        // which now sends the order. The label is not reset afterwards, so later taps order
        // directly.
        if (shopDetilsBean.getData().getHasoption().equals("1")) {//有规格
            if (!TextUtils.isEmpty(optionid)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", id);
                map.put("optionid", optionid);//规格配置，选择商品规格后返回
                map.put("addressid", "");//收货地址配置
                map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());/*秒杀标识，根据商品详情返回数据确定*/
                map.put("total", total);//商品数量
                mPresenter.onOrderCreateData(map);
            } else {
                biaoshi = 1;
                showSpecifications();
            }

        } else {//无规格
            if (sbnAddBuy.getText().toString().trim().equals("确定")) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                map.put("id", id);
                map.put("optionid", optionid);//规格配置，选择商品规格后返回
                map.put("addressid", "");//收货地址配置
                map.put("isSeckill", shopDetilsBean.getData().getIsSeckill());/*秒杀标识，根据商品详情返回数据确定*/
                map.put("total", total);//商品数量
                mPresenter.onOrderCreateData(map);
            } else {
                biaoshi = 1;
                showSpecifications();
            }

        }
    }

    /**
     * @param type 1：拼团 2：单独购买 3：发起拼团
     */
    private void addBuyOrder(int type, String teamid) {
        switch (type) {
            case 1://拼团
                // Join: sends "groups" with the given teamid and heads 0. With options but no
                // optionid it records biaoshi 4 and opens the popup; without options it orders at
                // once, with no popup and no label check.
                if (shopDetilsBean.getData().getHasoption().equals("1")) {//有规格
                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("id", id);//商品id
                        map1.put("type", "groups");//groups：拼团 single:单独购买
                        map1.put("aid", "");//地址id
                        map1.put("teamid", teamid);//拼团id，从拼团列表进入需要传入
                        map1.put("heads", 0);//拼团头，0代表非拼团头，1拼团头，从拼团列表进入传入0
                        map1.put("total", total);//商品数量
                        map1.put("optionid", optionid);//规格id，有规格需要加入
                        map1.put("client", "android");
                        map1.put("clientkey", "android");
                        map1.put("time", TimeUtils.getTime10());
                        map1.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map1);
                    } else {
                        biaoshi = 4;
                        showSpecifications();
                    }
                } else {//无规格
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map1.put("session", LoginHelper.getLonginData().getData().getSession());
                    map1.put("id", id);
                    map1.put("type", "groups");
                    map1.put("aid", "");
                    map1.put("teamid", teamid);
                    map1.put("heads", 0);
                    map1.put("total", total);
                    map1.put("optionid", optionid);
                    map1.put("client", "android");
                    map1.put("clientkey", "android");
                    map1.put("time", TimeUtils.getTime10());
                    map1.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                    mPresenter.onOrderCreateComData(map1);

                }

                break;
            case 2://单独购买
                // Single purchase: sends "single" with empty teamid and heads; with options but no
                // optionid it records biaoshi 2 and opens the popup.
                if (shopDetilsBean.getData().getHasoption().equals("1")) {//有规格

                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("id", id);//商品id
                        map1.put("type", "single");//groups：拼团 single:单独购买
                        map1.put("aid", "");//地址id
                        map1.put("teamid", "");//拼团id，从拼团列表进入需要传入
                        map1.put("heads", "");//拼团头，0代表非拼团头，1拼团头，从拼团列表进入传入0
                        map1.put("total", total);//商品数量
                        map1.put("optionid", optionid);//规格id，有规格需要加入
                        map1.put("client", "android");
                        map1.put("clientkey", "android");
                        map1.put("time", TimeUtils.getTime10());
                        map1.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map1);
                    } else {
                        biaoshi = 2;
                        showSpecifications();
                    }
                } else {//无规格
                    // Without options, the order is sent only after the spec-popup confirm has set
                    // sbnBtnAlone's text to "确定"; before that the popup opens.
                    if (sbnBtnAlone.getText().toString().trim().equals("确定")) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("id", id);
                        map1.put("type", "single");//groups：拼团 single:单独购买
                        map1.put("aid", "");//地址id
                        map1.put("teamid", "");//拼团id
                        map1.put("heads", "");//拼团头，0代表非拼团头，1拼团头
                        map1.put("total", total);//商品数量
                        map1.put("optionid", optionid);//规格id，有规格需要加入
                        map1.put("client", "android");
                        map1.put("clientkey", "android");
                        map1.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        map1.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderCreateComData(map1);
                    } else {
                        biaoshi = 2;
                        showSpecifications();
                    }

                }
                break;
            case 3://发起拼团
                // Start a group: sends "groups" with empty teamid and heads 1, making the user the
                // group leader.
                if (shopDetilsBean.getData().getHasoption().equals("1")) {//有规格

                    if (!TextUtils.isEmpty(optionid)) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("id", id);//商品id
                        map1.put("type", "groups");//groups：拼团 single:单独购买
                        map1.put("aid", "");//地址id
                        map1.put("teamid", "");//拼团id，从拼团列表进入需要传入
                        map1.put("heads", 1);//拼团头，0代表非拼团头，1拼团头，从拼团列表进入传入0
                        map1.put("total", total);//商品数量
                        map1.put("optionid", optionid);//规格id，有规格需要加入
                        map1.put("client", "android");
                        map1.put("clientkey", "android");
                        map1.put("time", TimeUtils.getTime10());
                        map1.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        mPresenter.onOrderCreateComData(map1);
                    } else {
                        biaoshi = 3;
                        showSpecifications();
                    }
                } else {//无规格
                    // Same "确定" gate as single purchase, but on sbnBtnAss.
                    if (sbnBtnAss.getText().toString().trim().equals("确定")) {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map1.put("session", LoginHelper.getLonginData().getData().getSession());
                        map1.put("id", id);
                        map1.put("type", "groups");
                        map1.put("aid", "");
                        map1.put("teamid", "");
                        map1.put("heads", 1);
                        map1.put("total", total);
                        map1.put("optionid", optionid);
                        map1.put("client", "android");
                        map1.put("clientkey", "android");
                        map1.put("isSeckill", shopDetilsBean.getData().getIsSeckill());
                        map1.put("time", TimeUtils.getTime10());
                        mPresenter.onOrderCreateComData(map1);
                    } else {
                        biaoshi = 3;
                        showSpecifications();
                    }
                }
                break;
        }
    }


    /**
     * The spec popup's price view; null until getChildView builds that popup, and written by
     * preview spec lookups.
     */
    TextView tv_money;

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Swaps the reminder label to its opposite state and saves "retx" as "2" in SPUtil.
     */
    @Override
    public void onTixingSuccess(TTXingBean bean) {
        RxToast.success(bean.getMsg());
        if (yxjqtx.getText().toString().equals("提醒我")) {
            yxjqtx.setText("取消提醒");
        } else if (yxjqtx.getText().toString().equals("取消提醒")) {
            yxjqtx.setText("提醒我");
        }
        SPUtil.saveString("retx", "2");
    }

    @Override
    public void onShopAddCartSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
    }

    @Override
    public void onShopDetilsSuccess(ShopDetilsBean bean) {


    }

    /**
     * The two favorite callbacks only swap which favorite layout is visible; the message in the
     * bean is not shown.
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
     * A null or empty team list is ignored: no popup and no message.
     */
    @Override
    public void onShopFightListSuccess(PinTuanListBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            pinTuanListBean = bean;
            showSpell();
        }
    }

    /**
     * Passes the created order to the order-creation screen. Double.parseDouble throws on a null
     * or non-numeric totalprice or discount, and getCoupon must not be null; priceNum and
     * totalprice both come from getTotalprice.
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
        bundle.putString("price", bean.getData().getGoodsprice());
        bundle.putDouble("priceNum", Double.parseDouble(bean.getData().getTotalprice()));
        bundle.putString("createtime", bean.getData().getCreatetime());
        bundle.putString("ordersn", bean.getData().getOrdersn());
        bundle.putString("phone", bean.getData().getPhone());
        bundle.putDouble("totalprice", Double.parseDouble(bean.getData().getTotalprice()));
        bundle.putString("isdiscount", bean.getData().getIsdiscount());
        bundle.putDouble("discount", Double.parseDouble(bean.getData().getDiscount()));
        bundle.putString("optionTitle", bean.getData().getOptionTitle());
        bundle.putString("couponList", bean.getData().getCoupon().size() > 0 ? GsonUtil.getJsonData(bean.getData().getCoupon()) : "");
        // After the screen starts, option, quantity and team are reset, so the next purchase of a
        // product with options goes through the spec popup again.
        $startActivity(YOrderCreateActivity.class, bundle);
        //重置数据
        optionid = "";
        total = 1;
        pinDanId = "";
        LoggerUtils.e("清除：" + optionid + total + pinDanId);
    }

    /**
     * 拼团
     *
     * @param bean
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
        bundle.putString("price", bean.getData().getGoodsprice());
        bundle.putDouble("priceNum", Double.parseDouble(bean.getData().getPrice()));
        bundle.putString("createtime", bean.getData().getCreatetime());
        bundle.putString("ordersn", bean.getData().getOrderno());
        bundle.putString("phone", bean.getData().getPhone());
        bundle.putString("optionTitle", bean.getData().getOptionTitle());
        bundle.putString("isdiscount", bean.getData().getIsdiscount());
        bundle.putDouble("discount", Double.parseDouble(bean.getData().getDiscount()));
        bundle.putString("couponList", bean.getData().getCoupon().size() > 0 ? GsonUtil.getJsonData(bean.getData().getCoupon()) : "");
        $startActivity(YOrderCreateActivity.class, bundle);
        //重置数据
        optionid = "";
        total = 1;
        pinDanId = "";
        LoggerUtils.e("清除：" + optionid + total + pinDanId);
    }


    /**
     * The server reported no shipping address: show its message and open the address list with
     * sign 1.
     */
    @Override
    public void onNoAddressSuccess(String data) {
        RxToast.error(data);
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);
        $startActivity(YAddressListActivity.class, bundle);

    }

    /**
     * Opens the order detail screen for the returned order id, with this product's id and type.
     */
    @Override
    public void onOrderSuccess(String bean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean);
        bundle.putInt("sign", 1);
        bundle.putString("goodsId", id);
        bundle.putString("type", type);
        $startActivity(YOrderDetailsActivity.class, bundle);
    }

    /**
     * siGuiGe 1 (an option was tapped) only shows the market price in the popup and stores the
     * presell price. siGuiGe 2 (confirm was pressed) stores the option id, posts it with the
     * quantity as a SpceRxBus, closes the popup and replays the action in biaoshi. For example,
     * biaoshi 3 sets sbnBtnAss to "确定" and calls addBuyOrder(3), which now has an optionid and
     * sends a leader order.
     */
    @Override
    public void onShopSpListSuccess(SpceOptionBean bean) {
        if (siGuiGe == 1) {

            marketprice = bean.getData().getPresellprice();
            LoggerUtils.e("741258369-0-" + GsonUtil.toJson(bean));
            LoggerUtils.e("741258369-4-" + shopDetilsBean.getData().getPrice());

            tv_money.setText(bean.getData().getMarketprice());


        } else {
            optionid = bean.getData().getId();
            SpceRxBus spceRxBus = new SpceRxBus();
            spceRxBus.setNum(total);
            spceRxBus.setOptionId(optionid);
            RxBus.getDefault().post(spceRxBus);
            if (popupWindowSpecifications != null) {
                popupWindowSpecifications.dismiss();
            }
            //按弹窗前点击的按钮继续下单
            if (biaoshi == 2) {//单独购买

                // Single purchase continues only when the product allows it; otherwise the flow
                // stops after the popup closes.
                sbnBtnAlone.setText("确定");
                //商品是否是单独购买
                if (shopDetilsBean.getData().getSingle().equals("1")) {
                    //单独购买
                    addBuyOrder(2, "");

                }
            } else if (biaoshi == 3) {//发起拼团

                sbnBtnAss.setText("确定");
                //发起拼团
                addBuyOrder(3, "");
            } else if (biaoshi == 1) {//立即购买

                sbnAddBuy.setText("确定");
                //立即购买
                addBuy();
            } else if (biaoshi == 4) {
                addBuyOrder(1, pinDanId);
            }
        }
    }

    /**
     * The session is no longer valid: show the message and send the user to login again.
     */
    @Override
    public void onReLoggedIn(String data) {
        RxToast.error(data);
        LoginHelper.againGoToLoginActivity(getMe());

    }

    /**
     * Puts plain labels back on the alone and group buttons, so their no-option flows open the
     * spec popup again on the next tap; sbnAddBuy keeps its text.
     */
    @Override
    public void onError(String data) {
        RxToast.error(data);
        sbnBtnAlone.setText("单独购买");
        sbnBtnAss.setText("发起拼团");
    }


    /**
     * One title/value row per product parameter in the parameter popup.
     */
    class ParamAdapter extends BaseQuickAdapter<ShopDetilsBean.DataBean.ParamsBean, BaseViewHolder> {


        public ParamAdapter(int layoutResId, @Nullable List<ShopDetilsBean.DataBean.ParamsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopDetilsBean.DataBean.ParamsBean item) {
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.value, item.getValue());

        }
    }


    /**
     * One row per spec group, each holding a nested three-column grid of that group's options; a
     * tap on an option records it as the group's choice.
     */
    class ComListAdapter extends BaseQuickAdapter<ShopDetilsBean.DataBean.SpecBean, BaseViewHolder> {

        /**
         * Index of the last tapped option in whichever group was tapped most recently; all rows
         * share it.
         */
        int currentPosition;

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }


        public ComListAdapter(int layoutResId, @Nullable List<ShopDetilsBean.DataBean.SpecBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopDetilsBean.DataBean.SpecBean item) {
            helper.setText(R.id.tv_type, item.getTitle());
            RecyclerView rv_com_item = (RecyclerView) helper.getView(R.id.rv_com_item);
            // A new layout manager and option adapter are made on every bind of a group row.
            StaggeredGridLayoutManager staggered2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            //解决Item顺序错乱
            staggered2.setReverseLayout(false);
            rv_com_item.setLayoutManager(staggered2);
            rv_com_item.setNestedScrollingEnabled(false);

            ComList_itemAdapter mComAdapter = new ComList_itemAdapter(R.layout.pw_commodity_spec_list_item, item.getContent());
            rv_com_item.setAdapter(mComAdapter);
            // Marks the tapped option, shows its id in tv_s_id, loads its thumbnail into img_head
            // (the popup image) when present, and stores its id as the group's choiceId. Once
            // every group has a choice, a lookup with siGuiGe 1 fetches the price preview; with
            // three groups, the first two picks send nothing and the third sends all three ids.
            mComAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int posi) {
                    currentPosition = posi;
                    mComAdapter.refreshItem(currentPosition);

                    helper.setText(R.id.tv_s_id, "" + item.getContent().get(posi).getId());
                    if (!TextUtils.isEmpty(item.getContent().get(posi).getThumb()))
                        Glide.with(getMe()).load(item.getContent().get(posi).getThumb()).into(img_head);
                    item.setChoiceId(item.getContent().get(currentPosition).getId());
                    List<String> mIdList = new ArrayList<>();
                    for (ShopDetilsBean.DataBean.SpecBean specBean : mComList) {
                        if (!TextUtils.isEmpty(specBean.getChoiceId())) {
                            mIdList.add(specBean.getChoiceId());
                        }
                    }
                    //判断是否有商品规格id空
                    if (mIdList.size() == mComList.size()) {


                        String varsqid = StringUtil.convertXListToString(mIdList);
                        LoggerUtils.e("选择的规格id有:" + varsqid);
                        LoggerUtils.e("选择的数量、：" + total);
                        siGuiGe = 1;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client", "android");
                        map.put("id", id);
                        map.put("type", type);
                        map.put("single", single == null ? "" : single);
                        map.put("item_ids", varsqid);
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.onShopSpListData(map);
                    }
                }
            });

        }
    }

    //选完规格后继续的操作：1立即购买 2单独购买 3发起拼团 4参团
    int biaoshi = -1;

    /**
     * Every running team count-down, kept so that onDestroy can cancel all of them.
     */
    private final List<CountDownTimer> teamTimers = new ArrayList<>();

    /**
     * Binds a team row: avatar, nickname, member count, the join button's click and a count-down
     * of the team's remaining time.
     */
    class SpellAdapter extends BaseQuickAdapter<ShopDetilsBean.DataBean.TeamListBean, BaseViewHolder> {


        public SpellAdapter(int layoutResId, @Nullable List<ShopDetilsBean.DataBean.TeamListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopDetilsBean.DataBean.TeamListBean item) {
            LoggerUtils.e("1561651656" + item.getNickname() + "***" + item.getResidualtime());
            Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.avatar));
            helper.setText(R.id.nickname, item.getNickname())
                    .setText(R.id.num, item.getNum());
            helper.addOnClickListener(R.id.sbtn_order);

            RoundTextView time_hour = (RoundTextView) helper.getView(R.id.tv_time_hour);
            RoundTextView time_minute = (RoundTextView) helper.getView(R.id.tv_time_minute);
            RoundTextView time_second = (RoundTextView) helper.getView(R.id.tv_time_second);

            // residualtime is in seconds and becomes milliseconds: "3725" gives 3,725,000; an
            // empty value gives no timer. Long.parseLong throws on a non-numeric value.
            Long time = null;
            if (!TextUtils.isEmpty(item.getResidualtime())) {
                time = Long.parseLong(item.getResidualtime()) * 1000;
            }

            // A recycled row may still carry a timer from its previous item under the tv_time_hour
            // tag; it is cancelled and forgotten so that two timers never write to the same views.
            CountDownTimer oldTimer = (CountDownTimer) helper.itemView.getTag(R.id.tv_time_hour);
            if (oldTimer != null) {
                oldTimer.cancel();
                teamTimers.remove(oldTimer);
                helper.itemView.setTag(R.id.tv_time_hour, null);
            }
            // Only a positive remaining time starts a timer; otherwise the row's time views keep
            // their current text.
            if (time != null && time > 0) {//未开始
                CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // For 3,725,000 ms: hours 1, minutes (3,725,000 − 3,600,000) / 60,000 = 2,
                        // seconds (125,000 − 120,000) / 1000 = 5, shown as "01", "02", "05". Hours
                        // are not capped at 24, so 90,000 s shows "25".
                        long hours = millisUntilFinished / (1000 * 60 * 60);
                        long minutes = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                        time_hour.setText(hours < 10 ? "0" + String.valueOf(hours) : String.valueOf(hours));
                        time_minute.setText(minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes));
                        time_second.setText(second < 10 ? "0" + String.valueOf(second) : String.valueOf(second));
                    }

                    @Override
                    public void onFinish() {
                        time_hour.setText("00");
                        time_minute.setText("00");
                        time_second.setText("00");
                    }
                };
                countDownTimer.start();
                helper.itemView.setTag(R.id.tv_time_hour, countDownTimer);
                teamTimers.add(countDownTimer);
            }
        }
    }

    /**
     * Releases what this fragment started: the RxBus subscription, the flash-sale Timer and every
     * team count-down, so none of them keeps writing to views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        for (CountDownTimer t : teamTimers) {
            t.cancel();
        }
        teamTimers.clear();
    }

    //提醒
    private void getTixingData(String id, String time, String dele) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        hashMap.put("client", "android");
        hashMap.put("session", LoginHelper.getLonginData().getData().getSession());
        hashMap.put("clientkey", "android");
        hashMap.put("time", TimeUtils.getTime10());
        hashMap.put("time1", time);
        hashMap.put("delete", dele);
        hashMap.put("id", id);
        mPresenter.onTTXingData(hashMap);
    }


    /**
     * java.util.Timer for the laytype "7" count-down; its task runs on the timer's own thread, so
     * view updates are posted to the UI thread.
     */
    Timer timer;

    //将秒数转换成时分秒
    private String getDateToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String mTime = sdf.format(new Date(time * 1000));
        String shijian[] = mTime.split(" ");
        return shijian[1];
    }

    //设置结束时间
    private void setendTime(long time, final TextView hour, final TextView min, final TextView secend) {
        if (timer != null) {
            //如果Timer对象有任务正在执行，终止并抛弃所有定时器任然持有的任务，并且将其赋值为null
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first 10 digits of the millisecond clock are taken as epoch seconds, which
                // holds while the value has 13 digits: 1234567890123 gives 1234567890.
                String currentTime = System.currentTimeMillis() + "";
                String s = currentTime.substring(0, 10);
                String message = s;
                long cha = time - Long.valueOf(message);
                final String getTime = getDateToString(cha);
                HttpUtils.runOnUiThread(new Runnable() {//用于更新ui
                    @Override
                    public void run() {
                        // The hour shows "00" once cha is zero or less. Minutes and seconds always
                        // come from the formatted string.
                        if (cha <= 0) {//表示活动结束
                            hour.setText("00");
                        } else {

                            // Hours come from cha / 3600 and are not wrapped at 24: cha 90061
                            // shows "25" hours, then "01" and "01" from the formatted string;
                            // three-digit hours appear unpadded.
                            hour.setText(cha / 3600 < 10 ? "0" + cha / 3600 : cha / 3600 + "");

                        }
                        min.setText(getTime.split(":")[1] + "");
                        secend.setText(getTime.split(":")[2] + "");

                    }
                });
            }
        }, 0, 1000);
    }

}
