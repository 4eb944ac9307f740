/*
 * Settings screen: it reads the account's contact, verification and profile details from the
 * launching intent, shows them, and routes each settings row to another screen or action.
 * Switching role runs as a chain: a confirmed dialog sends a change request through the presenter,
 * onUserChangeSuccess replaces all stored data with the returned login and, when its status is
 * "2", asks for an IM token, and onIMtokenComSuccess saves that token, connects RongIM and opens
 * the merchant main screen. Logout clears SPUtil's stored data and the OkGo cache, then returns to
 * password login. The bundle field and the string fields filled in initView are shared with the
 * click handler.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.base.RongYunContext;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.config.OpenHelper;
import com.business.cn.medicalbusiness.ui.login.IUserAgreementActivity;
import com.business.cn.medicalbusiness.ui.login.IUserPrivacyActivity;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.ui.login.RegisterActivity;
import com.business.cn.medicalbusiness.ui.login.SetPasswardActivity;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SAContactUsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SAboutActivity;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.db.CacheManager;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

/**
 * 描述：设置界面
 */
public class YsetActivity extends IBaseActivity<YsetView, YsetPresenter> implements YsetView {

    /**
     * View fields are filled by ButterKnife.bind in onCreate; they are null before that and again
     * after the binding's unbind.
     */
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
    SuperButton sbtnC; // 退出登录
    @BindView(R.id.top_tv_status_bar)
    TextView topTvStatusBar;
    @BindView(R.id.top_left_image)
    ImageView topLeftImage;
    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_r_image)
    ImageView topRightRImage;
    @BindView(R.id.top_right_r_view)
    RelativeLayout topRightRView;
    @BindView(R.id.top_right_image)
    ImageView topRightImage;
    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.top_toobar_view)
    RelativeLayout topToobarView;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    /**
     * Avatar, name and level views of the profile row; initView fills them from the intent extras.
     */
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.layout_btn_bdphone)
    LinearLayout layoutBtnBdphone;
    @BindView(R.id.layout_btn_bdmail)
    LinearLayout layoutBtnBdmail;
    @BindView(R.id.layout_btn_mdpswt)
    LinearLayout layoutBtnMdpswt;

    /**
     * Verification flags from the intent; setBdShow treats "1" as verified and any other non-null
     * value as not verified.
     */
    String mobileverify; // 是否验证 手机号
    String emailverify; // 是否验证 邮箱
    /**
     * Passed on unchanged to YBindingPhoneActivity by both the phone and the email binding clicks.
     */
    String mobile;
    String email;
    /**
     * Starts as the intent extras; the phone and email binding clicks replace it with the bundle
     * they build, and the change-password click forwards whichever bundle it holds at that moment.
     */
    Bundle bundle;

    /**
     * Profile values from the intent, used for display; level is also forwarded to the
     * personal-info screen.
     */
    private String avatar;
    private String nickname;
    private String level;

    @Override
    protected YsetPresenter createPresenter() {
        return new YsetPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Sets the kongzue dialog library's global style before any SelectDialog here is shown;
        // because the field is static, it also applies to dialogs opened later on other screens.
        DialogSettings.style = 2;
        // The launching screen must pass extras: getExtras returns null when there are none, and
        // every getString below needs a non-null bundle. Keys that are absent come back as null.
        bundle = getIntent().getExtras();
        mobileverify = bundle.getString("mobileverify");
        emailverify = bundle.getString("emailverify");
        mobile = bundle.getString("mobile");
        email = bundle.getString("email");

        avatar = bundle.getString("avatar");
        nickname = bundle.getString("nickname");
        level = bundle.getString("level");

        setTitleBar("设置");
        tvType.setText("切换 商家");
        // The version text is a fixed string, not read from the package; the edition click only
        // echoes it back as a toast.
        tvEdition.setText("当前版本: V1.0");
        // Both flags must be non-null here, since setBdShow calls equals on them.
        setBdShow("1", mobileverify); // 手机号 是否验证
        setBdShow("2", emailverify); // 邮箱 是否验证

        GlideUtil.ImageLoad(getMe(), avatar, imgHead);
        // A null or empty nickname, or the literal "0", shows "未设置"; any other value, for example
        // "abc", is shown as is.
        tvName.setText(TextUtils.isEmpty(nickname) || nickname.equals("0") ? "未设置" : nickname);
        // Level gets a "v" prefix, so an extra of "3" is shown as "v3".
        tvLevel.setText("v" + level);
    }

    @OnClick({R.id.layout_btn_switch, R.id.layout_btn_phone, R.id.layout_btn_about, R.id.layout_btn_cache, R.id.layout_btn_edition, R.id.sbtn_c, R.id.ll_personal, R.id.layout_btn_bdphone, R.id.layout_btn_bdmail, R.id.layout_btn_mdpswt, R.id.ll_opinion, R.id.ll_user_agree, R.id.ll_secret_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_btn_about: // 关于我们

                $startActivity(SAboutActivity.class);

                break;

            case R.id.layout_btn_bdmail: // 绑定邮箱

                // Replaces the bundle field. Type "2" marks the email case, mirroring type "1" in
                // the phone branch below, and each branch sends only its own verify flag plus both
                // mobile and email.
                bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("emailverify", emailverify);
                bundle.putString("mobile", mobile);
                bundle.putString("email", email);
                $startActivity(YBindingPhoneActivity.class, bundle);

                break;

            case R.id.layout_btn_bdphone: // 绑定手机号

                bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("mobileverify", mobileverify);
                bundle.putString("mobile", mobile);
                bundle.putString("email", email);
                $startActivity(YBindingPhoneActivity.class, bundle);

                break;

            case R.id.layout_btn_cache: // 清除OKgo缓存

                // The return value of clear only goes to the log; the success toast appears
                // whatever it returns.
                Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());

                RxToast.success("清除缓存成功...");

                break;
            case R.id.layout_btn_edition: // 当前版本号

                RxToast.success(tvEdition.getText().toString().trim());

                break;
            case R.id.layout_btn_mdpswt: // 修改密码

                // Forwards the bundle field, so the password screen receives the intent extras or,
                // after a phone or email binding click, the bundle that click built.
                $startActivity(SetPasswardActivity.class, bundle);

                break;
            case R.id.layout_btn_phone: // 联系客服

                $startActivity(SAContactUsActivity.class);

                break;
            case R.id.layout_btn_switch: // 切换 身份

                // Nothing is sent until the user confirms; the cancel listener is empty, so
                // cancelling does nothing further.
                SelectDialog.show(getMe(), "提示", "确定要切换吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // User id and session come from LoginHelper's stored login, not from this
                        // screen's extras; client and clientkey are both the fixed string
                        // "android".
                        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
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

            case R.id.sbtn_c: // 退出登录

                SelectDialog.show(getMe(), "提示", "确定要退出吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Logout order: SPUtil's stored data and the OkGo cache are cleared first,
                        // then the login screen is started and the activity manager is asked to
                        // close everything except PasswardLoginActivity.
                        SPUtil.clear(); // 清空数据

                        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());

                        /** 跳转到登录界面 */
                        $startActivity(PasswardLoginActivity.class);
                        /** 关闭页面 */
                        MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(PasswardLoginActivity.class);

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                break;
            case R.id.ll_personal: {
                // This local bundle shadows the field, so this click leaves the field untouched;
                // only level is passed on.
                Bundle bundle = new Bundle();
                bundle.putString("level", level);
                $startActivity(YUserInfoActivity.class, bundle);
                break;
            }

            case R.id.ll_user_agree: // 用户协议
                $startActivity(IUserAgreementActivity.class);
                break;
            case R.id.ll_secret_agree: // 隐私协议
                $startActivity(IUserPrivacyActivity.class);
                break;
        }
    }

    /**
     * Shows the message it is given, then leaves navigation back to login to LoginHelper.
     */
    @Override
    public void onReLoggedIn(String msg) {
        //被异地登录顶下来
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String err) {
        RxToast.error(err);
    }

    /**
     * Returns the activity itself, via getMe(), as this view's Context.
     */
    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * Everything in SPUtil is cleared before the new login is saved under "user_login", so no data
     * from the previous role survives; isUser is then set to 2.
     */
    @Override
    public void onUserChangeSuccess(LoginBean data) {

        /** 1.存储 当前的Login */
        SPUtil.clear(); // 清空数据

        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
        LoggerUtils.d("切换保存Login信息:" + SPUtil.saveObjectToShare("user_login", data));
        SPUtil.saveInt("isUser", 2); // 此时是商家

        /** 2.判断状态，为2时获取IMToken */
        if (data.getData().getStatus().equals("2")) {

            // This map is built only after the save above and reads user id and session through
            // LoginHelper; the user id is sent under the key merch_id.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
            map.put("client", "android");
            map.put("session", LoginHelper.getLonginData().getData().getSession());
            map.put("clientkey", "android");
            map.put("time", TimeUtils.getTime10());

            mPresenter.onIMtokenComData(map);

        } else { // 否则继续填写资料

            // Any status other than "2" opens RegisterActivity instead of fetching a token; the
            // stored data stays cleared and replaced by the new login.
            OpenHelper.startActivity(getMe(), RegisterActivity.class);
        }
    }

    @Override
    public void onIMtokenComSuccess(IMToKenBean data) {
        /** 3.保存IMToken */
        SharedPreferences.Editor editor = RongYunContext.getInstance().getSharedPreferences().edit();
        // The token goes into RongYunContext's own SharedPreferences, separate from SPUtil, before
        // connecting; apply writes to disk asynchronously.
        editor.putString("RY_TOKEN", data.getData().getToken());
        editor.apply();

        /** 4.连接融云 IMToken */
        RongIM.connect(data.getData().getToken(), new RongIMClient.ConnectCallback() {
            // On a successful connect, the returned id is stored as userid and isLogin is set to
            // "1"; the merchant main screen then opens and the activity manager closes every other
            // activity.
            @Override
            public void onSuccess(String s) {
                LoggerUtils.d("获取融云im的token成功:" + s);
                SPUtil.saveString("userid", s); //保存imToken userid
                SPUtil.saveString("isLogin", "1");

                $startActivity(SMainActivity.class);
                MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(SMainActivity.class);
            }

            // Both failure callbacks only show a toast; the saved login and token are kept, and
            // the user stays on this screen.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RxToast.error("登录IM融云出错:" + errorCode);
                LoggerUtils.d("获取融云im的token失败1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token，2.  token 对应的 appKey 和工程里设置的 appKey 是否一致=" + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                RxToast.error("登录IM融云出错: token 无效");
            }
        });
    }

    /* 设置 手机号/邮箱 认证信息 */
    private void setBdShow(String type, String status) {

        // Type "1" targets the phone label and "2" the email label; any other type changes
        // nothing. Status "1" shows the modify text and anything else the bind text, so ("2", "0")
        // gives "绑定邮箱".
        if (type.equals("1")) { //手机号

            if (status.equals("1")) {
                txtbdphone.setText("修改手机号码");
            } else {
                txtbdphone.setText("绑定手机号码");
            }

        } else if (type.equals("2")) { //邮箱

            if (status.equals("1")) {
                txtbdmail.setText("修改邮箱");
            } else {
                txtbdmail.setText("绑定邮箱");
            }
        }
    }

    /**
     * Binds the view fields and click handlers through YsetActivity_ViewBinding once the base
     * onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
