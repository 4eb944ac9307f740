/*
 * Drives the phone-and-password login screen and the WeChat third-party login, turning each into a
 * request map for the presenter and routing the server's reply. Password login sets the type field
 * to 1 and calls getLoginDataNew. WeChat authorization through UMShareAPI either calls getLogin,
 * which sets type to 2 and calls getLoginData, or opens UserTypeActivity when no stored "isUser"
 * role is 1 or 2. onLoginSuccess saves the LoginBean and the role, then reads type to choose an IM
 * token request, phone binding, role choice or registration. The token callbacks save the token,
 * connect RongIM and open the matching main screen.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.business.cn.medicalbusiness.utils.SystemUtil;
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
 * 描述:密码登入
 */

public class PasswardLoginActivity extends IBaseActivity<PasswardLoginView, PasswardLoginPresenter> implements PasswardLoginView {

    /**
     * Channel of the current login attempt: 1 password, 2 WeChat, 3 QQ, 4 Weibo. It is set before
     * a request goes out and read by onLoginSuccess when the reply arrives, so each path must
     * assign it before calling the presenter.
     */
    int type = 0;
    int again = 0;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_btn_forget_pwd)
    TextView tvBtnForgetPWD;
    @BindView(R.id.sbtn_login)
    SuperButton sbtnLogin;
    @BindView(R.id.tv_btn_user_register)
    TextView tvBtnUserRegister;

    /**
     * True while the password field shows plain text; flipped by the iv_hide click.
     */
    private boolean isShow = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_passward_login;
    }

    @Override
    protected PasswardLoginPresenter createPresenter() {
        return new PasswardLoginPresenter();
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Missing permissions are requested first. The check below only passes if READ_PHONE_STATE
        // was already granted; otherwise onRequestPermissionsResult repeats the prefill once the
        // user answers.
        getPersimmions();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {//有读取手机信息的授权应用
            String phoneNum = SystemUtil.getPhoneNum(this);
            // Only an 11-character number is copied in; a number of any other length, e.g. 13
            // characters, leaves the field untouched.
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
                etPhone.setText(phoneNum);
            }
        }
    }

    /**
     * One handler for every bound click. The QQ and Weibo buttons only show a toast or a
     * missing-client alert, while WeChat starts authorization through getUM.
     */
    @OnClick({R.id.iv_hide, R.id.sbtn_login, R.id.tv_btn_forget_pwd, R.id.tv_btn_user_register, R.id.iv_backs,
            R.id.img_btn_wx, R.id.img_btn_wb, R.id.img_btn_qq, R.id.tv_btn_xy, R.id.tv_btn_ys})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_qq:
                if (VersionUtils.isQQClientAvailable(this)) {
                    RxToast.success("暂无QQ登陆");
                } else {
                    setAlerterMsg("您暂未安装QQ客户端~");
                }
                break;
            case R.id.img_btn_wb:
                if (VersionUtils.isWbInstall(this)) {
                    RxToast.success("暂无微博登陆");
                } else {
                    setAlerterMsg("您暂未安装微博客户端~");
                }
                break;
            case R.id.img_btn_wx:
                if (VersionUtils.isWxInstall(this)) {
                    LoggerUtils.e("6840564861-1-");
                    getUM();
                } else {
                    setAlerterMsg("您暂未安装微信客户端~");
                }
                break;
            case R.id.tv_btn_xy://用户协议
                $startActivity(IUserAgreementActivity.class);
                break;
            case R.id.tv_btn_ys://隐私
                $startActivity(IUserPrivacyActivity.class);
                break;
            case R.id.iv_hide:
                // Hidden mode combines TYPE_CLASS_TEXT with the password variation; visible mode
                // sets TYPE_TEXT_VARIATION_VISIBLE_PASSWORD alone. The icon is swapped in step
                // with the flag.
                if (isShow) {
                    isShow = false;
                    ivHide.setImageResource(R.mipmap.new_login_show);
                    etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isShow = true;
                    ivHide.setImageResource(R.mipmap.new_login_hide);
                    etCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.sbtn_login://登入

                // The phone is checked before the password, so an empty phone is reported even
                // when both are empty. Both checks use trimmed text, so a field holding only
                // spaces counts as empty and gets the shake animation plus a toast.
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        // Must be set before the request so onLoginSuccess takes the password
                        // branch for this reply.
                        type = 1;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mobile", etPhone.getText().toString().trim());
                        // The password is sent under the key "code", with fixed client values,
                        // cate "-1" and an empty unionid.
                        map.put("code", etCode.getText().toString().trim());
                        map.put("client", "android");
                        map.put("cate", "-1");
                        map.put("clientkey", "android");
                        map.put("unionid", "");
                        map.put("time", TimeUtils.getTime10());
                        // Password login uses getLoginDataNew; the third-party and phone paths use
                        // getLoginData instead.
                        mPresenter.getLoginDataNew(map);
                    } else {
                        MyAnimationError.ErrorAnimation(this, etCode);
                        RxToast.error("密码不可为空");
                    }
                } else {
                    MyAnimationError.ErrorAnimation(this, etPhone);
                    RxToast.error("手机号不可为空");
                }
                break;
            case R.id.tv_btn_forget_pwd://忘记密码
                $startActivity(SetPasswardActivity.class);
                break;
            case R.id.tv_btn_user_register://注册
                // Finishing first keeps this screen out of the back stack, so going back from
                // VerifyLoginActivity does not return here.
                finish();
                $startActivity(VerifyLoginActivity.class);
                break;
        }
    }


    /**
     * Builds the third-party login map from Str, the JSON of the authorization fields produced in
     * the UMAuthListener. Type 2 sends cate 1 and type 3 sends cate 2; any other type sends
     * nothing. is_user, the stored role (1 user, 2 merchant), goes under the key "type". Fields
     * missing from the JSON, such as province, are put as null.
     */
    private void getLogin(int type, int is_user, String Str) {
        // Recorded so onLoginSuccess knows this reply came from a third-party channel.
        this.type = type;
        if (type == 2) {//微信
            LoggerUtils.e("6840564861-6-");
            Map<String, String> paramss = GsonUtil.jsonToStrMap(Str);
            HashMap<String, Object> map = new HashMap<>();
            // This branch forwards the is_user argument, as the QQ branch does.
            map.put("type", is_user);
            map.put("mobile", "");
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", 1);
            map.put("openid", paramss.get("openid"));
            map.put("nickname", paramss.get("screen_name"));
            map.put("avatar", paramss.get("profile_image_url"));
            map.put("gender", paramss.get("gender"));
            map.put("unionid", paramss.get("unionid"));
            map.put("province", paramss.get("province"));
            map.put("city", paramss.get("city"));
            mPresenter.getLoginData(map);
        } else if (type == 3) {//QQ
            Map<String, String> paramss = GsonUtil.jsonToStrMap(Str);
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", is_user);
            map.put("mobile", "");
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", 2);
            map.put("openid", paramss.get("openid"));
            map.put("nickname", paramss.get("screen_name"));
            map.put("avatar", paramss.get("profile_image_url"));
            map.put("gender", paramss.get("gender"));
            map.put("unionid", paramss.get("unionid"));
            map.put("province", paramss.get("province"));
            map.put("city", paramss.get("city"));
            mPresenter.getLoginData(map);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result on to UMShareAPI so it can complete the pending authorization and call
        // the UMAuthListener registered in getUM.
        super.onActivityResult(requestCode, resultCode, data);
        //回调结果   友盟
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Makes user-info fetching require authorization, then asks for the WeChat account data.
     * onComplete routes by the role saved under "isUser" by an earlier onLoginSuccess.
     */
    private void getUM() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(this, SHARE_MEDIA.WEIXIN,
                new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // The returned map is turned into a JSON string so the same value can go
                        // to getLogin or travel in a Bundle to UserTypeActivity.
                        String Str = GsonUtil.mapToJsonStr(map);
                        LoggerUtils.e("6840564861-2-");
                        LoggerUtils.d("微信成功返回用户数据：");
                        // Role 1 logs in as user and role 2 as merchant; any other stored value
                        // falls to the role-selection screen, which gets type 2 and the JSON.
                        if (SPUtil.getInt("isUser") == 1) {//用户
                            LoggerUtils.e("6840564861-3-");
                            getLogin(2, 1, Str);
                        } else if (SPUtil.getInt("isUser") == 2) {//商户
                            LoggerUtils.e("6840564861-4-");
                            getLogin(2, 2, Str);
                        } else {//申请
                            LoggerUtils.e("6840564861-5-");
                            // Set even though no login request is sent from this branch.
                            type = 2;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putString("jsonStr", Str);
                            $startActivity(UserTypeActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        // Shows the throwable's message with the error code i.
                        RxToast.error("失败" + throwable.getMessage() + "错误码" + i);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        RxToast.error("取消咯");
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
    }

    /**
     * Same flow as getUM for SHARE_MEDIA.QQ, passing type 3 to getLogin and to UserTypeActivity.
     */
    private void getQQ() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(this, SHARE_MEDIA.QQ,
                new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        String Str = GsonUtil.mapToJsonStr(map);
                        LoggerUtils.d("QQ成功返回用户数据：");
                        if (SPUtil.getInt("isUser") == 1) {//用户
                            getLogin(3, 1, Str);
                        } else if (SPUtil.getInt("isUser") == 2) {//商户
                            getLogin(3, 2, Str);
                        } else {//申请
                            type = 3;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            bundle.putString("jsonStr", Str);
                            $startActivity(UserTypeActivity.class, bundle);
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

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
    }

    /**
     * Weibo variant: only a stored role other than 1 or 2 leads anywhere, opening UserTypeActivity
     * with type 4; for roles 1 and 2 onComplete does nothing.
     */
    private void getWb() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getMe()).getPlatformInfo(this, SHARE_MEDIA.SINA,
                new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        String Str = GsonUtil.mapToJsonStr(map);
                        LoggerUtils.d("微博成功返回用户数据：");
                        if (SPUtil.getInt("isUser") != 1 && SPUtil.getInt("isUser") != 2) {//申请
                            type = 4;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 4);
                            bundle.putString("jsonStr", Str);
                            $startActivity(UserTypeActivity.class, bundle);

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

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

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
    public void onLoginSuccess(LoginBean bean) {
        LoggerUtils.e("6840564861-8-");
        // The whole bean is saved under "user_login"; the boolean result is only logged.
        boolean b = SPUtil.saveObjectToShare("user_login", bean);
        LoggerUtils.d("保存Login信息:" + b);
        // The server type string is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException. A type of "2" makes every role check below take the merchant
        // branch.
        SPUtil.saveInt("isUser", Integer.parseInt(bean.getData().getType()));
        LoggerUtils.w("638464164023-1-");
        if (SPUtil.getInt("isUser") == 1) {//用户
            // Both IM token maps send the user_id and session read through
            // LoginHelper.getLonginData() with fixed client fields and a fresh getTime10()
            // timestamp.
            if (type == 1) {
                HashMap<String, Object> map6 = new HashMap<>();
                map6.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map6.put("client", "android");
                map6.put("session", LoginHelper.getLonginData().getData().getSession());
                map6.put("clientkey", "android");
                map6.put("time", TimeUtils.getTime10());
                mPresenter.onIMtokenUserData(map6);
            } else {//回调
                if (bean.getData().getMobileverify().equals("0")) {
                    Bundle bundle = new Bundle();
                    // Channel label for the binding screen: type 2 gives "微信", 3 gives "QQ", and
                    // any other value gives "微博".
                    bundle.putString("type", (type == 2) ? "微信" :
                            (type == 3) ? "QQ" : "微博");
                    // User-side binding extras are stauts 0, sign 1 and typeID 1; the merchant
                    // branch below sends 1, 2 and 2.
                    bundle.putInt("stauts", 0);
                    bundle.putInt("sign", 1);
                    bundle.putInt("typeID", 1);
                    LoggerUtils.e("6840564861-9-");
                    $startActivity(BindingPhoneActivity.class, bundle);
                } else {
                    HashMap<String, Object> map6 = new HashMap<>();
                    map6.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                    map6.put("client", "android");
                    map6.put("session", LoginHelper.getLonginData().getData().getSession());
                    map6.put("clientkey", "android");
                    map6.put("time", TimeUtils.getTime10());
                    mPresenter.onIMtokenUserData(map6);
                }
            }
        } else {
            if (type == 1) {
                // Status "2" goes straight to the merchant token request, which sends the same
                // user_id under the key "merch_id".
                if (bean.getData().getStatus().equals("2")) {
                    HashMap<String, Object> map7 = new HashMap<>();
                    map7.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                    map7.put("client", "android");
                    map7.put("session", LoginHelper.getLonginData().getData().getSession());
                    map7.put("clientkey", "android");
                    map7.put("time", TimeUtils.getTime10());
                    mPresenter.onIMtokenComData(map7);
                } else {
                    // This reads the type from LoginHelper's data, not from bean. For "0", role
                    // choice opens with again 2 and the typed phone and password, so that screen
                    // can retry the login.
                    if (LoginHelper.getLonginData().getData().getType().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("again", 2);
                        bundle.putString("phone", etPhone.getText().toString().trim());
                        bundle.putString("password", etCode.getText().toString().trim());
                        $startActivity(UserTypeActivity.class, bundle);
                    } else {
                        LoggerUtils.w("638464164023-2-");
                        // Registration replaces this screen, which $startActivityFinish also
                        // closes.
                        $startActivityFinish(RegisterActivity.class);
                    }
                }
            } else {//回调
                // Third-party replies for non-user roles follow the same binding rule as for
                // users, but only reach the merchant token request when status is "2".
                if (bean.getData().getMobileverify().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", (type == 2) ? "微信" :
                            (type == 3) ? "QQ" : "微博");
                    bundle.putInt("stauts", 1);
                    bundle.putInt("sign", 2);
                    bundle.putInt("typeID", 2);
                    $startActivity(BindingPhoneActivity.class, bundle);
                } else {
                    if (bean.getData().getStatus().equals("2")) {
                        HashMap<String, Object> map7 = new HashMap<>();
                        map7.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        map7.put("client", "android");
                        map7.put("session", LoginHelper.getLonginData().getData().getSession());
                        map7.put("clientkey", "android");
                        map7.put("time", TimeUtils.getTime10());
                        mPresenter.onIMtokenComData(map7);
                    } else {
                        LoggerUtils.w("638464164023-3-");
                        $startActivityFinish(RegisterActivity.class);//注册
                    }
                }
            }
        }
    }

    /**
     * Presenter callbacks that this screen does not act on are left empty.
     */
    @Override
    public void onChangeSuccess(LoginBean bean) {
    }

    @Override
    public void onMsgSuccess(CptChaBean bean) {
    }

    @Override
    public void onBackSuccess(BackBean bean) {
    }

    @Override
    public void onAddressSuccess(String bean) {
    }

    @Override
    public void onIMtokenComSuccess(IMToKenBean bean) {
        // The token is written under "RY_TOKEN" before connecting, so it stays stored even when
        // the connection fails.
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());
        editor.apply();
        // On success the returned id is saved as "userid" and "isLogin" becomes "1", then
        // SMainActivity opens and popAllActivityExceptOne is called for it.
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                LoggerUtils.d("获取融云im的token成功:" + s);
                SPUtil.saveString("userid", s);
                SPUtil.saveString("isLogin", "1");
                $startActivity(SMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(SMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败" + "1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token" + "，" + "2.  token 对应的 appKey "
                        + "和工程里设置的 appKey 是否一致=" + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }
        });
    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());
        editor.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                LoggerUtils.d("获取融云im的token成功:" + s);
                SPUtil.saveString("userid", s);
                SPUtil.saveString("isLogin", "1");
                $startActivity(YMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败" + "1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token" + "，" + "2.  token 对应的 appKey "
                        + "和工程里设置的 appKey 是否一致=" + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }
        });
    }

    @Override
    public void onIMtokenUserSuccess1(IMToKenBean bean) {

    }

    /**
     * Logs in again with the phone number from bean for roles 1 and 2, leaving every third-party
     * field empty and sending cate "0". It does not set the type field, so onLoginSuccess sees
     * whatever channel the last attempt left there.
     */
    @Override
    public void onPhoneUserSuccess(PhoneCodeBean bean) {
        if (SPUtil.getInt("isUser") == 1) {//用户
            LoggerUtils.e("是用户：");
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 1);
            map.put("mobile", bean.getData().getMobile());
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", "0");
            map.put("openid", "");
            map.put("nickname", "");
            map.put("avatar", "");
            map.put("gender", "");
            map.put("province", "");
            map.put("city", "");
            map.put("unionid", "");
            mPresenter.getLoginData(map);
        } else if (SPUtil.getInt("isUser") == 2) {//商家
            LoggerUtils.e("是商家：");

            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 2);
            map.put("mobile", bean.getData().getMobile());
            map.put("client", "android");
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());
            map.put("cate", "0");
            map.put("openid", "");
            map.put("nickname", "");
            map.put("avatar", "");
            map.put("gender", "");
            map.put("province", "");
            map.put("city", "");
            map.put("unionid", "");
            mPresenter.getLoginData(map);
        } else {//申请
            // Without a stored role, role choice opens with type 1 and the phone number.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("phone", bean.getData().getMobile());
            $startActivity(UserTypeActivity.class, bundle);
        }
    }

    @Override
    public void onApplySuccess(ApplyBean bean) {
    }

    @Override
    public void onRegisterFirstSuccess(RegisterPwdBean bean) {
    }

    @Override
    public void onPersonSuccess(PersonBean bean) {
    }

    @Override
    public void onReLoggedIn(String message) {

        setAlerterMsg(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }


    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Request code given to requestPermissions; onRequestPermissionsResult does not compare
     * against it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Collects a text line for each permission that addPermission reports as true; it is only
     * appended to here.
     */
    private String permissionInfo;

    /**
     * Runs only on API 23 and above. Both location permissions are added whenever not granted,
     * while storage and phone state go through addPermission, which skips a permission when the
     * system says a rationale should be shown. Everything missing goes out in one batched request.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取手机信息
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // An empty list means every permission is granted or skipped, so no dialog appears.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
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
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // Runs for any request code and repeats the prefill from initView, so the number appears
        // as soon as READ_PHONE_STATE is granted.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {//有读取手机信息的授权应用
            String phoneNum = SystemUtil.getPhoneNum(this);
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
                etPhone.setText(phoneNum);
            }
        }
    }

}
