/*
 * Shows short toasts through one shared instance, cancelling the earlier one so new messages
 * replace it instead of queueing.
 */
package com.quadanix.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast = null;

    public static void showShort(Context context, CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setText(text);
        } else {
            // Cancelling first hides the old toast at once instead of waiting for it to expire.
            toast.cancel();
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setText(text);
        }
        toast.show();
    }

    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Builds a local toast with a -400 vertical offset, which hideToast cannot cancel.
     */
    public static void showShort(Context context, String text, int time) {
        Toast toast = Toast.makeText(context, text, time);
        toast.setGravity(toast.getGravity(),0,-400);
        toast.show();
    }
}
