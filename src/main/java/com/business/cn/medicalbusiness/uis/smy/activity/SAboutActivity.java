/*
 * Shows an "about" screen titled 关于我们 whose text view reads "V" followed by the app's version
 * name. getVersionCode asks the package manager for this context's own package and returns its
 * versionName, despite the method's name. If the package lookup fails, it prints the stack trace
 * and returns null. The screen has no presenter.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

import butterknife.BindView;

public class SAboutActivity extends IBaseActivity {

    @BindView(R.id.ban)
    TextView ban;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("关于我们");
        // For a versionName of 2.1.0 this shows "V2.1.0".
        ban.setText("V" + getVersionCode(getMe()));
    }

    //获取版本名称
    public static String getVersionCode(Context ctx) {
        String verNameStr = null;
        try {
            verNameStr = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verNameStr;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen makes no requests, so no presenter is created.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_about;
    }
}
