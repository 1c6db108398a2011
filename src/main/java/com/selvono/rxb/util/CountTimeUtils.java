package com.selvono.rxb.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A count-down in whole seconds on the main thread: start() calls onTick with the seconds left
 * (the full count first, then once a second down to 1) and onFinish when they are used up; cancel()
 * stops it. start() on a running count starts it over.
 */
public abstract class CountTimeUtils {

    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountTimeUtils(int seconds) {
        this.seconds = seconds;
    }

    public abstract void onTick(long secondsLeft);

    public abstract void onFinish();

    public void start() {
        handler.removeCallbacks(tick);
        left = seconds;
        tick.run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
