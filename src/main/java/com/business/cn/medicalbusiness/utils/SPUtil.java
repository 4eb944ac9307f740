package com.business.cn.medicalbusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.business.cn.medicalbusiness.base.MyApplication;
import com.google.gson.Gson;

/**
 * The app's SharedPreferences. Keys in use: "user_login" (the LoginBean as JSON), "isUser"
 * (1 user, 2 merchant), "isLogin", "userid" (the IM user id), and screen-state keys.
 */
public class SPUtil {

    private static final String NAME = "medicalbusiness_sp";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * "" when the key is not set.
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * 0 when the key is not set.
     */
    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    /**
     * Stores the object as Gson JSON under key; read it back with getString(key).
     */
    public static boolean saveObjectToShare(String key, Object object) {
        return sp().edit().putString(key, new Gson().toJson(object)).commit();
    }

    public static void clear() {
        sp().edit().clear().commit();
    }
}
