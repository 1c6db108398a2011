// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, a push service out of reach here). No
// push: it keeps the alias and tags set for this device, so that a test can read them.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias = "";
    private static final Set<String> tags = new LinkedHashSet<>();

    private static boolean initialized;

    private JPushInterface() {}

    /** Starts the push service for the app; here it only notes that it was started. */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Sets the alias that pushes for this device are addressed to; "" removes it. */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias == null ? "" : newAlias;
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
