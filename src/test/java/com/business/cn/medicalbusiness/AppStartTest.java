package com.business.cn.medicalbusiness;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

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
 * Prints the guide pages; with -Dshow.screens=true every screen that a test follows is printed too.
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
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertTrue(login.findViewById(R.id.et_code).isShown());
    }
}
