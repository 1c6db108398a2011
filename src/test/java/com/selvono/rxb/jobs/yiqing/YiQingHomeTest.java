/*
 * Robolectric tests of the staff epidemic home for a signed-in teacher. reset stubs the counts,
 * the questionnaire list, the visibility check, the reports table and the list of those who have
 * not reported. The first test traces the load: counts, then the questionnaire list, then the
 * check and table for the first questionnaire, 31, and then the fill button. The second switches
 * to the unreported tab and sends a zero report for the same questionnaire.
 */
package com.selvono.rxb.jobs.yiqing;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivity;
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

/** The staff epidemic home (YiQingHomeActivity): counts, the reports table, non-reporters, zero report. */
@RunWith(RobolectricTestRunner.class)
public class YiQingHomeTest extends BackendSetup {
    /**
     * Worked out once when the class loads, in the default locale, and compared with the writeDate
     * and writeTime parameters.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Before
    public void reset() {
        signIn(TEACHER);
        // writeNum 5 is what the screen shows as "已填5次".
        Backend.put("api/writeQuestionRecord/findQuestionnaireListCount", ok("{'reportNum':1,'seeNum':2,'writeNum':5}"));
        Backend.put("api/writeQuestionRecord/findQuestionnaireList", ok("[{'questionnaireId':'31','questionnaireTitle':'教职工健康日报',"
                + "'createMobileId':1001,'isValid':1,'writeType':0}]"));
        Backend.put("api/questionnaire/isShowByQuestionnaireId", ok("0"));
        // The title list gives the column headers and each record row gives cells in the same
        // order, so "体温" heads the column that holds "36.5".
        Backend.put("api/writeQuestionRecord/findWriteRecordList", ok("{'totalPages':1,'title':[{'questionTitle':'姓名'},"
                + "{'questionTitle':'体温'}],'record':[['王老师','36.5']]}"));
        Backend.put("api/questionnaire/noZeroReportmobileUserList", ok("{'totalPages':1,'listVo':[{'headImageUrl':'','userName':'赵老师'}]}"));
    }

    @Test
    public void showsTheCountsAndTheReportsOfTheFirstQuestionnaireAndOpensTheForm() throws Exception {
        YiQingHomeActivity home = open(YiQingHomeActivity.class);

        StubServer.Request count = request("api/writeQuestionRecord/findQuestionnaireListCount");
        assertEquals("1002", count.param("mobileId"));
        assertEquals(TODAY, count.param("writeDate"));
        StubServer.Request list = request("api/writeQuestionRecord/findQuestionnaireList");
        assertEquals("1002", list.param("mobileId"));
        assertEquals("1", list.param("type"));
        // The visibility check is asked for the first questionnaire of the list, with the
        // teacher's mobile id.
        assertEquals("1002", request("api/questionnaire/isShowByQuestionnaireId", "questionnaireId", "31").param("mobileId"));
        StubServer.Request records = request("api/writeQuestionRecord/findWriteRecordList", "questionnaireId", "31");
        // The table is loaded for today, from page "0".
        assertEquals(TODAY, records.param("writeTime"));
        assertEquals("0", records.param("page"));
        waitForTexts(home, "已填5次", "教职工健康日报", "体温", "王老师", "36.5");

        // The fill button opens the form for the first questionnaire as the signed-in teacher,
        // with writeStatus "0".
        home.findViewById(R.id.yiqing_fill_tv).performClick();
        Intent fill = started(NewPersonalReportActivity.class);
        assertEquals("31", fill.getStringExtra("questionnaireId"));
        assertEquals("1002", fill.getStringExtra("writeMobileId"));
        assertEquals("0", fill.getStringExtra("writeStatus"));
    }

    @Test
    public void listsWhoHasNotReportedAndSendsAZeroReport() throws Exception {
        Backend.put("api/writeQuestionRecord/WriteZeroReport", j("{'status':1,'code':200,'msg':'零报告成功','returnValue':null}"));
        YiQingHomeActivity home = open(YiQingHomeActivity.class);
        // Waits until the table has loaded, so the first questionnaire is chosen before the tab
        // switch uses its id.
        request("api/writeQuestionRecord/findWriteRecordList");

        home.findViewById(R.id.yiqing_unwritten_rb).performClick();
        // The unreported list is asked for the chosen questionnaire and today's date.
        StubServer.Request absent = request("api/questionnaire/noZeroReportmobileUserList");
        assertEquals("31", absent.param("questionnaireId"));
        assertEquals(TODAY, absent.param("writeDate"));
        waitForTexts(home, "赵老师");

        home.findViewById(R.id.yiqing_zero_report_tv).performClick();
        StubServer.Request zero = request("api/writeQuestionRecord/WriteZeroReport");
        assertEquals("31", zero.param("questionnaireId"));
        assertEquals("1002", zero.param("mobileId"));
        // The zero report goes out with type "1" for the chosen questionnaire and the teacher's
        // mobile id.
        assertEquals("1", zero.param("type"));
        waitUntil("the reply", () -> lastToast().equals("零报告成功"));
    }
}
