/*
 * Drives the user's earnings screens end to end against seeded data. earnings() opens the earnings
 * screen from the My tab and waits for the member level, and most tests start from it. The
 * withdrawal test binds an Alipay account and is refused twice, once for a missing name and once
 * for an amount above the balance. It then submits 100, checks the record list, and reopens
 * earnings to see the balance fell by exactly that. Other tests follow commissions and referred
 * members to their second level, and collect each voucher row's amount across three tabs.
 */
package com.business.cn.medicalbusiness.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.smy.activity.SCashListActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.YCashActivity;
import com.business.cn.medicalbusiness.uis.smy.bean.SMeTiXianListBean;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.*;
import com.business.cn.medicalbusiness.uiy.ymy.bean.RecommendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCommissionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part U area J: my earnings, withdrawals, commissions, referred members and vouchers. */
public class UserMoneyJobsTest extends UserMoneyBaseTest {

    /**
     * Returns only once the level name reads "VIP会员", so callers read the other figures after that
     * field has been filled. Each call opens a fresh earnings screen, which is how
     * withdrawToAlipay rereads the balance at the end.
     */
    static YMyMoneyActivity earnings() throws Exception {
        YMainActivity main = myTab();
        click(main, R.id.layout_btn_profit);
        final YMyMoneyActivity money = follow(YMyMoneyActivity.class);
        waitUntil(() -> text(money, R.id.levelname).equals("VIP会员"));
        return money;
    }

    @Test
    public void seeMyEarnings() throws Exception {
        YMyMoneyActivity money = earnings();
        assertEquals("2", text(money, R.id.recommend));
        assertEquals("370.00", text(money, R.id.commission_total));
        assertEquals("44.00", text(money, R.id.recommend_amount));
        assertEquals("3", text(money, R.id.friends));
        assertTrue(text(money, R.id.balance).matches("\\d+\\.\\d\\d"));
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        YMyMoneyActivity money = earnings();
        // Kept as BigDecimal so sums keep two decimals. A balance of "470.00" plus ONE prints
        // "471.00", and minus 100 prints "370.00", which matches the \d+\.\d\d form the screen
        // shows.
        BigDecimal before = new BigDecimal(text(money, R.id.balance));
        click(money, R.id.sbtn);
        final YCashTypeActivity type = follow(YCashTypeActivity.class);
        waitUntil(() -> text(type, R.id.txt_zhb).equals("支付宝"));
        click(type, R.id.layout_btn_zfb);
        YBindingBankActivity bind = follow(YBindingBankActivity.class);
        click(bind, R.id.top_right_text);
        type(bind, R.id.et_phone_z, "13800000001");
        type(bind, R.id.et_numid_z, "zhang@alipay.test");
        // The name is still empty here, so this submit must be refused with the empty-name toast.
        // Only the second submit, after the name is typed, reaches the cash screen.
        click(bind, R.id.sbtn);
        waitToast("姓名不可为空");
        type(bind, R.id.et_name_z, "张小美");
        click(bind, R.id.sbtn);
        YCashActivity cash = follow(YCashActivity.class);
        assertEquals(before.toPlainString(), text(cash, R.id.tv_money));
        EditText amount = cash.findViewById(R.id.et_money);
        for (String key : new String[]{"0", ".", "5"}) amount.append(key); // an amount below one, typed key by key
        assertEquals("0.5", amount.getText().toString());
        // One more than the whole balance (471.00 against 470.00) must be refused as insufficient.
        // The later 100 goes through, so the seeded balance must be at least 100.
        type(cash, R.id.et_money, before.add(BigDecimal.ONE).toPlainString());
        click(cash, R.id.sbtn);
        waitToast("余额不足");
        type(cash, R.id.et_money, "100");
        click(cash, R.id.sbtn);
        waitToast("提现申请已提交,请等待审核");

        // The record list is opened from the cash-type screen kept from before, and its row 0 is
        // expected to be the withdrawal just made.
        click(type, R.id.top_right_view);
        SCashListActivity records = follow(SCashListActivity.class);
        final RecyclerView rows = list(records, R.id.recyclerView);
        waitUntil(() -> size(rows) > 0);
        SMeTiXianListBean.DataBean.ListBean last = (SMeTiXianListBean.DataBean.ListBean) adapter(rows).getItem(0);
        assertEquals("支付宝提现", last.getApplytype());
        assertEquals("100.00", last.getMoney());
        final YMyMoneyActivity after = earnings();
        assertEquals(before.subtract(new BigDecimal("100")).toPlainString(), text(after, R.id.balance));
    }

