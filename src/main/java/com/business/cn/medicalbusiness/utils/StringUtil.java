/*
 * Joins string lists with a fixed separator and checks whether a package is installed. Both
 * joiners share one private loop, and the package check is the one VersionUtils calls for each of
 * its apps.
 */
package com.business.cn.medicalbusiness.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Ids joined with commas: [1, 2, 3] -> "1,2,3".
     */
    public static String convertListToString(List<String> list) {
        return join(list, ",");
    }

    /**
     * Spec option ids joined with underscores: [1, 2] -> "1_2".
     */
    public static String convertXListToString(List<String> list) {
        return join(list, "_");
    }

    private static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // The check is on the built text, not on the position, so an empty list gives "" and
            // leading empty items add no separator: ["", "2"] gives "2".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
            // next line means the package is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
