/*
 * Exercises the experience-post pages reached from the user's 我的 tab: the own-posts list with its
 * public and private tabs, adding and publishing a post or saving a draft, the drafts list, and
 * the post page with its like button and more menu. The static helpers open the posts list and
 * wait for a known post. They also find rows by title, open a post once its title shows, and tap
 * items in the post page's popup menu. Tests chain screens by following each started activity and
 * hand picker results back with returnResult, so the click order follows what a user would do.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.*;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;
import com.chinalwb.are.AREditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part U area L: experience posts (美丽心得), drafts, the post page and likes. */
public class UserMoneyExperienceTest extends UserMoneyBaseTest {

    static YMyExperienceActivity myPosts() throws Exception {
        click(myTab(), R.id.layout_btn_beautiful_experience);
        YMyExperienceActivity posts = follow(YMyExperienceActivity.class);
        final RecyclerView rows = list(posts, R.id.rv_my_experience_list);
        // Waiting for a known title rather than a row count keeps this independent of posts that
        // other tests add.
        waitUntil(() -> post(rows, "光子嫩肤一个月记录") >= 0);
        awaitReplies(); // the start loads the list three times; a late one would undo the next tab's
        return posts;
    }

    /** The position of the post or draft with this title, or -1. */
    static int post(RecyclerView rows, String title) {
        // Each check lays the list out and compares row titles one by one, so a lookup costs one
        // layout per loaded row.
        return find(rows, R.id.tv_item_title, title);
    }

    static YExperienceDetailActivity openPost(YMyExperienceActivity posts, String title) throws Exception {
        RecyclerView rows = list(posts, R.id.rv_my_experience_list);
        // The caller must make sure the title is listed, since post returns -1 when it is not.
        clickInRow(rows, post(rows, title), R.id.ll_item_experience);
        final YExperienceDetailActivity post = follow(YExperienceDetailActivity.class);
        // The title is filled in after a reply, so the helper waits for the exact title rather
        // than returning as soon as the screen starts.
        waitUntil(() -> text(post, R.id.tv_item_title).equals(title));
        return post;
    }

    /** Opens the post page's more menu and taps an item of it. */
    static void menu(YExperienceDetailActivity post, int item) {
        click(post, R.id.top_right_view);
        // The item is looked up in the latest popup window the application shadow recorded, so the
        // click above must have opened that menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        idle();
    }

    @Test
    public void seeMyExperiencePosts() throws Exception {
        YMyExperienceActivity posts = myPosts();
        final RecyclerView mine = list(posts, R.id.rv_my_experience_list);
        // The recommended list under the user's posts must hold at least one row.
        assertTrue(size(list(posts, R.id.rv_my_experience_recommend)) > 0);
        click(posts, R.id.tv_private);
        // The public post must leave the list under the private tab and come back under the public
        // one.
        waitUntil(() -> post(mine, "光子嫩肤一个月记录") < 0);
        click(posts, R.id.tv_public);
        waitUntil(() -> post(mine, "光子嫩肤一个月记录") >= 0);
        YExperienceDetailActivity post = openPost(posts, "光子嫩肤一个月记录");
        assertEquals("康美医疗美容诊所", text(post, R.id.tv_item_hospital));
    }

