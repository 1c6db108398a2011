/*
 * Drives the app from its launcher under Robolectric, once per user named in start.user, and
 * prints what each screen shows. One StubServer serves stubs/fixtures for all users and logs
 * requests to target/start/requests.jsonl. Each run clears the app's caches and the server's
 * counts, presses through the consent dialog, logs in, opens Home's tabs and opens any activity
 * the app starts along the way. open, next and settle move the main looper on while waiting, and
 * show and toasts print texts and write numbered PNG files. At the end the run lists the requests
 * that had no fixture.
 */
package com.selvono.rxb.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvono.rxb.R;
import com.selvono.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app from its launcher under Robolectric against the backend
 * stand-in serving the sample school (stubs/fixtures), presses through the consent dialog, logs in,
 * opens each of Home's other tabs and follows every activity the app starts; prints what each screen shows
 * and writes a screenshot of it to target/start/. Each user of start.user (comma-separated; by default the
 * head teacher, then the parent) starts the app anew, as a new user. Not part of the normal test run:
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=13800000005]
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Receives the numbered screenshots and the requests log.
     */
    private static final File OUT = new File("target/start");
    private static StubServer server;
    /**
     * Static, so picture numbers keep rising across users and one user's files never overwrite
     * another's.
     */
    private static int screens;
    /**
     * Index of the first toast not yet printed; toasts moves it past each toast it prints, so no
     * toast is printed twice.
     */
    private int toastsSeen;
    private final String user;

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> users() {
        List<Object[]> users = new ArrayList<>();
        for (String user : System.getProperty("start.user", "13800000002,13800000005").split(",")) users.add(new Object[]{user.trim()});
        return users;
    }

    public AppStart(String user) {
        this.user = user;
    }

    @BeforeClass
    public static void backend() throws Exception {
        if (server != null) return; // each user runs in the same sandbox, whose app keeps the first server's URL
        OUT.mkdirs();
        // Removes the last run's log, so the file lists this run's requests only.
        Files.deleteIfExists(OUT.toPath().resolve("requests.jsonl"));
        // The port comes from start.port, 0 by default.
        server = StubServer.start(Integer.getInteger("start.port", 0), Paths.get("stubs/fixtures"), OUT.toPath().resolve("requests.jsonl"));
        System.setProperty("rxb.server", server.url()); // before any app class reads its base URL
    }

    @Test
    public void start() throws Exception {
        StartSupport.forgetCaches(); // the last user's, kept by the app's static caches
        server.reset(); // counts this user's requests only
        // The same password, from start.password, is used for every user.
        String password = System.getProperty("start.password", "123456");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Start: backend stand-in " + server.url() + " serving stubs/fixtures; user " + user);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher intent from the package manager, the launcher activity is named
        // explicitly.
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, "com.selvono.rxb.SplashKotlin");
        }
        Activity splash = open(launcher);
        // May be null, or a dialog already closed, when no consent dialog came up; then nothing is
        // pressed.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            show(splash.getClass().getSimpleName() + ": consent dialog", "consent", consent.getWindow().getDecorView());
            ((CheckBox) consent.findViewById(R.id.cb_check_yes)).setChecked(true);
            ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The box is ticked before the positive button is pressed, in that order.
            System.out.println("   -> ticks the box and presses 同意");
        }
        // Waits up to 5 s for the splash to start the next screen; with none, open prints that and
        // returns null, which ends the run here.
        Activity login = open(next(5000));
        if (login == null) return;
        ((EditText) login.findViewById(R.id.et_phName)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        System.out.println("   -> enters " + user + " / " + password + " and presses login");
        // Logging in may take longer, so up to 10 s; a null here means the app stayed on the login
        // screen.
        Activity home = open(next(10000));
        if (home == null) {
            // Lets any pending reply land so that its toast, if any, is printed.
            settle(500);
            System.out.println("   stays on " + login.getClass().getSimpleName());
            toasts();
        } else {
            // Tabs are tried in this order, and the loop stops at the first one this Home does not
            // have, skipping the rest.
            for (int tab : new int[]{R.id.rbMessageTab, R.id.rbClassTab, R.id.rbLideTab, R.id.rbMineTab}) {
                View button = home.findViewById(tab);
                if (button == null) break;
                button.performClick();
                settle(1500);
                // The last fragment that is added, not hidden and has a view is taken as the shown
                // one; it names the tab's page in the title.
                Fragment shown = null;
                for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                    if (f.isAdded() && !f.isHidden() && f.getView() != null) shown = f;
                }
                show(home.getClass().getSimpleName() + ", tab " + ((TextView) button).getText()
                                + (shown == null ? "" : " (" + shown.getClass().getSimpleName() + ")"),
                        app.getResources().getResourceEntryName(tab), home.getWindow().getDecorView());
                // next(0) checks once without waiting, so the loop empties the queue of started
                // activities, including any that opened activities start themselves.
                for (Intent opened; (opened = next(0)) != null; ) { // what the tab opens by itself
                    try {
                        open(opened);
                    } catch (Exception | LinkageError e) {
                        // LinkageError is caught as well as Exception, so a screen whose classes
                        // fail to load is reported and the run goes on.
                        System.out.println("   !! " + opened.getComponent().getShortClassName() + " does not open: " + e);
                    }
                }
            }
        }
        // The set removes repeats and keeps the order in which each method and path was first
        // seen.
        java.util.Set<String> missing = new java.util.LinkedHashSet<>();
        // A request with no fixture got no sample data.
        for (StubServer.Request r : server.requests()) if (r.fixture() == null) missing.add(r.method + " " + r.path);
        System.out.println("Requests: " + server.requests().size() + " (target/start/requests.jsonl); without sample data: "
                + (missing.isEmpty() ? "none" : String.join(", ", missing)));
    }

    /** Builds and shows the activity that an intent names, lets it load, and shows what it shows. */
    private Activity open(Intent intent) throws Exception {
        // A null intent is the end of a walk: the final toasts are printed and null is returned
        // for the caller to check.
        if (intent == null) {
            System.out.println("   (no further screen)");
            toasts();
            return null;
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Gives the new screen 1.5 s of looper time to load before it is pictured.
        settle(1500);
        show(type.getSimpleName(), type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** The next activity that the app starts within ms, letting it run meanwhile; null when none. */
    private static Intent next(long ms) throws InterruptedException {
        // Polls every settle(50), so the main looper and the app's threads keep running while it
        // waits; with ms 0 it checks only once.
        long end = System.currentTimeMillis() + ms;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        return next;
    }

    /**
     * Each pass moves the main looper's clock on 50 ms and sleeps 20 ms of real time so that
     * background threads can post; do-while means at least one pass even for 0 ms.
     */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Prints the visible texts under view in order, and writes its picture as target/start/NN-name.png. */
    private void show(String title, String name, View view) throws Exception {
        // screens is raised before formatting, so the first picture is 01-name.png; %02d pads to
        // two digits and wider numbers print in full.
        File png = new File(OUT, String.format("%02d-%s.png", ++screens, name));
        // A view not yet laid out is measured at exactly the screen's width and at most its
        // height, then laid out, so it has a size to draw at.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            DisplayMetrics screen = view.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps both sides at least 1, since Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screens + " " + title + "  [" + png + "]");
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        for (String text : texts) System.out.println("   " + text);
        toasts();
    }

    /**
     * Walks the tree depth-first in child order, skipping any view that is not VISIBLE along with
     * all its children; an empty EditText shows its hint in brackets, and line breaks become
     * spaces.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String s = text.getText().toString().trim();
            if (s.isEmpty() && view instanceof EditText && text.getHint() != null) s = "[" + text.getHint() + "]";
            if (!s.isEmpty()) out.add(s.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The toasts shown since the last call. */
    private void toasts() {
        // The shown-toast list keeps growing, so printing from toastsSeen to its end gives just
        // the new ones.
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast toast = shown.get(toastsSeen);
            List<String> texts = new ArrayList<>();
            if (toast.getView() != null) texts(toast.getView(), texts);
            // A toast without a view is printed with the text ShadowToast gives for the latest
            // toast.
            System.out.println("   toast: " + (texts.isEmpty() ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : String.join(" ", texts)));
        }
    }
}
