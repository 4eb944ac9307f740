/*
 * Drives the goods order list (YMyOrderAllActivity), the medical order list (YOrderActivity) and
 * their detail, payment, logistics, review and reply screens, reusing helpers from
 * UserAccountJobsTest. Most steps reach a row through tab(orders, i, sn), which selects tab i,
 * refreshes its page and waits until order sn is listed; rowOf then lays the list out and returns
 * that row's view for clicking. Screens the app starts but the test does not enter are checked
 * with next, which polls the application's started-activity queue and asserts the class. Orders
 * move between tabs as they are cancelled, confirmed or reviewed, so the tab index stands for the
 * status a test expects.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.sanswers.activity.SReplyDetailsActivity;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.PayMeaicalComplete;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YMyOrderAllActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderLogisticsActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YOrderMedicalDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YReplyActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YWriteEvaluateActivity;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderListBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.clickMy;
import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.confirm;
import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.my;
import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.picked;
import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.row;
import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.waitFinished;
import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.waitText;
import static com.business.cn.medicalbusiness.jobs.UserAccountJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of JOBS.md part U, area I: goods and medical orders, their details, shipment, reviews and replies. */
public class UserAccountOrdersTest extends AppTestBase {

    @Test
    public void goodsOrdersByStatusWithRowActions() throws Exception {
        clickMy(my("13800000001"), R.id.layout_btn_order);
        YMyOrderAllActivity orders = follow(YMyOrderAllActivity.class);
        RecyclerView toPay = tab(orders, 1, "SN20240602000152");
        String title = orders.<ViewPager>findViewById(R.id.vp_type).getAdapter().getPageTitle(1).toString();
        // The tab title carries the row count, so 3 orders give 待付款(3).
        assertEquals("待付款(" + toPay.getAdapter().getItemCount() + ")", title);

        rowOf(toPay, "SN20240602000152").findViewById(R.id.sbtn_cancel).performClick();
        confirm();
        waitToast("订单已取消");
        // The row is gone as soon as the toast shows, with no refresh.
        assertEquals(-1, position(toPay, "SN20240602000152"));
        // Tab 6 is where the cancelled order turns up, and where it can be deleted.
        RecyclerView cancelled = tab(orders, 6, "SN20240602000152");
        rowOf(cancelled, "SN20240602000152").findViewById(R.id.sbtn_delete).performClick();
        confirm();
        waitToast("删除成功");

        rowOf(tab(orders, 3, "SN20240603000153"), "SN20240603000153").findViewById(R.id.sbtn_remind).performClick();
        waitToast("已提醒商家尽快发货");

        // Tab 4 holds the order awaiting receipt; after 已确认收货 it must show up in tab 5.
        RecyclerView toConfirm = tab(orders, 4, "SN20240609000159");
        rowOf(toConfirm, "SN20240609000159").findViewById(R.id.sbtn_confirm).performClick();
        confirm();
        waitToast("已确认收货");
        tab(orders, 5, "SN20240609000159");

        rowOf(tab(orders, 1, "SN20240601000151"), "SN20240601000151").findViewById(R.id.sbtn_pay).performClick();
        Intent pay = next(YPayOrderActivity.class);
        // Goods orders pass sign 1 to the pay and detail screens.
        assertEquals(1, pay.getIntExtra("sign", 0));
        assertEquals("SN20240601000151", pay.getStringExtra("orderid"));
        rowOf(tab(orders, 1, "SN20240601000151"), "SN20240601000151").performClick();
        assertEquals(1, next(YOrderDetailsActivity.class).getIntExtra("sign", 0));
    }