    @Test
    public void commissionsAtTwoLevels() throws Exception {
        click(earnings(), R.id.btn_commission);
        YCommissionActivity first = follow(YCommissionActivity.class);
        RecyclerView rows = list(first, R.id.recyclerView);
        waitRows(rows, 2);
        // Of the two rows, this takes the one whose level2 is "1". That is row 0 if it has the
        // flag, otherwise row 1, so the test does not depend on list order.
        int withSecond = ((YCommissionListBean.DataBean.ListBean) adapter(rows).getItem(0)).getLevel2().equals("1") ? 0 : 1;
        clickInRow(rows, withSecond, R.id.tv_btn_to);
        YCommissionToActivity second = follow(YCommissionToActivity.class);
        RecyclerView rows2 = list(second, R.id.recyclerView);
        waitRows(rows2, 1);
        clickInRow(rows2, 0, R.id.sbtn_see);
        final YCommissionDetalisActivity detail = follow(YCommissionDetalisActivity.class);
        waitUntil(() -> text(detail, R.id.commission_ok).equals("44.00"));
        assertEquals("林三", text(detail, R.id.name));
        RecyclerView orders = list(detail, R.id.recyclerView);
        assertEquals(1, size(orders));
        assertEquals("冷光美白", rowText(orders, 0, R.id.title));
        // a pull-up asks for page 2, which holds no more orders
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoLoadMore();
        awaitReplies();
        assertEquals(1, size(orders));
    }

    @Test
    public void referredMembers() throws Exception {
        YMyMoneyActivity money = earnings();
        click(money, R.id.btn_recommend);
        YRecommendActivity members = follow(YRecommendActivity.class);
        RecyclerView rows = list(members, R.id.recyclerView);
        waitRows(rows, 2);
        int withSecond = ((RecommendListBean.DataBean.ListBean) adapter(rows).getItem(0)).getLevel2().equals("1") ? 0 : 1;
        // 1 - withSecond is the other row (0 becomes 1, 1 becomes 0). Tapping a member without
        // second-level earnings only toasts, so the next tap still starts from this list.
        clickInRow(rows, 1 - withSecond, 0);
        waitToast("暂无二级奖励收益");
        clickInRow(rows, withSecond, 0);
        final YRecommendDetailsActivity second = follow(YRecommendDetailsActivity.class);
        waitUntil(() -> text(second, R.id.agentidNickname).equals("林一"));
        RecyclerView rows2 = list(second, R.id.recyclerView);
        waitRows(rows2, 1);
        assertEquals("44.00", rowText(rows2, 0, R.id.level2_money));
        assertEquals("138****0033", rowText(rows2, 0, R.id.mobile));
    }

    @Test
    public void myVouchersInThreeTabs() throws Exception {
        click(myTab(), R.id.layout_btn_my_coupon);
        YMyCouponActivity coupons = follow(YMyCouponActivity.class);
        ViewPager pages = coupons.findViewById(R.id.vp_type);
        StringBuilder shown = new StringBuilder();
        for (int tab = 0; tab < 3; tab++) {
            pages.setCurrentItem(tab);
            idle();
            // Fragments are looked up by tab index. This relies on the pager's fragments sitting
            // in tab order, with each view created during the idle above.
            final RecyclerView rows = coupons.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
            waitUntil(() -> size(rows) > 0);
            // Each row adds "tab:amount " with a trailing space, e.g. "1:30 ". The space stops the
            // checks below from matching a longer amount such as 300.
            for (int i = 0; i < size(rows); i++) shown.append(tab).append(':').append(rowText(rows, i, R.id.tv_deduct)).append(' ');
        }
        // 30 must appear on tab 1 and 20 on tab 2, while 50 may be on any tab. The whole collected
        // string serves as the failure message.
        assertTrue(shown.toString(), shown.indexOf("1:30 ") >= 0 && shown.indexOf("2:20 ") >= 0 && shown.indexOf(":50 ") >= 0);
        RecyclerView unused = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        View rules = unused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_text);
        int before = rules.getVisibility();
        clickInRow(unused, 0, R.id.tv_btn_text);
        // The result is compared with the state before the tap, so the test holds whether the
        // rules start shown or hidden. One tap must flip VISIBLE to GONE, or the reverse.
        assertEquals(before == View.VISIBLE ? View.GONE : View.VISIBLE, rules.getVisibility());
    }
}
