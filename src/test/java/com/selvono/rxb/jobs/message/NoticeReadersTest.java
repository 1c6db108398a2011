/*
 * Robolectric tests that open the notice detail screen as its sender, with the stubbed backend
 * answering the readers query with one reader, switch to the readers view and then to its read
 * tab. The readers helper walks the activity's fragments down to the read tab's view. That view
 * exists only after MessageFragment has added its child fragments, so the tests poll it through
 * waitUntil instead of reading it once. The first test checks the read-tab request and the row
 * shown; the second taps the phone number and looks for the resulting tel: intent.
 */
package com.selvono.rxb.jobs.message;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.home.message.MessageDetailActivity;
import com.selvono.rxb.home.message.MessageFragment;
import com.selvono.rxb.home.message.MessageReadedFragment;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sender of a notice sees who has read it (the read tab of its readers). */
@RunWith(RobolectricTestRunner.class)
public class NoticeReadersTest extends BackendSetup {
    /** The read tab's list, once MessageFragment has added it. */
    private static android.view.View readers(MessageDetailActivity screen) {
        // Only MessageFragment hosts the tabs, so every other top-level fragment is skipped.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MessageFragment)) continue;
            for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                // Exact class comparison rather than instanceof, so a subclass of
                // MessageReadedFragment is never taken for the read tab.
                if (tab.getClass() == MessageReadedFragment.class) return tab.getView();
            }
        }
        // Null while the tabs are not yet added; callers retry through waitUntil instead of
        // failing.
        return null;
    }

    @Test
    public void senderSeesWhoHasRead() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/queryUnReadListNew", ok("{'listVo':[{'userName':'王爸爸','roleName':'家长',"
                + "'className':'初一(1)班','userPhone':'13800001007'}]}"));
        MessageBean notice = new MessageBean();
        notice.setMessageId(41);
        notice.setMsgType("家长通知");
        // readCount 1 matches the single reader in the stubbed list.
        notice.setReadCount(1);
        MessageDetailActivity screen = open(MessageDetailActivity.class, new Intent(app,
                MessageDetailActivity.class).putExtra("messageBean", (android.os.Parcelable) notice).putExtra("messageTab", 1));

        screen.findViewById(R.id.rbSchool).performClick();
        // Switching to the readers view first asks for the unread list (isRead 0), and waiting for
        // that request keeps the read button's press after the first load.
        request("api/schoolFamily/queryUnReadListNew", "isRead", "0");
        screen.findViewById(R.id.readedButton).performClick();
        // The read tab queries the same path with isRead 1, and the notice id 41 travels as the
        // string "41".
        assertEquals("41", request("api/schoolFamily/queryUnReadListNew", "isRead", "1").param("messageId"));
        // The row joins name and role as name(role), so both the view and that text must exist
        // before the check passes.
        waitUntil("the reader", () -> readers(screen) != null && texts(readers(screen)).contains("王爸爸(家长)"));
        assertTrue(texts(readers(screen)).contains("13800001007"));
    }

    @Test
    public void tappingAReadersNumberCallsThem() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/queryUnReadListNew", ok("{'listVo':[{'userName':'王爸爸','roleName':'家长',"
                + "'className':'初一(1)班','userPhone':'13800001007'}]}"));
        MessageBean notice = new MessageBean();
        notice.setMessageId(41);
        notice.setMsgType("家长通知");
        notice.setReadCount(1);
        MessageDetailActivity screen = open(MessageDetailActivity.class, new Intent(app,
                MessageDetailActivity.class).putExtra("messageBean", (android.os.Parcelable) notice).putExtra("messageTab", 1));

        screen.findViewById(R.id.rbSchool).performClick();
        request("api/schoolFamily/queryUnReadListNew", "isRead", "0");
        screen.findViewById(R.id.readedButton).performClick();
        waitUntil("the reader", () -> readers(screen) != null && texts(readers(screen)).contains("13800001007"));
        press(readers(screen), "13800001007");
        // One-element array, because the lambda below can only capture an effectively final
        // variable but must record the match across polls.
        Intent[] call = new Intent[1];
        waitUntil("the call to 13800001007", () -> {
            // Each poll drains every activity started since the last one; intents whose data is
            // not this tel: URI are dropped.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if ("tel:13800001007".equals(String.valueOf(i.getData()))) call[0] = i;
            }
            return call[0] != null;
        });
    }
}
