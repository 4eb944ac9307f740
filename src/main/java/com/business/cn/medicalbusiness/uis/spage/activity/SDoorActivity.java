/*
 * Sets up a three-tab screen with the tabs 待上门, 未核销 and 核销完成 (awaiting visit, not yet verified,
 * verification complete). It reuses SConsultationFragments for each page, passing the title and
 * index, and links the pager to the tab strip. Unlike the consultation screen it sets no title bar
 * text, and its tab selection callbacks do nothing.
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

public class SDoorActivity extends IBaseActivity implements OnTabSelectListener {
  List<String> mList = new ArrayList<>(); // tab名的列表
  private List<Fragment> mFragments = new ArrayList<>();
  PagerAdapter mAdapter;
  SlidingTabLayout slitab;
  ViewPager vpType;


  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    AddTitleListData();
    // One fragment per title, so pages and tabs pair up by index.
    for (int i = 0; i < mList.size(); i++) {
      mFragments.add(SConsultationFragments.getInstance(mList.get(i), i));
    }
    mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
    vpType.setAdapter(mAdapter);
    // With three titles the limit is 2, so all pages stay in memory once created.
    vpType.setOffscreenPageLimit(mList.size() - 1);
    slitab.setViewPager(vpType);
    slitab.setOnTabSelectListener(this);
  }

  private void AddTitleListData() {
    mList.clear();
    mList.add("待上门");
    mList.add("未核销");
    mList.add("核销完成");
  }

  @Override
  public void onTabSelect(int position) {

  }

  @Override
  public void onTabReselect(int position) {

  }

  @Override
  protected int provideContentViewId() {
    return R.layout.s_activity_door;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }
}
