/*
 * Drives the merchant's order, consultation, door-to-door, chat and Q&A screens from a logged-in
 * main screen. Order tests open SHospitalOrderActivity, read each tab's status texts with
 * statuses, and open the first pending order with openPendingOrder. They then act through popups
 * that popup reads from the latest window shown, so each call must follow the tap that opened the
 * wanted popup. Chat tests seed or clean messages in the shared RongIM message store and wait for
 * backend user info before reading lists. The remaining tests check fixed row counts, page titles
 * and the screens that row taps open.
 */
package com.business.cn.medicalbusiness.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.chat.ConversationActivity;
import com.business.cn.medicalbusiness.uis.chat.CustomConversationListFragment;
import com.business.cn.medicalbusiness.uis.sanswers.activity.SAnswersDetailsActivity;
import com.business.cn.medicalbusiness.uis.sanswers.activity.SReplyDetailsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SAddChatActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SHospitalOrderActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SHospitalOrderDetailsActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SQuestionAndAnswerListActivity;
import com.business.cn.medicalbusiness.uis.smy.bean.AddChatBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SOrderListBean;
import com.business.cn.medicalbusiness.uis.spage.activity.SConsultationActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SDoorActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SDoorImageTextDetailsActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SDoorOrderDetailsActivity;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L26 to L31 (orders and service delivery) and L39 to L41 (chat and Q&A) of the merchant side. */
public class MerchantOrderJobsTest extends MerchantOrderBaseTest {

    /** The status texts of the orders a tab of the order screen lists (once it shows at least n). */
    static List<String> statuses(Fragment tab, int n) throws Exception {
        // rows waits for at least n orders; each one is cast to the order bean to read its status.
        List<String> out = new ArrayList<>();
        for (Object o : rows(list(tab), n)) out.add(((SOrderListBean.DataBean.ListBean) o).getStatus());
        return out;
    }


