/*
 * Logs a person in with an account (phone number or an account containing "@") and a one-time
 * code, or through a WeChat authorization, then connects the RongIM chat client and opens the home
 * screen for the person's role. Click handlers validate input, build request maps and hand them to
 * VerifyLoginPresenter, which replies through the VerifyLoginView callbacks further down. The
 * `type` field records which login path sent the last request, and the stored "isUser" preference
 * holds the role (1 user, 2 merchant); onLoginSuccess reads both to pick the next screen or
 * request. A 60-second TimeCount blocks resending the code through `isTime`, and an SMS content
 * observer registered in initView fills the code field and is removed in onDestroy.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.base.RongYunContext;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.bean.BackBean;
import com.business.cn.medicalbusiness.ui.login.bean.CptChaBean;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.ui.login.bean.PhoneCodeBean;
import com.business.cn.medicalbusiness.ui.login.bean.RegisterPwdBean;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.MyAnimationError;
import com.business.cn.medicalbusiness.utils.PhoneCode;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.SystemUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.utils.VersionUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 验证码登录页
 */
public class VerifyLoginActivity extends IBaseActivity<VerifyLoginView, VerifyLoginPresenter> implements VerifyLoginView {

    /**
     * Despite its id, this view is the switch to password login: the click finishes this screen
     * and opens PasswardLoginActivity.
     */
    @BindView(R.id.tv_btn_user_register)
    TextView tvBtnUserRegister;
    @BindView(R.id.tv_btn_forget_pwd)
    TextView tvBtnForgetPWD;
    @BindView(R.id.sbtn_login)
    SuperButton sbtnLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    /**
     * Login path of the last request: 1 phone code, 2 WeChat, 3 QQ, 4 Weibo. onLoginSuccess
     * branches on it, so it must be set before the presenter is called.
     */
    int type = 0;
    int again = 0;

    /**
     * Gets one line appended for each permission that addPermission reports as already granted or
     * refused earlier.
     */
    private String permissionInfo;
    /**
     * Request code passed to requestPermissions in getPersimmions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Created in beforeInitView with a 60-second total; it is started only from onMsgSuccess,
     * after the server has accepted a send-code request.
     */
    private TimeCount timeCount;//时间计数器

    /**
     * Observer on the SMS content provider; created in fixedPhone, registered there and
     * unregistered in onDestroy.
     */
    private PhoneCode mPhoneCode;//短信接收监听器
    private boolean isShow = false;
    /**
     * True while the resend countdown runs: onTick sets it and onFinish clears it. The send-code
     * click sends no request while it is true.
     */
    private boolean isTime = false;


    @Override
    protected VerifyLoginPresenter createPresenter() {
        return new VerifyLoginPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_verify_login;
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // 60000 ms in 1000 ms steps, so the button counts down about sixty times, one second
        // apart, before onFinish re-enables it.
        timeCount = new TimeCount(60000, 1000);
        tvSendVerifyCode.setText("发送验证码");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The permission request is asynchronous, so the check below sees only permissions granted
        // earlier; a later grant is handled again in onRequestPermissionsResult.
        getPersimmions();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String number = SystemUtil.getPhoneNum(this);
            if (!TextUtils.isEmpty(number)) {
                // Only an 11-character number fills the field; a 13-character number, for example,
                // leaves it as the user typed it.
                if (number.length() == 11) {
                    etPhone.setText(number);
                }
            }
        }

