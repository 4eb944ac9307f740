/*
 * Runs the merchant application end to end. The seeded account 13800000003 logs in and lands on
 * RegisterActivity. The test checks the empty-form toast, then fills the name, a category from a
 * popup list, the contact, a region from a dialog, the address, and the logo and licence pictures.
 * Next it fills the intro screen with text, a picture and a video, hands that screen's result back
 * to the form, submits, and expects SMainActivity. Pictures and media come from files written to
 * the cache dir and returned as picker results, so no real picker runs.
 */
package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.ui.login.RegisterActivity;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.smy.activity.SMyexplainActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job L11: an unapproved merchant applies (logo, licence, category, region, intro) and reaches the merchant side. */
public class LoginJobsApplyTest extends AppTestBase {

    @Test
    public void unapprovedMerchantAppliesAndReachesTheMerchantSide() throws Exception {
        RegisterActivity form = login("13800000003", RegisterActivity.class);
        // A dialog shows while the categories load; if no dialog had been shown, getLatestDialog
        // would be null and this would throw.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the categories have come
        click(form, R.id.sbtn_submission);
        // Submitting the empty form first checks that the company name is the first thing
        // validated.
        assertEquals("单位昵称不可为空", ShadowToast.getTextOfLatestToast());

        type(form, R.id.tv_com_name, "新店口腔诊所");
        click(form, R.id.layout_btn_type);
        // The popup's list is never laid out on its own here, so it is measured (height capped at
        // 1920) and laid out by hand so that its rows exist before a row is clicked.
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_category);
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        categories.layout(0, 0, 1080, categories.getMeasuredHeight());
        // Row 1, the second row, is the category asserted next.
        categories.getChildAt(1).performClick();
        idle();
        assertEquals("口腔齿科", text(form, R.id.tv_type));
        type(form, R.id.tv_name, "王新店");
        type(form, R.id.tv_phone, "13800000003");
        click(form, R.id.layout_btn_address);
        // The region dialog is accepted with its initial choice, which the test expects to be
        // "北京市".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("北京市", text(form, R.id.tv_address));
        type(form, R.id.et_address, "东城区王府井大街1号");
        pickPicture(form, R.id.img_logo, "logo.png");
        pickPicture(form, R.id.img_licence, "licence.png");

        click(form, R.id.layout_btn_jinajie);
        SMyexplainActivity intro = follow(SMyexplainActivity.class);
        type(intro, R.id.ed_summary, "口腔综合诊疗, 种植与正畸。");
        // a picture, then a video picked while the picture still uploads: each reply fills its own list
        answerPicker(intro, R.id.recyclerviewpic, "intro.png");
        // No idle is run between the two pickers, so the video result arrives while the picture
        // upload is still running.
        answerPicker(intro, R.id.recyclerviewvideo, "intro.mp4");
        // Both uploads must have answered before sbtn, or the returned desc could lack a file
        // name.
        awaitReplies();
        click(intro, R.id.sbtn);
        String desc = shadowOf(intro).getResultIntent().getStringExtra("desc");
        assertTrue(desc, desc.contains("intro.png") && desc.contains("intro.mp4"));
        // intro.getIntent() is the intent the form started, which receiveResult uses to find the
        // request code. The result has to be passed on by hand because the two activities were
        // built separately.
        shadowOf(form).receiveResult(intro.getIntent(), shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());

        click(form, R.id.sbtn_submission);
        // This succeeds only if the intro text was accepted, since the submission would otherwise
        // stop on validation.
        assertNotNull(follow(SMainActivity.class));
    }

    /** Taps the list's add cell and answers its picker with a new file, whose upload is left on its way. */
    static void answerPicker(Activity screen, int list, String name) throws Exception {
        row((RecyclerView) screen.findViewById(list), 0).performClick();
        // The picker intent is taken from the queue so that the answer below can be addressed to
        // it.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // Three raw bytes are enough for an upload; the file is not a real image or video.
        out.write(new byte[]{1, 2, 3});
        out.close();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Both the path and the compress path point at the same file.
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Nothing is idled afterwards, so the upload this answer starts is left running for the
        // caller.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** Picks "选择相册中的照片" for the picture and answers the picker with a new image file. */
    static void pickPicture(Activity form, int id, String name) throws Exception {
        click(form, id);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // Choosing the item starts the picker, whose intent is read here so that it can be
        // answered.
        Intent picker = shadowOf(form).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // Unlike answerPicker, this writes a decodable 8x8 PNG.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Idling lets the form handle the picked picture before the next step.
        idle();
    }

}
