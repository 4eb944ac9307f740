/*
 * Covers the invite and social pages under the user's 我的 tab. These are the invite link (copy,
 * share, QR code, SMS to a contact, rules page), the invited-friend counts by level, the follow
 * list and the favourite list. The nested Contacts provider is registered under the contacts
 * authority, so the invite page reads exactly one contact from it. invitation() grants the contact
 * and SMS permissions and registers that provider before opening the page, then waits for the
 * link. Every invite test therefore starts from a loaded page.
 */
package com.business.cn.medicalbusiness.jobs;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ymy.activity.*;
import com.business.cn.medicalbusiness.uiy.ypage.activity.*;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YMedicalBeautyAllFragments;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part U area K: invite friends, invited friends by level, follows and favourites. */
public class UserMoneyInviteTest extends UserMoneyBaseTest {

    /** The phone's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Any query returns the requested columns, or a single _id column when none are asked for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
            // Only Uris whose path contains "phones" get the one row. Its three values fill the
            // columns in order, so such a query must ask for exactly three columns.
            if (uri.getPath().contains("phones")) cursor.addRow(new Object[]{"7", "王小二", "139 0000-0000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert gives no Uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static YMyInvitationActivity invitation() throws Exception {
        // Both permissions are granted up front, so reading contacts and starting an SMS need no
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        click(myTab(), R.id.layout_btn_invitation);
        final YMyInvitationActivity invite = follow(YMyInvitationActivity.class);
        // The link arrives in a reply; waiting for its loopback prefix means the reply has been
        // applied.
        waitUntil(() -> text(invite, R.id.tv_copy).startsWith("http://127.0.0.1"));
        return invite;
    }

    @Test
    public void inviteFriends() throws Exception {
        YMyInvitationActivity invite = invitation();
        String link = text(invite, R.id.tv_copy);
        click(invite, R.id.sbtn_copy);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put exactly the shown link into the clipboard's first item.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(invite, R.id.layout_btn_weixin);
        waitToast("分享失败");

        click(invite, R.id.layout_btn_mianduimian);
        // The face-to-face popup draws its QR image later, so the test waits until a bitmap is
        // set.
        final ImageView code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_code);
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row after row, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the pixels, and the result must be the same link the page shows.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        RecyclerView contacts = list(invite, R.id.list);
        assertEquals("王小二", rowText(contacts, 0, R.id.tv_name));
        // The invite button in the first contact row starts an SMS to that contact.
        clickInRow(contacts, 0, R.id.sbtn_in);
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The provider's "139 0000-0000" must arrive as smsto:13900000000, with the space and dash
        // removed.
        assertEquals("smsto:13900000000", sms.getDataString());
        // The message body must end with the invite link.
        assertTrue(sms.getStringExtra("sms_body").endsWith(link));

        click(invite, R.id.sbtn_rule);
        YRuleWebViewActivity rules = follow(YRuleWebViewActivity.class);
        assertEquals("活动规则", text(rules, R.id.top_title));
        // The rules page loads the same link into its WebView.
        assertEquals(link, shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void invitedFriendsByLevel() throws Exception {
        click(invitation(), R.id.sbtn_list);
        YMyInvitationFriendNumActivity levels = follow(YMyInvitationFriendNumActivity.class);
        // Three friends are invited in all, and two of them are at level 1.
        assertEquals("3", text(levels, R.id.tv_num_all));
        RecyclerView rows = list(levels, R.id.recyclerView);
        assertEquals("1级用户", rowText(rows, 0, R.id.tv_level));
        assertEquals("2人", rowText(rows, 0, R.id.tv_count));
        // Position 0 with id 0 clicks the whole first level row.
        clickInRow(rows, 0, 0);
        YMyInvitationFriendListActivity friends = follow(YMyInvitationFriendListActivity.class);
        RecyclerView people = list(friends, R.id.recyclerView);
        // Exactly two friends are expected, matching the level-1 count above.
        waitRows(people, 2);
        assertEquals("林一", rowText(people, 0, R.id.nickname));
        // The second friend's mobile shows with its middle four digits masked.
        assertEquals("138****0032", rowText(people, 1, R.id.mobile));
    }

    @Test
    public void manageFollows() throws Exception {
        click(myTab(), R.id.layout_btn_follow);
        YFollwListActivity follows = follow(YFollwListActivity.class);
        RecyclerView rows = list(follows, R.id.recyclerView);
        waitUntil(() -> find(rows, R.id.nickname, "康美医疗美容诊所") >= 0); // the hospitals show on opening
        clickInRow(rows, find(rows, R.id.nickname, "康美医疗美容诊所"), 0);
        Intent hospital = nextStarted();
        assertEquals(YHospitalDetailsActivity.class.getName(), hospital.getComponent().getClassName());
        // The hospital page gets the hospital's id "2" as a string extra.
        assertEquals("2", hospital.getStringExtra("id"));

        // lay_sheng switches the list to the follows that open a doctor's page.
        click(follows, R.id.lay_sheng);
        waitUntil(() -> find(rows, R.id.nickname, "刘文静") >= 0);
        clickInRow(rows, find(rows, R.id.nickname, "刘文静"), 0);
        assertEquals(YDoctorDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // sbtn_true unfollows with no confirmation, and the row then leaves the list.
        clickInRow(rows, find(rows, R.id.nickname, "刘文静"), R.id.sbtn_true);
        waitToast("已取消关注");
        waitUntil(() -> find(rows, R.id.nickname, "刘文静") < 0);
    }

    @Test
    public void manageFavourites() throws Exception {
        YMainActivity main = myTab();
        Bundle service = new Bundle();
        service.putString("id", "2");
        service.putString("type", "2");
        // The service page is launched directly with id and type both passed as the string "2".
        YMedicalBeautyDetailsActivity page = launch(YMedicalBeautyDetailsActivity.class, service);
        final View[] all = new View[1];
        // The page's all-tab fragment is found by type and kept in an array so the wait lambdas
        // can read it.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof YMedicalBeautyAllFragments) all[0] = f.getView();
        waitUntil(() -> "水光针补水".equals(((TextView) all[0].findViewById(R.id.tv_title)).getText().toString()));
        // The service is made a favourite only if it is not one already, so either way the test
        // continues from a favourited service.
        if (!all[0].findViewById(R.id.layout_btn_coll_true).isShown()) all[0].findViewById(R.id.layout_btn_coll_false).performClick();
        waitUntil(() -> all[0].findViewById(R.id.layout_btn_coll_true).isShown());

        // myTab() left the main screen on the 我的 tab, so the favourites button is reachable.
        click(main, R.id.layout_btn_my_coll);
        YCollListActivity favourites = follow(YCollListActivity.class);
        RecyclerView rows = list(favourites, R.id.recyclerView);
        waitUntil(() -> find(rows, R.id.tv_title, "水光针补水") >= 0);
        clickInRow(rows, find(rows, R.id.tv_title, "水光针补水"), 0);
        Intent again = nextStarted();
        assertEquals(YMedicalBeautyDetailsActivity.class.getName(), again.getComponent().getClassName());
        // The favourite row reopens the service page with its id, "2".
        assertEquals("2", again.getStringExtra("id"));

        click(favourites, R.id.top_right_view);
        click(favourites, R.id.sbtn_delete);
        // After the top-right button, delete with nothing marked is refused with a toast.
        waitToast("请选择刪除的收藏");
        // layout_delete marks this favourite, and the confirmed delete then removes it from the
        // list.
        clickInRow(rows, find(rows, R.id.tv_title, "水光针补水"), R.id.layout_delete);
        click(favourites, R.id.sbtn_delete);
        confirmDialog();
        waitToast("删除成功");
        waitUntil(() -> find(rows, R.id.tv_title, "水光针补水") < 0);
    }
}
