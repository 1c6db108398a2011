/*
 * Robolectric tests of what head teachers and principals review: report and summary scoring,
 * sign-in counts by class and company, company applications, work ratings, report counts,
 * off-internship requests and retrying failed pages. As in the release tests, each signs in a
 * role, registers JSON answers per API path, builds each screen by hand from the Intent that
 * started it, and checks request parameters and texts. aPrincipalOfOneGrade sets the grade and
 * class fixtures before a CheckInfoActivity is built, and last returns the latest request to a
 * path. Tests that leave a paged list end with SchoolReleaseTest.lastPage so its requests settle.
 */
package com.selvono.rxb.jobs.sxpq;

import static com.selvono.rxb.testsupport.Views.contains;
import static com.selvono.rxb.testsupport.Views.endOfList;
import static com.selvono.rxb.testsupport.Views.firstPage;
import static com.selvono.rxb.testsupport.Views.ok;
import static com.selvono.rxb.testsupport.Views.open;
import static com.selvono.rxb.testsupport.Views.press;
import static com.selvono.rxb.testsupport.Views.rows;
import static com.selvono.rxb.testsupport.Views.texts;
import static com.selvono.rxb.testsupport.Views.waitUntil;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvono.rxb.R;
import com.selvono.rxb.home.sxpq.CheckInfoActivity;
import com.selvono.rxb.home.sxpq.CompanyApplyActivity;
import com.selvono.rxb.home.sxpq.CompanyApplyDetailActivity;
import com.selvono.rxb.home.sxpq.NewStudentSXPGActivity;
import com.selvono.rxb.home.sxpq.PNoworkActivity;
import com.selvono.rxb.home.sxpq.SXPGActivity;
import com.selvono.rxb.home.sxpq.StudentSXPGActivity;
import com.selvono.rxb.home.sxpq.StudentSXPGDetailActivity;
import com.selvono.rxb.home.sxpq.StudentSXPGVo;
import com.selvono.rxb.home.sxpq.TStudentSignMessageActivity;
import com.selvono.rxb.home.sxpq.teacher.CompanyFilterActivity;
import com.selvono.rxb.home.sxpq.teacher.PReportStatisticsActivity;
import com.selvono.rxb.home.sxpq.teacher.ReportStatisticsActivity;
import com.selvono.rxb.home.sxpq.teacher.TMSXShenPiActivity;
import com.selvono.rxb.home.sxpq.teacher.TMSXShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TPinFenActivity;
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.UNReportStudentListActivity;
import com.selvono.rxb.home.sxpq.teacher.fragment.ReportStatisticsFragment;
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivity;
import com.selvono.rxb.home.sxpq.teacher.summary.TSXSummaryDetailActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.view.WeekPicker.entity.DateUtil;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** What head teachers and principals review from their internship home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class SchoolReviewTest extends BackendSetup {
    /**
     * Today as yyyy-MM-dd; the sign-in list and the report counts are expected to ask from this
     * day.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * A success envelope (status 1, code 200, no return value) for the save and approve calls.
     */
    private static final String DONE = "{\"status\":1,\"code\":200,\"msg\":\"操作成功\",\"returnValue\":null}";
    /**
     * Path of the teacher's summary list, shared by the summary tests.
     */
    private static final String SUMMARIES = "api/studentSummary/teacherSummaryList";
    /**
     * Says two pages with one summary on page one, so the list asks for more; summaryId 6 is what
     * scoring sends.
     */
    private static final String SUMMARY = ok("{\"totalPages\":2,\"listVo\":[{\"summaryId\":6,\"studentName\":\"王小明\","
            + "\"summaryTitle\":\"实习总结\",\"summaryContent\":\"学会了部署\",\"summaryTimeStr\":\"2024-06-30\",\"classId\":101}]}");

    /**
     * The report screen asks once per tab; the daily tab is type 0, and its report is scored
     * through TPinFenActivity.
     */
    @Test
    public void aHeadTeacherScoresADailyReport() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put("api/studentReport/teacherReportList", ok("{\"totalPages\":1,\"listVo\":[{\"reportId\":4,\"studentName\":\"王小明\","
                + "\"reportTitle\":\"第一周日报\",\"reportContent\":\"学会了部署\",\"writeTimeStr\":\"2024-05-06\",\"classId\":101}]}"));
        Backend.put("api/studentReport/checkByTeacher", "{\"status\":1,\"code\":200,\"msg\":\"评分成功\",\"returnValue\":\"90\"}");
        // the home's menu entry 报告审批 opens it for the teacher's class
        Intent fromHome = new Intent(app, ReportStatisticsActivity.class).putExtra("classId", "101");
        ReportStatisticsActivity reports = Robolectric.buildActivity(ReportStatisticsActivity.class, fromHome).setup().get();
        // request picks the daily request, type 0, which carries class 101 and status 0.
        StubServer.Request asked = request("api/studentReport/teacherReportList", "type", "0");
        assertEquals("101", asked.param("classId"));
        assertEquals("0", asked.param("status"));

        // Each tab is a ReportStatisticsFragment; the daily one has dataType "0" in its arguments.
        // If none matches, daily stays null and requireView below throws.
        ReportStatisticsFragment daily = null;
        for (Fragment f : reports.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportStatisticsFragment && "0".equals(f.getArguments().getString("dataType"))) daily = (ReportStatisticsFragment) f;
        }
        RecyclerView list = daily.requireView().findViewById(R.id.recyclerView);
        // An unscored report shows 待评分.
        assertTrue(texts(row(list, "第一周日报")).contains("待评分"));
        row(list, "第一周日报").performClick();
        // Tapping the row starts the detail, built here from the caught Intent.
        TSXReportDetailActivity detail = Robolectric.buildActivity(TSXReportDetailActivity.class, started(TSXReportDetailActivity.class)).setup().get();
        TextView score = detail.findViewById(R.id.tv_pin_fen);
        // Unscored, the score label offers 评分.
        assertEquals("评分", score.getText().toString());

        score.performClick();
        Intent open = started(TPinFenActivity.class);
        // reportId 4 passes as a string extra.
        assertEquals("4", open.getStringExtra("reportId"));
        TPinFenActivity pinFen = Robolectric.buildActivity(TPinFenActivity.class, open).setup().get();
        ((TextView) pinFen.findViewById(R.id.tv_score)).setText("90");
        ((TextView) pinFen.findViewById(R.id.tv_ping_yu)).setText("条理清楚");
        // The typed score and comment go out as score and commentDescription.
        press(pinFen.getWindow().getDecorView(), "确定");
        StubServer.Request sent = Backend.await("api/studentReport/checkByTeacher");
        assertEquals("4", sent.param("reportId"));
        assertEquals("90", sent.param("score"));
        assertEquals("条理清楚", sent.param("commentDescription"));
        waitUntil("the score to go back", pinFen::isFinishing);
        // After the save the scoring screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pinFen).getResultCode());
    }

    @Test
    public void aPrincipalFollowsSignInsAndWarningsByClass() throws Exception {
        // One class with 30 signed, 4 unsigned and 2 location warnings.
        aPrincipalOfOneGrade("[{\"classId\":101,\"className\":\"计算机1班\",\"gradeId\":11,\"hasSignNum\":30,\"noSignNum\":4,\"locationWarnNum\":2}]");
        Backend.put("api/studentSign/teacherSignDetail", ok("{\"hasSignNum\":30,\"noSignNum\":4,\"locationWarnNum\":2,\"companyWarnNum\":0,"
                + "\"studentWarnNum\":1,\"workNum\":34,\"noWorkNum\":2,\"applyNoWorkNum\":0,\"signRate\":0.875}"));
        // Built without extras, it loads the grades of school 7, then the class rows of the grade.
        CheckInfoActivity info = Robolectric.buildActivity(CheckInfoActivity.class).setup().get();
        assertEquals("7", Backend.await("api/grades/findGradesVoBySchoolId").param("schoolId"));
        // The class list asks per tab; type 0 carries gradeId 11 from the grades answer, no
        // classId, and beginTime today.
        StubServer.Request asked = request("api/studentSign/masterDepartmentDetailList", "type", "0");
        assertEquals("11", asked.param("gradeId"));
        assertNull(asked.param("classId"));
        assertEquals(TODAY, asked.param("beginTime"));
        RecyclerView list = info.findViewById(R.id.mRecyclerView);
        // hasSignNum 30 shows as 已签到30人/次.
        assertTrue(texts(row(list, "计算机1班")).contains("已签到30人/次"));

        TabLayout tabs = info.findViewById(R.id.tabLayout);
        // Tab 2 asks with type 2, and the row then shows locationWarnNum 2 as 位置警报2人/次.
        tabs.getTabAt(2).select();
        request("api/studentSign/masterDepartmentDetailList", "type", "2");
        row(list, "位置警报2人/次").performClick();
        // Tapping that count opens PNoworkActivity with the class row as a parcelable bean of
        // class 101.
        assertEquals(101, ((com.selvono.rxb.home.sxpq.TClassSignListVo) started(PNoworkActivity.class).getParcelableExtra("bean")).getClassId());
        SchoolReleaseTest.lastPage("api/studentSign/masterDepartmentDetailList");
    }

    /** With a grade picked, a class row opens the sign-ins of that class. */
    @Test
    public void aPrincipalOpensTheSignInsOfAClassOfTheGrade() throws Exception {
        // Tapping the class row opens that class's sign-ins with classId and className as string
        // extras.
        aPrincipalOfOneGrade("[{\"classId\":101,\"className\":\"计算机1班\",\"gradeId\":11,\"hasSignNum\":30,\"noSignNum\":4}]");
        CheckInfoActivity info = Robolectric.buildActivity(CheckInfoActivity.class).setup().get();
        row(info.findViewById(R.id.mRecyclerView), "计算机1班").performClick();
        Intent open = started(TStudentSignMessageActivity.class);
        assertEquals("101", open.getStringExtra("classId"));
        assertEquals("计算机1班", open.getStringExtra("className"));
    }

    /** 全部公司, picked after a company, lifts the company filter of the sign-ins. */
    @Test
    public void aPrincipalPicksAllCompaniesAfterACompany() throws Exception {
        // No class rows: only the requests are checked.
        aPrincipalOfOneGrade("[]");
        CheckInfoActivity info = Robolectric.buildActivity(CheckInfoActivity.class).setup().get();
        // Waits for the first load so the filtered request comes after it.
        Backend.await("api/studentSign/masterDepartmentDetailList");
        info.findViewById(R.id.tv_company_filter).performClick();
        // The company filter returns companyId 8 as an int extra, and the next request sends
        // companyId 8.
        shadowOf(info).receiveResult(started(CompanyFilterActivity.class), Activity.RESULT_OK, new Intent().putExtra("companyId", 8));
        request("api/studentSign/masterDepartmentDetailList", "companyId", "8");
        info.findViewById(R.id.tv_company_filter).performClick();
        // companyId 0 with 全部公司 must drop the companyId param rather than send 0.
        shadowOf(info).receiveResult(started(CompanyFilterActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("companyId", 0).putExtra("companyName", "全部公司"));
        // Three requests: the first load, company 8, then all companies.
        Screens.settled("api/studentSign/masterDepartmentDetailList", 3);
        assertNull(last("api/studentSign/masterDepartmentDetailList").param("companyId"));
    }

    /**
     * Switching the class asks again with the new class and its own grade.
     */
    @Test
    public void aHeadTeacherSwitchesTheClassOfTheSignIns() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put("api/studentSign/departmentDetailList", ok("{\"totalPages\":1,\"listVo\":[]}"));
        // as the home's 查看更多 opens it
        Intent fromHome = new Intent(app, TStudentSignMessageActivity.class).putExtra("classId", "101").putExtra("gradeId", "11")
                .putExtra("className", "计算机1班");
        TStudentSignMessageActivity signs = Robolectric.buildActivity(TStudentSignMessageActivity.class, fromHome).setup().get();
        assertEquals("101", Backend.await("api/studentSign/departmentDetailList").param("classId"));
        // pickClass is shared with SchoolInternshipTest; here the button reads 切换班级, and 计算机2班 has
        // classId 102 in grade 12.
        SchoolInternshipTest.pickClass(signs, "切换班级", "计算机2班");
        assertEquals("12", request("api/studentSign/departmentDetailList", "classId", "102").param("gradeId"));
        // The class name label follows the switch.
        assertEquals("计算机2班", ((TextView) signs.findViewById(R.id.tv_class_name)).getText().toString());
    }

    @Test
    public void aPrincipalLetsACompanyIn() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        // One pending application, applyId 21, with its address for the detail.
        Backend.put("api/jobPosition/applyCompanyList", ok("{\"totalPages\":1,\"listVo\":[{\"applyId\":21,\"companyName\":\"示例科技有限公司\","
                + "\"companyAspect\":\"软件开发\",\"createDatestr\":\"2024-05-06\",\"companyUserNumber\":\"13800000000\",\"companyAddress\":\"张江路88号\"}]}"));
        Backend.put("api/jobPosition/checkCompany", DONE);
        CompanyApplyActivity applications = Robolectric.buildActivity(CompanyApplyActivity.class).setup().get();
        StubServer.Request asked = Backend.await("api/jobPosition/applyCompanyList");
        assertEquals("7", asked.param("schoolId"));
        // Pending list: status 0 for school 7.
        assertEquals("0", asked.param("status"));

        row(applications.findViewById(R.id.recyclerView), "示例科技有限公司").performClick();
        Intent open = started(CompanyApplyDetailActivity.class);
        // The detail receives the status as the string "0".
        assertEquals("0", open.getStringExtra("status"));
        CompanyApplyDetailActivity detail = Robolectric.buildActivity(CompanyApplyDetailActivity.class, open).setup().get();
        assertEquals("张江路88号", ((TextView) detail.findViewById(R.id.textCompanyAddress)).getText().toString());
        press(detail.getWindow().getDecorView(), "同意");
        StubServer.Request sent = Backend.await("api/jobPosition/checkCompany");
        // Agreeing sends applyId 21, status 1, and the principal's id and name.
        assertEquals("21", sent.param("applyId"));
        assertEquals("1", sent.param("status"));
        assertEquals("1001", sent.param("mobileId"));
        assertEquals("王校长", sent.param("userName"));
    }

    @Test
    public void aHeadTeacherRatesAnInterningStudent() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        // mobileId and resumeId are strings in this row; the rating sends them back as 2001 and
        // 31.
        Backend.put("api/studentSign/workStudentList", ok("{\"totalPages\":1,\"listVo\":[{\"mobileId\":\"2001\",\"resumeId\":\"31\","
                + "\"studentName\":\"王小明\",\"jobName\":\"测试助理\",\"schoolName\":\"阳光职业学校\",\"companyId\":8,\"classId\":101}]}"));
        // The student's earlier ratings: none.
        Backend.put("api/workRate/myStudentList", ok("{\"totalPages\":1,\"listVo\":[]}"));
        Backend.put("api/workRate/rateWorkStudent", DONE);
        SXPGActivity students = Robolectric.buildActivity(SXPGActivity.class).setup().get();
        StubServer.Request asked = Backend.await("api/studentSign/workStudentList");
        // A head teacher's list starts from class 101 of grade 11.
        assertEquals("101", asked.param("classId"));
        assertEquals("11", asked.param("gradeId"));
        // The class button is labelled with the current class, 计算机1班; 计算机2班 brings class 102 of
        // grade 12.
        SchoolInternshipTest.pickClass(students, "计算机1班", "计算机2班");
        assertEquals("12", request("api/studentSign/workStudentList", "classId", "102").param("gradeId"));
        assertEquals("计算机2班", ((TextView) students.findViewById(R.id.text_publish)).getText().toString());
        // Tapping the student starts StudentSXPGActivity; the list's paging is let settle before
        // it is built.
        row(students.findViewById(R.id.recyclerViewType), "王小明").performClick();
        SchoolReleaseTest.lastPage("api/studentSign/workStudentList");
        StudentSXPGActivity rates = Robolectric.buildActivity(StudentSXPGActivity.class, started(StudentSXPGActivity.class)).setup().get();
        assertEquals("2001", Backend.await("api/workRate/myStudentList").param("mobileId"));

        press(rates.getWindow().getDecorView(), "新增");
        NewStudentSXPGActivity rate = Robolectric.buildActivity(NewStudentSXPGActivity.class, started(NewStudentSXPGActivity.class)).setup().get();
        assertEquals("王小明", ((TextView) rate.findViewById(R.id.iv_student_name)).getText().toString());
        // Grade C is picked; it goes out as rateType 2.
        press(rate.getWindow().getDecorView(), "C");
        ((TextView) rate.findViewById(R.id.etContent)).setText(" 工作认真 ");
        // Saving trims the text: ' 工作认真 ' is sent as '工作认真'.
        press(rate.getWindow().getDecorView(), "保存");
        StubServer.Request sent = Backend.await("api/workRate/rateWorkStudent");
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("31", sent.param("resumeId"));
        // The rater is sent as the teacher's id, name and role name 班主任.
        assertEquals("1002", sent.param("myMobileId"));
        assertEquals("李老师", sent.param("userName"));
        assertEquals("班主任", sent.param("roleName"));
        assertEquals("工作认真", sent.param("content"));
        assertEquals("2", sent.param("rateType"));
        // companyId 8 comes from the student row.
        assertEquals("8", sent.param("companyId"));
    }

    /** 修改 on the teacher's own evaluation updates that evaluation instead of saving a new one. */
    @Test
    public void aHeadTeacherChangesTheirEvaluation() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put("api/workRate/updateRateWork", DONE);
        // Fields go by position to StudentSXPGVo's constructor; per the asserts below, 2001 is
        // sent as mobileId and 55 as rateId.
        StudentSXPGVo rating = new StudentSXPGVo(8, "星辰科技", "工作认真", null, 3, "测试部", 2001, 55, 1002, "2026-12-01", 2, "李老师");
        StudentSXPGDetailActivity detail = Robolectric.buildActivity(StudentSXPGDetailActivity.class,
                new Intent(app, StudentSXPGDetailActivity.class).putExtra("bean", rating)).setup().get();
        press(detail.getWindow().getDecorView(), "修改");
        // 修改 starts the same editor as 新增.
        NewStudentSXPGActivity rate = Robolectric.buildActivity(NewStudentSXPGActivity.class, started(NewStudentSXPGActivity.class)).setup().get();
        ((TextView) rate.findViewById(R.id.etContent)).setText("工作认真，进步明显");
        press(rate.getWindow().getDecorView(), "保存");
        // The edit goes to updateRateWork with rateId 55 rather than to rateWorkStudent.
        StubServer.Request sent = Backend.await("api/workRate/updateRateWork");
        assertEquals("55", sent.param("rateId"));
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("工作认真，进步明显", sent.param("content"));
    }

    /**
     * A principal has no class: the list asks without classId, the label is empty, and confirming
     * the class picker leaves it empty.
     */
    @Test
    public void aPrincipalWithoutClassesConfirmsTheClassPicker() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        Backend.put("api/studentSign/workStudentList", ok("{\"totalPages\":1,\"listVo\":[]}"));
        SXPGActivity students = Robolectric.buildActivity(SXPGActivity.class).setup().get();
        assertNull(Backend.await("api/studentSign/workStudentList").param("classId"));
        TextView classes = students.findViewById(R.id.text_publish);
        assertEquals("", classes.getText().toString());
        classes.performClick();
        // Clicking text_width_id in the latest dialog must leave the label empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_width_id).performClick();
        assertEquals("", classes.getText().toString());
    }

    /** The day picked on the report counts, and on the list of those who wrote none, is the day asked for. */
    @Test
    public void aHeadTeacherPicksTheDayOfTheReportCounts() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        // submitRate comes as a string.
        Backend.put("api/studentReport/reportCount", ok("{\"hasSubmitNum\":25,\"noSubmitNum\":5,\"submitRate\":\"0.833\"}"));
        Backend.put("api/studentReport/nosubmitList", ok("{\"totalPages\":1,\"listVo\":[]}"));
        // the report approvals' 查看统计报告 opens it for the class
        PReportStatisticsActivity counts = Robolectric.buildActivity(PReportStatisticsActivity.class,
                new Intent(app, PReportStatisticsActivity.class).putExtra("classId", "101")).setup().get();
        // Opening the counts makes three requests.
        Screens.settled("api/studentReport/reportCount", 3);
        // tvClassLabel1 opens the day picker; confirming it unchanged makes a fourth request for
        // today with timeType 0.
        press(counts.findViewById(R.id.tvClassLabel1));
        press(shadowOf(app).getLatestPopupWindow().getContentView(), "确定");
        Screens.settled("api/studentReport/reportCount", 4);
        assertEquals("0", last("api/studentReport/reportCount").param("timeType"));
        assertEquals(TODAY, last("api/studentReport/reportCount").param("beginTime"));

        // the week's count opens those who wrote no report that week
        press(counts.findViewById(R.id.tvWeiTiJiaoCount2));
        // Tapping the week's unsubmitted count starts the list, built from the caught Intent.
        UNReportStudentListActivity missing = Robolectric.buildActivity(UNReportStudentListActivity.class,
                started(UNReportStudentListActivity.class)).setup().get();
        // The first day of this week per DateUtil, formatted as TODAY is; the list asks from it.
        String monday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(DateUtil.getFirstDayOfWeek(new Date()));
        assertEquals(monday, Backend.await("api/studentReport/nosubmitList").param("beginTime"));
        // Although the week's count opened it, the title reads 日报告未提交名单.
        assertEquals("日报告未提交名单", ((TextView) missing.findViewById(R.id.text_id)).getText().toString());
        // Picking a day and confirming asks again with today as beginTime and no endTime.
        press(missing.findViewById(R.id.text_publish));
        press(shadowOf(app).getLatestPopupWindow().getContentView(), "确定");
        Screens.settled("api/studentReport/nosubmitList", 2);
        assertEquals(TODAY, last("api/studentReport/nosubmitList").param("beginTime"));
        assertNull(last("api/studentReport/nosubmitList").param("endTime"));
    }

    /** Signs in the principal of a school whose one grade, 2021级, lists the sign-ins of classes (JSON rows). */
    private void aPrincipalOfOneGrade(String classes) throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        // gradeId is a string here; the class list sends it back as gradeId 11.
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{\"gradeId\":\"11\",\"gradeName\":\"2021级\"}]"));
        // The given rows become listVo of a single page.
        Backend.put("api/studentSign/masterDepartmentDetailList", ok("{\"totalPages\":1,\"listVo\":" + classes + "}"));
    }

    /**
     * The latest request whose path ends with the given one; get throws if none was made.
     */
    private static StubServer.Request last(String path) {
        return Backend.requests().stream().filter(r -> r.path.endsWith(path)).reduce((a, b) -> b).get();
    }

    /**
     * The second page fails and shows 加载失败，请点我重试; tapping it asks for the same page again.
     */
    @Test
    public void aPageOfRequestsToSkipTheInternshipThatFailedIsAskedForAgain() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        String path = "api/studentResume/noWorkResumeList";
        // totalPages 2 makes the list ask for a second page.
        firstPage(path, ok("{\"totalPages\":2,\"possible\":0,\"listVo\":[{\"applyId\":3,\"studentId\":301,\"studentName\":\"王小明\","
                + "\"content\":\"升学备考\",\"applyTime\":\"2024-05-06\"}]}"));
        TMSXShenPiActivity requests = open(TMSXShenPiActivity.class); // laid out as a phone shows it
        endOfList(requests, path, "{\"status\":0,\"code\":500,\"msg\":\"服务器繁忙\",\"returnValue\":null}"); // the next page fails
        waitUntil("the failed page", () -> contains(texts(requests.getWindow().getDecorView()), "加载失败，请点我重试"));

        // The retry is answered with a new row so the retried page's content shows.
        Backend.put(path, ok("{\"totalPages\":2,\"possible\":0,\"listVo\":[{\"applyId\":4,\"studentId\":302,\"studentName\":\"李小红\","
                + "\"content\":\"出国留学\",\"applyTime\":\"2024-05-07\"}]}"));
        press(requests.getWindow().getDecorView(), "加载失败，请点我重试");
        row(requests.findViewById(R.id.recyclerView), "出国留学");
        SchoolReleaseTest.lastPage(path);
        List<String> pages = new ArrayList<>();
        // page params, in order, of the requests whose fixture equals the path exactly.
        for (StubServer.Request r : Backend.requests()) if (path.equals(r.fixture())) pages.add(r.param("page"));
        assertEquals(pages.get(0), pages.get(1)); // the failed page, then the same page again
    }

    /**
     * Agreeing to an off-internship request sends applyId 3, the teacher's id and status 1, then
     * closes the detail.
     */
    @Test
    public void aHeadTeacherAgreesToLetAStudentOffTheInternship() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put("api/studentResume/noWorkResumeList", ok("{\"totalPages\":1,\"possible\":0,\"listVo\":[{\"applyId\":3,"
                + "\"studentId\":301,\"studentName\":\"王小明\",\"content\":\"升学备考\",\"applyTime\":\"2024-05-06\"}]}"));
        Backend.put("api/studentResume/passOrRefuseByApplyId", "{\"status\":1,\"code\":200,\"msg\":\"审批成功\",\"returnValue\":null}");
        TMSXShenPiActivity requests = Robolectric.buildActivity(TMSXShenPiActivity.class).setup().get();
        // The pending list is asked by the teacher's id with status 0.
        StubServer.Request asked = Backend.await("api/studentResume/noWorkResumeList");
        assertEquals("1002", asked.param("mobileId"));
        assertEquals("0", asked.param("status"));

        row(requests.findViewById(R.id.recyclerView), "升学备考").performClick();
        TMSXShenPiDetailActivity detail = Robolectric.buildActivity(TMSXShenPiDetailActivity.class, started(TMSXShenPiDetailActivity.class)).setup().get();
        // press finds 同意 inside the constraint view.
        press(detail.findViewById(R.id.constraint), "同意");
        StubServer.Request sent = Backend.await("api/studentResume/passOrRefuseByApplyId");
        assertEquals("3", sent.param("applyId"));
        assertEquals("1002", sent.param("mobileId"));
        assertEquals("1", sent.param("status"));
        waitUntil("the detail to close", detail::isFinishing);
    }

    /**
     * After scoring, the label shows 90分 and is disabled, so the summary can't be scored twice.
     */
    @Test
    public void aHeadTeacherScoresAnInternshipSummaryOnce() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put(SUMMARIES, SUMMARY);
        Backend.put("api/studentSummary/checkByTeacher", "{\"status\":1,\"code\":200,\"msg\":\"评分成功\",\"returnValue\":null}");
        Intent fromHome = new Intent(app, TReportSummaryActivity.class).putExtra("classId", "101");
        TReportSummaryActivity summaries = Robolectric.buildActivity(TReportSummaryActivity.class, fromHome).setup().get();
        assertEquals("101", Backend.await(SUMMARIES).param("classId"));
        row(summaries.findViewById(R.id.recyclerView), "王小明").performClick();
        // The list asks for a second page, so its paging is let end first.
        SchoolReleaseTest.lastPage(SUMMARIES);
        TSXSummaryDetailActivity detail = Robolectric.buildActivity(TSXSummaryDetailActivity.class, started(TSXSummaryDetailActivity.class)).setup().get();
        TextView score = detail.findViewById(R.id.tv_pin_fen);
        assertEquals("评分", score.getText().toString());

        // Tapping 评分 opens a dialog whose edit_value takes the score.
        score.performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_value)).setText("90");
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Scoring sends summaryId 6 and score 90.
        StubServer.Request sent = Backend.await("api/studentSummary/checkByTeacher");
        assertEquals("6", sent.param("summaryId"));
        assertEquals("90", sent.param("score"));
        waitUntil("the score shown", () -> "90分".contentEquals(score.getText()));
        assertFalse(score.isEnabled());
    }

    @Test
    public void aPageOfSummariesThatFailedIsAskedAgain() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        // Ten rows for page one, built by rows from the index.
        Backend.put(SUMMARIES, ok("{\"totalPages\":2,\"listVo\":" + rows(10, i -> "{\"summaryId\":" + i + ",\"studentName\":\"学生" + i
                + "\",\"summaryTitle\":\"实习总结\",\"summaryTimeStr\":\"2024-06-30\",\"classId\":101}") + "}"));
        Intent fromHome = new Intent(app, TReportSummaryActivity.class).putExtra("classId", "101");
        TReportSummaryActivity summaries = Robolectric.buildActivity(TReportSummaryActivity.class, fromHome).setup().get();
        RecyclerView list = summaries.findViewById(R.id.recyclerView);
        // Waits for page one to show.
        row(list, "学生1");
        // From here the path answers HTTP status 500.
        Backend.start().put(SUMMARIES, "{\"status\":0,\"code\":500,\"msg\":\"服务器繁忙\"}", 500);
        // Scrolling to the last row asks for the next page, page 1, counting from 0.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        request(SUMMARIES, "page", "1");
        // The retry gets an empty page, so paging ends after it.
        Backend.put(SUMMARIES, ok("{\"totalPages\":2,\"listVo\":[]}"));

        row(list, "加载失败，请点我重试").performClick();
        List<StubServer.Request> asked = new ArrayList<>();
        // The list is rebuilt on each poll; three requests means page 0, the failed page 1, and
        // the retry.
        waitUntil("the page asked again", () -> {
            asked.clear();
            Backend.requests().stream().filter(r -> r.path.endsWith(SUMMARIES)).forEach(asked::add);
            return asked.size() == 3;
        });
        // The retry asks for the same page, 1.
        assertEquals("1", asked.get(2).param("page"));
    }
}
