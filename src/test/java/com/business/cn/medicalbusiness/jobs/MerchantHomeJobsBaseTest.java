package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.spage.activity.SReleaseActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the merchant home, service and promotion job tests share: publishing a service, lists, pickers, popups. */
public abstract class MerchantHomeJobsBaseTest extends AppTestBase {

    protected static SMainActivity merchantHome() throws Exception {
        return login("13800000002", SMainActivity.class);
    }


    /** The position of the first row whose view textId shows text, or -1. */
    protected static int find(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) return i;
        }
        return -1;
    }

    protected static int waitForRow(final RecyclerView list, final int textId, final String text) throws Exception {
        waitUntil(() -> find(list, textId, text) >= 0);
        return find(list, textId, text);
    }



    protected static void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the request's progress dialog has closed. */
    protected static void waitForReply() throws Exception {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /** The latest popup window once it shows a view with this id. */
    protected static View popup(final int id) throws Exception {
        waitUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A view of the dialog shown last (a LogoutDialog), once it shows. */
    protected static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d.findViewById(id);
    }

    /** The picker that the activity just opened answers with these files (compressed ones as the gallery gives them). */
    protected static void pick(Activity activity, String... paths) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no picker opened", request);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setPictureType(path.endsWith(".mp4") ? "video/mp4" : "image/png");
            if (path.contains("photo")) {
                m.setCompressPath(path);
                m.setCompressed(true);
            }
            media.add(m);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        idle();
    }

    protected static String file(String name) throws Exception {
        File f = File.createTempFile(name, name.endsWith(".mp4") ? ".mp4" : ".png");
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        out.close();
        return f.getPath();
    }

    protected static void typeLines(Activity activity, int id, String text) {
        ((EditText) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).setText(text);
    }

    /**
     * Publishes a service from the home screen's "+" (thumbnail, two photos, optionally a video, the first
     * category, a deposit of 50 and a description); answers the release screen, closing after the reply.
     */
    protected static SReleaseActivity publish(SMainActivity home, String title, boolean video) throws Exception {
        click(home, R.id.img_btn_add);
        SReleaseActivity form = follow(SReleaseActivity.class);
        click(form, R.id.layout_btn_img);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick(form, file("thumb"));
        // the photos are picked while the thumbnail still uploads
        row(form.findViewById(R.id.recyclerviewpic), 0).performClick();
        pick(form, file("photo1"), file("photo2"));
        waitForReply();
        if (video) {
            row(form.findViewById(R.id.recyclerviewvideo), 0).performClick();
            pick(form, file("clip.mp4"));
            waitForReply();
        }
        typeLines(form, R.id.title, title);
        typeLines(form, R.id.et_desc1, "术前面诊, 术后复查。");
        click(form, R.id.layout_btn_type);
        row((RecyclerView) popup(R.id.recycler_category).findViewById(R.id.recycler_category), 0).performClick();
        click(form, R.id.layout_btn_money);
        View money = popup(R.id.et_money);
        ((EditText) money.findViewById(R.id.et_money)).setText("50");
        money.findViewById(R.id.tv_btn_mine).performClick();
        click(form, R.id.sbtn_submission);
        waitUntil(form::isFinishing);
        return form;
    }
}
