/*
 * Settings screen for the account: it sets bind or change labels for phone and email, opens the
 * contact, about, binding and password screens, clears the OkGo cache, and handles logout and
 * account switching. Switching runs as a chain. The confirm dialog sends the current merch_id and
 * session to SSetPresenter.onChangeData. onChangeSuccess then stores the returned login bean and
 * asks for an IM token, and onIMtokenUserSuccess saves that token and connects to RongIM before
 * opening YMainActivity. Return codes 6002 and 6003 from either request go to onReLoggedIn, and
 * other failures go to onError.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.base.RongYunContext;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.ui.login.SetPasswardActivity;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.db.CacheManager;
import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public class SSetActivity extends IBaseActivity<SSetView, SSetPresenter> implements SSetView {


    @BindView(R.id.txt_bdphone)
    TextView txtbdphone;
    @BindView(R.id.txt_bdmail)
    TextView txtbdmail;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.layout_btn_switch)
    LinearLayout layoutBtnSwitch;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_btn_phone)
    LinearLayout layoutBtnPhone;
    @BindView(R.id.layout_btn_about)
    LinearLayout layoutBtnAbout;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.layout_btn_cache)
    LinearLayout layoutBtnCache;
    @BindView(R.id.tv_edition)
    TextView tvEdition;
    @BindView(R.id.layout_btn_edition)
    LinearLayout layoutBtnEdition;
    @BindView(R.id.sbtn_c)
    SuperButton sbtnC;

    /**
     * Holds the launch extras until a binding row is pressed, when it is replaced by the Bundle
     * built for SBindingPhoneActivity.
     */
    Bundle bundle;
    /**
     * Bound flags from the launch extras: "1" means bound. setBdShow reads them, and they are
     * passed on unchanged to the binding screen.
     */
    String mobileverify;
    String emailverify;
    String mobile, email;

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_set;
    }

    @Override
    protected SSetPresenter createPresenter() {
        return new SSetPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A static setting of the kongzue dialog library, so it stays in effect for every
        // SelectDialog shown later in the process, not just on this screen.
        DialogSettings.style = 2;
        setTitleBar("设置");
        tvType.setText("切换 用户");
        tvEdition.setText("当前版本: V1.0");
        // The launch extras hold mobileverify and emailverify once SFragmentMy has loaded the
        // profile; before that they are missing and setBdShow shows the bind texts.
        bundle = getIntent().getExtras();
        mobileverify = bundle.getString("mobileverify");
        emailverify = bundle.getString("emailverify");
        mobile = bundle.getString("mobile");
        email = bundle.getString("email");
        setBdShow("1", mobileverify);
        setBdShow("2", emailverify);
    }

    @OnClick({R.id.layout_btn_switch, R.id.layout_btn_phone, R.id.layout_btn_about, R.id.layout_btn_cache, R.id.layout_btn_edition, R.id.sbtn_c, R.id.layout_btn_bdphone, R.id.layout_btn_bdmail, R.id.layout_btn_mdpswt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_switch:
                // Nothing is sent unless the user confirms; the cancel listener is empty, so
                // cancel only closes the dialog.
                SelectDialog.show(getMe(), "提示",
                        "确定要切换吗？",
                        "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HashMap<String, Object> map = new HashMap<>();
                                // merch_id and session come from the currently stored login data.
                                // The presenter calls toString on every value and signs the whole
                                // map, time included, so each key here must be present and
                                // non-null.
                                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                                map.put("client", "android");
                                map.put("session", LoginHelper.getLonginData().getData().getSession());
                                map.put("clientkey", "android");
                                map.put("time", TimeUtils.getTime10());
                                mPresenter.onChangeData(map);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                break;
            case R.id.layout_btn_phone:
                RxToast.success("客服电话");
                $startActivity(SAContactUsActivity.class);
                break;
            case R.id.layout_btn_about:
                $startActivity(SAboutActivity.class);
                break;
            case R.id.layout_btn_cache:
                // Clears OkGo's cache store and logs the result returned by clear; tvCache is left
                // as it is.
                Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
                RxToast.success("清除缓存成功...");
                break;
            case R.id.layout_btn_edition:
                RxToast.success(tvEdition.getText().toString().trim());
                break;
            case R.id.sbtn_c:
                SelectDialog.show(getMe(), "提示",
                        "确定要退出吗？",
                        "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stored preferences and the OkGo cache are wiped before the login
                                // screen starts, so it opens with no saved session; then every
                                // other tracked activity is dropped.
                                SPUtil.clear();
                                Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
                                $startActivity(PasswardLoginActivity.class);
                                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(PasswardLoginActivity.class);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                break;
            case R.id.layout_btn_bdphone:
                // A fresh Bundle replaces the field. Type "1" selects the phone case in
                // SBindingPhoneActivity, and both mobile and email are passed either way.
                bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("mobileverify", mobileverify);
                bundle.putString("mobile", mobile);
                bundle.putString("email", email);
                $startActivity(SBindingPhoneActivity.class, bundle);
                break;
            case R.id.layout_btn_bdmail:
                // Same as the phone case, but with type "2" and the email flag instead of the
                // phone flag.
                bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("emailverify", emailverify);
                bundle.putString("mobile", mobile);
                bundle.putString("email", email);
                $startActivity(SBindingPhoneActivity.class, bundle);
                break;
            case R.id.layout_btn_mdpswt:
                // Passes whatever the bundle field holds at this point: the launch extras, or the
                // Bundle last built for a binding screen.
                $startActivity(SetPasswardActivity.class, bundle);
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onChangeSuccess(LoginBean bean) {
        // The previous account's preferences are wiped first. Then the switched account's bean is
        // saved under "user_login" and isUser is set to 1.
        SPUtil.clear();
        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
        //保存用户信息
        LoggerUtils.d("保存Login信息:" + SPUtil.saveObjectToShare("user_login", bean));
        SPUtil.saveInt("isUser", 1);
        // Built only after the save. This request keys the id as user_id, while the switch request
        // used merch_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onIMtokenUserData(map);
    }

    @Override
    public void onIMtokenUserSuccess(IMToKenBean bean) {
        //保存融云IMToken
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        editor.putString("RY_TOKEN", bean.getData().getToken());
        editor.apply();
        RongIM.connect(bean.getData().getToken(), new RongIMClient.ConnectCallback() {
            /**
             * Token 正确：sdk 会与融云服务器建立链接
             * @param s 当前用户设置的 id
             *          如果校验 token 时用户 id 与传入的用户 id 不一致，会以 token 中的用户 id 为准。
             */
            @Override
            public void onSuccess(String s) {
                LoggerUtils.d("获取融云im的token成功:" + s);
                //成功回调保存userId
                SPUtil.saveString("userid", s);
                SPUtil.saveString("isLogin", "1");
                $startActivity(YMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(YMainActivity.class);
            }

            /**
             * Token 错误，可以从下面两点检查1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
             *
             * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On either failure the new login bean stays saved, but the user remains on this
                // screen with only a toast.
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: token 无效");
            }
        });
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Reached for return codes 6002 and 6003 from either request; after the toast, LoginHelper
        // sends the user back to login.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    //1手机号码(mobileverify )判断是否绑定信息，2邮箱(emaliverify )判断是否绑定信息是的话显示修改的话显示绑定
    private void setBdShow(String type, String is) {
        // Type "1" sets the phone label, "2" sets the email label, and any other type changes
        // nothing. An is of "1" means bound and shows the change text. Any other value, "0" or
        // null (the profile not loaded yet) included, shows the bind text.
        if (type.equals("1")) {
            if ("1".equals(is)) {
                txtbdphone.setText("修改手机号码");
            } else {
                txtbdphone.setText("绑定手机号码");
            }
        } else if (type.equals("2")) {
            if ("1".equals(is)) {
                txtbdmail.setText("修改邮箱");
            } else {
                txtbdmail.setText("绑定邮箱");
            }
        }
    }
}
