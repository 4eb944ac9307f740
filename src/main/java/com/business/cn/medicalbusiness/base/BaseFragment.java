/*
 * Base fragment that inflates a subclass-supplied layout, passes the view to the initView hook and
 * starts activities using the host activity as context. The lifecycle overrides and alert methods
 * add no behaviour here, so subclasses override what they need.
 */
package com.business.cn.medicalbusiness.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 最顶层的基类  所有项目的Fragment 都必须继承此类
 */
abstract public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument inflates against the container for layout params but leaves attaching
        // the view to the fragment manager.
        View view = inflater.inflate(provideContentViewId(), container, false);
        initView(view);
        return view;
    }

    /**
     * 初始化view
     *
     * @param contentView
     */
    public void initView(View contentView) {
    }

    /**
     * 返回当前fragment的布局文件
     *
     * @return
     */
    protected abstract int provideContentViewId();

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    protected void $startActivity(Class<?> clazz) {
        $startActivity(clazz, null);
    }

    protected void $startActivity(Class<?> clazz, Bundle bundle) {
        // getMe returns getActivity, so this must run while the fragment is attached; detached,
        // the Intent gets a null context.
        Intent intent = new Intent(getMe(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 获取当前环境对象
     *
     * @return
     */
    public Context getMe() {
        return getActivity();
    }

    /**
     * Empty here; the alert overloads do nothing unless a subclass overrides them.
     */
    public void setAlerterMsg(String v) {
    }

    public void setAlerterMsg(String v, int color) {
    }

    public void setAlerterMsg(int color) {
    }

}
