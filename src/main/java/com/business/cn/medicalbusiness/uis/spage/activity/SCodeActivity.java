/*
 * Shows a QR-code screen titled 我的二维码 using values from the intent extras. When the int extra sign
 * equals 1, it shows the avatar and name, and a non-empty url is encoded into a QR bitmap off the
 * main thread. Any other sign value only shows the tips text. initView needs the view fields
 * already set by SCodeActivity_ViewBinding.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的二维码
 */
public class SCodeActivity extends IBaseActivity {
    Bundle bundle;
    int sign;
    private String url, avatar, nickname;
    CircleImageView imgHead;
    TextView tvName;
    ImageView imgCode;
    TextView tvTips;




    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Status bar text and icons are drawn light rather than dark.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的二维码");
        bundle = getIntent().getExtras();
        // A missing sign extra reads as 0, which takes the tips-only branch.
        sign = bundle.getInt("sign");
        if (sign == 1) {
            tvTips.setVisibility(View.GONE);
            url = bundle.getString("url");
            avatar = bundle.getString("avatar");
            nickname = bundle.getString("nickname");
            GlideUtil.ImageLoad(this, avatar, imgHead);
            tvName.setText(nickname);
            if (!TextUtils.isEmpty(url)) {
                // With an empty url the code image stays as the layout defines it, and no
                // background work starts.
                createEnglishQRCodeWithLogo(imgCode);
            }
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    private void createEnglishQRCodeWithLogo(final ImageView imgCode) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Runs off the main thread. The side is 150 dp converted to pixels, e.g. 300 px on
                // a density-2 screen, drawn in black.
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(getMe(), 150), Color.BLACK);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // onPostExecute runs on the main thread, so the ImageView can be set here; a null
                // bitmap from the encoder shows an error toast asking the user to refresh.
                if (bitmap != null) {
                    imgCode.setImageBitmap(bitmap);
                } else {
                    RxToast.error("生成二维码失败,请重新刷新~");
                }
            }
        }.execute();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_code;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
