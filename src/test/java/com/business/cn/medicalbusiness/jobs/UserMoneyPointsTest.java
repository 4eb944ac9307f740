/*
 * Drives the points (美分) screens end to end. points() opens the points screen from the My tab and
 * waits for the sign-in streak text; number() turns a shown count into an int so tests can compare
 * before and after. The tests sign in, redeem a cheap product, hit a too-dear one and one priced
 * in cash, read the record and rules, and follow three task buttons to the screens they start.
 * They also spin the lucky-draw wheel with synthetic touches. Persistence is checked by reopening
 * a screen and reading it again, and the last test launches seven activities directly by class.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.*;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YAddExperienceActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YPublishExperienceActivityOld;
import com.business.cn.medicalbusiness.uiy.ymy.activity.facecount.*;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralRecordBean;
import com.business.cn.medicalbusiness.view.raffleview.LuckyDrawView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part U area M: points (美分) sign-in, mall, record, rules, tasks and the lucky draw; and the orphan screens. */
public class UserMoneyPointsTest extends UserMoneyBaseTest {

    static YMyFaceCountActivity points() throws Exception {
        click(myTab(), R.id.layout_btn_face_count);
        final YMyFaceCountActivity points = follow(YMyFaceCountActivity.class);
        waitUntil(() -> text(points, R.id.tv_signin_info).startsWith("已连续签到"));
        return points;
    }

    /** The number a text view shows (its digits), -1 while it shows none. */
    static int number(Activity activity, int id) {
        // Keeps only the digits, joined together. "今天还剩3次抽奖机会" gives 3, but a text holding two
        // numbers, such as "1 / 20", gives 120. More digits than an int holds make parseInt throw
        // NumberFormatException.
        String digits = text(activity, id).replaceAll("\\D", "");
        return digits.isEmpty() ? -1 : Integer.parseInt(digits);
    }

    @Test
    public void signInDaily() throws Exception {
        final YMyFaceCountActivity points = points();
        assertEquals("签到", text(points, R.id.tv_signin));
        // A sign-in is worth 5. With 100 before, the count must read 105 right after the tap, and
        // still 105 once a second tap and a reopened screen have added nothing.
        final int before = number(points, R.id.tv_face_count);
        click(points, R.id.tv_signin);
        waitUntil(() -> text(points, R.id.tv_signin).equals("已签到"));
        assertEquals(before + 5, number(points, R.id.tv_face_count));
        // The reward popup is taken from the application's latest popup window, not from the
        // activity. Its iv_know button is tapped before the second sign-in tap.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("签到成功, 获得5美分", ((TextView) dialog.getContentView().findViewById(R.id.tv_reward_name)).getText().toString());
        dialog.getContentView().findViewById(R.id.iv_know).performClick();
        click(points, R.id.tv_signin);
        waitToast("今天已经签到过了");
        YMyFaceCountActivity again = points();
        assertEquals("已签到", text(again, R.id.tv_signin));
        assertEquals(before + 5, number(again, R.id.tv_face_count));
    }

