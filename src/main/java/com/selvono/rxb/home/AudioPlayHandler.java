package com.selvono.rxb.home;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Animates the sound icon of a voice message while it plays: the icon pulses through three
 * strengths (like the growing waves of a speaker) every 300 ms until stopAnimTimer, which puts it
 * back to full strength. isLeft picks the direction of the pulse (received messages on the left
 * grow, sent ones on the right shrink).
 */
public class AudioPlayHandler {
    private static final int[] ALPHAS = {80, 160, 255};
    private static final long FRAME_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    private boolean isLeft;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (imageView == null) {
                return;
            }
            int i = frame % ALPHAS.length;
            imageView.setImageAlpha(ALPHAS[isLeft ? i : ALPHAS.length - 1 - i]);
            frame++;
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public void startAudioAnim(ImageView imageView, boolean isLeft) {
        stopAnimTimer();
        this.imageView = imageView;
        this.isLeft = isLeft;
        this.frame = 0;
        handler.post(tick);
    }

    public void stopAnimTimer() {
        handler.removeCallbacks(tick);
        if (imageView != null) {
            imageView.setImageAlpha(255);
            imageView = null;
        }
    }
}
