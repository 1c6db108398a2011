/*
 * Robolectric tests of the attendance statistics and records tabs and the meeting-details screen,
 * run against the API replies put in setUp and in single tests. Each test signs a user in with
 * Modules.signIn, opens the screen, waits for a list to fill, then checks the rows' texts and the
 * parameters of the request the screen made. The thirty-row tests fix a 1080x1920 screen, so that
 * only part of the list is laid out before the last row is pressed.
 */
package com.quadanix.attendance;

import static com.quadanix.testsupport.Modules.ok;
import static com.quadanix.testsupport.Modules.rows;
import static com.quadanix.testsupport.Modules.texts;
import static com.quadanix.testsupport.Modules.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadanix.attendance.ui.activity.record.RecordMeetingDetailsExActivity;
import com.quadanix.testsupport.Modules;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The attendance statistics by rule (school leaders) and one's own sign records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendanceRecordsTest extends BackendSetup {
    /**
     * Default replies: one rule type (rule 5, type 1), empty sign and apply lists, two record
     * statuses and one group's statistics.
     */
    @Before
    public void setUp() {
        Backend.put("api/attendanceRuleType/list", ok("[{\"atdRuleId\":5,\"atdRuleName\":\"上班\",\"atdTypeId\":1,\"atdTypeName\":\"工作\"}]"));
        Backend.put("api/attendanceSign/getMyAttendanceSignList", ok("[]"));
        Backend.put("api/attendanceSignApply/list", ok("[]"));
        // The first status holds one entry, which staffSeeTheirRecordsOfTheMonth opens; the second
        // has none.
        Backend.put("api/attendanceSign/userSignCount", ok("[{\"signStatusName\":\"正常\",\"signCount\":3,\"list\":["
                + "{\"signTime\":\"2024-05-06 08:30:00\",\"signTimeActual\":\"08:21\",\"signStatusName\":\"正常\",\"list\":[]}]},"
                + "{\"signStatusName\":\"迟到\",\"signCount\":1,\"list\":[]}]"));
        Backend.put("api/attendanceSign/rulesSignCount", ok("[{\"ruleId\":5,\"ruleName\":\"教学楼上班\",\"ruleUserCount\":12,\"late\":2,\"unsign\":3}]"));
    }

    @Test
    public void schoolLeadersSeeTheStatisticsOfEachGroup() throws Exception {
        // Differs from the staff sign-in below in the user id, the name and the fifth argument.
        Modules.signIn(app, 2002, "3", "王校长", 2, 1, null);
        FacultyAttendanceExActivity activity = Robolectric.buildActivity(FacultyAttendanceExActivity.class).setup().get();

        RecyclerView stats = activity.findViewById(R.id.rv_stats);
        // Waits for exactly one group row, matching the single object of the rulesSignCount reply.
        waitUntil("the statistics", () -> stats.getChildCount() == 1);
        List<String> row = texts(stats.getChildAt(0));
        assertTrue(row.toString(), row.contains("教学楼上班"));
        // ruleUserCount 12 is shown with a suffix, while late 2 and unsign 3 are checked as bare
        // numbers below.
        assertTrue(row.toString(), row.contains("12人"));
        assertEquals("2", ((android.widget.TextView) stats.getChildAt(0).findViewById(R.id.tv_stat_group_late)).getText().toString());
        assertEquals("3", ((android.widget.TextView) stats.getChildAt(0).findViewById(R.id.tv_stat_group_not_sign)).getText().toString());
        StubServer.Request asked = Backend.await("api/attendanceSign/rulesSignCount");
        // "1" is the atdTypeId of the only rule type in setUp, not its rule id 5.
        assertEquals("1", asked.param("ruleTypeId"));
    }

    @Test
    public void staffSeeTheirRecordsOfTheMonth() throws Exception {
        Modules.signIn(app, 1001, "3", "李老师", 2, 3, null);
        FacultyAttendanceExActivity activity = Modules.open(FacultyAttendanceExActivity.class);
        View root = activity.getWindow().getDecorView();
        Modules.press(root, "记录");
        // Selected item id 2 marks the records tab after pressing its label.
        assertEquals(2, ((BottomNavigationView) activity.findViewById(R.id.bnv)).getSelectedItemId());

        RecyclerView records = activity.findViewById(R.id.rv_record_data);
        // the pager slides its page in as the frames are drawn
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Each poll draws the whole window so the pager's slide-in advances. The wait ends when
        // both status rows exist and the list is on screen with its left edge at 0, that is, fully
        // slid in.
        waitUntil("the records on the screen", () -> {
            root.draw(new Canvas(frame));
            Rect seen = Modules.shownPart(records);
            return records.getChildCount() == 2 && !seen.isEmpty() && seen.left == 0;
        });
        // Each row shows signStatusName then signCount.
        assertEquals("[正常, 3]", texts(records.getChildAt(0).findViewById(R.id.ll_item_record)).toString());
        assertEquals("[迟到, 1]", texts(records.getChildAt(1).findViewById(R.id.ll_item_record)).toString());
        // a tap on a label opens the entries of that status
        Modules.press(root, "正常");
        // The entry shows signTime, then the actual time and the status joined by "|".
        assertEquals("[2024-05-06 08:30:00, 08:21|正常]", texts(records.getChildAt(0).findViewById(R.id.ll_record_child_view)).toString());

        StubServer.Request asked = Backend.await("api/attendanceSign/userSignCount");
        assertEquals("1001", asked.param("userId"));
        // The date is the current month as yyyy-MM, so the check follows the clock of the test
        // run.
        assertEquals("5", asked.param("ruleId"));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), asked.param("date"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void staffReachTheLastOfThirtyRecordStatuses() throws Exception {
        // Thirty statuses named by index; the one named 30 is pressed below.
        Backend.put("api/attendanceSign/userSignCount", ok(rows(30, i -> "{\"signStatusName\":\"状态" + i + "\",\"signCount\":1,\"list\":[]}")));
        Modules.signIn(app, 1001, "3", "李老师", 2, 3, null);
        FacultyAttendanceExActivity activity = Modules.open(FacultyAttendanceExActivity.class);
        View root = activity.getWindow().getDecorView();
        Modules.press(root, "记录");
        RecyclerView records = activity.findViewById(R.id.rv_record_data);
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        waitUntil("the records on the screen", () -> {
            root.draw(new Canvas(frame));   // the pager slides its page in as the frames are drawn
            // Checks the adapter count rather than the child count, since only part of the thirty
            // rows is laid out.
            return records.getAdapter().getItemCount() == 30 && Modules.shownPart(records).left == 0;
        });
        // The test ends with this press and has no assert of its own.
        Modules.press(root, "状态30");   // the page scrolls down to the last status (the list had laid out 10)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void aMeetingShowsEachOfThirtySignedAttendees() throws Exception {
        // Meeting reply: a name, thirty signed attendees in normal and one in noSign.
        Backend.put("api/attendanceSign/getMeetUserByRuleId", ok("{\"localInfo\":{\"name\":\"周会\"},\"normal\":"
                + rows(30, i -> "{\"userName\":\"到" + i + "\"}") + ",\"noSign\":[{\"userName\":\"缺1\"}]}"));
        Modules.signIn(app, 1001, "3", "李老师", 2, 3, null);
        RecordMeetingDetailsExActivity page = Modules.open(RecordMeetingDetailsExActivity.class,
                new Intent(app, RecordMeetingDetailsExActivity.class).putExtra("ruleId", 5));
        // The ruleId sent is the intent extra 5.
        assertEquals("5", Backend.await("api/attendanceSign/getMeetUserByRuleId").param("ruleId"));
        RecyclerView signedList = page.findViewById(R.id.rv_record_meeting_details_sign);
        // Counts adapter items, since the grid lays out only some of the thirty.
        waitUntil("the attendees", () -> signedList.getAdapter().getItemCount() == 30);
        Modules.press(page.getWindow().getDecorView(), "到30");   // the signed grid had laid out 18 of them
        // The one unsigned attendee, listed after the signed grid.
        Modules.press(page.getWindow().getDecorView(), "缺1");
    }
}
