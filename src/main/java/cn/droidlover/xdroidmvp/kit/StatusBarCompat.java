package cn.droidlover.xdroidmvp.kit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.util.HankkinUtils;

/**
 * The status bar of a screen.
 */
public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /**
     * Paints the status bar of activity in statusColor and returns the view that draws the bar's
     * background (the window's status bar background), so that a caller can repaint it; null when
     * the window has not laid it out yet.
     */
    @Nullable
    public static View compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        return window.getDecorView().findViewById(android.R.id.statusBarBackground);
    }

    public static int getStatusBarHeight(Context context) {
        return HankkinUtils.getStatusHeight(context);
    }
}
