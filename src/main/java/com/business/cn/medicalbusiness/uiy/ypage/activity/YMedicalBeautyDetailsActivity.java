/*
 * Shows one medical-beauty product on three tabbed fragment pages and offers a share sheet for it.
 * initView reads the product id and sale flags from the launching intent's extras and builds the
 * three fragments with them. It then asks the presenter for the product details. The answer comes
 * back through the view callbacks: onMedicalBeautyDetailsSuccess stores the bean and posts it on
 * RxBus. That stored bean is shared state, since showShare will not open until it is set and
 * getChildView reads its share URL and title. An RxBus subscription lets other code switch the
 * pager to the comment tab, and onDestroy releases it.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YMedicalBeautyAllFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YMedicalBeautyCommentFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YMedicalBeautyDetailsFragments;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.media.UMWeb;

import butterknife.BindView;
import butterknife.OnClick;
import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 商品详情
 */
public class YMedicalBeautyDetailsActivity extends IBaseActivity<YMedicalBeautyDetailsView, YMedicalBeautyDetailsPresenter> implements YMedicalBeautyDetailsView, OnTabSelectListener, CommonPopupWindow.ViewInterface {
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    Bundle bundle;
    String id, type;
    /**
     * Null until onMedicalBeautyDetailsSuccess runs; showShare checks it before any share UI reads
     * it.
     */
    MedicalBeautyBean medicalBeautyBean;
    String laytype;
    String timems;//秒杀时间
    String time1;//展示抢购时间1
    String isFuture;
    String isSeckill;
    @BindView(R.id.img_btn_colce)
    ImageView imgBtnColce;
    @BindView(R.id.img_btn_shae)
    ImageView imgBtnShae;

