package com.quadanix.feedback;

import static com.quadanix.testsupport.Modules.ok;
import static com.quadanix.testsupport.Modules.texts;
import static com.quadanix.testsupport.Modules.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.testsupport.Modules;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Internship feedback. A student lists and creates feedback; a teacher answers one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackTest extends BackendSetup {
    @Test
    public void aStudentSeesTheirFeedback() throws Exception {
        // A student (powerId 4) in class 21; signIn first drops the user data read before, so this
        // test sees only this user.
        Modules.signIn(app, 3003, "3", "小明", 4, 1, 21);
        // One feedback with suggestId 9, suggestType 0 and a happenTime carrying seconds and a
        // fraction.
        Backend.put("api/studentSuggest/studentSuggestListByStudentMobileId", ok("[{\"suggestId\":9,\"suggestTitle\":\"宿舍漏水\","
                + "\"suggestType\":0,\"happenTime\":\"2024-05-06 10:00:00.0\"}]"));
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_feed_back);
        waitUntil("the feedback list", () -> list.getChildCount() == 1);
        // The row shows the title, the label for suggestType 0, and only the date part of
        // happenTime, in that order.
        assertEquals("[宿舍漏水, 投诉, 2024-05-06]", texts(list.getChildAt(0)).toString());
        StubServer.Request asked = Backend.await("api/studentSuggest/studentSuggestListByStudentMobileId");
        // The list is asked for by the signed-in mobileId, 3003, with replyStatus 0.
        assertEquals("3003", asked.param("studentMobileId"));
        assertEquals("0", asked.param("replyStatus"));

        // a tap opens the details of that feedback
        list.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent that the tap started, without running that
        // activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 9.
        assertEquals(9, next.getIntExtra("suggestId", -1));
    }

    @Test
    public void aStudentCreatesFeedback() throws Exception {
        Modules.signIn(app, 3003, "3", "小明", 4, 1, 21);
        Backend.put("api/studentSuggest/saveSuggest", ok("null"));
        CreateFeedbackActivity activity = Robolectric.buildActivity(CreateFeedbackActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edit_fb_create_title)).setText("宿舍漏水");
        ((RadioButton) activity.findViewById(R.id.rb_fb_type_create_advice)).setChecked(true);
        // The field gets a time before the click, so the picker opens on it and the later check
        // shows the time comes back in the same format.
        TextView when = activity.findViewById(R.id.tv_fb_create_datetime);
        when.setText("2024年05月06日 10:00");
        // the date picker opens on that time and hands it back on "确定"
        when.performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // This local list named ok does not clash with the statically imported ok method, because
        // Java keeps variable and method names apart.
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        // Finds the picker's button by its text within the dialog's window.
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals("2024年05月06日 10:00", when.getText().toString());
        ((EditText) activity.findViewById(R.id.edit_fb_create_problem_content)).setText("三楼宿舍天花板漏水");
        // Submitting sends the form as saveSuggest parameters.
        activity.findViewById(R.id.tv_fb_create_submit).performClick();

        StubServer.Request sent = Backend.await("api/studentSuggest/saveSuggest");
        assertEquals("宿舍漏水", sent.param("suggestTitle"));
        // suggestType 1 comes from the checked advice radio button.
        assertEquals("1", sent.param("suggestType"));
        assertEquals("三楼宿舍天花板漏水", sent.param("suggestContent"));
        // happenTime is sent as 2024-05-06 10:00: the date the field shows as 2024年05月06日 10:00,
        // written with dashes and no seconds.
        assertEquals("2024-05-06 10:00", sent.param("happenTime"));
        // studentMobileId and classId come from the stored user: 3003 and class 21.
        assertEquals("3003", sent.param("studentMobileId"));
        assertEquals("21", sent.param("classId"));
        // The screen finishes after the reply arrives, so this waits instead of checking at once.
        waitUntil("the screen to close", activity::isFinishing);
        // 2001 is the result code the screen sets for its caller on success.
        assertEquals(2001, shadowOf(activity).getResultCode());
    }

    @Test
    public void aTeacherAnswersFeedback() throws Exception {
        // A staff user with no class, as in the attendance test.
        Modules.signIn(app, 1001, "3", "李老师", 2, 3, null);
        // %s takes the reply list: empty for the first load, and one reply object once the answer
        // is sent.
        String details = "{\"suggestId\":9,\"suggestTitle\":\"宿舍漏水\",\"suggestType\":0,\"happenTime\":\"2024-05-06 10:00:00.0\","
                + "\"studentName\":\"小明\",\"className\":\"一班\",\"suggestContent\":\"三楼宿舍天花板漏水\",\"studentSuggestReplyList\":[%s]}";
        Backend.put("api/studentSuggest/suggestDetail", ok(String.format(details, "")));
        Backend.put("api/studentSuggest/addSuggestReply", ok("null"));
        // suggestId goes in as an int extra, the same key and type that the list test's tap puts
        // in.
        Intent intent = new Intent(app, FeedbackDetailsActivity.class).putExtra("suggestId", 9);
        FeedbackDetailsActivity activity = Robolectric.buildActivity(FeedbackDetailsActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tv_fb_details_title);
        waitUntil("the details", () -> title.getText().toString().equals("宿舍漏水"));
        assertEquals("三楼宿舍天花板漏水", ((TextView) activity.findViewById(R.id.tv_fb_details_problem_content)).getText().toString());
        assertEquals("9", Backend.await("api/studentSuggest/suggestDetail").param("suggestId"));

        // The details reply is swapped before sending, so that a reload after the answer returns
        // the new reply; the count check below depends on it.
        Backend.put("api/studentSuggest/suggestDetail", ok(String.format(details, "{\"suggestReplyTime\":\"2024-05-07 09:00:00.0\","
                + "\"suggestReplyContent\":\"已通知宿管维修\",\"suggestReplyReplerName\":\"李老师\"}")));
        ((EditText) activity.findViewById(R.id.edit_fb_details_msg)).setText("已通知宿管维修");
        activity.findViewById(R.id.tv_fb_details_send).performClick();

        StubServer.Request sent = Backend.await("api/studentSuggest/addSuggestReply");
        assertEquals("已通知宿管维修", sent.param("suggestReplyContent"));
        assertEquals("9", sent.param("suggestId"));
        // The reply is sent with replyType 1 and replyUserId 1001, the signed-in teacher's
        // mobileId.
        assertEquals("1", sent.param("replyType"));
        assertEquals("1001", sent.param("replyUserId"));
        LinearLayout replies = activity.findViewById(R.id.ll_fb_reply_content);
        // Waits for exactly one child in ll_fb_reply_content, then checks that its texts contain
        // the answer sent.
        waitUntil("the reply to show", () -> replies.getChildCount() == 1);
        assertTrue(texts(replies).toString(), texts(replies).contains("已通知宿管维修"));
    }
}
