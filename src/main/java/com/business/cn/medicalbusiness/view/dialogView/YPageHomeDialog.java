/*
 * Full-height, untitled dialog on a transparent background that shows the dialog_y_page_home
 * layout and hands its count text, two images, button and close image to callers through getters.
 * Both constructors run initView, so the views are found and the content is set before any getter
 * is used. The dialog attaches no listeners itself, leaving all behaviour to the caller.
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
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;

public class YPageHomeDialog extends Dialog {

    public TextView getTv_num() {
        return tv_num;
    }

    TextView tv_num;
    public ImageView getImg1() {
        return img1;
    }

    public ImageView getImg2() {
        return img2;
    }

    public SuperButton getSbtn() {
        return sbtn;
    }

    public ImageView getImgClose() {
        return imgClose;
    }

    ImageView img1, img2;

    SuperButton sbtn;
    ImageView imgClose;

    protected WindowManager.LayoutParams mLayoutParams;

    public YPageHomeDialog(Context context) {
        super(context);
        initView(context);
    }

    public YPageHomeDialog(Activity activity) {
        super(activity);

        initView(activity);
    }

    protected Context mContext;

    private void initView(Context context) {
        // Must come before setContentView below, since Android rejects window feature requests
        // once content has been added.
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

        // Inflated with no parent, so the XML root's layout params are not applied; the child
        // views are looked up before setContentView attaches the tree.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_y_page_home, null);

        sbtn = view.findViewById(R.id.sbtn);
        imgClose = view.findViewById(R.id.img_close);
        img1 = view.findViewById(R.id.im_1);
        img2 = view.findViewById(R.id.im_2);
        tv_num =view.findViewById(R.id.tv_num);
        setContentView(view);

    }

}
