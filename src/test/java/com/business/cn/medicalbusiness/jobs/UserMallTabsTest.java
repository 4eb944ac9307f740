/*
 * Drives the user main screen's answers and messages tabs under Robolectric. It also hosts two
 * favourite-list fragments in a bare activity, since no screen of the app adds them. Each test
 * logs in, reaches views through fragment managers and the inherited row helpers, then checks what
 * the lists show and which screen a click starts. The favourites test leaves the product's
 * favourite state as it found it: it turns the favourite back off only when it had to turn it on.
 */
package com.business.cn.medicalbusiness.jobs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.sanswers.activity.SAnswersDetailsActivity;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.yanswers.fragment.YFragmentAnswersFragments;
import com.business.cn.medicalbusiness.uiy.ymy.fragment.YCollCommodityListFragments;
import com.business.cn.medicalbusiness.uiy.ymy.fragment.YCollPolularListFragments;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityAllFragments;
import com.business.cn.medicalbusiness.view.SampleCoverVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs U-G (the 问答 and 消息 tabs) and the favourite-list fragments that no screen hosts. */
public class UserMallTabsTest extends UserMallJobsBaseTest {

    @Test
    public void answersTabListsRowsWithVideosAndOpensOne() throws Exception {
        YMainActivity main = login("13800000001", YMainActivity.class);
        tab(main, R.id.layout_home_answers, "tagAnswers");
        Fragment answers = main.getSupportFragmentManager().findFragmentByTag("tagAnswers");
        // The answers tab keeps its pages in its child fragment manager, and the first of them
        // must be the answers list.
        Fragment first = answers.getChildFragmentManager().getFragments().get(0);
        assertTrue(first instanceof YFragmentAnswersFragments);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        // One page holds ten rows, so the first load gives 10.
        assertEquals(10, count(list));
        // Row 2 has no video and row 3 has a visible player with a URL, so the list must mix both
        // kinds of row.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.video_player).getVisibility());
        SampleCoverVideo video = row(list, 3).findViewById(R.id.video_player);
        assertTrue(video.isShown());
        assertNotNull(video.getUrl());
        // a refresh loads page 1 again and stops; a load-more adds a page
        SmartRefreshLayout refresh = first.getView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        idle();
        // After a refresh the list still holds a single page, so refreshing replaces rows rather
        // than appending them.
        assertFalse(refresh.isRefreshing());
        assertEquals(10, count(list));
        refresh.autoLoadMore();
        idle();
        // One load-more appends the next page: 10 + 10 = 20 rows.
        assertEquals(20, count(list));
        row(list, 0).performClick();
        // Tapping the first row must start the answer details screen.
        follow(SAnswersDetailsActivity.class);
    }

    @Test
    public void messagesTabListsConversationsAndOpensOne() throws Exception {
        RongIM.getInstance().getMessages("2").add("您好, 面膜还有货吗?"); // a conversation the IM service holds
        YMainActivity main = login("13800000001", YMainActivity.class);
        View chat = tab(main, R.id.layout_home_msg, "tagChat");
        // On this side the top-left plus button of the chat tab stays invisible.
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.top_left_image_view_jia).getVisibility());
        // the IM connection names the user through the backend (Common.get_infor)
        waitUntil(() -> RongIM.getInstance().getUserInfo("1") != null && "张小美".equals(RongIM.getInstance().getUserInfo("1").getName()));
        ListView list = find(chat.findViewById(R.id.rong_container), ListView.class);
        int row = 0;
        // the merchant's row shows its cached IM name, else its IM id (the user side asks the backend for no names)
        while (!"2".equals(list.getItemAtPosition(row)) && !"康美医疗美容诊所".equals(list.getItemAtPosition(row))) row++;
        // The click goes through the adapter's own row view, so the list's item-click listener
        // runs as it would on a tap.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The conversation opens through an intent with the rong scheme, and its targetId must be
        // 2, the id the message was added under.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong", open.getData().getScheme());
        assertEquals("2", open.getData().getQueryParameter("targetId"));
    }

    @Test
    public void favouriteListFragmentsShowTheUsersFavourites() throws Exception {
        // Opens the product from the mall and records whether it is already a favourite, so the
        // test can restore that state at the end.
        View page = openProduct(mall(), "玻尿酸补水面膜");
        boolean before = page.findViewById(R.id.layout_btn_coll_true).isShown();
        if (!before) toggleFavourite(page);
        Fragment goods = host(new YCollCommodityListFragments());
        RecyclerView list = goods.getView().findViewById(R.id.recyclerView);
        // The favourites list fills after a reply, so the test waits for the product's row before
        // reading its price.
        waitUntil(() -> position(list, "玻尿酸补水面膜") >= 0);
        assertEquals("99", text(row(list, position(list, "玻尿酸补水面膜")), R.id.tv_price));
        row(list, position(list, "玻尿酸补水面膜")).performClick();
        // Opening the favourite leads back to the product's details page, which must show it as a
        // favourite.
        View again = fragment(follow(YCommodityDetailsActivity.class), YCommodityAllFragments.class).getView();
        waitUntil(() -> again.findViewById(R.id.layout_btn_coll_true).isShown());
        // Turns the favourite off again only if this test turned it on.
        if (!before) toggleFavourite(again);
        // the popular list is the same list layout with nothing loaded into it
        Fragment popular = host(new YCollPolularListFragments());
        assertEquals(0, count(popular.getView().findViewById(R.id.recyclerView)));
    }

    /** Shows the fragment in a plain FragmentActivity, as no screen of the app hosts it. */
    private static Fragment host(Fragment fragment) {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // added at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the content frame, so its view exists
        // before idle() and the return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }
}
