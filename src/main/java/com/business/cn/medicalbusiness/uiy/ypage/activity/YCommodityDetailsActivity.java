/*
 * Hosts a product's detail screen as three swipeable tabs (商品, 详情, 评价). Each tab is a fragment
 * given the product id and type from the intent extras. initView builds the tabs, requests the
 * product details through YCommodityAllPresenter and subscribes to the RxBus. onShopDetilsSuccess
 * stores the result and re-posts it on the RxBus, and the share popup builds its link from that
 * stored result. The RxBus subscription is created in initView and released in onDestroy.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.ShareUtil;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.bean.PinTuanListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceOptionBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateComBean;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityAllFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityAllPresenter;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityAllView;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityCommentFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityDetailsFragments;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class YCommodityDetailsActivity extends IBaseActivity<YCommodityAllView, YCommodityAllPresenter> implements YCommodityAllView, OnTabSelectListener, CommonPopupWindow.ViewInterface {
    ImageView imgBtnColce;
    ImageView imgBtnShae;
    SlidingTabLayout slitab;
    ViewPager vpType;
    /**
     * Tab titles. Their order must match mFragments, since the adapter receives both lists and the
     * tabs follow their index.
     */
    List<String> mList = new ArrayList<>();
    PagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Listens for RxBusMsg events while the activity lives; it is unsubscribed in onDestroy.
     */
    protected Subscription rxBusSubscription;
    /**
     * Stays null until the details request succeeds, and showShare checks it before opening the
     * popup.
     */
    ShopDetilsBean shopDetilsBean = null;
    Bundle bundle;
    /**
     * These fields are read from the intent extras in initView, and any of them is null if its
     * extra is absent.
     */
    private String id;
    private String type;
    private String isSeckill;
    private String laytype;
    private String timems;
    private String time1;
    private String isFuture;
    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_commodity;
    }
    @Override
    protected YCommodityAllPresenter createPresenter() {
        return new YCommodityAllPresenter();
    }
    /**
     * Unsubscribing here stops RxBus events from reaching the destroyed activity and its tab
     * layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        this.bundle = getIntent().getExtras();
        id = this.bundle.getString("id");
        type = this.bundle.getString("type");
        laytype = this.bundle.getString("laytype");
        timems = this.bundle.getString("timems");
        time1 = this.bundle.getString("time1");
        isSeckill = this.bundle.getString("isSeckill");
        isFuture = this.bundle.getString("isFuture");
        LoggerUtils.e("商品的id="+id+"type="+type);
        AddTitleListData();
        //每个显示的frangment界面
        mFragments.add(YCommodityAllFragments.getInstance(1, id,type,laytype,timems,time1));
        mFragments.add(YCommodityDetailsFragments.getInstance(2, id,type));
        mFragments.add(YCommodityCommentFragments.getInstance(3,id,type));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With three titles the limit is 2, so the ViewPager keeps all three fragments alive
        // instead of recreating them while swiping.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        // SlidingTabLayout reads its tabs from the pager's adapter, so it is attached after
        // setAdapter.
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);

        //初始化数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("id", id);
        // Missing isSeckill and isFuture extras are sent as "0".
        map.put("isSeckill", isSeckill==null?"0":isSeckill);
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("type",type);
        map.put("isFuture",isFuture==null?"0":isFuture);
        mPresenter.onShopDetilsData(map);

        rxBusSubscription = RxBus.getDefault().toObservable(RxBusMsg.class)
                .compose(new SchedulerTransformer<RxBusMsg>())
                .subscribe(new Action1<RxBusMsg>() {
                    @Override
                    public void call(RxBusMsg rxBusMsg) {
                        // Only a message whose type and position are both 879 acts here, switching
                        // to tab index 2, the 评价 tab.
                        if (rxBusMsg.getType() == 879 && rxBusMsg.getPosition() == 879) {
                            slitab.setCurrentTab(2);
                        }
                    }
                });
    }
    private void AddTitleListData() {
        // Clearing first means a repeated call cannot produce duplicate titles.
        mList.clear();
        mList.add("商品");
        mList.add("详情");
        mList.add("评价");

    }
    @Override
    public void onTabSelect(int position) {
    }
    @Override
    public void onTabReselect(int position) {
    }
    /**
     * img_btn_colce closes the screen, and img_btn_shae opens the share popup.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_colce:
                finish();
                break;
            case R.id.img_btn_shae:
                showShare();
                break;
        }
    }
    private CommonPopupWindow popupWindow;
    private void showShare() {
        // A second tap while the popup is showing is ignored.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // Nothing to share until the details have loaded.
        if (shopDetilsBean == null || shopDetilsBean.getData() == null) return;
        // This separately inflated copy is used only to measure the popup's height; the popup
        // builds its own view from the same layout.
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        // The popup spans the full width at the measured height and dims the background to half.
        // It gets this activity as its ViewInterface, whose getChildView wires the share buttons.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchored to the bottom of the activity's content view.
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
    /**
     * shopDetilsBean is non-null here, because showShare returns before creating the popup when
     * the details are missing. The share link uses share_url, with the product title as both title
     * and description.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        UMWeb web = new UMWeb(shopDetilsBean.getData().getShare_url());
        web.setTitle(shopDetilsBean.getData().getTitle());//标题
        web.setDescription(shopDetilsBean.getData().getTitle());//描述
        // Only pw_share is handled, so any other layout id gets no listeners.
        switch (layoutResId) {
            case R.layout.pw_share:
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button dismisses the popup, then hands the same UMWeb to the
                        // ShareUtil method for its share target.
                        popupWindow.dismiss();
                        ShareUtil.shareWXManyUrl(YCommodityDetailsActivity.this,web);
                    }
                });
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWXUrl(YCommodityDetailsActivity.this,web);
                    }
                });
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQUrl(YCommodityDetailsActivity.this,web);
                    }
                });
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareQQZONEUrl(YCommodityDetailsActivity.this,web);
                    }
                });
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        ShareUtil.shareWBUrl(YCommodityDetailsActivity.this,web);
                    }
                });
                break;
        }
    }
    @Override
    public Context _getContext() {
        return getMe();
    }
    /**
     * Keeping the bean enables sharing, and posting it on the RxBus hands the same details to any
     * ShopDetilsBean subscriber.
     */
    @Override
    public void onShopDetilsSuccess(ShopDetilsBean shopDetilsBean) {
        this.shopDetilsBean = shopDetilsBean;
        LoggerUtils.d("这里是运行的新数据："+this.shopDetilsBean.getData().getTitle());
        RxBus.getDefault().post(this.shopDetilsBean);
    }
    /**
     * The remaining YCommodityAllView callbacks take no action here, since this activity only
     * issues the details request.
     */
    @Override
    public void onShopFightListSuccess(PinTuanListBean shopFightListBean) {
    }
    @Override
    public void onShopAddCartSuccess(MsgBean bean) {
    }
    @Override
    public void onShopSpListSuccess(SpceOptionBean spceListBean) {
    }
    @Override
    public void onCollTrueSuccess(MsgBean bean) {
    }
    @Override
    public void onCollFalseSuccess(MsgBean bean) {
    }
    @Override
    public void onOrderCreateSuccess(YOrderCreateBean yOrderCreateBean) {
    }
    @Override
    public void onNoAddressSuccess(String msg) {
    }
    @Override
    public void onOrderSuccess(String mgs) {
    }
    @Override
    public void onOrderCreateComSuccess(YOrderCreateComBean yOrderCreateComBean) {
    }
    @Override
    public void onTixingSuccess(TTXingBean ttXingBean) {
    }
    /**
     * The details request's re-login codes lead here: the message is shown, then the user returns
     * to the login screen.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
