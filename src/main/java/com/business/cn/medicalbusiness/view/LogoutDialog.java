package com.business.cn.medicalbusiness.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog in the given theme; callers supply the content with setContentView and place the
 * window themselves. A tap outside the content closes it.
 */
public class LogoutDialog extends Dialog {

    public LogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }
}
