/*
 * Resets a forgotten password through ForgetPassword against a stubbed backend. askCode goes from
 * the login screen to the code page, asks for an SMS code for the HEAD_TEACHER sample's phone and
 * submits a typed code. newPassword stubs an accepted code and fills the new-password page. The
 * tests then check the sent requests, the toasts and whether ForgetPassword finishes.
 */
package com.selvono.rxb.start;

import static com.selvono.rxb.start.StartSupport.HEAD_TEACHER;
import static com.selvono.rxb.start.StartSupport.open;
import static com.selvono.rxb.start.StartSupport.sent;
import static com.selvono.rxb.start.StartSupport.showedToast;
import static com.selvono.rxb.start.StartSupport.shownTab;
import static com.selvono.rxb.start.StartSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.quadanix.testsupport.Modules;
import com.selvono.rxb.R;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.login.register.activity.ForgetPassword;
import com.selvono.rxb.login.register.fragment.ConfirmPasswordFragment;
import com.selvono.rxb.login.register.fragment.QueryVerificationCodeFragment;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password is reset with an SMS code (Login "忘记密码" → ForgetPassword). */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends BackendSetup {
    /**
     * Builds a reply with a null returnValue; the tests use status 1 for an accepted request and 0
     * for a refusal, and msg is the text the app is expected to toast.
     */
    private static String reply(int status, String msg) {
        return "{\"status\":" + status + ",\"code\":200,\"msg\":\"" + msg + "\",\"returnValue\":null}";
    }

    @Before
    public void setUp() throws Exception {
        StartSupport.fresh();
        // restPwd is stubbed for every test because askCode always asks for a code first and waits
        // for this message.
        Backend.put("api/mobileUser/restPwd", reply(1, "验证码已发送"));
    }

    /** From the login screen to the code page; asks for a code for the phone and types the code in. */
    private ForgetPassword askCode(String code) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textForgetPass).performClick();
        // The started intent is built into a running ForgetPassword, so its shown tab can be
        // driven.
        ForgetPassword forget = (ForgetPassword) open(started(ForgetPassword.class, 2000));
        View page = shownTab(forget).requireView();
        ((EditText) page.findViewById(R.id.editPhone)).setText(HEAD_TEACHER);
        // Asking for the code must send the typed phone as phone; the toast then shows the reply
        // was handled before the code is typed.
        page.findViewById(R.id.QueryVerificationCode).performClick();
        assertEquals(HEAD_TEACHER, sent("api/mobileUser/restPwd").get(0).param("phone"));
        Modules.waitUntil("the server's message", () -> showedToast("验证码已发送"));
        ((EditText) page.findViewById(R.id.verificationCode)).setText(code);
        // Confirming sends phone and code to pwdVerifiSms; the caller's stub for that path decides
        // whether the code is accepted.
        page.findViewById(R.id.textConfirm).performClick();
        StubServer.Request check = sent("api/mobileUser/pwdVerifiSms").get(0);
        assertEquals(HEAD_TEACHER, check.param("phone"));
        assertEquals(code, check.param("code"));
        return forget;
    }

    /** With the right code (4321), the new-password page gets password and again typed and is confirmed. */
    private ForgetPassword newPassword(String password, String again) throws Exception {
        // Both stubs answer with status 1, so the code 4321 is accepted and a save would succeed;
        // whether the save is sent depends on the two passwords.
        Backend.put("api/mobileUser/pwdVerifiSms", reply(1, "ok"));
        Backend.put("api/mobileUser/savePwd", reply(1, "密码修改成功"));
        ForgetPassword forget = askCode("4321");

        // The switch to ConfirmPasswordFragment follows the verify reply, so it is awaited.
        Modules.waitUntil("the new-password page", () -> shownTab(forget) instanceof ConfirmPasswordFragment);
        View page = shownTab(forget).requireView();
        ((EditText) page.findViewById(R.id.editPassWord)).setText(password);
        ((EditText) page.findViewById(R.id.editPassWordAgain)).setText(again);
        // The confirm button is looked up on the new-password page's own view.
        page.findViewById(R.id.textConfirm).performClick();
        return forget;
    }

    @Test
    public void theRightCodeLetsTheUserSetANewPassword() throws Exception {
        // Two equal passwords, so the save must go out.
        ForgetPassword forget = newPassword("654321", "654321");

        StubServer.Request save = sent("api/mobileUser/savePwd").get(0);
        assertEquals(HEAD_TEACHER, save.param("phone"));
        // The new password goes as pwd, together with the phone the code was sent to.
        assertEquals("654321", save.param("pwd"));
        // Finishing ForgetPassword returns to the login screen; the success toast is checked after
        // that.
        Modules.waitUntil("back to the login", forget::isFinishing);
        assertTrue(showedToast("密码修改成功"));
    }

    @Test
    public void unequalNewPasswordsAreNotSaved() throws Exception {
        ForgetPassword forget = newPassword("654321", "654320");

        // Nothing can be awaited for a request that must not happen, so StartSupport.settle gives
        // the app a second before the check that no savePwd request appeared.
        StartSupport.settle(1000);
        assertTrue(Backend.requests().stream().noneMatch(r -> r.path.contains("api/mobileUser/savePwd")));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() throws Exception {
        // The verify stub answers with status 0, so the code page must show the server's msg and
        // stay.
        Backend.put("api/mobileUser/pwdVerifiSms", reply(0, "验证码错误"));
        ForgetPassword forget = askCode("1111");

        Modules.waitUntil("the server's message", () -> showedToast("验证码错误"));
        // The code page stays the shown tab, and the activity does not finish.
        assertTrue(shownTab(forget) instanceof QueryVerificationCodeFragment);
        assertFalse(forget.isFinishing());
    }
}
