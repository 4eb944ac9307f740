/*
 * Runs the login screen, which signs in by phone and password or through WeChat and then routes
 * the account to its next screen. A button click or the Umeng social SDK callback builds a
 * parameter map and hands it to mPresenter. The reply comes back in onLoginSuccess, which saves
 * the login, stores the account type under "isUser" and branches on that, on the type field and on
 * the status and mobileverify values. Depending on those, it asks for an IM token, sends the
 * account to phone binding, type selection or registration. When the IM token arrives, RongIM
 * connects and the merchant or user main screen opens. The type field must be set before each
 * login request, because onLoginSuccess reads it when the reply arrives.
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
 * 登陆界面
 */
public class loginActivity extends IBaseActivity<loginView, loginPresenter> implements loginView{
    //手机号输入框
    @BindView(R.id.et_phone)
    EditText etPhone;
    //密码
    @BindView(R.id.et_code)
    EditText etCode;
    //登陆按钮
    @BindView(R.id.sbtn_login)
    SuperButton sbtnLogin;
    //忘记密码
    @BindView(R.id.tv_btn_forget_pwd)
    TextView tvBtnForgetPWD;
    //普通注册
    @BindView(R.id.tv_btn_register)
    TextView tvBtnRegister;
    //用户注册
    @BindView(R.id.tv_btn_user_register)
    TextView tvBtnUserRegister;

    //1密码登陆：2微信：3qq：4微博
    int type = 0;
    int again = 0;

    @Override
    protected loginPresenter createPresenter() {
        return new loginPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        //初始化状态栏
        mImmersionBar.statusBarDarkFont(false).statusBarColor(R.color.main_color).init();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //动态权限申请
        if(Build.VERSION.SDK_INT>=23){
            getPersimmions();
        }
    }



    /**
     * Only the ids listed here reach this method, and any other id falls through the switch with
     * no effect. Agreement, privacy, forgotten-password and registration screens open on top of
     * this one without finishing it, so Back returns here.
     */
    @OnClick({R.id.tv_btn_xy, R.id.tv_btn_ys,R.id.sbtn_login, R.id.tv_btn_forget_pwd,
            R.id.tv_btn_user_register,R.id.img_btn_qq,R.id.img_btn_wb,R.id.img_btn_wx })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_xy:
            $startActivity(IUserAgreementActivity.class);
                break;
            case R.id.tv_btn_ys:
                $startActivity(IUserPrivacyActivity.class);
                break;

            //忘记密码
            case R.id.tv_btn_forget_pwd:
                $startActivity(ForgetPwdOtpActivity.class);
                break;
            case R.id.tv_btn_user_register:
                $startActivity(UserRegisterActivity.class);
                break;

            //微信
            case R.id.img_btn_wx:
                // WeChat authorization starts only when the client is installed; otherwise an
                // alert is shown and nothing is sent.
                if (VersionUtils.isWxInstall(loginActivity.this)) {
                    getUM();
                } else {
                    setAlerterMsg("您暂未安装微信客户端~");
                }
                break;
                //微博
            case R.id.img_btn_wb:
                // For Weibo, and for QQ below, an installed client only produces a toast, and no
                // authorization is started from this switch.
                if (VersionUtils.isWbInstall(loginActivity.this)) {
                      RxToast.success("暂无微博登陆");
                } else {
                    setAlerterMsg("您暂未安装微博客户端~");
                }
                break;
                //qq
            case R.id.img_btn_qq:
                if (VersionUtils.isQQClientAvailable(loginActivity.this)) {
                    RxToast.success("暂无QQ登陆");
                } else {
                    setAlerterMsg("您暂未安装QQ客户端~");
                }
                break;



