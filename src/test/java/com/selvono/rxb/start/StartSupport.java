package com.selvono.rxb.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.login.UserInfoBean;
import com.selvono.rxb.login.UserInfoRole;
import com.selvono.rxb.login.register.activity.PowerChoiceActivity;
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage;
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.Session;
import com.selvono.rxb.testsupport.Views;
import com.selvono.rxb.util.EncryptUtil;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.stub.StubServer;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/**
 * The start chain's tests: the sample school of stubs/fixtures put into the backend stand-in, a user
 * saved as the login screen saves one, and waiting for what the app does next.
 */
final class StartSupport extends Views {
    static final Path FIXTURES = Paths.get("stubs/fixtures");
    static final String PASSWORD = "123456";
    static final String PRINCIPAL = "13800000001", HEAD_TEACHER = "13800000002", TEACHER = "13800000003",
            SECURITY = "13800000004", PARENT = "13800000005", STUDENT = "13800000006";

    private StartSupport() {
    }

    /**
     * Before each test: the backend forgets the last test and serves the sample school (every reply
     * of stubs/fixtures that does not depend on a parameter; logins are put per test), and the app's
     * process-wide caches of the last test (the database helper, the user cache) are dropped.
     */
    static Application fresh() throws Exception {
        Backend.reset();
        try (Stream<Path> files = Files.walk(FIXTURES)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String path = FIXTURES.relativize(f).toString().replace('\\', '/');
                if (path.contains("@")) continue;
                if (path.endsWith(".json")) Backend.put(path.substring(0, path.length() - 5), read(f));
                else Backend.putBytes(path, Files.readAllBytes(f), java.net.URLConnection.guessContentTypeFromName(path));
            }
        }
        forgetCaches();
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the app's process-wide caches that outlive a test (Robolectric resets the rest). */
    static void forgetCaches() throws Exception {
        Session.forgetStore();
        SharePareUtil.clearData();
        clicksOn();
    }

    /** The sample server's reply to the login of this user with the sample password. */
    static String loginReply(String login) throws IOException {
        try (Stream<Path> files = Files.list(FIXTURES.resolve("api/login"))) {
            Path f = files.filter(p -> p.getFileName().toString().startsWith("loginNewPower@userLoginNo=" + login + "&"))
                    .findFirst().orElseThrow(() -> new IOException("no sample user " + login));
            return read(f);
        }
    }

    /** The server lets this sample user in (the login screen and Home's quiet re-login). */
    static void canLogIn(String login) throws IOException {
        Backend.put("api/login/loginNewPower", loginReply(login));
    }

    /**
     * A sample user saved as the login screen saves one, with other roles when given: the user in
     * the database, the account and the encrypted password in MMKV; the privacy terms accepted.
     * Returns the login reply that holds this user (for the server's answer to Home's re-login).
     */
    static String savedUser(Application app, String login, UserInfoRole... roles) throws IOException {
        String reply = loginReply(login);
        if (roles.length > 0) {
            UserInfoBean bean = new Gson().fromJson(reply, UserInfoBean.class);
            bean.getReturnValue().setRoleList(Arrays.asList(roles));
            reply = new Gson().toJson(bean);
        }
        return savedReply(app, login, reply);
    }

    /** A user saved as the login screen saves the server's login reply (and the sample password). */
    static String savedReply(Application app, String login, String reply) {
        Session.signIn(app, reply);
        MMKV mmkv = MMKVUtil.Companion.getDefault();
        String key = EncryptUtil.generateSecretKey();
        mmkv.putString("studentCard", key);
        mmkv.putString("USREPWD", EncryptUtil.encrypt(PASSWORD, key));
        mmkv.putString("userName", login);
        mmkv.putBoolean("is_agree_term", true);
        return reply;
    }

    /** Types the account and the password into the login screen and presses the login button. */
    static void logIn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_phName)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Builds and shows the activity that an intent names. */
    static Activity open(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(200);
        return activity;
    }

    /**
     * Lets the app run (replies reach the main looper, delayed posts fall due) until it starts an
     * activity of this type (others are passed over); null when none came within ms.
     */
    static Intent started(Class<?> type, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (type == null || type.getName().equals(next.getComponent().getClassName())) return next;
            }
            if (System.currentTimeMillis() > end) return null;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Lets the app run for ms (real time; the app's clock runs along). */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The requests the app sent to a path (any base before it), in order, once at least one came. */
    static List<StubServer.Request> sent(String path) throws InterruptedException {
        List<StubServer.Request> out = new ArrayList<>();
        waitUntil("a request to " + path, () -> {
            out.clear();
            for (StubServer.Request r : Backend.requests()) {
                String p = r.path.replaceAll("/+$", "");
                if (p.equals(path) || p.endsWith("/" + path)) out.add(r);
            }
            return !out.isEmpty();
        });
        return out;
    }

    /** Whether the app has shown this message (ToastUtils shows it in a view of its own; a plain toast counts when last). */
    static boolean showedToast(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && String.join("", texts(toast.getView())).equals(text)) return true;
        }
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The role choice as the registration form opens it: userName signing up with phone, the invitation code
     * and the sample password, at the school of schoolReply (the reply to the code); with one role ticked, the page
     * of that role.
     */
    static <T extends Fragment> T chooseRole(String userName, String phone, String code, String schoolReply, int role,
                                             Class<T> page) throws Exception {
        RegisterConfirmMessage message = new RegisterConfirmMessage();
        message.setUserName(userName);
        message.setUserLoginNo(phone);
        message.setUserPwd("abc123");
        message.setTeacherCode(code);
        InvitationSchoolMessage.ReturnValueBean school = new Gson().fromJson(schoolReply, InvitationSchoolMessage.class).getReturnValue();
        PowerChoiceActivity choice = Robolectric.buildActivity(PowerChoiceActivity.class,
                new Intent().putExtra("registerMessage", message).putExtra("schoolBean", school)).setup().get();
        choice.findViewById(role).performClick();
        settle(200);
        for (Fragment f : choice.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return page.cast(f);
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Presses one of Home's tab buttons. */
    static void tap(Activity home, int tab) throws InterruptedException {
        home.findViewById(tab).performClick();
        settle(300);
    }

    /** The tab that Home shows now. */
    static Fragment shownTab(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().getVisibility() == View.VISIBLE) return f;
        }
        return null;
    }

    /** The function names that a grid of menu cells shows, in order. */
    static List<String> gridNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }
}
