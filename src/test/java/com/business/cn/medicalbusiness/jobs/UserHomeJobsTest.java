/*
 * Robolectric tests for the user home tab and its discovery screens, run against a running
 * backend, plus the static helpers that UserHomeDetailsJobsTest imports. The helpers wrap
 * Robolectric shadows and views: the latest toast as text, the next started intent, a fragment by
 * class, and a RecyclerView's BaseQuickAdapter by id. home(phone) logs in and waits for the feed,
 * and most tests start from it. LocatedApp and ShanghaiGeocoder give one test a fixed GPS fix and
 * locality. Gallery is a content provider that serves one image path, used by the QR scan test
 * through the static path field, which must be set before the provider is queried.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.yexcellent.YFragmentExcellent;
import com.business.cn.medicalbusiness.uiy.ypage.activity.*;
import com.business.cn.medicalbusiness.uiy.ypage.bean.*;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.FragmentService;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.YSearchHistoryActivity;
import com.business.cn.medicalbusiness.view.dialogView.YPageHomeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs U A (home and discovery), and the helpers of UserHomeDetailsJobsTest. */
public class UserHomeJobsTest extends AppTestBase {


    /**
     * Uses the window's decor view, so lookups also reach views outside the content frame.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * String.valueOf turns "no toast yet" into the text "null", so callers can call equals or
     * startsWith without a null check.
     */
    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The view must be a RecyclerView whose adapter is a BaseQuickAdapter. Otherwise the cast
     * throws ClassCastException.
     */
    static BaseQuickAdapter<?, ?> adapter(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /**
     * Collects items until getItem returns null, so the loop ends past the last item and also
     * stops early at a null item. The adapter is looked up again on every step.
     */
    static List<Object> items(View root, int id) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; adapter(root, id).getItem(i) != null; i++) out.add(adapter(root, id).getItem(i));
        return out;
    }

    /** Lays the list out and clicks the row (or, with childId != 0, a view in it). */
    static void clickRow(View root, int listId, int position, int childId) {
        RecyclerView rv = root.findViewById(listId);
        // The list is measured at exactly 1080 wide and at most 20000 high, so rows in that height
        // get view holders before one is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // The height is at least 1, so an empty or unmeasured list is still laid out.
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1));
        // The row must lie within the laid-out height. A position with no holder makes
        // findViewHolderForAdapterPosition return null, and the next line then throws.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // idle runs the work posted by the click before the caller checks results.
        idle();
    }

    /** The first view of this class under v (depth first). */
    static <T> T find(View v, Class<T> cls) {
        // v itself is returned when it matches, before any children are searched.
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Searches only the support fragment manager's top-level fragments and returns the first one
     * that is an instance of cls. With no match it fails with an AssertionError naming the class.
     */
    static Fragment fragment(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Robolectric's queue removes each intent it returns, so successive calls return successive
     * starts, and null once none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Types the keyword, then fires the search editor action as the keyboard's search key would.
     */
    static void search(Activity a, String keyword) {
        type(a, R.id.et_search, keyword);
        ((EditText) a.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static YMainActivity home() throws Exception {
        return home("13800000001");
    }

    /** Logs in and waits for the home feed. */
    static YMainActivity home(String phone) throws Exception {
        YMainActivity main = login(phone, YMainActivity.class);
        // The feed counts as loaded once the first hot label has text and the hospital list has at
        // least one row.
        waitUntil(() -> !text(main, R.id.sbtn_1).isEmpty() && adapter(root(main), R.id.rv_avd).getItemCount() > 0);
        awaitReplies(); // the cached feed first, then the reply
        return main;
    }

    @Test
    public void homeFeedShowsTheFeedAndIsDrawnFromTheCacheFirst() throws Exception {
        YMainActivity main = home();
        assertEquals("光子嫩肤", text(main, R.id.sbtn_1));
        assertEquals("祛斑", text(main, R.id.sbtn_5));
        assertEquals("刘文静", text(main, R.id.doctors_name_1));
        assertEquals("主任医师", text(main, R.id.doctors_titles_1));
        assertEquals("康美医疗美容诊所", text(main, R.id.img_stores_storename_1));
        assertTrue(adapter(root(main), R.id.rv_type).getItemCount() >= 4);
        assertTrue(adapter(root(main), R.id.rv_case).getItemCount() >= 1);
        // the next visit draws the cached feed before any reply arrives
        YMainActivity again = Robolectric.buildActivity(YMainActivity.class).create().start().resume().get();
        assertEquals("光子嫩肤", text(again, R.id.sbtn_1));
    }

    @Test
    public void chooseCityShowsThatCitysHospitals() throws Exception {
        YMainActivity main = home();
        AlertDialog picker = null;
        // Tries up to 100 times, 20 ms apart. A dialog whose picker has a maximum below 3 means
        // the province data is not loaded yet, so that dialog is dismissed and the button tapped
        // again.
        for (int i = 0; picker == null && i < 100; i++) { // province.json is read on a thread
            click(main, R.id.tv_btn_address);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (find(d.getWindow().getDecorView(), NumberPicker.class).getMaxValue() >= 3) picker = d;
            else d.dismiss();
            Thread.sleep(20);
        }
        assertNotNull(picker);
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1); // 上海市, whose first city is 上海市
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("上海市", text(main, R.id.tv_btn_address));
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_home)).autoRefresh();
        waitUntil(() -> {
            List<String> names = new ArrayList<>();
            for (Object o : items(root(main), R.id.rv_avd)) names.add(((YPageBean.DataBean.DisStoresBean) o).getStorename());
            // Passes only when the chosen city's hospital is listed and the other city's clinic is
            // gone.
            return names.contains("上海悦美医疗美容医院") && !names.contains("康美医疗美容诊所");
        });
        // three cards each, the city's first; a card opens the hospital it names
        assertEquals("上海悦美医疗美容医院", text(main, R.id.img_stores_storename_1));
        assertEquals("王丽华", text(main, R.id.doctors_name_1));
        click(main, R.id.layout_btn_yy_2);
        YHospitalDetailsActivity h = follow(YHospitalDetailsActivity.class);
        // The opened page must name the same store as card 2 on home.
        waitUntil(() -> text(h, R.id.tv_storename).equals(text(main, R.id.img_stores_storename_2)));
    }

    /** The device before the app starts: its last GPS fix, about 1.1 km north of 上海悦美医疗美容医院. */
    public static class LocatedApp extends MyApplication {
        @Override
        public void onCreate() {
            // The fix is planted before super.onCreate, so the app's startup code can already read
            // it.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2404);
            fix.setLongitude(121.4737);
            fix.setTime(System.currentTimeMillis());
            // Robolectric's shadow stores the fix as the GPS provider's last known location.
            shadowOf((LocationManager) getSystemService(LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            super.onCreate();
        }
    }

    /** The device's geocoder: the address of that fix. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(application = LocatedApp.class, shadows = ShanghaiGeocoder.class)
    public void homeFeedIsOfTheLocatedCityWithDistances() throws Exception {
        waitUntil(() -> !LoginHelper.getLocationInfo().getCity().isEmpty()); // the location SDK reports
        YMainActivity main = home();
        assertEquals("上海市", text(main, R.id.tv_btn_address));
        List<Object> near = items(root(main), R.id.rv_avd);
        // Exactly one nearby hospital is listed for the located city.
        assertEquals(1, near.size());
        assertEquals("上海悦美医疗美容医院", ((YPageBean.DataBean.DisStoresBean) near.get(0)).getStorename());
        // The row shows the distance from the fix, rounded to one decimal with a km suffix.
        assertEquals("1.1km", text(row(main.findViewById(R.id.rv_avd), 0), R.id.distance));
    }

    @Test
    public void claimTheNewUserCouponOnce() throws Exception {
        YMainActivity main = home("13800000007"); // a user who has no new-user coupon yet
        // The coupon dialog is the latest dialog shown after logging in with an account that has
        // not claimed the coupon.
        YPageHomeDialog d = (YPageHomeDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("50", d.getTv_num().getText().toString());
        d.getSbtn().performClick();
        waitUntil(() -> toast().startsWith("领取成功"));
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_home)).autoRefresh();
        awaitReplies();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the next feed no longer offers it
        // The first dialog object is kept and tapped again after it is hidden, so the server's
        // already-claimed reply appears as a toast.
        d.getSbtn().performClick();
        waitUntil(() -> toast().equals("您已领取过该优惠券"));
    }

    @Test
    public void readABannerPage() throws Exception {
        YMainActivity main = home();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        YAdvWebViewActivity page = follow(YAdvWebViewActivity.class);
        // Waits until a WebView exists and has loaded a URL.
        waitUntil(() -> find(root(page), WebView.class) != null && shadowOf(find(root(page), WebView.class)).getLastLoadedUrl() != null);
        String url = shadowOf(find(root(page), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.host() + "/files/"));
        // Fetches the same URL with OkHttp to check the page body text on the server.
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertTrue(r.body().string().contains("新用户首次到店立减50元"));
    }

    @Test
    public void browseACategory() throws Exception {
        YMainActivity main = home();
        // Opens the first category row.
        clickRow(root(main), R.id.rv_type, 0, 0);
        YPageTypeActivity type = follow(YPageTypeActivity.class);
        waitUntil(() -> adapter(root(type), R.id.recyclerView).getItem(0) != null);
        assertEquals("光子嫩肤", ((PageTypeBean.DataBean.ListBean) items(root(type), R.id.recyclerView).get(0)).getTitle());
        clickRow(root(type), R.id.recyclerView, 0, 0);
        follow(YMedicalBeautyDetailsActivity.class);
    }

    @Test
    public void searchEverythingWithHistoryAndHotTags() throws Exception {
        click(home(), R.id.layout_search);
        YSearchHistoryActivity history = follow(YSearchHistoryActivity.class);
        // Exactly five hot tags must be shown.
        waitUntil(() -> ((TagFlowLayout) history.findViewById(R.id.recyclerview_found)).getChildCount() == 5);
        search(history, "水光");
        YSearchActivity found = follow(YSearchActivity.class);
        waitUntil(() -> text(found, R.id.title_type_1).equals("水光针补水"));
        assertEquals("查看全部(1)", text(found, R.id.num_type_btn_1));
        click(found, R.id.num_type_btn_1); // RxBus 666 switches to the 服务 tab
        // The pager must move to index 1 after the view-all tap.
        assertEquals(1, ((ViewPager) found.findViewById(R.id.vp_type)).getCurrentItem());
        View services = fragment(found, FragmentService.class).getView();
        waitUntil(() -> adapter(services, R.id.recyclerView).getItem(0) != null);
        clickRow(services, R.id.recyclerView, 0, 0);
        follow(YMedicalBeautyDetailsActivity.class);
        // the keyword is now in the history; deleting empties it
        YSearchHistoryActivity again = launch(YSearchHistoryActivity.class, null);
        TagFlowLayout past = again.findViewById(R.id.recyclerview_history);
        waitUntil(() -> past.getChildCount() > 0);
        assertEquals("水光", ((TextView) past.getChildAt(0)).getText().toString());
        click(again, R.id.layout_btn_delete);
        // The delete button clears the history, shows a toast and empties the tag layout.
        waitUntil(() -> toast().equals("已清空搜索历史") && past.getChildCount() == 0);
    }

    @Test
    public void findHospitalsByCategoryAndKeyword() throws Exception {
        click(home(), R.id.tv_btn_yy_duo);
        YSeekActivity seek = follow(YSeekActivity.class);
        waitUntil(() -> adapter(root(seek), R.id.recyclerView).getItemCount() >= 3);
        click(seek, R.id.layout_btn2); // 类别, from Common.get_parent
        waitUntil(() -> ((RecyclerView) seek.findViewById(R.id.rv_search)).getAdapter() != null);
        clickRow(root(seek), R.id.rv_search, 1, 0); // 口腔齿科
        // The wait ends once the first row matches, and then every row is checked.
        waitUntil(() -> ((YSeekListBean.DataBean.ListBean) adapter(root(seek), R.id.recyclerView).getItem(0)).getCompanyName().contains("口腔"));
        for (Object o : items(root(seek), R.id.recyclerView))
            assertTrue(((YSeekListBean.DataBean.ListBean) o).getCompanyName().contains("口腔"));
        click(seek, R.id.top_right_view);
        search(seek, "悦美");
        // The keyword search must leave exactly one hospital.
        waitUntil(() -> items(root(seek), R.id.recyclerView).size() == 1
                && ((YSeekListBean.DataBean.ListBean) adapter(root(seek), R.id.recyclerView).getItem(0)).getCompanyName().equals("上海悦美医疗美容医院"));
        clickRow(root(seek), R.id.recyclerView, 0, 0);
        YHospitalDetailsActivity hospital = follow(YHospitalDetailsActivity.class);
        waitUntil(() -> text(hospital, R.id.tv_storename).equals("上海悦美医疗美容医院"));
    }

    @Test
    public void browseFamousDoctorsByTitle() throws Exception {
        click(home(), R.id.tv_btn_ys_duo);
        YDoctorActivity doctors = follow(YDoctorActivity.class);
        waitUntil(() -> adapter(root(doctors), R.id.recyclerView).getItemCount() >= 4);
        click(doctors, R.id.layout_btn_zj); // 职称, from Common.get_positional
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Picks the third row, index 2, of the category list in the title popup.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.recycler_category, 2, 0);
        waitUntil(() -> ((DoctorListBean.DataBean.ListBean) adapter(root(doctors), R.id.recyclerView).getItem(0)).getTitles().equals("主治医师"));
        // -1 until the doctor is found in the list, and the value is then used as the row position
        // to click.
        int zhao = -1;
        List<Object> found = items(root(doctors), R.id.recyclerView);
        for (int i = 0; i < found.size(); i++) {
            assertEquals("主治医师", ((DoctorListBean.DataBean.ListBean) found.get(i)).getTitles());
            if (((DoctorListBean.DataBean.ListBean) found.get(i)).getName().equals("赵明")) zhao = i;
        }
        clickRow(root(doctors), R.id.recyclerView, zhao, 0);
        YDoctorDetailsActivity doctor = follow(YDoctorDetailsActivity.class);
        waitUntil(() -> text(doctor, R.id.name).equals("赵明"));
    }

    @Test
    public void scanAQrCodeFromAGalleryImage() throws Exception {
        click(home(), R.id.img_btn_code);
        YcanningCodeActivity scan = follow(YcanningCodeActivity.class);
        click(scan, R.id.top_right_view);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Encodes the test URI as a 300x300 QR matrix.
        BitMatrix m = new QRCodeWriter().encode("medical://hospital/2", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++) bmp.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        File png = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // path must be set before the provider is queried, because query returns it as the single
        // row.
        Gallery.path = png.getAbsolutePath();
        // Registers Gallery under the authority used by the URI below.
        Robolectric.setupContentProvider(Gallery.class, "qrgallery");
        // Delivers the pick result as if the gallery had returned that content URI.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://qrgallery/1")));
        idle();
        boolean decoded = false;
        // Decoding is confirmed from the app's log line under its tag, with no view checked.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("medicalbusiness"))
            decoded |= l.msg.equals("二维码扫码的结果:medical://hospital/2");
        assertTrue(decoded);
        // A successful scan vibrates for 100 ms.
        assertEquals(100, shadowOf((android.os.Vibrator) scan.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /** The gallery's media store: one picture, at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static and shared, so it must be set before each use.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection, and addRow gives one value, so a projection
            // of more than one column would make addRow throw.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void switchToTheMallFromHome() throws Exception {
        YMainActivity main = home();
        click(main, R.id.tv_btn_sp_duo);
        // The mall fragment is the one tagged "tagDoctor", and it must be showing.
        Fragment mall = main.getSupportFragmentManager().findFragmentByTag("tagDoctor");
        assertTrue(mall instanceof YFragmentExcellent && mall.isVisible());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tagPage"));
        // The home fragment stays in the manager but is hidden.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("tagPage").isVisible());
    }
}
