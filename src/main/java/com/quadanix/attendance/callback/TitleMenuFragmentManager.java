/*
 * Static listener list that passes a title and menu object to every registered listener in the
 * order added; a listener that adds or removes itself during setTitle triggers a
 * ConcurrentModificationException.
 */
package com.quadanix.attendance.callback;

import java.util.ArrayList;
import java.util.List;

public class TitleMenuFragmentManager {
    private static List<TitleMenuChangeListener> listeners = new ArrayList<>();

    public static void addListener(TitleMenuChangeListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(TitleMenuChangeListener listener) {
        listeners.remove(listener);
    }

    public static void setTitle(Object title, Object menu) {
        for (TitleMenuChangeListener listener : listeners) {
            listener.titleChange(title, menu);
        }
    }
}
