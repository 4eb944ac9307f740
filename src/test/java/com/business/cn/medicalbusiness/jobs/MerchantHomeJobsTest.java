/*
 * Robolectric tests that log in as the merchant, drive the home screen and the screens it opens,
 * and check the texts, list rows and toasts they show. Every test begins with a fresh login
 * through merchantHome, directly or inside openDetails, and reaches later screens by clicking and
 * then following the activity that click started. Tests that edit, unlist or delete a service
 * first publish their own one with publish, so they never act on services already listed. Data
 * loaded by requests is polled with waitUntil or waitForRow instead of being asserted at once.
 */
package com.business.cn.medicalbusiness.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SCommentDetailsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMedicalDetailsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SReleaseListActivity;
import com.business.cn.medicalbusiness.uis.smy.fragment.SMedicalBeautyCommentFragments;
import com.business.cn.medicalbusiness.uis.spage.activity.SExperienceDetailActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SReleaseActivity;
import com.business.cn.medicalbusiness.uis.spage.bean.PageIndexBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs L12 to L18: the merchant home, publishing and managing services, their details, comments and cases. */
public class MerchantHomeJobsTest extends MerchantHomeJobsBaseTest {

    @Test
    public void dashboardShowsTheMerchantItsServicesCasesAndComments() throws Exception {
        SMainActivity home = merchantHome();
        // The name is the only field waited for; the category is read right after, on the basis
        // that the same load fills both.
        waitUntil(() -> "康美医疗美容诊所".equals(text(home, R.id.tv_name)));
        assertEquals("医疗美容", text(home, R.id.tv_cate));
        RecyclerView services = home.findViewById(R.id.rv_beauty_service);
        assertTrue(find(services, R.id.tv_item_title, "光子嫩肤") >= 0);
        // find returns -1 only when no row matches, so this checks that the unlisted service is
        // absent from the home list.
        assertEquals("off the shelf", -1, find(services, R.id.tv_item_title, "冷光美白"));
        assertTrue(caseAt(home, "水光针补水体验") >= 0);
        waitForRow(home.findViewById(R.id.recyclerView), R.id.content, "效果很好, 医生很专业。");
    }

    @Test
    public void publishAServiceWithPhotosVideoAndCategory() throws Exception {
        SMainActivity home = merchantHome();
        click(home, R.id.img_btn_add);
        SReleaseActivity empty = follow(SReleaseActivity.class);
        // Submitting the untouched form checks the title rule first; this form is left open while
        // publish opens a second one from the home screen.
        click(empty, R.id.sbtn_submission);
        assertEquals("标题不可为空", ShadowToast.getTextOfLatestToast());
        // publish returns only after its form finishes, so the toast read next comes from that
        // submission.
        publish(home, "热玛吉紧致", true);
        assertEquals("发布成功,等待用户预约", ShadowToast.getTextOfLatestToast());
        // A new login gives a fresh home activity, whose reloaded list must now include the new
        // title.
        SMainActivity again = merchantHome();
        waitForRow(again.findViewById(R.id.rv_beauty_service), R.id.tv_item_title, "热玛吉紧致");
    }

    @Test
    public void editAPublishedService() throws Exception {
        SMainActivity home = merchantHome();
        publish(home, "线雕提升", false);
        SReleaseListActivity list = myReleases(home);
        int at = waitForRow(list.findViewById(R.id.recyclerView), R.id.title, "线雕提升");
        row(list.findViewById(R.id.recyclerView), at).findViewById(R.id.sbtn_bj).performClick();
        SReleaseActivity form = follow(SReleaseActivity.class);
        // The deposit of 50 entered by publish comes back as "50.0", so seeing that text means the
        // saved service has been loaded into the form.
        waitUntil(() -> "50.0".equals(text(form, R.id.tv_presellprice)));
        // Two photos were picked in publish, and the list ends with one cell for adding more,
        // giving 3.
        assertEquals("the two photos and the add cell", 3, ((RecyclerView) form.findViewById(R.id.recyclerviewpic)).getAdapter().getItemCount());
        assertEquals("线雕提升", ((EditText) ((ViewGroup) form.findViewById(R.id.title)).getChildAt(0)).getText().toString());
        typeLines(form, R.id.title, "线雕提升(升级版)");
        click(form, R.id.sbtn_submission);
        waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The list is reopened rather than reused, so the new title has to come from a fresh load.
        SReleaseListActivity reloaded = myReleases(home);
        waitForRow(reloaded.findViewById(R.id.recyclerView), R.id.title, "线雕提升(升级版)");
    }

