package com.selvono.rxb.util;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/** Shakes a field sideways (and buzzes briefly) to point at a missing entry. */
public class EditTextShakeHelper {

    private final Context context;

    public EditTextShakeHelper(Context context) {
        this.context = context;
    }

    public void shake(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(700);
        shake.setInterpolator(new CycleInterpolator(7));
        view.startAnimation(shake);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            try {
                vibrator.vibrate(200);
            } catch (SecurityException ignored) {
                // no VIBRATE permission: the shake alone
            }
        }
    }
}
