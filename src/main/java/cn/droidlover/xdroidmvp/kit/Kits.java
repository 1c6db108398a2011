package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.util.TypedValue;

/**
 * Small helpers grouped by topic.
 */
public final class Kits {

    private Kits() {
    }

    /** Unit conversion of sizes. */
    public static final class Dimens {

        private Dimens() {
        }

        /** dp to pixels (not rounded). */
        public static float dpToPx(Context context, float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        public static float dpToPx(Context context, int dp) {
            return dpToPx(context, (float) dp);
        }
    }
}
