/*
 * Wraps one float ValueAnimator for a single run. setValueAnimator must come first, because the
 * field is null until then and the add and start methods would throw NullPointerException.
 * Listeners must be added after it and before startAnimator so they see the whole run.
 */
package com.business.cn.medicalbusiness.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float ValueAnimator with an update and an end callback. setValueAnimator builds a fresh
 * animator, so the listeners added after it belong to that run only.
 */
public class AnimUtil {

    /**
     * Replaced on every setValueAnimator call; listeners added earlier stay on the old animator.
     */
    private ValueAnimator valueAnimator;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public void setValueAnimator(float from, float to, long duration) {
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
    }

    public void addUpdateListener(final UpdateListener listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat produces Float values, so the cast to Float holds.
                listener.progress((Float) animation.getAnimatedValue());
            }
        });
    }

    public void addEndListner(final EndListener listener) {
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after cancel, so this runs for a cancelled run
                // as well as a finished one.
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        // ValueAnimator needs a thread with a Looper, usually the main thread.
        valueAnimator.start();
    }
}