    @Test
    public void redeemInThePointsMall() throws Exception {
        YMyFaceCountActivity points = points();
        int before = number(points, R.id.tv_face_count);
        click(points, R.id.iv_face_count_shop);
        IntegralShopActivity shop = follow(IntegralShopActivity.class);
        RecyclerView products = list(shop, R.id.rv_hot_exchange);
        waitRows(products, 3);
        // Row 2 is the product the account cannot afford, and only the toast is checked. The
        // shop's list is still used afterwards to pick row 0.
        clickInRow(products, 2, R.id.ll_item_root);
        final IntegralProductDetailActivity dear = follow(IntegralProductDetailActivity.class);
        waitUntil(() -> text(dear, R.id.tv_name).equals("美容院护理券"));
        click(dear, R.id.tv_buy);
        waitToast("美分不足");
        clickInRow(products, 0, R.id.ll_item_root);
        final IntegralProductDetailActivity mask = follow(IntegralProductDetailActivity.class);
        waitUntil(() -> text(mask, R.id.tv_name).equals("补水面膜体验装"));
        // The mask costs 30, so the record opened by buying it must show "-30" in row 0, next to
        // the 兑换 title.
        assertEquals("30", text(mask, R.id.tv_count));
        click(mask, R.id.tv_buy);
        IntegralRecordActivity record = follow(IntegralRecordActivity.class);
        RecyclerView rows = list(record, R.id.recyclerView);
        waitUntil(() -> size(rows) > 0);
        assertEquals("兑换补水面膜体验装", rowText(rows, 0, R.id.tv_content_name));
        assertEquals("-30", rowText(rows, 0, R.id.tv_count));

        // This list is looked up in the points screen itself, which has its own rv_hot_exchange.
        // Its row 1 is the product showing 10元, whose buy starts the pay screen.
        clickInRow(list(points, R.id.rv_hot_exchange), 1, R.id.ll_item_root);
        final IntegralProductDetailActivity essence = follow(IntegralProductDetailActivity.class);
        waitUntil(() -> text(essence, R.id.tv_price).equals("美分   10元"));
        click(essence, R.id.tv_buy);
        Intent pay = nextStarted();
        assertEquals(YPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a pay screen started without sign=1 fails this check.
        assertEquals(1, pay.getIntExtra("sign", 0));
        assertEquals("10", pay.getStringExtra("price"));
        // The drop of 80 covers both buys above, 30 of it for the mask. points() opens a fresh
        // screen so the count is read anew.
        assertEquals(before - 80, number(points(), R.id.tv_face_count));
    }

    @Test
    public void aShippedPointsProductWithoutAnAddressOpensTheAddressList() throws Exception {
        YMainActivity main = login("13800000007", YMainActivity.class); // no address yet
        click(main, R.id.layout_home_my);
        click(main, R.id.layout_btn_face_count);
        click(follow(YMyFaceCountActivity.class), R.id.iv_face_count_shop);
        RecyclerView products = list(follow(IntegralShopActivity.class), R.id.rv_hot_exchange);
        waitRows(products, 3);
        clickInRow(products, 0, R.id.ll_item_root);
        IntegralProductDetailActivity mask = follow(IntegralProductDetailActivity.class);
        waitUntil(() -> text(mask, R.id.tv_name).equals("补水面膜体验装"));
        click(mask, R.id.tv_buy);
        // Buying a product with no saved address must lead to the address list. The toast is read
        // after that screen change rather than waited for.
        follow(YAddressListActivity.class);
        assertEquals("请先设置一个收货地址，否则无法创建订单！", toast());
    }

    @Test
    public void pointsRecord() throws Exception {
        click(points(), R.id.sbtn_record);
        IntegralRecordActivity record = follow(IntegralRecordActivity.class);
        final RecyclerView rows = list(record, R.id.recyclerView);
        waitUntil(() -> size(rows) > 0);
        // The row at the end of the list is the registration reward. It is read both from the
        // adapter's bean and from the row's shown "+100".
        IntegralRecordBean.DataBean.ListBean first = (IntegralRecordBean.DataBean.ListBean) adapter(rows).getItem(size(rows) - 1);
        assertEquals("注册奖励", first.getTitle());
        assertEquals("+100", rowText(rows, size(rows) - 1, R.id.tv_count));
    }

    @Test
    public void pointsRules() throws Exception {
        click(points(), R.id.sbtn_rule);
        IntegralRuleActivity rules = follow(IntegralRuleActivity.class);
        assertEquals("美分规则", text(rules, R.id.top_title));
        // Robolectric's WebView shadow records the last URL the view was asked to load, so this
        // checks the bundled rules page without rendering it.
        assertEquals("file:///android_asset/score_rule.html", shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pointsTasks() throws Exception {
        click(points(), R.id.iv_face_count_task);
        IntegralTaskActivity tasks = follow(IntegralTaskActivity.class);
        RecyclerView rows = list(tasks, R.id.rv_tasks);
        // Seven rows are awaited first. Rows 1, 2 and 4 are tapped, and each screen they start is
        // read back with nextStarted() in that order.
        waitRows(rows, 7);
        clickInRow(rows, 1, R.id.tv_complete);
        Intent mall = nextStarted();
        assertEquals(YMainActivity.class.getName(), mall.getComponent().getClassName());
        // The default of 0 means a main screen started without pageIndex fails here; so does the
        // boolean default of false below.
        assertEquals(2, mall.getIntExtra("pageIndex", 0));
        clickInRow(rows, 2, R.id.tv_complete);
        assertEquals(YMyInvitationActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickInRow(rows, 4, R.id.tv_complete);
        Intent publish = nextStarted();
        assertEquals(YAddExperienceActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(publish.getBooleanExtra("is_creat_experience", false));
    }

    @Test
    public void luckyDraw() throws Exception {
        click(points(), R.id.iv_face_count_draw);
        final YFaceCountDrawActivity draw = follow(YFaceCountDrawActivity.class);
        waitUntil(() -> text(draw, R.id.tv_surplus_chance).matches("今天还剩\\d+次抽奖机会"));
        int chances = number(draw, R.id.tv_surplus_chance), credit = number(draw, R.id.tv_my_face_integral_count);
        LuckyDrawView wheel = draw.findViewById(R.id.ldv_luck);
        // Measuring, laying out and drawing at exactly 900×900 fixes the wheel's size for its
        // touch handling, so 450,450 below is its centre.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 900, 900);
        wheel.draw(new Canvas(Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 450, 450, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 450, 450, 0));
        // One tap, down then up 50 ms apart at the centre, must use a chance at once, before any
        // prize is known.
        assertEquals(chances - 1, number(draw, R.id.tv_surplus_chance));
        Thread.sleep(1000); // the wheel stops; its prize comes 500 ms later, and a tap meanwhile starts no draw
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, 450, 450, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 450, 450, 0));
        assertEquals(chances - 1, number(draw, R.id.tv_surplus_chance));
        // Each check advances the main looper by one second, so any delayed result gets to run.
        // The wait ends on either a showing popup or the no-prize toast.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() || "很抱歉，您没中奖".equals(toast());
        });
        PopupWindow prize = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No popup means nothing was won (0). Otherwise the digits of the reward text are the
        // points won, so a text holding 20 gives 20.
        int won = prize == null ? 0 : Integer.parseInt(((TextView) prize.getContentView().findViewById(R.id.tv_reward_name)).getText().toString().replaceAll("\\D", ""));
        // Each draw costs 5. With 100 before and 20 won, the count must reach 115; with no win,
        // 95. The same figure must hold on the reopened draw screen.
        waitUntil(() -> number(draw, R.id.tv_my_face_integral_count) == credit - 5 + won);
        click(points(), R.id.iv_face_count_draw);
        final YFaceCountDrawActivity again = follow(YFaceCountDrawActivity.class);
        waitUntil(() -> number(again, R.id.tv_my_face_integral_count) == credit - 5 + won);
        assertEquals(chances - 1, number(again, R.id.tv_surplus_chance));
    }

    @Test
    public void orphanScreensByTheirIntents() throws Exception {
        // Launched directly with no extras; lists[i] pairs with titles[i], and each screen must
        // show exactly 10 rows.
        Class<?>[] lists = {YReturnMoneyActivity.class, YReturnIntActivity.class, YShareListActivity.class, YVipListActivity.class};
        String[] titles = {"返现记录", "积分记录", "我的邀請", "水晶卡分红"};
        for (int i = 0; i < lists.length; i++) {
            Activity screen = launch((Class<? extends Activity>) lists[i], null);
            assertEquals(titles[i], text(screen, R.id.top_title));
            assertEquals(10, list(screen, R.id.recyclerView).getAdapter().getItemCount());
        }
        YRechargeActivity recharge = launch(YRechargeActivity.class, null);
        type(recharge, R.id.et_money, "12.345");
        // Input past two decimals is cut, not rounded: 12.345 shows as 12.34, where rounding half
        // up would give 12.35.
        assertEquals("12.34", text(recharge, R.id.et_money));
        click(recharge, R.id.top_right_view);
        YRechargeListActivity records = follow(YRechargeListActivity.class);
        assertEquals(10, list(records, R.id.recyclerView).getAdapter().getItemCount());

        login("13800000001", YMainActivity.class);
        // The login above comes before launching the old editor. This bundle gives it a project id
        // and two comma-joined doctor ids as extras.
        Bundle links = new Bundle();
        links.putString("select_project_id", "1");
        links.putString("select_doctor_ids", "1,2");
        YPublishExperienceActivityOld old = launch(YPublishExperienceActivityOld.class, links);
        // The first publish, with no title, must be refused. After a title and content are typed,
        // the second publish succeeds and the activity finishes.
        click(old, R.id.top_right_view);
        waitToast("标题不能为空");
        type(old, R.id.et_experience_title, "旧版发布");
        type(old, R.id.et_experience_content, "旧版编辑器发布的心得。");
        click(old, R.id.top_right_view);
        waitToast("发布成功");
        assertTrue(old.isFinishing());
    }
}
