/*
 * Process-wide static list that pushes center, left and right title text to each registered
 * listener in the order added. Adding a listener twice notifies it twice; removeListener drops one
 * occurrence.
 */
package com.quadanix.attendance.callback;

import java.util.ArrayList;
import java.util.List;

public class TitleChangeActivityManager {
    private static List<TitleChangeListener> listeners = new ArrayList<>();

    public static void addListener(TitleChangeListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(TitleChangeListener listener) {
        listeners.remove(listener);
    }

    public static void setTitle(String centerText, String leftText, String rightText) {
        for (TitleChangeListener listener : listeners) {
            listener.titleChange(centerText, leftText, rightText);
        }
    }
}
