/*
 * Makes one lookup through the telephony service; a missing service, a SecurityException and an
 * unknown number all end as the same empty result.
 */
package com.business.cn.medicalbusiness.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * The SIM's phone number without the +86 prefix, or "" when it cannot be read.
     */
    public static String getPhoneNum(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        try {
            number = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            LoggerUtils.e("读取手机号失败:" + e.getMessage());
        }
        if (number == null) {
            return "";
        }
        // Only an exact leading "+86" is cut, so "+86123" gives "123"; any other format is
        // returned unchanged.
        return number.startsWith("+86") ? number.substring(3) : number;
    }
}
