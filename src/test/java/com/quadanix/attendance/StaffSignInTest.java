package com.quadanix.attendance;

import static com.quadanix.testsupport.Modules.ok;
import static com.quadanix.testsupport.Modules.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.quadanix.testsupport.Modules;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A staff member opens attendance (FacultyAttendanceExActivity, as the home screen starts
 * it), sees today's sign-in tasks of the sign tab and signs one in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StaffSignInTest extends BackendSetup {

    @Before
    public void setUp() throws Exception {
        // All of setUp runs before a test opens the activity, so the stored user and these replies
        // are what the screen's first requests meet.
        Application app = RuntimeEnvironment.getApplication();
        // a class teacher: no statistics tab, the sign tab comes first
        Modules.signIn(app, 1001, "3", "李老师", 2, 3, null);
        // Grants both location permissions on the application's shadow, so permission checks made
        // through the application report them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // One rule, atdRuleId 5; the sign row below points at it through atd_rule_id.
        Backend.put("api/attendanceRuleType/list", ok("[{\"atdRuleId\":5,\"atdRuleName\":\"上班\",\"atdTypeId\":1,\"atdTypeName\":\"工作\"}]"));
        // A single unsigned row (atd_sign_status 0) with sign_id 31; the first test expects the
        // remark as its title, atd_local_name as its address and 31 as the signId sent.
        Backend.put("api/attendanceSign/getMyAttendanceSignList", ok("[{\"sign_id\":31,\"user_id\":1001,\"atd_rule_id\":5,"
                + "\"atd_sign_time\":\"2024-05-06 08:30:00\",\"atd_sign_remark\":\"上班签到\",\"atd_local_name\":\"东门,西门\","
                + "\"atd_sign_status\":0,\"atd_sign_local_type\":\"1\"}]"));
        // The sign call replies with a null payload inside the ok envelope.
        Backend.put("api/attendanceSign/clickNowSign", ok("null"));
    }

    @Test
    public void listsTodaysTasksAndSignsOneIn() throws Exception {
        FacultyAttendanceExActivity activity = Modules.open(FacultyAttendanceExActivity.class);

        RecyclerView list = activity.findViewById(R.id.rv_sign_state);
        // Rows appear only after the list reply arrives on the main looper, so this polls until
        // the list holds exactly one child.
        waitUntil("the sign list", () -> list.getChildCount() == 1);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_item_sign_sign_title);
        TextView address = list.getChildAt(0).findViewById(R.id.tv_item_sign_sign_address);
        assertEquals("上班签到", title.getText().toString());
        assertEquals("东门,西门", address.getText().toString());
        onScreen(title);
        onScreen(address);
        // The list request must carry the signed-in mobileId 1001 and ask for page 0.
        StubServer.Request listed = Backend.await("api/attendanceSign/getMyAttendanceSignList");
        assertEquals("1001", listed.param("userId"));
        assertEquals("0", listed.param("page"));

        // the row's button, not the title or the bottom tab of the same word
        Modules.press(list, "签到");

        // Pressing the row's button must send clickNowSign with that row's sign_id, 31.
        StubServer.Request signed = Backend.await("api/attendanceSign/clickNowSign");
        assertEquals("31", signed.param("signId"));
        // Child 0 and its label are looked up again on each poll rather than held from before the
        // press.
        waitUntil("the row to show it signed", () -> {
            TextView s = list.getChildAt(0).findViewById(R.id.tv_item_sign_sign_state);
            return s.getText().toString().equals("已签到");
        });
        assertTrue(activity.findViewById(R.id.bnv).isShown());
    }

    @Test
    public void signsInARowThatTakesThePosition() throws Exception {
        // This put comes after setUp's, and the test expects sign_id 32, so this row is the one
        // the screen lists. Its atd_sign_local_type is "2" where the first test's row has "1".
        Backend.put("api/attendanceSign/getMyAttendanceSignList", ok("[{\"sign_id\":32,\"user_id\":1001,\"atd_rule_id\":5,"
                + "\"atd_sign_time\":\"2024-05-06 17:30:00\",\"atd_sign_remark\":\"下班签到\",\"atd_local_name\":\"东门\","
                + "\"atd_sign_status\":0,\"atd_sign_local_type\":\"2\"}]"));
        FacultyAttendanceExActivity activity = Modules.open(FacultyAttendanceExActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_sign_state);
        waitUntil("the sign list", () -> list.getChildCount() == 1);

        Modules.press(list, "签到");

        // Only the signId sent is checked here; the label after signing is left to the first test.
        assertEquals("32", Backend.await("api/attendanceSign/clickNowSign").param("signId"));
    }

    /** view is laid out whole within the screen's width. */
    private static void onScreen(TextView view) {
        // Passes only when view is shown, the visible rectangle from shownPart is as wide as the
        // view, and that width is above zero; without the last condition, a zero-width view would
        // match a zero-width rectangle.
        Rect seen = Modules.shownPart(view);
        assertTrue("'" + view.getText() + "' is not laid out on the screen",
                view.isShown() && seen.width() == view.getWidth() && seen.width() > 0);
    }
}