    @Test
    public void takeAServiceOffTheShelfAndDeleteIt() throws Exception {
        SMainActivity home = merchantHome();
        publish(home, "祛斑套餐", false);
        SReleaseListActivity list = myReleases(home);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        int at = waitForRow(rows, R.id.title, "祛斑套餐");
        // A newly published service starts listed; after unlisting, the status and the button swap
        // their two labels.
        assertEquals("上架", text(row(rows, at), R.id.status));
        row(rows, at).findViewById(R.id.sbtn_xj).performClick();
        waitForToast("下架成功");
        assertEquals("下架", text(row(rows, at), R.id.status));
        assertEquals("上架", text(row(rows, at), R.id.sbtn_xj));
        rows.getAdapter().notifyDataSetChanged(); // a full rebind, as when the row scrolls back
        // The labels must still match after the rebind, so they have to follow the row's data and
        // not only the views changed by the click.
        assertEquals("下架", text(row(rows, at), R.id.status));
        assertEquals("上架", text(row(rows, at), R.id.sbtn_xj));
        row(rows, at).findViewById(R.id.sbtn_sc).performClick();
        // Deletion waits for the alert's positive button; the request is sent only after that
        // press.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        assertEquals(-1, find(rows, R.id.title, "祛斑套餐"));
        SReleaseListActivity reloaded = myReleases(home);
        // Waiting for at least one row means the -1 below is checked against loaded data, not a
        // list still empty before its reply.
        waitUntil(() -> ((RecyclerView) reloaded.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        assertEquals(-1, find(reloaded.findViewById(R.id.recyclerView), R.id.title, "祛斑套餐"));
    }

    @Test
    public void serviceDetailsShowTabsAndShare() throws Exception {
        SMedicalDetailsActivity details = openDetails("光子嫩肤");
        assertEquals("医疗美容", text(details, R.id.tv_pcate));
        assertEquals("康美医疗美容诊所", text(details, R.id.tv_companyName));
        assertTrue(Integer.parseInt(text(details, R.id.tv_comment_num)) >= 1);
        click(details, R.id.layout_btn_comment_duo);
        // Tapping the comment count switches the pager to index 2, the comments page.
        assertEquals("评价", 2, ((ViewPager) details.findViewById(R.id.vp_type)).getCurrentItem());
        waitForRow(commentList(details), R.id.content, "效果很好, 医生很专业。");
        click(details, R.id.img_btn_shae);
        popup(R.id.layout_btn_wx).findViewById(R.id.layout_btn_wx).performClick();
        // idle runs the posted share work so its result toast exists before it is read.
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyToACustomerComment() throws Exception {
        SMedicalDetailsActivity details = openDetails("水光针补水");
        RecyclerView comments = commentList(details);
        int at = waitForRow(comments, R.id.content, "环境干净, 服务周到。");
        row(comments, at).findViewById(R.id.layout_btn_comment).performClick();
        SCommentDetailsActivity reply = follow(SCommentDetailsActivity.class);
        waitUntil(() -> "环境干净, 服务周到。".equals(text(reply, R.id.content)));
        click(reply, R.id.tv_btn);
        // An empty reply is refused with a toast, and the next step types the text before sending
        // again.
        assertEquals("回复内容不可为空", ShadowToast.getTextOfLatestToast());
        type(reply, R.id.et_con, "感谢您的认可, 欢迎再来!");
        click(reply, R.id.tv_btn);
        // The reply is shown in the merchant's reply slot once the request answers, under the
        // clinic's name.
        waitUntil(() -> "感谢您的认可, 欢迎再来!".equals(text(reply, R.id.tv_con_me_1)));
        assertEquals("康美医疗美容诊所", text(reply, R.id.tv_name_me_1));
    }

    @Test
    public void viewASharedCaseAndShareIt() throws Exception {
        SMainActivity home = merchantHome();
        waitUntil(() -> caseAt(home, "光子嫩肤一个月记录") >= 0);
        // The position is looked up again here, since it is only known once the wait above has
        // passed.
        row(home.findViewById(R.id.rv_case_share), caseAt(home, "光子嫩肤一个月记录")).performClick();
        SExperienceDetailActivity detail = follow(SExperienceDetailActivity.class);
        waitUntil(() -> "光子嫩肤一个月记录".equals(text(detail, R.id.tv_item_title)));
        assertEquals("康美医疗美容诊所", text(detail, R.id.tv_item_hospital));
        assertTrue(Integer.parseInt(text(detail, R.id.tv_look_count)) > 120);
        click(detail, R.id.top_right_view);
        popup(R.id.layout_btn_pyq).findViewById(R.id.layout_btn_pyq).performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** The position of the case with this title in the home screen's case grid, or -1. */
    private static int caseAt(SMainActivity home, String title) {
        // Reads the adapter's data items rather than bound views, so cases whose rows are not laid
        // out are found too; every item must be a case bean for the cast below.
        BaseQuickAdapter cases = (BaseQuickAdapter) ((RecyclerView) home.findViewById(R.id.rv_case_share)).getAdapter();
        for (int i = 0; i < cases.getItemCount(); i++) {
            Object item = cases.getItem(i);
            if (item != null && title.equals(((PageIndexBean.DataBean.ListBean) item).getTitle())) return i;
        }
        return -1;
    }

    /** 我的 -> 我的发布. */
    private static SReleaseListActivity myReleases(SMainActivity home) throws Exception {
        // The first click switches the home screen to its "my" tab, which must show before the
        // release entry can be tapped.
        click(home, R.id.layout_home_my);
        click(home, R.id.layout_btn_release);
        return follow(SReleaseListActivity.class);
    }

    /** The home screen's service row with this title -> its details, once they are shown. */
    private static SMedicalDetailsActivity openDetails(String title) throws Exception {
        // Logs in again, so each call works on a newly created home activity.
        SMainActivity home = merchantHome();
        RecyclerView services = home.findViewById(R.id.rv_beauty_service);
        int at = waitForRow(services, R.id.tv_item_title, title);
        row(services, at).findViewById(R.id.ll_item_service).performClick();
        SMedicalDetailsActivity details = follow(SMedicalDetailsActivity.class);
        // A matching title means the details request has answered and its fields are filled.
        waitUntil(() -> title.equals(text(details, R.id.tv_title)));
        return details;
    }

    private static RecyclerView commentList(SMedicalDetailsActivity details) {
        // The comment list sits inside the comments tab's fragment, so it is looked up through the
        // activity's fragments; with no such fragment the test fails with an AssertionError.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof SMedicalBeautyCommentFragments) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no comment tab");
    }
}
