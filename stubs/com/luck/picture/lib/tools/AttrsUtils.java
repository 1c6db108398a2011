// Stand-in for PictureSelector 2.2.x (com.luck.picture, not served at this API): a drawable named
// by an attribute of the context's theme.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class AttrsUtils {

    /** The drawable that the theme gives for attr, or null when the theme has none. */
    public static Drawable getTypeValuePopWindowImg(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true) || typedValue.resourceId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, typedValue.resourceId);
    }
}
