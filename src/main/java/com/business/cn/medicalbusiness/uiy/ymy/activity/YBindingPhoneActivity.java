/*
 * Binds a phone number or an email to the logged-in account in two steps: the user asks for a
 * verification code, then submits the address together with that code. The intent's type extra
 * picks phone ("1") or email ("2"), and initView sets the labels and any prefill from it. Both
 * buttons lead to onClick, which builds a parameter map and passes it to YBindingPhonePresenter.
 * The presenter answers through the YBindingPhoneView callbacks. A 30-second TimeCount and the
 * shared isTime flag block repeat code requests until the countdown ends.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import java.util.HashMap;

public class YBindingPhoneActivity extends IBaseActivity<YBindingPhoneView, YBindingPhonePresenter> implements YBindingPhoneView {


    EditText tvPhone;
    EditText etCode;
    TextView txttp;
    SuperButton sbtncode;
    Bundle bundle;
    private TimeCount timeCount;
    /**
     * isTime stays true from a code request until TimeCount.onFinish runs, and while it is set the
     * code button does nothing.
     */
    private boolean isTime = false;
    String type;
    String yhtype;
  String mobile,mobileverify, email, emailverify;

    @Override
    protected YBindingPhonePresenter createPresenter() {
        return new YBindingPhonePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
         bundle = this.getIntent().getExtras();
        type = bundle.getString("type");
         // The timer runs 30 s in total with 1 s ticks; it is created here but only started once a
         // code request has been sent.
         timeCount = new TimeCount(30 * 1000, 1000);
        yhtype=bundle.getString("yhtype");
        // The extras must contain type, or getString returns null and equals throws; any type
        // other than "1" or "2" leaves the title, label and field unchanged.
        if (type.equals("1")) {
            mobileverify = bundle.getString("mobileverify");
            mobile = bundle.getString("mobile");
            setTitleBar("绑定手机号");
            txttp.setText("手机号");
            // The stored address is prefilled only when its verify flag is exactly "1"; any other
            // value starts with an empty field, and a null flag throws.
            if (mobileverify.equals("1")) {
                tvPhone.setText(mobile);

            } else {

                tvPhone.setText("");
            }
        } else if (type.equals("2")) {
            emailverify = bundle.getString("emailverify");
            email = bundle.getString("email");
            setTitleBar("绑定邮箱");
            txttp.setText("邮箱");
            if (emailverify.equals("1")) {
                tvPhone.setText(email);

            } else {

                tvPhone.setText("");
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_bd_phone;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbtn:
                // Both fields are checked after trimming, so input made only of whitespace counts
                // as empty.
                if (!TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        HashMap<String, Object> mLoginMap = new HashMap<>();
                        mLoginMap.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                        mLoginMap.put("client", "android");
                        mLoginMap.put("session", LoginHelper.getLonginData().getData().getSession());
                        mLoginMap.put("clientkey", "android");
                        mLoginMap.put("type", type);
                        mLoginMap.put("verify_code", etCode.getText().toString());
                        // Phone and email binding both use the key mobile; the type entry added
                        // above tells the request which one is meant.
                        mLoginMap.put("mobile", tvPhone.getText().toString());
                        mLoginMap.put("time", TimeUtils.getTime10());
                        mPresenter.onModifyData(mLoginMap);
                    } else {
                        RxToast.error("验证码不可为空");
                    }
                } else {
                    RxToast.error("手机号不可为空");
                    // An empty address shows an error and keeps the screen open.
                }

                break;
            case R.id.sbtn_code:
                // Taps are ignored while a countdown runs, so at most one code request goes out
                // per 30 s.
                if (isTime) {
                    break;
                }
                if (!TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    HashMap<String, Object> mLoginMap = new HashMap<>();
                    mLoginMap.put("client", "android");
                    mLoginMap.put("clientkey", "android");
                    mLoginMap.put("type", "3");
                    if (tvPhone.getText().toString().contains("@")) {
                        //邮箱
                        mLoginMap.put("sms", "0");
                    } else {
                        //手机号
                        mLoginMap.put("sms", "1");
                    }
                    mLoginMap.put("mobile", tvPhone.getText().toString());
                    mLoginMap.put("time", TimeUtils.getTime10());
                    mPresenter.onCodeyData(mLoginMap);
                    // The timer starts as soon as the request is issued, before any reply arrives,
                    // so the button stays locked for the full countdown whatever the outcome.
                    timeCount.start();
                    isTime = true;
                } else {
                    RxToast.error("手机号不可为空");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps pending ticks from writing to the button after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public Context _getContext() {
        return getMe();

    }

    @Override
    public void onModifyDataSuccess(MsgBean gbean) {
        RxToast.success(gbean.getMsg());
        // Posts the integer 0 on the default RxBus before the screen closes, for any subscriber on
        // that bus.
        RxBus.getDefault().post(0);
        finish();


    }
    @Override
    public void onCodeDataSuccess(MsgBean gbean) {
        RxToast.success(gbean.getMsg());

    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sbtncode.setText("获取验证码");
            // Clearing isTime makes the code button send requests again.
            isTime = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the whole seconds left: for example, 12,400 ms remaining gives
            // "12S后重试". The second setText replaces the first.
            isTime = true;
            sbtncode.setText("验证码发送中");
            sbtncode.setText(millisUntilFinished / 1000 + "S后重试");
        }

    }
}
