/*
 * Plays a single video on its own screen: initView passes the path from the launching intent to
 * the player and starts playback at once, and onDestroy releases the shared player manager.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.view.EmptyControlVideoPlayBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays one video, a local path or a URL given as the extra "video".
 */
public class IVideoActivity extends IBaseActivity {
    EmptyControlVideoPlayBack videoPlayer;
    TextView current;
    SeekBar mSeekBar;
    TextView total;
    ImageView fullscreen;
    LinearLayout layoutBottom;
    ProgressBar bottomProgressbar;
    RelativeLayout activityPlay;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The launching intent must carry extras with "video", or getExtras() returns null here;
        // the second argument asks GSYVideoPlayer to cache while playing.
        videoPlayer.setUp(getIntent().getExtras().getString("video"), true, "");
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        // GSYVideoManager is shared across screens, so releasing it before super.onDestroy stops
        // playback even when the screen closes mid-play.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this screen sends no requests.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_i_video;
    }
}
