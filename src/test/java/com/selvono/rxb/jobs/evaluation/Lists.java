package com.selvono.rxb.jobs.evaluation;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.testsupport.Views;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the conduct, care and class-rating tests need beside JobSupport (analysis) and Screens (myclass):
 * a list's rows by the text they show and the choice of a dialog's plain list (paged lists, outsideLists: Views).
 */
final class Lists extends Views {
    private Lists() {}

    /** The row (of any list under root, outer lists first) that shows text, waiting for it. */
    static View row(View root, String text) throws InterruptedException {
        View[] hit = new View[1];
        waitUntil("a row with " + text, () -> (hit[0] = rows(root, text).stream().findFirst().orElse(null)) != null);
        return hit[0];
    }

    /** How many rows (of the lists under root) show text now. */
    static int count(View root, String text) {
        return rows(root, text).size();
    }

    private static List<View> rows(View root, String text) {
        texts(root); // lays the lists out, so that they have made their rows
        List<View> lists = new ArrayList<>(), out = new ArrayList<>();
        collect(root, RecyclerView.class, lists);
        for (View list : lists) {
            ViewGroup g = (ViewGroup) list;
            for (int i = 0; i < g.getChildCount(); i++) if (contains(texts(g.getChildAt(i)), text)) out.add(g.getChildAt(i));
        }
        return out;
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Picks the entry that reads text in the plain list (ListView) of the dialog on top. */
    static void pick(String text) throws InterruptedException {
        ListView[] list = new ListView[1];
        int[] at = {-1};
        waitUntil("a dialog list with " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            List<View> found = new ArrayList<>();
            if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), ListView.class, found);
            list[0] = found.isEmpty() ? null : (ListView) found.get(0);
            for (int i = 0; list[0] != null && i < list[0].getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(list[0].getAdapter().getItem(i)))) at[0] = i;
            }
            return at[0] >= 0;
        });
        list[0].performItemClick(null, at[0], at[0]);
    }
}
