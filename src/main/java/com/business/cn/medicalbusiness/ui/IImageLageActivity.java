/*
 * Full-screen image viewer: initView loads the URL from the starting intent into the image view
 * with Glide, and onClick closes the screen.
 */
package com.business.cn.medicalbusiness.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;

/**
 * Shows one image (the extra "url") full screen; a tap anywhere closes it.
 */
public class IImageLageActivity extends IBaseActivity {
    ImageView scaleImageView;
    FrameLayout layout;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Expects the intent to carry extras; without them getExtras() returns null and this line
        // throws.
        Glide.with(this).load(getIntent().getExtras().getString("url")).into(scaleImageView);
    }

    public void onClick() {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen makes no requests.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_lage;
    }
}