    @Test
    public void viewAGoodsOrderReAddressCouponPayCancelBuyAgainShare() throws Exception {
        clickMy(my("13800000001"), R.id.tv_btn_st_money);
        YMyOrderAllActivity orders = follow(YMyOrderAllActivity.class);
        rowOf(tab(orders, 1, "SN20240601000151"), "SN20240601000151").performClick();
        YOrderDetailsActivity detail = follow(YOrderDetailsActivity.class);
        // The coupon cuts the total from 297.00 to 247.00, so the first coupon is worth 50.00.
        waitText(detail, R.id.tv_price_all, "297.00");
        assertTrue(text(detail, R.id.tv_address).endsWith("旧地址1号"));

        click(detail, R.id.layout_btn_yhj);
        // popup() idles first, so the coupon popup the click opened is the latest one.
        row(popup().getContentView().findViewById(R.id.rv_coupons), 0).performClick();
        waitText(detail, R.id.tv_price_all, "247.00");

        click(detail, R.id.layout_address);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // The address picker is built by hand from the captured intent, because the app's
        // startActivityForResult only queues it; its result is then passed back to the detail
        // screen.
        YAddressListActivity list = Robolectric.buildActivity(YAddressListActivity.class, pick.intent).setup().get();
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        waitUntil(() -> addresses.getAdapter().getItemCount() > 0);
        row(addresses, 0).performClick();
        waitFinished(list);
        shadowOf(detail).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitUntil(() -> text(detail, R.id.tv_address).endsWith("建国路100号"));

        click(detail, R.id.sbtn_pay);
        Intent pay = next(YPayOrderActivity.class);
        // The pay screen gets the total after the coupon, not the original 297.00.
        assertEquals("247.00", pay.getStringExtra("price"));
        assertEquals(1, pay.getIntExtra("sign", 0));
        click(detail, R.id.sbtn_cancel);
        confirm();
        waitFinished(detail);

        // Tab 5 holds the order awaiting review; buying again starts the product with id "101".
        rowOf(tab(orders, 5, "SN20240608000158"), "SN20240608000158").performClick();
        YOrderDetailsActivity toReview = follow(YOrderDetailsActivity.class);
        waitText(toReview, R.id.status, "待评价");
        click(toReview, R.id.sbtn_purchase);
        assertEquals("101", next(YCommodityDetailsActivity.class).getStringExtra("id"));

        rowOf(tab(orders, 2, "SN20240606000156"), "SN20240606000156").performClick();
        YOrderDetailsActivity toShare = follow(YOrderDetailsActivity.class);
        waitText(toShare, R.id.status, "待分享");
        click(toShare, R.id.sbt_share);
        popup().getContentView().findViewById(R.id.layout_btn_wx).performClick();
        // The test expects the WeChat share from the popup to end with 分享失败.
        waitToast("分享失败");
    }

    @Test
    public void trackAShipmentAndOpenARecommendedProduct() throws Exception {
        clickMy(my("13800000001"), R.id.tv_btn_st_conf);
        YMyOrderAllActivity orders = follow(YMyOrderAllActivity.class);
        rowOf(tab(orders, 4, "SN20240604000154"), "SN20240604000154").findViewById(R.id.sbtn_logistics).performClick();
        YOrderLogisticsActivity track = follow(YOrderLogisticsActivity.class);
        waitText(track, R.id.tv_ex_name, "顺丰速运");
        assertEquals("SF1234567890", text(track, R.id.tv_ex_id));
        RecyclerView traces = track.findViewById(R.id.rv_express);
        // The three traces are counted without waiting, once the courier name has come; the
        // recommendations load apart and are waited for.
        assertEquals(3, traces.getAdapter().getItemCount());
        RecyclerView goods = track.findViewById(R.id.rv_recommend);
        waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        row(goods, 0).performClick();
        next(YCommodityDetailsActivity.class);
    }

    @Test
    public void medicalOrdersPayDepositOrBalanceCancelDelete() throws Exception {
        clickMy(my("13800000001"), R.id.layout_btn_my_order);
        YOrderActivity orders = follow(YOrderActivity.class);
        RecyclerView toPay = tab(orders, 1, "ME202406020162");
        String title = orders.<ViewPager>findViewById(R.id.vp_type).getAdapter().getPageTitle(1).toString();
        // Medical tab titles put the count on a new line: 待付款\n(3) for three rows.
        assertEquals("待付款\n(" + toPay.getAdapter().getItemCount() + ")", title);

        rowOf(toPay, "ME202406020162").findViewById(R.id.sbtn_pay).performClick();
        Intent balance = next(YPayOrderActivity.class);
        // isremain "1" pays the remaining 380.00; the deposit case below sends "0" and 100.00.
        assertEquals("1", balance.getStringExtra("isremain"));
        assertEquals("380.00", balance.getStringExtra("price"));
        // its details pay the same rest by balance; the order then leaves 待付款
        rowOf(toPay, "ME202406020162").performClick();
        YOrderMedicalDetailsActivity rest = follow(YOrderMedicalDetailsActivity.class);
        waitText(rest, R.id.tv_price_all, "380.00");
        assertEquals("580.00", text(rest, R.id.total_all)); // one total: deposit + rest
        assertEquals("580.00", text(rest, R.id.tv_all_totalprice));
        click(rest, R.id.sbtn_pay);
        // This pay screen is entered with follow, unlike the ones checked with next, so its pay
        // button is clicked.
        click(follow(YPayOrderActivity.class), R.id.sbtn_pay);
        assertEquals("医美订单支付成功", text(follow(PayMeaicalComplete.class), R.id.tv_pay_result));
        // Only the refresh drops the paid order from the tab 1 list held in toPay.
        refresh(orders, 1);
        waitUntil(() -> position(toPay, "ME202406020162") < 0);

        rowOf(toPay, "ME202406010161").performClick();
        YOrderMedicalDetailsActivity detail = follow(YOrderMedicalDetailsActivity.class);
        waitText(detail, R.id.tv_all_totalprice, "1280.00");
        click(detail, R.id.sbtn_pay);
        Intent deposit = next(YPayOrderActivity.class);
        assertEquals("0", deposit.getStringExtra("isremain"));
        assertEquals("100.00", deposit.getStringExtra("price"));
        // Cancelling the unpaid order moves it to tab 3, where it is deleted.
        click(detail, R.id.sbtn_cancel);
        confirm();
        waitFinished(detail);

        rowOf(tab(orders, 3, "ME202406010161"), "ME202406010161").findViewById(R.id.sbtn_delete).performClick();
        confirm();
        waitToast("删除成功");
        tab(orders, 2, "ME202406030163");
    }

