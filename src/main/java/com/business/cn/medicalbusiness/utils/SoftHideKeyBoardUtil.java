package com.business.cn.medicalbusiness.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps input fields above the soft keyboard in full-screen (immersive) screens, where
 * adjustResize does not work: while the keyboard covers more than a quarter of the window, the
 * content is shrunk to the visible part; afterwards it gets its own height back.
 */
public class SoftHideKeyBoardUtil {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private final int originalHeight;
    private int lastVisibleBottom;

    public static void assistActivity(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        if (frame != null && frame.getChildCount() > 0) {
            new SoftHideKeyBoardUtil(frame.getChildAt(0));
        }
    }

    private SoftHideKeyBoardUtil(View content) {
        this.content = content;
        this.params = content.getLayoutParams();
        this.originalHeight = params.height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        if (visible.bottom == lastVisibleBottom) {
            return;
        }
        lastVisibleBottom = visible.bottom;
        int fullHeight = content.getRootView().getHeight();
        int covered = fullHeight - visible.bottom;
        params.height = covered > fullHeight / 4 ? visible.bottom : originalHeight;
        content.requestLayout();
    }
}
