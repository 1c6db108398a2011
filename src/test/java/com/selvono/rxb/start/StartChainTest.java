/*
 * Robolectric tests of how the app starts. They cover the launcher's consent dialog and its two
 * links, a login that succeeds or is refused, Home's tabs and function grid for a head teacher and
 * for a parent, a start with a saved login, a back press during the splash, and logout. Each test
 * begins from StartSupport.fresh(). Splash tests launch through launcher(), an explicit
 * MAIN/LAUNCHER intent. Results are read from the activities started, the requests recorded
 * through sent, the MMKV default store, and the two user stores SharePareUtil and
 * SharePareUtilCom. The saved-login tests call savedUser and then canLogIn, so the splash or Home
 * finds a stored user and the re-login gets a reply.
 */
package com.selvono.rxb.start;

import static com.selvono.rxb.start.StartSupport.HEAD_TEACHER;
import static com.selvono.rxb.start.StartSupport.PARENT;
import static com.selvono.rxb.start.StartSupport.PASSWORD;
import static com.selvono.rxb.start.StartSupport.canLogIn;
import static com.selvono.rxb.start.StartSupport.gridNames;
import static com.selvono.rxb.start.StartSupport.logIn;
import static com.selvono.rxb.start.StartSupport.open;
import static com.selvono.rxb.start.StartSupport.savedUser;
import static com.selvono.rxb.start.StartSupport.sent;
import static com.selvono.rxb.start.StartSupport.settle;
import static com.selvono.rxb.start.StartSupport.shownTab;
import static com.selvono.rxb.start.StartSupport.started;
import static com.selvono.rxb.start.StartSupport.tap;
import static com.selvono.rxb.start.StartSupport.showedToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;
import com.quadanix.common.utils.user.SharePareUtilCom;
import com.quadanix.testsupport.Modules;
import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.SplashKotlin;
import com.selvono.rxb.home.chat.NewChatFragment;
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment;
import com.selvono.rxb.home.my_class.MyClassFragment;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.mine.MineFragment;
import com.selvono.rxb.mine.ProtocolActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.util.EncryptUtil;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.stub.StubServer;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The start of the app and of Home: the launcher's consent and its links, the login, Home by role
 * (the head teacher's function grid), a saved login, logout. The app runs as the manifest starts it
 * (AppApplication), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest extends BackendSetup {
    @Before
    public void setUp() throws Exception {
        // Assigned to the inherited app field, which launcher(), savedUser and the user stores
        // read.
        app = StartSupport.fresh();
    }

    private Intent launcher() {
        // Category and action match a launcher start, and setClass aims the intent at the splash
        // in this app.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashKotlin.class);
    }

    @Test
    public void theFirstStartAsksForConsentThenOpensTheLogin() throws Exception {
        SplashKotlin splash = Robolectric.buildActivity(SplashKotlin.class, launcher()).setup().get();

        // On a first start with nothing agreed, the dialog the splash shows is the consent, so the
        // latest dialog is taken as it.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals("隐私协议", ((TextView) consent.findViewById(R.id.tv_dialog_title)).getText().toString());
        // 同意 counts only with the box ticked
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing 同意 with the box unticked keeps the dialog open and shows the toast below in its
        // place.
        assertTrue(consent.isShowing());
        assertTrue(showedToast("请先阅读并同意协议"));
        settle(100);
        ((CheckBox) consent.findViewById(R.id.cb_check_yes)).setChecked(true);
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertFalse(consent.isShowing());
        // The agreement is stored under is_agree_term in MMKV's default store; false is only the
        // fallback when the key is missing.
        assertTrue(MMKVUtil.Companion.getDefault().getBoolean("is_agree_term", false));
        // With no saved user the splash opens the login screen, not Home, and finishes itself.
        assertNotNull("no saved user: the login screen", started(LoginActivity.class, 5000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theConsentsLinksOpenTheServiceAgreementAndThePrivacyPolicy() throws Exception {
        Robolectric.buildActivity(SplashKotlin.class, launcher()).setup();
        TextView terms = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        // The test expects getSpans to return the links in text order, the service agreement first
        // and the privacy policy second, matching titles.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        String[] titles = {"用户服务协议", "用户隐私协议"};
        for (int i = 0; i < titles.length; i++) {
            links[i].onClick(terms);
            // Each click starts a new ProtocolActivity, and the title shown in it identifies which
            // link was followed.
            Activity page = open(started(ProtocolActivity.class, 2000));
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.text_id)).getText().toString());
        }
    }

    @Test
    public void aHeadTeacherLogsInAndHomeShowsTheirClass() throws Exception {
        canLogIn(HEAD_TEACHER);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, HEAD_TEACHER, PASSWORD);

        StubServer.Request sent = sent("api/login/loginNewPower").get(0);
        assertEquals(HEAD_TEACHER, sent.param("userLoginNo"));
        assertEquals(PASSWORD, sent.param("userPwd"));
        // lastDevice is the MD5 of the Android ID, recomputed here with StartSupport.md5 so the
        // two hashes can be compared.
        assertEquals(StartSupport.md5(DeviceUtils.getAndroidID()), sent.param("lastDevice"));
        Intent toHome = started(HomeActivity.class, 5000);
        assertNotNull(toHome);
        assertTrue(login.isFinishing());
        // kept for the next starts and Home's quiet re-login
        MMKV mmkv = MMKVUtil.Companion.getDefault();
        assertEquals(HEAD_TEACHER, mmkv.getString("userName", ""));
        assertEquals(PASSWORD, EncryptUtil.decrypt(mmkv.getString("USREPWD", ""), mmkv.getString("studentCard", "")));

        HomeActivity home = (HomeActivity) open(toHome);
        // Home asks for its menu with the logged-in user's id, 1002 for the head teacher.
        assertEquals("1002", sent("api/profileSetUp/appRoleMenuList").get(0).param("checkUser"));
        // the function grid of the sample menu, starting on the first screen under the banner
        RecyclerView grid = shownTab(home).requireView().findViewById(R.id.recyclerView);
        // An exact list, so order, count and the trailing 全部 cell are all checked.
        Modules.waitUntil("the function grid", () -> gridNames(grid).equals(Arrays.asList("德育评价", "考勤", "请假", "课程表", "校长信箱", "全部")));
        int[] cell = new int[2], tabs = new int[2];
        grid.getChildAt(0).getLocationInWindow(cell);
        home.findViewById(R.id.homeTabGroup).getLocationInWindow(tabs);
        // The first cell must have height and end above the tab bar. For example, top 400 and
        // height 200 gives 600, which passes while the bar starts at 1200 or lower.
        assertTrue(grid.getChildAt(0).getHeight() > 0 && cell[1] + grid.getChildAt(0).getHeight() <= tabs[1]);
        // The login screen sent the first loginNewPower request; Home's re-login is the second, so
        // the wait is for a count of 2.
        Modules.waitUntil("Home's quiet re-login", () -> Backend.requests().stream()
                .filter(r -> r.path.endsWith("api/login/loginNewPower")).count() == 2);
        List<StubServer.Request> logins = sent("api/login/loginNewPower");
        assertEquals(HEAD_TEACHER, logins.get(1).param("userLoginNo"));
        assertEquals(PASSWORD, logins.get(1).param("userPwd"));
        assertEquals("[首页, 通知, 班级, 德育, 我的]", Modules.texts(home.findViewById(R.id.homeTabGroup)).toString());
        tap(home, R.id.rbClassTab);
        assertTrue(shownTab(home) instanceof MyClassFragment);
        // only the checked tab looks checked: each tab draws its state's mark, not a check animation's first frame
        for (int tab : new int[]{R.id.rbHomeTab, R.id.rbMessageTab, R.id.rbClassTab, R.id.rbLideTab, R.id.rbMineTab}) {
            CompoundButton button = home.findViewById(tab);
            assertEquals(tab == R.id.rbClassTab, button.isChecked());
            assertFalse(button.getButtonDrawable().getCurrent() instanceof Animatable);
        }
    }

    @Test
    public void aParentLogsInAndHomeShowsTheirChild() throws Exception {
        canLogIn(PARENT);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, PARENT, PASSWORD);
        HomeActivity home = (HomeActivity) open(started(HomeActivity.class, 5000));

        TextView name = shownTab(home).requireView().findViewById(R.id.textName);
        // The child's name arrives with a later reply, so the test waits for it before reading the
        // class line.
        Modules.waitUntil("the child's name", () -> name.getText().toString().equals("陈小明"));
        assertEquals("班级：初一(1)班", ((TextView) shownTab(home).requireView().findViewById(R.id.textClass)).getText().toString());
        tap(home, R.id.rbMessageTab);
        assertTrue(shownTab(home) instanceof NewChatFragment);
        assertEquals("通讯录", ((TextView) shownTab(home).requireView().findViewById(R.id.textPublic)).getText().toString());
        tap(home, R.id.rbClassTab);
        assertTrue(shownTab(home) instanceof SClassEventFragment);
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStays() throws Exception {
        // A raw JSON reply in place of ok(), carrying status 0, code 500 and the message the toast
        // must show.
        Backend.put("api/login/loginNewPower", "{\"status\":0,\"code\":500,\"msg\":\"账号或密码错误\",\"returnValue\":null}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, HEAD_TEACHER, "654321");

        assertEquals("654321", sent("api/login/loginNewPower").get(0).param("userPwd"));
        Modules.waitUntil("the server's message", () -> showedToast("账号或密码错误"));
        // A null class waits for any started activity; none may start within 1000.
        assertNull(started(null, 1000));
        assertFalse(login.isFinishing());
        // A refused login saves no user and no user name.
        assertNull(SharePareUtil.INSTANCE.getUserInfo(app));
        assertEquals("", MMKVUtil.Companion.getDefault().getString("userName", ""));
    }

    @Test
    public void aSavedLoginGoesStraightToHome() throws Exception {
        savedUser(app, HEAD_TEACHER);
        canLogIn(HEAD_TEACHER);
        Robolectric.buildActivity(SplashKotlin.class, launcher()).setup();

        Dialog consent = ShadowDialog.getLatestDialog();
        // With consent already stored, no dialog may be showing, whether or not one was created.
        assertTrue("consent was given before", consent == null || !consent.isShowing());
        // A saved login skips the login screen and asks for the user's information with mobileId
        // 1002.
        assertEquals("1002", sent("api/login/getMyInformation").get(0).param("mobileId"));
        Intent toHome = started(HomeActivity.class, 5000);
        assertNotNull(toHome);
        // The -1 default tells a missing extra apart from flagTab 0, the first tab.
        assertEquals(0, toHome.getIntExtra("flagTab", -1));
    }

    @Test
    public void aBackPressDuringTheSplashOpensNothingAfterwards() throws Exception {
        savedUser(app, HEAD_TEACHER);
        canLogIn(HEAD_TEACHER);
        ActivityController<SplashKotlin> splash = Robolectric.buildActivity(SplashKotlin.class, launcher()).setup();

        splash.get().onBackPressed();
        // Destroying the splash right after the back press leaves the pending start no activity to
        // come from; no Home may follow within 2000.
        splash.pause().stop().destroy();
        assertNull("Home after the user left", started(HomeActivity.class, 2000));
    }

    @Test
    public void logoutReturnsToTheLogin() throws Exception {
        savedUser(app, HEAD_TEACHER);
        canLogIn(HEAD_TEACHER);
        // Home is built directly over the saved user, without the splash or the login screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        sent("api/login/loginNewPower");
        settle(1000); // the re-login's reply rewrites the saved user
        tap(home, R.id.rbMineTab);
        assertTrue(shownTab(home) instanceof MineFragment);
        // Cleared so that started(null, ...) below sees only the activity the logout starts.
        shadowOf(app).clearNextStartedActivities();
        // The modules' store holds the re-logged-in user 李老师 before logout, so its null afterwards
        // shows the logout cleared it.
        assertEquals("李老师", SharePareUtilCom.INSTANCE.getUserInfo(app).getUserName()); // the modules' view of the user

        shownTab(home).requireView().findViewById(R.id.text_quit).performClick();

        Intent next = started(null, 3000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout clears both user stores and empties the saved name and the encrypted password in
        // MMKV.
        assertNull(SharePareUtil.INSTANCE.getUserInfo(app));
        assertNull(SharePareUtilCom.INSTANCE.getUserInfo(app));
        assertEquals("", MMKVUtil.Companion.getDefault().getString("userName", ""));
        assertEquals("", MMKVUtil.Companion.getDefault().getString("USREPWD", ""));
    }
}
