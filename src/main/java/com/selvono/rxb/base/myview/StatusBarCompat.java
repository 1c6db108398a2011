package com.selvono.rxb.base.myview;

import android.content.Context;
import android.content.res.Resources;

/** The height of the system status bar, for the screens that draw under it. */
public class StatusBarCompat {

    /** The height the system declares (status_bar_height), 0 when there is none or no context. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
