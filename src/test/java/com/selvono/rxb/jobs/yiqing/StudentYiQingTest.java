/*
 * Robolectric tests of a signed-in student's health questionnaire list. reset stubs the record
 * list with a single row. The first test checks the unfilled tab's request and every extra the
 * list passes to NewPersonalReportActivity. The second switches to the filled tab, answers it with
 * a renamed row and checks that the filled record's id is passed on.
 */
package com.selvono.rxb.jobs.yiqing;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.StudentYiQingActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A student's list of health questionnaires (StudentYiQingActivity) and opening one to fill in. */
@RunWith(RobolectricTestRunner.class)
public class StudentYiQingTest extends BackendSetup {
    /**
     * createDate comes in Date.toString form and the list shows it as a day; the record ids 77 and
     * 88 belong to the filled case only.
     */
    static final String ROW = "{'questionnaireId':'31','questionnaireTitle':'每日健康打卡','creator':'李老师',"
            + "'createDate':'Wed Mar 18 12:00:00 GMT+08:00 2020','createMobileId':1002,'isValid':1,'writeType':0,"
            + "'writeQuestionnaireId':'77','writeQuestionnaireQuestionId':'88'}";

    @Before
    public void reset() {
        signIn(STUDENT);
        Backend.put("api/writeQuestionRecord/findQuestionnaireRecordList", ok("[" + ROW + "]"));
    }

    @Test
    public void listsTodaysUnfilledQuestionnairesAndOpensOne() throws Exception {
        StudentYiQingActivity list = open(StudentYiQingActivity.class);
        // Today's day in the default locale, the form in which the request and the fill screen's
        // extras are expected to carry it.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        StubServer.Request r = request("api/writeQuestionRecord/findQuestionnaireRecordList");
        assertEquals("1006", r.param("mobileId"));
        assertEquals("3", r.param("type"));
        // The list opens on the unfilled tab, writeStatus "0", first page "0".
        assertEquals("0", r.param("writeStatus"));
        assertEquals(today, r.param("writeDate"));
        assertEquals("0", r.param("page"));
        // The creator is shown after the "发布人：" label, and the create date is cut to a day.
        waitForTexts(list, "每日健康打卡", "发布人：李老师", "2020-03-18");

        clickRow(list.getWindow().getDecorView(), "每日健康打卡");
        Intent fill = started(NewPersonalReportActivity.class);
        assertEquals("31", fill.getStringExtra("questionnaireId"));
        assertEquals("每日健康打卡", fill.getStringExtra("questionnaireTitle"));
        assertEquals("1006", fill.getStringExtra("writeMobileId"));
        assertEquals("陈小明", fill.getStringExtra("writeName"));
        assertEquals("0", fill.getStringExtra("writeStatus"));
        assertEquals(today, fill.getStringExtra("writeDate"));
        // an unfilled questionnaire has no record of its own yet
        assertNull(fill.getStringExtra("writeQuestionnaireId"));
    }

    @Test
    public void filledTabAsksForFilledOnesAndPassesTheirRecord() throws Exception {
        StudentYiQingActivity list = open(StudentYiQingActivity.class);
        // Waits for the first, unfilled load before putting a new reply, so the renamed row can
        // only come from the filled tab's request.
        request("api/writeQuestionRecord/findQuestionnaireRecordList", "writeStatus", "0");
        Backend.put("api/writeQuestionRecord/findQuestionnaireRecordList", ok("[" + ROW.replace("每日健康打卡", "晨午检") + "]"));
        list.findViewById(R.id.fragment_fill_form_student_filled_rb).performClick();

        // The filled tab asks again with writeStatus "1".
        request("api/writeQuestionRecord/findQuestionnaireRecordList", "writeStatus", "1");
        waitForTexts(list, "晨午检");
        clickRow(list.getWindow().getDecorView(), "晨午检");
        Intent fill = started(NewPersonalReportActivity.class);
        assertEquals("1", fill.getStringExtra("writeStatus"));
        // A filled row passes on its record id, unlike the unfilled case where the extra is
        // absent.
        assertEquals("77", fill.getStringExtra("writeQuestionnaireId"));
    }
}
