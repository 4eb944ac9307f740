/*
 * Tests the two promotions reached from the merchant home: the 9.9 purchase, with its live list,
 * managed list and product selection, and the daily flash sale with its topics. The helpers chain
 * the screens: panic opens the live 9.9 list, panicList goes one screen further and panicSelect
 * one more, while topicList opens the daily sale and then its topic list, each call starting again
 * from the home screen. createTopic builds a topic for today at the current hour through the topic
 * form and the service picker, using tapToday and fill. fill writes price, stock and limit into
 * whichever dialog showed last, so it must run only once a row click has opened that dialog.
 * Several checks depend on the clock through hour() and tapToday.
 */
package com.business.cn.medicalbusiness.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.bean.SPanicListBean;
import com.business.cn.medicalbusiness.uis.bean.SSplashListBean;
import com.business.cn.medicalbusiness.uis.smy.activity.SMedicalDetailsActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SFlashSaleDailyActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SPanicActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SPanicListActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SPanicSelectProductActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SSplashListActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SSplashSpecialActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SplashSelectSeverActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs L19 to L25: the 9.9 purchase and the daily flash sale with its topics. */
public class MerchantHomePromotionsTest extends MerchantHomeJobsBaseTest {

    /** The hour now (read each time, as the suite may run past a full hour). */
    private static int hour() {
        // HOUR_OF_DAY runs from 0 to 23; the tests use it both as a row position in the time slot
        // list and in labels such as "14点".
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void liveNinePointNineProductsOpenTheirDetails() throws Exception {
        SPanicActivity panic = panic(merchantHome());
        RecyclerView list = panic.findViewById(R.id.rv_panic_product);
        int at = waitForRow(list, R.id.tv_item_title, "光子嫩肤");
        // The live list shows the deal price with its currency sign.
        assertEquals("￥9.9", text(row(list, at), R.id.tv_now_price));
        row(list, at).findViewById(R.id.ll_item_service).performClick();
        SMedicalDetailsActivity details = follow(SMedicalDetailsActivity.class);
        waitUntil(() -> "光子嫩肤".equals(text(details, R.id.tv_title)));
    }

    @Test
    public void switchOffAndDeleteANinePointNineProduct() throws Exception {
        SMainActivity home = merchantHome();
        // A new service is published first so that switching off and deleting never touch products
        // the tests expect to stay live.
        publish(home, "九块九体验", false);
        SPanicSelectProductActivity select = panicSelect(home);
        // The deal is price 9.9, stock 5 and limit 1, within the rule that the limit may not
        // exceed the stock.
        choose(select, "九块九体验", "9.9", "5", "1");
        click(select, R.id.tv_add_panic_product);
        waitUntil(select::isFinishing);
        RecyclerView rows = panicList(home).findViewById(R.id.rv_panic_list);
        int at = waitForRow(rows, R.id.tv_item_title, "九块九体验");
        row(rows, at).findViewById(R.id.esb_button).performClick();
        // The switch is checked on the adapter's item, polled until its status reads "0".
        waitUntil(() -> "0".equals(((SPanicListBean.DataBean.ListBean) adapter(rows).getItem(at)).getStatus()));
        RecyclerView live = panic(home).findViewById(R.id.rv_panic_product);
        // Waiting for a product that stays live shows the list has loaded, so the -1 below means
        // the switched-off product is left out, not merely not yet loaded.
        waitForRow(live, R.id.tv_item_title, "光子嫩肤");
        assertEquals("switched off", -1, find(live, R.id.tv_item_title, "九块九体验"));
        row(rows, at).findViewById(R.id.tv_delete).performClick();
        // Deletion is confirmed through the last shown dialog's OK view.
        dialogView(R.id.tv_ok).performClick();
        // Both conditions are required so that the list has reloaded with the deleted row gone
        // while other products remain.
        waitUntil(() -> find(rows, R.id.tv_item_title, "九块九体验") < 0 && find(rows, R.id.tv_item_title, "光子嫩肤") >= 0);
    }

    @Test
    public void addServicesToTheNinePointNinePurchase() throws Exception {
        SMainActivity home = merchantHome();
        SPanicSelectProductActivity select = panicSelect(home);
        RecyclerView rows = select.findViewById(R.id.rv_panic_product_list);
        int at = waitForRow(rows, R.id.tv_item_title, "水光针补水");
        row(rows, at).performClick();
        // A limit of 6 against a stock of 5 is refused with a toast.
        fill("9.9", "5", "6");
        assertEquals("限购数量不得大于库存数量", ShadowToast.getTextOfLatestToast());
        // The dialog is filled again with a limit of 2, which requires it to still be showing,
        // since dialogView asserts that.
        fill("9.9", "5", "2");
        // Accepted values are written back onto the ticked row as its limit label.
        assertEquals("限购:2", text(row(rows, at), R.id.tv_limit));
        click(select, R.id.tv_add_panic_product);
        waitUntil(select::isFinishing);
        RecyclerView live = panic(home).findViewById(R.id.rv_panic_product);
        at = waitForRow(live, R.id.tv_item_title, "水光针补水");
        assertEquals("￥9.9", text(row(live, at), R.id.tv_now_price));
        // Adding a new product leaves the products that were already live in the list.
        assertTrue(find(live, R.id.tv_item_title, "光子嫩肤") >= 0);
    }

    @Test
    public void dailyFlashSaleShowsThisHoursServicesWithACountdown() throws Exception {
        SMainActivity home = merchantHome();
        // A topic for the current hour gives the daily sale a session that is running now.
        createTopic(home, "整点秒杀", "水光针补水");
        click(home, R.id.iv_flash_sale_daily);
        SFlashSaleDailyActivity sale = follow(SFlashSaleDailyActivity.class);
        RecyclerView list = sale.findViewById(R.id.rv_splash_service);
        int at = waitForRow(list, R.id.tv_item_title, "水光针补水");
        // The price shown is the 66 entered by createTopic.
        assertEquals("￥66", text(row(list, at), R.id.tv_now_price));
        assertEquals(hour() + "点场", text(sale, R.id.tv_tip1));
        // The pattern allows only a countdown under one hour, with minutes and seconds from 00 to
        // 59; the failure message shows the actual text.
        assertTrue(text(sale, R.id.timerView), text(sale, R.id.timerView).matches("00:[0-5]\\d:[0-5]\\d"));
        row(list, at).findViewById(R.id.ll_item_service).performClick();
        SMedicalDetailsActivity details = follow(SMedicalDetailsActivity.class);
        waitUntil(() -> "水光针补水".equals(text(details, R.id.tv_title)));
        click(sale, R.id.ll_will_start);
        // Switching to the upcoming tab must hide the tip area.
        waitUntil(() -> sale.findViewById(R.id.ll_tip).getVisibility() == View.GONE);
    }

    @Test
    public void switchAFlashSaleTopicOff() throws Exception {
        SMainActivity home = merchantHome();
        createTopic(home, "夜场秒杀", "光子嫩肤");
        RecyclerView rows = topicList(home).findViewById(R.id.rv_splash_list);
        int at = waitForRow(rows, R.id.tv_special_name, "夜场秒杀");
        row(rows, at).findViewById(R.id.esb_button).performClick();
        // The switch is checked on the adapter's data item, polled until enabled reads "0".
        waitUntil(() -> "0".equals(((SSplashListBean.DataBean) adapter(rows).getItem(at)).getEnabled()));
        RecyclerView reloaded = topicList(home).findViewById(R.id.rv_splash_list);
        int again = waitForRow(reloaded, R.id.tv_special_name, "夜场秒杀");
        // A freshly opened list must report the topic as off too, so the change was saved and not
        // only shown.
        assertEquals("0", ((SSplashListBean.DataBean) adapter(reloaded).getItem(again)).getEnabled());
    }

    @Test
    public void createThenEditAFlashSaleTopic() throws Exception {
        SMainActivity home = merchantHome();
        createTopic(home, "春季秒杀", "光子嫩肤");
        RecyclerView rows = topicList(home).findViewById(R.id.rv_splash_list);
        int at = waitForRow(rows, R.id.tv_special_name, "春季秒杀");
        // The row's first tag is the hour chosen in createTopic with 点 appended, for example hour
        // 14 gives "14点".
        assertEquals(hour() + "点", ((TextView) ((ViewGroup) row(rows, at).findViewById(R.id.tag_layout)).getChildAt(0)).getText().toString());
        row(rows, at).findViewById(R.id.ll_splash_item).performClick();
        SSplashSpecialActivity edit = follow(SSplashSpecialActivity.class);
        waitUntil(() -> "春季秒杀".equals(text(edit, R.id.et_special_name)));
        type(edit, R.id.et_special_name, "春季秒杀加场");
        click(edit, R.id.tv_next_action);
        SplashSelectSeverActivity services = follow(SplashSelectSeverActivity.class);
        RecyclerView groups = services.findViewById(R.id.rv_time_list);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        // The first group is expanded so that its service rows exist before they are searched.
        row(groups, 0).findViewById(R.id.group).performClick();
        // The price of 66 set at creation shows again without being entered anew.
        assertEquals("kept from the first save", "￥66", text(row(groups, waitForRow(groups, R.id.tv_item_title, "光子嫩肤")), R.id.tv_now_price));
        click(services, R.id.tv_complete);
        waitUntil(services::isFinishing);
        // The renamed topic must appear in a newly opened topic list.
        waitForRow(topicList(home).findViewById(R.id.rv_splash_list), R.id.tv_special_name, "春季秒杀加场");
    }

    @Test
    public void deleteAFlashSaleTopic() throws Exception {
        SMainActivity home = merchantHome();
        createTopic(home, "待删专题", "光子嫩肤");
        RecyclerView rows = topicList(home).findViewById(R.id.rv_splash_list);
        row(rows, waitForRow(rows, R.id.tv_special_name, "待删专题")).findViewById(R.id.ll_splash_item).performClick();
        SSplashSpecialActivity edit = follow(SSplashSpecialActivity.class);
        waitUntil(() -> "待删专题".equals(text(edit, R.id.et_special_name)));
        // On the edit form the top right view starts deletion, which is confirmed through the
        // dialog's OK view.
        click(edit, R.id.top_right_view);
        dialogView(R.id.tv_ok).performClick();
        waitUntil(edit::isFinishing);
        RecyclerView reloaded = topicList(home).findViewById(R.id.rv_splash_list);
        // Waiting for a topic that stays shows the list has loaded, so the -1 below is meaningful.
        waitForRow(reloaded, R.id.tv_special_name, "周末秒杀");
        assertEquals(-1, find(reloaded, R.id.tv_special_name, "待删专题"));
    }

    private static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    private static SPanicActivity panic(SMainActivity home) throws Exception {
        click(home, R.id.iv_flash_sale_9_9);
        return follow(SPanicActivity.class);
    }

    private static SPanicListActivity panicList(SMainActivity home) throws Exception {
        // Goes through a newly opened 9.9 screen each time, so the list it reaches is loaded
        // afresh.
        click(panic(home), R.id.top_right_view);
        return follow(SPanicListActivity.class);
    }

    private static SPanicSelectProductActivity panicSelect(SMainActivity home) throws Exception {
        click(panicList(home), R.id.top_right_view);
        return follow(SPanicSelectProductActivity.class);
    }

    private static SSplashListActivity topicList(SMainActivity home) throws Exception {
        click(home, R.id.iv_flash_sale_daily);
        // The daily sale screen is opened anew on each call, and its top right view leads to the
        // topic list.
        click(follow(SFlashSaleDailyActivity.class), R.id.top_right_view);
        return follow(SSplashListActivity.class);
    }

    /** Ticks the service's row in the 9.9 selection and enters its deal. */
    private static void choose(SPanicSelectProductActivity select, String title, String price, String stock, String limit) throws Exception {
        RecyclerView rows = select.findViewById(R.id.rv_panic_product_list);
        // Tapping the row ticks it and opens the deal dialog that fill then writes into.
        row(rows, waitForRow(rows, R.id.tv_item_title, title)).performClick();
        fill(price, stock, limit);
    }

    /** Fills the price/stock/limit dialog shown last and presses OK. */
    private static void fill(String price, String stock, String limit) {
        ((EditText) dialogView(R.id.et_splash_price)).setText(price);
        ((EditText) dialogView(R.id.et_stock_count)).setText(stock);
        ((EditText) dialogView(R.id.et_limit_count)).setText(limit);
        // Each field is set while the dialog still shows, since dialogView asserts that; OK comes
        // last because it may close the dialog, and idle then runs posted work so a toast or row
        // label can be read.
        dialogView(R.id.tv_ok).performClick();
        idle();
    }

    /** Creates a topic for today at this hour with one service at 66 (stock 10, limit 2), from the topic list's "+". */
    private static void createTopic(SMainActivity home, String name, String service) throws Exception {
        click(topicList(home), R.id.top_right_view);
        SSplashSpecialActivity form = follow(SSplashSpecialActivity.class);
        type(form, R.id.et_special_name, name);
        // The hour is used as the row position, so row 0 is taken as hour 0 and the list needs a
        // row for every hour up to 23.
        row(form.findViewById(R.id.rv_splash_time), hour()).findViewById(R.id.iv_check).performClick();
        tapToday(form.findViewById(R.id.calendarView));
        click(form, R.id.tv_next_action);
        SplashSelectSeverActivity services = follow(SplashSelectSeverActivity.class);
        RecyclerView groups = services.findViewById(R.id.rv_time_list);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        row(groups, 0).findViewById(R.id.group).performClick();
        // Ticking the service's child row opens the deal dialog, filled below with price 66, stock
        // 10 and limit 2.
        row(groups, waitForRow(groups, R.id.tv_item_title, service)).findViewById(R.id.child).performClick();
        fill("66", "10", "2");
        click(services, R.id.tv_complete);
        waitUntil(services::isFinishing);
    }

    /** Taps today's cell of the month the calendar shows (7 columns, 6 rows, weeks from Sunday). */
    private static void tapToday(View calendar) {
        // Measuring and laying out at 700 by 600 gives 7 columns and 6 rows of 100 pixels each, so
        // a cell's centre lies at 50 plus 100 times its column or row.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        Calendar first = Calendar.getInstance();
        // Today's day is read before the copy is moved to the 1st of the month.
        int day = first.get(Calendar.DAY_OF_MONTH);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK of the 1st minus SUNDAY counts the blank cells before it, from 0 when the
        // month starts on Sunday to 6 on Saturday, and day - 1 steps on to today; with the 1st on
        // a Wednesday and today the 15th, this gives cell 17, column 3, row 2, so x = 350 and y =
        // 250.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float x = cell % 7 * 100 + 50, y = cell / 7 * 100 + 50;
        // A down followed by an up at the same point makes a tap; both events use time 0.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // idle lets the calendar handle the tap before the form moves on.
        idle();
    }
}
