/*
 * Robolectric tests that drive a signed-in student through the internship home and the screens it
 * leads to, each against canned backend replies. Each test registers replies with Backend.put,
 * builds the screen, acts on its views, then checks the request the app sent and what the screen
 * shows afterwards. setUp signs in the same student before every test and resets the app's GPS
 * singleton. Geocoding is shaped per test by StreetGeocoder or by Robolectric's default geocoder,
 * and location by the shadow LocationManager. Launched activities are only recorded, so a test
 * that goes on in a new screen builds it from the recorded intent.
 */
package com.selvono.rxb.jobs.sxpq;

import static com.selvono.rxb.testsupport.Views.ok;
import static com.selvono.rxb.testsupport.Views.press;
import static com.selvono.rxb.testsupport.Views.rows;
import static com.selvono.rxb.testsupport.Views.texts;
import static com.selvono.rxb.testsupport.Views.waitUntil;
import static com.selvono.rxb.jobs.myclass.Screens.asked;
import static com.selvono.rxb.jobs.myclass.Screens.in;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.settled;
import static com.selvono.rxb.jobs.myclass.Screens.shows;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quadanix.feedback.FeedbackActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.home.sxpq.CompanyDetailActivity;
import com.selvono.rxb.home.sxpq.StudentCompanyAddressActivity;
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo;
import com.selvono.rxb.home.sxpq.student.SNewSXReportActivity;
import com.selvono.rxb.home.sxpq.student.SSXReportActivity;
import com.selvono.rxb.home.sxpq.student.SSXReportDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.ApplyJobMessageActivity;
import com.selvono.rxb.home.sxpq.student.activity.CreateResumeActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobApplyDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.MyCompanyActivity;
import com.selvono.rxb.home.sxpq.student.activity.RecommendJobActivity;
import com.selvono.rxb.home.sxpq.student.activity.StudentSXPQHomeActivity;
import com.selvono.rxb.location.GPSLocationManager;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.stub.StubServer;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity;
import com.selvono.sxpq.mine.SecurityRangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A student's internship home (opened from Home for powerType 41-45) and its menu screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class StudentInternshipTest extends BackendSetup {
    /**
     * Sign-in reply given to Screens.signIn. Its values come back in the assertions: mobileId 2001
     * as mobileId or studentMobileId, schoolId 7, classId 101 and gradeId 11 in the sign-in and
     * report requests, and the student name as studentName or userName.
     */
    static final String STUDENT = "{\"status\":\"1\",\"code\":\"200\",\"msg\":\"ok\",\"returnValue\":{\"userName\":\"王小明\","
            + "\"mobileId\":2001,\"schoolUserId\":0,\"parentId\":\"0\",\"studentId\":\"301\",\"attendanceType\":2,\"hasBranch\":0,"
            + "\"isReport\":0,\"schoolId\":\"7\",\"schoolName\":\"阳光职业学校\",\"roleList\":[{\"nickName\":\"学生\",\"powerId\":4,\"powerType\":1}],"
            + "\"schoolClassVo\":{\"attendanceType\":2,\"studentId\":301,\"studentMobileId\":2001,\"studentName\":\"王小明\",\"classId\":101,"
            + "\"className\":\"计算机1班\",\"gradeId\":\"11\",\"gradeName\":\"2021级\",\"isReport\":0,\"schoolId\":\"7\",\"headTeacherName\":\"李老师\","
            + "\"schoolUserId\":\"502\",\"schoolName\":\"阳光职业学校\"},\"teacherSclassVos\":[],\"parentSclassVos\":[]}}";
    /**
     * One job row used by homeReplies and the search test. positionId 9 is checked on the
     * JobDetailActivity extra, schoolPositionId 55 on the sendResume request, and companyId 8 is
     * the same company the sign state and company list use.
     */
    static final String JOB = "{\"positionId\":9,\"schoolPositionId\":55,\"companyId\":8,\"companyName\":\"示例科技有限公司\","
            + "\"jobName\":\"Java开发实习生\",\"positionProvince\":\"上海\",\"positionCity\":\"上海\",\"education\":\"大专\",\"salary\":\"4000\","
            + "\"benefits\":\"五险一金\",\"createDateStr\":\"2024-05-06\",\"hasSend\":0}";

    /** The platform geocoder of a device that knows the street: every point resolves to one address. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, "上海市浦东新区张江路88号");
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            // A one-element list, so the app finds exactly one result and reads this address line.
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each screen sees mobileId 2001 and the class ids of STUDENT
        // without its own setup.
        Screens.signIn(app, STUDENT);
        // the app keeps one GPS manager per process; a new test runs in a new application
        Field gps = GPSLocationManager.class.getDeclaredField("instance");
        // Lets reflection write the field whatever its visibility.
        gps.setAccessible(true);
        // A null receiver is used because the field is static. Clearing it drops whatever instance
        // an earlier test left, so the next use is made against this test's application.
        gps.set(null, null);
    }

    /** The sign-in button of the home, once it shows and the resume is cached. */
    private CheckedTextView signInPanel(StudentSXPQHomeActivity home) throws InterruptedException {
        // The view is looked up once and then polled by waitUntil until all three conditions hold.
        CheckedTextView sign = home.findViewById(R.id.tv_checked_status);
        // The cached resume id "31" comes from the createResume reply in homeReplies. A test that
        // signs in must register that reply first, or this condition is never met.
        waitUntil("the sign-in panel", () -> sign.isShown() && sign.isEnabled() && "31".equals(SharePareUtil.INSTANCE.getResumeId(app)));
        return sign;
    }

    /** The device's GPS knows where the student is, and the app may read it. */
    private void atWork() {
        // Granting fine location through the shadow application makes the app's permission check
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These coordinates are what the sign-in, confirm and alarm requests are checked against
        // as the strings "31.2" and "121.5".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // Only the last known location is set, and no update is pushed to listeners.
        // aStudentPressesBeforeTheFirstFixThenRaisesTheAlarm uses simulateLocation instead when it
        // needs the fix to arrive as an update.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Registers the four replies the home asks for on start. signState is the raw sign-state
     * object, and confirmed is "1" or "0". With "0", aStudentConfirmsTheJobWhereTheyAre expects
     * the confirm block to show. A later Backend.put for the same path is used by tests to
     * override one of these.
     */
    private void homeReplies(String signState, String confirmed) {
        Backend.put("api/studentResume/createResume", ok("{\"resumeId\":31,\"studentName\":\"王小明\"}"));
        Backend.put("api/studentResume/provideToStudent", ok("{\"listVo\":[" + JOB + "]}"));
        Backend.put("api/studentSign/isSignTodayAndSignAddress", ok(signState));
        Backend.put("api/studentResume/isConfirmWork", ok(confirmed));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = StreetGeocoder.class, qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void aStudentSignsInAtTheCompany() throws Exception {
        // isSign 0 leaves the student not yet signed, and signAddress is the text the panel shows
        // after its address prefix.
        homeReplies("{\"companyId\":8,\"isSign\":0,\"signAddress\":\"张江路88号\",\"signRange\":200}", "1");
        Backend.put("api/studentSign/saveSign", ok("null"));
        atWork();
        StudentSXPQHomeActivity home = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup().get();

        // Both start-up requests must carry the signed-in student's mobileId.
        assertEquals("2001", Backend.await("api/studentResume/createResume").param("mobileId"));
        assertEquals("2001", Backend.await("api/studentResume/isConfirmWork").param("mobileId"));
        // The job from the provideToStudent reply has to appear in the home's pieLegend list.
        row(home.findViewById(R.id.pieLegend), "Java开发实习生");
        CheckedTextView sign = signInPanel(home);
        assertEquals("地址：张江路88号", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());

        // The press starts the sign-in. The request is only sent after the geocoder answers, which
        // is why the next step waits for it rather than reading it at once.
        sign.performClick();
        // the app sends it once the geocoder has answered off the main thread
        StubServer.Request sent = request("api/studentSign/saveSign", "mobileId", "2001");
        // request waits for a saveSign request whose mobileId is 2001. The address comes from
        // StreetGeocoder, the coordinates from atWork, resumeId 31 from the createResume reply,
        // and the school, class and grade ids from STUDENT.
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("王小明", sent.param("studentName"));
        assertEquals("上海市浦东新区张江路88号", sent.param("signAddress"));
        assertEquals("121.5", sent.param("longitude"));
        assertEquals("31.2", sent.param("latitude"));
        assertEquals("31", sent.param("resumeId"));
        assertEquals("7", sent.param("schoolId"));
        assertEquals("101", sent.param("classId"));
        assertEquals("11", sent.param("gradeId"));
        // After the saveSign reply the button must be disabled and show the signed label, so a
        // second press cannot sign again.
        waitUntil("the signed state", () -> !sign.isEnabled() && "已签到".contentEquals(sign.getText()));

        // under the sign block and the menu, reached by a scroll
        press(home.getWindow().getDecorView(), "推荐岗位 更多");
        // started checks that this activity was launched and returns its intent.
        started(RecommendJobActivity.class);
        press(home.getWindow().getDecorView(), "Java开发实习生");
        // The Parcelable extra "bean" carries the pressed job, and positionId 9 comes from JOB.
        assertEquals(Integer.valueOf(9), started(JobDetailActivity.class).<RecommendJobVo>getParcelableExtra("bean").getPositionId());
        press(home.getWindow().getDecorView(), "简历管理");
        started(CreateResumeActivity.class);
    }

    /** Signing in through the list of sign-in addresses signs at the point found; the alarm after it goes out as an alarm. */
    @Test
    @Config(shadows = StreetGeocoder.class)
    public void aStudentSignsInFromTheAddressListThenRaisesTheAlarm() throws Exception {
        // Same sign state as the first test, plus a reply for the alarm request sent later.
        homeReplies("{\"companyId\":8,\"isSign\":0,\"signAddress\":\"张江路88号\",\"signRange\":200}", "1");
        Backend.put("api/studentSign/saveSign", ok("null"));
        Backend.put("api/studentSign/saveLocationWarnSign", ok("null"));
        atWork();
        StudentSXPQHomeActivity home = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup().get();
        signInPanel(home);

        // Opens the list of sign-in addresses. The signing itself is triggered below by the
        // broadcast.
        home.findViewById(R.id.btn_address_more).performClick();
        started(StudentCompanyAddressActivity.class);
        // The "notify_get_success" broadcast makes the home sign at the current geocoded point, as
        // the saveSign parameters below show.
        app.sendBroadcast(new Intent("notify_get_success"));
        StubServer.Request sent = request("api/studentSign/saveSign", "mobileId", "2001");
        assertEquals("上海市浦东新区张江路88号", sent.param("signAddress"));
        assertEquals("121.5", sent.param("longitude"));
        assertEquals("31.2", sent.param("latitude"));

        // The alarm goes to its own endpoint and carries the same fix as the sign-in.
        home.findViewById(R.id.tv_alarm_status).performClick();
        assertEquals("31.2", request("api/studentSign/saveLocationWarnSign", "mobileId", "2001").param("latitude"));
    }

    /** Opening the list of sign-in addresses twice signs in once from it, and the closed home signs no more. */
    @Test
    @Config(shadows = StreetGeocoder.class)
    public void aStudentOpensTheAddressListTwiceAndSignsInOnce() throws Exception {
        homeReplies("{\"companyId\":8,\"isSign\":0,\"signAddress\":\"张江路88号\",\"signRange\":200}", "1");
        Backend.put("api/studentSign/saveSign", ok("null"));
        atWork();
        // The controller is kept so the home can be destroyed later in the test.
        ActivityController<StudentSXPQHomeActivity> screen = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup();
        StudentSXPQHomeActivity home = screen.get();
        signInPanel(home);

        // Two opens of the address list before a single broadcast.
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.btn_address_more).performClick();
            started(StudentCompanyAddressActivity.class);
        }
        app.sendBroadcast(new Intent("notify_get_success"));
        // settled waits until exactly one saveSign has been seen.
        settled("api/studentSign/saveSign", 1);
        // With the home destroyed, the second broadcast below must not lead to a new sign-in.
        screen.destroy();
        app.sendBroadcast(new Intent("notify_get_success"));
        settled("api/studentSign/saveSign", 1);
        // A count over every recorded request. A second saveSign from either the repeated open or
        // the destroyed screen would make this 2.
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.endsWith("api/studentSign/saveSign")).count());
    }

    /** A press before the GPS has a first fix does nothing; the alarm pressed once the fix is there goes out as an alarm. */
    @Test
    public void aStudentPressesBeforeTheFirstFixThenRaisesTheAlarm() throws Exception {
        homeReplies("{\"companyId\":8,\"isSign\":0,\"signAddress\":\"张江路88号\",\"signRange\":200}", "1");
        Backend.put("api/studentSign/saveLocationWarnSign", ok("null"));
        // Permission only, with no location set, so the app has no fix when the presses below
        // happen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StudentSXPQHomeActivity home = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup().get();
        CheckedTextView sign = signInPanel(home);

        sign.performClick();
        home.findViewById(R.id.btn_address_more).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // simulateLocation delivers the fix to the app's location listeners, unlike
        // setLastKnownLocation in atWork.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // getLocationData stays null until the first fix is received, so the alarm is only pressed
        // after it.
        waitUntil("the first fix", () -> home.getLocationData() != null);
        home.findViewById(R.id.tv_alarm_status).performClick();
        assertEquals("31.2", request("api/studentSign/saveLocationWarnSign", "mobileId", "2001").param("latitude"));
        assertFalse(asked("api/studentSign/saveSign"));
    }

    /** A point the geocoder knows no street for is signed as an unknown place at the GPS fix. */
    @Test
    public void aStudentSignsInWhereTheMapKnowsNoStreet() throws Exception {
        // No StreetGeocoder shadow here, so the default geocoder finds no street for the point.
        homeReplies("{\"companyId\":8,\"isSign\":0,\"signAddress\":\"张江路88号\",\"signRange\":200}", "1");
        Backend.put("api/studentSign/saveSign", ok("null"));
        atWork();
        StudentSXPQHomeActivity home = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup().get();
        CheckedTextView sign = signInPanel(home);

        sign.performClick();
        StubServer.Request sent = request("api/studentSign/saveSign", "mobileId", "2001");
        // With no street found, the app sends its unknown-place text but still the GPS
        // coordinates.
        assertEquals("位置不详", sent.param("signAddress"));
        assertEquals("121.5", sent.param("longitude"));
        assertEquals("31.2", sent.param("latitude"));
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void aStudentConfirmsTheJobWhereTheyAre() throws Exception {
        // confirmed "0" makes the home show the block for confirming the job instead of the
        // sign-in panel.
        homeReplies("{\"companyId\":8,\"isSign\":0,\"signAddress\":\"张江路88号\",\"signRange\":200}", "0");
        // A raw reply whose msg is the success message, with a null returnValue.
        Backend.put("api/studentResume/confirmWork", "{\"status\":1,\"code\":200,\"msg\":\"入职成功\",\"returnValue\":null}");
        atWork();
        StudentSXPQHomeActivity home = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup().get();
        // The block is only checked after the confirm-state request has been answered.
        Backend.await("api/studentResume/isConfirmWork");
        waitUntil("the job not yet confirmed", () -> home.findViewById(R.id.linearConfirmWork).isShown());

        // The confirmWork request, like sign-in, goes out once the geocoder has answered.
        home.findViewById(R.id.startWork).performClick();
        // the app sends it once the geocoder has answered off the main thread
        StubServer.Request sent = request("api/studentResume/confirmWork", "mobileId", "2001");
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("121.5", sent.param("longitude"));
        assertEquals("31.2", sent.param("latitude"));
        // On success the home swaps blocks: the sign-in panel shows and the confirm block goes.
        waitUntil("the sign-in panel", () -> home.findViewById(R.id.constraintSign).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.linearConfirmWork).getVisibility());
        // Confirming the job must not also sign the student in.
        assertFalse(asked("api/studentSign/saveSign"));
    }

    @Test
    public void aStudentWithAResumeButNoCompanyAddressCannotConfirm() throws Exception {
        // With a resume id already cached, the home is expected not to ask createResume at all.
        SharePareUtil.INSTANCE.putResumeId("31");
        // companyId 0 and no signAddress stand for no company address.
        homeReplies("{\"companyId\":0,\"isSign\":0,\"signRange\":0}", "1");
        StudentSXPQHomeActivity home = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup().get();
        // Both requests the home does send are awaited first, so the checks for requests it must
        // not send run after start-up.
        Backend.await("api/studentResume/provideToStudent");
        Backend.await("api/studentSign/isSignTodayAndSignAddress");
        TextView confirm = home.findViewById(R.id.startWork);
        // Without an address the confirm button is disabled.
        waitUntil("the confirm button off", () -> !confirm.isEnabled());

        // createResume is registered by homeReplies but must not be asked, because the id was
        // cached.
        assertFalse("the resume is made only once", asked("api/studentResume/createResume"));
        assertFalse("no job to confirm without an address", asked("api/studentResume/isConfirmWork"));
        assertEquals(View.GONE, home.findViewById(R.id.constraintSign).getVisibility());
    }

    @Test
    public void aStudentWithoutAResumeOpensTheFeedback() throws Exception {
        // homeReplies registers a createResume reply with a resume id. The next put replaces it
        // with null, so no resume id gets cached.
        homeReplies("{\"companyId\":8,\"isSign\":0,\"signAddress\":\"张江路88号\",\"signRange\":200}", "1");
        Backend.put("api/studentResume/createResume", ok("null"));
        StudentSXPQHomeActivity home = Robolectric.buildActivity(StudentSXPQHomeActivity.class).setup().get();
        // Waits for exactly one createResume, then for the confirm check, so the menu is acted on
        // after start-up.
        settled("api/studentResume/createResume", 1);
        Backend.await("api/studentResume/isConfirmWork");

        row(home.findViewById(R.id.recyclerViewType), "意见反馈").performClick();
        Intent feedback = started(FeedbackActivity.class);
        // companyId 8 comes from the sign-state reply.
        assertEquals(8, feedback.getIntExtra("companyId", -1));
        // With no cached resume, the feedback intent has no resumeId extra.
        assertFalse(feedback.hasExtra("resumeId"));
    }

    @Test
    public void aStudentSetsTheSafetyRangeAroundTheirHome() throws Exception {
        Backend.put("api/studentSign/saveWarnAddressOrUpdate", "{\"status\":1,\"code\":200,\"msg\":\"保存成功\",\"returnValue\":null}");
        // The safety-range screen needs no other reply: its address comes from the picker and its
        // range from a button.
        SecurityRangeActivity range = Robolectric.buildActivity(SecurityRangeActivity.class).setup().get();

        press(range.findViewById(R.id.tvAddress));
        // started returns the picker intent, which receiveResult needs to route the result back.
        Intent pick = started(ChooseAddressActivity.class);
        Intent chosen = new Intent().putExtra("companyAddress", "浦东新区金科路2号").putExtra("longitude", 121.6).putExtra("latitude", 31.21);
        // Delivers the picker's result as if ChooseAddressActivity had returned it.
        shadowOf(range).receiveResult(pick, Activity.RESULT_OK, chosen);
        assertEquals("浦东新区金科路2号", ((TextView) range.findViewById(R.id.tvAddress)).getText().toString());
        // The 1000-meter choice is sent below as range "1000".
        press(range.getWindow().getDecorView(), "1000米");
        press(range.getWindow().getDecorView(), "保存");

        StubServer.Request sent = Backend.await("api/studentSign/saveWarnAddressOrUpdate");
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("浦东新区金科路2号", sent.param("warnAddress"));
        assertEquals("121.6", sent.param("longitude"));
        assertEquals("31.21", sent.param("latitude"));
        assertEquals("1000", sent.param("range"));
        // type "0" is what the screen sends with the rest of the range request.
        assertEquals("0", sent.param("type"));
        // The screen finishes itself after the save reply.
        waitUntil("the screen to close", range::isFinishing);
    }

    @Test
    public void aStudentDeletesAJobFromTheResume() throws Exception {
        // A full resume with one work experience whose experienceId is 5. The delete request below
        // must carry that id.
        Backend.put("api/studentResume/createResume", ok("{\"resumeId\":31,\"studentName\":\"王小明\",\"sex\":1,\"age\":19,"
                + "\"experienceList\":[{\"experienceId\":5,\"companyName\":\"示例科技有限公司\",\"jobName\":\"测试助理\",\"monthSalary\":3000,"
                + "\"beginTime\":\"2023-07-01 00:00:00.0\",\"endTime\":\"2023-08-31 00:00:00.0\"}],\"educationList\":[],\"skillList\":[],"
                + "\"certificateList\":[],\"rewardList\":[],\"introduce\":\"认真负责\"}"));
        Backend.put("api/studentResume/deleteExperienceByResumeId", ok("null"));
        CreateResumeActivity resume = Robolectric.buildActivity(CreateResumeActivity.class).setup().get();

        assertEquals("2001", Backend.await("api/studentResume/createResume").param("mobileId"));
        // Exactly one createResume request is expected from the resume screen.
        settled("api/studentResume/createResume", 1);
        RecyclerView list = resume.findViewById(R.id.mRecyclerView);
        // Waits for the header row, so the list has been filled before the experience row is
        // searched.
        row(list, "王小明");
        // in finds the delete view inside the row that shows this company.
        in(row(list, "示例科技有限公司"), R.id.tv_job_experience_delete).performClick();

        StubServer.Request sent = Backend.await("api/studentResume/deleteExperienceByResumeId");
        assertEquals("5", sent.param("experienceId"));
        assertEquals("2001", sent.param("mobileId"));
        // The row must leave the list once the delete reply arrives.
        waitUntil("the job to leave the resume", () -> !shows(list, "示例科技有限公司"));
    }

    /** Two jobs deleted one right after the other both leave the resume, and nothing else does. */
    @Test
    public void aStudentDeletesTwoJobsOneAfterTheOther() throws Exception {
        // Two experiences, 5 and 6, with no other lists except the introduction.
        Backend.put("api/studentResume/createResume", ok("{\"resumeId\":31,\"studentName\":\"王小明\",\"experienceList\":["
                + "{\"experienceId\":5,\"companyName\":\"示例科技有限公司\",\"jobName\":\"测试助理\"},"
                + "{\"experienceId\":6,\"companyName\":\"阳光超市\",\"jobName\":\"收银员\"}],\"introduce\":\"认真负责\"}"));
        Backend.put("api/studentResume/deleteExperienceByResumeId", ok("null"));
        CreateResumeActivity resume = Robolectric.buildActivity(CreateResumeActivity.class).setup().get();
        settled("api/studentResume/createResume", 1);
        RecyclerView list = resume.findViewById(R.id.mRecyclerView);
        // The second row's delete view is taken before the first delete, so the later click goes
        // through the view that was bound to the second job at that time.
        View second = in(row(list, "阳光超市"), R.id.tv_job_experience_delete);
        in(row(list, "示例科技有限公司"), R.id.tv_job_experience_delete).performClick();
        // Waits, with a 5000 timeout, for the first delete request before the sleep and the second
        // click.
        Backend.start().awaitRequest("api/studentResume/deleteExperienceByResumeId", 5000);
        Thread.sleep(300); // the first reply comes in before the second delete is sent, and is handled first
        second.performClick();
        waitUntil("both jobs to leave the resume", () -> !shows(list, "示例科技有限公司") && !shows(list, "阳光超市"));
        // The education section must still show after both deletions.
        assertTrue(shows(list, "教育经历"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void aStudentSearchesJobsAndApplies() throws Exception {
        // four jobs, the one applied for the fourth: each job is a few lines (name and pay, place, company and date, benefits)
        Backend.put("api/studentResume/provideToStudent",
                ok("{\"listVo\":" + rows(4, i -> i < 4 ? JOB.replace("Java开发实习生", "测试助理" + i) : JOB) + "}"));
        // A raw reply with the success message, so the detail screen can switch to its applied
        // state.
        Backend.put("api/studentResume/sendResume", "{\"status\":1,\"code\":200,\"msg\":\"投递成功\",\"returnValue\":null}");
        RecommendJobActivity jobs = Robolectric.buildActivity(RecommendJobActivity.class).setup().get();
        StubServer.Request asked = Backend.await("api/studentResume/provideToStudent");
        assertEquals("2001", asked.param("mobileId"));
        // The first load asks for page 0.
        assertEquals("0", asked.param("page"));

        EditText search = jobs.findViewById(R.id.editText_search);
        search.setText("Java");
        // The IME search action sends the query with searchJobName Java and searchType 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("1", request("api/studentResume/provideToStudent", "searchJobName", "Java").param("searchType"));

        waitUntil("the jobs found", () -> texts(jobs.getWindow().getDecorView()).contains("Java开发实习生"));
        press(jobs.getWindow().getDecorView(), "Java开发实习生");
        // Robolectric only records launched activities, so the detail screen is built from the
        // recorded intent to go on inside it.
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, started(JobDetailActivity.class)).setup().get();
        TextView apply = detail.findViewById(R.id.tv_job_apply);
        assertEquals("投递简历", apply.getText().toString());
        press(detail.getWindow().getDecorView(), "投递简历");
        StubServer.Request sent = Backend.await("api/studentResume/sendResume");
        assertEquals("2001", sent.param("mobileId"));
        // schoolPositionId 55 comes from JOB.
        assertEquals("55", sent.param("schoolPositionId"));
        assertEquals("王小明", sent.param("userName"));
        // After the reply, the apply button shows the applied and awaiting-review text.
        waitUntil("the applied state", () -> "已投递，等待企业审核".contentEquals(apply.getText()));
    }

    @Test
    public void aStudentFollowsTheirApplications() throws Exception {
        // The cached resume id is what the list request sends as resumeId.
        SharePareUtil.INSTANCE.putResumeId("31");
        Backend.put("api/sendResume/myPositonList", ok("{\"totalPages\":1,\"listVo\":[{\"sendResumeId\":77,\"resumeId\":31,"
                + "\"jobName\":\"Java开发实习生\",\"companyName\":\"示例科技有限公司\",\"salary\":\"4000\",\"studentStatus\":2,\"schoolStatus\":0}]}"));
        ApplyJobMessageActivity messages = Robolectric.buildActivity(ApplyJobMessageActivity.class).setup().get();
        // The first tab asks with status 0.
        StubServer.Request asked = request("api/sendResume/myPositonList", "status", "0");
        assertEquals("31", asked.param("resumeId"));

        TabLayout tabs = messages.findViewById(R.id.mTabLayout);
        // Selecting the third tab asks again with status 2.
        tabs.getTabAt(2).select();
        request("api/sendResume/myPositonList", "status", "2");
        row(messages.findViewById(R.id.mRecyclerView), "Java开发实习生").performClick();
        SchoolReleaseTest.lastPage("api/sendResume/myPositonList");
        // sendResumeId 77 is passed on as a string extra.
        assertEquals("77", started(JobApplyDetailActivity.class).getStringExtra("sendResumeId"));
    }

    @Test
    public void aStudentSeesTheirCompany() throws Exception {
        // The company list request is sent with this cached resume id.
        SharePareUtil.INSTANCE.putResumeId("31");
        Backend.put("api/sendResume/myCompany", ok("{\"totalPages\":1,\"listVo\":[{\"companyId\":8,\"companyName\":\"示例科技有限公司\",\"studentStatus\":1}]}"));
        MyCompanyActivity company = Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
        StubServer.Request asked = Backend.await("api/sendResume/myCompany");
        assertEquals("31", asked.param("resumeId"));
        assertEquals("0", asked.param("page"));

        row(company.findViewById(R.id.recyclerViewType), "示例科技有限公司").performClick();
        // companyId 8 is passed as a string extra.
        assertEquals("8", started(CompanyDetailActivity.class).getStringExtra("companyId"));
    }

    @Test
    public void aStudentReadsTheirReportsAndTheirScores() throws Exception {
        // A report with status 0 is shown in the first tab with the to-be-scored label.
        Backend.put("api/studentReport/studentReportList", ok("{\"totalPages\":1,\"listVo\":[{\"reportId\":4,\"reportTitle\":\"第一周日报\","
                + "\"writeTimeStr\":\"2024-05-06\",\"status\":0}]}"));
        SSXReportActivity reports = Robolectric.buildActivity(SSXReportActivity.class).setup().get();
        StubServer.Request asked = request("api/studentReport/studentReportList", "status", "0");
        assertEquals("2001", asked.param("studentMobileId"));
        assertEquals("0", asked.param("type"));
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        assertTrue(texts(row(list, "第一周日报")).contains("待评分"));
        // The first request is settled before the reply is replaced, so the status-0 reply is only
        // used by the first tab.
        settled("api/studentReport/studentReportList", 1);

        // The reply for the second tab holds one report scored 85.
        Backend.put("api/studentReport/studentReportList", ok("{\"totalPages\":1,\"listVo\":[{\"reportId\":3,\"reportTitle\":\"实习第一天\","
                + "\"writeTimeStr\":\"2024-05-05\",\"commentScore\":\"85\",\"status\":1}]}"));
        ((TabLayout) reports.findViewById(R.id.tabLayout)).getTabAt(1).select();
        request("api/studentReport/studentReportList", "status", "1");
        // The score is shown as the number followed by its unit label.
        row(list, "85分");
        // The first tab's row must not remain after the tab switch.
        assertFalse(shows(list, "第一周日报"));
    }

    @Test
    public void aStudentOpensAScoredReport() throws Exception {
        Backend.put("api/studentReport/studentReportList", ok("{\"totalPages\":1,\"listVo\":[{\"reportId\":3,\"reportTitle\":\"实习第一天\","
                + "\"writeTimeStr\":\"2024-05-05\",\"commentScore\":\"85\",\"status\":1}]}"));
        SSXReportActivity reports = Robolectric.buildActivity(SSXReportActivity.class).setup().get();
        row(reports.findViewById(R.id.recyclerView), "实习第一天").performClick();
        // Built from the recorded intent, as Robolectric does not start it.
        SSXReportDetailActivity detail = Robolectric.buildActivity(SSXReportDetailActivity.class, started(SSXReportDetailActivity.class)).setup().get();
        assertEquals("2024-05-05", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        // The detail shows the date and the score with its unit label, as in the list.
        assertEquals("85分", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void aStudentWritesAWeeklyReport() throws Exception {
        // An empty list, so the report screen starts with no rows.
        Backend.put("api/studentReport/studentReportList", ok("{\"totalPages\":1,\"listVo\":[]}"));
        Backend.put("api/studentReport/writeReport", "{\"status\":1,\"code\":200,\"msg\":\"提交成功\",\"returnValue\":null}");
        SSXReportActivity reports = Robolectric.buildActivity(SSXReportActivity.class).setup().get();
        press(reports.getWindow().getDecorView(), "新建");
        // The write screen is built from the intent recorded by the press on the new-report
        // button.
        SNewSXReportActivity write = Robolectric.buildActivity(SNewSXReportActivity.class, started(SNewSXReportActivity.class)).setup().get();
        ((TextView) write.findViewById(R.id.title_editText)).setText(" 第二周周报 ");
        ((TextView) write.findViewById(R.id.content_editText)).setText("完成了接口测试");
        // The weekly choice is made before publishing, and the request is checked with status "1".
        write.findViewById(R.id.radioWeek).performClick();
        write.findViewById(R.id.text_publish).performClick();

        StubServer.Request sent = Backend.await("api/studentReport/writeReport");
        assertEquals("2001", sent.param("studentMobileId"));
        // The title was entered with spaces around it and is expected trimmed.
        assertEquals("第二周周报", sent.param("reportTitle"));
        assertEquals("完成了接口测试", sent.param("reportContent"));
        assertEquals("1", sent.param("status"));
        // classId 101 comes from STUDENT's class data.
        assertEquals("101", sent.param("classId"));
        // The write screen finishes once the submit reply arrives.
        waitUntil("the report to be sent", write::isFinishing);
    }
}
