package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Stand-in for sunfusheng MarqueeView: flips through one line of text per item, bottom to top. */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<String> notices) {
        stopFlipping();
        removeAllViews();
        if (notices == null || notices.isEmpty()) {
            return;
        }
        for (String notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        if (notices.size() > 1) {
            // Pages slide sideways with the platform's left/right animations. The library's
            // default scrolls each line in from bottom to top.
            setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left));
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right));
            startFlipping();
        }
    }
}
