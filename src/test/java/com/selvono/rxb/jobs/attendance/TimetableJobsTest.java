/*
 * Robolectric tests for the attendance screens. Each test signs in one of Ui's sample users and
 * puts single-quoted JSON replies, wrapped by ok(...), on Backend for the paths the screen will
 * call. It then opens the screen, reads back each request with sent(...) and checks one parameter
 * at a time with same(...), and waits with shows(...) until the expected texts appear. Replies are
 * put before the screen opens because the screen sends its first requests as it starts. Two tests
 * run with native graphics on a 1080x1920 layout to check where the records land on the screen.
 */
package com.selvono.rxb.jobs.attendance;

import static com.selvono.rxb.jobs.attendance.Ui.ok;
import static com.selvono.rxb.jobs.attendance.Ui.rows;
import static com.selvono.rxb.jobs.attendance.Ui.same;
import static com.selvono.rxb.jobs.attendance.Ui.sent;
import static com.selvono.rxb.jobs.attendance.Ui.shows;
import static com.selvono.rxb.jobs.attendance.Ui.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.activity.ExChangeSchedeuleActivity;
import com.selvono.rxb.home.attendance.activity.HandActivity;
import com.selvono.rxb.home.attendance.activity.HandLogActivity;
import com.selvono.rxb.home.attendance.activity.SchedeuleActivity;
import com.selvono.rxb.home.attendance.activity.SchedeuleExLogActivity;
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin;
import com.selvono.rxb.home.attendance.student.activitys.StudentSchedeuleActivity;
import com.selvono.rxb.home.attendance.student.outlog.StudentOutLog;
import com.selvono.rxb.jobs.analysis.JobSupport;
import com.selvono.rxb.presidenthome.handin.HandInActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

/** Timetables, lesson swaps, the home-school handover lists and the school gate's records. */
@RunWith(RobolectricTestRunner.class)
public class TimetableJobsTest extends BackendSetup {
    /**
     * Gate-record path shared by the teacher and the parent tests. The teacher's request is scoped
     * by schoolId and the parent's by studentId.
     */
    private static final String GATE = "api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId";
    /**
     * Handover list path. It is passed to Ui.firstPage and Ui.endOfList, and it is matched by
     * suffix when the test counts requests for page 0.
     */
    private static final String HANDOVERS = "api/studentGoHome/findAllForTeacher";
    /** One lesson row: 第一节, 08:00-08:45, Monday 语文 by 李老师. */
    private static final String CLASS_WEEK = "{'teacherId':502,'allList':[{'courseTypeName':'第一节','beginTime':'08:00','endTime':'08:45',"
            + "'monCourseName':'语文','monTeacherName':'李老师','monTeacherId':502}]}";

