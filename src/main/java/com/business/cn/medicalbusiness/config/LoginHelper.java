package com.business.cn.medicalbusiness.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.lzy.okgo.db.CacheManager;

/**
 * Login state: the LoginBean saved as JSON by SPUtil.saveObjectToShare("user_login", bean), and
 * the location sent with requests.
 */
public class LoginHelper {

    private static final String KEY_LOGIN = "user_login";

    /**
     * The saved login, read from storage on each call; null when nobody is logged in.
     */
    public static LoginBean getLonginData() {
        String json = SPUtil.getString(KEY_LOGIN);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.fromJson(json, LoginBean.class);
    }

    /**
     * Re-reads the saved login (null after a logout). There is no other in-memory copy to reset.
     */
    public static LoginBean getUserInfo() {
        return getLonginData();
    }

    /**
     * Session expired (return_code 6002/6003): clears the login state and the request cache, opens
     * the password login screen and closes every other screen. The caller shows the server's
     * message itself.
     */
    public static void againGoToLoginActivity(Context context) {
        LoggerUtils.e("登录已失效，重新登录");
        SPUtil.clear();
        SPUserData.clearSPUserData();
        CacheManager.getInstance().clear();
        // Nothing to open from a detached fragment (null), from the login screen itself, or for a
        // second expired reply of a screen that is already closing.
        if (context == null || context instanceof PasswardLoginActivity
                || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Intent intent = new Intent(context, PasswardLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(PasswardLoginActivity.class);
    }

    /**
     * The last location fix kept by MyApplication (0/0 and an empty city until one is set).
     */
    public static LocationInfo getLocationInfo() {
        MyApplication app = MyApplication.getInstance();
        return new LocationInfo(app.getLatitude(), app.getLontitude(), app.getCity());
    }

    public static class LocationInfo {
        private final double latitude;
        private final double lontitude;
        private final String city;

        LocationInfo(double latitude, double lontitude, String city) {
            this.latitude = latitude;
            this.lontitude = lontitude;
            this.city = city;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLontitude() {
            return lontitude;
        }

        public String getCity() {
            return city;
        }
    }
}
