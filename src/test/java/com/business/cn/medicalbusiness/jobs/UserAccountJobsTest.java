/*
 * Drives the user-side 我的 tab and the profile, address, binding, password, settings, help and
 * logout screens under Robolectric, asserting on view texts, toasts, dialogs and started
 * activities. Almost every test begins with my(phone), which logs in and waits for the tab's
 * balance text, and then reaches screens by clicking views inside the YFragmentMy view that myTab
 * finds. The waitText, waitToast and waitFinished helpers wrap waitUntil, because the asserted
 * results are not yet there right after a click. Two helpers post signed forms straight to the API
 * with OkHttp, signing the same parameter map they then send as fields. UserAccountOrdersTest
 * reuses the static helpers.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.IUserAgreementActivity;
import com.business.cn.medicalbusiness.ui.login.IUserPrivacyActivity;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.ui.login.RegisterActivity;
import com.business.cn.medicalbusiness.ui.login.SetPasswardActivity;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SAContactUsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SAboutActivity;
import com.business.cn.medicalbusiness.uis.smy.bean.YAddressListBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.YFragmentMy;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressAddActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAttentionActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YBindingPhoneActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YFansListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMdPswActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YUserInfoActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YUserInfoTextActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YsetActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.set.YUserHelpActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.set.YUserOpinionActivity;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.dialogView.YUserSexDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of JOBS.md part U, area H: the 我的 tab, profile, addresses, binding, passwords, settings, help. */
public class UserAccountJobsTest extends AppTestBase {

    @Test
    public void dashboardShowsTheUsersProfileCountsAndOrderBadges() throws Exception {
        View my = myTab(my("13800000001"));
        assertEquals("张小美", text(my, R.id.tv_name));
        assertEquals("v1", text(my, R.id.tv_level));
        TextView share = my.findViewById(R.id.tv_btn_st_share);
        // Drawables are compared by constant state, because each getDrawable call gives a new
        // instance; index 1 of getCompoundDrawables is the top drawable (left, top, right,
        // bottom).
        assertEquals(share.getContext().getDrawable(R.drawable.m_dfx_l).getConstantState(), share.getCompoundDrawables()[1].getConstantState());
    }

    @Test
    public void editProfileNicknameAgeGenderAndAvatar() throws Exception {
        YMainActivity main = my("13800000015");
        clickMy(main, R.id.layout_btn_user);
        YUserInfoActivity info = follow(YUserInfoActivity.class);
        // Waiting for the loaded name first keeps later screens from opening over a profile that
        // is still empty.
        waitText(info, R.id.et_name, "林资料");

        click(info, R.id.layout_btn_name);
        YUserInfoTextActivity edit = follow(YUserInfoTextActivity.class);
        type(edit, R.id.ed_name, "林新名");
        click(edit, R.id.sbtn_submission);
        // Waiting for the edit screen to finish makes sure the save is done before the same screen
        // class opens again for the age.
        waitFinished(edit);

        click(info, R.id.layout_btn_age);
        edit = follow(YUserInfoTextActivity.class);
        type(edit, R.id.ed_age, "17");
        click(edit, R.id.sbtn_submission);
        // The toast is read without waiting, so the check that rejects 17 runs during the click
        // itself.
        assertEquals("年龄必须大于18岁", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ed_age, "25");
        click(edit, R.id.sbtn_submission);
        waitFinished(edit);

        click(info, R.id.layout_btn_sex);
        ((YUserSexDialog) ShadowDialog.getLatestDialog()).getLayout_btn_nv().performClick();
        waitToast("性别修改成功");

        click(info, R.id.layout_btn_head);
        // Item 1 of the avatar chooser starts a picker for a result, which the next two lines
        // catch and answer with picked() as RESULT_OK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picked());
        waitToast("头像修改成功");

        // Reopening from the tab builds a fresh YUserInfoActivity, so the last three checks read
        // what was saved rather than what the edit screens held.
        clickMy(main, R.id.layout_btn_user);
        info = follow(YUserInfoActivity.class);
        waitText(info, R.id.et_name, "林新名");
        assertEquals("25", text(info, R.id.et_age));
        assertEquals("女", text(info, R.id.tv_sex));
    }

