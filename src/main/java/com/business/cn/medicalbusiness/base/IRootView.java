/*
 * LinearLayout base for a view that owns a presenter. Every constructor runs init, which creates
 * the presenter, has the subclass supply its content, binds views and calls initView. The
 * presenter is attached only while the view is in a window, and detaching also unbinds views and
 * clears mContext until the next attach.
 */
package com.business.cn.medicalbusiness.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class IRootView<V, T extends BasePresenter<V>> extends LinearLayout {
    protected T mPresenter;
    /**
     * True from init or attach until the next detach.
     */
    protected boolean mActive;
    private Unbinder unbinder;
    protected Context mContext;

    public IRootView(Context context) {
        super(context);
        // init runs inside the superclass constructor, so subclass field initialisers have not run
        // yet when createPresenter, provideContentViewId and initView are called.
        init();
    }

    public IRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected abstract void initView();

    protected abstract T createPresenter();

    protected void init() {
        mPresenter = createPresenter();
        mContext = getContext();
        // Returns nothing, so the subclass must add its content to this view here, before
        // ButterKnife binds.
        provideContentViewId();
        unbinder = ButterKnife.bind(this);
        mActive = true;
        initView();
    }

    protected abstract void provideContentViewId();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
        mContext = getContext();
        mActive = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mActive = false;
        // Bindings are made in init and restored on the next attach after being unbound here;
        // mContext is null until the view is attached again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mContext = null;
    }
}
