/*
 * Robolectric tests that drive the login screens end to end against the shared test backend from
 * AppTestBase. Each test types into fields, clicks, and uses follow to pick up the screen the app
 * opened next. The helpers at the bottom are also static so other job tests can reuse them. Codes
 * are read back from backend.lastCaptcha, and wrong() derives a code guaranteed to differ so each
 * rejection path is checked before the real code is entered. Some tests call awaitReplies before a
 * second login so the previous screen's requests finish under the old session.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.ui.login.BindingPhoneActivity;
import com.business.cn.medicalbusiness.ui.login.BindingPhoneCodeActivity;
import com.business.cn.medicalbusiness.ui.login.BindingPhonePwdActivity;
import com.business.cn.medicalbusiness.ui.login.ForgetPwdOtpActivity;
import com.business.cn.medicalbusiness.ui.login.ForgetPwdResetActivity;
import com.business.cn.medicalbusiness.ui.login.IUserAgreementActivity;
import com.business.cn.medicalbusiness.ui.login.IUserPrivacyActivity;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.ui.login.RegisterActivity;
import com.business.cn.medicalbusiness.ui.login.SetPasswardActivity;
import com.business.cn.medicalbusiness.ui.login.UserRegisterActivity;
import com.business.cn.medicalbusiness.ui.login.UserTypeActivity;
import com.business.cn.medicalbusiness.ui.login.VerifyLoginActivity;
import com.business.cn.medicalbusiness.ui.login.loginActivity;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uiy.YMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L2 to L10: login, sign-up, role choice, phone binding, password reset, agreements (L1: AppStartTest). */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void passwordLoginRoutesEachKindOfAccount() throws Exception {
        // A wrong password is tried first and must draw the wrong-password toast. The four phone
        // numbers then each end on a different first screen: user home, merchant home, the
        // application form, or the role choice.
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, "654321");
        clickForToast(login, R.id.sbtn_login, "密码错误");
        assertNotNull(login("13800000001", YMainActivity.class));
        assertNotNull(login("13800000002", SMainActivity.class));
        assertNotNull(login("13800000003", RegisterActivity.class));
        assertNotNull(login("13800000004", UserTypeActivity.class));
    }

    @Test
    public void smsCodeLogsInAUserAndSignsUpANewEmail() throws Exception {
        VerifyLoginActivity verify = openVerifyLogin();
        // sendCode returns whatever code the backend stored for this phone, so the test never
        // hard-codes a code.
        String code = sendCode(verify, R.id.tv_send_verify_code, "13800000001");
        type(verify, R.id.et_code, wrong(code));
        clickForToast(verify, R.id.sbtn_login, "验证码错误");
        type(verify, R.id.et_code, code);
        click(verify, R.id.sbtn_login);
        assertNotNull(follow(YMainActivity.class));

        // an unknown e-mail address of 20 characters signs up (the code goes by mail) and chooses its role
        verify = openVerifyLogin();
        String mail = "new.user01@mail.test";
        type(verify, R.id.et_phone, mail);
        clickForToast(verify, R.id.tv_send_verify_code, "验证码已发送到邮箱");
        // For an e-mail address the send toast differs from the SMS one, so sendCode (which
        // expects the SMS toast) cannot be used; the code is fetched directly by address.
        type(verify, R.id.et_code, backend.lastCaptcha(mail));
        click(verify, R.id.sbtn_login);
        UserTypeActivity role = follow(UserTypeActivity.class);
        click(role, R.id.layout_btn_user);
        assertNotNull(follow(YMainActivity.class));
    }

    @Test
    public void weChatLoginWithoutWeChatShowsTheNotInstalledNotice() {
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        click(login, R.id.img_btn_wx);
        // The notice is looked up by its "alerter" tag on the decor view. Child 1 of that group is
        // taken as its message text, so a change in the banner's child order breaks this cast.
        View banner = login.getWindow().getDecorView().findViewWithTag("alerter");
        assertEquals("您暂未安装微信客户端~", ((TextView) ((ViewGroup) banner).getChildAt(1)).getText().toString());
    }

    @Test
    public void accountWithoutRoleBecomesAMerchantAndIsSentToTheApplication() throws Exception {
        UserTypeActivity role = login("13800000091", UserTypeActivity.class);
        click(role, R.id.layout_btn_user_s);
        assertNotNull(follow(RegisterActivity.class));
        // the role is kept: the next login goes straight to the application form
        assertNotNull(login("13800000091", RegisterActivity.class));
    }

    @Test
    public void weChatLoginOfANewAccountChoosesARoleAndBindsAPhone() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes the shadow package manager report
        // WeChat as installed, unlike the previous test where the notice appears.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Fixes the secure ANDROID_ID setting before the WeChat path runs, so any value the app
        // reads from it is known.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        click(launch(PasswardLoginActivity.class, null), R.id.img_btn_wx);
        click(follow(UserTypeActivity.class), R.id.layout_btn_user_s);
        follow(BindingPhoneActivity.class);
        // the account has its role now; a mistyped password before does not let it skip the binding
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, "654321");
        clickForToast(login, R.id.sbtn_login, "密码错误");
        click(login, R.id.img_btn_wx);
        BindingPhoneActivity bind = follow(BindingPhoneActivity.class);
        assertTrue(((TextView) bind.findViewById(R.id.tv_text)).getText().toString().contains("微信"));
        // The send button here is R.id.sbtn rather than a send-code text view; sendCode still
        // types into R.id.et_phone on this screen.
        String code = sendCode(bind, R.id.sbtn, "13900000006");
        BindingPhoneCodeActivity codeScreen = follow(BindingPhoneCodeActivity.class);
        // the PhoneCode widget: six digit boxes over one number field
        EditText digits = (EditText) ((ViewGroup) codeScreen.findViewById(R.id.pc_1)).getChildAt(1);
        // Text is set on the hidden number field directly, because typing goes through the one
        // EditText under the digit boxes.
        digits.setText(wrong(code));
        clickForToast(codeScreen, R.id.sbtn, "验证码错误");
        digits.setText(code);
        click(codeScreen, R.id.sbtn);
        BindingPhonePwdActivity pwd = follow(BindingPhonePwdActivity.class);
        type(pwd, R.id.et_pwd_1, "123456");
        type(pwd, R.id.et_pwd_2, "123456");
        click(pwd, R.id.sbtn);
        assertNotNull(follow(RegisterActivity.class));
        awaitReplies(); // the screen asks with this session before the next login renews it
        assertNotNull(login("13900000006", RegisterActivity.class));
    }

    @Test
    public void forgottenPasswordIsResetOnTheSetPasswordScreen() throws Exception {
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        click(login, R.id.tv_btn_forget_pwd);
        SetPasswardActivity set = follow(SetPasswardActivity.class);
        String code = sendCode(set, R.id.tv_send_verify_code, "13800000092");
        type(set, R.id.et_code, wrong(code));
        clickForToast(set, R.id.sbtn_next, "验证码错误");
        type(set, R.id.et_code, code);
        click(set, R.id.sbtn_next);
        // Step two only becomes visible after the server accepts the code, so the wait replaces a
        // fixed sleep.
        waitUntil(() -> set.findViewById(R.id.ll_step2).getVisibility() == View.VISIBLE);
        type(set, R.id.et_passward1, "pw7777");
        type(set, R.id.et_passward2, "pw7777");
        clickForToast(set, R.id.sbtn_submit, "设置成功");
        // A successful reset closes the screen; the new password is then proven by a fresh login.
        assertTrue(set.isFinishing());
        assertNotNull(passwordLogin(launch(PasswardLoginActivity.class, null), "13800000092", "pw7777", YMainActivity.class));
    }

    @Test
    public void forgottenPasswordIsResetThroughTheCodeAndResetScreens() throws Exception {
        VerifyLoginActivity verify = openVerifyLogin();
        click(verify, R.id.tv_btn_forget_pwd);
        ForgetPwdOtpActivity otp = follow(ForgetPwdOtpActivity.class);
        String code = sendCode(otp, R.id.sbtn_code, "13800000092");
        type(otp, R.id.et_code, wrong(code));
        clickForToast(otp, R.id.sbtn_verify, "验证码错误");
        type(otp, R.id.et_code, code);
        click(otp, R.id.sbtn_verify);
        ForgetPwdResetActivity reset = follow(ForgetPwdResetActivity.class);
        type(reset, R.id.et_pwd, "pw8888");
        click(reset, R.id.sbtn);
        // After the reset the app returns to the password login screen, which is reused for the
        // login check.
        PasswardLoginActivity login = follow(PasswardLoginActivity.class);
        assertNotNull(passwordLogin(login, "13800000092", "pw8888", YMainActivity.class));
    }

    @Test
    public void agreementAndPrivacyPolicyOpenInAWebView() throws Exception {
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        click(login, R.id.tv_btn_xy);
        IUserAgreementActivity agreement = follow(IUserAgreementActivity.class);
        // The shadow WebView records the last URL passed to loadUrl, which must equal the Api
        // constant exactly.
        assertEquals(Api.API_HT_USER_AGREEMENT, shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
        // The login activity is still alive under the agreement screen in Robolectric, so it can
        // be clicked again without relaunching.
        click(login, R.id.tv_btn_ys);
        IUserPrivacyActivity privacy = follow(IUserPrivacyActivity.class);
        assertEquals(Api.API_HT_USER_PRIVACY, shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void userNameRegistrationChoosesARoleAndLogsIn() throws Exception {
        // the old login screen, which nothing opens any more, is the only way to this form
        loginActivity old = launch(loginActivity.class, null);
        click(old, R.id.tv_btn_user_register);
        UserRegisterActivity register = follow(UserRegisterActivity.class);
        type(register, R.id.et_phone, "13900000010");
        type(register, R.id.et_pwd_1, "pw1010");
        type(register, R.id.et_pwd_2, "pw1011");
        // Mismatched passwords must be rejected by a server or screen toast before anything is
        // registered.
        clickForToast(register, R.id.sbtn_register, "两次密码输入不一致");
        type(register, R.id.et_pwd_2, "pw1010");
        click(register, R.id.sbtn_register);
        UserTypeActivity role = follow(UserTypeActivity.class);
        click(role, R.id.layout_btn_user);
        assertNotNull(follow(YMainActivity.class));
        awaitReplies(); // the home feed asks with this session before the next login renews it
        assertNotNull(passwordLogin(launch(PasswardLoginActivity.class, null), "13900000010", "pw1010", YMainActivity.class));
    }

    /**
     * On the password login screen the register button leads to the SMS-code screen, which both
     * the code-login and sign-up paths start from.
     */
    static VerifyLoginActivity openVerifyLogin() throws Exception {
        click(launch(PasswardLoginActivity.class, null), R.id.tv_btn_user_register);
        return follow(VerifyLoginActivity.class);
    }

    /**
     * Fills phone and password into the password screen, submits, and returns the screen that
     * follow finds of type main. The caller's class decides which home screen counts as success.
     */
    static <T extends Activity> T passwordLogin(PasswardLoginActivity login, String phone, String password, Class<T> main)
            throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_code, password);
        click(login, R.id.sbtn_login);
        return follow(main);
    }

    /** Clicks and waits for the toast that the server's reply brings. */
    static void clickForToast(Activity screen, int id, String toast) throws Exception {
        // The count is taken before the click so that an older toast still showing cannot satisfy
        // the wait; only a toast raised after the click is compared.
        final int before = ShadowToast.shownToastCount();
        click(screen, id);
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Types the phone, asks for a code and reads it from the SMS stand-in. */
    static String sendCode(Activity screen, int id, String phone) throws Exception {
        type(screen, R.id.et_phone, phone);
        clickForToast(screen, id, "验证码已发送");
        return backend.lastCaptcha(phone);
    }

    static String wrong(String code) {
        // Returns "000000" for any code except "000000" itself, which gets "111111". For example,
        // "482913" gives "000000", so the result never equals the real code.
        return code.equals("000000") ? "111111" : "000000";
    }
}