    /**
     * Tab titles, filled by AddTitleListData and indexed 0 to 2 in the same order as mFragments,
     * so the adapter pairs title and page by position.
     */
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    PagerAdapter mAdapter;
    /**
     * Set in initView, then unsubscribed and cleared in onDestroy.
     */
    protected Subscription rxBusSubscription;//切换到评价页用
    private CommonPopupWindow popupWindow;//分享弹窗

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_medicalbeauty;
    }

    @Override
    protected YMedicalBeautyDetailsPresenter createPresenter() {
        return new YMedicalBeautyDetailsPresenter();
    }

    /**
     * Unsubscribing stops the RxBus callback from reaching the tab layout after the activity is
     * destroyed.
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color_w), -2);
            StatusUtil.setSystemStatus(this, false, true);//修改状态栏字体颜色
        }
        // The intent must carry extras, because getExtras is used without a check. Any single
        // value read below may be null and is passed on unchanged.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        laytype = bundle.getString("laytype");
        timems = bundle.getString("timems");
        time1 = bundle.getString("time1");
        isFuture = bundle.getString("isFuture");
        isSeckill = bundle.getString("isSeckill");

        // Titles must be filled before the fragments are created, because each fragment receives
        // its title by index.
        AddTitleListData();
        // Only the first fragment also gets laytype and the two flash-sale time strings. The
        // numbers 1, 2 and 3 passed to the fragments equal the tab index plus one.
        mFragments.add(YMedicalBeautyAllFragments.getInstance(mList.get(0), 1, id, type,laytype,timems,time1));
        mFragments.add(YMedicalBeautyDetailsFragments.getInstance(mList.get(1), 2, id, type));
        mFragments.add(YMedicalBeautyCommentFragments.getInstance(mList.get(2), 3, id, type));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With three titles the limit is 2, so every page stays alive while any one is shown and
        // switching tabs does not rebuild fragments.
        vpType.setOffscreenPageLimit(mList.size() - 1);//设置缓存界面的个数问题
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);

        // The user id and session come from the stored login data, so a user must be logged in
        // before this screen opens.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("id", id);//商品Id
        // Missing flags are sent as "0"; for example, an intent without isSeckill sends
        // isSeckill=0.
        map.put("isSeckill", isSeckill == null ? "0" : isSeckill);//判断商品是否为秒杀商品  0  1
        map.put("type", type);
        map.put("isFuture", isFuture == null ? "0" : isFuture);
        map.put("time", TimeUtils.getTime10());
        // The result arrives later through the view callbacks below, not as a return value.
        mPresenter.onMedicalBeautyDetailsData(map);

        rxBusSubscription = RxBus.getDefault().toObservable(RxBusMsg.class)
                .compose(new SchedulerTransformer<RxBusMsg>()).subscribe(new Action1<RxBusMsg>() {
                    @Override
                    public void call(RxBusMsg msg) {
                        // Only a message whose type and position are both 789 has an effect; it
                        // selects index 2, the third tab (评价).
                        if (msg.getType() == 789 && msg.getPosition() == 789) {
                            slitab.setCurrentTab(2);
                        }
                    }
                });
    }

    /**
     * The list is cleared first so a second call does not duplicate the titles.
     */
    private void AddTitleListData() {
        mList.clear();
        mList.add("医美");
        mList.add("详情");
        mList.add("评价");
    }

    @OnClick({R.id.img_btn_colce, R.id.img_btn_shae})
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

    private void showShare() {
        // A second tap while the sheet is already open does nothing.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // There is no share URL until the details have loaded, so a toast is shown instead. This
        // guard also keeps getChildView from reading a null bean.
        if (medicalBeautyBean == null || medicalBeautyBean.getData() == null) {
            RxToast.error("暂无分享链接");
            return;
        }
        // This view is inflated only to measure its height. The builder inflates its own copy from
        // the same layout id, sized at full width by that measured height, and dims the background
        // to 0.5.
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        //设置背景颜色变暗
        popupWindow = new CommonPopupWindow.Builder(this).setView(R.layout.pw_share).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight()).setBackGroundLevel(0.5f).setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this).create();
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called back through the ViewInterface passed to setViewOnclickListener with the popup's
     * content view. One UMWeb is built from the bean's share URL, with the title used as both
     * title and description, and all five buttons share it.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        final UMWeb umWeb = new UMWeb(medicalBeautyBean.getData().getShare_url());
        umWeb.setTitle(medicalBeautyBean.getData().getTitle());
        umWeb.setDescription(medicalBeautyBean.getData().getTitle());

        switch (layoutResId) {
            case R.layout.pw_share://分享
                view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each handler dismisses the sheet first, then shares only when the URL is
                        // non-empty; a null or empty URL shows the same toast as showShare.
                        popupWindow.dismiss();
                        if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                            ShareUtil.shareWXManyUrl(YMedicalBeautyDetailsActivity.this, umWeb);//微信朋友圈
                        } else {
                            RxToast.error("暂无分享链接");
                        }
                    }
                });
                // Same pattern as above, but this button calls ShareUtil.shareWXUrl.
                view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                            ShareUtil.shareWXUrl(YMedicalBeautyDetailsActivity.this, umWeb);//微信好友
                        } else {
                            RxToast.error("暂无分享链接");
                        }
                    }
                });
                // Same pattern, routed to ShareUtil.shareQQUrl.
                view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                            ShareUtil.shareQQUrl(YMedicalBeautyDetailsActivity.this, umWeb);//QQ好友
                        } else {
                            RxToast.error("暂无分享链接");
                        }
                    }
                });
                // Same pattern, routed to ShareUtil.shareQQZONEUrl.
                view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                            ShareUtil.shareQQZONEUrl(YMedicalBeautyDetailsActivity.this, umWeb);//QQ空间
                        } else {
                            RxToast.error("暂无分享链接");
                        }
                    }
                });
                // Same pattern, routed to ShareUtil.shareWBUrl.
                view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                            ShareUtil.shareWBUrl(YMedicalBeautyDetailsActivity.this, umWeb);//微博
                        } else {
                            RxToast.error("暂无分享链接");
                        }
                    }
                });


                break;

        }
    }

    @Override
    public Context _getContext() {
        return YMedicalBeautyDetailsActivity.this.getMe();
    }

    @Override
    public void onMedicalBeautyDetailsSuccess(MedicalBeautyBean bean) {
        // Stored for the share sheet, then posted on RxBus for any subscriber to receive.
        medicalBeautyBean = bean;

        LoggerUtils.d("这里是运行医美的最新数据：" + medicalBeautyBean.getData().getTitle());
        RxBus.getDefault().post(medicalBeautyBean);
    }

    /**
     * The remaining presenter callbacks and both tab listeners do nothing on this screen;
     * SlidingTabLayout and the pager handle tab switching themselves.
     */
    @Override
    public void onOrderCreateSuccess(YOrderCreateBean bean) {

    }

    @Override
    public void onNoAddressSuccess(String message) {

    }

    @Override
    public void onCollTrueSuccess(MsgBean bean) {

    }

    @Override
    public void onCollFalseSuccess(MsgBean bean) {

    }

    @Override
    public void onShopAddCartSuccess(MsgBean bean) {

    }

    @Override
    public void onTixingSuccess(TTXingBean bean) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The session was rejected, so the message is shown and LoginHelper takes the user back to
     * login.
     */
    @Override
    public void onReLoggedIn(String message) {//重新登陆
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {//错误
        RxToast.error(message);
    }
}
