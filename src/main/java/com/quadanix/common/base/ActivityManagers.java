package com.quadanix.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the module's open activities (each registers in onCreate and leaves in onDestroy) so that
 * {@link #exit()} can close them all.
 */
public class ActivityManagers {

    private static final ActivityManagers INSTANCE = new ActivityManagers();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManagers() {
    }

    public static ActivityManagers getActivityManager(Activity activity) {
        return INSTANCE;
    }

    public synchronized void putActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every registered activity, newest first. */
    public synchronized void exit() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).isFinishing()) {
                open.get(i).finish();
            }
        }
    }
}
