package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for umeng U-Share's API (an outside service: social login). It follows the device: a
 * platform (WeChat, QQ, Weibo) is usable when its app's package is installed. Then a login request
 * completes with this device's account on that platform: its openid and unionid are made from the
 * device's ANDROID_ID and the platform's name, its screen name from the openid. Without the app it
 * fails with "not installed", as the SDK reports it.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config == null ? new UMShareConfig() : config;
    }

    /** Whether the platform's app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The profile of this device's account on the platform, under the keys that the app reads. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, 0, new Throwable("not installed"));
            return;
        }
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openid = id(device + "/" + platform);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("unionid", id(device + "/" + platform + "/union"));
        profile.put("screen_name", platform.name().toLowerCase() + "_" + openid.substring(0, 6));
        profile.put("profile_image_url", "");
        profile.put("gender", "");
        profile.put("province", "");
        profile.put("city", "");
        listener.onComplete(platform, 0, profile);
    }

    /** Results of the platform apps' screens; the login above answers at once, so none come here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            default:
                return "com.sina.weibo";
        }
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
