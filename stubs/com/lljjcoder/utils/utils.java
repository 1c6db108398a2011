// Stand-in for CityPicker (com.lljjcoder, citypickerview), which no registry serves: dims the activity
// behind a popup, and reads a text file from the assets.
package com.lljjcoder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class utils {

    /** Alpha 0..1 of the activity window (1: no dimming). */
    public static void setBackgroundAlpha(Context context, float bgAlpha) {
        Activity activity = activityOf(context);
        if (activity == null) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The whole text of the asset file (UTF-8); "" if it can't be read. */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
