/*
 * Lets the user set a login password for a phone number passed in the launching intent, then binds
 * it through BindingPhonePresenter. After validating the two fields, onClick sends the bind
 * request. onPhoneUserSuccess writes the returned session and user_id into the stored login
 * record. When stauts is positive, the flow moves to RegisterActivity. Otherwise it requests an IM
 * token, saves it, and connects RongIM; a successful connection opens YMainActivity and clears the
 * other activities. The view fields and the submit click are wired by
 * BindingPhonePwdActivity_ViewBinding.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.base.RongYunContext;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.bean.BdPhoneBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.MyAnimationError;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public class BindingPhonePwdActivity extends IBaseActivity<BindingPhoneView, BindingPhonePresenter> implements BindingPhoneView {
    /**
     * The three view fields are assigned by the generated binding, so they are null before binding
     * and after unbind.
     */
    TextView tvPhone;
    EditText etPWD1;
    EditText etPWD2;

    String phone;

    /**
     * Read from the extras with default 0 and passed unchanged as the bind request's "type".
     */
    int type;

    /**
     * A positive value sends the user to RegisterActivity after binding; 0 continues into the IM
     * login path.
     */
    int stauts;

    Bundle bundle;

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bd_phone_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("设置登录密码");
        // The launching intent must carry extras, because phone, type and stauts are read from the
        // bundle directly.
        bundle = getIntent().getExtras();

            phone = bundle.getString("phone");
            type = bundle.getInt("type",0);
            stauts = bundle.getInt("stauts",0);
            tvPhone.setText(phone);
    }





    /**
     * Checks run in order: first field length, then second field length, then equality. The first
     * failure shakes that field, shows a toast and returns. For example, "12345" fails the first
     * check, while "123456" and "123457" pass both length checks but fail the match on the second
     * field. Input is not trimmed, so spaces count toward the 6 characters.
     */
    public void onClick() {
        if (TextUtils.isEmpty(etPWD1.getText().toString())||etPWD1.getText().toString().length()<6){
            MyAnimationError.ErrorAnimation(this,etPWD1);
            RxToast.error("密码长度要大于等于6位");
            return;
        }
        if (TextUtils.isEmpty(etPWD2.getText().toString())||etPWD2.getText().toString().length()<6){
            MyAnimationError.ErrorAnimation(this,etPWD2);
            RxToast.error("密码长度要大于等于6位");
            return;
        }
        if (!etPWD1.getText().toString().equals(etPWD2.getText().toString())){
            MyAnimationError.ErrorAnimation(this,etPWD2);
            RxToast.error("两次密码输入不一致");
            return;
        }
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("mobile", phone);
        datas.put("password", etPWD1.getText().toString());
        datas.put("password2", etPWD2.getText().toString());
        // A stored login record must already exist, since user_id and ts are taken from it.
        datas.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        datas.put("ts", LoginHelper.getLonginData().getData().getTime());
        datas.put("type", type);
        datas.put("client", "android");
        datas.put("clientkey", "android");
        datas.put("time", TimeUtils.getTime10());
        mPresenter.onPhoneUserData(datas);

    }

    @Override
    public Context _getContext() {
            return getMe();
    }


    @Override
    public void onIMtokenUserSuccess(IMToKenBean imToKenBean) {
        // The token is saved under "RY_TOKEN" before connecting, so it stays stored even if the
        // connection fails.
        SharedPreferences sp = RongYunContext.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("RY_TOKEN", imToKenBean.getData().getToken());
        editor.apply();
        RongIM.connect(imToKenBean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }

            @Override
            public void onSuccess(String s) {
                LoggerUtils.d("获取融云im的token成功:"+s);
                // The id string returned by a successful connect is stored as "userid", and
                // "isLogin" becomes "1".
                SPUtil.saveString("userid", s);
                SPUtil.saveString("isLogin", "1");
                $startActivity(YMainActivity.class);
                // Runs after YMainActivity is started, so the new screen survives while the login
                // screens are popped.
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:"+errorCode);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致="+errorCode);


            }
        });
    }

    @Override
    public void onPhoneUserSuccess(BdPhoneBean bdPhoneBean) {
        LoginBean longinData = LoginHelper.getLonginData();
        LoggerUtils.d("保存Login信息1111:"+longinData.toString());
        // The stored login object is changed in place and written back under "user_login". The
        // returned flag b is only logged.
        longinData.getData().setSession(bdPhoneBean.getData().getSession());
        longinData.getData().setUser_id(bdPhoneBean.getData().getUser_id());
        boolean b = SPUtil.saveObjectToShare("user_login", longinData);
        LoggerUtils.d("保存Login信息2222:"+longinData.toString()+"哈哈"+b);

        if (stauts>0){
            $startActivityFinish(RegisterActivity.class);
        }else {
            // The IM token request uses the session and user_id just returned by the bind call,
            // not the old login values.
            SPUtil.saveInt("isUser",1);

            HashMap<String, Object> datas = new HashMap<>();
            datas.put("user_id", bdPhoneBean.getData().getUser_id());
            datas.put("client", "android");
            datas.put("session", bdPhoneBean.getData().getSession());
            datas.put("clientkey", "android");
            datas.put("time", TimeUtils.getTime10());
            mPresenter.onIMtokenUserData(datas);

        }

    }


    /**
     * These callbacks are required by BindingPhoneView but stay empty, because this screen never
     * sends SMS or code-check requests.
     */
    @Override
    public void onPhoneComSuccess(MsgBean bean) {

    }

    @Override
    public void onVerifySuccess(PhoneCodeBean phoneCodeBean) {

    }

    @Override
    public void onMsgSuccess(CptChaBean cptChaBean) {

    }

    /**
     * The server message is shown before returning to the login screen for return codes 6002 and
     * 6003.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }


}
