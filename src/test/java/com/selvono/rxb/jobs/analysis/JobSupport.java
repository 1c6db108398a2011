package com.selvono.rxb.jobs.analysis;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.testsupport.Views;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Helpers of the job tests of areas J, K (analysis, moral reading) and N (performance): sample users,
 * the reply envelope, opening a screen, waiting for the app's replies and reading what a screen shows.
 * JSON is written with ' for " (Views.j). The shared moves (open, waitUntil, request, texts, started, ...) are Views'.
 */
public final class JobSupport extends Views {
    private JobSupport() {}

    private static final String CHILD = "{'attendanceType':2,'studentId':201,'studentMobileId':1006,'studentName':'陈小明',"
            + "'classId':101,'className':'初一(1)班','gradeId':'11','gradeName':'初一','isReport':0,'schoolId':'7','schoolName':'阳光实验学校'}";
    /** Users of school 7 as api/login/loginNewPower returns them (Session.signIn stores them). */
    public static final String PRINCIPAL = user(1001, "王校长", "校长", 2, 1, "[]", "[]", "0", "null");
    public static final String TEACHER = user(1002, "李老师", "班主任", 2, 3, "[{'classId':101,'className':'初一(1)班',"
            + "'gradeId':'11','gradeName':'初一','headTeacherName':'李老师','headTeacherId':502}]", "[]", "0", "null");
    /** The head teacher with a second class, in another grade (初二(3)班). */
    public static final String TWO_CLASSES = TEACHER.replace(j("'headTeacherId':502}]"), j("'headTeacherId':502},"
            + "{'classId':203,'className':'初二(3)班','gradeId':'12','gradeName':'初二','headTeacherName':'李老师','headTeacherId':502}]"));
    public static final String PARENT = user(1005, "陈妈妈", "家长", 3, 1, "[]", "[" + CHILD + "]", "0", "null");
    public static final String STUDENT = user(1006, "陈小明", "学生", 4, 1, "[]", "[]", "201", CHILD);

    private static String user(int mobileId, String name, String role, int powerId, int powerType,
                               String classes, String children, String studentId, String ownClass) {
        return j("{'status':'1','code':'200','msg':'ok','returnValue':{'userName':'" + name + "','userPhone':'1380000"
                + mobileId + "','mobileId':" + mobileId + ",'schoolUserId':" + (mobileId - 500) + ",'parentId':'0','studentId':'"
                + studentId + "','attendanceType':2,'hasBranch':0,'isReport':0,'schoolId':'7','schoolName':'阳光实验学校',"
                + "'roleList':[{'nickName':'" + role + "','powerId':" + powerId + ",'powerType':" + powerType + "}],"
                + "'teacherSclassVos':" + classes + ",'parentSclassVos':" + children + ",'schoolClassVo':" + ownClass + "}}");
    }

    /** Whether the app sent anything to path (a suffix) so far. */
    public static boolean sent(String path) {
        settle();
        return asked(path);
    }

    /** Waits until the screen shows each text (a visible text view containing it). */
    public static void waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        for (String w : wanted) {
            waitUntil("the text \"" + w + "\"", () -> contains(screen(activity), w));
        }
    }

    /** The first visible view with this id (and type) under root. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id, Class<T> type) {
        List<View> hits = new ArrayList<>();
        withId(root, id, hits);
        for (View v : hits) if (type.isInstance(v)) return (T) v;
        throw new AssertionError("no visible " + type.getSimpleName() + " with id " + Integer.toHexString(id) + " among " + texts(root));
    }

    /** The words shown under root (a dialog's rows and buttons), each once, as a user reads them; empty texts left out. */
    public static Set<String> words(View root) {
        Set<String> words = new TreeSet<>(texts(root));
        words.remove("");
        return words;
    }

    public static View find(View root, int id) {
        return find(root, id, View.class);
    }

    public static String text(View root, int id) {
        return find(root, id, TextView.class).getText().toString();
    }

    /** The last dialog shown that holds view id (the loading dialog comes and goes in between). */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).findViewById(id) != null) return shown.get(i);
        throw new AssertionError("no dialog holds " + Integer.toHexString(id));
    }

    /** Opens the screen's class picker by its word, then taps the class by its name and 确定 in the shared class dialog. */
    public static void pickClass(View screen, String opener, String className) {
        press(screen, opener);
        View picker = dialogWith(R.id.ecyclerViewrRight).getWindow().getDecorView();
        press(picker, className);
        press(picker, "确定");
    }

    /** Taps the first row (of any list under root) that shows text. */
    public static void clickRow(View root, String text) {
        List<View> lists = new ArrayList<>();
        collectLists(root, lists);
        for (View list : lists) {
            RecyclerView rv = (RecyclerView) list;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                if (contains(texts(row), text)) {
                    row.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" among " + texts(root));
    }

    /** The text of the last toast (plain or with its own view), or "" when none was shown. */
    public static String lastToast() {
        settle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) return plain;
        return toast.getView() == null ? "" : String.join(" ", texts(toast.getView()));
    }

    /**
     * Lays the screen out at 1080x1920 as a user sees it and draws it to target/screens/name.png (a test class with
     * GraphicsMode NATIVE draws the real pixels); the views' places are then those of the picture.
     */
    public static Bitmap shot(Activity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        relayLists(screen); // the text readers lay each list out on its own at 1080x6000
        settle();
        return drawn(screen, name);
    }

    /** Draws a dialog's window as it stands on the 1080x1920 screen to target/screens/name.png; returns the picture. */
    public static Bitmap shot(Dialog dialog, String name) throws IOException {
        View window = dialog.getWindow().getDecorView();
        relayLists(window);
        return drawn(layOutWindow(window), name);
    }

    private static Bitmap drawn(View screen, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /**
     * The contrast (1 to 21, as WCAG reckons it) of the shown word's letters against their ground in picture (drawn
     * from root's window): the ground is the commonest colour of the word's place, the letters the colour farthest from it.
     */
    public static double contrast(Bitmap picture, View root, String word) {
        TextView shown = shownText(root, text -> text.trim().equals(word));
        if (shown == null) throw new AssertionError("no shown view says '" + word + "'; it shows " + texts(root));
        Rect part = shownPart(shown);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = part.left; x < part.right; x++) {
            for (int y = part.top; y < part.bottom; y++) counts.merge(picture.getPixel(x, y), 1, Integer::sum);
        }
        int ground = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        double most = 1;
        for (int colour : counts.keySet()) most = Math.max(most, contrast(ground, colour));
        return most;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int colour) {
        double r = channel(Color.red(colour)), g = channel(Color.green(colour)), b = channel(Color.blue(colour));
        return 0.2126 * r + 0.7152 * g + 0.0722 * b;
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static void relayLists(View v) {
        if (v instanceof RecyclerView) v.requestLayout();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) relayLists(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Where view stands in its window: its left and top in pixels. */
    public static int[] place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    private static void withId(View v, int id, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) layOut(v, 1080, 6000);
        if (v.getId() == id) hits.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) withId(g.getChildAt(i), id, hits);
        }
    }

    private static void collectLists(View v, List<View> lists) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) {
            layOut(v, 1080, 6000);
            lists.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectLists(g.getChildAt(i), lists);
        }
    }
}
