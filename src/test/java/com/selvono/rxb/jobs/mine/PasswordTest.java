/*
 * Tests two screens opened from the Mine tab against a stubbed backend: changing the password in
 * PasswordActivity and sending feedback in FeedBackActivity. Each test first stubs the backend
 * answer, then opens the screen, fills its fields and presses its button. It then checks the
 * parameters of the request that was sent and what the screen shows afterwards, such as a toast,
 * whether the screen closed, or the password kept in MMKV. Every test runs signed in as the
 * teacher, whose mobileId 1002 is what the request assertions expect.
 */
package com.selvono.rxb.jobs.mine;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.selvono.rxb.R;
import com.selvono.rxb.mine.FeedBackActivity;
import com.selvono.rxb.mine.PasswordActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.util.EncryptUtil;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.stub.StubServer;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the password (PasswordActivity) and sending feedback (FeedBackActivity), both opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends BackendSetup {
    /**
     * Runs before each test, so every request below carries the teacher's identity (mobileId
     * 1002).
     */
    @Before
    public void reset() {
        signIn(TEACHER);
    }

    /**
     * Fills all three password fields at once, so each call fully replaces the previous entry and
     * the state of the confirm button reflects only these three values.
     */
    private static void type(PasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.edit_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edit_new_password_again)).setText(again);
    }

    @Test
    public void theNewPasswordIsSentAndTheScreenCloses() throws Exception {
        // A status of 1 marks success, and the screen is expected to show this msg as its toast.
        Backend.put("api/login/updateUserPassWord", j("{'status':1,'code':200,'msg':'修改成功','returnValue':null}"));
        PasswordActivity screen = open(PasswordActivity.class);
        type(screen, "old123", "new456", "new456");
        // The confirm button (textView2) is enabled only once the entry is acceptable: here the
        // old password has six characters and both new passwords match.
        assertTrue(screen.findViewById(R.id.textView2).isEnabled());
        press(screen.getWindow().getDecorView(), "确认修改");

        StubServer.Request sent = request("api/login/updateUserPassWord");
        // The old password goes out unencrypted as password, next to the new one, with the
        // signed-in user's mobileId.
        assertEquals("1002", sent.param("mobileId"));
        assertEquals("old123", sent.param("password"));
        assertEquals("new456", sent.param("newPassword"));
        waitUntil("the screen to close", screen::isFinishing);
        // On success the toast repeats the server's msg.
        assertEquals("修改成功", lastToast());
    }

    @Test
    public void aShortOrUnmatchedPasswordKeepsConfirmOffAndARefusalKeepsTheScreen() throws Exception {
        Backend.put("api/login/updateUserPassWord", j("{'status':0,'code':200,'msg':'原密码错误','returnValue':null}"));
        PasswordActivity screen = open(PasswordActivity.class);
        // The two new passwords differ by one character, which alone keeps confirm disabled.
        type(screen, "old123", "new456", "new457");
        assertFalse(screen.findViewById(R.id.textView2).isEnabled());
        // Both new passwords match here, so only the five-character old password keeps confirm
        // disabled.
        type(screen, "old12", "new456", "new456");
        assertFalse(screen.findViewById(R.id.textView2).isEnabled());
        type(screen, "old124", "new456", "new456");
        press(screen.getWindow().getDecorView(), "确认修改");
        request("api/login/updateUserPassWord");
        // On status 0 the toast is the app's own 修改失败 rather than the server's msg 原密码错误, and the
        // screen stays open.
        waitUntil("the refusal", () -> lastToast().equals("修改失败"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedChangeKeepsTheSavedPassword() throws Exception {
        Backend.put("api/login/updateUserPassWord", j("{'status':0,'code':200,'msg':'原密码错误','returnValue':null}"));
        // Seeds MMKV as a prior login would: a fresh key under studentCard and the password 123456
        // encrypted with it under USREPWD.
        MMKV saved = MMKVUtil.Companion.getDefault();
        saved.putString("studentCard", EncryptUtil.generateSecretKey());
        saved.putString("USREPWD", EncryptUtil.encrypt("123456", saved.getString("studentCard", "")));
        PasswordActivity screen = open(PasswordActivity.class);
        type(screen, "654321", "new456", "new456");
        press(screen.getWindow().getDecorView(), "确认修改");
        request("api/login/updateUserPassWord");
        waitUntil("the refusal", () -> lastToast().equals("修改失败"));
        // Decrypting USREPWD with the same studentCard key still yields 123456, so a refused
        // change leaves the stored password alone.
        assertEquals("123456", EncryptUtil.decrypt(saved.getString("USREPWD", ""), saved.getString("studentCard", "")));
    }

    @Test
    public void feedbackIsSentWithTheChosenTopic() throws Exception {
        Backend.put("api/suggest/findSuggest", ok("[{'systemSuggestId':'1','systemSuggestion':'功能建议'},"
                + "{'systemSuggestId':'2','systemSuggestion':'页面卡顿'}]"));
        Backend.put("api/suggest/saveSuggest", j("{'status':1,'code':200,'msg':'感谢反馈','returnValue':null}"));
        FeedBackActivity screen = open(FeedBackActivity.class);
        // The topic rows come from findSuggest, so the test waits for both topic rows to appear
        // before choosing one.
        waitForTexts(screen, "功能建议", "页面卡顿");
        clickRow(screen.getWindow().getDecorView(), "页面卡顿");
        screen.findViewById(R.id.button_submit).performClick();
        // Submitting with an empty opinion only shows this prompt, and the saveSuggest request is
        // first looked for only after text is entered.
        assertEquals("请输入您的宝贵意见哦", lastToast());
        ((EditText) screen.findViewById(R.id.edit_opinion)).setText("打开很慢");
        screen.findViewById(R.id.button_submit).performClick();

        StubServer.Request sent = request("api/suggest/saveSuggest");
        // The chosen row's systemSuggestId (2 for 页面卡顿) is sent, not the first topic's.
        assertEquals("2", sent.param("systemSuggestId"));
        assertEquals("打开很慢", sent.param("suggestion"));
        assertEquals("1002", sent.param("mobileId"));
        waitUntil("the thanks", () -> lastToast().equals("感谢反馈"));
        // After the thanks toast the opinion field is cleared, ready for the next entry.
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_opinion)).getText().toString());
    }
}
