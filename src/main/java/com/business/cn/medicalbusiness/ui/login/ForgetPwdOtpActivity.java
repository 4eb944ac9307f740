/*
 * Handles the first step of password recovery: the user enters a phone number or email, requests a
 * code, then submits it for checking. A code request goes through ForgetPwdPresenter.getMsgData.
 * On success, a 30-second TimeCount starts, and its isTime flag blocks further requests until the
 * timer finishes. Verification calls getVerifyOtp. On success, the returned username, type and uid
 * are passed to ForgetPwdResetActivity. The timer is cancelled in onDestroy so that no ticks reach
 * the button afterwards.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ForgetPwdOtpActivity extends IBaseActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.sbtn_code)
    SuperButton sbtnCode;
    @BindView(R.id.sbtn_verify)
    SuperButton sbtnVerify;

    /**
     * Created in initView but started only from onMsgSuccess, once the server has accepted the
     * send.
     */
    private TimeCount timeCount;
    /**
     * True from the first tick until onFinish; while it is set, taps on the code button do nothing
     * and show no message.
     */
    private boolean isTime = false;


    int type = 0;

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pwd_otp;
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 30000 ms total with 1000 ms ticks gives about thirty label updates before onFinish.
        timeCount = new TimeCount(30000, 1000);
        sbtnCode.setText("验证码");
        setTitleBar("找回密码");

    }


    @OnClick({R.id.sbtn_code,
              R.id.sbtn_verify})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.sbtn_code: {
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    MyAnimationError.ErrorAnimation(this,etPhone);
                    RxToast.error("手机号不可为空");
                    return;
                }
                // A tap during the countdown is ignored; the empty-field check above still runs
                // first.
                if (!isTime) {
                    HashMap<String, Object> datas = new HashMap<>();
                    datas.put("mobile", etPhone.getText().toString().trim());

                    // This flow always sends type 2.
                    datas.put("type", 2);
                    datas.put("client", "android");
                    if (etPhone.getText().toString().contains("@")){

                        datas.put("sms", "0");
                    }else {
                        datas.put("sms", "1");

                    }
                    datas.put("clientkey", "android");
                    datas.put("time", TimeUtils.getTime10());
                    mPresenter.getMsgData(datas);
                }


            }

            break;
            case R.id.sbtn_verify: {
                // Only the code field is checked here, so an empty phone field is sent as an empty
                // "mobile".
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    MyAnimationError.ErrorAnimation(this,etCode);
                    RxToast.error("验证码不可为空");
                    return;
                }
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("mobile", etPhone.getText().toString().trim());
                datas.put("verify_code", etCode.getText().toString().trim());
                datas.put("client", "android");
                datas.put("clientkey", "android");
                datas.put("time", TimeUtils.getTime10());
                mPresenter.getVerifyOtp(datas);
            }
            break;
        }
    }


    class TimeCount extends CountDownTimer {


        //参数依次为总时长,和计时的时间间隔
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sbtnCode.setText("获取验证码");
            isTime = false;

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Set on every tick. The first text set is overwritten at once by the countdown label.
            isTime = true;
            sbtnCode.setText("验证码发送中");
            // Integer division drops the fraction, for example 15999 ms left shows "15S后重试".
            sbtnCode.setText(millisUntilFinished / 1000 + "S后重试");

        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onResetSuccess(PersonBean personBean) {

    }

    @Override
    public void onMsgSuccess(CptChaBean cptChaBean) {
        RxToast.success(cptChaBean.getMsg());
        // A failed send never reaches this point, so the button stays usable and no countdown
        // starts.
        timeCount.start();
    }

    @Override
    public void onOtpSuccess(VerifyBean verifyBean) {
        Bundle bundle = new Bundle();
        // These key names must match what ForgetPwdResetActivity reads from its extras.
        bundle.putString("username",verifyBean.getData().getUsername());
        bundle.putString("type",verifyBean.getData().getType());
        bundle.putString("uid",verifyBean.getData().getUid());
        $startActivity(ForgetPwdResetActivity.class,bundle);
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message through setAlerterMsg rather than a toast, then returns to the login
        // screen.
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any remaining onTick or onFinish calls from touching sbtnCode after the
        // activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();

        }
    }
}
