/*
 * Turns dp lengths into rounded pixel counts for the current display.
 */
package com.selvono.rxb.util;

import android.content.Context;

/** Density-independent pixels to pixels. */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
