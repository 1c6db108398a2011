// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: the reveal
// phases (0..1) of a chart along x and y, animated with a ValueAnimator that redraws the chart.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator() {
        mListener = null;
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    private ValueAnimator xAnimator(int duration, Easing.EasingFunction easing) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setInterpolator(easing);
        animatorX.setDuration(duration);
        // The update listeners here write mPhaseX and mPhaseY directly, so an easing that leaves
        // 0..1 is not clamped; the library animates the phases through setPhaseX and setPhaseY,
        // which clamp them.
        animatorX.addUpdateListener(a -> mPhaseX = (float) a.getAnimatedValue());
        return animatorX;
    }

    private ValueAnimator yAnimator(int duration, Easing.EasingFunction easing) {
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setInterpolator(easing);
        animatorY.setDuration(duration);
        animatorY.addUpdateListener(a -> mPhaseY = (float) a.getAnimatedValue());
        return animatorY;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, Easing.Linear);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animatorX = xAnimator(durationMillis, easing);
        if (mListener != null) animatorX.addUpdateListener(mListener);
        animatorX.start();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animatorY = yAnimator(durationMillis, easing);
        if (mListener != null) animatorY.addUpdateListener(mListener);
        animatorY.start();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        ValueAnimator xAnimator = xAnimator(durationMillisX, easing);
        ValueAnimator yAnimator = yAnimator(durationMillisY, easing);
        // the longer one drives the redraws
        if (mListener != null) {
            if (durationMillisX > durationMillisY) xAnimator.addUpdateListener(mListener);
            else yAnimator.addUpdateListener(mListener);
        }
        xAnimator.start();
        yAnimator.start();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }
}
