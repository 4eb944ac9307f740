/*
 * Lets the user pick one of two roles (sign 1 or 2) and then logs in or registers with that role.
 * initView reads a "type" extra that selects the flow: 1 is a phone login, 10 is a
 * username/password/salt registration, and any other value is a third-party login whose profile
 * arrives as JSON. onClick records the role, swaps the two checkmark images and sends a parameter
 * map to loginPresenter, whose results come back through the loginView callbacks. onLoginSuccess
 * saves the LoginBean and role, then opens phone binding, opens RegisterActivity, or requests an
 * IM token. The token callbacks connect RongIM and, on success, open YMainActivity for role 1 or
 * SMainActivity for role 2.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

public class UserTypeActivity extends IBaseActivity<loginView,loginPresenter> implements loginView{
    /**
     * Only read when type is 1: 2 selects the mobile-plus-password request; any other value sends
     * a mobile-only request.
     */
    int  again;
    /**
     * Flow selector from the intent: 1 phone, 10 username registration, 2 and 3 the third-party
     * kinds that getLogin builds requests for.
     */
    int type;
    /**
     * Role chosen on this screen, 1 or 2; stays 0 until a layout is clicked, and is saved as
     * "isUser" in onLoginSuccess.
     */
    int sign;
    String phone;
    String password;
    String username;
    String salt;
    /**
     * Third-party profile JSON, parsed into a string map by getLogin.
     */
    String jsonStr;
    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    protected loginPresenter createPresenter() {
        return new loginPresenter();
    }

    Bundle bundle;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("选择角色");
        // Extras are read once here into fields; every later click and callback relies on these
        // values.
        bundle=getIntent().getExtras();
        type=bundle.getInt("type");
        again=bundle.getInt("again");
        // Only the extras that the selected flow uses are read, so the fields for the other flows
        // stay null.
        if(type==1){
            phone=bundle.getString("phone");
            if(again==2){
                password=bundle.getString("password");
            }
        }else if(type==10){
            username=bundle.getString("username");
            password=bundle.getString("password");
            salt=bundle.getString("salt");
        }else{
            jsonStr=bundle.getString("jsonStr");
        }
    }

    /**
     * Both branches run the same flow with a different role value. The chosen role goes into the
     * request's "type" key, and sign is set first so onLoginSuccess can route on it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_user:
                sign=1;
                imgUser.setImageResource(R.drawable.detail_selection);
                imgUserS.setImageResource(R.drawable.detail_unchecked);
                if(type==1){
                    if(again==2){
                        // The password variant puts "type" as the String "1", while the other maps
                        // put the Integer 1.
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("mobile",phone);
                        hashMap.put("password",password);
                        hashMap.put("client","android");
                        hashMap.put("cate","0");
                        hashMap.put("type","1");
                        hashMap.put("clientkey","android");
                        hashMap.put("time",TimeUtils.getTime10());
                        mPresenter.getLoginDataNewe(hashMap);

                    }else{
                        // Phone login without a password sends the third-party keys as empty
                        // strings, giving the same key set getLogin sends with real profile
                        // values.
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("type",1);
                        hashMap.put("mobile",phone);
                        hashMap.put("client","android");
                        hashMap.put("clientkey","android");
                        hashMap.put("time",TimeUtils.getTime10());
                        hashMap.put("cate","0");
                        hashMap.put("openid","");
                        hashMap.put("nickname","");
                        hashMap.put("avatar","");
                        hashMap.put("gender","");
                        hashMap.put("province","");
                        hashMap.put("city","");
                        hashMap.put("unionid","");
                        mPresenter.getLoginData(hashMap);
                    }

                }else if(type==10){
                    // Registration sends username, password and salt exactly as received from the
                    // intent.
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("type",1);
                    hashMap.put("username",username);
                    hashMap.put("password",password);
                    hashMap.put("salt",salt);
                    hashMap.put("client","android");
                    hashMap.put("clientkey","android");
                    hashMap.put("time",TimeUtils.getTime10());
                    hashMap.put("cate","0");
                    hashMap.put("openid","");
                    hashMap.put("nickname","");
                    hashMap.put("avatar","");
                    hashMap.put("gender","");
                    hashMap.put("province","");
                    hashMap.put("city","");
                    hashMap.put("unionid","");
                    mPresenter.getRegister(hashMap);
                }else{
                    // Third-party flows build their map from jsonStr; role 1 is passed as stu.
                    getLogin(type, 1);
                }

                break;
            // Mirror of the branch above for role 2: the role value 2 goes into "type", and the
            // checkmarks are swapped the other way.
            case R.id.layout_btn_user_s:
                sign=2;
                imgUser.setImageResource(R.drawable.detail_unchecked);
                imgUserS.setImageResource(R.drawable.detail_selection);
                if(type==1) {
                    if (again == 2) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("mobile", phone);
                        hashMap.put("password", password);
                        hashMap.put("client", "android");
                        hashMap.put("cate", "0");
                        hashMap.put("type", "2");
                        hashMap.put("clientkey", "android");
                        hashMap.put("time", TimeUtils.getTime10());
                        mPresenter.getLoginDataNewe(hashMap);

                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("type", 2);
                        hashMap.put("mobile", phone);
                        hashMap.put("client", "android");
                        hashMap.put("clientkey", "android");
                        hashMap.put("time", TimeUtils.getTime10());
                        hashMap.put("cate", "0");
                        hashMap.put("openid", "");
                        hashMap.put("nickname", "");
                        hashMap.put("avatar", "");
                        hashMap.put("gender", "");
                        hashMap.put("province", "");
                        hashMap.put("city", "");
                        hashMap.put("unionid", "");
                        mPresenter.getLoginData(hashMap);
                    }

                }else if(type==10){
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("type",2);
                    hashMap.put("username",username);
                    hashMap.put("password",password);
                    hashMap.put("salt",salt);
                    hashMap.put("client","android");
                    hashMap.put("clientkey","android");
                    hashMap.put("time",TimeUtils.getTime10());
                    hashMap.put("cate","0");
                    hashMap.put("openid","");
                    hashMap.put("nickname","");
                    hashMap.put("avatar","");
                    hashMap.put("gender","");
                    hashMap.put("province","");
                    hashMap.put("city","");
                    hashMap.put("unionid","");
                    mPresenter.getRegister(hashMap);
                }else{
                    getLogin(type, 2);
                }

                break;
        }
    }

    /**
     * loginView callbacks that this screen has no use for are left with empty bodies.
     */
    @Override
    public void onAddressSuccess(String data) {

    }

    @Override
    public void onApplySuccess(ApplyBean bean) {

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        //保存用户数据
        LoggerUtils.d("保存Login信息:" + SPUtil.saveObjectToShare("user_login", bean));
        // The role is saved and then read back from SPUtil; the route below depends on that stored
        // value.
        SPUtil.saveInt("isUser",sign);
        if(SPUtil.getInt("isUser")==1){
            // Role 1 with phone or username flow goes straight to the user IM token request. User
            // id and session come from LoginHelper rather than from the bean.
            if(type==1){
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("user_id",LoginHelper.getLonginData().getData().getUser_id());
                hashMap.put("client","android");
                hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                hashMap.put("clientkey","android");
                hashMap.put("time",TimeUtils.getTime10());
                mPresenter.onIMtokenUserData(hashMap);
            }else if(type==10){
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("user_id",LoginHelper.getLonginData().getData().getUser_id());
                hashMap.put("client","android");
                hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                hashMap.put("clientkey","android");
                hashMap.put("time",TimeUtils.getTime10());
                mPresenter.onIMtokenUserData(hashMap);
            }else{
                // A third-party account with mobileverify "0" must bind a phone first.
                // BindingPhoneActivity gets stauts 0 and typeID 1 for role 1; any other value
                // requests the user token.
                if(bean.getData().getMobileverify().equals("0")){
                    Bundle bundle = new Bundle();
                    // Label chosen by type: 2 gives the first, 3 the second, and any other value
                    // the third.
                    bundle.putString("type",type==2?"微信":type==3?"QQ":"微博");
                    bundle.putInt("stauts",0);
                    bundle.putInt("sign",sign);
                    bundle.putInt("typeID",1);
                    $startActivity(BindingPhoneActivity.class,bundle);
                }else{
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("user_id",LoginHelper.getLonginData().getData().getUser_id());
                    hashMap.put("client","android");
                    hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                    hashMap.put("clientkey","android");
                    hashMap.put("time",TimeUtils.getTime10());
                    mPresenter.onIMtokenUserData(hashMap);
                }
            }
        } else{
            // Role 2 continues only when status is "2", in which case the company IM token is
            // requested with the user id sent as merch_id. Any other status opens RegisterActivity
            // and finishes this screen.
            if(type==1){
                if(bean.getData().getStatus().equals("2")){
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("merch_id",LoginHelper.getLonginData().getData().getUser_id());
                    hashMap.put("client","android");
                    hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                    hashMap.put("clientkey","android");
                    hashMap.put("time",TimeUtils.getTime10());
                    mPresenter.onIMtokenComData(hashMap);
                }else{
                    $startActivityFinish(RegisterActivity.class);
                }

            }else if(type==10){
                if(bean.getData().getStatus().equals("2")){
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("merch_id",LoginHelper.getLonginData().getData().getUser_id());
                    hashMap.put("client","android");
                    hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                    hashMap.put("clientkey","android");
                    hashMap.put("time",TimeUtils.getTime10());
                    mPresenter.onIMtokenComData(hashMap);
                }else{
                    $startActivityFinish(RegisterActivity.class);
                }

            }else{
                // For role 2 the third-party flow checks the phone binding before status. Unbound
                // accounts go to BindingPhoneActivity with stauts 1 and typeID 2, and bound ones
                // follow the same status-"2" rule as above.
                if(bean.getData().getMobileverify().equals("0")){
                    Bundle bundle = new Bundle();
                    bundle.putString("type",type==2?"微信":type==3?"QQ":"微博");
                    bundle.putInt("stauts",1);
                    bundle.putInt("sign",sign);
                    bundle.putInt("typeID",2);
                    $startActivity(BindingPhoneActivity.class,bundle);
                }else{
                    if(bean.getData().getStatus().equals("2")){
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("merch_id",LoginHelper.getLonginData().getData().getUser_id());
                        hashMap.put("client","android");
                        hashMap.put("session",LoginHelper.getLonginData().getData().getSession());
                        hashMap.put("clientkey","android");
                        hashMap.put("time",TimeUtils.getTime10());
                        mPresenter.onIMtokenComData(hashMap);
                    }else{
                        $startActivityFinish(RegisterActivity.class);
                    }

                }
            }
        }
    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {
        //用于保存token
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN",bean.getData().getToken());
        editor.apply();
        // On onTokenIncorrect the user gets a toast and stays on this screen.
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }

            @Override
            public void onSuccess(String userid) {
                LoggerUtils.d("获取融云im的token成功:" + userid);
                SPUtil.saveString("userid", userid);
                SPUtil.saveString("isLogin", "1");
                $startActivity(YMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + errorCode);

            }
        });
    }

    @Override
    public void onIMtokenComSuccess(IMToKenBean bean) {
        //用于保存token
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN",bean.getData().getToken());
        editor.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            // An invalid token only shows a toast and logs; the screen stays open.
            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: Token 无效");
                LoggerUtils.d("获取融云im的token失败: Token 无效");
            }

            @Override
            public void onSuccess(String userid) {
                LoggerUtils.d("获取融云im的token成功:" + userid);
                SPUtil.saveString("userid", userid);
                SPUtil.saveString("isLogin", "1");
                $startActivity(SMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(SMainActivity.class);
            }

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
    public void onBackSuccess(BackBean bean) {

    }

    @Override
    public void onPhoneUserSuccess(PhoneCodeBean bean) {

    }

    @Override
    public void onMsgSuccess(CptChaBean bean) {

    }

    @Override
    public void onRegisterFirstSuccess(RegisterPwdBean bean) {

    }

    @Override
    public void onPersonSuccess(PersonBean bean) {

    }

    @Override
    public void onReLoggedIn(String des) {
        RxToast.error(des);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {

        RxToast.error(message);
    }

    @Override
    public void onIMtokenUserSuccess1(IMToKenBean bean) {

    }

    /**
     * Checkmark images for role 1 and role 2, filled in by the view binding before any click can
     * reach onClick.
     */
    ImageView imgUser;
    ImageView imgUserS;


    /**
     * Builds a third-party login request from jsonStr: type 2 sends cate 1 and type 3 sends cate
     * 2, and stu goes into "type". For example, type 3 with stu 2 gives cate 2 and type 2. Any
     * other type sends no request.
     */
    private void getLogin(int type, int stu) {
        if (type == 2) {
            //微信登录
            Map<String, String> map = GsonUtil.jsonToStrMap(jsonStr);
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("type",stu);
            hashMap.put("mobile","");
            hashMap.put("client","android");
            hashMap.put("clientkey","android");
            hashMap.put("time",TimeUtils.getTime10());
            hashMap.put("cate",1);
            // Profile keys are renamed on the way: screen_name becomes nickname and
            // profile_image_url becomes avatar. A key absent from the JSON puts a null value into
            // the map.
            hashMap.put("openid",map.get("openid"));
            hashMap.put("nickname",map.get("screen_name"));
            hashMap.put("avatar",map.get("profile_image_url"));
            hashMap.put("gender",map.get("gender"));
            hashMap.put("unionid",map.get("unionid"));
            hashMap.put("province",map.get("province"));
            hashMap.put("city",map.get("city"));
            mPresenter.getLoginData(hashMap);
        } else  if ( type == 3) {
            //qq登录
            Map<String, String> map = GsonUtil.jsonToStrMap(jsonStr);
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("type",stu);
            hashMap.put("mobile","");
            hashMap.put("client","android");
            hashMap.put("clientkey","android");
            hashMap.put("time",TimeUtils.getTime10());
            hashMap.put("cate",2);
            hashMap.put("openid",map.get("openid"));
            hashMap.put("nickname",map.get("screen_name"));
            hashMap.put("avatar",map.get("profile_image_url"));
            hashMap.put("gender",map.get("gender"));
            hashMap.put("unionid",map.get("unionid"));
            hashMap.put("province",map.get("province"));
            hashMap.put("city",map.get("city"));
            mPresenter.getLoginData(hashMap);
        }
    }




}
