package cn.droidlover.xdroidmvp.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Toasts that need no context (the application's is used): oo for a plain message, ee for a
 * failure that the user should see longer. A null message shows nothing.
 */
public final class To {

    private To() {
    }

    public static void oo(Object msg) {
        if (msg != null) {
            ToastUtils.showShort(String.valueOf(msg));
        }
    }

    public static void ee(Object msg) {
        if (msg != null) {
            ToastUtils.showLong(String.valueOf(msg));
        }
    }
}
