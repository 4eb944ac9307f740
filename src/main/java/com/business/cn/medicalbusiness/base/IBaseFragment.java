/*
 * Adds a presenter to BaseFragment. init runs, then the presenter is created and attached in
 * onCreate. BaseFragment inflates the layout and calls initView, then initData and initListener
 * run once the host activity is created, and onDestroy detaches the presenter.
 */
package com.business.cn.medicalbusiness.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 最顶层的Fragment基类
 * 所有项目的Fragment 都必须继承此类
 */
abstract public class IBaseFragment<V, T extends BasePresenter<V>> extends BaseFragment {
    protected T mPresenter;

    /**
     * 分页加载的标识
     */
    public int pagehttp = 1; //开始页码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the presenter exists, so it must not use mPresenter.
        init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view and anything set up in initView are available here.
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract T createPresenter();

    public void init() {
    }


    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化监听器
     */
    public void initListener() {

    }


}
