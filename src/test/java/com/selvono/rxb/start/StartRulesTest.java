/*
 * Checks two start rules against a stubbed backend. One rule is which fragment Home's class tab
 * shows for a saved user's roles. The other is how the login screen and Home react when the login
 * reply carries the other-phone message. Each test first stores the reply the backend gives for
 * api/login/loginNewPower. It then drives a real activity under Robolectric and waits on the
 * requests, toasts and started activities that StartSupport records.
 */
package com.selvono.rxb.start;

import static com.selvono.rxb.start.StartSupport.HEAD_TEACHER;
import static com.selvono.rxb.start.StartSupport.PARENT;
import static com.selvono.rxb.start.StartSupport.PASSWORD;
import static com.selvono.rxb.start.StartSupport.PRINCIPAL;
import static com.selvono.rxb.start.StartSupport.SECURITY;
import static com.selvono.rxb.start.StartSupport.STUDENT;
import static com.selvono.rxb.start.StartSupport.TEACHER;
import static com.selvono.rxb.start.StartSupport.logIn;
import static com.selvono.rxb.start.StartSupport.loginReply;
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


import androidx.fragment.app.Fragment;

import com.quadanix.testsupport.Modules;
import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.PClassListFragment;
import com.selvono.rxb.R;
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment;
import com.selvono.rxb.home.my_class.MyClassFragment;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.login.UserInfoRole;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules the start rests on: Home's class tab by the user's highest role (the lowest powerId;
 * powerId*10+powerType), and the server's "请使用自己手机" refusal (the account belongs to another phone).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest extends BackendSetup {
    private static final String OTHER_PHONE = "请使用自己手机登录！";
    @Before
    public void setUp() throws Exception {
        // Runs after BackendSetup's own @Before. It reloads every fixture whose path has no '@',
        // drops the cached database handles, and returns the application the saved user goes into.
        app = StartSupport.fresh();
    }

    /**
     * Saves the user with these roles and serves the same reply to Home's re-login. It opens Home,
     * taps the class tab and returns the visible fragment's class, or null when none shows.
     */
    private Class<?> classTabOf(String login, UserInfoRole... roles) throws Exception {
        // With roles given, savedUser replaces the fixture's whole role list rather than adding to
        // it.
        Backend.put("api/login/loginNewPower", savedUser(app, login, roles));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle(200);
        tap(home.get(), R.id.rbClassTab);
        Fragment tab = shownTab(home.get());
        // Destroyed so the next call in the same test builds a new Home on the newly saved user.
        home.pause().stop().destroy();
        return tab == null ? null : tab.getClass();
    }

    private static UserInfoRole role(String name, int powerId, int powerType) {
        return new UserInfoRole(name, powerId, powerType);
    }

    @Test
    public void theClassTabFollowsTheHighestRole() throws Exception {
        // principal and grade leader (21, 22) and security (25): the whole school
        assertEquals(PClassListFragment.class, classTabOf(PRINCIPAL));
        // The list now holds only (2,2), so 2*10+2 = 22; a grade leader alone still gets the
        // whole-school list.
        assertEquals(PClassListFragment.class, classTabOf(PRINCIPAL, role("年级主任", 2, 2)));
        assertEquals(PClassListFragment.class, classTabOf(SECURITY));
        // head teacher and subject teacher (23, 24): their own classes
        assertEquals(MyClassFragment.class, classTabOf(HEAD_TEACHER));
        assertEquals(MyClassFragment.class, classTabOf(TEACHER));
        // parent and student: the class circle
        assertEquals(SClassEventFragment.class, classTabOf(PARENT));
        assertEquals(SClassEventFragment.class, classTabOf(STUDENT));
        // a head teacher who is also a parent, the parent role listed first: the teacher's tab
        assertEquals(MyClassFragment.class, classTabOf(HEAD_TEACHER, role("家长", 3, 1), role("班主任", 2, 3)));
    }

    @Test
    public void theLoginRefusesAnAccountBoundToAnotherPhone() throws Exception {
        // Keeps the fixture's shape and only swaps the success message for the other-phone
        // message.
        Backend.put("api/login/loginNewPower", loginReply(HEAD_TEACHER).replace("登录成功", OTHER_PHONE));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, HEAD_TEACHER, PASSWORD);

        // Blocks until at least one login request has reached the stub.
        sent("api/login/loginNewPower");
        Modules.waitUntil("the server's message", () -> showedToast(OTHER_PHONE));
        // A null type counts any started activity, so this asserts that nothing at all started
        // within 1 s.
        assertNull(started(null, 1000));
        assertFalse(login.isFinishing());
        assertNull("nothing saved", SharePareUtil.INSTANCE.getUserInfo(app));
        // The account name must not be written to MMKV either.
        assertEquals("", MMKVUtil.Companion.getDefault().getString("userName", ""));
    }

    @Test
    public void homeSendsASavedLoginBoundToAnotherPhoneBackToTheLogin() throws Exception {
        // Stores the user, account, encrypted password and accepted terms, so Home re-logs in on
        // its own.
        savedUser(app, HEAD_TEACHER);
        Backend.put("api/login/loginNewPower", loginReply(HEAD_TEACHER).replace("登录成功", OTHER_PHONE));
        Robolectric.buildActivity(HomeActivity.class).setup();

        // The quiet re-login sends the saved account.
        assertEquals(HEAD_TEACHER, sent("api/login/loginNewPower").get(0).param("userLoginNo"));
        assertNotNull(started(LoginActivity.class, 5000));
        // Home shows its own expiry message, not the server's text.
        assertTrue(showedToast("登录信息已过期,请重新登录"));
    }
}
