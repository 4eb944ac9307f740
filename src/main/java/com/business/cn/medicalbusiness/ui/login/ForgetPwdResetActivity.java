/*
 * Final step of password recovery. It takes the username, type and uid passed in by the previous
 * screen, checks that the new password has at least six characters, and sends all of them through
 * ForgetPwdPresenter.getPersonData. On success it opens the password login page. A re-login code
 * shows the message and hands off to LoginHelper, and any other failure is shown as a toast.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.ui.login.bean.VerifyBean;
import com.business.cn.medicalbusiness.utils.MyAnimationError;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

public class ForgetPwdResetActivity extends IBaseActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {

    /**
     * Filled in by ForgetPwdResetActivity_ViewBinding, together with sbtn.
     */
    EditText etPwd;
    SuperButton sbtn;
    Bundle bundle;
    String username;
    String uid;
    String type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pwd_reset;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }


    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("重置密码");

        // getExtras returns null when the intent carries no extras, so the launching screen must
        // pass a bundle or the reads below throw NullPointerException.
        bundle = getIntent().getExtras();

        username = bundle.getString("username");
        type = bundle.getString("type");
        uid = bundle.getString("uid");

    }


    /**
     * Bound to the sbtn button by the view binding; other ids fall through to default and do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbtn:


                // Length counts characters as typed, spaces included: "abc12" (5) fails, "abc123"
                // (6) is sent.
                if (etPwd.getText().toString().length() >= 6) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("username", username);
                    params.put("password", etPwd.getText().toString());
                    params.put("type", type);
                    params.put("uid", uid);
                    params.put("client", "android");
                    params.put("clientkey", "android");
                    // The time is read at click time, so each request puts a fresh value into the
                    // signed map.
                    params.put("time", TimeUtils.getTime10());
                    mPresenter.getPersonData(params);
                } else {
                    MyAnimationError.ErrorAnimation(this, etPwd);
                    RxToast.error("密码长度要大于等于6位");
                }


                break;

            default:
                break;
        }
    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * This screen only calls getPersonData, so the SMS and code-check callbacks are never reached
     * from here and stay empty.
     */
    @Override
    public void onMsgSuccess(CptChaBean cptChaBean) {

    }

    @Override
    public void onOtpSuccess(VerifyBean verifyBean) {

    }

    @Override
    public void onResetSuccess(PersonBean personBean) {
        $startActivity(PasswardLoginActivity.class);
    }

    @Override
    public void onReLoggedIn(String msg) {
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }




}
