package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces from the app's assets (fonts/<name> or <name>), each loaded once; null when absent. */
public class FontCache {

    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface getTypeface(String fontName, Context context) {
        if (cache.containsKey(fontName)) return cache.get(fontName);
        Typeface typeface = null;
        for (String path : new String[]{"fonts/" + fontName, fontName}) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
                break;
            } catch (RuntimeException ignored) {
                // not at this path
            }
        }
        cache.put(fontName, typeface);
        return typeface;
    }
}
