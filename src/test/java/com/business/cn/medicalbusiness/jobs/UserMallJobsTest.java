/*
 * Drives the user's mall flows through real screens under Robolectric: the mall list and its city
 * filter, search and category lists, the product page with its popups and tabs, buy-now and
 * group-buy ordering, the cart, and paying by balance, WeChat or Alipay. Each test logs in, walks
 * from screen to screen through follow, reads views by id and compares the shown text with fixed
 * backend rows, such as three mall products, two categories, a price of 99 and a deposit of 100.
 * The base class's helpers carry the shared steps, and the private helpers here pick an address,
 * pay by balance and reach the 光子嫩肤 service. Outcomes rest on that data: a balance payment of 149
 * succeeds, while one of 2970 is short.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.cart.YCartActivity;
import com.business.cn.medicalbusiness.uiy.yexcellent.activity.YCommodityListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.PayComplete;
import com.business.cn.medicalbusiness.uiy.ymy.activity.PayMeaicalComplete;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YAddressListActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.YPayOrderActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YOrderCreateActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YPageTypeActivity;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityCommentFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityDetailsFragments;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YMedicalBeautyAllFragments;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs U-E: the mall home, product lists, product page, cart and ordering, from the user's main screen. */
public class UserMallJobsTest extends UserMallJobsBaseTest {

