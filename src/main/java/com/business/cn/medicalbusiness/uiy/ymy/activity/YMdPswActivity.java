/*
 * Change-password screen that checks that three inputs are filled in, then sends them with the
 * stored session to one of two presenter calls chosen by the "type" extra. With "1" the id is sent
 * as user_id through onSetPswData, and with "2" it is sent as merch_id through onSetSPswData; any
 * other value sends nothing. Results come back as a success toast or an error toast.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

public class YMdPswActivity extends IBaseActivity<YMdPswView, YMdPswPresenter> implements YMdPswView {
    EditText oldpwd;
    EditText password;
    EditText password2;
    String type;
    Bundle bundle;


    @Override
    protected YMdPswPresenter createPresenter() {
        return new YMdPswPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The activity must be started with extras holding "type"; without extras getExtras
        // returns null and the next line throws.
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
        setTitleBar("修改密码");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sbtn:
                // Whitespace-only input counts as empty here, but accepted values are sent as
                // typed, without trimming.
                if (!TextUtils.isEmpty(oldpwd.getText().toString().trim()) && !TextUtils.isEmpty(password.getText().toString().trim()) && !TextUtils.isEmpty(password2.getText().toString().trim())) {
                    HashMap<String, Object> maps = new HashMap<>();
                    // The key depends on type, but the value is the same stored user id either
                    // way.
                    if (type.equals("1"))
                        maps.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    else if (type.equals("2"))
                        maps.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    maps.put("client", "android");
                    maps.put("session", LoginHelper.getLonginData().getData().getSession());
                    maps.put("clientkey", "android");
                    maps.put("oldpwd", oldpwd.getText().toString());
                    maps.put("password", password.getText().toString());
                    maps.put("password2", password2.getText().toString());
                    maps.put("time", TimeUtils.getTime10());
                    if (type.equals("1"))
                        mPresenter.onSetPswData(maps);
                    else if (type.equals("2"))
                        mPresenter.onSetSPswData(maps);
                } else {
                    // A blank field shows the toast and keeps the screen open for correction.
                    RxToast.error("密码不能为空");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_md_psw;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    public void onSetPswDataSuccess(MsgBean dataBean) {
        // On success only the server message is shown; the screen stays open and the fields keep
        // their text.
        RxToast.success(dataBean.getMsg());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

}
