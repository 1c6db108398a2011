/*
 * Robolectric tests for a teacher's score screens: entering scores, correcting them, the make-up
 * (补考) list, and a student's make-up detail. reset() signs in and registers one exam (期中,
 * examTypeId 5) and one subject (数学, majorId 3) by default, so those ids show up in the later
 * requests unless a test puts other replies first. Each test opens a screen, checks the parameters
 * of the requests it sent, acts on rows, dialogs or popup pickers, and then waits for a toast or
 * text that reflects the server's reply. row, pick and tag find views by the text they show.
 */
package com.selvono.rxb.jobs.analysis;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static com.selvono.rxb.jobs.myclass.Screens.rowNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChangeScoreiActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TInputScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A teacher enters and corrects a class's exam scores and handles make-up exams (补考). */
@RunWith(RobolectricTestRunner.class)
public class ScoreEntryTest extends BackendSetup {
    /**
     * The ids 5 and '3' in these replies are the examTypeId and majorId that the request
     * assertions expect.
     */
    private static final String EXAMS = ok("[{'examName':'期中','examTypeId':5}]");
    private static final String SUBJECTS = ok("[{'majorId':'3','majorName':'数学'}]");

    @Before
    public void reset() {
        signIn(TEACHER);
        // Tests that need other exams or subjects call Backend.put again for the same path after
        // this.
        Backend.put("api/examScore/sectionList", EXAMS);
        Backend.put("api/examScore/teacherMajorList", SUBJECTS);
    }