            //登陆
            case R.id.sbtn_login:
                // Phone is checked before password, so with both fields empty only the phone field
                // shakes and shows its error. For example, phone "138…" with password "   " trims
                // to an empty password and shows the password error.
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        // Set before the request so that onLoginSuccess, which reads type when the
                        // reply arrives, takes the password-login branch.
                        type = 1;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mobile", etPhone.getText().toString().trim());
                        params.put("password", etCode.getText().toString().trim());
                        params.put("client", "android");
                        // Password login sends cate as the string "0", while getLogin sends the
                        // integers 1 or 2 for the third-party platforms.
                        params.put("cate", "0");
                        params.put("clientkey", "android");
                        params.put("unionid", "");
                        // Every request built in this class carries a fresh value from
                        // TimeUtils.getTime10 under "time".
                        params.put("time", TimeUtils.getTime10());
                        mPresenter.getLoginDataNew(params);
                    } else {
                        // The request is not sent; the empty field shakes and a toast names it.
                        MyAnimationError.ErrorAnimation(loginActivity.this, etCode);
                        RxToast.error("密码不可为空");
                    }
                } else {
                    MyAnimationError.ErrorAnimation(loginActivity.this, etPhone);
                    RxToast.error("手机号不可为空");
                }
                break;
        }
    }



    /**
     * qq selects the platform: 2 sends cate 1, 3 sends cate 2, and any other value sends nothing.
     * Both branches send the type argument as type. The
     * SDK's screen_name and profile_image_url are renamed to nickname and avatar.
     */
    private void getLogin(int qq,int type,String jsonStr){
        // Overwriting the field here lets onLoginSuccess tell a WeChat reply (2) from a QQ reply
        // (3) when it labels the phone-binding screen. The type argument, by contrast, comes from
        // the stored "isUser" value.
        this.type = qq;
        if(qq==2) {
            //微信
            Map<String, String> params = GsonUtil.jsonToStrMap(jsonStr);
            HashMap<String, Object> parm = new HashMap<>();
            parm.put("type",type);
            parm.put("mobile", "");
            parm.put("client", "android");
            parm.put("clientkey", "android");
            parm.put("time", TimeUtils.getTime10());
            parm.put("cate", 1);
            parm.put("openid", params.get("openid"));
            parm.put("nickname", params.get("screen_name"));
            parm.put("avatar", params.get("profile_image_url"));
            parm.put("gender", params.get("gender"));
            parm.put("unionid", params.get("unionid"));
            parm.put("province", params.get("province"));
            parm.put("city", params.get("city"));
            mPresenter.getLoginData(parm);
        }else if(qq==3){
            //QQ
            Map<String, String> params = GsonUtil.jsonToStrMap(jsonStr);
            HashMap<String, Object> parm = new HashMap<>();
            parm.put("type",type);
            parm.put("mobile", "");
            parm.put("client", "android");
            parm.put("clientkey", "android");
            parm.put("time", TimeUtils.getTime10());
            parm.put("cate", 2);
            parm.put("openid", params.get("openid"));
            parm.put("nickname", params.get("screen_name"));
            parm.put("avatar", params.get("profile_image_url"));
            parm.put("gender", params.get("gender"));
            parm.put("unionid", params.get("unionid"));
            parm.put("province", params.get("province"));
            parm.put("city", params.get("city"));
            mPresenter.getLoginData(parm);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng SDK, so that an authorization which returns
        // through an activity result reaches the UMAuthListener.
        UMShareAPI.get(loginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    private void getUM(){
        // The config is applied before getPlatformInfo, so fetching user info also goes through
        // authorization.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(loginActivity.this).setShareConfig(config);

        UMShareAPI.get(getMe())
                .getPlatformInfo(loginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                        // The SDK map is flattened to one JSON string so it can travel in a Bundle
                        // to UserTypeActivity or be parsed again by getLogin.
                        String pay = GsonUtil.mapToJsonStr(map);
                        LoggerUtils.d("微信成功返回用户数据：");
                        // isUser keeps the type from the last successful login. 1 or 2 logs in
                        // straight away, and any other value, such as a first run, opens
                        // UserTypeActivity to pick a type.
                        if(SPUtil.getInt("isUser")==1){
                            getLogin(2,1,pay);
                        }else if(SPUtil.getInt("isUser")==2){
                            getLogin(2,2,pay);
                        }else{
                            // No request is sent on this path; UserTypeActivity gets platform 2
                            // and the JSON so the account type can be chosen there.
                            type = 2;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putString("jsonStr",pay);
                            $startActivity(UserTypeActivity.class, bundle);
                        }
                    }
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        String msg = t.getMessage();
                        // The toast shows the throwable's message and the SDK's action code.
                        RxToast.error("失败"+msg+"错误码"+action);
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        RxToast.error("取消咯");
                    }
                });
    }

    /**
     * Same flow as getUM for SHARE_MEDIA.QQ, using platform number 3 for getLogin and for the
     * type-picking screen.
     */
    private void getQQ(){
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(loginActivity.this).setShareConfig(config);

        UMShareAPI.get(getMe())
                .getPlatformInfo(loginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                        String pay = GsonUtil.mapToJsonStr(map);
                        LoggerUtils.d("QQ成功返回用户数据：");
                        if(SPUtil.getInt("isUser")==1){
                            getLogin(3,1,pay);
                        }else if(SPUtil.getInt("isUser")==2){
                            getLogin(3,2,pay);
                        }else{
                            type = 3;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            bundle.putString("jsonStr",pay);
                            $startActivity(UserTypeActivity.class, bundle);
                        }
                    }
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        String msg = t.getMessage();
                        RxToast.error("失败"+msg+"错误码"+action);
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        RxToast.error("取消咯");
                    }
                });
    }

    /**
     * Weibo flow: unlike the other two, it has no getLogin call. When "isUser" is already 1 or 2
     * the callback does nothing more, and otherwise it opens UserTypeActivity with type 4.
     */
    private void getWb(){
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(loginActivity.this).setShareConfig(config);

        UMShareAPI.get(getMe())
                .getPlatformInfo(loginActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                        String pay = GsonUtil.mapToJsonStr(map);
                        LoggerUtils.d("微博成功返回用户数据：");
                        if(SPUtil.getInt("isUser")!=1 && SPUtil.getInt("isUser")!=2){
                            type = 4;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 4);
                            bundle.putString("jsonStr",pay);
                            $startActivity(UserTypeActivity.class, bundle);
                        }
                    }
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        String msg = t.getMessage();
                        RxToast.error("失败"+msg+"错误码"+action);
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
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
        // The presenter is given this activity, through getMe, as its context.
        return getMe();
    }

    /**
     * The empty callbacks from here on are required by loginView, and this screen takes no action
     * on those results.
     */
    @Override
    public void onAddressSuccess(String bean) {

    }

    @Override
    public void onApplySuccess(ApplyBean bean) {

    }

    @Override
    public void onBackSuccess(BackBean bean) {

    }

    @Override
    public void onChangeSuccess(LoginBean bean) {

    }

    @Override
    public void onMsgSuccess(CptChaBean bean) {

    }

    @Override
    public void onRegisterFirstSuccess(RegisterPwdBean bean) {

    }

    /**
     * Activity pointer-capture callback, left empty.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // The IM-token requests below take user_id and session from LoginHelper.getLonginData()
        // rather than from bean.
        LoggerUtils.d("保存Login信息:"+ SPUtil.saveObjectToShare("user_login",bean));
        // The server's type replaces "isUser" before any branch reads it. Integer.parseInt throws
        // if that string is not numeric. Example: type "0" stores 0, which is neither 1 nor 2, so
        // the reply goes to the else branch below.
        SPUtil.saveInt("isUser", Integer.parseInt(bean.getData().getType()));
        LoggerUtils.w("638464164023-1-");
        // "isUser" 1 follows the user path, which ends in onIMtokenUserData and YMainActivity. Any
        // other value follows the merchant path, which ends in onIMtokenComData and SMainActivity.
        if(SPUtil.getInt("isUser")==1){
            //用户
            if(type==1){
                //密码登陆
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id",LoginHelper.getLonginData().getData().getUser_id());
                map.put("client","android");
                map.put("session",LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey","android");
                map.put("time",TimeUtils.getTime10());
                mPresenter.onIMtokenUserData(map);
            }else{
                // A third-party user whose mobileverify is "0" goes to BindingPhoneActivity, and
                // no IM token is requested yet.
                if(bean.getData().getMobileverify().equals("0")){
                    Bundle bundle = new Bundle();

                    // The label is 微信 for type 2, QQ for type 3, and 微博 for any other value.
                    bundle.putString("type", type == 2 ? "微信" : type == 3 ? "QQ" : "微博");
                    // The user path passes stauts 0, sign 1 and typeID 1, while the merchant path
                    // below passes 1, 2 and 2.
                    bundle.putInt("stauts",0);
                    bundle.putInt("sign",1);
                    bundle.putInt("typeID",1);
                    $startActivity(BindingPhoneActivity.class,bundle);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id",LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client","android");
                    map.put("session",LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey","android");
                    map.put("time",TimeUtils.getTime10());
                    mPresenter.onIMtokenUserData(map);
                }
            }
        }else{
            if(type==1){
                // Only status "2" continues to the merchant IM token, which sends the user_id
                // value under the key merch_id.
                if(bean.getData().getStatus().equals("2")){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("merch_id",LoginHelper.getLonginData().getData().getUser_id());
                    map.put("client","android");
                    map.put("session",LoginHelper.getLonginData().getData().getSession());
                    map.put("clientkey","android");
                    map.put("time",TimeUtils.getTime10());
                    mPresenter.onIMtokenComData(map);
                }else {
                    // A stored type of "0" opens UserTypeActivity with again 2 and the entered
                    // credentials. Any other type opens RegisterActivity and finishes this screen.
                    if (LoginHelper.getLonginData().getData().getType().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("again", 2);
                        // The fields are read again here and still hold what was sent, since this
                        // branch only runs after a password login.
                        bundle.putString("phone", etPhone.getText().toString().trim());
                        bundle.putString("password",etCode.getText().toString().trim());
                        $startActivity(UserTypeActivity.class, bundle);
                    } else {
                        LoggerUtils.w("638464164023-2-");
                        $startActivityFinish(RegisterActivity.class);
                    }
                }
            }else{
                //第三方登陆
                if(bean.getData().getMobileverify().equals("0")){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type == 2 ? "微信" : type == 3 ? "QQ" : "微博");
                    bundle.putInt("stauts",1);
                    bundle.putInt("sign",2);
                    bundle.putInt("typeID",2);
                    $startActivity(BindingPhoneActivity.class,bundle);
                } else {
                    // Status "2" gets the merchant IM token, and any other status opens
                    // RegisterActivity and finishes this screen.
                    if(bean.getData().getStatus().equals("2")){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("merch_id",LoginHelper.getLonginData().getData().getUser_id());
                        map.put("client","android");
                        map.put("session",LoginHelper.getLonginData().getData().getSession());
                        map.put("clientkey","android");
                        map.put("time",TimeUtils.getTime10());
                        mPresenter.onIMtokenComData(map);
                    }else{
                        LoggerUtils.w("638464164023-3-");
                        $startActivityFinish(RegisterActivity.class);
                    }
            
                }
            }
        }
    }

    @Override
    public void onPersonSuccess(PersonBean bean) {

    }

    @Override
    public void onIMtokenComSuccess(IMToKenBean bean) {
        // The token is saved to the IM preferences before connect, so it stays stored even if the
        // connection then fails.
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());
        editor.apply();

        // Any connect failure only shows a toast and a log entry, and the user stays on this
        // screen.
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            /**
             * Token 参数错误或过期
             */
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }
            //成功登录的返回的登录用户的 id
            @Override
            public void onSuccess(String userId) {
                LoggerUtils.d("获取融云im的token成功:"+userId);
                //保存userid
                SPUtil.saveString("userid", userId);
                // "userid" and "isLogin" are written only after the IM connection succeeds, not
                // when the login reply arrives.
                SPUtil.saveString("isLogin", "1");
                $startActivity(SMainActivity.class);
                // Clears every other activity, this one included, so Back from the merchant main
                // screen does not return to login.
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(SMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                RxToast.error("登录IM融云出错:"+e);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，" +
                        "2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + e);
            }
        });
    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {
        // Same sequence as onIMtokenComSuccess, except that success opens YMainActivity for users.
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());
        editor.apply();

        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            /**
             * Token 参数错误或过期
             */
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }
            //成功登录的返回的登录用户的 id
            @Override
            public void onSuccess(String userId) {
                LoggerUtils.d("获取融云im的token成功:"+userId);
                //保存userid
                SPUtil.saveString("userid", userId);
                SPUtil.saveString("isLogin", "1");
                $startActivity(YMainActivity.class);
                // Leaves only YMainActivity on the stack.
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                RxToast.error("登录IM融云出错:"+e);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，" +
                        "2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + e);
            }
        });
    }

    @Override
    public void onIMtokenUserSuccess1(IMToKenBean bean) {

    }

    /**
     * Branches on the "isUser" value left by an earlier login. 1 or 2 logs in again by mobile
     * number, with every third-party field empty and cate "0". Any other value opens
     * UserTypeActivity with the phone. The type field is not changed here, so onLoginSuccess
     * branches on whatever value it last held.
     */
    @Override
    public void onPhoneUserSuccess(PhoneCodeBean bean) {
        if (SPUtil.getInt("isUser") == 1) {
            LoggerUtils.e("是用户：");
            //用户验证码
            HashMap<String, Object> parm = new HashMap<>();
            parm.put("type", 1);
            parm.put("mobile", bean.getData().getMobile());
            parm.put("client", "android");
            parm.put("clientkey", "android");
            parm.put("time", TimeUtils.getTime10());
            parm.put("cate","0");
            parm.put("openid", "");
            parm.put("nickname", "");
            parm.put("avatar", "");
            parm.put("gender", "");
            parm.put("province", "");
            parm.put("city", "");
            parm.put("unionid", "");
            mPresenter.getLoginData(parm);
        } else if (SPUtil.getInt("isUser") == 2) {
            LoggerUtils.e("是商家：");
            //商家验证码
            HashMap<String, Object> parm1 = new HashMap<>();
            parm1.put("type", 2);
            parm1.put("mobile", bean.getData().getMobile());
            parm1.put("client", "android");
            parm1.put("clientkey", "android");
            parm1.put("time", TimeUtils.getTime10());
            parm1.put("cate", "0");
            parm1.put("openid", "");
            parm1.put("nickname", "");
            parm1.put("avatar", "");
            parm1.put("gender", "");
            parm1.put("province", "");
            parm1.put("city", "");
            parm1.put("unionid", "");
            mPresenter.getLoginData(parm1);
        } else {
            //普通验证码成功
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("phone", bean.getData().getMobile());
            $startActivity(UserTypeActivity.class, bundle);
        }
    }


    @Override
    public void onReLoggedIn(String msg) {
        // The message is shown first, and then LoginHelper.againGoToLoginActivity is called with
        // this activity.
        setAlerterMsg(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        // Presenter failures only show a toast, and no field or state is reset.
        RxToast.error(error);
    }


    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult below does not compare
     * against it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;
    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // Both location permissions are added whenever they are not granted, without the
            // rationale check that addPermission applies.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            //读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            //读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // All missing permissions go out in one request, and none is made when the list is
            // empty.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Example: if the permission was denied before and a rationale is due, this returns true
        // without adding it. If it was never asked, it is added and false is returned.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果没有授予该权限
            if (shouldShowRequestPermissionRationale(permission))
                return true;
            else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            // An already granted permission also returns true, which is the same result as the
            // rationale case.
            return true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the base class sees the results; this screen works the same whether or not the
        // permissions were granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
