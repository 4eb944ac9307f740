/*
 * Runs a two-step password reset. In step 1 the user enters an account of 5 to 40 characters and
 * asks for a code through getMsgData; when that succeeds, a 60-second countdown starts, and isTime
 * blocks new requests until it ends. Next checks for a 6-character code and calls onPhoneUserData;
 * its success clears isFirstStep, and freshContentView swaps to the step 2 panel. Step 2 sends
 * both passwords with the account saved at Next through onSetPassward, and success closes the
 * screen. The presenter's results come back through the SetPasswardActivityView callbacks.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.MyAnimationError;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;

public class SetPasswardActivity extends IBaseActivity<SetPasswardActivityView, SetPasswardPresenter> implements SetPasswardActivityView {

    RelativeLayout topLeftView;
    TextView topTitle;
    TextView topRightText;
    ImageView topRightImage;
    RelativeLayout topRightView;
    LinearLayout llStep1;
    EditText etPhone;
    EditText etCode;
    TextView tvSendVerifyCode;
    SuperButton sbtnNext;

    LinearLayout llStep2;
    EditText etPassward1;
    EditText etPassward2;
    SuperButton sbtnSubmit;
    TextView topLeftText;
    TextView tvSwitchVerify;
    TextView tvSwitchSet;
    /**
     * Chooses the panel freshContentView shows; only onPhoneUserSuccess sets it to false and
     * nothing sets it back.
     */
    private boolean isFirstStep = true;


    /**
     * Created in beforeInitView and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Set when Next is tapped and reused by Submit, because step 2 has no account field.
     */
    private String strPhoneNumber;
    /**
     * True while the countdown runs; onTick sets it and onFinish clears it.
     */
    private boolean isTime = false;

    @Override
    protected SetPasswardPresenter createPresenter() {
        return new SetPasswardPresenter();
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Runs 60000 ms in 1000 ms ticks, so the label counts from about 60 down to 1.
        timeCount = new TimeCount(60000, 1000);
        // The starting label; once a countdown ends, onFinish shows a different one.
        tvSendVerifyCode.setText("发送验证码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // freshContentView reads the step panels and labels, so it runs after views are bound
        // here.
        ButterKnife.bind(this);
        // The status bar color and style are set only on API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color_w), -2);
            StatusUtil.setSystemStatus(this, false, true);
        }
        freshContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick updates views after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * In step 2 both step labels use the main color, marking both steps as reached.
     */
    private void freshContentView() {
        if (isFirstStep) {
            llStep1.setVisibility(View.VISIBLE);
            llStep2.setVisibility(View.GONE);
            tvSwitchVerify.setTextColor(getResources().getColor(R.color.main_color));
            tvSwitchSet.setTextColor(getResources().getColor(R.color.app_color_c1));
        } else {
            llStep1.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
            tvSwitchVerify.setTextColor(getResources().getColor(R.color.main_color));
            tvSwitchSet.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Dispatches by the clicked view's id; each branch validates its own fields before it calls
     * the presenter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.tv_send_verify_code:
                String phone = etPhone.getText().toString();
                // The length checks use the untrimmed text, so "abcd " passes with length 5 while
                // the request sends the trimmed "abcd".
                if (TextUtils.isEmpty(phone)) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPhone);
                    RxToast.normal("请输入您的账号");
                } else if (phone.length() < 5) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                } else if (phone.length() > 40) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                } else {
                    // While a countdown runs the tap is ignored, with no message.
                    if (!isTime) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mobile", etPhone.getText().toString().trim());
                        map.put("type", String.valueOf(2));
                        map.put("client", "android");
                        // An account containing "@" is sent with sms "0", and any other with "1".
                        if (etPhone.getText().toString().contains("@")) {
                            map.put("sms", "0");
                        } else {
                            map.put("sms", "1");
                        }
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.getMsgData(map);
                    }
                }
                break;
            case R.id.sbtn_next:
                // Kept for step 2, which has no account field. Step 2 sends this value trimmed,
                // as step 1 does.
                strPhoneNumber = etPhone.getText().toString();
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(strPhoneNumber)) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPhone);
                    RxToast.normal("请输入您的账号");
                } else if (strPhoneNumber.length() < 5) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                } else if (strPhoneNumber.length() > 40) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                } else if (TextUtils.isEmpty(code)) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etCode);
                    RxToast.normal("请输入验证码");
                } else if (code.length() != 6) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etCode);
                    RxToast.normal("请输入正确的验证码");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", etPhone.getText().toString().trim());
                    map.put("verify_code", code);
                    map.put("type", String.valueOf(2));
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onPhoneUserData(map);
                }

                break;
            case R.id.sbtn_submit:
                String passward = etPassward1.getText().toString();
                String passwardAgain = etPassward2.getText().toString();
                // Each password is checked only for being non-empty; the two are not compared
                // here, and both are sent.
                if (TextUtils.isEmpty(passward)) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPassward1);
                    RxToast.normal("请输入新的密码");
                } else if (TextUtils.isEmpty(passwardAgain)) {
                    MyAnimationError.ErrorAnimation(SetPasswardActivity.this, etPassward2);
                    RxToast.normal("请再次输入新的密码");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // strPhoneNumber comes from the Next step; it is trimmed here the same way
                    // step 1 trims it.
                    map.put("mobile", strPhoneNumber.trim());
                    map.put("password", passward);
                    map.put("password2", passwardAgain);
                    map.put("client", "android");
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onSetPassward(map);
                }
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMsgSuccess(CptChaBean bean) {
        RxToast.success(bean.getMsg());
        // The countdown starts only after a successful reply, so a failed send leaves the button
        // usable.
        timeCount.start();
    }

    @Override
    public void onPhoneUserSuccess(PhoneCodeBean bean) {
        // Moves to step 2; the step 1 fields stay hidden from here on.
        isFirstStep = false;
        freshContentView();
    }

    @Override
    public void onSetPasswardSuccess(MsgBean bean) {
        RxToast.success("设置成功");
        finish();
    }

    @Override
    public void onReLoggedIn(String message) {
        // Shows the message, then sends the user back to the login screen.
        setAlerterMsg(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_set_passward;
    }

    /**
     * Inner class, so each tick can reach the activity's views and its isTime flag.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvSendVerifyCode.setEnabled(true);
            tvSendVerifyCode.setText("获取验证码");
            tvSendVerifyCode.setBackgroundResource(R.drawable.shape_bg_btn_verify);
            tvSendVerifyCode.setTextColor(getResources().getColor(R.color.main_color));
            isTime = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            isTime = true;
            tvSendVerifyCode.setEnabled(false);
            tvSendVerifyCode.setBackgroundResource(R.drawable.shape_bg_btn_verify_gray);
            tvSendVerifyCode.setTextColor(getResources().getColor(R.color.app_color_c1));
            tvSendVerifyCode.setText("验证码发送中");
            // Integer division floors the seconds; 58999 ms left shows "58S后重试".
            tvSendVerifyCode.setText(millisUntilFinished / 1000 + "S后重试");
        }
    }
}
