package cn.droidlover.xdroidmvp.log;

import android.util.Log;

/**
 * The app's log. Off (LOG = false) in a release build, as here; then nothing is written. A
 * message with arguments is formatted by String.format when it holds % conversions, else the
 * arguments are appended; a Throwable argument is logged with its stack trace.
 */
public final class XLog {

    public static boolean LOG = false;

    public static final String TAG = "XDroid";

    private XLog() {
    }

    public static void d(String msg, Object... args) {
        log(Log.DEBUG, TAG, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    public static void e(String msg, Object... args) {
        log(Log.ERROR, TAG, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    private static void log(int priority, String tag, String msg, Object... args) {
        if (!LOG) {
            return;
        }
        Throwable error = null;
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        if (args != null && args.length > 0) {
            boolean formatted = false;
            if (msg != null && msg.contains("%")) {
                try {
                    text = new StringBuilder(String.format(msg, args));
                    formatted = true;
                } catch (java.util.IllegalFormatException notAFormat) {
                    // the message is plain text with a % in it
                }
            }
            for (Object arg : args) {
                if (arg instanceof Throwable) {
                    error = (Throwable) arg;
                } else if (!formatted) {
                    text.append(' ').append(arg instanceof Object[] ? java.util.Arrays.deepToString((Object[]) arg) : arg);
                }
            }
        }
        if (error != null) {
            text.append('\n').append(Log.getStackTraceString(error));
        }
        Log.println(priority, tag == null || tag.isEmpty() ? TAG : tag, text.toString());
    }
}
