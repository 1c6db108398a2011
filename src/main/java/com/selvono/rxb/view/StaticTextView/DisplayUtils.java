/*
 * Static helpers that read the metrics stored by init(), or the system resources' metrics when
 * init() has not run. sp2px rounds to the nearest pixel: 15sp at scaled density 3.5 is 52.5, which
 * becomes 53.
 */
package com.selvono.rxb.view.StaticTextView;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** The screen's metrics, taken once from a context by init(). */
public class DisplayUtils {

    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int sp2px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }
}