    /**
     * The mall first lists three products from all cities; picking 北京市 narrows the list to two,
     * and tapping a row must open the product page.
     */
    @Test
    public void mallHomeListsProductsOfThePickedCity() throws Exception {
        YMainActivity main = login("13800000001", YMainActivity.class);
        View mall = tab(main, R.id.layout_home_doctor, "tagDoctor");
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) == 3);
        awaitReplies(); // a cached page shows first; a city picked while the refresh runs starts none
        assertEquals(2, count(mall.findViewById(R.id.rv_type)));
        // the picker's first choice is 北京市; the list then holds only that city's products
        waitUntil(() -> {
            // Each try opens the picker anew; if its first province is not 北京市, the dialog is
            // dismissed, the condition is false and another try follows, so the wait ends only
            // with a picker that shows 北京市 first.
            mall.findViewById(R.id.tv_btn_address).performClick();
            idle();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            // The depth-first search returns the first NumberPicker in the dialog, and its
            // displayed values are read as the province column.
            String[] provinces = find(picker.getWindow().getDecorView(), NumberPicker.class).getDisplayedValues();
            if (!"北京市".equals(provinces[0])) picker.dismiss(); // province.json is still being read
            return picker.isShowing();
        });
        // The picker is left at its first value, so confirming picks 北京市.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> count(list) == 2);
        assertEquals("北京市", text(mall, R.id.tv_btn_address));
        row(list, 0).performClick();
        follow(YCommodityDetailsActivity.class);
    }

    @Test
    public void searchOrListProductsByCategory() throws Exception {
        View mall = tab(login("13800000001", YMainActivity.class), R.id.layout_home_doctor, "tagDoctor");
        waitUntil(() -> count(mall.findViewById(R.id.rv_type)) == 2);
        EditText search = mall.findViewById(R.id.et_search);
        // Sets the keyword and fires the keyboard's search action on the field, so the mall opens
        // the result list with 精华.
        search.setText("精华");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        YCommodityListActivity found = follow(YCommodityListActivity.class);
        RecyclerView list = found.findViewById(R.id.recyclerView);
        // Only one product matches 精华.
        waitUntil(() -> count(list) == 1);
        assertEquals("修护精华液", text(row(list, 0), R.id.tv_title));
        // a new keyword on the list screen searches all categories again
        type(found, R.id.et_text, "修复贴");
        click(found, R.id.tv_btn_ss);
        waitUntil(() -> count(list) == 1 && "冷敷修复贴(拼团)".equals(text(row(list, 0), R.id.tv_title)));
        row(list, 0).performClick();
        follow(YCommodityDetailsActivity.class);

        // The mall tab's view still answers clicks after other screens opened; its first category
        // row opens a list with that category's two products.
        row(mall.findViewById(R.id.rv_type), 0).performClick();
        RecyclerView category = follow(YCommodityListActivity.class).findViewById(R.id.recyclerView);
        waitUntil(() -> count(category) == 2);
    }

    @Test
    public void productPageShowsPriceParametersDetailsReviewsFavouriteAndShare() throws Exception {
        // The product page is the 商品 tab of the details activity, so its context is cast to reach
        // the other tabs.
        View page = openProduct(mall(), "玻尿酸补水面膜");
        YCommodityDetailsActivity product = (YCommodityDetailsActivity) page.getContext();
        assertEquals("99", text(page, R.id.tv_money));
        assertTrue(count(page.findViewById(R.id.recyclerView)) >= 1); // the first reviews
        // The parameter popup must list two rows before its button is tapped.
        page.findViewById(R.id.layout_btn_parameter).performClick();
        View params = popup(R.id.rv_parameter);
        assertEquals(2, count(params.findViewById(R.id.rv_parameter)));
        params.findViewById(R.id.sbtn).performClick();
        // The details and reviews fragments are held by the same activity, so fragment() finds
        // them without switching tabs; it throws if one is absent.
        WebView details = fragment(product, YCommodityDetailsFragments.class).getView().findViewById(R.id.webview_content);
        assertTrue(shadowOf(details).getLastLoadedUrl().contains("玻尿酸补水面膜"));
        RecyclerView reviews = fragment(product, YCommodityCommentFragments.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> count(reviews) >= 1);
        // a like shows on the review's row also when the row is bound again (then it is taken back)
        for (int i = 0; i < 2; i++) {
            row(reviews, 0).findViewById(R.id.layout_btn_zan).performClick();
            awaitReplies();
            String likes = text(row(reviews, 0), R.id.tv_zan_num);
            reviews.getAdapter().notifyDataSetChanged();
            assertEquals(likes, text(row(reviews, 0), R.id.tv_zan_num));
        }

        // The favourite state before the test is read first, so two toggles must first flip it and
        // then restore it.
        boolean favourite = page.findViewById(R.id.layout_btn_coll_true).isShown();
        assertEquals(!favourite, toggleFavourite(page));
        assertEquals(favourite, toggleFavourite(page));

        // The test expects sharing to WeChat to end in the 分享失败 toast.
        click(product, R.id.img_btn_shae);
        popup(R.id.layout_btn_wx).findViewById(R.id.layout_btn_wx).performClick();
        waitForToast("分享失败");
    }

    @Test
    public void buyNowWithSpecAndCouponThenConfirm() throws Exception {
        View page = openProduct(mall(), "修护精华液");
        page.findViewById(R.id.sbn_add_buy).performClick();
        // Picks the second item of the first spec group (50ml) and taps plus once, so the count is
        // 2; at 188 each, the confirm screen shows 376.0.
        View spec = chooseSpec(1, 1);
        waitUntil(() -> "188".equals(text(spec, R.id.tv_money)));
        spec.findViewById(R.id.sbtn).performClick();
        YOrderCreateActivity confirm = follow(YOrderCreateActivity.class);
        assertEquals("50ml", text(confirm, R.id.tv_optionTitle));
        assertEquals("376.0", text(confirm, R.id.tv_totalprice_b));
        assertTrue(confirm.findViewById(R.id.address_true).isShown());
        // change the address, then go back to the first one
        String first = text(confirm, R.id.tv_name_phone);
        // With same false, another saved address is picked; with same true, the first one is
        // picked back.
        String other = pickAddress(confirm, first, false);
        assertEquals(other, text(confirm, R.id.tv_name_phone));
        assertEquals(first, pickAddress(confirm, first, true));
        click(confirm, R.id.layout_btn_yhj);
        RecyclerView coupons = popup(R.id.rv_coupons).findViewById(R.id.rv_coupons);
        // Taps the coupon that deducts 20, so the total falls from 376.0 to 356.0, and the pay
        // screen must show that total.
        for (int i = 0; i < count(coupons); i++) if ("20".equals(text(row(coupons, i), R.id.tv_deduct))) row(coupons, i).performClick();
        waitUntil(() -> "优惠20元".equals(text(confirm, R.id.tv_offset_price)));
        assertEquals("356.0", text(confirm, R.id.tv_totalprice_b));
        click(confirm, R.id.sbtn_pay);
        assertEquals("356.0", text(follow(YPayOrderActivity.class), R.id.price));
    }

    /** On the confirm screen, picks in the address list the address shown as nameAndPhone (or another one); answers it. */
    private static String pickAddress(YOrderCreateActivity confirm, String nameAndPhone, boolean same) throws Exception {
        // Opens the address list from the confirm screen and waits for at least two rows, so a
        // different address exists.
        click(confirm, R.id.sbtn_btn_address);
        YAddressListActivity addresses = follow(YAddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) >= 2);
        // Scans from the top: with same true it stops at the row whose name plus phone equals
        // nameAndPhone, and with same false it stops at the first row that differs.
        int i = 0;
        while (nameAndPhone.equals(text(row(list, i), R.id.realname) + text(row(list, i), R.id.mobile)) != same) i++;
        String picked = text(row(list, i), R.id.realname) + text(row(list, i), R.id.mobile);
        row(list, i).performClick();
        // Tapping a row sets it as the address, and the 设置成功 toast shows that the reply came back.
        waitForToast("设置成功");
        addresses.onBackPressed();
        // Hands the address list's result code and intent to the confirm screen's
        // onActivityResult, matched by the intent that started the list, so the confirm screen
        // shows the picked address.
        shadowOf(confirm).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        return picked;
    }

    @Test
    public void startOrJoinAGroupBuyAndPayByBalance() throws Exception {
        // The group-buy product shows one open team, which the first order starts beside and the
        // second order joins.
        View page = openProduct(mall(), "冷敷修复贴(拼团)");
        RecyclerView teams = page.findViewById(R.id.rv_pindan);
        waitUntil(() -> count(teams) == 1); // a team of user 4 that needs one more
        page.findViewById(R.id.sbn_btn2_title).performClick(); // 发起拼团
        // -1 and 0 pick no spec item and add nothing to the count, so the popup shows the single
        // price of 149.
        assertEquals("149", text(chooseSpec(-1, 0), R.id.tv_money));
        popup(R.id.av_product).findViewById(R.id.sbtn).performClick();
        payByBalance(follow(YOrderCreateActivity.class), "149.0");
        // 参团 on the existing team's row opens a new confirm screen at the same price.
        row(teams, 0).findViewById(R.id.sbtn_order).performClick(); // 参团
        payByBalance(follow(YOrderCreateActivity.class), "149.0");
        // the joined team is full; the user's own team now waits for one more
        page.findViewById(R.id.tv_btn_pindan_duo).performClick();
        // After both orders, the open-team popup lists one team, the user's own.
        RecyclerView open = popup(R.id.rv_pindans).findViewById(R.id.rv_pindans);
        assertEquals(1, count(open));
        assertEquals("张小美", text(row(open, 0), R.id.nickname));
    }

    /**
     * Checks the confirm total, pays without picking a payment method and expects the
     * product-order success text.
     */
    private static void payByBalance(YOrderCreateActivity confirm, String total) throws Exception {
        assertEquals(total, text(confirm, R.id.tv_totalprice_b));
        click(confirm, R.id.sbtn_pay);
        click(follow(YPayOrderActivity.class), R.id.sbtn_pay);
        assertEquals("商品订单支付成功", text(follow(PayComplete.class), R.id.tv_pay_result));
    }

    @Test
    public void addToCartThenManageTheCartAndCheckOut() throws Exception {
        View mall = mall();
        View page = openProduct(mall, "玻尿酸补水面膜");
        // This product adds to the cart without a spec popup, and the 已加入购物车 toast confirms it.
        page.findViewById(R.id.sbn_add_cart).performClick();
        waitForToast("已加入购物车");
        ((YCommodityDetailsActivity) page.getContext()).finish();
        // a product with specs, from the reviews tab and from the 商品 tab: the spec comes first
        View serumPage = openProduct(mall, "修护精华液");
        View reviews = fragment((YCommodityDetailsActivity) serumPage.getContext(), YCommodityCommentFragments.class).getView();
        // For the serum on each tab, the first tap opens the spec popup, where 30ml is picked and
        // confirmed; the wait for the popup to close keeps the second tap from landing on it.
        // After these four taps the cart shows a count of 2.
        for (View tab : new View[]{reviews, serumPage}) {
            // The reviews tab and the 商品 tab use different ids for their add-to-cart button.
            int add = tab == serumPage ? R.id.sbn_add_cart : R.id.sbtn_add_cart;
            tab.findViewById(add).performClick();
            chooseSpec(0, 0).findViewById(R.id.sbtn).performClick();
            waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            tab.findViewById(add).performClick();
            awaitReplies();
        }

        mall.findViewById(R.id.img_btn_cart).performClick();
        YCartActivity cart = follow(YCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) == 2);
        int mask = position(list, "玻尿酸补水面膜"), serum = position(list, "修护精华液");
        assertEquals("30ml", text(row(list, serum), R.id.tv_kind_name));
        assertEquals("2", text(row(list, serum), R.id.tv_total));
        // Raises the mask's count before select-all, so the sum covers more than one unit.
        row(list, mask).findViewById(R.id.tv_btn_jia).performClick();
        click(cart, R.id.cb_all_select);
        double sum = 0;
        // The cart total must equal price times count over both rows; String.valueOf on a double
        // always shows a decimal, e.g. 198.0.
        for (int i = 0; i < 2; i++) sum += Double.parseDouble(text(row(list, i), R.id.tv_price)) * Double.parseDouble(text(row(list, i), R.id.tv_total));
        assertEquals(String.valueOf(sum), text(cart, R.id.tv_num_all));
        // delete the serum: only it stays selected
        click(cart, R.id.cb_all_select);
        row(list, serum).findViewById(R.id.iv_product_select).performClick();
        click(cart, R.id.img_btn_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> count(list) == 1 && position(list, "玻尿酸补水面膜") == 0);
        // After the delete nothing is selected, so the total drops to 0.0.
        assertEquals("0.0", text(cart, R.id.tv_num_all)); // the deleted serum's sum is gone
        row(list, 0).findViewById(R.id.iv_product_select).performClick();
        // The cart shows its total in one form and the pay screen with two decimals, so the total
        // is reformatted; Locale.US keeps the dot separator whatever the default locale.
        String total = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(text(cart, R.id.tv_num_all)));
        click(cart, R.id.tv_btn_set);
        assertEquals(total, text(follow(YPayOrderActivity.class), R.id.price));
    }

    /** The service 光子嫩肤, from the home tab's first category (医疗美容); answers its page's 医美 tab. */
    private static View photoRejuvenation(YMainActivity main) throws Exception {
        // The first category on the home tab is the one whose list holds 光子嫩肤.
        View home = tab(main, R.id.layout_home_page, "tagPage");
        waitUntil(() -> count(home.findViewById(R.id.rv_type)) > 0);
        row(home.findViewById(R.id.rv_type), 0).performClick();
        RecyclerView services = follow(YPageTypeActivity.class).findViewById(R.id.recyclerView);
        // Rows on this list show their name in R.id.title, not tv_title, so the three-argument
        // position() is used.
        waitUntil(() -> position(services, R.id.title, "光子嫩肤") >= 0);
        row(services, position(services, R.id.title, "光子嫩肤")).performClick();
        View service = fragment(follow(YMedicalBeautyDetailsActivity.class), YMedicalBeautyAllFragments.class).getView();
        waitUntil(() -> "光子嫩肤".equals(text(service, R.id.tv_title)));
        return service;
    }

    @Test
    public void aServiceInTheCartChecksOut() throws Exception {
        YMainActivity main = login("13800000001", YMainActivity.class);
        photoRejuvenation(main).findViewById(R.id.sbn_add_cart).performClick();
        waitForToast("已加入购物车");
        // The cart button lives on the mall tab, so the main screen switches tabs before the tap.
        tab(main, R.id.layout_home_doctor, "tagDoctor").findViewById(R.id.img_btn_cart).performClick();
        YCartActivity cart = follow(YCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitUntil(() -> position(list, "光子嫩肤") >= 0);
        View service = row(list, position(list, "光子嫩肤"));
        // The cart row shows the service's deposit, 100, not a full price, and the pay screen
        // shows it as 100.00.
        assertEquals("100", text(service, R.id.tv_price)); // its deposit
        service.findViewById(R.id.iv_product_select).performClick();
        click(cart, R.id.tv_btn_set);
        YPayOrderActivity pay = follow(YPayOrderActivity.class);
        assertEquals("100.00", text(pay, R.id.price));
        click(pay, R.id.sbtn_pay);
        assertEquals("商品订单支付成功", text(follow(PayComplete.class), R.id.tv_pay_result));
    }

    @Test
    public void payAServiceDepositByBalance() throws Exception {
        YMainActivity main = login("13800000001", YMainActivity.class);
        double before = balance(main);
        photoRejuvenation(main).findViewById(R.id.sbn_add_buy).performClick();
        YPayOrderActivity pay = follow(YPayOrderActivity.class);
        assertEquals("100.00", text(pay, R.id.price));
        click(pay, R.id.sbtn_pay);
        assertEquals("医美订单支付成功", text(follow(PayMeaicalComplete.class), R.id.tv_pay_result));
        // A fresh login gives a new main screen whose 我的 tab reads the balance again; it must be
        // 100 lower, within 0.001 for double arithmetic.
        assertEquals(before - 100, balance(login("13800000001", YMainActivity.class)), 0.001);
    }

    @Test
    public void shortBalanceAlipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        View page = openProduct(mall(), "玻尿酸补水面膜");
        page.findViewById(R.id.sbn_add_buy).performClick();
        // No spec is picked, and 29 taps on plus raise the count from 1 to 30, so 30 × 99 gives
        // 2970.0.
        chooseSpec(-1, 29).findViewById(R.id.sbtn).performClick();
        YOrderCreateActivity confirm = follow(YOrderCreateActivity.class);
        assertEquals("2970.0", text(confirm, R.id.tv_totalprice_b));
        click(confirm, R.id.sbtn_pay);
        YPayOrderActivity pay = follow(YPayOrderActivity.class);
        click(pay, R.id.sbtn_pay);
        waitForToast("余额不足");
        click(pay, R.id.layout_btn_wx); // no WeChat app: the request is not sent on
        click(pay, R.id.sbtn_pay);
        click(pay, R.id.layout_btn_zfb);
        click(pay, R.id.sbtn_pay);
        waitForToast("支付失败!"); // the Alipay SDK answers unpaid
        // None of the three attempts starts another screen, and the pay screen stays open, so the
        // order stays unpaid.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }
}
