/*
 * Drives the merchant's doctor screens through Robolectric, always starting from a real login via
 * merchantMain. Most tests find a doctor by name in the 医生 tab, which doctorTab refreshes and lets
 * settle first, so the rows reflect what earlier steps changed on the backend. addDoctor fills and
 * saves SAddDoctorActivity and answers the new id, which doctorDetails needs to open the edit and
 * delete screen directly. The tests then check the profile's four tabs, follow and unfollow, and
 * chat. Backend answers arrive later, so waitText, waitToast and waitUntil poll for them instead
 * of asserting at once.
 */
package com.business.cn.medicalbusiness.jobs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.chat.ConversationActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.SFragmentDoctor;
import com.business.cn.medicalbusiness.uis.sdoctor.activity.SAddDoctorActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.activity.SDoctorDetailsActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.activity.SHDoctorDetailsActivity;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YExperienceDetailActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L32 to L38: the merchant's doctors (list, add, edit, delete, profile, follow, chat). */
public class MerchantOrderDoctorsTest extends MerchantOrderBaseTest {


    /**
     * Polls until the view's text equals expected; comparing from expected means a null text just
     * counts as not yet.
     */
    static void waitText(final android.app.Activity a, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(a, id));
            }
        });
    }

    /**
     * Only the latest toast is read, so a later toast hides an earlier one with the wanted text.
     */
    static void waitToast(final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(toast());
            }
        });
    }

    /** The 医生 tab, pulled to refresh; its rows. */
    static RecyclerView doctorTab(SMainActivity main) throws Exception {
        // The tab is selected first, then SFragmentDoctor is looked up by type among the fragments
        // the main screen's manager holds.
        click(main, R.id.layout_home_doctor);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SFragmentDoctor) {
                final SmartRefreshLayout refresh = f.getView().findViewById(R.id.refreshLayout);
                Callable<Boolean> done = new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return !refresh.isRefreshing();
                    }
                };
                // The first wait lets any refresh already running finish, so the refresh started
                // next begins from an idle layout; the second wait holds until that new load is
                // done.
                waitUntil(done);
                refresh.autoRefresh();
                waitUntil(done);
                return list(f);
            }
        }
        // Reached only when no attached fragment is an SFragmentDoctor.
        throw new AssertionError("no doctor tab");
    }

    /** The listed doctor of that name, or null. */
    static DoctorListBean.DataBean.ListBean listed(RecyclerView rows, String name) {
        // Each item is cast to the doctor list bean, and the first with that exact name wins; an
        // item of another type would throw ClassCastException.
        for (Object o : items(rows))
            if (name.equals(((DoctorListBean.DataBean.ListBean) o).getName())) return (DoctorListBean.DataBean.ListBean) o;
        return null;
    }

    /** 医生 tab "+" -> SAddDoctorActivity: fills the form, picks album and avatar, saves; answers the new doctor's id. */
    static String addDoctor(SMainActivity main, String name) throws Exception {
        click(main, R.id.layout_home_doctor);
        click(main, R.id.layout_btn_add);
        final SAddDoctorActivity add = follow(SAddDoctorActivity.class);
        // Row 0 of the picture grid opens the picker, which pick then answers with two album
        // files.
        clickRow((RecyclerView) add.findViewById(R.id.recyclerviewpic), 0);
        pick(add, picture("album1.png"), picture("album2.png"));
        click(add, R.id.img_avatar);
        // The avatar dialog's second item is the one that leads to the picker answered next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick(add, picture("avatar.png"));
        type(add, R.id.et_name, name);
        // Each of the three description fields gets distinct text by appending its resource id.
        for (int id : new int[]{R.id.et_desc1, R.id.et_desc2, R.id.et_desc3}) type(add, id, "推荐理由" + id);
        type(add, R.id.et_field1, "激光祛斑");
        type(add, R.id.et_brief, "从业十年。");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Each poll reads the private photos list by reflection and taps the title
                // selector again; it succeeds once both album photos are registered and a popup
                // window exists.
                Field photos = SAddDoctorActivity.class.getDeclaredField("photos");
                photos.setAccessible(true);
                click(add, R.id.layout_btn_title_name);
                return ((List<?>) photos.get(add)).size() == 2
                        && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        // The first row of the category popup sets the title, checked just below.
        clickRow((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_category), 0);
        assertEquals("主任医师", text(add, R.id.tv_title_name));
        click(add, R.id.sbtn);
        waitToast("添加成功");
        assertTrue(add.isFinishing());
        // After the success toast the tab is refreshed and the new row looked up; if the name is
        // missing, listed answers null and getId throws.
        return listed(doctorTab(main), name).getId();
    }

    /** 医生 tab row -> the doctor's profile. */
    static SHDoctorDetailsActivity profile(SMainActivity main, String name) throws Exception {
        RecyclerView rows = doctorTab(main);
        // If the name is absent, listed answers null, indexOf gives -1 and no row can be tapped.
        clickRow(rows, items(rows).indexOf(listed(rows, name)));
        SHDoctorDetailsActivity profile = follow(SHDoctorDetailsActivity.class);
        waitText(profile, R.id.name, name);
        return profile;
    }

    /**
     * Opens the details screen directly with the id extra, bypassing the list.
     */
    static SDoctorDetailsActivity doctorDetails(String id) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        return launch(SDoctorDetailsActivity.class, extras);
    }

    /**
     * Checks a seeded doctor's title and first field, and that a name never added is not listed.
     */
    @Test
    public void browseMyDoctors() throws Exception {
        RecyclerView rows = doctorTab(merchantMain().get());
        DoctorListBean.DataBean.ListBean doctor = listed(rows, "刘文静");
        assertEquals("主任医师", doctor.getTitles());
        assertEquals("光子嫩肤", doctor.getField().get(0));
        assertNull(listed(rows, "王丽华"));
    }

    @Test
    public void addADoctor() throws Exception {
        SMainActivity main = merchantMain().get();
        click(main, R.id.layout_home_doctor);
        click(main, R.id.layout_btn_add);
        SAddDoctorActivity add = follow(SAddDoctorActivity.class);
        // An empty form is refused at once with a toast, so no wait is needed before reading it.
        click(add, R.id.sbtn);
        assertEquals("姓名不可为空", toast());

        String id = addDoctor(main, "孙新医");
        DoctorListBean.DataBean.ListBean doctor = listed(doctorTab(main), "孙新医");
        assertEquals(id, doctor.getId());
        assertEquals("主任医师", doctor.getTitles());
        assertEquals("激光祛斑", doctor.getField().get(0));
        // The avatar URL containing /files/ shows the picked picture was uploaded.
        assertTrue(doctor.getAvatar().contains("/files/"));
    }

    @Test
    public void editADoctor() throws Exception {
        SMainActivity main = merchantMain().get();
        String id = addDoctor(main, "周待改");
        SDoctorDetailsActivity details = doctorDetails(id);
        waitText(details, R.id.name, "周待改");
        click(details, R.id.img_et);
        SAddDoctorActivity edit = follow(SAddDoctorActivity.class);
        waitText(edit, R.id.et_name, "周待改");
        // With two album photos already present, position 2 is the grid cell after them.
        clickRow((RecyclerView) edit.findViewById(R.id.recyclerviewpic), 2); // a third album photo
        pick(edit, picture("album3.png"));
        awaitReplies();
        type(edit, R.id.et_name, "周已改");
        type(edit, R.id.et_field2, "水光注射");
        click(edit, R.id.sbtn);
        waitToast("保存成功");
        assertTrue(edit.isFinishing());

        // A freshly launched details screen proves the rename and the new field were saved.
        SDoctorDetailsActivity again = doctorDetails(id);
        waitText(again, R.id.name, "周已改");
        assertEquals("水光注射", text(again, R.id.sbtn_2));
        // Tab 3 of the profile lists the album; the third entry must come from the picture added
        // during the edit.
        List<?> album = items(list(tab(profile(main, "周已改"), 3)));
        assertEquals(3, album.size());
        assertTrue(album.get(2).toString().contains("album3"));
    }

    @Test
    public void deleteADoctor() throws Exception {
        SMainActivity main = merchantMain().get();
        String id = addDoctor(main, "吴待删");
        SDoctorDetailsActivity details = doctorDetails(id);
        waitText(details, R.id.name, "吴待删");
        click(details, R.id.sbtn_delete);
        // Confirms the delete dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("删除成功");
        assertTrue(details.isFinishing());
        // The refreshed tab must no longer list the deleted doctor.
        assertNull(listed(doctorTab(main), "吴待删"));
    }

    @Test
    public void viewADoctorsProfileWithItsFourTabs() throws Exception {
        SHDoctorDetailsActivity profile = profile(merchantMain().get(), "刘文静");
        assertEquals("从事皮肤美容十五年", text(profile, R.id.description_1));
        RecyclerView cases = list(tab(profile, 0));
        // seeded stays -1 when no case has that title; a later match overwrites an earlier one.
        int seeded = -1;
        List<?> caseRows = rows(cases, 1);
        for (int i = 0; i < caseRows.size(); i++)
            if ("光子嫩肤一个月记录".equals(((DoctorDetailsBean.DataBean.CaselistBean) caseRows.get(i)).getTitle())) seeded = i;
        assertTrue(seeded >= 0);
        assertEquals("北京协和医学院毕业, 十五年临床经验。",
                ((TextView) tab(profile, 1).getView().findViewById(R.id.experience)).getText().toString());
        assertEquals("医生资格证", ((TextView) tab(profile, 2).getView().findViewById(R.id.tv_name_1)).getText().toString());
        // The seeded doctor's album tab starts empty.
        assertEquals(0, items(list(tab(profile, 3))).size());

        clickRow(cases, seeded);
        // Tapping the case starts YExperienceDetailActivity with the case's id "1" as the
        // experience_id extra.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YExperienceDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("experience_id"));
    }

    @Test
    public void followAndUnfollowADoctor() throws Exception {
        final SHDoctorDetailsActivity profile = profile(merchantMain().get(), "陈志远");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.sbtn_true).getVisibility());
        // The fan count must parse as an integer; following raises it by one and unfollowing
        // lowers it back, while the two buttons swap visibility.
        int fans = Integer.parseInt(text(profile, R.id.tv_fans));
        click(profile, R.id.sbtn_true);
        waitText(profile, R.id.tv_fans, String.valueOf(fans + 1));
        assertEquals("关注成功", toast());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.sbtn_fase).getVisibility());
        click(profile, R.id.sbtn_fase);
        waitText(profile, R.id.tv_fans, String.valueOf(fans));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.sbtn_true).getVisibility());
    }

    @Test
    public void chatWithADoctor() throws Exception {
        SHDoctorDetailsActivity profile = profile(merchantMain().get(), "刘文静");
        click(profile, R.id.layout_b);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat intent carries the doctor's IM id in its data URI as the targetId query
        // parameter.
        assertEquals("d1", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("刘文静", text(conversation, R.id.top_title));
        // In the conversation fragment's view, child 1 is the input bar, with the text field at 0
        // and the send button at 1; child 0 wraps the message ListView.
        ViewGroup screen = (ViewGroup) conversation.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        ViewGroup bar = (ViewGroup) screen.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("请问下周二可以预约吗");
        ((Button) bar.getChildAt(1)).performClick();
        ListView shown = (ListView) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
        assertEquals("请问下周二可以预约吗", shown.getItemAtPosition(shown.getCount() - 1));
        // The message store behind RongIM.getInstance() is shared between tests, so the sent text
        // is removed to leave the store for "d1" as it was.
        RongIM.getInstance().getMessages("d1").remove("请问下周二可以预约吗");
    }
}
