package com.business.cn.medicalbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player without its own title bar, back or full-screen buttons, for a screen that draws its own
 * controls (progress, times, full screen) around it. Only the play button is left.
 */
public class EmptyControlVideoPlayBack extends StandardGSYVideoPlayer {

    public EmptyControlVideoPlayBack(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideoPlayBack(Context context) {
        super(context);
    }

    public EmptyControlVideoPlayBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        getTitleTextView().setVisibility(View.GONE);
        getBackButton().setVisibility(View.GONE);
        getFullscreenButton().setVisibility(View.GONE);
    }
}