    /** The row of the (first) list under root that shows text. */
    private static View row(View root, String text) {
        // Only the first view with id recyclerView under root is searched.
        RecyclerView list = find(root, R.id.recyclerView, RecyclerView.class);
        texts(list);
        // Scans only the children the list currently has attached, so the row must already be laid
        // out. It returns the first child whose texts include the text.
        for (int i = 0; i < list.getChildCount(); i++) if (contains(texts(list.getChildAt(i)), text)) return list.getChildAt(i);
        // Lists every shown text, so a failure shows what the list held instead.
        throw new AssertionError("no row shows " + text + " among " + texts(list));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void teacherEntersTheClassScoresFromTheChangeScoreTab() throws Exception {
        TXueQingFenXiHomeActivity home = open(TXueQingFenXiHomeActivity.class);
        home.findViewById(R.id.rbChangeData).performClick();
        // The change-score tab's floating button exists only after the tab switch has taken
        // effect.
        waitUntil("the change-score tab", () -> home.findViewById(R.id.floatingInput) != null);
        home.findViewById(R.id.floatingInput).performClick();
        // Only checks that the button starts the entry screen. The screen is then opened directly,
        // once its replies are in place.
        started(TInputScoreActivity.class);

        Backend.put("api/students/getStudentsVoByClassId", ok("[{'id':201,'studentName':'陈小明','headImageUrl':''},"
                + "{'id':202,'studentName':'王小红','headImageUrl':''}]"));
        Backend.put("api/examScore/addStudentListScore", j("{'status':1,'code':200,'msg':'录入成功','returnValue':null}"));
        TInputScoreActivity entry = open(TInputScoreActivity.class);
        // The subject list is asked for by the teacher's schoolUserId 502 and class 101. The
        // students are then asked for with the first subject 3 and the first exam 5.
        assertEquals("7", request("api/examScore/sectionList").param("schoolId"));
        assertEquals("101", request("api/examScore/teacherMajorList", "schoolUserId", "502").param("classId"));
        StubServer.Request students = request("api/students/getStudentsVoByClassId", "majorId", "3");
        assertEquals("101", students.param("classId"));
        assertEquals("5", students.param("examTypeId"));
        // The class label reads 初一初一(1)班, while the submitted request carries className 初一(1)班 and
        // gradeId 11 as separate fields.
        waitForTexts(entry, "录入成绩", "初一初一(1)班", "期中", "数学", "陈小明", "王小红");

        View screen = entry.getWindow().getDecorView();
        press(screen, "初一初一(1)班"); // the class picker (the shared class dialog): the class and this screen's two words
        View classes = dialogWith(R.id.ecyclerViewrRight).getWindow().getDecorView();
        // The class dialog shows exactly one class plus its cancel and confirm words, with nothing
        // else.
        assertEquals(java.util.Set.of("初一初一(1)班", "取消", "确定"), words(classes));
        // Replaced before confirming, so that 李小刚 appearing proves the students were loaded again
        // after the pick.
        Backend.put("api/students/getStudentsVoByClassId", ok("[{'id':201,'studentName':'陈小明','headImageUrl':''},"
                + "{'id':202,'studentName':'王小红','headImageUrl':''},{'id':203,'studentName':'李小刚','headImageUrl':''}]"));
        press(classes, "确定");
        waitForTexts(entry, "李小刚"); // the class's subjects and students load again
        // Only 王小红 gets a score, while 陈小明 and 李小刚 stay blank.
        find(row(screen, "王小红"), R.id.editScore, EditText.class).setText("88");
        press(screen, "提交");
        StubServer.Request sent = request("api/examScore/addStudentListScore");
        // Only filled rows are sent: one id, one score and one name, each list holding the single
        // entry 202, 88, 王小红.
        assertEquals("202", sent.param("studentIds"));
        assertEquals("88", sent.param("someScores"));
        assertEquals("王小红", sent.param("studentNames"));
        assertEquals("3", sent.param("majorId"));
        assertEquals("数学", sent.param("majorName"));
        assertEquals("5", sent.param("examTypeId"));
        assertEquals("期中", sent.param("examName"));
        assertEquals("101", sent.param("classId"));
        assertEquals("初一(1)班", sent.param("className"));
        assertEquals("11", sent.param("gradeId"));
        assertEquals("7", sent.param("schoolId"));
        assertEquals("李老师", sent.param("userName"));
        waitUntil("the server's answer", () -> lastToast().contains("录入成功"));
    }

    @Test
    public void scoresAreNotSentForAClassTheTeacherHasNoSubjectIn() throws Exception {
        // An empty subject list, meaning the teacher teaches nothing in this class.
        Backend.put("api/examScore/teacherMajorList", ok("[]"));
        Backend.put("api/students/getStudentsVoByClassId", ok("[]"));
        TInputScoreActivity entry = open(TInputScoreActivity.class);
        request("api/examScore/teacherMajorList");
        waitForTexts(entry, "没有教课");
        entry.findViewById(R.id.confirm).performClick();
        // Submitting without a subject is stopped by a toast before anything is sent.
        assertEquals("请选择科目", lastToast());
        assertFalse(sent("addStudentListScore"));
        entry.findViewById(R.id.textTypeName).performClick();
        // The subject picker also refuses to open, since it has nothing to offer.
        assertEquals("没有科目可选", lastToast());
    }

    @Test
    public void pickingAnotherSubjectOrExamReloadsTheStudents() throws Exception {
        // Two exams and two subjects, so each picker has an alternative to switch to.
        Backend.put("api/examScore/sectionList", ok("[{'examName':'期中','examTypeId':5},{'examName':'期末','examTypeId':6}]"));
        Backend.put("api/examScore/teacherMajorList", ok("[{'majorId':'3','majorName':'数学'},{'majorId':'4','majorName':'英语'}]"));
        Backend.put("api/students/getStudentsVoByClassId", ok("[]"));
        TInputScoreActivity entry = open(TInputScoreActivity.class);
        request("api/students/getStudentsVoByClassId", "majorId", "3");
        waitForTexts(entry, "期中", "数学");

        entry.findViewById(R.id.textTypeName).performClick();
        pick("英语");
        // Changing the subject reloads the students with the new majorId 4 and keeps the exam 5.
        assertEquals("5", request("api/students/getStudentsVoByClassId", "majorId", "4").param("examTypeId"));
        entry.findViewById(R.id.textTestType).performClick();
        pick("期末");
        // Changing the exam then reloads with examTypeId 6 and keeps the subject 4 chosen before.
        assertEquals("4", request("api/students/getStudentsVoByClassId", "examTypeId", "6").param("majorId"));
        waitForTexts(entry, "英语", "期末");
    }

    /** Taps the tag that shows name in the picker window the screen opened last. */
    private static void pick(String name) {
        // The picker is the latest popup window the application showed, and it must still be
        // showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View tag = tag(window.getContentView(), name);
        if (tag == null) throw new AssertionError("the picker shows no " + name + " among " + texts(window.getContentView()));
        ((View) tag.getParent()).performClick();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals name,
     * or null when none does. contentEquals compares characters, so styled text still matches.
     */
    private static View tag(View v, String name) {
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = tag(((ViewGroup) v).getChildAt(i), name);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void teacherCorrectsAnEnteredScore() throws Exception {
        // The row ids 71 and 72 are score record ids, and the scores 80 and 66 become the hints of
        // the edit fields.
        Backend.put("api/examScore/classScorelist", ok("{'totalPages':1,'listVo':[{'id':71,'score':'80','studentName':'陈小明','headImageUrl':''},"
                + "{'id':72,'score':'66','studentName':'王小红','headImageUrl':''}]}"));
        Backend.put("api/examScore/updateStudentList", j("{'status':1,'code':200,'msg':'修改成功','returnValue':null}"));
        // Switches to a sign-in with two classes, so that the title's class picker has another
        // class to move to.
        signIn(TWO_CLASSES);
        TChangeScoreiActivity change = open(TChangeScoreiActivity.class);
        StubServer.Request list = request("api/examScore/classScorelist", "majorId", "3");
        assertEquals("101", list.param("classId"));
        assertEquals("5", list.param("examTypeId"));
        waitForTexts(change, "修改成绩", "期中", "数学", "陈小明", "王小红");

        EditText score = find(row(change.getWindow().getDecorView(), "王小红"), R.id.editScore, EditText.class);
        // The existing score appears as a hint, not as text, so an untouched field holds no text.
        assertEquals("66", score.getHint().toString());
        score.setText("76");
        press(change.getWindow().getDecorView(), "提交");
        StubServer.Request sent = request("api/examScore/updateStudentList");
        // The correction is keyed by the record id 72, not by a student id.
        assertEquals("72", sent.param("examIds"));
        assertEquals("76", sent.param("someScores"));
        waitUntil("the server's answer", () -> lastToast().contains("修改成功"));

        // the title's class picker: the other class by its name
        pickClass(change.getWindow().getDecorView(), "初一初一(1)班", "初二(3)班");
        // After picking 初二(3)班 the list reloads for class 203 and keeps subject 3.
        assertEquals("3", request("api/examScore/classScorelist", "classId", "203").param("majorId"));
        assertEquals("初二初二(3)班", text(change.getWindow().getDecorView(), R.id.text_publish));
    }

    @Test
    public void makeUpListShowsFailedStudentsAndTheTeacherPassesOne() throws Exception {
        // The pass line reply. It is shown as 补考分数线60分 and sent back as the score filter of the
        // list request.
        Backend.put("api/studentResit/majorRate", ok("'60'"));
        firstPage("api/studentResit/resitList", ok("{'totalPages':1,'listVo':[{'studentId':201,'studentName':'陈小明','score':'45',"
                + "'studentImage':'','examTypeId':5,'majorId':3,'majorName':'数学'}]}"));
        Backend.put("api/studentResit/addScoreResit", j("{'status':1,'code':200,'msg':'已录入','returnValue':null}"));
        signIn(TWO_CLASSES);
        TBuKaoActivity makeUp = open(TBuKaoActivity.class);
        assertEquals("3", request("api/studentResit/majorRate", "schoolUserId", "502").param("majorId"));
        // The list request is picked out by its score 60, which comes from the pass line reply.
        StubServer.Request list = request("api/studentResit/resitList", "score", "60");
        assertEquals("101", list.param("classId"));
        assertEquals("3", list.param("majorId"));
        waitForTexts(makeUp, "补考", "初一初一(1)班", "补考分数线60分", "陈小明", "本次45分");
        endOfList(makeUp, "api/studentResit/resitList", ok("{'totalPages':1,'listVo':[]}"));

        View screen = makeUp.getWindow().getDecorView();
        find(screen, R.id.textLuRuBuKaoChenJi).performClick();
        Dialog dialog = dialogWith(R.id.textConfirmTongGuo);
        ((EditText) dialog.findViewById(R.id.editID)).setText("72");
        dialog.findViewById(R.id.textConfirmTongGuo).performClick();
        StubServer.Request passed = request("api/studentResit/addScoreResit");
        // type 1 goes with entering a make-up score here and with the notice below, while the
        // detail screen's "no make-up needed" sends type 2.
        assertEquals("1", passed.param("type"));
        assertEquals("201", passed.param("studentId"));
        assertEquals("72", passed.param("score"));
        assertEquals("3", passed.param("majorId"));
        assertEquals("数学", passed.param("majorName"));
        assertEquals("5", passed.param("examTypeId"));
        assertEquals("李老师", passed.param("userName"));
        waitUntil("the server's answer", () -> lastToast().contains("已录入"));

        clickRow(screen, "陈小明");
        Intent detail = started(TBuKaoDetailActivity.class);
        // Every extra is a String, including the ids and the score.
        assertEquals("201", detail.getStringExtra("studentId"));
        assertEquals("45", detail.getStringExtra("score"));
        assertEquals("5", detail.getStringExtra("examTypeId"));
        assertEquals("3", detail.getStringExtra("majorId"));

        // the title's class picker: the other class by its name
        pickClass(screen, "初一初一(1)班", "初二(3)班");
        assertEquals("3", request("api/studentResit/resitList", "classId", "203").param("majorId"));
        // The title shows the picked class with its grade in front, as in the class picker.
        assertEquals("初二初二(3)班", text(screen, R.id.text_publish));
    }

    @Test
    public void makeUpNoticeGoesOnlyToTheTickedStudents() throws Exception {
        Backend.put("api/studentResit/majorRate", ok("'60'"));
        firstPage("api/studentResit/resitList", ok("{'totalPages':1,'listVo':[{'studentId':201,'studentName':'陈小明','score':'45'},"
                + "{'studentId':202,'studentName':'王小红','score':'50'}]}"));
        Backend.put("api/studentResit/addScoreResit", j("{'status':1,'code':200,'msg':'已通知','returnValue':null}"));
        TBuKaoActivity makeUp = open(TBuKaoActivity.class);
        waitForTexts(makeUp, "陈小明", "王小红");
        endOfList(makeUp, "api/studentResit/resitList", ok("{'totalPages':1,'listVo':[]}"));

        View screen = makeUp.getWindow().getDecorView();
        // A long press, not a click, switches the rows to showing tick boxes.
        find(screen, R.id.textLuRuBuKaoChenJi).performLongClick(); // the rows get their tick boxes
        RecyclerView rows = find(screen, R.id.recyclerViewStudent, RecyclerView.class);
        waitUntil("the tick boxes", () -> rowNow(rows, "王小红").findViewById(R.id.check_bu_ke).isShown());
        // 陈小明 is ticked once, and 王小红 is ticked and then unticked, so only 201 with score 45 may
        // be sent.
        for (String name : new String[] {"陈小明", "王小红", "王小红"}) press(rowNow(rows, name).findViewById(R.id.check_bu_ke)); // 王小红 ticked, then unticked
        // The button is searched outside the lists, so a view with the same id inside a row is not
        // taken.
        outsideLists(screen, R.id.textTongZhiBuKao).performClick(); // the button under the list
        StubServer.Request sent = request("api/studentResit/addScoreResit");
        assertEquals("1", sent.param("type"));
        assertEquals("201", sent.param("studentId"));
        assertEquals("45", sent.param("score"));
    }

    @Test
    public void makeUpClassPickerOfAPrincipalWithoutClassesConfirmsNothing() throws Exception {
        Backend.put("api/studentResit/majorRate", ok("'60'"));
        Backend.put("api/studentResit/resitList", ok("{'totalPages':1,'listVo':[]}"));
        // A principal has no classes, so the class picker has nothing to confirm.
        signIn(PRINCIPAL);
        TBuKaoActivity makeUp = open(TBuKaoActivity.class);
        View screen = makeUp.getWindow().getDecorView();
        press(screen, "高三一班");
        press(dialogWith(R.id.ecyclerViewrRight).getWindow().getDecorView(), "确定");
        // Confirming with no class leaves the title as it was.
        assertEquals("高三一班", text(screen, R.id.text_publish));
    }

    @Test
    public void makeUpPassLineIgnoresABlankEntryAndStaysOpenWhenRefused() throws Exception {
        Backend.put("api/studentResit/majorRate", ok("'60'"));
        Backend.put("api/studentResit/resitList", ok("{'totalPages':1,'listVo':[]}"));
        // The refusal is sent with HTTP status 500 and carries the message that the toast must
        // show.
        Backend.start().put("api/studentResit/updateScoreResit", j("{'status':0,'code':500,'msg':'无权修改分数线'}"), 500);
        TBuKaoActivity makeUp = open(TBuKaoActivity.class);
        waitForTexts(makeUp, "补考分数线60分");
        press(makeUp.getWindow().getDecorView(), "补考分数线60分");
        Dialog dialog = dialogWith(R.id.textConfirm);
        // Confirming with an empty field sends nothing.
        dialog.findViewById(R.id.textConfirm).performClick();
        assertFalse("a blank line is not sent", sent("updateScoreResit"));

        ((EditText) dialog.findViewById(R.id.editID)).setText("55");
        dialog.findViewById(R.id.textConfirm).performClick();
        StubServer.Request sent = request("api/studentResit/updateScoreResit");
        assertEquals("55", sent.param("score"));
        assertEquals("3", sent.param("majorId"));
        // The line is changed for subject 3 and the teacher's schoolUserId 502.
        assertEquals("502", sent.param("schoolUserId"));
        waitUntil("the refusal", () -> lastToast().contains("无权修改分数线"));
        // A refused change keeps the dialog open with its entry, so it can be confirmed again.
        assertTrue(dialog.isShowing());

        // The same dialog is confirmed again against a success reply, which closes it.
        Backend.put("api/studentResit/updateScoreResit", j("{'status':1,'code':200,'msg':'分数线已修改','returnValue':null}"));
        dialog.findViewById(R.id.textConfirm).performClick();
        waitUntil("the dialog to close", () -> !dialog.isShowing() && lastToast().contains("分数线已修改"));
    }

    @Test
    public void makeUpDetailListsTheFirstScoreAndEachResit() throws Exception {
        // firstScore and firstTime fill the non-make-up row, and each listVo entry becomes one
        // make-up row.
        Backend.put("api/studentResit/resitDetail", ok("{'firstScore':'45','firstTime':'2024-05-01','totalPages':1,"
                + "'listVo':[{'createDateStr':'2024-05-20','score':'58'}]}"));
        Backend.put("api/studentResit/addScoreResit", j("{'status':1,'code':200,'msg':'无需补考','returnValue':null}"));
        TBuKaoDetailActivity detail = open(TBuKaoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TBuKaoDetailActivity.class)
                .putExtra("examTypeId", "5").putExtra("majorId", "3").putExtra("majorName", "数学").putExtra("score", "45")
                .putExtra("studentImage", "").putExtra("studentId", "201").putExtra("studentName", "陈小明"));
        // The detail request is built from the intent extras: student 201, subject 3, exam 5 and
        // page 0.
        StubServer.Request sent = request("api/studentResit/resitDetail", "studentId", "201");
        assertEquals("3", sent.param("majorId"));
        assertEquals("5", sent.param("examTypeId"));
        assertEquals("0", sent.param("page"));
        waitForTexts(detail, "学生补考详情", "陈小明", "非补考成绩", "45分", "2024-05-01", "第一次补考成绩", "58分", "2024-05-20");

        find(detail.getWindow().getDecorView(), R.id.textNeedBuKao).performClick();
        StubServer.Request noNeed = request("api/studentResit/addScoreResit");
        // type 2 sends the student's first score 45 with the student id.
        assertEquals("2", noNeed.param("type"));
        assertEquals("45", noNeed.param("score"));
        assertEquals("201", noNeed.param("studentId"));
        waitUntil("the server's answer", () -> lastToast().contains("无需补考"));
    }
}
