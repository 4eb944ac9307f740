package com.business.cn.medicalbusiness.config;

import com.business.cn.medicalbusiness.base.RongYunContext;

/**
 * User data kept outside SPUtil: the Rong IM token and user in RongYunContext's preferences.
 */
public class SPUserData {

    public static void clearSPUserData() {
        RongYunContext.getInstance().getSharedPreferences().edit().clear().apply();
    }
}
