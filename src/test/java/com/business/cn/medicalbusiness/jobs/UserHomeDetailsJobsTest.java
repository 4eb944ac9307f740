/*
 * Drives the user-side hospital, doctor, service, flash-sale and membership screens under
 * Robolectric against a running backend. Most helpers come from UserHomeJobsTest. The api and
 * merchant helpers act as a merchant first, posting signed multipart forms to create data such as
 * gallery photos and seckill topics, and the tests then check how the user screens show it. The
 * static topicMadeFor is shared by every test in the class and stops seckillTopic from posting
 * twice in the same date-and-hour slot. Helpers that open a page wait for its replies before
 * returning, so a late reply cannot overwrite what the next tap changes.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.ui.IImageLageActivity;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.PayComplete;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.*;
import com.business.cn.medicalbusiness.uiy.ypage.bean.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.*;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.adapter;
import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.clickRow;
import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.find;
import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.fragment;
import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.home;
import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.nextStarted;
import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.root;
import static com.business.cn.medicalbusiness.jobs.UserHomeJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs U B to D: hospitals, doctors and contact; medical-beauty services; promotions and membership. */
public class UserHomeDetailsJobsTest extends AppTestBase {

    /**
     * Only the view's own visibility flag is checked, so a VISIBLE view inside a GONE parent still
     * counts as shown. An id missing from root's tree causes a NullPointerException.
     */
    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }


    /**
     * Consecutive arguments are paired as key, then value, so bundle("id", "2") gives {id=2}. An
     * odd count makes the last key read past the array and throw. With no arguments the result is
     * an empty Bundle, which service then fills.
     */
    static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    /**
     * Returns the content view of the application's most recent popup window. Callers must open a
     * popup, or wait for one, before calling, because with no popup the lookup throws.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A signed post to the backend, as the merchant's app sends it (set-up of merchant data). */
    static JsonObject api(String side, String name, byte[] png, String... kv) throws Exception {
        // Caller pairs are added first, so a caller key named client, clientkey or time is
        // overwritten by the fixed values below.
        Map<String, Object> f = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) f.put(kv[i], kv[i + 1]);
        f.put("client", "android");
        f.put("clientkey", "android");
        // The timestamp is in whole seconds since the epoch.
        f.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every map entry is sent as a plain text form part, in whatever order the HashMap
        // iterates.
        for (Map.Entry<String, Object> e : f.entrySet()) body.addFormDataPart(e.getKey(), e.getValue().toString());
        // The signature covers map f, including the fixed fields. It does not cover the sign part
        // itself or the image, which is added after it.
        body.addFormDataPart("sign", SignUtils.keySign(f));
        // With png null the request carries form fields only. Otherwise one file part named
        // images[] is added with a fixed file name and the image/png type.
        if (png != null) body.addFormDataPart("images[]", "photo.png", RequestBody.create(MediaType.parse("image/png"), png));
        // For example, side "center" and name "Common.upload" give host +
        // "/hospital/center/transmit/1.0.0/Common.upload".
        String url = backend.host() + "/hospital/" + side + "/transmit/1.0.0/" + name;
        // The call runs synchronously on the test thread, and the whole body is read as a string
        // before parsing.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute().body().string();
        JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
        // The raw reply is used as the assertion message, so a failure shows the full body.
        // getAsString accepts return_code whether it is the string "200" or the number 200.
        assertEquals(reply, "200", o.get("return_code").getAsString());
        return o;
    }

    /** A merchant logged in over the API, with these fields added: merch_id, session, fields... */
    static String[] merchant(String phone, String... fields) throws Exception {
        // Every call logs in afresh with the fixed code, and the reply's data object must contain
        // user_id and session.
        JsonObject d = api("user", "User.login", null, "mobile", phone, "code", "123456", "cate", "-1").getAsJsonObject("data");
        // copyOf pads the four-entry array with nulls up to 4 + fields.length, and arraycopy then
        // fills that tail. For example, merchant(p, "type", "1") gives {merch_id, <id>, session,
        // <session>, type, 1}, ready to spread into api's key/value arguments.
        String[] out = java.util.Arrays.copyOf(new String[]{"merch_id", d.get("user_id").getAsString(),
                "session", d.get("session").getAsString()}, 4 + fields.length);
        System.arraycopy(fields, 0, out, 4, fields.length);
        return out;
    }

    /**
     * The gallery photo is uploaded by the merchant, not the user, and the user-side hospital page
     * must then show both the text block and the image block.
     */
    @Test
    public void viewAHospitalWithItsGallery() throws Exception {
        // the merchant adds a photo to its introduction
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        // Common.upload replies with a data array, and its first element is the stored path, which
        // is put into the description JSON below.
        String photo = api("center", "Common.upload", png, merchant("13800000005")).getAsJsonArray("data").get(0).getAsString();
        // desc is a JSON array of blocks: a type "1" block carrying text and a type "2" block
        // carrying the uploaded image path.
        api("center", "Merch.person_apply", null, merchant("13800000005", "type", "1", "name", "上海悦美医疗美容医院",
                "cate", "1", "realname", "周悦", "desc", "[{\"type\":\"1\",\"text\":\"三甲专家团队, 专注微整形。\"},"
                        + "{\"type\":\"2\",\"img\":\"" + photo + "\"}]"));
        click(home(), R.id.layout_btn_yy_2); // the second hospital card
        YHospitalDetailsActivity h = follow(YHospitalDetailsActivity.class);
        // Details arrive asynchronously, so the test waits for the store name before reading the
        // description.
        waitUntil(() -> text(h, R.id.tv_storename).equals("上海悦美医疗美容医院"));
        assertEquals("三甲专家团队, 专注微整形。", text(h, R.id.tv_desc));
        // tv_zhankai toggles the description: the first tap shows tv_desc_all and hides tv_desc,
        // and the second tap brings tv_desc back.
        click(h, R.id.tv_zhankai);
        assertTrue(shown(root(h), R.id.tv_desc_all) && !shown(root(h), R.id.tv_desc));
        click(h, R.id.tv_zhankai);
        assertTrue(shown(root(h), R.id.tv_desc));
        // A childId of 0 clicks the whole first row of the gallery list.
        clickRow(root(h), R.id.rv_imgs, 0, 0); // the photo opens in CompleteImageView, which saves it
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer's save button is found by its label text through findText, not by an id.
        findText(viewer.getWindow().getDecorView(), "保存").performClick();
        waitUntil(() -> toast().startsWith("图片已保存到"));
        // The sbtn_pin button inside the first recommended-service row leads to the service detail
        // screen.
        clickRow(root(h), R.id.recyclerView, 0, R.id.sbtn_pin); // a recommended service
        follow(YMedicalBeautyDetailsActivity.class);
    }

    /**
     * Searches depth first, pre-order, and returns the first TextView whose text exactly equals
     * text, or null. A match on a parent wins over its children.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // The ViewGroup check sits in the loop condition, so a leaf view ends the loop at once and
        // is never cast.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * The brief and case fragments are read while both are attached to the same activity, without
     * switching tabs.
     */
    @Test
    public void viewADoctorWithFourTabs() throws Exception {
        click(home(), R.id.layout_btn_doctor_1);
        YDoctorDetailsActivity d = follow(YDoctorDetailsActivity.class);
        // The fragment is found by class among the activity's support fragments, and its root view
        // is used for lookups.
        View brief = fragment(d, YDoctorDetailsBriefFragments.class).getView();
        waitUntil(() -> text(brief, R.id.experience).equals("北京协和医学院毕业, 十五年临床经验。"));
        assertEquals("擅长光电美肤", text(d, R.id.description_3));
        assertTrue(adapter(fragment(d, YDoctorDetailsCaseFragments.class).getView(), R.id.recyclerView).getItemCount() >= 1);
        // Tapping the avatar opens the large-image screen.
        click(d, R.id.avatar);
        follow(IImageLageActivity.class);
    }

    @Test
    public void followAndUnfollowAHospitalAndADoctor() throws Exception {
        // Logs in with another account, whose follow state on hospital 1 starts as not followed.
        click(home("13800000007"), R.id.layout_btn_yy_1);
        YHospitalDetailsActivity h = follow(YHospitalDetailsActivity.class);
        waitUntil(() -> shown(root(h), R.id.layout_btn_follow_false));
        click(h, R.id.layout_btn_follow_false);
        waitUntil(() -> shown(root(h), R.id.layout_btn_follow_true));
        click(h, R.id.layout_btn_follow_true);
        waitUntil(() -> shown(root(h), R.id.layout_btn_follow_false));
        // Opens the doctor page directly with an id extra, without going through home.
        YDoctorDetailsActivity d = launch(YDoctorDetailsActivity.class, bundle("id", "2"));
        waitUntil(() -> text(d, R.id.name).equals("陈志远") && shown(root(d), R.id.sbtn_true));
        // The fan count is read after the page loads, so the checks are relative to it. For
        // example, 5 becomes 6 after following and goes back to 5 after unfollowing.
        int fans = Integer.parseInt(text(d, R.id.tv_fans));
        click(d, R.id.sbtn_true);
        waitUntil(() -> shown(root(d), R.id.sbtn_fase) && text(d, R.id.tv_fans).equals(String.valueOf(fans + 1)));
        click(d, R.id.sbtn_fase);
        waitUntil(() -> shown(root(d), R.id.sbtn_true) && text(d, R.id.tv_fans).equals(String.valueOf(fans)));
    }

    /**
     * Chat, dial and map are each checked through the intent started next or the toast shown. No
     * real app is opened.
     */
    @Test
    public void contactAHospitalOrADoctorByChatPhoneOrMap() throws Exception {
        click(home(), R.id.layout_btn_yy_1);
        YHospitalDetailsActivity h = follow(YHospitalDetailsActivity.class);
        waitUntil(() -> text(h, R.id.tv_storename).equals("康美医疗美容诊所"));
        click(h, R.id.layout_btn_chat);
        // The chat intent's data URI carries targetId and title query parameters. The hospital is
        // addressed as "2", while doctor 1 is addressed as "d1" further down.
        Intent chat = nextStarted();
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        assertEquals("康美医疗美容诊所", chat.getData().getQueryParameter("title"));
        click(h, R.id.layout_btn_phone);
        Intent dial = nextStarted();
        // The phone button opens the dialer with a tel: URI and does not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
        // With no map app installed, the address button only shows an install prompt as a toast.
        click(h, R.id.layout_btn_address);
        assertEquals("请安装百度地图", toast());
        YDoctorDetailsActivity d = launch(YDoctorDetailsActivity.class, bundle("id", "1"));
        waitUntil(() -> text(d, R.id.name).equals("刘文静"));
        click(d, R.id.layout_b);
        assertEquals("d1", nextStarted().getData().getQueryParameter("targetId"));
    }

    /** Opens a service page (as the logged-in user) and waits for its data; the page's 医美 tab. */
    static View service(String id, Bundle extras) throws Exception {
        // Writes id and type "2" into the caller's Bundle, so a reused Bundle is changed. Every
        // call launches a new activity.
        extras.putString("id", id);
        extras.putString("type", "2");
        YMedicalBeautyDetailsActivity s = launch(YMedicalBeautyDetailsActivity.class, extras);
        awaitReplies(); // the cached page first, then the reply
        View all = fragment(s, YMedicalBeautyAllFragments.class).getView();
        // The expected title depends on id: "1" maps to one title, and any other id maps to the
        // second title, so only ids 1 and 2 are meant.
        waitUntil(() -> text(all, R.id.tv_title).equals(id.equals("1") ? "光子嫩肤" : "水光针补水"));
        return all;
    }

    /**
     * The favourite state is stored on the server: after the first page marks it, a second, fresh
     * page for the same service opens already marked.
     */
    @Test
    public void viewAServiceFavouriteAndShareIt() throws Exception {
        login("13800000007", YMainActivity.class);
        View all = service("2", bundle());
        YMedicalBeautyDetailsActivity s = (YMedicalBeautyDetailsActivity) all.getContext();
        assertEquals("康美医疗美容诊所", text(all, R.id.tv_companyName));
        assertEquals("200", text(all, R.id.tv_presellprice));
        WebView page = find(fragment(s, YMedicalBeautyDetailsFragments.class).getView(), WebView.class); // 详情
        // The detail tab's WebView loads a page served from the backend's /files/ path.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(backend.host() + "/files/"));
        assertTrue(shown(all, R.id.layout_btn_coll_false));
        click(s, R.id.layout_btn_coll_false);
        waitUntil(() -> shown(all, R.id.layout_btn_coll_true));
        // service launches a second activity, but all and s still refer to the first page, so the
        // next taps act on it.
        assertTrue(shown(service("2", bundle()), R.id.layout_btn_coll_true)); // kept by the backend
        click(s, R.id.layout_btn_coll_true);
        waitUntil(() -> shown(all, R.id.layout_btn_coll_false));
        // Tapping share opens a popup, and its layout_btn_wx entry is tapped directly.
        click(s, R.id.img_btn_shae);
        popup().findViewById(R.id.layout_btn_wx).performClick();
        idle();
        assertEquals("分享失败", toast()); // no share app is installed here
    }

    /**
     * The sbn_add_buy button creates an order and opens payment with sign 2, a non-empty orderid
     * and the shown deposit as the price.
     */
    @Test
    public void bookAndPayForAService() throws Exception {
        login("13800000007", YMainActivity.class);
        View all = service("1", bundle());
        String deposit = text(all, R.id.tv_presellprice);
        all.findViewById(R.id.sbn_add_buy).performClick();
        Bundle pay = follow(YPayOrderActivity.class).getIntent().getExtras();
        assertEquals(2, pay.getInt("sign"));
        // Both prices are compared as doubles within 0.001, so "200" and "200.00" count as equal.
        assertEquals(Double.parseDouble(deposit), Double.parseDouble(pay.getString("price")), 0.001);
        assertTrue(pay.getString("orderid").length() > 0);
    }

    /** A flash-sale topic of merchant 2 with services 1 and 2 at the current hour, today and tomorrow (made again once the hour has changed). */
    static void seckillTopic() throws Exception {
        // Formats the day with a fixed locale, so the string sent to the backend does not depend
        // on the device locale.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        // slot joins the local date and the hour without zero padding. For example, at 9 o'clock
        // slot is the date followed by " 9".
        String today = day.format(c.getTime()), hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY)), slot = today + " " + hour;
        // A topic already made for this date and hour is not posted again.
        if (slot.equals(topicMadeFor)) return;
        // The date moves forward one day only after today has been formatted, giving the
        // calendar's second date.
        c.add(Calendar.DAY_OF_MONTH, 1);
        // id "0" is sent with a calendar of today and tomorrow and a single time slot at the
        // current hour. That slot lists goods 1 at 49 and goods 2 at 99, each with total 10 and
        // maxbuy 1.
        api("center", "Seckill.add", null, merchant("13800000002", "id", "0", "title", "每日秒杀",
                "calendar", "[\"" + today + "\",\"" + day.format(c.getTime()) + "\"]",
                "data", "[{\"time\":\"" + hour + "\",\"goods\":[{\"goodsid\":\"1\",\"price\":\"49\",\"total\":\"10\",\"maxbuy\":\"1\"},"
                        + "{\"goodsid\":\"2\",\"price\":\"99\",\"total\":\"10\",\"maxbuy\":\"1\"}]}]"));
        // The slot is recorded only after api has passed its return_code assertion, so a failed
        // post is tried again on the next call.
        topicMadeFor = slot;
    }

    /**
     * A static field shared by every test in the class loader, null until the first topic is
     * posted.
     */
    static String topicMadeFor;

    /** The seckill screen from home, once its running session is listed; its four pages. */
    static ViewPager seckill(String phone) throws Exception {
        // Makes sure the current hour's topic exists before the screen loads, so the hot list on
        // page 0 can show its two services.
        seckillTopic();
        click(home(phone), R.id.iv_flash_sale_daily);
        ViewPager pages = follow(YTTSpikeActivity.class).findViewById(R.id.view_pager);
        // At least two rows are expected, one for each service posted by seckillTopic.
        waitUntil(() -> adapter(pages.getChildAt(0), R.id.tthot_list).getItemCount() >= 2);
        awaitReplies(); // the start's last reply would land in the tab clicked next
        return pages;
    }

    @Test
    public void dailySeckill() throws Exception {
        // Child 0 of the pager is the hot list of the running session.
        View hot = seckill("13800000001").getChildAt(0);
        assertTrue(text(hot, R.id.ym_jies).endsWith("抢购中"));
        // The price is taken from the adapter's first item before the tap, to compare with the
        // detail page.
        String price = ((TTSpikeBean.DataBean.ListBean) adapter(hot, R.id.tthot_list).getItem(0)).getPrice();
        clickRow(hot, R.id.tthot_list, 0, R.id.sbtn_pin);
        YMedicalBeautyDetailsActivity s = follow(YMedicalBeautyDetailsActivity.class);
        // laytype "4" is the layout the running-session list passes to the service page.
        assertEquals("4", s.getIntent().getStringExtra("laytype"));
        View all = fragment(s, YMedicalBeautyAllFragments.class).getView();
        // The page shows the sale price with a "￥ " prefix, so a price of 49 reads "￥ 49".
        waitUntil(() -> text(all, R.id.yms_txt_x).equals("￥ " + price));
    }

    @Test
    public void seckillSwitchesBetweenItsServiceAndGoodsSides() throws Exception {
        ViewPager pages = seckill("13800000001");
        // On page 0, youx_lay moves the pager to item 2, and yimei_lay on that side moves it back
        // to item 0.
        pages.getChildAt(0).findViewById(R.id.youx_lay).performClick(); // 优选: the goods pages
        awaitReplies();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.VISIBLE, pages.getChildAt(2).findViewById(R.id.img_youx).getVisibility());
        pages.getChildAt(2).findViewById(R.id.yimei_lay).performClick(); // 医美: back to the services
        awaitReplies();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void remindMeForAPreviewSeckillItem() throws Exception {
        ViewPager pages = seckill("13800000007");
        // The preview tab fills pager child 1 with tomorrow's list.
        click((Activity) pages.getContext(), R.id.yugao_lay); // 预告: tomorrow's session
        waitUntil(() -> adapter(pages.getChildAt(1), R.id.tthot_list).getItemCount() >= 2);
        BaseQuickAdapter<?, ?> tomorrow = adapter(pages.getChildAt(1), R.id.tthot_list);
        int row = 0; // the service 1 of the topic made above (other tests add topics too)
        while (!"1".equals(((TTSpikeBean.DataBean.ListBean) tomorrow.getItem(row)).getId())) row++;
        // Opens the row found above by tapping the whole row, with a childId of 0.
        clickRow(pages.getChildAt(1), R.id.tthot_list, row, 0);
        YMedicalBeautyDetailsActivity s = follow(YMedicalBeautyDetailsActivity.class);
        // Preview items open the service page with laytype "5".
        assertEquals("5", s.getIntent().getStringExtra("laytype"));
        View all = fragment(s, YMedicalBeautyAllFragments.class).getView();
        awaitReplies(); // the page asks for its detail twice; a late copy would undo the label the next tap reads
        waitUntil(() -> text(all, R.id.ym_jq_tx).equals("提醒我"));
        // Each tap toggles the reminder: the label alternates between 提醒我 and 取消提醒, and a matching
        // toast appears each time.
        all.findViewById(R.id.ym_tx_lay).performClick();
        waitUntil(() -> text(all, R.id.ym_jq_tx).equals("取消提醒") && toast().startsWith("设置成功"));
        all.findViewById(R.id.ym_tx_lay).performClick();
        waitUntil(() -> text(all, R.id.ym_jq_tx).equals("提醒我") && toast().equals("已取消提醒"));
    }

    @Test
    public void theNextSessionShowsEveryTopicOfItsHour() throws Exception {
        seckillTopic();
        // Re-reads the current hour so the second topic lands in the same hour slot as the one
        // from seckillTopic.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Posts as a different merchant, for tomorrow only, with goods 11 at 399. This is not
        // guarded by topicMadeFor, so every run adds another topic.
        api("center", "Seckill.add", null, merchant("13800000005", "id", "0", "title", "明日秒杀",
                "calendar", "[\"" + day.format(c.getTime()) + "\"]", "data", "[{\"time\":\"" + hour
                        + "\",\"goods\":[{\"goodsid\":\"11\",\"price\":\"399\",\"total\":\"5\",\"maxbuy\":\"1\"}]}]"));
        ViewPager pages = seckill("13800000001");
        click((Activity) pages.getContext(), R.id.time_lay); // 即将开抢: tomorrow's session at this hour
        // The ids of all rows are collected afresh on every poll, because the list can refill
        // while the test waits.
        waitUntil(() -> {
            List<String> ids = new ArrayList<>();
            BaseQuickAdapter<?, ?> next = adapter(pages.getChildAt(1), R.id.tthot_list);
            for (int i = 0; i < next.getItemCount(); i++)
                ids.add(((TTSpikeBean.DataBean.ListBean) next.getItem(i)).getId());
            return ids.contains("1") && ids.contains("11"); // both topics' deals
        });
    }

    /** 9.9 → 优选 → the first goods card: its product page, once it shows the 9.9 price. */
    static View nineNineGoods(YMainActivity home) throws Exception {
        // Starts from the 9.9 entry on home, switches that screen to its goods side and opens the
        // first card.
        click(home, R.id.iv_flash_sale_9_9);
        YNineBuyActivity nine = follow(YNineBuyActivity.class);
        waitUntil(() -> adapter(root(nine), R.id.tthot_list).getItem(0) != null);
        click(nine, R.id.youx_lay); // 优选: goods
        // The list is waited on again after switching to the goods side, which loads its own rows.
        waitUntil(() -> adapter(root(nine), R.id.tthot_list).getItem(0) != null);
        clickRow(root(nine), R.id.tthot_list, 0, R.id.sbtn_pin);
        YCommodityDetailsActivity goods = follow(YCommodityDetailsActivity.class);
        // The 9.9 goods list opens the product page with laytype "3".
        assertEquals("3", goods.getIntent().getStringExtra("laytype"));
        View page = fragment(goods, YCommodityAllFragments.class).getView();
        waitUntil(() -> text(page, R.id.tv_money).equals("9.9"));
        return page;
    }

    @Test
    public void goodsOnNineNineAndOnSeckillOpenTheProductPageWithTheSaleLayout() throws Exception {
        nineNineGoods(home());
        // the seckill's 优选 page (a swipe away): its goods cards open the product's seckill layout
        ViewPager pages = seckill("13800000001");
        // Jumps straight to pager item 2, the goods side, instead of tapping the tab. idle lets
        // the page settle.
        pages.setCurrentItem(2);
        idle();
        // Drops the first character of the shown price so the rest can be matched after "￥ " on
        // the detail page.
        String price = text(pages, R.id.yx_jia_1).substring(1);
        pages.findViewById(R.id.sbtn_pin_1).performClick();
        YCommodityDetailsActivity deal = follow(YCommodityDetailsActivity.class);
        // Seckill goods open the product page with laytype "7".
        assertEquals("7", deal.getIntent().getStringExtra("laytype"));
        View sale = fragment(deal, YCommodityAllFragments.class).getView();
        waitUntil(() -> text(sale, R.id.yms_txt_x).equals("￥ " + price));
    }

    @Test
    public void aGoodsItemBoughtFromNineNineIsChargedItsNineNinePrice() throws Exception {
        YMainActivity home = home();
        // The balance is read before buying so the charge can be checked as a difference.
        double before = UserMallJobsBaseTest.balance(home);
        nineNineGoods(home).findViewById(R.id.sbn_add_buy).performClick();
        UserMallJobsBaseTest.chooseSpec(-1, 1).findViewById(R.id.sbtn).performClick();
        YOrderCreateActivity confirm = follow(YOrderCreateActivity.class);
        // The confirmation total must read 19.8, and the balance later read on a fresh login must
        // have fallen by exactly that amount, within 0.001.
        assertEquals("19.8", text(confirm, R.id.tv_totalprice_b));
        click(confirm, R.id.sbtn_pay);
        click(follow(YPayOrderActivity.class), R.id.sbtn_pay);
        follow(PayComplete.class);
        // home() logs in again, so the balance is read from a newly loaded screen.
        assertEquals(before - 19.8, UserMallJobsBaseTest.balance(home()), 0.001);
    }

    @Test
    public void readLikeAndReportReviews() throws Exception {
        login("13800000007", YMainActivity.class);
        View all = service("1", bundle());
        YMedicalBeautyDetailsActivity s = (YMedicalBeautyDetailsActivity) all.getContext();
        all.findViewById(R.id.layout_btn_comment_duo).performClick(); // RxBus 789: the 评价 tab
        idle();
        // Pager index 2 is the reviews tab.
        assertEquals(2, ((ViewPager) s.findViewById(R.id.vp_type)).getCurrentItem());
        View reviews = fragment(s, YMedicalBeautyCommentFragments.class).getView();
        ((SmartRefreshLayout) reviews.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> adapter(reviews, R.id.recyclerView).getItem(0) != null);
        YCommentListBean.DataBean.ListBean first = (YCommentListBean.DataBean.ListBean) adapter(reviews, R.id.recyclerView).getItem(0);
        assertEquals("效果很好, 医生很专业。", first.getContent());
        // The expected count is the server's current like count plus one. For example, a num of
        // "3" expects "4".
        String liked = String.valueOf(Integer.parseInt(first.getNum()) + 1);
        clickRow(reviews, R.id.recyclerView, 0, R.id.layout_btn_zan);
        // Child 0 is captured as a view so the count can be read after the reply updates the row.
        View row = ((android.support.v7.widget.RecyclerView) reviews.findViewById(R.id.recyclerView)).getChildAt(0);
        waitUntil(() -> toast().equals("点赞成功") && text(row, R.id.tv_zan_num).equals(liked));
        // A full rebind redraws the row from the adapter's data, so the count only survives if it
        // was stored in the item, not just written into the view.
        adapter(reviews, R.id.recyclerView).notifyDataSetChanged(); // a full rebind, as when the row scrolls back
        assertEquals(liked, text(row(reviews.findViewById(R.id.recyclerView), 0), R.id.tv_zan_num));
        // A second tap on the same row withdraws the like.
        clickRow(reviews, R.id.recyclerView, 0, R.id.layout_btn_zan);
        waitUntil(() -> toast().equals("已取消点赞"));
        clickRow(reviews, R.id.recyclerView, 0, R.id.iv_more); // report: a reason, then only a toast
        // Each step uses whichever dialog is the latest at that moment: first the reason list,
        // then the next choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        assertEquals("已举报", toast());
    }

    @Test
    public void nineNineFlashBuy() throws Exception {
        click(home(), R.id.iv_flash_sale_9_9);
        YNineBuyActivity nine = follow(YNineBuyActivity.class);
        waitUntil(() -> adapter(root(nine), R.id.tthot_list).getItem(0) != null);
        clickRow(root(nine), R.id.tthot_list, 0, R.id.sbtn_pin);
        YMedicalBeautyDetailsActivity s = follow(YMedicalBeautyDetailsActivity.class);
        // Services from the 9.9 list open the detail page with isSeckill "2", which shows both the
        // sale price and the original price.
        assertEquals("2", s.getIntent().getStringExtra("isSeckill"));
        View all = fragment(s, YMedicalBeautyAllFragments.class).getView();
        waitUntil(() -> text(all, R.id.tv_money).equals("9.9"));
        assertEquals("1280", text(all, R.id.tv_money_y));
    }

    @Test
    public void buyAMembershipPaidByAlipayWhichAnswersUnpaid() throws Exception {
        click(home(), R.id.img_btn_xf);
        YVipActivity vip = follow(YVipActivity.class);
        // The test waits until the plan pager has its adapter, which means the plan fragments
        // exist.
        waitUntil(() -> ((ViewPager) vip.findViewById(R.id.vp_type)).getAdapter() != null);
        fragment(vip, YVip_1_Fragments.class).getView().findViewById(R.id.layout_btn_set).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The tv_zfb payment option is chosen. The payment SDK here reports the order unpaid, so
        // only the failure toast is expected.
        popup().findViewById(R.id.tv_zfb).performClick();
        waitUntil(() -> toast().equals("支付失败!"));
    }

    @Test
    public void aMembershipPaidFromTheBalanceShowsItsLevelOnMy() throws Exception {
        YMainActivity main = home("13800000008");
        click(main, R.id.img_btn_xf);
        YVipActivity vip = follow(YVipActivity.class);
        waitUntil(() -> ((ViewPager) vip.findViewById(R.id.vp_type)).getAdapter() != null);
        // The second plan fragment's buy button is used, which gives level v2 below.
        fragment(vip, YVip_2_Fragments.class).getView().findViewById(R.id.layout_btn_set).performClick(); // VIP会员
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The tv_ye option pays from the account balance.
        popup().findViewById(R.id.tv_ye).performClick(); // from the balance
        waitUntil(() -> toast().equals("支付成功"));
        click(main, R.id.layout_home_my);
        // The My tab is opened on the same main activity, and its level text must update to v2.
        waitUntil(() -> text(UserAccountJobsTest.myTab(main), R.id.tv_level).equals("v2"));
    }

    /**
     * Screens with no path from home are started directly. The three launches with null extras
     * only check that the screens start.
     */
    @Test
    public void orphanScreensOpenByTheirIntents() throws Exception {
        login("13800000001", YMainActivity.class);
        // A null Bundle means the activity is launched without extras.
        YDoctorListActivity list = launch(YDoctorListActivity.class, null);
        waitUntil(() -> adapter(root(list), R.id.recyclerView).getItemCount() >= 4);
        YDoctorDetailsCaseActivity c = launch(YDoctorDetailsCaseActivity.class, bundle("id", "1"));
        waitUntil(() -> text(c, R.id.title).equals("光子嫩肤一个月记录"));
        assertNotNull(launch(YCommentActivity.class, null));
        assertNotNull(launch(YSeekSearchActivity.class, null));
        assertNotNull(launch(YDoctorPayActivity.class, null));
    }
}
