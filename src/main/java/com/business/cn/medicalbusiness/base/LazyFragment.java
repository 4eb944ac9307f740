/*
 * Calls onUserVisible only when the view has been created and the fragment is marked visible. The
 * check runs when the view is created and on each setUserVisibleHint(true). The presenter is
 * created and attached in onCreate.
 */
package com.business.cn.medicalbusiness.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment
 */
abstract public class LazyFragment<V, T extends BasePresenter<V>> extends BaseFragment {
    protected T mPresenter;
    private boolean isCreateView;

    /**
     * 分页加载的标识
     */
    public int pagehttp = 1; //开始页码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isCreateView = true;
        // Covers a fragment that was already visible before its view existed, when the earlier
        // setUserVisibleHint call returned early.
        if (getUserVisibleHint()) {
            initPrepare();
        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time visibility turns true, so onUserVisible can fire repeatedly as the user
        // returns to this page.
        if (isVisibleToUser) {
            initPrepare();
        }
    }

    protected abstract T createPresenter();

    private synchronized void initPrepare() {
        if (!isCreateView) {
            return;
        }
        onUserVisible();
    }

    /**
     * 当界面显示出用户群的方法
     */
    protected abstract void onUserVisible();


}
