package com.business.cn.medicalbusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;

import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

import medicalbackend.MedicalBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: the backend stand-in on 127.0.0.1 (the setting api.host points
 * the app at it before Api is loaded), and helpers that idle the main looper, wait for replies from
 * OkHttp's threads and follow the activities that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static MedicalBackend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = MedicalBackend.start(0);
            System.setProperty("api.host", backend.host());
        }
    }

    /**
     * butterknife ignores clicks until a message that it posts through the clicked view has run; when that
     * view left the screen first, the message never runs and every later click would be swallowed.
     */
    @Before
    public void resetClicks() {
        enableClicks();
    }

    /**
     * Each test starts the app afresh (Robolectric makes a new Application), but static singletons live on:
     * the event bus is renewed, so screens of earlier tests, never destroyed, do not receive this test's events.
     */
    @Before
    public void renewEventBus() throws Exception {
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getDefault(), new SerializedSubject<Object, Object>(PublishSubject.create()));
    }

    protected static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reply still on its way would land in the next test, after its login state was reset. */
    @After
    public void settleReplies() throws Exception {
        awaitReplies();
    }

    /** Waits until no request is on its way and every reply has been delivered on the main thread. */
    protected static void awaitReplies() throws Exception {
        final Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            idle();
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
                }
            });
            idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in 10 s");
    }

    protected static <T extends Activity> T launch(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Waits for the next activity that the app starts, and starts it as the system would. */
    protected static <T extends Activity> T follow(Class<T> expected) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // intents without a component (the dialer, a gallery, a web page) are not screens of the app
                while (next[0] != null && next[0].getComponent() == null) {
                    System.out.println("[test] implicit intent: " + next[0]);
                    next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            fail("started " + next[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        T activity = Robolectric.buildActivity(expected, next[0]).setup().get();
        idle();
        if (Boolean.getBoolean("show.screens")) {
            System.out.println("[screen] " + expected.getSimpleName() + ": " + describe(activity.getWindow().getDecorView()));
        }
        return activity;
    }

    protected static void type(Activity activity, int id, String text) {
        EditText editText = activity.findViewById(id);
        assertNotNull(editText);
        editText.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        enableClicks();
        view.performClick();
        idle();
    }

    /** Logs in through the login screen with a seeded account and returns the main screen it opens. */
    protected static <T extends Activity> T login(String phone, Class<T> main) throws Exception {
        PasswardLoginActivity login = launch(PasswardLoginActivity.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_code, "123456");
        click(login, R.id.sbtn_login);
        return follow(main);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return String.valueOf(((TextView) parent.findViewById(id)).getText());
    }

    /** Lays the list out (so its rows exist) and answers the row view at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return null;
        }
    }

    /** The texts and hints of the visible text views, in layout order; none may show a view's id. */
    protected static String describe(View view) {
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
            // a layout's placeholder: the name of the view's own id, or of its parent's
            assertFalse(shown + " is a view id", shown.equals(idName(view))
                    || view.getParent() instanceof View && shown.equals(idName((View) view.getParent())));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
