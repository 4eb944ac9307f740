/*
 * Full-height, untitled dialog on a transparent background showing dialog_y_user_sex, exposing its
 * two option rows and their two images through getters so callers can attach click handling and
 * swap the images. Both constructors funnel into initView, which finds every view before
 * setContentView, so the getters return the inflated views right after construction.
 */
package com.business.cn.medicalbusiness.view.dialogView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.cn.medicalbusiness.R;

public class YUserSexDialog extends Dialog {

    LinearLayout layout_btn_nan;
    LinearLayout layout_btn_nv;
    ImageView img_nan;
    ImageView img_nv;

    protected WindowManager.LayoutParams mLayoutParams;

    public LinearLayout getLayout_btn_nan() {
        return layout_btn_nan;
    }

    public LinearLayout getLayout_btn_nv() {
        return layout_btn_nv;
    }

    public ImageView getImg_nan() {
        return img_nan;
    }

    public ImageView getImg_nv() {
        return img_nv;
    }

    public YUserSexDialog(Context context) {
        super(context);
        initView(context);
    }

    public YUserSexDialog(Activity activity) {
        super(activity);

        initView(activity);
    }

    protected Context mContext;

    private void initView(Context context) {
        // Called first because a window feature cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        mContext = context;
        Window dialogWindow = getWindow();
        mLayoutParams = dialogWindow.getAttributes();
        mLayoutParams.alpha = 1.0f;
        dialogWindow.setAttributes(mLayoutParams);
        if (null != mLayoutParams) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = Gravity.CENTER;
        }

        // getContext() is the dialog's own context, not the one passed in and kept in mContext;
        // inflating without a parent leaves the XML root's layout params unused.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_y_user_sex, null);

        layout_btn_nan = view.findViewById(R.id.layout_btn_nan);
        layout_btn_nv = view.findViewById(R.id.layout_btn_nv);
        img_nan = view.findViewById(R.id.img_nan);
        img_nv = view.findViewById(R.id.img_nv);
        setContentView(view);

    }

}
