/*
 * Robolectric tests for the merchant's account area, each starting from a login and the 我的 tab of
 * SMainActivity. The helpers above the tests handle what the shared base lacks: clicking inside
 * the tab fragment, draining the OkGo/OkHttp dispatcher, laying out lists so rows are bound, and
 * answering the picture picker and start-for-result screens by hand. Tests read results either
 * from toasts (reset between steps so an old toast does not count) or from the backend, via later
 * screens that reload the data. Several tests reopen a screen after a change to prove the server
 * kept it, rather than only the UI.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.ui.login.RegisterTextActivity;
import com.business.cn.medicalbusiness.ui.login.SetPasswardActivity;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.activity.SDoctorEtActivity;
import com.business.cn.medicalbusiness.uis.smy.SFragmentMy;
import com.business.cn.medicalbusiness.uis.smy.activity.SAContactUsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SAboutActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SBindingPhoneActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SCashActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SCashListActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SFansActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SFollowActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SIntegralActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMyActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMyEdexplainActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMyMoneyActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SSetActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.YCashActivity;
import com.business.cn.medicalbusiness.uis.smy.bean.SFansListBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeTiXianListBean;
import com.business.cn.medicalbusiness.uis.spage.activity.SAddPanicActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SCodeActivity;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YBindingBankActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YCashTypeActivity;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L42 to L57: the merchant's 我的 tab, its account screens and settings. */
public class MerchantAccountJobsTest extends AppTestBase {

    /** Logs in as this merchant and opens the 我的 tab (its profile may still be loading). */
    static SMainActivity myTab(String phone) throws Exception {
        // Logs in through the shared helper, which must end on the merchant home, then taps the
        // bottom-bar item for the 我的 tab.
        SMainActivity main = login(phone, SMainActivity.class);
        click(main, R.id.layout_home_my);
        return main;
    }

