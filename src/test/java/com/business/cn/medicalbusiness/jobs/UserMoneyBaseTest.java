package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** What the user-money job tests share: the user's 我的 tab, texts, toasts, dialogs and list rows. */
public abstract class UserMoneyBaseTest extends AppTestBase {

    static YMainActivity myTab() throws Exception {
        YMainActivity main = login("13800000001", YMainActivity.class);
        click(main, R.id.layout_home_my);
        return main;
    }


    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for this toast (after clearing the old ones before the action). */
    static void waitToast(final String text) throws Exception {
        waitUntil(() -> text.equals(toast()));
        ShadowToast.reset();
    }

    /** Waits until the progress dialog of the requests in flight has closed. */
    static void settle() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    static int size(RecyclerView list) {
        int n = 0;
        while (adapter(list).getItem(n) != null) n++;
        return n;
    }

    static void waitRows(final RecyclerView list, final int rows) throws Exception {
        waitUntil(() -> size(list) == rows);
    }

    /** The view with this id in the row at position (the row itself for 0), after laying the list out. */
    static View inRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static void clickInRow(RecyclerView list, int position, int id) {
        inRow(list, position, id).performClick();
        idle();
    }

    static String rowText(RecyclerView list, int position, int id) {
        return String.valueOf(((TextView) inRow(list, position, id)).getText());
    }

    /** The position of the row whose view with this id shows this text, or -1. */
    static int find(RecyclerView rows, int id, String text) {
        for (int i = 0; i < size(rows); i++) if (text.equals(rowText(rows, i, id))) return i;
        return -1;
    }

    /** The next screen the app asks for (also one outside the app), without starting it. */
    static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }
}