    @Test
    public void publishAPostOrADraft() throws Exception {
        YMyExperienceActivity posts = myPosts();
        click(posts, R.id.rll_add_experience);
        YAddExperienceActivity add = follow(YAddExperienceActivity.class);
        click(add, R.id.tv_add_experience_next);
        // Next with no project chosen is refused with a toast.
        waitToast("您还没有选择关联项目");
        click(add, R.id.rrl_select_project);
        YSelectProjectActivity projects = follow(YSelectProjectActivity.class);
        RecyclerView services = list(projects, R.id.recyclerView);
        waitUntil(() -> size(services) > 0);
        clickInRow(services, 0, R.id.iv_item_select);
        click(projects, R.id.top_right_view);
        // Choosing the first service and confirming finishes the picker with a result, which
        // returnResult delivers to the add screen.
        returnResult(projects, add);
        click(add, R.id.rrl_select_doctor);
        YSelectDoctorActivity doctors = follow(YSelectDoctorActivity.class);
        RecyclerView people = list(doctors, R.id.recyclerView);
        waitUntil(() -> size(people) > 1);
        clickInRow(people, 0, R.id.iv_item_select);
        clickInRow(people, 1, R.id.iv_item_select);
        click(doctors, R.id.top_right_view);
        returnResult(doctors, add);
        // Two doctors were ticked, so the add screen's doctor list must show exactly two rows.
        assertEquals(2, size(list(add, R.id.rv_select_doctor)));
        click(add, R.id.tv_add_experience_next);
        YPublishExperienceActivity draft = follow(YPublishExperienceActivity.class);
        // Kept so a second publish screen can be built with the same chosen project and doctors
        // after this one closes.
        Intent withLinks = draft.getIntent();
        type(draft, R.id.et_experience_title, "术后第三天");
        draft.onBackPressed();
        // Backing out after typing a title asks whether to save; confirming stores a draft and
        // closes the screen.
        confirmDialog();
        waitToast("保存成功");
        assertTrue(draft.isFinishing());

        // A fresh screen from the same intent starts with an empty title, which publishing must
        // refuse.
        YPublishExperienceActivity publish = Robolectric.buildActivity(YPublishExperienceActivity.class, withLinks).setup().get();
        click(publish, R.id.top_right_view);
        waitToast("输入标题不能为空");
        type(publish, R.id.et_experience_title, "术后一个月");
        AREditText content = publish.findViewById(R.id.et_experience_content);
        content.setText("恢复得很好, 推荐。");
        // The rich-text toolbar's first child holds the tool buttons; the one labelled Image
        // starts a picker for a result.
        ViewGroup tools = (ViewGroup) ((ViewGroup) publish.findViewById(R.id.areToolbar)).getChildAt(0);
        for (int i = 0; i < tools.getChildCount(); i++)
            if ("Image".equals(((TextView) tools.getChildAt(i)).getText().toString())) tools.getChildAt(i).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        // The picker's answer is a small file in the app's cache directory, delivered as a file
        // Uri with RESULT_OK.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "after.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        out.close();
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked image is uploaded, and the editor then inserts an img tag whose src is the
        // loopback address.
        waitUntil(() -> content.getHtml().contains("<img src=\"http://127.0.0.1"));
        settle();
        // Splitting on "<img" and subtracting one counts the tags; for example "a<img x<img y"
        // splits into 3 parts, which means 2 tags. Exactly one tag means the image went in once.
        assertEquals(1, content.getHtml().split("<img").length - 1);
        click(publish, R.id.top_right_view);
        waitToast("发布成功");
        assertTrue(publish.isFinishing());

        YMyExperienceActivity again = myPosts();
        final RecyclerView mine = list(again, R.id.rv_my_experience_list);
        // Reopening the list must show the published title.
        waitUntil(() -> post(mine, "术后一个月") >= 0);
        click(again, R.id.top_right_view);
        YExperienceDraftsActivity drafts = follow(YExperienceDraftsActivity.class);
        final RecyclerView saved = list(drafts, R.id.recyclerView);
        // The drafts screen must still hold the draft saved at the start.
        waitUntil(() -> post(saved, "术后第三天") >= 0);
    }

    @Test
    public void manageDrafts() throws Exception {
        // The posts list's top-right button opens the drafts.
        click(myPosts(), R.id.top_right_view);
        YExperienceDraftsActivity drafts = follow(YExperienceDraftsActivity.class);
        final RecyclerView rows = list(drafts, R.id.recyclerView);
        waitUntil(() -> post(rows, "光子嫩肤术前准备") >= 0);
        // A draft row opens the same post page that a published post uses.
        clickInRow(rows, post(rows, "光子嫩肤术前准备"), R.id.ll_item_experience);
        final YExperienceDetailActivity post = follow(YExperienceDetailActivity.class);
        waitUntil(() -> text(post, R.id.tv_item_title).equals("光子嫩肤术前准备"));

        click(drafts, R.id.iv_delete);
        // Delete with no draft marked is refused with a toast.
        waitToast("请选择需要刪除的草稿");
        // The top-right button has to be tapped before a row's ll_delete can mark that draft.
        click(drafts, R.id.top_right_view);
        clickInRow(rows, post(rows, "光子嫩肤术前准备"), R.id.ll_delete);
        click(drafts, R.id.iv_delete);
        confirmDialog();
        waitToast("删除成功");
        waitUntil(() -> post(rows, "光子嫩肤术前准备") < 0);
    }

