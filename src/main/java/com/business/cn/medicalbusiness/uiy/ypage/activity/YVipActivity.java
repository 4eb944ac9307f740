/*
 * Shows a three-tab pager whose pages are all built from one server reply. initView sets the
 * title, fills the tab labels and asks YVipPresenter for data, using the stored user id and
 * session plus a TimeUtils.getTime10 timestamp. onVipSuccess then creates one fragment per cost
 * field and wires the adapter, ViewPager and SlidingTabLayout together. A relogin reply sends the
 * user back to login, and other errors are only toasted.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YPaywWXBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YVipOrderBean;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YVip_1_Fragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YVip_2_Fragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YVip_3_Fragments;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YVipActivity extends IBaseActivity<YVipView, YVipPresenter> implements YVipView, OnTabSelectListener {
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;

    /**
     * Tab titles. Their order must match the order in which onVipSuccess adds fragments, because
     * PagerAdapter receives both lists together.
     */
    List<String> mList = new ArrayList<>();

    private List<Fragment> mFragments = new ArrayList<>();
    PagerAdapter mAdapter;

    @Override
    protected YVipPresenter createPresenter() {
        return new YVipPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("VIP大礼包");
        // Labels are filled before the request is sent, so they are ready when onVipSuccess builds
        // the adapter. The list is cleared first, so a repeat call does not duplicate them.
        AddTitleListData();
        // user_id and session come from the stored login data, so this assumes
        // LoginHelper.getLonginData() holds a logged-in record when the screen opens.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onvVipData(map);
    }

    private void AddTitleListData() {
        mList.clear();
        mList.add("普通会员");
        mList.add("VIP会员");
        mList.add("城市合伙人");
    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onVipSuccess(YVipListBean require) {
        // Fragments are added in label order (member_cost, vip_cost, globonus_cost), so fragment i
        // sits under mList entry i.
        mFragments.add(YVip_1_Fragments.getInstance(require.getData().getMember_cost()));
        mFragments.add(YVip_2_Fragments.getInstance(require.getData().getVip_cost()));
        mFragments.add(YVip_3_Fragments.getInstance(require.getData().getGlobonus_cost()));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With three labels the limit is 2. This keeps every page alive once it has been created,
        // so switching tabs does not rebuild fragments.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
    }

    @Override
    public void onVipOrderSuccess(YVipOrderBean require) {

    }

    @Override
    public void onPayZFBSuccess(String require) {

    }

    @Override
    public void onPayWXSuccess(YPaywWXBean require) {

    }

    @Override
    public void onPayYESuccess(MsgBean require) {

    }

    /**
     * The message is shown first, then the user is sent to login with this activity as the
     * starting point.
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