    /** Clicks a view of the 我的 tab (the 首页 tab has views with the same ids). */
    static void clickMy(SMainActivity main, int id) {
        // Every SFragmentMy attached to the activity gets the click; other fragments are skipped
        // because they may reuse the same ids. The fragment's view must already exist or getView()
        // is null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SFragmentMy) f.getView().findViewById(id).performClick();
        }
        idle();
    }

    /** Waits until no request is in flight and their replies have been handled. */
    static void replies() throws Exception {
        // Takes the dispatcher of the OkHttp client behind OkGo, so only requests made through
        // OkGo are counted.
        final Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Loops because handling one reply on the main looper can start another request. The count
        // is checked again after idle, and the loop only stops once idling leaves nothing running
        // or queued.
        do {
            waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }


    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lays out the list as on a screen, so that its rows are bound. */
    static RecyclerView layout(RecyclerView list) {
        // Exact specs of 1080 by 1920 pixels give the list a real size. Without measure and layout
        // the RecyclerView binds no rows and findViewHolderForAdapterPosition returns null. Only
        // rows that fit in that height get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Clicks the view with this id in the row at position (the row itself for 0). */
    static void clickInRow(RecyclerView list, int position, int id) {
        // The position must be among the rows laid out in the 1920-pixel height, or the view
        // holder lookup yields null.
        View row = layout(list).findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** Answers the picture picker the activity opened with these files, as the picker would. */
    static void pick(Activity activity, File... files) {
        // Takes the recorded start-for-result request so the reply can be matched to it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Also takes the next start recorded on the application, so a later lookup of started
        // activities does not see the picker.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // Each file is marked compressed with its compress path equal to its own path, so
            // whichever path the screen reads, it gets the same file.
            m.setCompressed(true);
            m.setCompressPath(f.getPath());
            media.add(m);
        }
        // Delivers RESULT_OK with the selection list under the picker library's result key, as the
        // activity's result handler expects.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        idle();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        // The finished screen's own intent stands as the request, with the result code and data
        // that screen set before finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static File file(String name) throws Exception {
        // Writes four fixed bytes into the app cache directory, replacing any file of the same
        // name from an earlier call.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        return f;
    }

    // L42: name, logo and intro (with a video) of the profile; the intro keeps the video when edited again (S15)
    @Test
    public void editProfile() throws Exception {
        SMainActivity main = myTab("13800000021");
        clickMy(main, R.id.layout_btn_data);
        final SMyActivity my = follow(SMyActivity.class);
        waitUntil(() -> text(my, R.id.tv_name).equals("安心口腔诊所"));

        click(my, R.id.layout_btn_name);
        RegisterTextActivity name = follow(RegisterTextActivity.class);
        // A single space is entered to check that a blank-only name is rejected with the
        // empty-name toast.
        type(name, R.id.ed_text, " ");
        click(name, R.id.sbtn_submission);
        assertEquals("单位名称不能为空", toast());
        type(name, R.id.ed_text, "安心口腔医院");
        click(name, R.id.sbtn_submission);
        returnResult(name, my);
        click(my, R.id.img_avatar);
        // The avatar opens a list dialog; item 1 is the choice that starts the picker, which pick
        // then answers.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick(my, file("logo.png"));
        // The logo upload is drained before save, so the save request carries the uploaded logo.
        replies();
        click(my, R.id.sbtn_login);
        waitUntil(() -> "保存成功".equals(toast()));

        // Clearing the toasts keeps the earlier save toast from satisfying the next wait for the
        // same text.
        ShadowToast.reset();
        click(my, R.id.layout_btn_explain);
        SMyEdexplainActivity intro = follow(SMyEdexplainActivity.class);
        assertEquals("社区口腔诊所, 洗牙补牙。", text(intro, R.id.ed_summary));
        // Position 0 with id 0 clicks the first row of the video list itself, which opens the
        // picker.
        clickInRow((RecyclerView) intro.findViewById(R.id.recyclerviewvideo), 0, 0);
        pick(intro, file("clinic.mp4"));
        replies();
        click(intro, R.id.sbtn);
        returnResult(intro, my);
        waitUntil(() -> "保存成功".equals(toast()));
        replies();
        ShadowToast.reset();
        click(my, R.id.layout_btn_explain);
        intro = follow(SMyEdexplainActivity.class);
        assertTrue(intro.findViewById(R.id.layout_video_1).getVisibility() == View.VISIBLE);
        type(intro, R.id.ed_summary, "洗牙补牙, 周末营业");
        click(intro, R.id.sbtn);
        returnResult(intro, my);
        waitUntil(() -> "保存成功".equals(toast()));
        replies();

        clickMy(main, R.id.layout_btn_data);
        final SMyActivity again = follow(SMyActivity.class);
        // A fresh profile screen must show the edited name, proving it came back from the server.
        waitUntil(() -> text(again, R.id.tv_name).equals("安心口腔医院"));
        click(again, R.id.layout_btn_explain);
        intro = follow(SMyEdexplainActivity.class);
        assertEquals("洗牙补牙, 周末营业", text(intro, R.id.ed_summary));
        // Editing only the text must not drop the video saved earlier, so the video block stays
        // visible.
        assertTrue(intro.findViewById(R.id.layout_video_1).getVisibility() == View.VISIBLE);
    }

    /** A tap on save before the profile has come back (the stand-in is held, so it is in flight) sends nothing and does not crash. */
    @Test
    public void saveBeforeProfileLoads() throws Exception {
        SMainActivity main = myTab("13800000021");
        clickMy(main, R.id.layout_btn_data);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The backend answers each request while holding its own lock. Holding it here keeps the
        // profile request in flight while the screen is built and save is tapped.
        synchronized (backend) { // the stand-in answers each request while holding its own lock
            SMyActivity my = Robolectric.buildActivity(SMyActivity.class, next).setup().get();
            my.findViewById(R.id.sbtn_login).performClick();
        }
        replies();
        // Only the absence of the success toast is checked; a crash during the click would fail
        // the test on its own.
        assertNotEquals("保存成功", toast());
    }

    // L43: the wallet shows the balance
    @Test
    public void walletShowsBalance() throws Exception {
        SMainActivity main = myTab("13800000022");
        clickMy(main, R.id.layout_btn_money);
        final SMyMoneyActivity wallet = follow(SMyMoneyActivity.class);
        waitUntil(() -> text(wallet, R.id.tv_money).equals("88.50"));
    }

    // L44: rebind the bank card, then withdraw to it; the wallet shows the new balance
    @Test
    public void withdrawToBankCard() throws Exception {
        SMainActivity main = myTab("13800000021");
        clickMy(main, R.id.layout_btn_money);
        final SMyMoneyActivity wallet = follow(SMyMoneyActivity.class);
        // A dot in the balance text shows the server's amount has arrived, so parsing is safe.
        waitUntil(() -> text(wallet, R.id.tv_money).contains("."));
        BigDecimal before = new BigDecimal(text(wallet, R.id.tv_money));
        click(wallet, R.id.layout_btn_cash);
        final YCashTypeActivity to = follow(YCashTypeActivity.class);
        waitUntil(() -> text(to, R.id.txt_yhk_id).equals("6222020200112233445"));
        click(to, R.id.layout_btn_yhk);
        YBindingBankActivity card = follow(YBindingBankActivity.class);
        assertEquals("吴安心", text(card, R.id.et_name));
        click(card, R.id.top_right_text);
        type(card, R.id.et_numid, "6228480400998877665");
        click(card, R.id.sbtn);
        YCashActivity cash = follow(YCashActivity.class);
        assertEquals(before.toPlainString(), text(cash, R.id.tv_money));
        click(cash, R.id.sbtn);
        assertEquals("输入提现金额", toast());
        type(cash, R.id.et_money, "50");
        click(cash, R.id.sbtn);
        waitUntil(() -> "提现申请已提交,请等待审核".equals(toast()));

        clickMy(main, R.id.layout_btn_money);
        final SMyMoneyActivity after = follow(SMyMoneyActivity.class);
        // BigDecimal keeps two decimals, so for example 120.00 minus 50 gives "70.00", matching
        // the screen's two-place format.
        waitUntil(() -> text(after, R.id.tv_money).equals(before.subtract(new BigDecimal("50")).toPlainString()));
    }

    // L45: the withdrawal history lists the records
    @Test
    public void withdrawalHistory() throws Exception {
        SMainActivity main = myTab("13800000021");
        clickMy(main, R.id.layout_btn_money);
        SMyMoneyActivity wallet = follow(SMyMoneyActivity.class);
        click(wallet, R.id.layout_btn_cash_list);
        SCashListActivity history = follow(SCashListActivity.class);
        final RecyclerView list = history.findViewById(R.id.recyclerView);
        // Both the non-empty list and the specific record are waited for, since the first page may
        // bind before the target row is present.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && row(list, "TX202401150001") >= 0);
        SMeTiXianListBean.DataBean.ListBean record = ((BaseQuickAdapter<SMeTiXianListBean.DataBean.ListBean, ?>)
                list.getAdapter()).getItem(row(list, "TX202401150001"));
        assertEquals("200.00", record.getMoney());
        assertEquals("已到账", record.getStatus());
    }

    /** The position of the row whose nickname (follows and fans) or log number (withdrawals) is this, or -1. */
    static int row(RecyclerView list, String key) {
        // Matches by item type: fan or follow beans by nickname, withdrawal beans by log number.
        // Items of any other type never match, and the first match wins.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof SFansListBean.DataBean.ListBean && key.equals(((SFansListBean.DataBean.ListBean) item).getNickname())
                    || item instanceof SMeTiXianListBean.DataBean.ListBean && key.equals(((SMeTiXianListBean.DataBean.ListBean) item).getLogno()))
                return i;
        }
        return -1;
    }

    // L46: unfollow a merchant; the follow list no longer has it
    @Test
    public void unfollow() throws Exception {
        SMainActivity main = myTab("13800000021");
        clickMy(main, R.id.layout_btn_follow);
        SFollowActivity follows = follow(SFollowActivity.class);
        final RecyclerView list = follows.findViewById(R.id.recyclerView);
        // The unfollow button is clicked in that row only once it has loaded.
        waitUntil(() -> row(list, "康美医疗美容诊所") >= 0);
        clickInRow(list, row(list, "康美医疗美容诊所"), R.id.sbtn_true);
        waitUntil(() -> row(list, "康美医疗美容诊所") < 0);

        clickMy(main, R.id.layout_btn_follow);
        SFollowActivity again = follow(SFollowActivity.class);
        final RecyclerView list2 = again.findViewById(R.id.recyclerView);
        // Waiting for another known entry proves the reloaded list has arrived; the absence check
        // alone would also pass on an empty, still-loading list.
        waitUntil(() -> row(list2, "张小美") >= 0);
        assertEquals(-1, row(list2, "康美医疗美容诊所"));
    }

    // L47: follow a fan back; the button turns to 已关注, also when the fans are listed again
    @Test
    public void followFanBack() throws Exception {
        SMainActivity main = myTab("13800000021");
        clickMy(main, R.id.layout_btn_fans);
        SFansActivity fans = follow(SFansActivity.class);
        final RecyclerView list = fans.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list, "上海悦美医疗美容医院") >= 0);
        int fan = row(list, "上海悦美医疗美容医院");
        clickInRow(list, fan, R.id.sbtn_false);
        replies();
        // Re-lays out the list to fetch the same row's holder after the reply has been handled.
        View item = layout(list).findViewHolderForAdapterPosition(fan).itemView;
        assertTrue(item.findViewById(R.id.sbtn_true).getVisibility() == View.VISIBLE);
        assertTrue(item.findViewById(R.id.sbtn_false).getVisibility() == View.GONE);
        // After a full rebind the buttons must come from the row's data, not just from the view
        // state the click left behind.
        list.getAdapter().notifyDataSetChanged(); // a full rebind, as when the row scrolls back
        item = layout(list).findViewHolderForAdapterPosition(fan).itemView;
        assertTrue(item.findViewById(R.id.sbtn_true).getVisibility() == View.VISIBLE);
        assertTrue(item.findViewById(R.id.sbtn_false).getVisibility() == View.GONE);

        clickMy(main, R.id.layout_btn_fans);
        SFansActivity again = follow(SFansActivity.class);
        final RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitUntil(() -> row(list2, "上海悦美医疗美容医院") >= 0);
        // The reloaded list must report the fan as followed with "1" from the server.
        assertEquals("1", ((BaseQuickAdapter<SFansListBean.DataBean.ListBean, ?>) list2.getAdapter())
                .getItem(row(list2, "上海悦美医疗美容医院")).getIs_attention());
    }

    /**
     * Opens the settings from the 我的 tab of this merchant, after its profile (the binding state) has loaded
     * or, without waiting, at once as a quick user does (S13).
     */
    static SSetActivity settings(String phone, boolean waitForProfile) throws Exception {
        SMainActivity main = myTab(phone);
        // With waitForProfile set, the profile requests are drained before opening settings, so
        // the binding labels reflect loaded data.
        if (waitForProfile) replies();
        clickMy(main, R.id.img_btn_set);
        return follow(SSetActivity.class);
    }

    // L48: change the phone number with a code sent to the new one; the merchant then logs in with it
    @Test
    public void bindPhone() throws Exception {
        SSetActivity set = settings("13800000025", true);
        // Merchant 25 already has a phone, so the row offers to change it.
        assertEquals("修改手机号码", text(set, R.id.txt_bdphone));
        click(set, R.id.layout_btn_bdphone);
        SBindingPhoneActivity bind = follow(SBindingPhoneActivity.class);
        assertEquals("13800000025", text(bind, R.id.tv_phone));
        type(bind, R.id.tv_phone, "13900000025");
        click(bind, R.id.sbtn_code);
        // The wait is for the backend to store a code for the new number, not for a toast.
        waitUntil(() -> backend.lastCaptcha("13900000025") != null);
        // Lets the send-code reply finish before the code is checked, so its handling cannot
        // overwrite the next toast.
        awaitReplies();
        // Picks a code that cannot match, in the same way as wrong() in LoginJobsTest.
        type(bind, R.id.et_code, "000000".equals(backend.lastCaptcha("13900000025")) ? "111111" : "000000");
        click(bind, R.id.sbtn);
        waitUntil(() -> "验证码错误".equals(toast()));
        type(bind, R.id.et_code, backend.lastCaptcha("13900000025"));
        click(bind, R.id.sbtn);
        waitUntil(() -> "绑定成功".equals(toast()));
        // A login with the new number must reach the merchant home, proving the server rebound the
        // account.
        login("13900000025", SMainActivity.class);
    }

    // L49: bind an email; the settings then offer to change it
    @Test
    public void bindEmail() throws Exception {
        SSetActivity set = settings("13800000021", true);
        assertEquals("绑定邮箱", text(set, R.id.txt_bdmail));
        click(set, R.id.layout_btn_bdmail);
        SBindingPhoneActivity bind = follow(SBindingPhoneActivity.class);
        type(bind, R.id.tv_phone, "anxin@example.com");
        click(bind, R.id.sbtn_code);
        waitUntil(() -> backend.lastCaptcha("anxin@example.com") != null);
        awaitReplies();
        type(bind, R.id.et_code, backend.lastCaptcha("anxin@example.com"));
        click(bind, R.id.sbtn);
        waitUntil(() -> "绑定成功".equals(toast()));

        SSetActivity again = settings("13800000021", true);
        // The second visit reloads the profile, and the label changes from bind to change once an
        // e-mail is bound.
        assertEquals("修改邮箱", text(again, R.id.txt_bdmail));
        click(again, R.id.layout_btn_bdmail);
        assertEquals("anxin@example.com", text(follow(SBindingPhoneActivity.class), R.id.tv_phone));
    }

    // L50: change the login password with a code; the new one logs in
    @Test
    public void changePassword() throws Exception {
        // Settings is opened without waiting for the profile, as a quick user would, and the
        // password flow must still work.
        SSetActivity set = settings("13800000023", false);
        click(set, R.id.layout_btn_mdpswt);
        SetPasswardActivity reset = follow(SetPasswardActivity.class);
        type(reset, R.id.et_phone, "13800000023");
        click(reset, R.id.tv_send_verify_code);
        waitUntil(() -> backend.lastCaptcha("13800000023") != null);
        awaitReplies();
        type(reset, R.id.et_code, backend.lastCaptcha("13800000023"));
        click(reset, R.id.sbtn_next);
        waitUntil(() -> reset.findViewById(R.id.ll_step2).getVisibility() == View.VISIBLE);
        type(reset, R.id.et_passward1, "654321");
        // The second field differs in its last two digits to trigger the mismatch toast.
        type(reset, R.id.et_passward2, "654312");
        click(reset, R.id.sbtn_submit);
        waitUntil(() -> "两次密码输入不一致".equals(toast()));
        type(reset, R.id.et_passward2, "654321");
        click(reset, R.id.sbtn_submit);
        waitUntil(() -> "设置成功".equals(toast()) && reset.isFinishing());

        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        type(login, R.id.et_phone, "13800000023");
        type(login, R.id.et_code, "654321");
        click(login, R.id.sbtn_login);
        follow(SMainActivity.class);
    }

    // L51: switch to the user side, after confirming
    @Test
    public void switchToUserSide() throws Exception {
        SSetActivity set = settings("13800000024", false);
        click(set, R.id.layout_btn_switch);
        confirmDialog();
        follow(YMainActivity.class);
        // Switching is recorded in SPUtil: isUser as the int 1 and isLogin as the string "1".
        assertEquals(1, SPUtil.getInt("isUser"));
        assertEquals("1", SPUtil.getString("isLogin"));
    }

    // L52: clear the request cache
    @Test
    public void clearCache() throws Exception {
        SSetActivity set = settings("13800000002", false);
        // Seeds OkGo's request cache under a key the app uses, so clearing it can be observed.
        CacheManager.getInstance().put("Main_Doctors_Data", "a doctor seen before");
        click(set, R.id.layout_btn_cache);
        assertEquals("清除缓存成功...", toast());
        assertNull(CacheManager.getInstance().get("Main_Doctors_Data", String.class));
    }

    // L53: log out, after confirming, back to the login screen with the login forgotten
    @Test
    public void logOut() throws Exception {
        SSetActivity set = settings("13800000002", false);
        click(set, R.id.sbtn_c);
        confirmDialog();
        follow(PasswardLoginActivity.class);
        // Logging out must leave LoginHelper with no stored login data.
        assertNull(LoginHelper.getLonginData());
    }

    // L54: about (the installed version) and the version row
    @Test
    public void aboutAndVersion() throws Exception {
        SSetActivity set = settings("13800000002", false);
        click(set, R.id.layout_btn_edition);
        // The version row shows a fixed toast text, while the about screen reads versionName from
        // the package manager.
        assertEquals("当前版本: V1.0", toast());
        click(set, R.id.layout_btn_about);
        SAboutActivity about = follow(SAboutActivity.class);
        assertEquals("V" + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName, text(about, R.id.ban));
    }

    // L55: contact us opens the dialer with the service number
    @Test
    public void contactUs() throws Exception {
        SSetActivity set = settings("13800000002", false);
        click(set, R.id.layout_btn_phone);
        assertEquals("客服电话", toast());
        SAContactUsActivity contact = follow(SAContactUsActivity.class);
        click(contact, R.id.sbtn_call);
        // The call button's start is read from the application's record of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    // L56: points to cash (orphan, by its intent): the amount keeps two decimals, 明细 only toasts
    @Test
    public void pointsToCash() {
        SIntegralActivity points = launch(SIntegralActivity.class, null);
        type(points, R.id.et_money, "12.345");
        // Typing 12.345 reads back as 12.34, so the third decimal is dropped rather than rounded,
        // which would give 12.35.
        assertEquals("12.34", text(points, R.id.et_money));
        click(points, R.id.top_right_view);
        assertEquals("积分明细", toast());
    }

    // L57: my QR code (orphan, by its intent): a real QR image of the url
    @Test
    public void myQrCode() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("sign", 1);
        extras.putString("url", "medicalbusiness://merchant/21");
        extras.putString("nickname", "安心口腔诊所");
        // The screen is launched directly with extras: a sign flag, the URL to encode, and the
        // name to show.
        SCodeActivity code = launch(SCodeActivity.class, extras);
        final ImageView image = code.findViewById(R.id.img_code);
        // The image is set later than onCreate, so the test waits until a bitmap drawable is
        // present.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies every pixel as ARGB ints, width times height, for the ZXing luminance source.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // Decoding with ZXing proves the image is a readable QR code of the exact URL, not just
        // some bitmap.
        assertEquals("medicalbusiness://merchant/21", new QRCodeReader().decode(bits).getText());
        assertEquals("安心口腔诊所", text(code, R.id.tv_name));
    }

    // Orphans started by their intents: SCashActivity withdraws to the bound card, SDoctorEtActivity shows the
    // doctor form, SAddPanicActivity has layout id 0 and cannot start
    @Test
    public void orphanScreens() throws Exception {
        // Logging in first gives the screens opened by intent below a session for their requests.
        login("13800000021", SMainActivity.class);
        final SCashActivity cash = launch(SCashActivity.class, null);
        waitUntil(() -> text(cash, R.id.tv_money).contains("."));
        BigDecimal before = new BigDecimal(text(cash, R.id.tv_money));
        type(cash, R.id.et_money, "30");
        click(cash, R.id.sbtn);
        waitUntil(() -> "提现成功".equals(toast()));
        // The screen's own balance must drop by 30 after the withdrawal, computed exactly with
        // BigDecimal.
        waitUntil(() -> text(cash, R.id.tv_money).equals(before.subtract(new BigDecimal("30")).toPlainString()));

        SDoctorEtActivity doctor = launch(SDoctorEtActivity.class, null);
        assertTrue(doctor.findViewById(R.id.et_name).isShown());
        try {
            // Starting this screen is expected to throw Resources.NotFoundException; reaching fail
            // means it started.
            launch(SAddPanicActivity.class, null);
            fail("SAddPanicActivity started");
        } catch (Resources.NotFoundException expected) {
            System.out.println("[test] SAddPanicActivity: " + expected);
        }
    }
}