    /**
     * The values the requests carry all come from Ui.TEACHER: mobileId 1002 and class 101 in its
     * teacherSclassVos. The second reply puts its lesson under 'wed' rather than under the mon...
     * fields of CLASS_WEEK.
     */
    @Test
    public void teacherSeesTheClassTimetableAndTheirOwn() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/courseInfos/teacherCourse", ok(CLASS_WEEK));
        Backend.put("api/courseInfos/teacherAllCourse", ok("{'allList':[{'id':2,'courseTypeName':'第二节','beginTime':'09:00','endTime':'09:45',"
                + "'wed':{'courseName':'数学','className':'初一(2)班'}}]}"));
        SchedeuleActivity screen = Ui.open(SchedeuleActivity.class);
        StubServer.Request week = sent("api/courseInfos/teacherCourse");
        // classId 101 is the only class in Ui.TEACHER's teacherSclassVos, so the class week is
        // asked for that class before any class is picked.
        same("101", week, "classId");
        same("1002", week, "mobileId");
        // "08:00-08:45" only matches if the screen joins the row's beginTime and endTime with a
        // hyphen.
        shows(screen, "第一节", "08:00-08:45", "语文", "李老师");
        Ui.press(screen, "选择班级");
        Ui.dialog("初一(1)班");   // the class picker lists the teacher's classes
        Ui.press(screen, "我的");
        // 我的 asks for the teacher's own week, keyed by their mobileId.
        same("1002", sent("api/courseInfos/teacherAllCourse"), "mobileId");
        shows(screen, "09:00-09:45", "数学", "初一(2)班");
    }

    @Test
    public void theOwnTimetableStillOpensAfterTheScreenIsRecreated() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/courseInfos/teacherCourse", ok(CLASS_WEEK));
        Backend.put("api/courseInfos/teacherAllCourse", ok("{'allList':[{'id':2,'courseTypeName':'第二节','beginTime':'09:00','endTime':'09:45',"
                + "'wed':{'courseName':'数学','className':'初一(2)班'}}]}"));
        // setup() takes the screen through create, start and resume, and the class week is shown
        // before the screen is recreated.
        ActivityController<SchedeuleActivity> opened = Robolectric.buildActivity(SchedeuleActivity.class).setup();
        shows(opened.get(), "语文", "李老师");
        // recreate() returns a new activity instance, so 我的 is pressed on that instance and the
        // own-week reply has to reach the new screen.
        SchedeuleActivity screen = opened.recreate().get();   // as after a rotation
        Ui.press(screen, "我的");
        shows(screen, "数学", "初一(2)班");
    }

    @Test
    public void theClassPickerOfStaffWithoutAClassClosesOnConfirm() {
        // Ui.PRINCIPAL has an empty teacherSclassVos, so the class picker opens with nothing to
        // select.
        Ui.signIn(Ui.PRINCIPAL);   // no class of their own
        Backend.put("api/courseInfos/teacherCourse", ok("{'teacherId':501,'allList':[]}"));
        Backend.put("api/courseInfos/teacherAllCourse", ok("{'allList':[]}"));
        SchedeuleActivity screen = Ui.open(SchedeuleActivity.class);
        Ui.press(screen, "选择班级");
        Ui.click(Ui.dialog(), R.id.text_choice);   // 确定 with no class to pick
        // The latest dialog is the picker just confirmed; it is no longer showing, so confirming
        // with no class closed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void swapFormFetchesTheChosenColleaguesTimetableAndWantsALesson() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/schoolFamily/selectGradesFetchClassTeachers", ok("[{'gradeId':'11','gradeName':'初一','classVos':[{'classId':'102',"
                + "'className':'初一(2)班','schoolUserVos':[{'mobileId':1003,'userName':'张老师'}]}]}]"));
        Backend.put("api/courseInfos/teacherAllCourse", ok("{'allList':[]}"));
        // 1002 is the signed-in teacher's own mobileId.
        Intent swap = new Intent(RuntimeEnvironment.getApplication(), ExChangeSchedeuleActivity.class).putExtra("id", 1002);   // as ExChangeActivity sends it
        ExChangeSchedeuleActivity form = Ui.open(ExChangeSchedeuleActivity.class, swap);
        Ui.press(form, "提交");
        Ui.toasted("请选择课程");
        Ui.press(form, "对方老师");
        View colleagues = Ui.dialog("张老师");
        Ui.tap(colleagues, "张老师");
        // textCommint confirms the colleague selected in the list.
        Ui.click(colleagues, R.id.textCommint);
        shows(form, "张老师");
        // This looks up the teacherAllCourse request whose mobileId is 1003, which is 张老师's id in
        // the selectGradesFetchClassTeachers reply. Any other teacherAllCourse request does not
        // match. schoolId 7 is the school of every Ui sample user.
        same("7", Ui.sent("api/courseInfos/teacherAllCourse", "mobileId", "1003"), "schoolId");
        // none() idles the main looper first, so any request the taps queued has been sent before
        // the check that adjustCourse/add was never asked for.
        assertTrue(Ui.none("api/adjustCourse/add"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void teacherApprovesASwapRequest() throws IOException {
        Ui.signIn(Ui.TEACHER);
        String swap = "{'id':12,'exchangId':11,'applyStatus':0,'adjustStatus':0,"
                + "'adjustType':1,'applyTeacherName':'张老师','applyTeacherId':'503','adjustTeacherName':'李老师','adjustTeacherId':'502',"
                + "'courseName':'数学','adjustCourseName':'语文','approveStatus':0,'approveUserId':'501','endStatus':0}";
        // rows(5, ...) builds five swaps for i = 1..5. Each has id 10+2i and exchangId 9+2i, and
        // the applicant's first character is the i-th of 张赵钱孙周. For example, i=1 gives 张老师 with id
        // 12 and exchangId 11, and i=2 gives 赵老师 with 14 and 13.
        Backend.put("api/adjustCourse/adjustCourselist", ok("{'totalPages':1,'listVo':" + rows(5, i -> swap.replace("'id':12,'exchangId':11",
                "'id':" + (10 + 2 * i) + ",'exchangId':" + (9 + 2 * i)).replace("张", "张赵钱孙周".substring(i - 1, i))) + "}"));
        Backend.put("api/adjustCourse/updateStatusNew", ok("null"));
        SchedeuleExLogActivity log = Ui.open(SchedeuleExLogActivity.class);
        StubServer.Request list = sent("api/adjustCourse/adjustCourselist");
        // userId 502 is Ui.TEACHER's schoolUserId. adjustType 1 is what the log asks for on
        // opening, before 代课 is pressed.
        same("502", list, "userId");
        same("1", list, "adjustType");
        shows(log, "张老师", "数学", "(等待中)");
        Ui.press(log, "同意");
        StubServer.Request decision = sent("api/adjustCourse/updateStatusNew");
        // 同意 on the first row (张老师) sends that row's id 12 and its exchangId 11 under the name
        // exchangeId.
        same("12", decision, "id");
        same("11", decision, "exchangeId");
        same("1", decision, "status");   // ApproveStatus: 1 已批准, 5 已拒绝
        shows(log, "(已批准)");
        Ui.press(Ui.row(log.getWindow().getDecorView(), "赵老师"), "同意"); // the second request, on the screen under the first
        // 赵老师's row is i=2, so the decision carrying id 14 must carry exchangeId 13.
        same("13", Ui.sent("api/adjustCourse/updateStatusNew", "id", "14"), "exchangeId");
        recordsFillTheRoomUnderTheTabs(log, "换课");
        Ui.press(log, "代课");
        // The stubbed list reply is unchanged, so the 代课 tab shows the same five rows and gets the
        // same layout checks.
        shows(log, "张老师");
        recordsFillTheRoomUnderTheTabs(log, "代课");
    }

    /** The tab's records fill the room under the tabs: the first starts in the top half, the third lies whole in the bottom one; no second 返回. */
    private static void recordsFillTheRoomUnderTheTabs(SchedeuleExLogActivity log, String tab) throws IOException {
        JobSupport.shot(log, tab);   // laid out at 1080x1920
        View screen = log.getWindow().getDecorView();
        // 钱老师 is the third of the five rows built above.
        View third = Ui.row(screen, "钱老师");
        Rect first = Views.shownPart(Ui.row(screen, "张老师")), thirdShown = Views.shownPart(third);
        // 960 is half of the 1920-pixel height set by the qualifiers, so a top below 960 puts the
        // first record in the top half.
        assertTrue(tab + ": the first record shows at " + first, !first.isEmpty() && first.top < 960);
        assertTrue(tab + ": the third record shows at " + thirdShown, thirdShown.top >= 960 && Views.shownWhole(third));
        // Texts are counted over the whole decor view; exactly one 返回 means only the title row
        // carries it.
        assertEquals(tab, 1, Collections.frequency(Views.texts(screen), "返回"));   // the title row's own
    }

    @Test
    public void studentSeesTheClassTimetable() {
        Ui.signIn(Ui.STUDENT);
        Backend.put("api/courseInfos/myCourse", ok(CLASS_WEEK));
        StudentSchedeuleActivity screen = Ui.open(StudentSchedeuleActivity.class);
        // classId 101 comes from Ui.STUDENT's schoolClassVo, which is the CHILD record.
        same("101", sent("api/courseInfos/myCourse"), "classId");
        shows(screen, "第一节", "08:00-08:45", "语文", "李老师");
    }

    @Test
    public void teacherSeesTodaysHandoversOfTheClass() throws Exception {
        Ui.signIn(Ui.TEACHER);
        Ui.firstPage(HANDOVERS, ok("{'listVo':[{'studentName':'陈小明','parentName':'陈妈妈','parentPhone':'13800000005'}]}"));
        HandActivity screen = Ui.open(HandActivity.class);
        StubServer.Request asked = sent("api/studentGoHome/findAllForTeacher");
        same("101", asked, "classId");
        // today() formats the date as yyyy-MM-dd, so this handover list is the current day's.
        same(today(), asked, "singleTimeStr");
        // The first page is numbered 0.
        same("0", asked, "pageNum");
        shows(screen, "陈小明", "陈妈妈", "13800000005");
        Ui.endOfList(screen, HANDOVERS, ok("{'listVo':[]}")); // no page is still asked for when the next test starts
    }

    @Test
    public void principalSwitchesTheHandoverListToAnotherClassOfTheGrade() throws Exception {
        Ui.signIn(Ui.PRINCIPAL);
        Backend.put("api/schoolLeave/findBySchoolId", ok("[{'gradeId':'11','gradeName':'初一'}]"));
        Backend.put("api/schoolLeave/findByGradeId", ok("[{'classId':'101','className':'初一(1)班'},{'classId':'102','className':'初一(2)班'}]"));
        Ui.firstPage(HANDOVERS, ok("{'listVo':[{'studentName':'陈小明','parentName':'陈妈妈','parentPhone':'13800000005'}]}"));
        HandInActivity screen = Ui.open(HandInActivity.class);
        same("7", sent("api/schoolLeave/findBySchoolId"), "schoolId");
        same("11", sent("api/schoolLeave/findByGradeId"), "gradeId");
        // 101 is the first class in the findByGradeId reply, so it is the class queried on
        // opening.
        same(today(), Ui.sent("api/studentGoHome/findAllForTeacher", "classId", "101"), "singleTimeStr");
        shows(screen, "初一", "初一(1)班", "陈小明", "陈妈妈");
        Ui.endOfList(screen, HANDOVERS, ok("{'listVo':[]}"));
        // each refresh clears the list and appends its page: two refreshes on opening show every family twice
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.endsWith(HANDOVERS) && "0".equals(r.param("pageNum"))).count());
        Ui.press(screen, "初一(1)班");
        // The class list is a PopupWindow rather than a Dialog, so its content view is reached
        // through the application shadow's latest popup window.
        View classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.press(classes, "初一(2)班");
        Ui.press(classes, "确定");
        // Confirming 初一(2)班 sends a new handover request for class 102, still for today.
        same(today(), Ui.sent("api/studentGoHome/findAllForTeacher", "classId", "102"), "singleTimeStr");
        shows(screen, "初一(2)班");
        Ui.press(screen, "记录");
        Ui.started(HandLogActivity.class);
    }

    @Test
    public void handoverPickersOfferNoChoiceWithOneGradeAndOneClass() {
        Ui.signIn(Ui.PRINCIPAL);
        Backend.put("api/schoolLeave/findBySchoolId", ok("[{'gradeId':'11','gradeName':'初一'}]"));
        Backend.put("api/schoolLeave/findByGradeId", ok("[{'classId':'101','className':'初一(1)班'}]"));
        Backend.put("api/studentGoHome/findAllForTeacher", ok("{'listVo':[]}"));
        HandInActivity screen = Ui.open(HandInActivity.class);
        shows(screen, "初一(1)班");
        Ui.press(screen, "初一(1)班");
        // With a single class the class label toasts instead of opening a list; the grade label
        // does the same with a single grade.
        Ui.toasted("没有可选择的班级");
        Ui.press(screen, "初一");
        Ui.toasted("没有可选择的年级");
        // A null latest popup window proves that neither press opened a popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void teacherSeesTheGateRecordsOfTheDay() {
        Ui.signIn(Ui.TEACHER);
        String day = "'morningBeginName':'早上到校','morningBeginNames':'07:40','morningBegin':'已到校','midLeaveName':'中午离校',"
                + "'midLeaveNames':'11:50','midLeave':'已离校','afternoonBeginName':'下午到校','afternoonBeginNames':'13:40',"
                + "'afternoonBegin':'已到校','afternoonLeaveName':'下午离校','afternoonLeaveNames':'17:00','afternoonLeave':'已离校',"
                + "'eveningBeginName':'晚上到校','eveningBeginNames':'18:30','eveningBegin':'已到校','eveningLeaveName':'晚上离校',"
                + "'eveningLeaveNames':'21:00','eveningLeave':'已离校'";
        // rows(3, ...) gives three students with the same day: 陈小明 for i=1, then 学生2 and 学生3, all
        // in 初一(1)班.
        Backend.put(GATE, ok("{'totalPages':1,'listVo':" + rows(3, i -> "{'studentName':'" + (i == 1 ? "陈小明" : "学生" + i)
                + "','className':'初一(1)班','createDateStr':'" + today() + "'," + day + "}") + "}"));
        TeacherOutLogkotlin screen = Ui.open(TeacherOutLogkotlin.class);
        StubServer.Request asked = sent(GATE);
        // The teacher's gate request is school-wide (schoolId 7) and has no class filter.
        same("7", asked, "schoolId");
        same(today(), asked, "singleTimeStr");
        assertNull(asked.param("classId"));   // 全部班级
        shows(screen, "陈小明", "初一(1)班");
        // a student's day opens under the name, a line a time; the third student stays on the screen to be opened
        Ui.press(screen, "陈小明");
        Ui.press(screen, "学生3");
        // isShown() needs the view and all its ancestors to be visible, so this holds only if
        // 学生3's row opened and its childConstrain part is displayed.
        assertTrue(Ui.row(screen.getWindow().getDecorView(), "学生3").findViewById(R.id.childConstrain).isShown());
    }

    @Test
    public void parentSeesTheChildsGateRecord() {
        Ui.signIn(Ui.PARENT);
        Backend.put(GATE, ok("{'totalPages':1,'listVo':[{'studentName':'陈小明','createDateStr':'" + today() + "','morningBeginName':'早上到校',"
                + "'morningBeginNames':'07:40','morningBegin':'已到校'}]}"));
        StudentOutLog screen = Ui.open(StudentOutLog.class);
        StubServer.Request asked = sent(GATE);
        // studentId 201 is the child in Ui.PARENT's parentSclassVos, which is the CHILD record.
        same("201", asked, "studentId");
        same(today(), asked, "singleTimeStr");
        shows(screen, "陈小明", "早上到校", "07:40", "已到校");
    }
}
