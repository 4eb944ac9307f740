/*
 * Sends all app logs under one tag, so they can be filtered together.
 */
package com.business.cn.medicalbusiness.utils;

import android.util.Log;

/**
 * 日志
 */
public class LoggerUtils {

    private static final String TAG = "medicalbusiness";

    public static void d(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * A label and its value on one line.
     */
    public static void e(String msg, String value) {
        // String concatenation likewise prints a null label or value as "null".
        Log.e(TAG, msg + " " + value);
    }
}
