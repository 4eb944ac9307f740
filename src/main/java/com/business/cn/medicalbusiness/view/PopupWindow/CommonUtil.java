package com.business.cn.medicalbusiness.view.PopupWindow;

import android.view.View;

/**
 * Measuring helper for popup content.
 */
public class CommonUtil {

    /** Measures the view at its natural size, so getMeasuredWidth/Height can size a popup. */
    public static void measureWidthAndHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
