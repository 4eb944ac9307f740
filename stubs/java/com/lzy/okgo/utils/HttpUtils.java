package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for OkGo 3.0.x (com.lzy.okgo): only what this app calls. */
public class HttpUtils {
    /** Posts r to the main thread's queue (also when called on the main thread). */
    public static void runOnUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
