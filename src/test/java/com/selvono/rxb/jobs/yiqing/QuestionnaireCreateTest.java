/*
 * Exercises the teacher's flow for building a health questionnaire under Robolectric against a
 * stub backend: the question editor saves a question and closes with RESULT_OK, the questionnaire
 * form receives its result, gets two class scopes from its picker, and publishes. Results are fed
 * back through shadowOf(...).receiveResult with the intents the form started, so the picker screen
 * is never built. Before each test the teacher signs in and replies are set for creating a
 * question with id 41 and for publishing.
 */
package com.selvono.rxb.jobs.yiqing;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivity;
import com.selvono.rxb.home.yiQingFenXi.ChooseReportPersonalActivity;
import com.selvono.rxb.home.yiQingFenXi.SurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactVo;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** Creating: a new questionnaire (SurverReportActivity) gets a question (AddReportItemActivity) and is published. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireCreateTest extends BackendSetup {
    @Before
    public void reset() {
        signIn(TEACHER);
        // The question comes back with id 41, which is what questionIds must hold when the
        // questionnaire is published.
        Backend.put("api/question/createQuestion", ok("{'questionId':'41','questionTitle':'今日去向','selectType':2}"));
        Backend.put("api/questionnaire/createQuestionnaire", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
    }

    @Test
    public void addsAQuestionAndPublishesTheQuestionnaire() throws Exception {
        // CreateActivity opens the form with the type chosen in its dialog
        SurverReportActivity form = open(SurverReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SurverReportActivity.class).putExtra("reportType", 1));
        form.findViewById(R.id.add_report_item).performClick();
        Intent addIntent = started(AddReportItemActivity.class);

        AddReportItemActivity add = open(AddReportItemActivity.class, addIntent);
        // tv_text picks the question type that is sent as selectType 2.
        add.findViewById(R.id.tv_text).performClick();
        ((EditText) add.findViewById(R.id.et_questionTitle)).setText("今日去向");
        add.findViewById(R.id.text_publish).performClick();
        StubServer.Request question = request("api/question/createQuestion");
        assertEquals("今日去向", question.param("questionTitle"));
        assertEquals("2", question.param("selectType"));
        // createMobileId 1002, like schoolId 7 below, is typed in no screen, so it comes from the
        // teacher's sign-in.
        assertEquals("1002", question.param("createMobileId"));
        waitUntil("the question screen to close", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Hands the question screen's own result intent to the form, as if returning from it with
        // RESULT_OK.
        shadowOf(form).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        pickClass(form, R.id.report_grade_host_range, 101, "初一(1)班");   // 零报告 年级(范围)
        pickClass(form, R.id.report_grade_consumer_range, 102, "初一(2)班");   // 填写人 年级(范围)
        ((EditText) form.findViewById(R.id.et_questionnaireTitle)).setText("教职工健康日报");
        form.findViewById(R.id.text_publish).performClick();

        StubServer.Request published = request("api/questionnaire/createQuestionnaire");
        assertEquals("教职工健康日报", published.param("questionnaireTitle"));
        assertEquals("101", published.param("zeroGraderClassIds"));
        assertEquals("102", published.param("writeGraderClassIds"));
        assertEquals("41", published.param("questionIds"));
        assertEquals("7", published.param("schoolId"));
        waitUntil("the form to close", form::isFinishing);
        assertEquals("发布成功", lastToast());
    }

    /** Taps the scope button and answers its picker (ChooseReportPersonalActivity) with one class, as its 完成 does. */
    private static void pickClass(SurverReportActivity form, int button, int classId, String className) {
        // The scope button starts the picker, and its result is fed back with the intent it was
        // started with, carrying one YiQingContactVo with the class id and name.
        form.findViewById(button).performClick();
        Intent pick = started(ChooseReportPersonalActivity.class);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("resultList",
                new ArrayList<>(Collections.singletonList(new YiQingContactVo(null, classId, className)))));
    }

    @Test
    public void aQuestionSavedWithoutReturnValueClosesItsScreenAndSharesWithNobody() throws Exception {
        // A reply whose returnValue is null: the screen must still close with RESULT_OK.
        Backend.put("api/question/createQuestion", j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}"));
        AddReportItemActivity add = open(AddReportItemActivity.class);
        add.findViewById(R.id.tv_text).performClick();
        ((EditText) add.findViewById(R.id.et_questionTitle)).setText("今日去向");
        add.findViewById(R.id.text_publish).performClick();

        // the 添加 tag at the end of the share list is no person
        assertNull(request("api/question/createQuestion").param("shareCreateMobileIds"));
        waitUntil("the question screen to close", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
