package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of jobs L26 to L41 share: the merchant's main screen, lists, pager tabs and picked pictures. */
public abstract class MerchantOrderBaseTest extends AppTestBase {

    /** The merchant's main screen after a real login, with its controller (to pause and resume it). */
    static ActivityController<SMainActivity> merchantMain() throws Exception {
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_code, "123456");
        click(login, R.id.sbtn_login);
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                do {
                    next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                } while (next[0] != null && next[0].getComponent() == null);
                return next[0] != null;
            }
        });
        assertEquals(SMainActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<SMainActivity> main = Robolectric.buildActivity(SMainActivity.class, next[0]).setup();
        idle();
        return main;
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The items a list's adapter holds. */
    static List<Object> items(RecyclerView list) {
        List<Object> out = new ArrayList<>();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; adapter != null && adapter.getItem(i) != null; i++) out.add(adapter.getItem(i));
        return out;
    }

    /** Waits until the list holds at least n items; answers them. */
    static List<Object> rows(final RecyclerView list, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items(list).size() >= n;
            }
        });
        return items(list);
    }

    /** Taps row i of a list, as a finger would after it is laid out. */
    static void clickRow(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    /** The fragment of tab i of a screen's ViewPager (R.id.vp_type). */
    static Fragment tab(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.vp_type);
        return ((PagerAdapter) pager.getAdapter()).getItem(i);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A small picture file, as the camera or gallery would give. */
    static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        out.close();
        return f;
    }

    /** Answers the picker that the activity opened last with the media it was given (still ticked) and these (compressed) pictures. */
    static void pick(Activity activity, File... files) {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> media = opened.intent.getParcelableArrayListExtra("pictureMedia");
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            media.add(m);
        }
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        idle();
    }
}
