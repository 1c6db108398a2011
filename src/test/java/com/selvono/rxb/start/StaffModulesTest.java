/*
 * Robolectric tests that log a sample staff user in through the login screen and then open two
 * modules from Home's function grid, staff attendance and internship feedback. They check the
 * requests each module sends and the tabs it shows. setUp starts each test with a fresh app and a
 * role menu of two entries, which become the grid's labels. loggedIn, function and tabs are
 * chained: log in and open Home, press a grid cell by its label and open the screen it starts,
 * then read that screen's bottom navigation titles. Request parameters are compared with the ids
 * the login gave the sample users: school 7, and user 1002 for the head teacher.
 */
package com.selvono.rxb.start;

import static com.selvono.rxb.start.StartSupport.HEAD_TEACHER;
import static com.selvono.rxb.start.StartSupport.PASSWORD;
import static com.selvono.rxb.start.StartSupport.PRINCIPAL;
import static com.selvono.rxb.start.StartSupport.canLogIn;
import static com.selvono.rxb.start.StartSupport.gridNames;
import static com.selvono.rxb.start.StartSupport.logIn;
import static com.selvono.rxb.start.StartSupport.ok;
import static com.selvono.rxb.start.StartSupport.open;
import static com.selvono.rxb.start.StartSupport.press;
import static com.selvono.rxb.start.StartSupport.request;
import static com.selvono.rxb.start.StartSupport.sent;
import static com.selvono.rxb.start.StartSupport.shownTab;
import static com.selvono.rxb.start.StartSupport.started;
import static com.selvono.rxb.start.StartSupport.tap;
import static com.selvono.rxb.start.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadanix.attendance.FacultyAttendanceExActivity;
import com.quadanix.feedback.FeedbackActivity;
import com.quadanix.feedback.FeedbackDetailsActivity;
import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.home.sxpq.teacher.TeacherSXPQHomeActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff attendance and internship feedback as Home opens them after the login; the
 * modules read the user that the login screen saved.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffModulesTest extends BackendSetup {
    @Before
    public void setUp() throws Exception {
        // Assigned to the inherited app field, which the permission grant below and the shared
        // helpers use.
        app = StartSupport.fresh();
        // Registered before any login, so Home's first menu request already gets both entries and
        // the grid shows their menuName values as labels.
        Backend.put("api/profileSetUp/appRoleMenuList", ok("[{'menuName':'教师考勤','functionId':58},{'menuName':'实习就业','functionId':54}]"));
    }

    /** Home of a sample user who logged in on the login screen. */
    private HomeActivity loggedIn(String login) throws Exception {
        // Runs before the login screen is built, so whatever it prepares for this user is in place
        // when logIn sends the request.
        canLogIn(login);
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), login, PASSWORD);
        // The 5000 is the wait passed to started for Home's launch; open then brings the started
        // Home up as an activity.
        return (HomeActivity) open(started(HomeActivity.class, 5000));
    }

    /** Presses a function of Home's grid; the screen it starts. */
    private static Activity function(HomeActivity home, String name, Class<? extends Activity> screen) throws Exception {
        RecyclerView grid = shownTab(home).requireView().findViewById(R.id.recyclerView);
        // The grid fills only after the menu reply arrives, so the label may be missing at first;
        // the string names the wait when it fails.
        waitUntil("Home's grid", () -> gridNames(grid).contains(name));
        // The label's index in gridNames is used as a child index, which holds only while every
        // cell is laid out as a child of the RecyclerView.
        grid.getChildAt(gridNames(grid).indexOf(name)).performClick();
        return open(started(screen, 3000));
    }

    /** The titles of the attendance screen's tabs. */
    private static List<String> tabs(Activity attendance) {
        List<String> titles = new ArrayList<>();
        android.view.Menu menu = ((BottomNavigationView) attendance.findViewById(R.id.bnv)).getMenu();
        // Titles are kept in menu order, so the list's toString reads like "[签到, 记录, 补签审批]" and
        // the assertions also check the tab order.
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    @Test
    public void staffAttendanceRunsAsTheTeacherWhoLoggedInThenAsThePrincipal() throws Exception {
        // Granted on the app's shadow before the attendance screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Replies for each endpoint the attendance screen is checked against; all but the rule
        // list are empty arrays.
        Backend.put("api/attendanceRuleType/list", ok("[{'atdRuleId':5,'atdRuleName':'上班','atdTypeId':1,'atdTypeName':'工作'}]"));
        Backend.put("api/attendanceSign/getMyAttendanceSignList", ok("[]"));
        Backend.put("api/attendanceSignApply/list", ok("[]"));
        Backend.put("api/attendanceSign/userSignCount", ok("[]"));
        Backend.put("api/attendanceSign/rulesSignCount", ok("[]"));
        HomeActivity home = loggedIn(HEAD_TEACHER);
        Activity attendance = function(home, "教师考勤", FacultyAttendanceExActivity.class);

        // The head teacher gets three tabs; after the principal logs in below, the same screen
        // shows four, with 统计 first.
        assertEquals("[签到, 记录, 补签审批]", tabs(attendance).toString());
        // The school and user ids come from the user the login screen saved, not from anything
        // passed to the screen.
        assertEquals("7", sent("api/attendanceRuleType/list").get(0).param("schoolId"));
        assertEquals("1002", sent("api/attendanceSign/getMyAttendanceSignList").get(0).param("userId"));
        assertEquals("1002", sent("api/attendanceSign/userSignCount").get(0).param("userId"));
        // The approval list is requested only once its tab is pressed, and both applicant and
        // approver are the logged-in teacher.
        press(attendance.getWindow().getDecorView(), "补签审批");
        StubServer.Request requests = sent("api/attendanceSignApply/list").get(0);
        assertEquals("1002", requests.param("applyUserId"));
        assertEquals("1002", requests.param("approvalUserId"));

        // the teacher logs out; the principal who logs in next has the statistics of the school
        attendance.finish();
        tap(home, R.id.rbMineTab);
        shownTab(home).requireView().findViewById(R.id.text_quit).performClick();
        open(started(LoginActivity.class, 3000));
        // loggedIn builds its own login screen for the principal, so the one just opened is not
        // used for this login.
        attendance = function(loggedIn(PRINCIPAL), "教师考勤", FacultyAttendanceExActivity.class);
        assertEquals("[统计, 签到, 记录, 补签审批]", tabs(attendance).toString());
        press(attendance.getWindow().getDecorView(), "签到");
        // With 统计 at index 0, the 签到 tab maps to page 1 of the pager, so tab and page indexes
        // follow the menu order.
        assertEquals(1, ((ViewPager) attendance.findViewById(R.id.vp_my)).getCurrentItem());
        sent("api/attendanceSign/rulesSignCount");
        // The sign list is expected with userId 1001 once the principal has logged in, in place of
        // the teacher's 1002.
        request("api/attendanceSign/getMyAttendanceSignList", "userId", "1001");
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp") // the internship home's functions all in view
    public void internshipFeedbackListsAndAnswersAsTheTeacherWhoLoggedIn() throws Exception {
        // One feedback item, so the list below settles at exactly one row.
        Backend.put("api/studentSuggest/teacherAndSchoolSuggestListByStudentClassId", ok("[{'suggestId':9,'suggestTitle':'宿舍漏水',"
                + "'suggestType':0,'happenTime':'2024-05-06 10:00:00.0','studentName':'陈小明','className':'初一(1)班'}]"));
        Backend.put("api/studentSuggest/suggestDetail", ok("{'suggestId':9,'suggestTitle':'宿舍漏水','suggestType':0,"
                + "'happenTime':'2024-05-06 10:00:00.0','studentName':'陈小明','className':'初一(1)班','suggestContent':'三楼宿舍天花板漏水',"
                + "'studentSuggestReplyList':[]}"));
        // A reply with a null body; only the request it receives is checked.
        Backend.put("api/studentSuggest/addSuggestReply", ok("null"));
        Activity internship = function(loggedIn(HEAD_TEACHER), "实习就业", TeacherSXPQHomeActivity.class);
        Screens.row(internship.findViewById(R.id.recyclerViewType), "意见反馈").performClick();
        Activity feedback = open(started(FeedbackActivity.class, 3000));

        RecyclerView list = feedback.findViewById(R.id.rv_feed_back);
        // The rows appear only after the list reply arrives, hence the wait for a child count of
        // 1.
        waitUntil("the feedback of the school", () -> list.getChildCount() == 1);
        StubServer.Request listed = sent("api/studentSuggest/teacherAndSchoolSuggestListByStudentClassId").get(0);
        assertEquals("7", listed.param("schoolId"));
        // The list is requested with replyStatus 0 together with the saved school id 7.
        assertEquals("0", listed.param("replyStatus"));
        list.getChildAt(0).performClick();
        Activity details = open(started(FeedbackDetailsActivity.class, 3000));
        // The clicked row's suggestId 9 is what the details screen asks for.
        assertEquals("9", sent("api/studentSuggest/suggestDetail").get(0).param("suggestId"));
        ((EditText) details.findViewById(R.id.edit_fb_details_msg)).setText("已通知宿管维修");
        details.findViewById(R.id.tv_fb_details_send).performClick();

        StubServer.Request reply = sent("api/studentSuggest/addSuggestReply").get(0);
        assertEquals("已通知宿管维修", reply.param("suggestReplyContent"));
        // The reply is sent with the logged-in teacher's id, 1002, as its author, along with the
        // text typed above.
        assertEquals("1002", reply.param("replyUserId"));
    }
}
