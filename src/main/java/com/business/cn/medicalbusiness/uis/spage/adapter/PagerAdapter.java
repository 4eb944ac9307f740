/*
 * Supplies a pager with fragments and tab titles from two lists matched by index. The page count
 * follows the fragment list, while getItem returns null for any position at or past the size of
 * the title list, so both lists need the same length.
 */
package com.business.cn.medicalbusiness.uis.spage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment分页 adapter
 */

public class PagerAdapter extends FragmentStatePagerAdapter{

    public PagerAdapter(FragmentManager fm, List<String> mList, List<Fragment> mFragments) {
        super(fm);
        this.mList = mList;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position < mList.size()){
            fragment = mFragments.get(position);
        }
        return fragment;
    }

    private List<Fragment> mFragments;
    private List<String> mList;

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