    /**
     * Answers the content of the most recently shown popup window; with none shown this throws
     * NullPointerException.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** 首页 "订单" -> the order screen, tab 待处理 -> the first order's details. */
    static SHospitalOrderDetailsActivity openPendingOrder() throws Exception {
        // Tab 1 holds the pending orders; the details count as loaded once the order number text
        // is non-empty.
        click(merchantMain().get(), R.id.tv_btn_4);
        SHospitalOrderActivity orders = follow(SHospitalOrderActivity.class);
        RecyclerView pending = list(tab(orders, 1));
        rows(pending, 1);
        clickRow(pending, 0);
        final SHospitalOrderDetailsActivity details = follow(SHospitalOrderDetailsActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(details, R.id.orderno).isEmpty();
            }
        });
        return details;
    }

    @Test
    public void browseAndSearchOrdersByStatus() throws Exception {
        click(merchantMain().get(), R.id.tv_btn_4);
        SHospitalOrderActivity orders = follow(SHospitalOrderActivity.class);
        // Tab 0 must show at least 4 orders covering all three statuses, while tabs 1 to 3 each
        // hold orders of one status only and need at least one row.
        assertTrue(statuses(tab(orders, 0), 4).containsAll(java.util.Arrays.asList("待处理", "处理完成", "退款单")));
        for (String s : statuses(tab(orders, 1), 1)) assertEquals("待处理", s);
        for (String s : statuses(tab(orders, 2), 1)) assertEquals("处理完成", s);
        for (String s : statuses(tab(orders, 3), 1)) assertEquals("退款单", s);

        // The search action fires through the IME search action and opens a new
        // SHospitalOrderActivity whose orders must all contain the keyword in their title.
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("水光");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SHospitalOrderActivity found = follow(SHospitalOrderActivity.class);
        for (Object o : rows(list(tab(found, 0)), 1))
            assertTrue(((SOrderListBean.DataBean.ListBean) o).getTitle().contains("水光"));
    }

    @Test
    public void viewOrderDetails() throws Exception {
        SHospitalOrderDetailsActivity details = openPendingOrder();
        assertEquals("待处理", text(details, R.id.status));
        assertEquals("张小美", text(details, R.id.people));
        assertTrue(text(details, R.id.orderno).startsWith("ME"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.sbtn_set_verify).getVisibility());
    }

    @Test
    public void setTheRemainingAmount() throws Exception {
        final SHospitalOrderDetailsActivity details = openPendingOrder();
        click(details, R.id.sbtn_set_rest);
        // An empty amount is refused at once with a toast, before any request.
        popup().findViewById(R.id.tv_btn_confirm).performClick();
        assertEquals("金额不可为空", toast());
        ((EditText) popup().findViewById(R.id.et_money)).setText("99999");
        popup().findViewById(R.id.tv_btn_confirm).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "余额不能大于订单总额".equals(toast());
            }
        });

        // The popup is opened again, and 500.5 must come back shown with two decimals as "500.50".
        click(details, R.id.sbtn_set_rest);
        ((EditText) popup().findViewById(R.id.et_money)).setText("500.5");
        popup().findViewById(R.id.tv_btn_confirm).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "500.50".equals(text(details, R.id.remaining));
            }
        });
    }

    @Test
    public void verifyAnOrderWithPaymentAndReceipt() throws Exception {
        final SHospitalOrderDetailsActivity details = openPendingOrder();
        click(details, R.id.sbtn_set_verify);
        // Confirming without a payment method is refused at once.
        popup().findViewById(R.id.sbtn).performClick();
        assertEquals("请选择支付方式", toast());
        // The pay row opens the method chooser, and tv_xj chooses cash; the popup read next must
        // show that choice.
        popup().findViewById(R.id.layout_btn_pay).performClick();
        popup().findViewById(R.id.tv_xj).performClick();
        final View verify = popup();
        assertEquals("现金支付", ((TextView) verify.findViewById(R.id.tv_pay)).getText().toString());
        // The receipt is picked through the details activity, and its upload finishes once the
        // status reads as uploaded.
        verify.findViewById(R.id.layout_btn_img).performClick();
        pick(details, picture("receipt.png"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已上传".equals(((TextView) verify.findViewById(R.id.tv_status)).getText().toString());
            }
        });
        // The verify is confirmed first by the details screen finishing, and only then by the
        // toast.
        verify.findViewById(R.id.sbtn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.isFinishing();
            }
        });
        assertEquals("核销成功", toast());
    }

    @Test
    public void onlineConsultationsArePlaceholders() throws Exception {
        click(merchantMain().get(), R.id.tv_btn_1);
        SConsultationActivity consultations = follow(SConsultationActivity.class);
        Fragment unanswered = tab(consultations, 0);
        RecyclerView rows = list(unanswered);
        // Exactly 10 rows; a refresh keeps that count and must not be left spinning.
        assertEquals(10, rows(rows, 10).size());
        SmartRefreshLayout refresh = unanswered.getView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        idle();
        assertEquals(10, items(rows).size());
        assertFalse(refresh.isRefreshing());
        // Tapping row 0 opens the image-text details, whose submit button answers with a toast.
        clickRow(rows, 0);
        assertEquals("回复", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sbtn)).getText());
        SDoorImageTextDetailsActivity text = follow(SDoorImageTextDetailsActivity.class);
        click(text, R.id.tv_btn_sb);
        assertEquals("发送", toast());
    }

    @Test
    public void doorToDoorOrdersArePlaceholders() throws Exception {
        click(merchantMain().get(), R.id.tv_btn_2);
        SDoorActivity door = follow(SDoorActivity.class);
        ViewPager pager = door.findViewById(R.id.vp_type);
        // Tab 2's page title is read from the pager's adapter.
        assertEquals("核销完成", pager.getAdapter().getPageTitle(2));
        RecyclerView rows = list(tab(door, 0));
        rows(rows, 10);
        // Row 2 of the first tab must open SDoorOrderDetailsActivity.
        clickRow(rows, 2);
        follow(SDoorOrderDetailsActivity.class);
    }

    @Test
    public void readConversations() throws Exception {
        // a customer's message (the IM stand-in has no incoming side: the conversation is put there)
        RongIM.getInstance().getMessages("1").add("想咨询光子嫩肤");
        // The message is added before login, so the conversation list later holds exactly one
        // conversation.
        SMainActivity main = merchantMain().get();
        click(main, R.id.layout_home_consultation);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the user info under id "2" carries the clinic's name.
                UserInfo me = RongIM.getInstance().getUserInfo("2");
                return me != null && "康美医疗美容诊所".equals(me.getName());
            }
        });
        // The ListView is the first child of the last CustomConversationListFragment found; it
        // stays null if none is attached.
        ListView conversations = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CustomConversationListFragment)
                conversations = (ListView) ((ViewGroup) f.getView()).getChildAt(0);
        // the customer's row is named as soon as the backend (Common.get_infor) answers
        final ListView rows = conversations;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one row, labelled with the customer's name once that name has been
                // fetched.
                return rows.getCount() == 1 && "张小美".equals(rows.getItemAtPosition(0));
            }
        });
        // The row view is built by the list's own adapter for position 0 and clicked as item 0.
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        android.content.Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The default locale is changed only while the conversation is built and restored in
        // finally, so later tests keep it even if setup throws.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR")); // a Turkish device upper-cases "private" with a dotted İ
        ConversationActivity conversation;
        try {
            conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        } finally {
            Locale.setDefault(locale);
        }
        ListView messages = (ListView) ((ViewGroup) ((ViewGroup) conversation.getSupportFragmentManager()
                .findFragmentById(R.id.conversation).getView()).getChildAt(0)).getChildAt(0);
        // The seeded message must be the first one shown.
        assertEquals("想咨询光子嫩肤", messages.getItemAtPosition(0));
        // Removes the seeded message so the shared store for "1" is left as it was.
        RongIM.getInstance().getMessages("1").remove("想咨询光子嫩肤");
    }

    @Test
    public void switchTheChatAccount() throws Exception {
        ActivityController<SMainActivity> controller = merchantMain();
        SMainActivity main = controller.get();
        click(main, R.id.layout_home_consultation);
        // The plus button shows only once the consultation tab is selected.
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_left_image_view_jia).getVisibility());
        click(main, R.id.top_left_image_view_jia);
        SAddChatActivity accounts = follow(SAddChatActivity.class);
        RecyclerView rows = accounts.findViewById(R.id.chat_list);
        int doctor = -1;
        List<?> data = rows(rows, 2);
        // doctor stays -1 if no account has that name.
        for (int i = 0; i < data.size(); i++) if ("刘文静".equals(((AddChatBean.DataBean) data.get(i)).getName())) doctor = i;
        clickRow(rows, doctor);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return accounts.isFinishing();
            }
        });
        // After the switch, the value stored under "tk" must begin with "d1:".
        assertTrue(SPUtil.getString("tk").startsWith("d1:"));

        // Two pause and resume cycles must still leave exactly one CustomConversationListFragment
        // attached.
        controller.pause().resume();
        idle();
        controller.pause().resume();
        idle();
        int lists = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CustomConversationListFragment) lists++;
        assertEquals(1, lists);
    }

    @Test
    public void questionAndAnswerScreensArePlaceholders() throws Exception {
        SMainActivity main = merchantMain().get();
        click(main, R.id.layout_home_answers);
        RecyclerView questions = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals("SFragmentAnswers")) questions = list(f);
        // 20 questions and 5 answers must load before their rows are tapped.
        rows(questions, 20);
        clickRow(questions, 0);
        SAnswersDetailsActivity details = follow(SAnswersDetailsActivity.class);
        RecyclerView answers = details.findViewById(R.id.recyclerView);
        rows(answers, 5);
        clickRow(answers, 0);
        follow(SReplyDetailsActivity.class);

        click(main, R.id.layout_home_my);
        click(main, R.id.layout_btn_answer);
        SQuestionAndAnswerListActivity replies = follow(SQuestionAndAnswerListActivity.class);
        RecyclerView rows = replies.findViewById(R.id.recyclerView);
        rows(rows, 20);
        clickRow(rows, 0);
        // Tapping a reply row only shows a fixed toast.
        assertEquals("单机事件", toast());
    }
}
