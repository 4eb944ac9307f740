/*
 * Shows the user's vouchers in three swipeable tabs, unused, used and expired, with a
 * SlidingTabLayout linked to a ViewPager. Each tab is its own fragment, built in title order. As
 * the YMyCouponView for its presenter, the activity shows errors as toasts and sends the user back
 * to login when the session is rejected. Its list result and tab-select callbacks do nothing here.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCouponListBean;
import com.business.cn.medicalbusiness.uiy.ymy.fragment.YMyCouponNotFragments;
import com.business.cn.medicalbusiness.uiy.ymy.fragment.YMyCouponOverdueFragments;
import com.business.cn.medicalbusiness.uiy.ymy.fragment.YMyCouponYesFragments;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class YMyCouponActivity extends IBaseActivity<YMyCouponView, YMyCouponPresenter> implements YMyCouponView, OnTabSelectListener {

    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    PagerAdapter mAdapter;
    /**
     * Tab titles for the adapter. Index i must match index i of mFragments, or the tabs get the
     * wrong labels.
     */
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_my_coupon;
    }

    @Override
    protected YMyCouponPresenter createPresenter() {
        return new YMyCouponPresenter();
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onCouponSuccess(YCouponListBean bean) {

    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // The toast comes first so the user sees why they are leaving the screen for login.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的代金券");
        // The titles must be filled before the adapter and the offscreen limit read mList.
        AddTitleListData();
        // Each fragment gets a string argument, "1" to "3", in the same order as the titles.
        mFragments.add(YMyCouponNotFragments.getInstance("1"));
        mFragments.add(YMyCouponYesFragments.getInstance("2"));
        mFragments.add(YMyCouponOverdueFragments.getInstance("3"));

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With 3 titles the limit is 2, so from any page the other two stay alive and switching
        // tabs does not rebuild their fragments.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        // The adapter must be set first, because the tab strip builds its tabs from the pager's
        // adapter.
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
    }

    private void AddTitleListData() {
        // Clearing first means a repeat call does not double the tabs.
        mList.clear();
        mList.add("未使用");
        mList.add("已使用");
        mList.add("已过期");
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