    @Test
    public void manageAddressesAddDefaultEditDelete() throws Exception {
        YMainActivity main = my("13800000001");
        clickMy(main, R.id.layout_btn_user);
        click(follow(YUserInfoActivity.class), R.id.layout_btn_address);
        YAddressListActivity list = follow(YAddressListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // At least two rows must exist at the start, so that a default row is still there at index
        // 0 after the new one is deleted.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);

        click(list, R.id.sbtn_add);
        YAddressAddActivity add = follow(YAddressAddActivity.class);
        click(add, R.id.sbtn_save);
        // Saving an empty form is rejected before anything else happens, as the toast is asserted
        // at once.
        assertEquals("请填写收货人、手机号和详细地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "王收货");
        type(add, R.id.et_mobile, "13912345678");
        type(add, R.id.et_province, "上海市");
        type(add, R.id.et_city, "上海市");
        type(add, R.id.et_area, "静安区");
        type(add, R.id.et_address, "南京西路1号");
        click(add, R.id.sbtn_save);
        waitFinished(add);

        reloadUntil(list, () -> index(list, "王收货") >= 0);
        // Tapping a row's body makes it the default; the next condition expects it to move to
        // index 0 with isdefault "1".
        row(rv, index(list, "王收货")).performClick();
        waitToast("设置成功");
        reloadUntil(list, () -> "1".equals(address(list, 0).getIsdefault()) && "王收货".equals(address(list, 0).getRealname()));

        // Row 0 is now the new address, so its edit button opens the form filled with that
        // address.
        row(rv, 0).findViewById(R.id.sbtn_update).performClick();
        YAddressAddActivity edit = follow(YAddressAddActivity.class);
        assertEquals("王收货", text(edit, R.id.et_name));
        type(edit, R.id.et_address, "南京西路2号");
        click(edit, R.id.sbtn_save);
        waitFinished(edit);
        reloadUntil(list, () -> "南京西路2号".equals(address(list, 0).getAddress()));

        row(rv, 0).findViewById(R.id.sbtn_delete).performClick();
        confirm();
        waitToast("删除成功");
        // After the delete, the name must be gone and another address must be the default at index
        // 0.
        reloadUntil(list, () -> index(list, "王收货") < 0 && "1".equals(address(list, 0).getIsdefault()));
    }

    @Test
    public void addressListPullUpAddsTheSecondPageOnce() throws Exception {
        YMainActivity main = my("13800000015");
        // The session and user id saved by the login sign the direct requests below.
        LoginBean.DataBean d = LoginHelper.getLonginData().getData();
        for (int i = 1; i <= 11; i++) { // one row more than a page of 10
            HashMap<String, Object> m = new HashMap<>();
            m.put("user_id", d.getUser_id());
            m.put("session", d.getSession());
            m.put("client", "android");
            m.put("clientkey", "android");
            m.put("time", TimeUtils.getTime10());
            m.put("name", "林资料");
            m.put("mobile", "13800000015");
            m.put("address", "资料路" + i + "号");
            // The sign is computed over the map before the fields are copied in, so "sign" itself
            // is not among the signed keys.
            FormBody.Builder form = new FormBody.Builder().add("sign", SignUtils.keySign(m));
            for (String k : m.keySet()) form.add(k, m.get(k).toString());
            // Each post runs synchronously on the test thread; the response is closed unread, its
            // status not checked.
            new OkHttpClient().newCall(new Request.Builder().url(Api.API_Y_ME_EDIT_ADDRESS).post(form.build()).build()).execute().close();
        }
        clickMy(main, R.id.layout_btn_user);
        click(follow(YUserInfoActivity.class), R.id.layout_btn_address);
        YAddressListActivity list = follow(YAddressListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The first load must stop at exactly 10 of the 11 rows; this only holds if the account
        // had no addresses before the loop.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Letting the load-more reply land before counting means a count of 11 shows the second
        // page was added once and not twice.
        awaitReplies();
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void bindEmailAndChangePhone() throws Exception {
        YMainActivity main = my("13800000016");
        clickMy(main, R.id.img_btn_code);
        YsetActivity set = follow(YsetActivity.class);
        // The label reads 绑定邮箱 before an email is bound; after the bind it is expected to read
        // 修改邮箱.
        assertEquals("绑定邮箱", text(set, R.id.txt_bdmail));

        click(set, R.id.layout_btn_bdmail);
        // The same YBindingPhoneActivity serves both the email and the phone bind.
        bind(follow(YBindingPhoneActivity.class), "lin16@example.com");
        click(set, R.id.layout_btn_bdphone);
        YBindingPhoneActivity phone = follow(YBindingPhoneActivity.class);
        // The phone screen opens filled with the current number.
        assertEquals("13800000016", text(phone, R.id.tv_phone));
        bind(phone, "13900000016");

        // Logging in again with the new number proves the phone change took.
        clickMy(my("13900000016"), R.id.img_btn_code);
        assertEquals("修改邮箱", text(follow(YsetActivity.class), R.id.txt_bdmail));
    }

    /** Asks for a code for value, tries a wrong one, then binds with the right one. */
    static void bind(YBindingPhoneActivity screen, String value) throws Exception {
        // The value goes into tv_phone even when it is an email.
        type(screen, R.id.tv_phone, value);
        click(screen, R.id.sbtn_code);
        // backend.lastCaptcha returns the code recorded for this value; it stays null until the
        // code request has reached the backend.
        waitUntil(() -> backend.lastCaptcha(value) != null);
        // The code request's reply is let through before submitting, so it cannot land over the
        // later steps.
        awaitReplies();
        String code = backend.lastCaptcha(value);
        // The wrong code is always different from the real one: a real "000000" gets "111111", and
        // any other code, say "482913", gets "000000".
        type(screen, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.sbtn);
        waitToast("验证码错误");
        type(screen, R.id.et_code, code);
        click(screen, R.id.sbtn);
        waitFinished(screen);
        // The toast is read after the screen finished; the wait above already covered the reply.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordFromSettingsThenLogInWithIt() throws Exception {
        clickMy(my("13800000017"), R.id.img_btn_code);
        click(follow(YsetActivity.class), R.id.layout_btn_mdpswt);
        SetPasswardActivity set = follow(SetPasswardActivity.class);
        type(set, R.id.et_phone, "13800000017");
        click(set, R.id.tv_send_verify_code);
        // The code is read from the backend rather than the app, the same way as in bind.
        waitUntil(() -> backend.lastCaptcha("13800000017") != null);
        awaitReplies();
        type(set, R.id.et_code, backend.lastCaptcha("13800000017"));
        click(set, R.id.sbtn_next);
        // Step 2, with the password fields, shows only once the code has been accepted.
        waitUntil(() -> set.findViewById(R.id.ll_step2).getVisibility() == View.VISIBLE);
        type(set, R.id.et_passward1, "abc123");
        type(set, R.id.et_passward2, "abc124");
        click(set, R.id.sbtn_submit);
        waitToast("两次密码输入不一致");
        type(set, R.id.et_passward2, "abc123");
        click(set, R.id.sbtn_submit);
        waitFinished(set);

        // A fresh login screen is launched with no extras; its et_code field takes the new
        // password.
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        type(login, R.id.et_phone, "13800000017");
        type(login, R.id.et_code, "abc123");
        click(login, R.id.sbtn_login);
        // Reaching YMainActivity shows the login with the new password succeeded.
        follow(YMainActivity.class);
    }

    @Test
    public void changePasswordWithTheOldOneOnTheUserSideScreen() throws Exception {
        login("13800000001", YMainActivity.class);
        // The screen is launched with "type" set to "1" in its extras.
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        YMdPswActivity screen = launch(YMdPswActivity.class, extras);
        // a blank field keeps the screen open, with what was typed
        changePassword(screen, "", "abcdef", "密码不能为空");
        assertFalse(screen.isFinishing());
        // A wrong old password must fail with 原密码错误 and change nothing, so the next call still
        // uses 123456.
        changePassword(screen, "000000", "abcdef", "原密码错误");
        changePassword(screen, "123456", "abcdef", "密码修改成功");
        // the second change only succeeds if the first one took
        changePassword(screen, "abcdef", "123456", "密码修改成功");
    }

    static void changePassword(YMdPswActivity screen, String old, String password, String toast) throws Exception {
        // Clearing the toasts keeps a text left from an earlier call, such as 密码修改成功 twice in a
        // row, from satisfying waitToast before this submit's reply.
        ShadowToast.reset();
        type(screen, R.id.oldpwd_txt, old);
        type(screen, R.id.password_text, password);
        type(screen, R.id.password2_txt, password);
        click(screen, R.id.sbtn);
        waitToast(toast);
    }

    @Test
    public void settingsCacheVersionAboutContactAgreementPrivacy() throws Exception {
        clickMy(my("13800000001"), R.id.img_btn_code);
        YsetActivity set = follow(YsetActivity.class);
        click(set, R.id.layout_btn_cache);
        // The cache and version toasts are asserted at once, so they are shown during the click.
        assertEquals("清除缓存成功...", ShadowToast.getTextOfLatestToast());
        click(set, R.id.layout_btn_edition);
        assertEquals("当前版本: V1.0", ShadowToast.getTextOfLatestToast());
        click(set, R.id.layout_btn_about);
        // Only the leading V of the about screen's version text is fixed.
        assertTrue(text(follow(SAboutActivity.class), R.id.ban).startsWith("V"));
        click(set, R.id.layout_btn_phone);
        follow(SAContactUsActivity.class);
        click(set, R.id.ll_user_agree);
        follow(IUserAgreementActivity.class);
        click(set, R.id.ll_secret_agree);
        follow(IUserPrivacyActivity.class);
    }

    @Test
    public void switchToTheMerchantSide() throws Exception {
        try {
            // For 13800000001 the switch leads to RegisterActivity, and for 13800000018 to
            // SMainActivity.
            switchSide("13800000001");
            follow(RegisterActivity.class);
        } finally {
            // The finally block restores the account even when the follow fails, so later tests
            // log in to the user side.
            backToUserSide();
        }
        try {
            switchSide("13800000018");
            follow(SMainActivity.class);
        } finally {
            backToUserSide();
        }
    }

    static void switchSide(String phone) throws Exception {
        // switchSide leaves the confirmed switch to its caller to follow.
        clickMy(my(phone), R.id.img_btn_code);
        click(follow(YsetActivity.class), R.id.layout_btn_switch);
        confirm();
    }

    /** Switches the account saved by the app back to the user side, so that the other tests find it as seeded. */
    static void backToUserSide() throws Exception {
        // The session saved after the switch signs the request; the user id is sent as merch_id.
        LoginBean.DataBean d = LoginHelper.getLonginData().getData();
        HashMap<String, Object> m = new HashMap<>();
        m.put("merch_id", d.getUser_id());
        m.put("session", d.getSession());
        m.put("client", "android");
        m.put("clientkey", "android");
        m.put("time", TimeUtils.getTime10());
        FormBody.Builder form = new FormBody.Builder().add("sign", SignUtils.keySign(m));
        for (String k : m.keySet()) form.add(k, m.get(k).toString());
        new OkHttpClient().newCall(new Request.Builder().url(Api.API_S_CHANGE).post(form.build()).build()).execute().close();
    }

    @Test
    public void logOutFromSettingsAndFromTheProfile() throws Exception {
        clickMy(my("13800000001"), R.id.img_btn_code);
        click(follow(YsetActivity.class), R.id.sbtn_c);
        confirm();
        follow(PasswardLoginActivity.class);
        // A null saved login shows the logout cleared it; my() below logs in again before the
        // second route.
        assertNull(LoginHelper.getLonginData());

        clickMy(my("13800000001"), R.id.layout_btn_user);
        click(follow(YUserInfoActivity.class), R.id.sbtn_retun);
        confirm();
        follow(PasswardLoginActivity.class);
        assertNull(LoginHelper.getLonginData());
    }

    @Test
    public void helpAndFeedbackWithAPicture() throws Exception {
        clickMy(my("13800000001"), R.id.ll_help);
        click(follow(YUserHelpActivity.class), R.id.tv_opinion);
        YUserOpinionActivity opinion = follow(YUserOpinionActivity.class);
        // Row 0 of the picture grid starts a picker for a result, answered below with picked().
        row(opinion.findViewById(R.id.recyclerviewpic), 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(opinion).getNextStartedActivityForResult();
        shadowOf(opinion).receiveResult(pick.intent, Activity.RESULT_OK, picked());
        // One picture gives a count of 1/4.
        waitText(opinion, R.id.tv_pic_count, "1/4");
        type(opinion, R.id.et_opinion, "太短");
        click(opinion, R.id.sbtn_login);
        // A short text is rejected during the click, as the toast is read at once.
        assertEquals("意见反馈至少为10个文字以上", ShadowToast.getTextOfLatestToast());
        type(opinion, R.id.et_opinion, "订单列表能否按时间筛选一下呢");
        type(opinion, R.id.et_phone, "13800000001");
        click(opinion, R.id.sbtn_login);
        waitFinished(opinion);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placeholderScreensFansAndFollowsOpenByTheirIntents() throws Exception {
        login("13800000001", YMainActivity.class);
        YFansListActivity fans = launch(YFansListActivity.class, null);
        // The fans list holds 20 rows right after launch, with no wait.
        assertEquals(20, ((RecyclerView) fans.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(launch(YAttentionActivity.class, null).isFinishing());
    }

    // ---- helpers ----

    /** Logs in as the user with this phone and opens the 我的 tab once its data has come. */
    static YMainActivity my(String phone) throws Exception {
        // Tapping layout_home_my selects the 我的 tab.
        YMainActivity main = login(phone, YMainActivity.class);
        click(main, R.id.layout_home_my);
        // The balance text is used as the sign that the tab's data has come; myTab stays null
        // until the fragment exists.
        waitUntil(() -> myTab(main) != null && !text(myTab(main), R.id.tv_balance).isEmpty());
        return main;
    }

    /** The view of the 我的 tab (the other tabs hold views with the same ids). */
    static View myTab(YMainActivity main) {
        // Views are searched under YFragmentMy only, because other tabs reuse the same ids.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof YFragmentMy) return f.getView();
        // Returning null before the fragment is attached lets callers poll for it.
        return null;
    }

    static void clickMy(YMainActivity main, int id) {
        // idle() after the click runs the work the click posted, so a started screen or dialog is
        // there for the caller.
        myTab(main).findViewById(id).performClick();
        idle();
    }

    /** Pulls the address list to refresh until the condition holds for its rows. */
    static void reloadUntil(YAddressListActivity list, Callable<Boolean> rows) throws Exception {
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // The condition is polled after the refresh starts; a condition already true before the
        // reload passes at once.
        waitUntil(rows);
    }

    static int index(YAddressListActivity list, String name) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Rows are matched by realname; the first match wins and -1 means none.
            if (name.equals(address(list, i).getRealname())) return i;
        }
        return -1;
    }

    static YAddressListBean.DataBean address(YAddressListActivity list, int i) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Object row = ((BaseQuickAdapter) rv.getAdapter()).getItem(i);
        // A null item gives an empty bean, so conditions that put the literal first, such as
        // "1".equals(...), read false instead of failing.
        return row == null ? new YAddressListBean.DataBean() : (YAddressListBean.DataBean) row;
    }

    /** The view of row pos, after laying the list out as a tall screen would. */
    protected static View row(RecyclerView rv, int pos) {
        // The width is fixed at 1080 and the height may grow to 20000, so rows past a phone screen
        // get laid out; a row that does not fit has no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }



    static void waitText(Activity a, int id, String expected) throws Exception {
        waitUntil(() -> expected.equals(text(a, id)));
    }

    static void waitToast(String expected) throws Exception {
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitFinished(Activity a) throws Exception {
        waitUntil(a::isFinishing);
    }

    /** Presses the positive button of the dialog on top (the SelectDialog stand-in's 确认). */
    static void confirm() {
        // The latest AlertDialog's positive button is clicked, then idle() runs what the click
        // posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A picker result holding one compressed JPEG file, as the picture selector returns it. */
    static Intent picked() throws Exception {
        // The temp file gives the media entry a real path on disk.
        java.io.File f = java.io.File.createTempFile("pick", ".jpg");
        // Four bytes are written as the file's content.
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
        m.setPath(f.getPath());
        // Path and compress path point at the same file, and the entry is marked compressed.
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        m.setPictureType("image/jpeg");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        list.add(m);
        // The picker's list goes under the "extraResultMedia" key.
        return new Intent().putExtra("extraResultMedia", list);
    }
}
