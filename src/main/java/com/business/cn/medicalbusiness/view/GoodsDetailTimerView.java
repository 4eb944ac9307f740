/*
 * State is secondsLeft plus a ticking flag. One Runnable on a main-looper Handler counts down,
 * redraws and posts itself again. Attaching and detaching remove that pending tick, and
 * reattaching posts it again, so a detached view keeps no pending tick.
 */
package com.business.cn.medicalbusiness.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown text: setTime gives the time left, start ticks it down once a second as
 * "hh:mm:ss" (with "N天 " in front while whole days are left), stop halts it. It stops by itself
 * at 00:00:00.
 */
public class GoodsDetailTimerView extends TextView {

    private long secondsLeft;
    /**
     * Remembers that start was called, so onAttachedToWindow can resume the countdown; stop clears
     * it.
     */
    private boolean ticking;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The guard keeps the count from going below zero, and posting stops once it reaches
            // zero.
            if (secondsLeft > 0) {
                secondsLeft--;
            }
            showTime();
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public GoodsDetailTimerView(Context context) {
        super(context);
    }

    public GoodsDetailTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int days, int hours, int minutes, int seconds) {
        // 24L makes the arithmetic long before the multiplying, so large day counts don't overflow
        // int: 1 day, 2 h, 3 min, 4 s gives ((24 + 2) * 60 + 3) * 60 + 4 = 93784.
        secondsLeft = ((days * 24L + hours) * 60 + minutes) * 60 + seconds;
        showTime();
    }

    public void start() {
        ticking = true;
        // Removing first keeps a repeated start from queuing a second tick, which would make the
        // count fall twice as fast.
        handler.removeCallbacks(tick);
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        ticking = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(tick);
        if (ticking && secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void showTime() {
        // Example: 93784 seconds gives 1 day, 2 h, 3 min and 4 s, shown as "1天 02:03:04".
        long days = secondsLeft / 86400;
        long hours = secondsLeft % 86400 / 3600;
        long minutes = secondsLeft % 3600 / 60;
        long seconds = secondsLeft % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        setText(days > 0 ? days + "天 " + time : time);
    }
}
