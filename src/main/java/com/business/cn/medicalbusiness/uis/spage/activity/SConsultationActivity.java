/*
 * Builds a three-tab screen titled 名医咨询 with the tabs 未回复, 已回复 and 退款单 (unreplied, replied, refund
 * orders). Each title gets a SConsultationFragments page created from the title and its index. The
 * pager and tab strip are linked so swiping and tapping stay in step.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uis.spage.fragment.SConsultationFragments;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医咨询
 */
public class SConsultationActivity extends IBaseActivity implements OnTabSelectListener {
  List<String> mList = new ArrayList<>(); // tab名的列表
  private List<Fragment> mFragments = new ArrayList<>();
  PagerAdapter mAdapter;
  SlidingTabLayout slitab;
  ViewPager vpType;


  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    setTitleBar("名医咨询");
    // Titles must be filled before the loop, which creates one fragment per title in list order.
    AddTitleListData();
    for (int i = 0; i < mList.size(); i++) {
      mFragments.add(SConsultationFragments.getInstance(mList.get(i), i));
    }
    mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
    vpType.setAdapter(mAdapter);
    // size - 1 is 2 here, which keeps every other page alive, so switching among the three tabs
    // does not rebuild fragments.
    vpType.setOffscreenPageLimit(mList.size() - 1);
    slitab.setViewPager(vpType);
    slitab.setOnTabSelectListener(this);
  }

  private void AddTitleListData() {
    // Clearing first keeps a repeated call from doubling the titles.
    mList.clear();
    mList.add("未回复");
    mList.add("已回复");
    mList.add("退款单");
  }

  @Override
  public void onTabSelect(int position) {

  }

  @Override
  public void onTabReselect(int position) {

  }

  @Override
  protected int provideContentViewId() {
    return R.layout.s_activity_consultation;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }
}