        // Starts listening for incoming SMS so the code can be filled in automatically.
        fixedPhone();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Pairs with the registration in fixedPhone; without it the observer would keep a
        // reference to this finished activity.
        getContentResolver().unregisterContentObserver(mPhoneCode);
    }

    private void fixedPhone() {
        // PhoneCode calls onResult with the extracted code string; putting it into etCode means
        // the login click then runs its six-character check on it like typed input.
        mPhoneCode = new PhoneCode(this, new Handler(), new PhoneCode.SmsListener() {
            @Override
            public void onResult(String a) {
                Log.e("634654113", "-1-");
                RxToast.normal(a);
                etCode.setText(a);
            }
        });
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mPhoneCode);
    }

    @OnClick({R.id.tv_btn_user_register, R.id.tv_btn_forget_pwd,
            R.id.tv_btn_xy, R.id.tv_btn_ys,
            R.id.sbtn_login,
            R.id.tv_send_verify_code,
            R.id.img_btn_wx,
            R.id.img_btn_qq,
            R.id.img_btn_wb
    })
    public void onClick(View view) {
        String str = "", password = "";
        HashMap<String, Object> params;
        // Each case below is one clickable view from the @OnClick list; anything else falls to the
        // empty default.
        switch (view.getId()) {
            /*密码登录*/
            case R.id.tv_btn_user_register:
                // Finishing first takes this screen off the back stack, so back from password
                // login does not return here.
                finish();
                $startActivity(PasswardLoginActivity.class);
                break;
            /*忘记密码*/
            case R.id.tv_btn_forget_pwd:
                $startActivity(ForgetPwdOtpActivity.class);
                break;
            case R.id.tv_btn_xy:
                $startActivity(IUserAgreementActivity.class);
                break;
            case R.id.tv_btn_ys:
                $startActivity(IUserPrivacyActivity.class);
                break;
            /*验证码登录*/
            case R.id.sbtn_login:
                // Account must be non-empty and 5 to 40 characters long, and the code exactly 6
                // characters. For example "1234" is rejected as too short, while "13800000000"
                // with code "123456" passes. The checks use the untrimmed text, but the request
                // sends the trimmed text.
                str = etPhone.getText().toString();
                password = etCode.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    MyAnimationError.ErrorAnimation(VerifyLoginActivity.this, etPhone);
                    RxToast.normal("请输入您的账号");
                    return;
                }
                if (str.length() < 5) {
                    MyAnimationError.ErrorAnimation(VerifyLoginActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                    return;
                }
                if (str.length() > 40) {
                    MyAnimationError.ErrorAnimation(VerifyLoginActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                    return;
                }
                if (password.length() != 6) {
                    MyAnimationError.ErrorAnimation(VerifyLoginActivity.this, etCode);
                    RxToast.normal("您填写的验证码不符合规范，换个试试吧");
                    return;
                }
                // Marks the phone-code path so onLoginSuccess goes straight to the chat-token
                // request instead of the phone-binding checks.
                type = 1;
                params = new HashMap<>();
                params.put("mobile", etPhone.getText().toString().trim());
                params.put("code", etCode.getText().toString().trim());
                params.put("client", "android");
                params.put("cate", "0");
                // Sends the role stored by an earlier login: a stored 2 sends "2", and any other
                // stored value sends "1".
                if (SPUtil.getInt("isUser") == 2) {
                    params.put("type", String.valueOf(2));
                } else {
                    params.put("type", String.valueOf(1));
                }
                params.put("clientkey", "android");
                params.put("unionid", "");
                params.put("time", TimeUtils.getTime10());
                // Uses getLoginDataNew, while the third-party and phone-binding paths use
                // getLoginData.
                mPresenter.getLoginDataNew(params);
                break;
            case R.id.tv_send_verify_code:
                // Same account checks as the login case, but no code is needed to ask for one.
                str = etPhone.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    MyAnimationError.ErrorAnimation(VerifyLoginActivity.this, etPhone);
                    RxToast.normal("请输入您的账号");
                    return;
                }
                if (str.length() < 5) {
                    MyAnimationError.ErrorAnimation(VerifyLoginActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                    return;
                }
                if (str.length() > 40) {
                    MyAnimationError.ErrorAnimation(VerifyLoginActivity.this, etPhone);
                    RxToast.normal("您填写的账号不符合规范，换个试试吧");
                    return;
                }
                // While the countdown runs, a tap sends nothing. onTick also disables the view, so
                // this guard mainly covers taps that are already queued.
                if (!isTime) {
                    params = new HashMap<>();
                    params.put("mobile", etPhone.getText().toString().trim());
                    params.put("type", String.valueOf(1));
                    params.put("client", "android");

                    // An account containing "@" sends sms "0", and any other account sends sms
                    // "1", which tells the server how to deliver the code.
                    if (etPhone.getText().toString().contains("@")) {
                        params.put("sms", "0");
                    } else {
                        params.put("sms", "1");
                    }
                    params.put("clientkey", "android");
                    params.put("time", TimeUtils.getTime10());
                    // The countdown starts in onMsgSuccess, so a failed send leaves the button
                    // usable right away.
                    mPresenter.getMsgData(params);
                }
                break;
            case R.id.img_btn_wx:
                // Only WeChat starts an authorization; the QQ and Weibo buttons just show a toast
                // whether or not the client is installed.
                if (VersionUtils.isWxInstall(VerifyLoginActivity.this)) {
                    getUM();
                } else {
                    setAlerterMsg("您暂未安装微信客户端~");
                }
                break;
            case R.id.img_btn_qq:
                if (VersionUtils.isQQClientAvailable(VerifyLoginActivity.this)) {
                    RxToast.success("暂无QQ登陆");
                } else {
                    setAlerterMsg("您暂未安装QQ客户端~");
                }
                break;
            case R.id.img_btn_wb:
                if (VersionUtils.isWbInstall(VerifyLoginActivity.this)) {
                    RxToast.success("暂无微博登陆");
                } else {
                    setAlerterMsg("您暂未安装微博客户端~");
                }
                break;
            default:
        }
    }

    /**
     * i picks the platform: 2 is WeChat, sent with cate 1 and type i2; 3 is QQ, sent with cate 2
     * and type i2. Any other i sends nothing.
     */
    private void getLogin(int i, int i2, String value) {
        // Set even when `i` is neither 2 nor 3 and nothing is sent, so onLoginSuccess would then
        // read that value.
        type = i;

        if (i == 2) {
            // `value` is the JSON that the auth callback built from the SDK's user-info map; it is
            // parsed back here to copy openid, nickname, avatar and location into the request.
            Map<String, String> map = GsonUtil.jsonToStrMap(value);
            HashMap<String, Object> params = new HashMap<>();
//            type    是   int 类型 1-用户 2-商家
            params.put("type", i2);
            params.put("mobile", "");
            params.put("client", "android");
            params.put("clientkey", "android");
            params.put("time", TimeUtils.getTime10());
            params.put("cate", 1);//})  0-手机1-微信2-QQ3-微博
            params.put("openid", map.get("openid"));
            params.put("nickname", map.get("screen_name"));
            params.put("avatar", map.get("profile_image_url"));
            params.put("gender", map.get("gender"));
            params.put("unionid", map.get("unionid"));
            params.put("province", map.get("province"));
            params.put("city", map.get("city"));
            mPresenter.getLoginData(params);
        } else if (i == 3) {
            // Identical to the WeChat branch except cate is 2.
            Map<String, String> map = GsonUtil.jsonToStrMap(value);
            HashMap<String, Object> params = new HashMap<>();
//            type    是   int 类型 1-用户 2-商家
            params.put("type", i2);
            params.put("mobile", "");
            params.put("client", "android");
            params.put("clientkey", "android");
            params.put("time", TimeUtils.getTime10());
            params.put("cate", 2);//})  0-手机1-微信2-QQ3-微博
            params.put("openid", map.get("openid"));
            params.put("nickname", map.get("screen_name"));
            params.put("avatar", map.get("profile_image_url"));
            params.put("gender", map.get("gender"));
            params.put("unionid", map.get("unionid"));
            params.put("province", map.get("province"));
            params.put("city", map.get("city"));
            mPresenter.getLoginData(params);
        }

    }

    /**
     * 将第三方授权结果转交给友盟处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, which needs it to finish the authorization that
        // getPlatformInfo started and to call back the listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getUM() {
        UMShareConfig config = new UMShareConfig();
        // The config is set on the shared UMShareAPI instance before getPlatformInfo, so this
        // fetch asks for authorization along with the user info.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(VerifyLoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Serialising the map gives one string that can either be parsed in getLogin or
                // carried to UserTypeActivity in a Bundle.
                String value = GsonUtil.mapToJsonStr(data);
                LoggerUtils.d("微信成功返回用户数据：" + value);
                // A known role logs in at once with that role (WeChat path 2). With no stored
                // role, UserTypeActivity receives type 2 and the JSON so the person can choose a
                // role first.
                if (SPUtil.getInt("isUser") == 1) {
                    getLogin(2, 1, value);
                } else if (SPUtil.getInt("isUser") == 2) {
                    getLogin(2, 2, value);
                } else {
                    type = 2;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("jsonStr", value);
                    $startActivity(UserTypeActivity.class, bundle);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows the SDK error message together with the action code it reported.
                RxToast.error("失败" + t.getMessage() + "错误码" + action);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                RxToast.error("取消咯");
            }
        });
    }

    /**
     * Same flow as getUM but for SHARE_MEDIA.QQ, using login path 3 for both the direct login and
     * the UserTypeActivity hand-off.
     */
    private void getQQ() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(VerifyLoginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String value = GsonUtil.mapToJsonStr(data);
                LoggerUtils.d("QQ成功返回用户数据：" + value);
                if (SPUtil.getInt("isUser") == 1) {
                    getLogin(3, 1, value);
                } else if (SPUtil.getInt("isUser") == 2) {
                    getLogin(3, 2, value);
                } else {
                    type = 3;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("jsonStr", value);
                    $startActivity(UserTypeActivity.class, bundle);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                RxToast.error("失败" + t.getMessage() + "错误码" + action);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                RxToast.error("取消咯");
            }
        });
    }

    /**
     * Same flow for SHARE_MEDIA.SINA, but with a stored role of 1 or 2 the completion sends no
     * request; only an unknown role moves on to UserTypeActivity with type 4.
     */
    private void getWb() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(VerifyLoginActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String value = GsonUtil.mapToJsonStr(data);
                LoggerUtils.d("微博成功返回用户数据：" + value);
                if (SPUtil.getInt("isUser") == 1 || SPUtil.getInt("isUser") == 2) {
                } else {
                    type = 4;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    bundle.putString("jsonStr", value);
                    $startActivity(UserTypeActivity.class, bundle);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                RxToast.error("失败" + t.getMessage() + "错误码" + action);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                RxToast.error("取消咯");
            }
        });
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onIMtokenComSuccess(IMToKenBean bean) {
        // Merchant counterpart of onIMtokenUserSuccess. The token is saved under RY_TOKEN before
        // connecting, so it is stored whether or not the connection succeeds.
        SharedPreferences.Editor sharedPreferences = RongYunContext.getInstance().getSharedPreferences().edit();
        sharedPreferences.putString("RY_TOKEN", bean.getData().getToken());
        sharedPreferences.apply();
        // The connection is asynchronous, and only onSuccess leaves this screen; both failure
        // callbacks show a toast and stay on it.
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {

            /**
             * Token 错误，可以从下面两点检查
             * 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
             * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
             */
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 错误或已过期");
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                LoggerUtils.d("获取融云im的token成功:" + userid);
                // Login state is saved only after the chat connection succeeds, so a failed
                // connection does not leave "isLogin" set.
                SPUtil.saveString("userid", userid);
                SPUtil.saveString("isLogin", "1");
                $startActivity(SMainActivity.class);
                // Runs after starting SMainActivity and closes every other activity, so back
                // cannot return to the login screens.
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(SMainActivity.class);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + errorCode);
            }
        });
    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {
        // User-role version: same token storage and connection, but success opens YMainActivity
        // instead.
        SharedPreferences.Editor sharedPreferences = RongYunContext.getInstance().getSharedPreferences().edit();
        sharedPreferences.putString("RY_TOKEN", bean.getData().getToken());
        sharedPreferences.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {

            /**
             * Token 错误，可以从下面两点检查
             * 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
             * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
             */
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 错误或已过期");
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                LoggerUtils.d("获取融云im的token成功:" + userid);
                SPUtil.saveString("userid", userid);
                SPUtil.saveString("isLogin", "1");
                $startActivity(YMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + errorCode);
            }
        });
    }

    @Override
    public void onChangeSuccess(LoginBean bean) {

    }

    @Override
    public void onIMtokenUserSuccess1(IMToKenBean bean) {

    }

    @Override
    public void onAddressSuccess(String result) {
    }

    @Override
    public void onPersonSuccess(PersonBean bean) {
    }

    @Override
    public void onRegisterFirstSuccess(RegisterPwdBean bean) {
    }

    @Override
    public void onApplySuccess(ApplyBean bean) {
    }

    @Override
    public void onBackSuccess(BackBean bean) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onMsgSuccess(CptChaBean bean) {
        // The countdown starts only after the server reports success; its first tick sets isTime
        // and locks the button.
        RxToast.success(bean.getMsg());
        timeCount.start();
    }

    /**
     * 1.登录成功后保存用户信息,保存登录状态(1为用户,2为商家)
     * type：1-普通用户2-商家
     */
    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Saves the whole response under "user_login" and stores the returned type as the role.
        // getType must be a numeric string for parseInt to succeed.
        LoggerUtils.d("保存Login信息:" + SPUtil.saveObjectToShare("user_login", bean));
        SPUtil.saveInt("isUser", Integer.parseInt(bean.getData().getType()));
        /**
         *  2.根据User_type登录成功后的跳转
         *  type == 1 普通用户，type == 2 商家
         **/
        LoggerUtils.w("638464164023-1-");

        // The role now comes from the server's reply, not from the type this screen sent.
        if (SPUtil.getInt("isUser") == 1) {
            // Phone-code users go straight to the chat token. Third-party users are sent to
            // BindingPhoneActivity first when getMobileverify is "0".
            if (type == 1) {
                HashMap<String, Object> params = new HashMap<>();
                // The session and user id come from LoginHelper's stored login data, read right
                // after the save above.
                params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                params.put("client", "android");
                params.put("session", LoginHelper.getLonginData().getData().getSession());
                params.put("clientkey", "android");
                params.put("time", TimeUtils.getTime10());

                mPresenter.onIMtokenUserData(params);
            } else {
                if (bean.getData().getMobileverify().equals("0")) {
                    Bundle bundle = new Bundle();
                    // The label names the platform shown on the binding screen: type 2 gives "微信",
                    // 3 gives "QQ", and any other value gives "微博". The initial value is always
                    // replaced.
                    String a = "微博";
                    if (type == 2) {
                        a = "微信";
                    } else if (type == 3) {
                        a = "QQ";
                    } else {
                        a = "微博";
                    }
                    bundle.putString("type", a);
                    // The user branch passes stauts 0, sign 1 and typeID 1; the merchant branch
                    // below passes 1, 2 and 2.
                    bundle.putInt("stauts", 0);
                    bundle.putInt("sign", 1);
                    bundle.putInt("typeID", 1);
                    $startActivity(BindingPhoneActivity.class, bundle);
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    params.put("client", "android");
                    params.put("session", LoginHelper.getLonginData().getData().getSession());
                    params.put("clientkey", "android");
                    params.put("time", TimeUtils.getTime10());

                    mPresenter.onIMtokenUserData(params);
                }
            }
        } else {
//            merch_id 商家ID
//            client 登录设备类型
//            session 会话
//            clientkey 签名值
//            time 系统时间
            if (type == 1) {
                // A merchant logging in by phone code gets a chat token only when status is "2".
                // Otherwise a login type of "0" goes to role selection, and any other type goes to
                // RegisterActivity.
                if (bean.getData().getStatus().equals("2")) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The merchant id sent is the user_id from the stored login data.
                    params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    params.put("client", "android");
                    params.put("session", LoginHelper.getLonginData().getData().getSession());
                    params.put("clientkey", "android");
                    params.put("time", TimeUtils.getTime10());

                    mPresenter.onIMtokenComData(params);
                } else {
                    // A login type of "0" sends the phone just verified by its code on to
                    // UserTypeActivity, which logs it in by phone once the role is chosen.
                    if (LoginHelper.getLonginData().getData().getType().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("phone", etPhone.getText().toString().trim());
                        $startActivity(UserTypeActivity.class, bundle);
                    } else {
                        LoggerUtils.w("638464164023-2-");
                        $startActivityFinish(RegisterActivity.class);
                    }
                }
            } else {
                // Third-party merchant login follows the same order as the user branch: phone
                // binding first, then the status "2" check before the chat token.
                if (bean.getData().getMobileverify().equals("0")) {
                    Bundle bundle = new Bundle();
                    String a = "微博";
                    if (type == 2) {
                        a = "微信";
                    } else if (type == 3) {
                        a = "QQ";
                    } else {
                        a = "微博";
                    }
                    bundle.putString("type", a);
                    bundle.putInt("stauts", 1);
                    bundle.putInt("sign", 2);
                    bundle.putInt("typeID", 2);
                    $startActivity(BindingPhoneActivity.class, bundle);
                } else {
                    if (bean.getData().getStatus().equals("2")) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        params.put("client", "android");
                        params.put("session", LoginHelper.getLonginData().getData().getSession());
                        params.put("clientkey", "android");
                        params.put("time", TimeUtils.getTime10());

                        mPresenter.onIMtokenComData(params);
                    } else {
                        LoggerUtils.w("638464164023-3-");
                        $startActivityFinish(RegisterActivity.class);
                    }
                }
            }
        }
    }

    @Override
    public void onPhoneUserSuccess(PhoneCodeBean bean) {
        // Builds a plain phone login (cate "0", third-party fields empty) for the stored role.
        // With no known role, the verified mobile goes to UserTypeActivity instead.
        if (SPUtil.getInt("isUser") == 1) {//普通用户
            LoggerUtils.e("是用户：");
            HashMap<String, Object> params = new HashMap<>();
            // Sent as an Integer, as in getLogin; the code-login click sends it as a String.
            params.put("type", 1);//})  普通用户1-商家2
            params.put("mobile", bean.getData().getMobile());//})  手机号
            params.put("client", "android");//})  客户端类型
            params.put("clientkey", "android");//})  验证签名
            params.put("time", TimeUtils.getTime10());//})  时间标识
            params.put("cate", "0");//})  0-手机1-微信2-QQ3-微博
            params.put("openid", "");//})  第三方openid
            params.put("nickname", "");//})  第三方昵称
            params.put("avatar", "");//})  第三方头像
            params.put("gender", "");//})  第三方性别
            params.put("province", "");//})  第三方省份
            params.put("city", "");//})  第三方市区
            params.put("unionid", "");//})  微信唯一标识
            mPresenter.getLoginData(params);
        } else if (SPUtil.getInt("isUser") == 2) {
            LoggerUtils.e("是商家：");
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 2);//})  普通用户1-商家2
            params.put("mobile", bean.getData().getMobile());//})  手机号
            params.put("client", "android");//})  客户端类型
            params.put("clientkey", "android");//})  验证签名
            params.put("time", TimeUtils.getTime10());//})  时间标识
            params.put("cate", "0");//})  0-手机1-微信2-QQ3-微博
            params.put("openid", "");//})  第三方openid
            params.put("nickname", "");//})  第三方昵称
            params.put("avatar", "");//})  第三方头像
            params.put("gender", "");//})  第三方性别
            params.put("province", "");//})  第三方省份
            params.put("city", "");//})  第三方市区
            params.put("unionid", "");//})  微信唯一标识
            mPresenter.getLoginData(params);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("phone", bean.getData().getMobile());
            $startActivity(UserTypeActivity.class, bundle);
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the server's message and then returns to the login flow through LoginHelper.
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String e) {
        // Shows the presenter's error text as an error toast.
        RxToast.error(e);
    }

    /**
     * 申请所需要的各种权限
     */
    @TargetApi(23)
    private void getPersimmions() {
        //判断是否在6.0以上便需要申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // 读取位置信息
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            //读取文件权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_SMS)) {
                permissionInfo += "Manifest.permission.READ_SMS Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.RECEIVE_SMS)) {
                permissionInfo += "Manifest.permission.RECEIVE_SMS Deny \n";
            }
            // requestPermissions is called only when at least one permission is missing and
            // askable.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * 未授权且未被拒绝过的权限加入待申请列表
     * @return 已授权或曾被拒绝时返回 true
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is true after an earlier refusal, so the
            // permission is not requested again. It is false before the first request and after a
            // permanent refusal, and in those cases the permission is added to the list.
            if (shouldShowRequestPermissionRationale(permission)){ // 如果禁止过一次以后就不在询问
                return  true;
            }else{//申请权限
                permissionsList.add(permission);
                return  false;
            }
        }else{
            return  true;
        }
    }
    /**
     * 检测用户同意的权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code and repeats initView's phone fill once the user has answered,
        // including the same 11-character rule.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String number = SystemUtil.getPhoneNum(this);
            if (!TextUtils.isEmpty(number)) {
                if (number.length() == 11) {
                    etPhone.setText(number);
                }
            }
        }
    }
    /**
     * 倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the enabled look and text of the send button and clears isTime so the next
            // tap can request a new code.
            tvSendVerifyCode.setEnabled(true);
            tvSendVerifyCode.setText("获取验证码");
            tvSendVerifyCode.setBackgroundResource(R.drawable.shape_bg_btn_verify);
            tvSendVerifyCode.setTextColor(getResources().getColor(R.color.main_color));
            isTime = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Set on every tick, so the send guard stays closed for the whole countdown.
            isTime = true;
            tvSendVerifyCode.setEnabled(false);
            tvSendVerifyCode.setBackgroundResource(R.drawable.shape_bg_btn_verify_gray);
            tvSendVerifyCode.setTextColor(getResources().getColor(R.color.app_color_c1));
            tvSendVerifyCode.setText("验证码发送中");
            // This replaces the text set just above, so the label shows only the seconds left; for
            // example 59999 ms left gives 59999/1000 = 59, so "59S后重试".
            tvSendVerifyCode.setText(millisUntilFinished / 1000 + "S后重试");
        }
    }
}
