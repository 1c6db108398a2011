/*
 * Widens the dialog's window to a fixed share of the display width and lets its height follow its
 * content.
 */
package com.selvono.rxb.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/** Sizes a shown dialog to 85% of the screen width, centred. */
public class DialogFormatUtil {

    public static void FormatDialog(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog without a window yet, or a missing context, is left as it is.
        if (window == null || context == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080-pixel-wide display gives 918 pixels; the cast drops any fraction.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
