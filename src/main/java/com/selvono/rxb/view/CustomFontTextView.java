/*
 * Text view that picks its typeface from a custom font-name attribute in XML. Both shorter
 * constructors chain into the three-argument one. That constructor reads the font name and the
 * android textStyle, maps the name to a font asset through FontCache, and applies the result with
 * that style.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvono.rxb.R;

public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context) {
        this(context, null);
    }
    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomFontTextView(context, attrs);
    }

    private void initCustomFontTextView(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Index 0 is the first attribute of the CustomFontTextView styleable; the value is null
        // when the attribute is absent from XML.
        String typeFaceName = a.getString(0);
        // attrs is null when the view is created from code with the one-argument constructor, so
        // the style falls back to NORMAL.
        int textStyle = attrs != null ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL) : Typeface.NORMAL;
        Typeface typeface = selectTypeFace(context, typeFaceName, textStyle);
        this.setTypeface(typeface, textStyle);
        // Recycled only after both reads, because a TypedArray cannot be used once it is returned.
        a.recycle();
    }

    private Typeface selectTypeFace(Context context, String font_Name, int textStyle) {
        if (font_Name != null && font_Name.contentEquals(context.getString(R.string.font_name_light))) {
            return FontCache.getTypeface("OpenSans-light.ttf", context);
        } else {
            {
                // An empty name skips the switch and reaches the null return. Any other unknown
                // name, such as "italic", falls to the default light font.
                if (!TextUtils.isEmpty(font_Name)) {
                    switch (font_Name) {
                        case "regular":
                            return FontCache.getTypeface("OpenSans-Regular.ttf", context);
                        case "bold":
                            return FontCache.getTypeface("OpenSans-Bold.ttf", context);
                        case "XingKai":
                            return FontCache.getTypeface("STXingKai.ttf", context);
                        case "semibold":
                            return FontCache.getTypeface("OpenSans-Semibold.ttf", context);
                        case "light":
                            return FontCache.getTypeface("OpenSans-Light.ttf", context);
                        case "extra_bold":
                            return FontCache.getTypeface("OpenSans-ExtraBold.ttf", context);
                        default:
                            return FontCache.getTypeface("OpenSans-Light.ttf", context);
                    }
                }
            }

        }
        // Reached only when no font name is set, so the view gets the default typeface in the given style.
        return null;
    }
}
