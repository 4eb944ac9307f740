/*
 * Lazily loaded fragment that shows one fixed banner image above a tab strip and a view pager.
 * initView binds the views, starts the banner and rebuilds the tab titles together with one child
 * fragment per title, in the same order. It then hands both lists to the pager adapter and ties
 * the tab strip to the pager. onClick sends two header views to other screens, and the fragment
 * makes no requests of its own.
 */
package com.business.cn.medicalbusiness.uiy.yanswers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.uis.smy.activity.SQuestionAndAnswerListActivity;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.yanswers.fragment.YFragmentAnswersFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.YSearchHistoryActivity;
import com.business.cn.medicalbusiness.utils.GlideImageLoader;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 问答 tab of YMainActivity: a banner, and one YFragmentAnswersFragments page per tab title.
 * The top left view opens the search, the top right view the question-and-answer list.
 */
public class YFragmentAnswers extends LazyFragment {
    SlidingTabLayout slitab;
    ViewPager vpType;
    Banner banner;
    /**
     * Titles and pages are parallel lists filled in one loop, so index i in each refers to the
     * same tab.
     */
    private List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.yfragment_answers;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(Arrays.asList(R.drawable.answers_banner));
        banner.start();

        // Both lists are cleared first so that a second initView call on the same fragment does
        // not append duplicate tabs.
        mList.clear();
        mList.add("推荐");
        mList.add("视频");
        mList.add("热门");
        mFragments.clear();
        for (int i = 0; i < mList.size(); i++) {
            // Each child page gets its title and its position index, which runs from 0 to 2 for
            // the three titles.
            mFragments.add(YFragmentAnswersFragments.getInstance(mList.get(i), i));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpType.setAdapter(new PagerAdapter(getChildFragmentManager(), mList, mFragments));
        // A limit of size minus one (2 for three tabs) keeps every page alive, so switching tabs
        // does not rebuild them.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        // Must come after setAdapter, because the tab strip reads its pages from the pager's
        // adapter.
        slitab.setViewPager(vpType);
    }

    /**
     * Dispatches by view id; any other id falls to the default branch and is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                Bundle bundle = new Bundle();
                // The search screen is opened with an empty key, so it starts with no query filled
                // in.
                bundle.putString("key", "");
                $startActivity(YSearchHistoryActivity.class, bundle);
                break;
            case R.id.top_right_view:
                $startActivity(SQuestionAndAnswerListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this fragment loads nothing remotely and needs no presenter.
        return null;
    }

    /**
     * Left empty, so nothing is refreshed when the tab becomes visible again.
     */
    @Override
    protected void onUserVisible() {
    }
}
