package com.business.cn.medicalbusiness.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtil {

    /**
     * Loads the image url into the view; nothing happens for a screen that is already destroyed.
     */
    public static void ImageLoad(Context context, String url, ImageView imageView) {
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
