package com.business.cn.medicalbusiness.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.business.cn.medicalbusiness.base.MyApplication;

/**
 * Short toasts on the application context. The kinds differ only in name; each shows the text.
 */
public class RxToast {

    public static void normal(String msg) {
        show(msg);
    }

    public static void info(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    public static void error(String msg) {
        show(msg);
    }

    /**
     * Shown on the main thread; a call from another thread is posted there.
     */
    private static void show(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
