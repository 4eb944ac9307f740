/*
 * Inflates the same list layout as the collected-commodity fragment, but it returns no presenter
 * and does nothing on becoming visible, so it shows the layout without loading any data.
 */
package com.business.cn.medicalbusiness.uiy.ymy.fragment;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;

public class YCollPolularListFragments extends LazyFragment {
    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_coll_list;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
