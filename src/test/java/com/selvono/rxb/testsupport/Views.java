package com.selvono.rxb.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The screen moves the job tests of every area share: the reply envelope, signing in, opening a screen, waiting on
 * the main looper (never a fixed sleep) for a condition, a request or a started screen, and reading what a screen
 * shows. The per-area helpers (JobSupport, Ui, Screens, Lists, StartSupport, Modules) extend it.
 * JSON is written with ' for " (see {@link #j}).
 */
public class Views {
    protected Views() {}

    /** How long a wait may take: only a screen that never gets there meets it, even on a loaded machine. */
    private static final long LIMIT_MS = 15000;

    /** JSON written with ' in place of " (no value here holds an apostrophe). */
    public static String j(String json) {
        return json.replace('\'', '"');
    }

    /** The server's success envelope around data (JSON written with ' or "). */
    public static String ok(String data) {
        return j("{'status':1,'code':200,'msg':'ok','returnValue':" + data + "}");
    }

    /** A JSON array of n rows, row(i) for i from 1 to n (a list longer than the screen). */
    public static String rows(int n, IntFunction<String> row) {
        return IntStream.rangeClosed(1, n).mapToObj(row).collect(Collectors.joining(",", "[", "]"));
    }

    /** Signs in as Session does, on a new handle of the app's database (DBUtil keeps the first test's application). */
    public static void signIn(String loginReply) {
        clicksOn();
        Session.signIn(RuntimeEnvironment.getApplication(), loginReply);
    }

    /**
     * ButterKnife ignores a click until the main looper has run its re-enabling post; a test that ended right after
     * a click leaves it off.
     */
    protected static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity current;

    /** Opens a screen as the app starts it (the intent's extras) and makes it the one the waits lay out. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        current = activity;
        return activity;
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Runs the main looper (and lays the open screen out) until done holds; state tells what was awaited. */
    public static void until(BooleanSupplier done, Supplier<String> state) {
        long end = System.currentTimeMillis() + LIMIT_MS;
        while (true) {
            settle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + state.get() + "; the screen shows "
                        + (current == null || current.isDestroyed() ? "-" : screen(current)));
            }
            try {
                Thread.sleep(10); // replies come back on OkHttp's and Rx's threads
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        until(condition, () -> what);
    }

    /** Lets the main looper run the posts that fall due in a frame's time and lays the open screen out. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (current != null && !current.isDestroyed()) layOut(current.getWindow().getDecorView(), 1080, 1920);
    }

    private static boolean to(StubServer.Request r, String path) {
        String p = r.path.replaceAll("/+", "/").replaceAll("/$", "");
        return p.equals(path) || p.endsWith("/" + path) || r.path.endsWith(path);
    }

    /** The first request to path (a suffix) whose parameter name has value (any request when name is null). */
    public static StubServer.Request request(String path, String name, String value) throws InterruptedException {
        return request(path, name, value, null, null);
    }

