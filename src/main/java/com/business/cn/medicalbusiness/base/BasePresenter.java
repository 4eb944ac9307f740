/*
 * Holds the view through a weak reference so the presenter does not keep a destroyed screen alive;
 * attachView and detachView bracket its use.
 */
package com.business.cn.medicalbusiness.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * mvp BasePresenter
 */
public abstract class BasePresenter<V> {

    protected Reference<V> mViewRef; // View接口类型的弱引用

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view); // 建立连接
    }

    protected V getView() {
        // Requires attachView first and no detachView since, or mViewRef is null; can still return
        // null once the view is collected.
        return mViewRef.get(); // 获取View
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null; // 是否连接/是否已经销毁
    }

    // 解除绑定
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

}
