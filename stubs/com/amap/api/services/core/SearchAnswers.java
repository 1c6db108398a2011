// Part of the AMap search SDK stand-in (com.amap.api.services): searches answer asynchronously on the
// main thread, as the SDK's listeners are called. AMap's result codes: 1000 success, 1804 no network.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchAnswers {
    public static final int SUCCESS = 1000;
    public static final int NO_NETWORK = 1804;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchAnswers() {}

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
