package com.business.cn.medicalbusiness.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * The request "time" field: seconds since the epoch (10 digits).
     */
    public static String getTime10() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Seconds since the epoch to "yyyyMMdd".
     */
    public static String getYMD(String seconds) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Both dates as "yyyyMMdd"; true when the first is later than the second.
     */
    public static boolean isFirstDateBigger(String first, String second) {
        return Long.parseLong(first) > Long.parseLong(second);
    }
}
