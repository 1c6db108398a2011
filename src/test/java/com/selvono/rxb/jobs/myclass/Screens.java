package com.selvono.rxb.jobs.myclass;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.Session;
import com.selvono.rxb.testsupport.Views;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** What the job tests of the class and internship areas do on screens: rows, dialogs, pages (started screens, requests: Views). */
public final class Screens extends Views {
    private Screens() {
    }

    /**
     * Signs in as Session does, on a new handle of the app's database: DBUtil keeps the handle of the first
     * application it was given for the whole process, and each test runs in a new application.
     */
    public static void signIn(Application app, String loginReply) throws ReflectiveOperationException {
        Session.signIn(app, loginReply);
    }

    /** The row of the list that shows text (waiting for it). */
    public static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitUntil("a row with " + text, () -> (found[0] = rowNow(list, text)) != null);
        return found[0];
    }

    /** The row of the list that shows text now; null when none does. */
    public static View rowNow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Whether any row of the list shows text now. */
    public static boolean shows(RecyclerView list, String text) {
        return rowNow(list, text) != null;
    }

    /**
     * Waits until the app has sent count requests to a path ending in pathSuffix and a moment more for their
     * replies (screens that load again in onResume ask twice; a late reply would undo a later change).
     */
    public static void settled(String pathSuffix, int count) throws InterruptedException {
        waitUntil(count + " requests to " + pathSuffix,
                () -> Backend.requests().stream().filter(r -> r.path.endsWith(pathSuffix)).count() >= count);
        long end = System.currentTimeMillis() + 300;
        waitUntil("the replies", () -> System.currentTimeMillis() > end);
    }

    /** The fragment of class cls that the activity (or one of its fragments) holds, waiting for it. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) throws InterruptedException {
        Object[] found = new Object[1];
        waitUntil("the page " + cls.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null
                && ((Fragment) found[0]).getView() != null);
        return cls.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the button of the dialog on top that reads text (waiting for the dialog). */
    public static void tapInDialog(String text) throws InterruptedException {
        ArrayList<View> hits = new ArrayList<>();
        waitUntil("a dialog with " + text, () -> {
            hits.clear();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            }
            hits.removeIf(v -> !(v instanceof TextView) || !text.contentEquals(((TextView) v).getText()));
            return !hits.isEmpty();
        });
        hits.get(0).performClick();
    }

    /** A view by id inside a row, failing when it is missing. */
    public static View in(View row, int id) {
        View v = row.findViewById(id);
        assertNotNull("no view " + id + " in the row", v);
        return v;
    }
}
