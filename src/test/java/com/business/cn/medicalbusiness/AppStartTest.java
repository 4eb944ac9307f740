package com.business.cn.medicalbusiness;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.ui.SplashActivity;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start (the README's start command runs this class): the launcher intent opens the
 * four-page guide; its start button, shown on the last page, opens the password login screen.
 * Prints what each screen shows.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsGuideThenLogin() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ViewPager guide = splash.findViewById(R.id.guide_vp);
        View start = splash.findViewById(R.id.guide_ib_start);
        assertEquals(4, guide.getAdapter().getCount());
        for (int page = 0; page < 4; page++) {
            guide.setCurrentItem(page);
            idle();
            System.out.println("[start] guide page " + (page + 1) + ", start button "
                    + (start.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            assertEquals(page == 3, start.getVisibility() == View.VISIBLE);
        }
        start.performClick();
        PasswardLoginActivity login = follow(PasswardLoginActivity.class);
        assertTrue(splash.isFinishing());
        System.out.println("[start] " + login.getClass().getSimpleName() + ": " + describe(login.getWindow().getDecorView()));
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertTrue(login.findViewById(R.id.et_code).isShown());
    }

    /** The texts and hints of the visible text views, in layout order. */
    static String describe(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString() : "[" + text.getHint() + "]";
            if (shown.trim().length() > 0) {
                out.append(shown.trim()).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
