/*
 * Robolectric tests of editing a questionnaire as a signed-in teacher, each run against replies
 * stored with Backend.put. reset stubs the manager's list and the questionnaire's detail.
 * openEditor drives the manager screen, taps the row's change button, follows the started intent
 * into UpdateSurverReportActivity and waits for the questions to render. Each test then edits,
 * presses publish and reads back the save request Backend recorded. Other tests cover the student
 * picker and a question replaced through UpdateReportItemActivity's result.
 */
package com.selvono.rxb.jobs.yiqing;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.YiQingStudentContactListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionManagerActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateReportItemActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateSurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactVo;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Editing: the questionnaire manager lists my questionnaires and opens one in UpdateSurverReportActivity, which saves it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireEditTest extends BackendSetup {
    /**
     * The single row of the manager's list; its questionnaireId 31 is what the row's change button
     * must pass on as the "questionnaireId" extra, and its begin time is what the editor shows cut
     * to a day.
     */
    static final String QUESTIONNAIRE = "{'questionnaireId':'31','questionnaireTitle':'教职工健康日报','questionnaireDescription':'每日填写',"
            + "'createMobileId':1002,'isValid':1,'writeType':0,'dayType':'1','isSynchro':'0',"
            + "'beginTimeStr':'2026-12-01 00:00:00','endTimeStr':'2026-12-31 00:00:00'}";

    /**
     * Runs before each test; a test that needs another reply puts the same path again, and the
     * later put is the one served, as theGradeScopesLoadedWithTheQuestionnaireAreSavedWithIt
     * relies on.
     */
    @Before
    public void reset() {
        signIn(TEACHER);
        Backend.put("api/questionnaire/findupdateQuestionnaireList", ok("{'totalPages':'1','listVo':[" + QUESTIONNAIRE + "]}"));
        // Two questions, ids 5 and 6, in this order; the save later joins the ids in list order,
        // giving "5,6".
        Backend.put("api/questionnaire/findNewByQuestionnaireId", ok("{'questionnaireId':31,'questionnaireTitle':'教职工健康日报',"
                + "'createMobileId':1002,'dayType':'1','isSynchro':'0','isValid':1,'writeType':0,"
                + "'valueList':[{'questionId':'5','questionTitle':'体温是否正常','selectType':0},{'questionId':'6','questionTitle':'今日去向','selectType':2}]}"));
    }

    /**
     * Walks the path every edit test needs and returns only once both question titles show, so
     * callers may press publish at once.
     */
    private static UpdateSurverReportActivity openEditor() throws Exception {
        QuestionManagerActivity manager = open(QuestionManagerActivity.class);
        StubServer.Request list = request("api/questionnaire/findupdateQuestionnaireList");
        assertEquals("1002", list.param("mobileId"));
        assertEquals("1", list.param("type"));
        // Pages are counted from zero, so the first load asks for page "0".
        assertEquals("0", list.param("page"));
        waitForTexts(manager, "教职工健康日报");
        RecyclerView rows = manager.findViewById(R.id.mRecyclerView);
        // The list has one row, so child 0 is the questionnaire above.
        find(rows.getChildAt(0), R.id.tv_change).performClick();
        Intent edit = started(UpdateSurverReportActivity.class);
        assertEquals("31", edit.getStringExtra("questionnaireId"));

        UpdateSurverReportActivity editor = open(UpdateSurverReportActivity.class, edit);
        assertEquals("31", request("api/questionnaire/findNewByQuestionnaireId").param("questionnaireId"));
        waitForTexts(editor, "体温是否正常", "今日去向");
        // The editor shows the begin time as a day, with its time part dropped.
        assertEquals("2026-12-01", text(editor.getWindow().getDecorView(), R.id.report_time_start));
        return editor;
    }

    @Test
    public void anEditedQuestionnaireIsSavedWithItsQuestionsLoadedOnce() throws Exception {
        // A full reply whose msg the test later expects as the toast once the editor closes.
        Backend.put("api/questionnaire/updateByQuestionnaireId", j("{'status':1,'code':200,'msg':'修改成功','returnValue':null}"));
        UpdateSurverReportActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_questionnaireTitle)).setText("教职工健康周报");
        editor.findViewById(R.id.text_publish).performClick();

        StubServer.Request saved = request("api/questionnaire/updateByQuestionnaireId");
        assertEquals("31", saved.param("questionnaireId"));
        assertEquals("教职工健康周报", saved.param("questionnaireTitle"));
        // Question ids are joined with commas in list order.
        assertEquals("5,6", saved.param("questionIds"));
        assertEquals("1002", saved.param("updateMobileId"));
        // Exactly one detail request in all proves publishing reused the loaded questions instead
        // of fetching the questionnaire again.
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.endsWith("findNewByQuestionnaireId")).count());
        waitUntil("the editor to close", editor::isFinishing);
        assertEquals("修改成功", lastToast());
    }

    @Test
    public void theGradeScopesLoadedWithTheQuestionnaireAreSavedWithIt() throws Exception {
        // The same detail with one class in each of the two scope lists, so each list's save
        // parameter is a single id.
        Backend.put("api/questionnaire/findNewByQuestionnaireId", ok("{'questionnaireId':31,'questionnaireTitle':'教职工健康日报',"
                + "'createMobileId':1002,'dayType':'1','isSynchro':'0','isValid':1,'writeType':0,"
                + "'zeroGraderClassIdss':[{'classId':101,'className':'初一(1)班'}],'writeGraderClassIdss':[{'classId':102,'className':'初一(2)班'}],"
                + "'valueList':[{'questionId':'5','questionTitle':'体温是否正常','selectType':0},{'questionId':'6','questionTitle':'今日去向','selectType':2}]}"));
        Backend.put("api/questionnaire/updateByQuestionnaireId", j("{'status':1,'code':200,'msg':'修改成功','returnValue':null}"));
        UpdateSurverReportActivity editor = openEditor();
        editor.findViewById(R.id.text_publish).performClick();

        StubServer.Request saved = request("api/questionnaire/updateByQuestionnaireId");
        // Each scope list is sent under its own parameter; with one class each, the value is just
        // that class's id.
        assertEquals("101", saved.param("zeroGraderClassIds"));
        assertEquals("102", saved.param("writeGraderClassIds"));
    }

    @Test
    public void aQuestionnaireWithoutTitleIsNotSaved() throws Exception {
        UpdateSurverReportActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_questionnaireTitle)).setText("");
        editor.findViewById(R.id.text_publish).performClick();
        // An empty title stops the save with a toast.
        assertEquals("请先完善文件信息", lastToast());
        // Here sent is a yes or no: no request for the path was recorded at all.
        assertFalse(sent("api/questionnaire/updateByQuestionnaireId"));
    }

    @Test
    public void thePeoplePickerTakesStudentsOfTheClassTappedByName() throws Exception {
        // One grade and its two classes feed the picker's class list; the user list answers with
        // one student whatever class is asked for.
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{'gradeId':'11','gradeName':'初一'}]"));
        Backend.put("api/offenseStudentOffense/changeClassIdByGradeId", ok("[{'classId':101,'className':'初一(1)班'},{'classId':102,'className':'初一(2)班'}]"));
        Backend.put("api/questionnaire/mobileUserList", ok("{'totalPages':1,'listVo':[{'headImageUrl':'','id':202,'userName':'王小红'}]}"));
        // as ChooseReportPersonalActivity's 添加 opens it for students
        YiQingStudentContactListActivity picker = open(YiQingStudentContactListActivity.class,
                new Intent(app, YiQingStudentContactListActivity.class).putExtra("RoleType", 1));
        // The picker first loads the students of the first class, 101.
        request("api/questionnaire/mobileUserList", "classId", "101");
        press(picker.getWindow().getDecorView(), "初一(2)班");
        // Pressing the second class by name reloads with its id, 102, and roleType "1" repeats the
        // RoleType extra the picker was opened with.
        assertEquals("1", request("api/questionnaire/mobileUserList", "classId", "102").param("roleType"));
        press(picker.getWindow().getDecorView(), "王小红");
        assertFalse("only the picker's lists and 确认", contains(screen(picker), "零报告"));
        press(picker.getWindow().getDecorView(), "确认");
        // The picker answers with the chosen people as a parcelable list under "resultList".
        ArrayList<YiQingContactVo> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("resultList");
        assertEquals(202, picked.get(0).getId());
        // One press on one student yields a list of exactly one.
        assertEquals(1, picked.size());
    }

    @Test
    public void anEditedQuestionTakesThePlaceOfTheOneTapped() throws Exception {
        Backend.put("api/question/findByQuestionId", ok("{'questionId':6,'questionTitle':'今日去向','selectType':'2','createMobileId':1002}"));
        // The update's reply carries a new id, 7, which the editor must put in place of 6.
        Backend.put("api/question/updateQuestionById", ok("{'questionId':'7','questionTitle':'今日去向','selectType':2}"));
        Backend.put("api/questionnaire/updateByQuestionnaireId", j("{'status':1,'code':200,'msg':'修改成功','returnValue':null}"));
        UpdateSurverReportActivity editor = openEditor();
        clickRow(editor.findViewById(R.id.rv_report_item), "今日去向");
        Intent edit = started(UpdateReportItemActivity.class);

        UpdateReportItemActivity item = open(UpdateReportItemActivity.class, edit);
        assertEquals("6", request("api/question/findByQuestionId").param("questionId"));
        waitUntil("the question's type", () -> ((RadioButton) item.findViewById(R.id.tv_text)).isChecked());
        item.findViewById(R.id.text_publish).performClick();
        // The update is sent for the question that was tapped, 6.
        assertEquals("6", request("api/question/updateQuestionById").param("questionId"));
        waitUntil("the question screen to close", item::isFinishing);

        // Robolectric does not carry the result back by itself, so the item screen's result intent
        // is handed to the editor under the intent it started.
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, shadowOf(item).getResultIntent());
        editor.findViewById(R.id.text_publish).performClick();
        // Question 6 becomes 7 in its own place, so the order stays and the ids read "5,7".
        assertEquals("5,7", request("api/questionnaire/updateByQuestionnaireId").param("questionIds"));
    }
}
