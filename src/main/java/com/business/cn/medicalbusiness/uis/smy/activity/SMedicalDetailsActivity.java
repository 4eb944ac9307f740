/*
 * Shows a medical-beauty item in three tabbed fragments and lets the user share it. initView reads
 * id and type from the launching intent and builds the fragments and tab titles in matching order.
 * It then asks SMedicalDetailsPresenter for the item's details; the reply is kept in
 * medicalBeautyBean and republished on RxBus. An RxBus subscription opened at the same time
 * switches to the third tab when a matching message arrives, and onDestroy closes it. The share
 * button opens a bottom popup whose buttons share the item's share_url through ShareUtil, but only
 * after the details have arrived.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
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
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalCommentListBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMedicalDetailBean;
import com.business.cn.medicalbusiness.uis.smy.fragment.SMedicalBeautyAllFragments;
import com.business.cn.medicalbusiness.uis.smy.fragment.SMedicalBeautyCommentFragments;
import com.business.cn.medicalbusiness.uis.smy.fragment.SMedicalBeautyDetailsFragments;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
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

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscription;
import rx.functions.Action1;

public class SMedicalDetailsActivity extends IBaseActivity<SMedicalDetailsView, SMedicalDetailsPresenter>
        implements SMedicalDetailsView,
        OnTabSelectListener,
        CommonPopupWindow.ViewInterface {

    @BindView(R.id.img_btn_shae)
    ImageView imgBtnShae;
    @BindView(R.id.img_btn_colce)
    ImageView imgBtnColce;
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_recycler_view)
    ViewPager vpType;
    Bundle bundle;
    List<String> mList = new ArrayList<>();
    PagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private String id;
    private String type;
    /**
     * Held so onDestroy can unsubscribe; without that, the RxBus listener would keep calling into
     * this activity after it is destroyed.
     */
    protected Subscription rxBusSubscription;
    private CommonPopupWindow popupWindow;
    /**
     * Null until the details request succeeds. showShare checks it before building the popup, so
     * getChildView can read it without a null test.
     */
    SMedicalDetailBean medicalBeautyBean;

    @Override
    protected SMedicalDetailsPresenter createPresenter() {
        return new SMedicalDetailsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_medical_details;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(rxBusSubscription !=null)
        {
            rxBusSubscription.unsubscribe();
            rxBusSubscription=null;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getExtras must be non-null here, so the activity has to be started with an intent
        // carrying id, and type, which only the comment fragment receives.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        AddTitleListData();
        // Fragments are added in the same order as the titles in mList: 医美, 详情, 评价. Both lists go
        // to PagerAdapter together and must stay aligned by index.
        mFragments.add(SMedicalBeautyAllFragments.getInstance(id));
        mFragments.add(SMedicalBeautyDetailsFragments.getInstance(id));
        mFragments.add(SMedicalBeautyCommentFragments.getInstance(id,type));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With three titles the limit is 2, so every page stays loaded and none is rebuilt when
        // switching tabs.
        vpType.setOffscreenPageLimit(mList.size() -1);
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        HashMap<String, Object> pageMap = new HashMap<>();
        // LoginHelper must already hold login data, since merch_id and session are read from it;
        // time comes from TimeUtils.getTime10.
        pageMap.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        pageMap.put("client", "android");
        pageMap.put("session", LoginHelper.getLonginData().getData().getSession());
        pageMap.put("clientkey", "android");
        pageMap.put("time", TimeUtils.getTime10());
        pageMap.put("id", id);
        mPresenter.onMedicalBeautyDetailsData(pageMap);
        // 收到对应消息时切换到评价页
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusMsg.class)
                .compose(new SchedulerTransformer<RxBusMsg>())
                .subscribe(new Action1<RxBusMsg>() {
                    @Override
                    public void call(RxBusMsg msg) {
                        // Only a message with both type and position equal to 987 switches tabs.
                        // Index 2 is the 评价 tab, given the order set in AddTitleListData.
                        if (msg.getType() == 987 && msg.getPosition() == 987) {
                            slitab.setCurrentTab(2);
                        }
                    }
                });
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMedicalBeautyDetailsSuccess(SMedicalDetailBean body) {
        medicalBeautyBean = body;
        // Publishing the bean on RxBus passes it to whatever subscribes for that type. This
        // activity keeps its own copy for sharing.
        RxBus.getDefault().post(body);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // Shows the server message, then sends the user back to the login screen through
        // LoginHelper.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }


    /**
     * 初始化选项卡文字
     */
    private void AddTitleListData() {
        // Cleared first so a repeated call does not duplicate titles.
        mList.clear();
        mList.add("医美");
        mList.add("详情");
        mList.add("评价");
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.img_btn_shae, R.id.img_btn_colce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_shae:
                showShare();
                break;
            case R.id.img_btn_colce:
                finish();
                break;
        }
    }


    /**
     * 分享
     */
    private void showShare() {
        // A tap while the popup is showing does nothing, so at most one popup is open at a time.
        if (popupWindow != null && popupWindow.isShowing()) return;
        if (medicalBeautyBean == null) {
            RxToast.error("暂无分享链接");
            return;
        }
        // This inflated copy is only measured for its height. The builder inflates pw_share again
        // for the popup it shows, sized to this measured height and full width.
        View upView = LayoutInflater.from(this).inflate(R.layout.pw_share, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(upView);
        // This activity is registered as the popup's ViewInterface, and its getChildView below
        // wires the share buttons.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        //弹出的位置
        popupWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // One UMWeb is built from the current details and reused by all five buttons, with the
        // title used as both title and description.
        final UMWeb umWeb = new UMWeb(medicalBeautyBean.getData().getShare_url());
        umWeb.setTitle(medicalBeautyBean.getData().getTitle());
        umWeb.setDescription(medicalBeautyBean.getData().getTitle());
        if (layoutResId == R.layout.pw_share) {
            view.findViewById(R.id.layout_btn_pyq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Each button closes the popup first, then shares only when share_url is
                    // non-empty. A null or empty URL gives the same toast as a missing bean.
                    if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                        ShareUtil.shareWXManyUrl(SMedicalDetailsActivity.this, umWeb);
                    } else {
                        RxToast.error("暂无分享链接");
                    }
                }
            });
            view.findViewById(R.id.layout_btn_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                        ShareUtil.shareWXUrl(SMedicalDetailsActivity.this, umWeb);
                    } else {
                        RxToast.error("暂无分享链接");
                    }
                }
            });
            view.findViewById(R.id.layout_btn_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                        ShareUtil.shareQQUrl(SMedicalDetailsActivity.this, umWeb);
                    } else {
                        RxToast.error("暂无分享链接");
                    }
                }
            });
            view.findViewById(R.id.layout_btn_kj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                        ShareUtil.shareQQZONEUrl(SMedicalDetailsActivity.this, umWeb);
                    } else {
                        RxToast.error("暂无分享链接");
                    }
                }
            });
            view.findViewById(R.id.layout_btn_wb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (!TextUtils.isEmpty(medicalBeautyBean.getData().getShare_url())) {
                        ShareUtil.shareWBUrl(SMedicalDetailsActivity.this, umWeb);
                    } else {
                        RxToast.error("暂无分享链接");
                    }
                }
            });
        }
    }

    @Override
    public void onMedicalCommentListSuccess(SMedicalCommentListBean body) {

    }
}