    @Test
    public void writeAReviewWithAPhoto() throws Exception {
        clickMy(my("13800000001"), R.id.tv_btn_st_comment);
        YMyOrderAllActivity orders = follow(YMyOrderAllActivity.class);
        RecyclerView toReview = tab(orders, 5, "SN20240605000155");
        rowOf(toReview, "SN20240605000155").findViewById(R.id.sbtn_comment).performClick();
        YWriteEvaluateActivity review = follow(YWriteEvaluateActivity.class);
        click(review, R.id.sbtn);
        // An empty review is rejected during the click.
        assertEquals("请填写评价或者上传图文", ShadowToast.getTextOfLatestToast());
        row(review.findViewById(R.id.recyclerviewpic), 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, picked());
        type(review, R.id.ed_summary, "精华很好用, 吸收快");
        click(review, R.id.sbtn);
        waitFinished(review);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        refresh(orders, 5);
        // Only the reviewed order leaves tab 5; SN20240608000158 must still be listed.
        waitUntil(() -> position(toReview, "SN20240605000155") < 0 && position(toReview, "SN20240608000158") >= 0);
    }

    @Test
    public void serviceRepliesOpenTheReplyDetails() throws Exception {
        clickMy(my("13800000001"), R.id.layout_btn_my_reply);
        YReplyActivity replies = follow(YReplyActivity.class);
        RecyclerView rv = replies.findViewById(R.id.recyclerView);
        // The reply list holds 10 rows right after opening, with no wait.
        assertEquals(10, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        follow(SReplyDetailsActivity.class);
    }

    // ---- helpers ----

    /** Taps tab i of an order screen, pulls its list to refresh and waits until it holds the order numbered sn. */
    static RecyclerView tab(Activity orders, int i, String sn) throws Exception {
        // Child 0 of the slitab view is the ViewGroup holding one child per tab.
        ViewGroup tabs = (ViewGroup) orders.<ViewGroup>findViewById(R.id.slitab).getChildAt(0);
        waitUntil(() -> tabs.getChildCount() > i);
        tabs.getChildAt(i).performClick();
        idle();
        // The page view is null until the pager has made tab i's fragment.
        waitUntil(() -> page(orders, i) != null);
        refresh(orders, i);
        waitUntil(() -> page(orders, i) != null && position(list(orders, i), sn) >= 0);
        // The tab's list may be loading more than once (resume, tab and refresh); a late copy would undo a row action.
        awaitReplies();
        // The list is looked up again, so it is the one showing after the refresh.
        return list(orders, i);
    }

    /** The view of tab i's page (null until it is made). */
    static View page(Activity orders, int i) {
        PagerAdapter pages = (PagerAdapter) orders.<ViewPager>findViewById(R.id.vp_type).getAdapter();
        // The adapter is null before the screen sets it; a page whose fragment has no view yet
        // also gives null.
        return pages == null ? null : pages.getItem(i).getView();
    }

    static RecyclerView list(Activity orders, int i) {
        // Callers must have waited for page(orders, i) to be non-null.
        return page(orders, i).findViewById(R.id.recyclerView);
    }

    /** Pulls tab i's list to refresh. */
    static void refresh(Activity orders, int i) {
        // The refresh runs on tab i's own layout, then idle() runs what it posted.
        page(orders, i).<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh();
        idle();
    }

    /** The position of the order numbered sn in a goods or medical order list, or -1. */
    static int position(RecyclerView rv, String sn) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object o = adapter.getItem(i);
            // Both order bean types carry an order number; any other item gives null, which never
            // matches.
            String n = o instanceof YOrderListBean.DataBean.ListBean ? ((YOrderListBean.DataBean.ListBean) o).getOrdersn()
                    : o instanceof YMyOrderAllListBean.DataBean.ListBean ? ((YMyOrderAllListBean.DataBean.ListBean) o).getOrdersn() : null;
            if (sn.equals(n)) return i;
        }
        return -1;
    }

    static View rowOf(RecyclerView rv, String sn) {
        // The row is looked up by order number at the moment of the call, so it follows rows that
        // moved.
        return row(rv, position(rv, sn));
    }

    /** The next screen the app starts, which must be of this class (not started here). */
    static Intent next(Class<? extends Activity> expected) throws Exception {
        final Intent[] next = new Intent[1];
        // Each poll takes one intent off the queue; the array lets the lambda hand the intent it
        // found back to the method.
        waitUntil((Callable<Boolean>) () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Only the started component's class name is compared.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static PopupWindow popup() {
        // Running posted work first lets a popup opened by the last click be registered.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
