/*
 * Asks for a phone number to bind after an account of the kind named by the type extra has been
 * linked. initView reads that name and two ints from the launching extras and shows a prompt. A
 * tap on the submit button sends the entered number to the presenter to request an SMS code. When
 * onMsgSuccess fires, the number and both ints go on to BindingPhoneCodeActivity. The other view
 * callbacks stay empty because this screen makes only that request.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;

public class BindingPhoneActivity extends IBaseActivity<BindingPhoneView, BindingPhonePresenter> implements BindingPhoneView {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.et_phone)
    EditText etPhone;

    Bundle bundle;
    String type;
    /**
     * Defaults to 0 when the extra is absent and is passed on unchanged.
     */
    int stauts;
    int typeID;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bd_phone;
    }

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The status bar coloring calls are skipped below API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white), -2);
            StatusUtil.setSystemStatus(this, false, true);
        }
        LoggerUtils.e("6840564861-10-");
        setTitleBar("绑定手机号");
        // The launching intent must carry extras, because getExtras returns null otherwise and the
        // reads below would throw.
        bundle = getIntent().getExtras();
        type = bundle.getString("type");
        stauts = bundle.getInt("stauts", 0);
        typeID = bundle.getInt("typeID");
        tvText.setText("已关联" + type + "账号，为了您的账户安全，清完成手机号绑定。");
    }

    @OnClick({R.id.sbtn})
    public void onClick() {
        // Only emptiness after trimming is checked here, so an entry of only whitespace shows the
        // error toast and sends nothing.
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", etPhone.getText().toString().trim());
            map.put("type", "3");
            map.put("sms", "1");
            map.put("client", "android");
            map.put("clientkey", "android");
            // Each request is stamped with the time returned by TimeUtils.getTime10 at the moment
            // of the tap.
            map.put("time", TimeUtils.getTime10());
            LoggerUtils.e("6840564861-11-");
            mPresenter.getMsgData(map);
        } else {
            RxToast.error("清输入手机号");
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMsgSuccess(CptChaBean data) {
        LoggerUtils.e("6840564861-13-" + GsonUtil.toJson(data));
        RxToast.success(data.getMsg());
        Bundle bundle = new Bundle();
        bundle.putString("phone", etPhone.getText().toString().trim());
        bundle.putInt("stauts", stauts);
        // typeID, read from the typeID extra, is sent under the key type, which is the int that
        // BindingPhoneCodeActivity reads back as type.
        bundle.putInt("type", typeID);
        $startActivity(BindingPhoneCodeActivity.class, bundle);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        // The server message is shown first, then LoginHelper takes the user back to login.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {

    }

    @Override
    public void onVerifySuccess(PhoneCodeBean bean) {

    }

    @Override
    public void onPhoneUserSuccess(BdPhoneBean bean) {

    }

    @Override
    public void onPhoneComSuccess(MsgBean bean) {

    }
}
