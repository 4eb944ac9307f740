package com.business.cn.medicalbusiness.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Rong IM data (the IM token under "RY_TOKEN") in its own preferences file, apart from
 * SPUtil's.
 */
public class RongYunContext {

    private static final RongYunContext instance = new RongYunContext();

    public static RongYunContext getInstance() {
        return instance;
    }

    /**
     * Looked up on each call, so it always belongs to the current application.
     */
    public SharedPreferences getSharedPreferences() {
        return MyApplication.getContext().getSharedPreferences("rongyun_config", Context.MODE_PRIVATE);
    }
}
