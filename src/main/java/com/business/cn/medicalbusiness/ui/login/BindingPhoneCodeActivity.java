/*
 * Handles the second step of phone binding. It shows the number passed from BindingPhoneActivity,
 * reads the code typed into the PhoneCode view and asks the presenter to verify it. When
 * onVerifySuccess fires, the phone and both ints move on to BindingPhonePwdActivity;
 * onPhoneComSuccess instead shows a toast and goes to RegisterActivity. The shared
 * BindingPhoneView interface brings callbacks this screen does not use, and these are left empty.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.bean.BdPhoneBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PhoneCode;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;

public class BindingPhoneCodeActivity extends IBaseActivity<BindingPhoneView, BindingPhonePresenter> implements BindingPhoneView {


    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.pc_1)
    PhoneCode pc1;
    @BindView(R.id.sbtn)
    SuperButton sbtn;

    Bundle bundle;
    String phone;
    /**
     * Both ints default to 0 when the extras lack them; they are only forwarded and are not used
     * in this screen's own logic.
     */
    int stauts;
    int type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bd_phone_code;
    }

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);
        }
        LoggerUtils.e("6840564861-14-");
        setTitleBar("手机验证码");

        // Extras must be present, because a launch without them fails on the reads below.
        bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        stauts = bundle.getInt("stauts", 0);
        type = bundle.getInt("type", 0);
        // The same phone value is later sent as the mobile field of the verify request.
        tvText.setText(phone);

    }

    @OnClick({R.id.sbtn})
    public void onClick() {
        String phone_code = pc1.getPhoneCode();
        // An empty code shows an error toast and sends nothing.
        if (!TextUtils.isEmpty(phone_code)) {
            HashMap map = new HashMap<>();
            map.put("mobile", phone);
            map.put("verify_code", phone_code);
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            // The type field is the fixed string 3, whatever type int came in with the extras.
            map.put("type", String.valueOf(3));
            // the request carries the verification code, so it is not logged
            LoggerUtils.e("6840564861-15-");
            mPresenter.onVerifyOtp(map);

        } else {
            RxToast.error("验证码不可为空");
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onVerifySuccess(PhoneCodeBean data) {
        LoggerUtils.e("6840564861-17-" + GsonUtil.toJson(data));
        Bundle bundle = new Bundle();
        // Forwards, unchanged, the same keys and values this activity received.
        bundle.putString("phone", phone);
        bundle.putInt("stauts", stauts);
        bundle.putInt("type", type);
        $startActivity(BindingPhonePwdActivity.class, bundle);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        // The message is shown before LoginHelper sends the user back to login.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onMsgSuccess(CptChaBean data) {

    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {

    }

    @Override
    public void onPhoneUserSuccess(BdPhoneBean bean) {

    }

    @Override
    public void onPhoneComSuccess(MsgBean bean) {
        RxToast.success(bean.getMsg());
        // On this success path the password step is skipped and the user goes straight to
        // RegisterActivity.
        $startActivityFinish(RegisterActivity.class);
    }

}
