/*
 * Drives the account registration screen. It either checks a phone number and two matching
 * passwords and sends them to the presenter, or signs in through WeChat or QQ with the Umeng SDK
 * and forwards the returned profile. Answers come back through the loginView callbacks. These open
 * UserTypeActivity with the collected data, open a phone-binding screen, or request an IM token
 * and connect RongIM before opening a main screen. Two values steer the branches: the
 * shared-preference int "isUser" (1 logs as user, 2 as merchant) and the field type, which records
 * how the current sign-in began.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.utils.VersionUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the loginView for loginPresenter: requests go out through mPresenter from click handlers
 * and callbacks, and each answer returns through one of the on...Success methods or onError.
 */
public class UserRegisterActivity extends IBaseActivity<loginView,loginPresenter> implements loginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd_1)
    EditText etPWD1;
    @BindView(R.id.et_pwd_2)
    EditText etPWD2;
    @BindView(R.id.sbtn_register)
    SuperButton sbtnRegister;
    @BindView(R.id.tv_btn_register)
    TextView tvBtnRegister;
    /**
     * Records how the current sign-in started. getLogin sets it to 2 for WeChat or 3 for QQ, and
     * the UserTypeActivity fallbacks set 2, 3 or 4. onLoginSuccess reads it: 1 goes straight to
     * the user IM token request, and any other value first checks phone verification. It stays 0
     * until a social sign-in runs.
     */
    int type=0;
    /**
     * Collects one text line for each permission that addPermission reports as true; this class
     * only appends to it and never reads it.
     */
    private String permissionInfo;
    /**
     * Request code handed to requestPermissions; onRequestPermissionsResult receives it back but
     * does not check it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_register;
    }

    @Override
    protected loginPresenter createPresenter() {
        return new loginPresenter();
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Light status-bar icons drawn over the app's main colour.
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.main_color).init();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Permissions are requested as soon as the view is ready, before any button is pressed.
        getPersimmions();
    }


    /**
     * One handler for all six clickable views, dispatched on the view id.
     */
    @OnClick({R.id.tv_btn_ys, R.id.tv_btn_xy, R.id.img_btn_wx, R.id.img_btn_qq, R.id.img_btn_wb, R.id.sbtn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_ys:
                $startActivity(IUserPrivacyActivity.class);
                break;
            case R.id.tv_btn_xy:
                $startActivity(IUserAgreementActivity.class);
                break;
            case R.id.img_btn_wx:
                // Each social button first checks that the matching client app is installed;
                // without it an alert is shown and no authorization starts.
                if (VersionUtils.isWxInstall(UserRegisterActivity.this)){
                    getUM();
                }else
                    setAlerterMsg("您暂未安装微信客户端~");
                break;
            case R.id.img_btn_qq:
                if (VersionUtils.isQQClientAvailable(UserRegisterActivity.this)){
                    getQQ();
                }else
                    setAlerterMsg("您暂未安装QQ客户端~");
                break;
            case R.id.img_btn_wb:
                if (VersionUtils.isWbInstall(UserRegisterActivity.this)){
                    // With the Weibo client installed this button only shows a toast and starts no
                    // authorization.
                    RxToast.success("暂无微博登陆");
                }else
                    setAlerterMsg("您暂未安装微博客户端~");
                break;
            case R.id.sbtn_register:
                // The phone is trimmed before the empty check, so a field of only spaces is
                // rejected; the passwords are not trimmed, so spaces count toward their length.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    MyAnimationError.ErrorAnimation(UserRegisterActivity.this, etPhone);
                    RxToast.error("手机号不可为空");
                    return;
                }
                // Each password must have at least 6 characters; for example "12345" stops here
                // and the field plays the error animation.
                if (TextUtils.isEmpty(etPWD1.getText().toString())||etPWD1.getText().toString().length()<6){
                    MyAnimationError.ErrorAnimation(UserRegisterActivity.this, etPWD1);
                    RxToast.error("密码长度要大于等于6位");
                    return;
                }
                if (TextUtils.isEmpty(etPWD2.getText().toString())||etPWD2.getText().toString().length()<6){
                    MyAnimationError.ErrorAnimation(UserRegisterActivity.this, etPWD2);
                    RxToast.error("密码长度要大于等于6位");
                    return;
                }
                // The two entries are compared exactly only after both pass the length check;
                // "abc123" and "abc124" both pass length but stop here, with the second field
                // marked.
                if (!etPWD1.getText().toString().equals(etPWD2.getText().toString())){
                    MyAnimationError.ErrorAnimation(UserRegisterActivity.this, etPWD2);
                    RxToast.error("两次密码输入不一致");
                    return;
                }
                // Both password copies are sent with a fixed client tag and a timestamp from
                // TimeUtils.getTime10; the answer arrives in onRegisterFirstSuccess or onError.
                HashMap<String, Object> map = new HashMap<>();
                map.put("username", etPhone.getText().toString().trim());
                map.put("password", etPWD1.getText().toString());
                map.put("password2", etPWD2.getText().toString());
                map.put("client","android");
                map.put("clientkey","android");
                map.put("time", TimeUtils.getTime10());
                mPresenter.getRegisterFirst(map);
                break;
            default:
                break;
        }
    }
    /**
     * Turns a social profile into a login request. isUser is the platform code (2 WeChat, 3 QQ)
     * and is stored in the field type for onLoginSuccess. type is the account kind, 1 or 2, which
     * callers take from the saved isUser preference. Any other isUser value sends nothing. The
     * JSON is parsed back into a map, and its openid, screen_name, profile_image_url, gender,
     * unionid, province and city keys become request fields. mobile is empty because no phone is
     * known at this point.
     */
    private void getLogin(int isUser,int type, String jsonStr) {
        this.type = isUser;
        if (isUser==2) {
            Map<String, String> mapData = GsonUtil.jsonToStrMap(jsonStr);
            HashMap<String, Object> map = new HashMap<>();
            // This branch forwards the type argument, as the QQ branch does.
            map.put("type", type);
            map.put("mobile", "");
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", 1);//1为微信,2为qq
            map.put("openid", mapData.get("openid"));
            map.put("nickname", mapData.get("screen_name"));
            map.put("avatar", mapData.get("profile_image_url"));
            map.put("gender", mapData.get("gender"));
            map.put("unionid", mapData.get("unionid"));
            map.put("province", mapData.get("province"));
            map.put("city", mapData.get("city"));
            mPresenter.getLoginData(map);
        }else if (isUser==3){
            Map<String, String> mapData = GsonUtil.jsonToStrMap(jsonStr);
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("mobile", "");
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", 2);//1为微信,2为qq
            map.put("openid", mapData.get("openid"));
            map.put("nickname", mapData.get("screen_name"));
            map.put("avatar", mapData.get("profile_image_url"));
            map.put("gender", mapData.get("gender"));
            map.put("unionid", mapData.get("unionid"));
            map.put("province", mapData.get("province"));
            map.put("city", mapData.get("city"));
            mPresenter.getLoginData(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the SDK finish the authorization it started and
        // deliver it to the UMAuthListener; without it onComplete would not be called.
        UMShareAPI.get(UserRegisterActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts WeChat authorization and profile fetch. The config asks the SDK to authorize when
     * getting user info, and it is set on UMShareAPI before getPlatformInfo so that this request
     * uses it.
     */
    private void getUM() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(UserRegisterActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The profile map is turned into JSON so it can travel in a Bundle or go to
                // getLogin, which parses it back into a map.
                String jsonStr = GsonUtil.mapToJsonStr(map);
                LoggerUtils.d("微信成功返回用户数据：" + jsonStr);
                // A saved account kind of 1 or 2 logs in directly as that kind. Any other value
                // means no kind is saved, so the user picks one in UserTypeActivity, which
                // receives platform code 2 and the profile JSON.
                if (SPUtil.getInt("isUser")==1) {
                     getLogin(2,1,jsonStr);
                } else if (SPUtil.getInt("isUser")==2) {
                    getLogin(2,2,jsonStr);
                }else {
                    type=2;
                    Bundle bundle= new Bundle();
                    bundle.putInt("type",2);
                    bundle.putString("jsonStr",jsonStr);
                    $startActivity(UserTypeActivity.class,bundle);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Shows the SDK's error message and code; no request is sent.
                RxToast.error("失败" + throwable.getMessage() + "错误码" + i);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                RxToast.error("取消咯");
            }
        });
    }

    /**
     * Same flow as getUM but for QQ, with platform code 3 in place of 2.
     */
    private void getQQ() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(UserRegisterActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String jsonStr = GsonUtil.mapToJsonStr(map);
                LoggerUtils.d("QQ成功返回用户数据：" + jsonStr);
                if (SPUtil.getInt("isUser")==1) {
                    getLogin(3,1,jsonStr);
                } else if (SPUtil.getInt("isUser")==2) {
                    getLogin(3,2,jsonStr);
                }else {
                    type=3;
                    Bundle bundle= new Bundle();
                    bundle.putInt("type",3);
                    bundle.putString("jsonStr",jsonStr);
                    $startActivity(UserTypeActivity.class,bundle);
                }
            }
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                RxToast.error("失败" + throwable.getMessage() + "错误码" + i);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                RxToast.error("取消咯");
            }
        });
    }

    /**
     * Same authorization flow for Weibo with platform code 4. Only the no-saved-kind case is
     * handled; when isUser is 1 or 2 the profile is logged and nothing else happens.
     */
    private void getWb() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(UserRegisterActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String jsonStr = GsonUtil.mapToJsonStr(map);
                LoggerUtils.d("微博成功返回用户数据：" + jsonStr);
                if (SPUtil.getInt("isUser")!=1&&SPUtil.getInt("isUser")!=2) {
                    type=4;
                    Bundle bundle= new Bundle();
                    bundle.putInt("type",4);
                    bundle.putString("jsonStr",jsonStr);
                    $startActivity(UserTypeActivity.class,bundle);
                }
            }
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                RxToast.error("失败" + throwable.getMessage() + "错误码" + i);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                RxToast.error("取消咯");
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMsgSuccess(CptChaBean bean) {
        RxToast.success(bean.getMsg());
    }



    /**
     * Handles the server's login answer. The bean is saved under "user_login", and its data type
     * becomes the new isUser preference before any branching, so the checks below and later
     * screens see the kind the server returned. parseInt throws if that type is not numeric. The
     * request maps read user id and session through LoginHelper.getLonginData, not from bean.
     */
    @Override
    public void onLoginSuccess(LoginBean bean) {
        boolean b = SPUtil.saveObjectToShare("user_login", bean);
        LoggerUtils.d("保存Login信息:"+b);
        SPUtil.saveInt("isUser",Integer.parseInt(bean.getData().getType()));
        if (SPUtil.getInt("isUser")==1){
            // type 1 goes straight to the user IM token request. Other values are social sign-ins,
            // where an unverified phone (mobileverify "0") sends the user to BindingPhoneActivity
            // first.
            if (type==1){
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                mPresenter.onIMtokenUserData(map);
            }else {
                if (bean.getData().getMobileverify().equals("0")) {
                    Bundle bundle= new Bundle();
                    // The label follows type: 2 gives WeChat, 3 gives QQ, and anything else gives
                    // Weibo, so the initial value is overwritten on every path.
                    String ty="微信";
                    if (type==2){
                        ty="微信";
                    }else if (type==3){
                        ty="QQ";
                    }else {
                        ty="微博";
                    }
                    bundle.putString("type", ty);
                    // stauts 0, sign 1 and typeID 1 select the user variant of the binding screen;
                    // the merchant branch below passes 1, 2 and 2.
                    bundle.putInt("stauts",0);
                    bundle.putInt("sign",1);//用户
                    bundle.putInt("typeID",1);
                    $startActivity(BindingPhoneActivity.class,bundle);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onIMtokenUserData(map);
                }
            }

        }else {
            // For merchants signing in with type 1, the IM token is requested with merch_id only
            // when status is "2"; any other status opens RegisterActivity and closes this screen.
            if (type==1){
                if (bean.getData().getStatus().equals("2")) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onIMtokenComData(map);
                }else {
                    $startActivityFinish(RegisterActivity.class);
                }
            }else {
                // Phone verification is checked before status, so an unverified merchant goes to
                // binding whatever the status is.
                if (bean.getData().getMobileverify().equals("0")) {
                    Bundle bundle= new Bundle();
                    String ty="微信";
                    if (type==2){
                        ty="微信";
                    }else if (type==3){
                        ty="QQ";
                    }else {
                        ty="微博";
                    }
                    bundle.putString("type", ty);
                    bundle.putInt("stauts",1);
                    bundle.putInt("sign",2);//商家
                    bundle.putInt("typeID",2);
                    $startActivity(BindingPhoneActivity.class,bundle);
                } else if (bean.getData().getStatus().equals("2")) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client", "android");
                    map.put("session", LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey", "android");
                    map.put("time", TimeUtils.getTime10());
                    mPresenter.onIMtokenComData(map);
                }else {
                    $startActivityFinish(RegisterActivity.class);
                }
            }

        }

    }

    /**
     * Stores the IM token under RY_TOKEN in RongYunContext's preferences, then connects RongIM
     * with it. Only after a successful connect are the returned id and the isLogin flag "1" saved
     * and SMainActivity opened. The activity manager is then asked to pop every activity except
     * SMainActivity.
     */
    @Override
    public void onIMtokenComSuccess(IMToKenBean bean) {
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());
        editor.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错:token无效");
            }

            @Override
            public void onSuccess(String s) {
                LoggerUtils.d("获取融云im的token成功:" + s);
                SPUtil.saveString("userid",s);
                SPUtil.saveString("isLogin", "1");
                $startActivity(SMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(SMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败" + "1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，" + "2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" +errorCode);
            }
        });
    }
    /**
     * Same token storage and connect sequence as onIMtokenComSuccess, but a successful connect
     * opens YMainActivity and keeps only that one.
     */
    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());
        editor.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错:token无效");
            }

            @Override
            public void onSuccess(String s) {
                LoggerUtils.d("获取融云im的token成功:" + s);
                SPUtil.saveString("userid",s);
                SPUtil.saveString("isLogin", "1");
                $startActivity(YMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败" + "1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，" + "2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" +errorCode);
            }
        });
    }

    /**
     * Required by loginView; this screen does nothing with these results, so the method is empty.
     */
    @Override
    public void onIMtokenUserSuccess1(IMToKenBean bean) {
    }

    /**
     * Logs in with the verified phone number. With a saved kind of 1 or 2, it sends that kind as
     * type, cate "0" and empty social fields. With no saved kind, it opens UserTypeActivity with
     * type 1 and the phone.
     */
    @Override
    public void onPhoneUserSuccess(PhoneCodeBean bean) {
        if (SPUtil.getInt("isUser")==1) {
            LoggerUtils.e("是用户：");
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            map.put("mobile", bean.getData().getMobile());
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", "0");//1为微信,2为qq
            map.put("openid", "");
            map.put("nickname", "");
            map.put("avatar", "");
            map.put("gender", "");
            map.put("province", "");
            map.put("city", "");
            map.put("unionid", "");
            mPresenter.getLoginData(map);
        } else if (SPUtil.getInt("isUser")==2) {
            LoggerUtils.e("是商家：");
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 2);
            map.put("mobile", bean.getData().getMobile());
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", "0");//1为微信,2为qq
            map.put("openid", "");
            map.put("nickname", "");
            map.put("avatar", "");
            map.put("gender", "");
            map.put("province", "");
            map.put("city", "");
            map.put("unionid", "");
            mPresenter.getLoginData(map);
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            bundle.putString("phone",bean.getData().getMobile());
            $startActivity(UserTypeActivity.class,bundle);
        }

    }

    @Override
    public void onChangeSuccess(LoginBean bean) {

    }

    /**
     * When the server asks for a fresh login, the message is shown and LoginHelper returns the
     * user to the login screen.
     */
    @Override
    public void onReLoggedIn(String msg) {
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onPersonSuccess(PersonBean bean) {
    }

    @Override
    public void onApplySuccess(ApplyBean bean) {

    }

    @Override
    public void onAddressSuccess(String data) {

    }

    @Override
    public void onBackSuccess(BackBean bean) {

    }

    /**
     * The first registration step succeeded. The server's username, md5_pwd and salt go to
     * UserTypeActivity with type 10, which sets this path apart from the 1 to 4 values the other
     * callers pass.
     */
    @Override
    public void onRegisterFirstSuccess(RegisterPwdBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",10);
        bundle.putString("username",bean.getData().getUsername());
        bundle.putString("password",bean.getData().getMd5_pwd());
        bundle.putString("salt",bean.getData().getSalt());
        $startActivity(UserTypeActivity.class,bundle);
    }

    /**
     * Shows any presenter error as a toast; no state is reset.
     */
    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    /**
     * Runtime permissions exist only from API 23, so older versions skip this method. The two
     * location permissions are added whenever they are not granted. Storage and phone state go
     * through addPermission, which also skips those whose rationale should be shown. All
     * permissions go in one request, and no request is made if the list is empty.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }


    /**
     * Adds permission to the list only when it is not granted and no rationale is due, returning
     * false in that case. It returns true both when the permission is already granted and when a
     * rationale should be shown.
     */
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
