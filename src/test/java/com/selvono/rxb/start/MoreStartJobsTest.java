/*
 * Drives the app's start and registration screens under Robolectric against a stubbed backend,
 * checking both what each screen sends and which activity it starts next. Each test stubs replies
 * with Backend.put, builds an activity, clicks through it, then reads the recorded requests with
 * sent and the started intents with started. The private choose and register helpers are used as a
 * pair. choose opens the role choice with a vocational school's invitation reply and returns the
 * ticked role's fragment. register carries that fragment through the summary to Home and returns
 * the save request for role-specific checks.
 */
package com.selvono.rxb.start;

import static com.selvono.rxb.start.StartSupport.canLogIn;
import static com.selvono.rxb.start.StartSupport.open;
import static com.selvono.rxb.start.StartSupport.sent;
import static com.selvono.rxb.start.StartSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.CheckParentInfoDialog;
import com.selvono.rxb.R;
import com.selvono.rxb.SplashKotlin;
import com.selvono.rxb.login.register.activity.StudentRegisterActivity;
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity;
import com.selvono.rxb.login.register.activity.SingleChooseClassActivity;
import com.selvono.rxb.login.register.fragment.ChildPowerFragment;
import com.selvono.rxb.login.register.fragment.HTeacherPowerFragment;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentEvaluationActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start's student branch (Home is told whether a parent is on file, and asks for one when none is); the registration's other roles (RegisterJobsTest has the subject teacher): a head teacher registers for the class they lead,
 * a student of a vocational school for their own class; each from the role choice (PowerChoiceActivity, opened by
 * the registration form with the school of the invitation code) to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreStartJobsTest extends BackendSetup {
    /**
     * The number typed during registration; register expects it back as userLoginNo, both in the
     * save request and in the login that follows it.
     */
    private static final String PHONE = "13900000009";

    /**
     * Runs StartSupport.fresh before every test, so no test depends on state left by another.
     */
    @Before
    public void setUp() throws Exception {
        StartSupport.fresh();
    }

    @Test
    public void aStudentWithoutParentsOnFileIsAskedForThemAtStart() throws Exception { // the start's student branch, the prompt for parent information
        // The saved user and a working login are both in place before the splash is built, so the
        // start takes the student branch.
        StartSupport.savedUser(app, StartSupport.STUDENT);
        canLogIn(StartSupport.STUDENT);
        // The parent lookup answers with returnValue 0, which the assertions below expect to lead
        // Home to ask for parents.
        Backend.put("api/mobileUser/findParentByStudentId", reply("0"));
        // The intent imitates a launcher start, ACTION_MAIN with CATEGORY_LAUNCHER, aimed
        // explicitly at SplashKotlin.
        Robolectric.buildActivity(SplashKotlin.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashKotlin.class)).setup();

        // The lookup is keyed by the saved student's id, which this test expects to be 201.
        assertEquals("201", sent("api/mobileUser/findParentByStudentId").get(0).param("studentId"));
        Intent toHome = started(HomeActivity.class, 5000);
        // The lookup's answer reaches Home as the status extra; the default of -1 makes a missing
        // extra fail instead of passing as 0.
        assertEquals(0, toHome.getIntExtra("status", -1));
        Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        // ShadowDialog keeps every dialog shown so far, so only a CheckParentInfoDialog that is
        // still showing counts; none at all raises an AssertionError.
        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CheckParentInfoDialog && d.isShowing())
                .findFirst().orElseThrow(() -> new AssertionError("no prompt for the parents"));
        // Confirming the prompt must start StudentRegisterActivity within two seconds.
        ask.findViewById(R.id.textOK).performClick();
        assertNotNull(started(StudentRegisterActivity.class, 2000));
    }

    @Test
    public void aPrincipalsHomeShowsTodaysExceptionsAndTheClassRanking() throws Exception { // Home's principal branch
        // Login is stubbed before the user is saved here, and Home is built directly, with no
        // splash in front.
        canLogIn(StartSupport.PRINCIPAL);
        StartSupport.savedUser(app, StartSupport.PRINCIPAL);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Today's date in yyyy-MM-dd form, which the counts request must carry as singleTimeStr;
        // the fixed locale keeps the digits and separators stable.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());

        // The first-page counts must be asked for school 7 and for today.
        StubServer.Request counts = sent("api/offenseStudentOffense/findForSchoolMasterFirstPage").get(0);
        assertEquals("7", counts.param("schoolId"));
        assertEquals(today, counts.param("singleTimeStr"));
        // Only the ranking request's orderBy of 1 is checked.
        assertEquals("1", sent("api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster").get(0).param("orderBy"));
        android.view.View page = StartSupport.shownTab(home).requireView();
        // The summary fills in asynchronously, so the test waits until all three expected line
        // texts are on the shown tab before it reads the count fields.
        Views.waitUntil("the summary", () -> Views.texts(page).containsAll(java.util.Arrays.asList(
                "初一(1)班3次", "初一(1)班95.5分", "初一(2)班90分")));
        // Each field is compared as its displayed string, so a change of format, such as 92.5
        // shown as 92.50, would fail.
        assertEquals("2", ((TextView) page.findViewById(R.id.textExceptionCount)).getText().toString());
        assertEquals("5", ((TextView) page.findViewById(R.id.textExceptionPersionCount)).getText().toString());
        assertEquals("92.5", ((TextView) page.findViewById(R.id.textEvaluationExceptionCount)).getText().toString());
        Views.press(page, "更多"); // the conduct overview
        assertNotNull(started(PresidentEvaluationActivity.class, 2000));
    }

    @Test
    public void aStudentOpensSchoolCultureFromHome() throws Exception { // as a student: the feed of their class's school
        // The menu stub holds one entry, functionId 53, so the grid offers the culture tile to
        // press.
        Backend.put("api/profileSetUp/appRoleMenuList", reply("[{\"menuName\":\"文化建设\",\"functionId\":53}]"));
        // The student's login reply is passed through StartSupport.savedReply and served for
        // loginNewPower.
        Backend.put("api/login/loginNewPower", StartSupport.savedReply(app, StartSupport.STUDENT, StartSupport.loginReply(StartSupport.STUDENT)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = StartSupport.shownTab(home).requireView().findViewById(R.id.recyclerView);
        // The grid fills only after the menu reply arrives, so the press waits for the tile's
        // name.
        Views.waitUntil("Home's grid", () -> StartSupport.gridNames(grid).contains("文化建设"));
        Views.press(grid, "文化建设");

        Intent culture = started(ContainerActivity.class, 2000);
        // ContainerActivity is expected to receive the page to show as the Router extra, here
        // exactly the string schoolcurture.
        assertEquals("schoolcurture", culture.getStringExtra("Router"));
        // open builds the started intent into a running activity, so the feed page can issue its
        // request.
        open(culture);
        // The feed must be asked for the student's school 7 and mobile id 1006.
        StubServer.Request list = sent("api/classCircle/listDynamic").get(0);
        assertEquals("7", list.param("schoolId"));
        assertEquals("1006", list.param("mobileId"));
    }

    /**
     * Wraps value as returnValue in an envelope with status 1 and code 200; value is raw JSON
     * inserted unquoted, so callers pass 0, null or an object literal.
     */
    private static String reply(String value) {
        return "{\"status\":1,\"code\":200,\"msg\":\"注册成功\",\"returnValue\":" + value + "}";
    }

    /** The role choice with one role ticked; the page of that role. */
    private static <T extends Fragment> T choose(String gradeType, int role, Class<T> page) throws Exception {
        // The invitation reply describes school 7 of type 4, one grade of the given gradeType and
        // one class, 101; only gradeType changes between the two tests, and both expect class 101
        // back in the save request.
        return StartSupport.chooseRole("陈同学", PHONE, "YG20241", reply("{\"type\":4,\"schoolId\":7,"
                + "\"schName\":\"阳光职业学校\",\"gradeList\":[{\"gradeName\":\"2024级\",\"gradeYear\":\"2024\",\"gradeType\":\""
                + gradeType + "\",\"classVos\":[{\"classId\":101,\"className\":\"计算机1班\"}]}]}"), role, page);
    }

    /** Confirms the role's page and then the summary (which shows role); what the app sent; it logs in and opens Home. */
    private static StubServer.Request register(Fragment page, String role, String sample) throws Exception {
        // The confirm button is looked up on the hosting activity, not on the fragment's own view.
        page.requireActivity().findViewById(R.id.textConfirm).performClick();
        // open turns the started RegisterConfirmActivity intent into a running summary whose views
        // can be read and clicked.
        Activity summary = open(started(RegisterConfirmActivity.class, 2000));
        // The summary shows the chosen role after the 身份: prefix, for example 班主任 for the head
        // teacher.
        assertEquals("身份:" + role, ((TextView) summary.findViewById(R.id.textPower)).getText().toString());
        // The save and login stubs are put only after the summary has opened, and before its
        // confirm is clicked.
        Backend.put("api/mobileUser/saveRegisterNew", reply("null"));
        canLogIn(sample);
        summary.findViewById(R.id.textConfirm).performClick();
        StubServer.Request save = sent("api/mobileUser/saveRegisterNew").get(0);
        assertEquals(PHONE, save.param("userLoginNo"));
        assertEquals("7", save.param("schoolId"));
        assertEquals(PHONE, sent("api/login/loginNewPower").get(0).param("userLoginNo"));
        // Ten seconds are allowed because saving and then logging in both have to answer before
        // Home starts.
        assertNotNull(started(HomeActivity.class, 10000));
        return save;
    }

    @Test
    public void aHeadTeacherRegistersForTheClassTheyLead() throws Exception {
        // A junior middle school grade, with the head-teacher role ticked.
        HTeacherPowerFragment page = choose("初级中学", R.id.textHeadTeacher, HTeacherPowerFragment.class);
        RecyclerView rows = page.requireView().findViewById(R.id.mRecyclerView);
        // The row texts are awaited first, so the second child row exists before it is clicked.
        Views.waitUntil("the class rows", () -> Views.texts(rows).contains("点击选择班级")); // lays the list out tall
        // The class-name view of the second child row opens the class picker.
        rows.getChildAt(1).findViewById(R.id.className).performClick();
        Intent pick = started(SingleChooseClassActivity.class, 2000);
        // The picker must be opened with tag 0; the default of -1 makes a missing extra fail.
        assertEquals(0, pick.getIntExtra("tag", -1));
        // receiveResult feeds back the picker's answer directly, the picker intent plus className
        // and headClassId, as if the user had chosen class 101.
        shadowOf(page.requireActivity()).receiveResult(pick, Activity.RESULT_OK,
                new Intent(pick).putExtra("className", "计算机1班").putExtra("headClassId", "101"));
        Views.waitUntil("the class led", () -> Views.texts(rows).contains("计算机1班"));

        StubServer.Request save = register(page, "班主任", StartSupport.HEAD_TEACHER);
        // A head teacher is saved with powerId 2 and powerType 3; the picked class goes as
        // headClassId while classIds stays empty.
        assertEquals("2", save.param("powerId"));
        assertEquals("3", save.param("powerType"));
        assertEquals("101", save.param("headClassId"));
        assertEquals("", save.param("classIds"));
    }

    @Test
    public void aStudentOfAVocationalSchoolRegistersForTheirClass() throws Exception {
        // A vocational school grade, with the student role ticked.
        ChildPowerFragment page = choose("中等职业学校", R.id.textStudent, ChildPowerFragment.class);
        RecyclerView rows = page.requireView().findViewById(R.id.mRecyclerView);
        // The grade row shows its name with the enrolment year, and the class row shows the class
        // name; both must be laid out before the click.
        Views.waitUntil("the classes", () -> Views.texts(rows).containsAll(java.util.Arrays.asList("2024级(2024年入学)", "计算机1班")));
        // Clicking the second row picks class 101, which must come back as oneClassId.
        rows.getChildAt(1).performClick();

        StubServer.Request save = register(page, "学生", StartSupport.STUDENT);
        // A student is saved with powerId and powerType both 4, and nickName holds the role name
        // 学生 rather than the typed name.
        assertEquals("4", save.param("powerId"));
        assertEquals("4", save.param("powerType"));
        assertEquals("101", save.param("oneClassId"));
        assertEquals("学生", save.param("nickName"));
    }
}
