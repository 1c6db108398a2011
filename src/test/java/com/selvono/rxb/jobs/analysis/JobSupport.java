package com.selvono.rxb.jobs.analysis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.Session;
import com.selvono.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the job tests of areas J, K (analysis, moral reading) and N (performance): sample users,
 * the reply envelope, opening a screen, waiting for the app's replies and reading what a screen shows.
 * JSON is written with ' for " (see {@link #j}).
 */
public final class JobSupport {
    private JobSupport() {}

    private static final String CHILD = "{'attendanceType':2,'studentId':201,'studentMobileId':1006,'studentName':'陈小明',"
            + "'classId':101,'className':'初一(1)班','gradeId':'11','gradeName':'初一','isReport':0,'schoolId':'7','schoolName':'阳光实验学校'}";
    /** Users of school 7 as api/login/loginNewPower returns them (Session.signIn stores them). */
    public static final String PRINCIPAL = user(1001, "王校长", "校长", 2, 1, "[]", "[]", "0", "null");
    public static final String TEACHER = user(1002, "李老师", "班主任", 2, 3, "[{'classId':101,'className':'初一(1)班',"
            + "'gradeId':'11','gradeName':'初一','headTeacherName':'李老师','headTeacherId':502}]", "[]", "0", "null");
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

    /** JSON written with ' in place of ". */
    public static String j(String json) {
        return json.replace('\'', '"');
    }

    /** The server's envelope around data (JSON written with '). */
    public static String ok(String data) {
        return j("{'status':1,'code':200,'msg':'ok','returnValue':" + data + "}");
    }

    /** Signs the user in (Session drops the database helper of an earlier test's application). */
    public static void signIn(String loginReply) {
        Session.signIn(RuntimeEnvironment.getApplication(), loginReply);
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

    /**
     * Runs the main looper (and lays the open screen out) until the condition holds; the limit is Backend.await's,
     * only a screen that never gets there meets it.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; the screen shows " + (current == null ? "-" : screen(current)));
            }
            Thread.sleep(10);
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (current != null && !current.isDestroyed()) layOut(current.getWindow().getDecorView(), 1080, 1920);
    }

    /** The first request to path (a suffix) whose parameter name has value (any request when name is null). */
    public static StubServer.Request request(String path, String name, String value) throws InterruptedException {
        StubServer.Request[] found = new StubServer.Request[1];
        String what = "a request to " + path + (name == null ? "" : " with " + name + "=" + value);
        waitUntil(what, () -> {
            for (StubServer.Request r : Backend.requests()) {
                String p = r.path.replaceAll("/+", "/").replaceAll("/$", "");
                if ((p.equals(path) || p.endsWith("/" + path)) && (name == null || value.equals(r.param(name)))) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The first request to path (a suffix) whose parameters name and name2 have value and value2. */
    public static StubServer.Request request(String path, String name, String value, String name2, String value2)
            throws InterruptedException {
        StubServer.Request[] found = new StubServer.Request[1];
        waitUntil("a request to " + path + " with " + name + "=" + value + ", " + name2 + "=" + value2, () -> {
            for (StubServer.Request r : Backend.requests()) {
                String p = r.path.replaceAll("/+", "/").replaceAll("/$", "");
                if ((p.equals(path) || p.endsWith("/" + path)) && value.equals(r.param(name)) && value2.equals(r.param(name2))) {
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
            texts(page.getWindow().getDecorView());
            return Backend.requests().stream().anyMatch(r -> path.equals(r.fixture()));
        });
    }

    /** Whether the app sent anything to path (a suffix) so far. */
    public static boolean sent(String path) {
        settle();
        for (StubServer.Request r : Backend.requests()) if (r.path.endsWith(path)) return true;
        return false;
    }

    /** Waits until the screen shows each text (a visible text view containing it). */
    public static void waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        for (String w : wanted) {
            waitUntil("the text \"" + w + "\"", () -> contains(screen(activity), w));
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
        collect(view, out, 0, null);
        return out;
    }

    /** The first visible view with this id (and type) under root. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id, Class<T> type) {
        List<View> hits = new ArrayList<>();
        collect(root, null, id, hits);
        for (View v : hits) if (type.isInstance(v)) return (T) v;
        throw new AssertionError("no visible " + type.getSimpleName() + " with id " + Integer.toHexString(id) + " among " + texts(root));
    }

    public static View find(View root, int id) {
        return find(root, id, View.class);
    }

    public static String text(View root, int id) {
        return find(root, id, TextView.class).getText().toString();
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

    /** The next screen the app started for cls (earlier starts of other screens are passed over). */
    public static Intent started(Class<?> cls) {
        settle();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        throw new AssertionError("the app did not start " + cls.getSimpleName());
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

    private static void collect(View v, List<String> out, int id, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) layOut(v, 1080, 6000);
        if (hits != null && v.getId() == id) hits.add(v);
        if (out != null && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, id, hits);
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

    private static void layOut(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }
}