    /** The first request to path (a suffix) whose parameters name and name2 have value and value2 (each when not null). */
    public static StubServer.Request request(String path, String name, String value, String name2, String value2)
            throws InterruptedException {
        StubServer.Request[] found = new StubServer.Request[1];
        waitUntil("a request to " + path + (name == null ? "" : " with " + name + "=" + value)
                + (name2 == null ? "" : ", " + name2 + "=" + value2), () -> {
            for (StubServer.Request r : Backend.requests()) {
                if (to(r, path) && (name == null || value.equals(r.param(name))) && (name2 == null || value2.equals(r.param(name2)))) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static StubServer.Request request(String path) throws InterruptedException {
        return request(path, null, null);
    }

    /** Whether the app sent anything to a path ending in path so far (the looper is not run). */
    public static boolean asked(String path) {
        for (StubServer.Request r : Backend.requests()) if (r.path.endsWith(path)) return true;
        return false;
    }

    /** The next screen the app started for cls, waiting for it (earlier starts of other screens are passed over). */
    public static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        until(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, () -> "the start of " + cls.getSimpleName());
        return found[0];
    }

    /**
     * Puts a paged list's first page in place under a shorter key than path (path without its first segment), so
     * that {@link #endOfList} can put the later pages over it. A list that asks again for every page it gets would
     * otherwise grow without end while a test waits on it.
     */
    public static void firstPage(String path, String page) {
        Backend.put(path.substring(path.indexOf('/') + 1), page);
    }

    /**
     * Once the list shows its first page (put by firstPage), later pages of path come back as emptyPage; returns when
     * the app has asked for one, so that the list holds all the rows it will show. The page's lists are laid out tall
     * on each try: a list asks for its next page only when its end comes into view.
     */
    public static void endOfList(Activity page, String path, String emptyPage) throws InterruptedException {
        Backend.put(path, emptyPage);
        waitUntil("the end of the list " + path, () -> {
            toEnds(page.getWindow().getDecorView()); // pages that came before the empty one may fill more than 6000 px
            texts(page.getWindow().getDecorView());
            return Backend.requests().stream().anyMatch(r -> path.equals(r.fixture()));
        });
    }

    private static void toEnds(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) toEnds(((ViewGroup) v).getChildAt(i));
        }
    }

    public static boolean contains(List<String> texts, String wanted) {
        for (String t : texts) if (t.contains(wanted)) return true;
        return false;
    }

    /** Every visible text of the screen, its lists laid out. */
    public static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every visible text under view (depth first); each list met is laid out tall enough to make all its rows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) layOut(v, 1080, 6000);
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static void layOut(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** The words of the shown, ticked boxes under v (a picker's chosen rows). */
    public static Set<String> ticked(View v) {
        Set<String> out = new TreeSet<>();
        if (v instanceof CheckBox && v.isShown() && ((CheckBox) v).isChecked()) out.add(((CheckBox) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(ticked(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The first view with id under root that is not inside a list row (rows may hold views of the same id). */
    public static View outsideLists(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup && !(root instanceof RecyclerView) && !(root instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = outsideLists(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Taps a word as a user would: the first shown text view under root (a screen's or a popup's view) that says
     * word, through its nearest clickable ancestor; both must be laid out on the 1080x1920 screen (a scrolling
     * parent scrolls the word into view first). Returns the view clicked.
     */
    public static View press(View root, String word) {
        settle();
        TextView shown = shownText(layOutWindow(root), text -> text.trim().equals(word));
        if (shown == null) throw new AssertionError("no shown view says '" + word + "'; it shows " + texts(root));
        View up = shown;
        while (!up.isClickable() && up.getParent() instanceof View) up = (View) up.getParent();
        // a word with no clickable ancestor may lie over others of its place (a shared layout's same-word buttons):
        // the touch falls through to the topmost clickable view there
        View reached = up.isClickable() ? null : reached(shown);
        return press(reached != null ? reached : shown);
    }

    /** The topmost clickable view under the middle of view's shown part, as a touch there finds it; null when none. */
    private static View reached(View view) {
        Rect part = shownPart(view);
        return part.isEmpty() ? null : hit(view.getRootView(), part.centerX(), part.centerY());
    }

    private static View hit(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                View h = hit(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY());
                if (h != null) return h;
            }
        }
        return v.isClickable() ? v : null;
    }

    /**
     * Taps view (an icon, say) through its nearest clickable ancestor, once both are laid out on the screen; a row of a
     * ListView or GridView that nothing in it takes is an item click, as a finger on it makes.
     */
    public static View press(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        String where = view instanceof TextView ? "'" + ((TextView) view).getText() + "'" : view.toString();
        if (!view.isShown() || !onScreen(view)) {
            throw new AssertionError(where + " is not laid out on the screen (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        boolean row = !target.isClickable() && target.getParent() instanceof AdapterView;
        if (!(target.isClickable() || row) || !onScreen(target)) {
            throw new AssertionError(where + " has no clickable ancestor laid out on the screen");
        }
        clicksOn();
        if (!row) target.performClick();
        else {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int at = list.getPositionForView(target);
            list.performItemClick(target, at, list.getItemIdAtPosition(at));
        }
        settle();
        return target;
    }

    /** Whether a part of view shows within its parents and the 1080x1920 screen (whatever the test's display). */
    private static boolean onScreen(View view) {
        return !shownPart(view).isEmpty();
    }

    /** The part of view that shows within its parents and the 1080x1920 screen, in screen pixels; empty when none. */
    public static Rect shownPart(View view) {
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            seen.offset(v.getLeft() + Math.round(v.getTranslationX()) - parent.getScrollX(),
                    v.getTop() + Math.round(v.getTranslationY()) - parent.getScrollY());
            if (!seen.intersect(0, 0, parent.getWidth(), parent.getHeight())) return new Rect();
        }
        return seen.intersect(0, 0, 1080, 1920) ? seen : new Rect();
    }

    /** Whether view shows whole: all of its height within its parents and the 1080x1920 screen. */
    public static boolean shownWhole(View view) {
        return view != null && shownPart(view).height() == view.getHeight();
    }

    /** The root of view's window laid out: the open screen's by settle, a popup's at its own size within the screen. */
    public static View layOutWindow(View view) {
        View top = view.getRootView();
        if (current == null || top != current.getWindow().getDecorView()) {
            ViewGroup.LayoutParams size = top.getLayoutParams();
            top.measure(spec(size == null ? ViewGroup.LayoutParams.WRAP_CONTENT : size.width, 1080),
                    spec(size == null ? ViewGroup.LayoutParams.WRAP_CONTENT : size.height, 1920));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        }
        return view;
    }

    /** The measure spec of a window's width or height (a size, MATCH_PARENT or WRAP_CONTENT) on a screen side of max. */
    private static int spec(int size, int max) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        if (size > 0) return View.MeasureSpec.makeMeasureSpec(Math.min(size, max), View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }

    /** The first visible text view under v (depth first, through visible parents) whose text passes says. */
    public static TextView shownText(View v, Predicate<String> says) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && says.test(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = shownText(g.getChildAt(i), says);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits for a toast that shows text (a plain toast or one with its own view). */
    public static void toasted(String text) {
        until(() -> {
            if (ShadowToast.showedToast(text)) return true;
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (t.getView() != null && String.join("|", texts(t.getView())).contains(text)) return true;
            }
            return false;
        }, () -> "a toast '" + text + "'; last: " + ShadowToast.getTextOfLatestToast());
    }
}
