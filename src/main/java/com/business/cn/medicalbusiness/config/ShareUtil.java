/*
 * Each public method picks a umeng platform and passes it, with a UMWeb card or with text, to one
 * of two private builders. Both builders share through the single static listener, which turns the
 * outcome into a toast.
 */
package com.business.cn.medicalbusiness.config;

import android.app.Activity;

import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享: web cards and plain text to WeChat, WeChat moments, QQ, QZone and Weibo through umeng.
 */
public class ShareUtil {

    public static void shareWXUrl(Activity activity, UMWeb web) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN, web);
    }

    public static void shareWXManyUrl(Activity activity, UMWeb web) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, web);
    }

    public static void shareQQUrl(Activity activity, UMWeb web) {
        shareWeb(activity, SHARE_MEDIA.QQ, web);
    }

    public static void shareQQZONEUrl(Activity activity, UMWeb web) {
        shareWeb(activity, SHARE_MEDIA.QZONE, web);
    }

    public static void shareWBUrl(Activity activity, UMWeb web) {
        shareWeb(activity, SHARE_MEDIA.SINA, web);
    }

    public static void shareWXText(Activity activity, String text) {
        shareText(activity, SHARE_MEDIA.WEIXIN, text);
    }

    public static void shareWBText(Activity activity, String text) {
        shareText(activity, SHARE_MEDIA.SINA, text);
    }

    /**
     * Builds a new ShareAction on each call; setCallback attaches the shared listener before
     * share() starts it.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA platform, UMWeb web) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Same chain as shareWeb, with text in place of the web card.
     */
    private static void shareText(Activity activity, SHARE_MEDIA platform, String text) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Declared after the methods that use it, yet set during class initialization, so it is ready
     * before any of them runs.
     */
    private static final UMShareListener shareListener = new UMShareListener() {
        // Nothing to show when a share begins; only the outcome is reported.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            RxToast.success("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable may be null, so an empty detail is logged then; the user sees only a
            // generic toast.
            LoggerUtils.e("分享失败:" + platform + " " + (t == null ? "" : t.getMessage()));
            RxToast.error("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            RxToast.info("分享已取消");
        }
    };
}