    @Test
    public void viewLikeShareEditHideAndDeleteAPost() throws Exception {
        YMyExperienceActivity posts = myPosts();
        final RecyclerView mine = list(posts, R.id.rv_my_experience_list);
        waitUntil(() -> post(mine, "水光针一周感受") >= 0);
        final YExperienceDetailActivity post = openPost(posts, "水光针一周感受");
        // The post page must offer its update control for this post.
        assertEquals(View.VISIBLE, post.findViewById(R.id.tv_update_experience).getVisibility());
        String likes = text(post, R.id.tv_love_count);
        click(post, R.id.ll_love);
        // The like count must rise by exactly one, e.g. "12" becomes "13"; the count is read as
        // text and parsed for the sum.
        waitUntil(() -> text(post, R.id.tv_love_count).equals(String.valueOf(Integer.parseInt(likes) + 1)));
        menu(post, R.id.tv_6);
        // Menu item tv_6 opens a dialog whose first choice sends a report.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        waitToast("已举报");
        menu(post, R.id.tv_4);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Menu item tv_4 opens a share popup; the test expects the failure toast after tapping the
        // WeChat button.
        share.getContentView().findViewById(R.id.layout_btn_wx).performClick();
        waitToast("分享失败");
        menu(post, R.id.tv_3);
        // Menu item tv_3 makes the post private, so it must then show under the private tab.
        waitToast("已设置为私密");
        click(posts, R.id.tv_private);
        waitUntil(() -> post(mine, "水光针一周感受") >= 0);

        menu(post, R.id.tv_1);
        // Menu item tv_1 opens the publish screen already filled with the post's title.
        YPublishExperienceActivity edit = follow(YPublishExperienceActivity.class);
        assertEquals("水光针一周感受", text(edit, R.id.et_experience_title));
        type(edit, R.id.et_experience_title, "水光针两周感受");
        click(edit, R.id.top_right_view);
        waitToast("发布成功");
        // The private tab is tapped again to reload it, and the renamed post must appear there.
        click(posts, R.id.tv_private);
        waitUntil(() -> post(mine, "水光针两周感受") >= 0);
        final YExperienceDetailActivity edited = openPost(posts, "水光针两周感受");
        // Editing keeps the like added earlier, so the count stays at likes + 1.
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(edited, R.id.tv_love_count)));

        click(edited, R.id.ll_experience_project);
        YAddExperienceActivity links = follow(YAddExperienceActivity.class);
        // The project link opens the add screen with the post's one doctor and one project already
        // chosen.
        waitUntil(() -> size(list(links, R.id.rv_select_doctor)) == 1 && size(list(links, R.id.rv_select_project)) == 1);
        click(links, R.id.tv_add_experience_next);
        waitToast("更新成功");

        final YExperienceDetailActivity last = openPost(posts, "水光针两周感受");
        // Menu item tv_5 deletes the post after a confirmation, after which it is gone from the
        // private tab.
        menu(last, R.id.tv_5);
        confirmDialog();
        waitToast("删除成功");
        click(posts, R.id.tv_private);
        waitUntil(() -> post(mine, "水光针两周感受") < 0);
    }

    @Test
    public void likeACaseFromTheHomeFeed() throws Exception {
        YMainActivity main = login("13800000001", YMainActivity.class);
        final RecyclerView cases = list(main, R.id.rv_case);
        waitUntil(() -> size(cases) > 1);
        awaitReplies(); // the cached feed first, then the reply
        // The second feed item's bean is read from the adapter, so the like flag and count checked
        // below are the adapter's own.
        YPageBean.DataBean.CasesBean second = (YPageBean.DataBean.CasesBean) adapter(cases).getItem(1);
        String before = second.getIsLove();
        clickInRow(cases, 1, R.id.layout_btn_like);
        // The flag must flip. The filled heart img_true shows only if the case is liked now: a
        // before value of "1" means it was liked, so the heart goes GONE.
        waitUntil(() -> !second.getIsLove().equals(before));
        assertEquals("1".equals(before) ? View.GONE : View.VISIBLE, inRow(cases, 1, R.id.img_true).getVisibility());
        // Id 0 clicks the row itself, which opens the post page.
        clickInRow(cases, 1, 0);
        final YExperienceDetailActivity post = follow(YExperienceDetailActivity.class);
        waitUntil(() -> text(post, R.id.tv_item_title).equals(second.getTitle()));
        awaitReplies(); // a copy cached by an earlier visit shows first
        // The page count is the feed's number plus one for a new like or minus one for an unlike;
        // for example, 8 with before "0" gives 9.
        assertEquals(Integer.parseInt(second.getNumber()) + ("1".equals(before) ? -1 : 1), Integer.parseInt(text(post, R.id.tv_love_count)));
    }
}
