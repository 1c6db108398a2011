/*
 * Robolectric tests that drive the leave screens of each role against a stub backend. Each test
 * signs in as one role through Ui, registers canned answers with Backend.put, opens a screen, and
 * works its widgets. It then reads back the request the screen sent, using sent and same, and
 * checks what the screen shows. The answers are put before the screen opens, since the screens ask
 * the backend as they open and the tests check those requests right after opening. fill,
 * pendingChosen and leave55 hold the steps that several tests share.
 */
package com.selvono.rxb.jobs.attendance;

import static com.selvono.rxb.jobs.attendance.Ui.json;
import static com.selvono.rxb.jobs.attendance.Ui.ok;
import static com.selvono.rxb.jobs.attendance.Ui.same;
import static com.selvono.rxb.jobs.attendance.Ui.sent;
import static com.selvono.rxb.jobs.attendance.Ui.shows;
import static com.selvono.rxb.jobs.attendance.Ui.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.activity.NewAfakeActivity;
import com.selvono.rxb.home.attendance.activity.NewAfakeDetail;
import com.selvono.rxb.home.attendance.activity.TAfakeActivity;
import com.selvono.rxb.home.attendance.parent.AfakeActivity;
import com.selvono.rxb.home.attendance.student.activitys.AfakeStudentActivity;
import com.selvono.rxb.home.attendance.student.activitys.SNewAfakeActivity;
import com.selvono.rxb.home.attendance.student.fragments.StudentUnApproveFragment;
import com.selvono.rxb.jobs.analysis.JobSupport;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.presidenthome.attendance.AfakeLogActivity;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/** Leave: the forms of parent, student and teacher, the lists, the decision and the school's logs. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest extends BackendSetup {
    /**
     * Paths of the endpoints used by more than one test: ADD by the three forms, and DETAIL and
     * DECIDE by the decision tests.
     */
    private static final String ADD = "api/schoolLeave/addNew";
    private static final String DETAIL = "api/schoolLeave/findById";
    private static final String DECIDE = "api/schoolLeave/updateStatusNew";
    /** Leave 55: 陈小明, two days, waiting for his head teacher 李老师 (the parent agreed already). */
    private static final String LEAVE_55 = "{'id':55,'studentId':201,'studentName':'陈小明','beginTime':'2026-12-15 08:00','endTime':'2026-12-17 08:00',"
            + "'reasonType':0,'leaveDay':2,'reason':'发烧','endStatus':0,'teacherName':'李老师','teacherMobileId':1002,'isTeacherApprove':0,"
            + "'isParentApprove':1,'needParent':0,'parentMobileId':1005,'creator':'陈妈妈','roleName':'家长'}";

    /** The leave list of 陈小明's two days from today, waiting. */
    private static final String PENDING = ok("{'listVo':[{'id':55,'studentName':'陈小明','className':'初一(1)班',"
            + "'beginTime':'" + today() + " 08:00','leaveDay':'2','endStatus':0}]}");

    /**
     * type is the view id of a reason radio button, not the reason code sent to the server. The
     * tests show R.id.bingjianButton leading to reasonType 0 and R.id.shijianButton to 1. days and
     * reason go in as text, and the form sends them as leaveDay and reason.
     */
    private static void fill(Activity form, String days, String reason, int type) {
        ((EditText) form.findViewById(R.id.editSchedul)).setText(days);
        ((EditText) form.findViewById(R.id.editCause)).setText(reason);
        Ui.click(form, type);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void parentAsksLeaveForTheirChild() throws IOException {
        Ui.signIn(Ui.PARENT);
        Backend.put("api/schoolLeave/findLeaveTypeBySchool", ok("false"));   // the school counts leave in days or lessons
        Backend.put(ADD, json("{'status':1,'code':200,'msg':'提交成功','returnValue':null}"));
        Backend.put("api/schoolLeave/schoolLeavelistNew", PENDING);
        com.selvono.rxb.home.attendance.parent.NewAfakeActivity form = Ui.open(com.selvono.rxb.home.attendance.parent.NewAfakeActivity.class);
        shows(form, "陈小明", "温馨提示");
        fill(form, "2", "发烧", R.id.bingjianButton);
        Ui.press(form, "提交");
        // The ids come from the signed-in parent, not from this test: child 201, school 7, user
        // 301 and powerId 3. A change to the PARENT account in Ui changes these expected values.
        StubServer.Request asked = sent(ADD);
        same("201", asked, "studentId");
        same("7", asked, "schoolId");
        same("0", asked, "reasonType");
        same("2", asked, "leaveDay");
        same("发烧", asked, "reason");
        same("301", asked, "userId");
        same("3", asked, "powerId");
        // follow takes the activity that the form started after a successful submit. Its list load
        // is answered by PENDING, which was put before the form opened.
        AfakeActivity list = Ui.follow(AfakeActivity.class);   // the parent's leave list: it fills the room under the tabs
        assertTrue(form.isFinishing());
        shows(list, "陈小明", "2天");
        JobSupport.shot(list, "list");
        pendingChosen(list);
        View content = list.findViewById(com.quadanix.common.R.id.content);
        // The shown rectangle of the content area must equal the shown rectangle of the list. If a
        // header or a gap took space below the tabs, the two rectangles would differ.
        assertEquals(Ui.shownPart(content), Ui.shownPart(content.findViewById(R.id.pullLoadMoreRecyclerView)));
    }

    /** On opening, 待审批 is chosen and the line stands under it. */
    private static void pendingChosen(Activity list) {
        // instructionsIv is the line under the tabs. It may be off the middle of the 待审批 tab by at
        // most 1 px, which allows for rounding when the layout turns dp into pixels.
        RadioButton pending = list.findViewById(R.id.rbRecive);
        Rect line = Ui.shownPart(list.findViewById(R.id.instructionsIv)), tab = Ui.shownPart(pending);
        assertTrue("待审批 is not checked", pending.isChecked());
        assertTrue("the line at " + line + " is not under the middle of 待审批 at " + tab, Math.abs(line.centerX() - tab.centerX()) <= 1);
    }

    @Test
    public void specialLeaveNeedsAnApprover() {
        Ui.signIn(Ui.PARENT);
        Backend.put("api/schoolLeave/findLeaveTypeBySchool", ok("false"));
        com.selvono.rxb.home.attendance.parent.NewAfakeActivity form = Ui.open(com.selvono.rxb.home.attendance.parent.NewAfakeActivity.class);
        shows(form, "温馨提示");
        fill(form, "1", "家中有事", R.id.specialButton);
        Ui.press(form, "提交");
        Ui.toasted("请选择审批人");
        // none(ADD) is true when no request reached ADD. The form stops at its own check for a
        // missing approver and never submits.
        assertTrue(Ui.none(ADD));
    }

    @Test
    public void studentAsksLeaveWithTheParentsConsent() {
        Ui.signIn(Ui.STUDENT);
        Backend.put(ADD, json("{'status':1,'code':200,'msg':'提交成功','returnValue':null}"));
        SNewAfakeActivity form = Ui.open(SNewAfakeActivity.class);
        fill(form, "1", "感冒", R.id.shijianButton);
        // Ticking this box is what makes the request carry needParent 1, which is checked below.
        // The other values come from the signed-in student, who is both studentId and userId 201.
        Ui.click(form, R.id.checkNeedParent);
        Ui.press(form, "提交");
        StubServer.Request asked = sent(ADD);
        same("201", asked, "studentId");
        same("201", asked, "userId");
        same("4", asked, "powerId");
        same("1", asked, "reasonType");
        same("1", asked, "needParent");
        Ui.toasted("提交成功");
        assertTrue(form.isFinishing());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void teacherFilesLeaveForAStudentPickedFromTheSchool() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/schoolLeave/findLeaveTypeBySchool", ok("false"));
        Backend.put("api/students/getStudentsBySchoolId", ok("[{'gradeId':11,'gradeName':'初一','classVos':[{'classId':101,"
                + "'className':'初一(1)班','studentsList':[{'id':201,'studentName':'陈小明'}]}]}]"));
        Backend.put(ADD, json("{'status':1,'code':200,'msg':'提交成功','returnValue':null}"));
        NewAfakeActivity form = Ui.open(NewAfakeActivity.class);
        // Pressing 班级 opens the picker dialog. It is filled from the getStudentsBySchoolId answer,
        // so Ui.dialog finds it by the student name 陈小明.
        Ui.press(form, "班级");
        View picker = Ui.dialog("陈小明");
        Ui.tap(picker, "陈小明");
        // the shared teacher dialog: the school's grade, class and student and the two words this screen listens to
        assertEquals(java.util.Set.of("初一", "初一(1)班", "陈小明", "取消", "确定"), JobSupport.words(picker));
        Ui.press(picker, "确定");
        shows(form, "陈小明", "初一(1)班");
        fill(form, "1", "看病", R.id.bingjianButton);
        Ui.press(form, "提交");
        StubServer.Request asked = sent(ADD);
        same("201", asked, "studentId");
        // The teacher files the leave, so userId and powerId belong to the teacher account (502,
        // 2), while studentId is the student picked in the dialog.
        same("502", asked, "userId");
        same("2", asked, "powerId");
        same("3", asked, "powerType");
        same("0", asked, "reasonType");
        Ui.toasted("提交成功");
        assertTrue(form.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void teacherSeesPendingLeaveOfTheirClassAndOpensOne() throws IOException {
        Ui.signIn(Ui.TEACHER);
        // rows builds three rows, and the tap below opening id 55 shows that i runs from 1. Each
        // name is three characters long. For i = 1 the row has id 55 and substring(0, 3), which is
        // 陈小明. For i = 2 it has id 56 and 王小红, and for i = 3 id 57 and 李小刚.
        Backend.put("api/schoolLeave/schoolLeavelistNew", ok("{'listVo':" + Ui.rows(3, i -> "{'id':" + (54 + i) + ",'studentName':'"
                + "陈小明王小红李小刚".substring(3 * i - 3, 3 * i) + "','className':'初一(1)班','beginTime':'" + today() + " 08:00','leaveDay':'2','endStatus':0}") + "}"));
        TAfakeActivity screen = Ui.open(TAfakeActivity.class);
        // Of the list requests, this picks the one with status 0, the pending tab. classIdss 101
        // is the teacher's class, and isPersonal 1 limits the list to this teacher.
        StubServer.Request pending = Ui.sent("api/schoolLeave/schoolLeavelistNew", "status", "0");
        same("101", pending, "classIdss");
        same("1", pending, "isPersonal");
        same("502", pending, "userId");
        View list = screen.findViewById(R.id.recyclerView_unAprove);
        shows(list, "陈小明", "2天");
        JobSupport.shot(screen, "leave");   // laid out at 1080x1920
        for (String name : new String[] {"陈小明", "王小红"}) {   // a row is as tall as its words: more than one lies whole on the screen
            // rowNow finds the row holding the name in the laid-out list. shownWhole then checks
            // that no part of the row is cut off by the screen or the list's edge.
            View row = Screens.rowNow((RecyclerView) list, name);
            assertTrue(name + "'s row shows at " + Ui.shownPart(row) + " of " + row.getHeight() + " px", Ui.shownWhole(row));
        }
        Ui.tap(list, "陈小明");
        // The tap opens the detail screen with the tapped row's id as the schoolLeaveId extra. 0
        // is only the fallback if the extra is missing.
        assertEquals(55, Ui.opened(NewAfakeDetail.class).getIntExtra("schoolLeaveId", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void studentsLeaveListOpensOnPending() throws IOException {
        Ui.signIn(Ui.STUDENT);
        Backend.put("api/schoolLeave/schoolLeavelistNew", PENDING);
        AfakeStudentActivity list = Ui.open(AfakeStudentActivity.class);   // as 请假 opens it
        shows(list, "陈小明", "2天");
        JobSupport.shot(list, "student-list");
        pendingChosen(list);
    }

    @Test
    public void theStudentsLeaveListKeepsOneListWhenTurned() {
        Ui.signIn(Ui.STUDENT);
        Backend.put("api/schoolLeave/schoolLeavelistNew", PENDING);
        // recreate destroys the activity and builds it again, as a screen turn does. A fragment
        // that the restored state already holds could then be added a second time by the
        // activity's own setup.
        ActivityController<AfakeStudentActivity> turned = Robolectric.buildActivity(AfakeStudentActivity.class).setup().recreate();
        AfakeStudentActivity list = turned.get();
        shows(list, "陈小明", "2天");
        assertEquals(1, list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StudentUnApproveFragment).count());
    }

    /**
     * This opens the detail of leave 55 through the same extra the list uses. It checks that the
     * detail request carried that id. The texts come from LEAVE_55: leaveDay 2 gives 请假时长：2天 and
     * endStatus 0 gives 等待审批. Callers must put DETAIL before calling.
     */
    private static NewAfakeDetail leave55() {
        NewAfakeDetail screen = Ui.open(NewAfakeDetail.class, new Intent(RuntimeEnvironment.getApplication(), NewAfakeDetail.class).putExtra("schoolLeaveId", 55));
        same("55", sent(DETAIL), "schoolLeaveId");
        shows(screen, "陈小明", "请假时长：2天", "等待审批");
        return screen;
    }

    @Test
    public void headTeacherApprovesTheLeave() {
        Ui.signIn(Ui.TEACHER);
        Backend.put(DETAIL, ok(LEAVE_55));
        Backend.put(DECIDE, ok("null"));
        NewAfakeDetail screen = leave55();
        Ui.press(screen, "同意");
        StubServer.Request decision = sent(DECIDE);
        same("55", decision, "schoolLeaveId");
        // 同意 sends status 1. studentId 201 and leaveDay 2 are taken from the loaded LEAVE_55, and
        // userId 502 from the signed-in teacher. After the answer, the screen shows the approved
        // state and hides constraint_check.
        same("1", decision, "status");
        same("502", decision, "userId");
        same("201", decision, "studentId");
        same("2", decision, "leaveDay");
        shows(screen, "已审批通过");
        assertEquals(View.GONE, screen.findViewById(R.id.constraint_check).getVisibility());
    }

    @Test
    public void aRefusedDecisionIsShownAndCanBeSentAgain() {
        Ui.signIn(Ui.TEACHER);
        Backend.put(DETAIL, ok(LEAVE_55));
        // refused builds an answer that turns the decision down with the given message. The screen
        // shows that message as a toast.
        Backend.put(DECIDE, Ui.refused("请假条已撤销"));
        NewAfakeDetail screen = leave55();
        Ui.press(screen, "不同意");
        same("5", sent(DECIDE), "status");
        Ui.toasted("请假条已撤销");
        // The second press must send again, so the refusal must not leave the buttons locked.
        // until polls the recorded requests until two have gone to DECIDE, and fails with the
        // message otherwise.
        Ui.press(screen, "不同意");
        Ui.until(() -> Backend.requests().stream().filter(r -> r.path.endsWith(DECIDE)).count() == 2, () -> "no second decision");
    }

    @Test
    public void aStudentSeesTheLeaveReadOnly() {
        Ui.signIn(Ui.STUDENT);
        Backend.put(DETAIL, ok(LEAVE_55));
        NewAfakeDetail screen = leave55();
        // A student gets the same detail as the teacher, yet constraint_check is gone while the
        // leave is still waiting.
        assertEquals(View.GONE, screen.findViewById(R.id.constraint_check).getVisibility());
    }

    @Test
    public void principalSeesTheSchoolsLeaveOfTheDay() {
        Ui.signIn(Ui.PRINCIPAL);
        // The school and grade lookups are answered with empty lists, so only masterLeavelist
        // gives rows. Its one row has endStatus 1, which the screen shows as 已批准.
        Backend.put("api/schoolLeave/findBySchoolId", ok("[]"));
        Backend.put("api/schoolLeave/findByGradeId", ok("[]"));
        Backend.put("api/schoolLeave/masterLeavelist", ok("{'listVo':[{'id':55,'studentName':'陈小明','className':'初一(1)班',"
                + "'beginTime':'" + today() + " 08:00','leaveDay':'2','endStatus':1}]}"));
        PresidentAfakeActivity screen = Ui.open(PresidentAfakeActivity.class);
        StubServer.Request asked = sent("api/schoolLeave/masterLeavelist");
        same(today(), asked, "createDate");
        same("7", asked, "schoolId");
        // With no grade chosen, the request carries no gradeId at all rather than an empty value.
        assertNull(asked.param("gradeId"));   // 全部年级
        shows(screen, "陈小明", "初一(1)班", "已批准");
    }

    @Test
    public void securityLeaveLogListsTodaysStudentsAndSearchesByName() {
        Ui.signIn(Ui.SECURITY);
        // The log reads counts per exception type. The 请假 entry with totalNum 1 is shown as
        // 请假(1人). Its one student, with totalTime 1, is shown as 1次.
        String path = "api/offenseStudentOffense/getEachCourseExceptionCountByMonth";
        Backend.put(path, ok("[{'subTypeName':'请假','totalNum':1,'studentCounts':[{'studentId':201,'studentName':'陈小明','totalTime':1}]}]"));
        AfakeLogActivity log = Ui.open(AfakeLogActivity.class);   // as SecurityAttendanceActivity opens it
        StubServer.Request asked = sent(path);
        same("0", asked, "dayOrMonth");
        same(today(), asked, "singleTimeStr");
        same("7", asked, "schoolId");
        shows(log, "请假(1人)", "陈小明", "1次");
        EditText search = log.findViewById(R.id.editSearch);
        search.setText("陈小明");
        // The search runs on the keyboard's search action, not on each change of the text. The new
        // request adds studentName and keeps the day view, dayOrMonth 0.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        same("0", Ui.sent(path, "studentName", "陈小明"), "dayOrMonth");
    }
}
