/*
 * Three checks, each passing one fixed package name to StringUtil.isAvilible, so each is true only
 * when PackageManager knows that exact package.
 */
package com.business.cn.medicalbusiness.utils;

import android.content.Context;

/**
 * Whether the WeChat, QQ and Weibo apps are installed.
 */
public class VersionUtils {

    public static boolean isWxInstall(Context context) {
        return StringUtil.isAvilible(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return StringUtil.isAvilible(context, "com.tencent.mobileqq");
    }

    public static boolean isWbInstall(Context context) {
        return StringUtil.isAvilible(context, "com.sina.weibo");
    }
}
