/*
 * Tests run the student's job screens under Robolectric against a stubbed backend. Each test
 * registers canned replies per API path with Backend.put, builds an activity, reads back the
 * request the screen sent to assert its parameters, and then waits for the screen to react. setUp
 * signs in the student fixture before every test, and the schoolId, classId and mobileId asserted
 * below are set nowhere else in this class. Two helpers are shared: inDialog polls the topmost
 * dialog for a text, and offer opens an application detail in a chosen state.
 */
package com.selvono.rxb.jobs.sxpq;

import static com.selvono.rxb.testsupport.Views.ok;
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

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.sxpq.CompanyDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.ApplyJobMessageActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobApplyDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobApplyFangXingDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.RecommendJobActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** A student's job search (a company, filters) and applications (answering offers, asking the school for release). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class StudentJobOfferTest extends BackendSetup {
    /**
     * Generic success envelope (status 1, code 200, null returnValue) for endpoints whose reply
     * carries no data the screen reads.
     */
    private static final String DONE = "{\"status\":1,\"code\":200,\"msg\":\"操作成功\",\"returnValue\":null}";
    /**
     * Fields of one application without the surrounding braces, so callers can append state fields
     * and wrap it; sendResumeId 77 here is the id the detail screens are opened with and the id
     * asserted on every reply sent.
     */
    private static final String OFFER = "\"sendResumeId\":77,\"resumeId\":31,\"companyId\":8,\"companyName\":\"示例科技有限公司\","
            + "\"jobName\":\"Java开发实习生\",\"salary\":\"4000\",\"jobAddress\":\"张江路88号\",\"sendTimeTr\":\"2024-05-06 10:00:00\"";

    /**
     * Runs before each test, so every screen built below already has a signed-in student.
     */
    @Before
    public void setUp() throws Exception {
        Screens.signIn(app, StudentInternshipTest.STUDENT);
        // A default empty job list, so any screen that asks for jobs gets an answer even in tests
        // that never stub that path.
        Backend.put("api/studentResume/provideToStudent", ok("{\"listVo\":[]}"));
    }

    /** The text view that shows text in the dialog on top (waiting for it). */
    private static TextView inDialog(String text) throws InterruptedException {
        // Filled inside the polled lambda and read after it, which is why it is a captured list
        // rather than a local of the lambda.
        ArrayList<View> hits = new ArrayList<>();
        waitUntil("a dialog with " + text, () -> {
            // Cleared on every poll so matches from an earlier, since-replaced dialog are not
            // counted.
            hits.clear();
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is searched, and only while it is showing;
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string ignoring case, so
            // a longer label also counts.
            if (d != null && d.isShowing()) d.getWindow().getDecorView().findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            return !hits.isEmpty();
        });
        // The first match is returned; callers click its parent when the whole row carries the
        // click listener.
        return (TextView) hits.get(0);
    }

    /**
     * Stubs the detail reply as OFFER plus the given state fields, e.g.
     * offer("\"studentStatus\":2") stubs {...OFFER...,"studentStatus":2}, then opens the detail as
     * the list would, with sendResumeId as a string extra.
     */
    private JobApplyDetailActivity offer(String state) throws InterruptedException {
        Backend.put("api/sendResume/sendResumeDetail", ok("{" + OFFER + "," + state + "}"));
        Intent fromList = new Intent(app, JobApplyDetailActivity.class).putExtra("sendResumeId", "77");
        JobApplyDetailActivity detail = Robolectric.buildActivity(JobApplyDetailActivity.class, fromList).setup().get();
        // The detail request is checked before returning, so each caller knows the screen asked
        // for application 77 of school 7; UI state must still be awaited by the caller.
        StubServer.Request asked = Backend.await("api/sendResume/sendResumeDetail");
        assertEquals("77", asked.param("sendResumeId"));
        assertEquals("7", asked.param("schoolId"));
        return detail;
    }

    /**
     * Opening a company by companyId, then sending the join form with a department picked from the
     * company's department list.
     */
    @Test
    public void aStudentLooksAtACompanyAndJoinsIt() throws Exception {
        Backend.put("api/jobUser/getByCompanyId", ok("{\"id\":8,\"parentId\":0,\"companyName\":\"示例科技有限公司\",\"companyAspect\":\"软件开发\","
                + "\"companyAddress\":\"张江路88号\",\"labelName\":\"双休,五险一金\",\"companyDetail\":\"做教育软件\",\"photoList\":[]}"));
        Backend.put("api/jobUser/departMentList", ok("{\"listVo\":[{\"departMentName\":\"研发部\",\"departMentAddress\":\"3号楼\"}]}"));
        Backend.put("api/searchCompany/saveCompany", DONE);
        // the job's detail opens it with the company of the job
        Intent fromJob = new Intent(app, CompanyDetailActivity.class).putExtra("companyId", "8");
        CompanyDetailActivity company = Robolectric.buildActivity(CompanyDetailActivity.class, fromJob).setup().get();
        // Both the company and its departments are requested with the companyId taken from the
        // intent extra.
        assertEquals("8", Backend.await("api/jobUser/getByCompanyId").param("companyId"));
        assertEquals("8", Backend.await("api/jobUser/departMentList").param("companyId"));
        TextView name = company.findViewById(R.id.tv_warnlogin);
        waitUntil("the company", () -> "示例科技有限公司".contentEquals(name.getText()));
        // The comma-separated labelName is displayed joined with slashes.
        assertEquals("双休/五险一金", ((TextView) company.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("张江路88号", ((TextView) company.findViewById(R.id.textCompanyAddress)).getText().toString());

        View join = company.findViewById(R.id.button_apply);
        // Pressing by text needs the button laid out and visible, so the test waits for the detail
        // reply to be drawn first.
        waitUntil("the company drawn", join::isShown);
        press(company.getWindow().getDecorView(), "申请加入");
        // The join form is whichever dialog was shown last after the press.
        Dialog form = ShadowDialog.getLatestDialog();
        // Tapping the department field opens a second dialog listing the departMentList rows; the
        // row, not its text view, takes the click.
        press(form.findViewById(R.id.et_department));
        ((View) inDialog("研发部").getParent()).performClick();
        // The picked department is copied back into the form field.
        assertEquals("研发部", ((TextView) form.findViewById(R.id.et_department)).getText().toString());
        ((EditText) form.findViewById(R.id.et_job)).setText(" 测试助理 ");
        ((EditText) form.findViewById(R.id.et_salary)).setText("3500");
        // The job name was typed with surrounding spaces; the saveCompany request asserts it
        // trimmed.
        press(form.getWindow().getDecorView(), "提交");

        StubServer.Request sent = Backend.await("api/searchCompany/saveCompany");
        assertEquals("8", sent.param("companyId"));
        // classId and mobileId are never typed into the form; they reach the request from the
        // signed-in student.
        assertEquals("101", sent.param("classId"));
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("研发部", sent.param("departMentName"));
        assertEquals("测试助理", sent.param("jobName"));
        assertEquals("3500", sent.param("salary"));
        // After the success reply the company screen finishes itself.
        waitUntil("the company screen to close", company::isFinishing);
    }

    /** Opened from the student's own company application (its searchId only), the company still takes the form. */
    @Test
    public void aStudentJoinsTheCompanyOfTheirApplication() throws Exception {
        // Only a searchId is given, so the company comes from searchComanyDetail instead of
        // getByCompanyId.
        Backend.put("api/searchCompany/searchComanyDetail", ok("{\"searchId\":12,\"companyName\":\"阳光超市\",\"photoList\":[]}"));
        // The department list is still stubbed because the join form needs it to offer a
        // department.
        Backend.put("api/jobUser/departMentList", ok("{\"listVo\":[{\"departMentName\":\"收银部\"}]}"));
        Backend.put("api/searchCompany/saveCompany", DONE);
        Intent fromApplication = new Intent(app, CompanyDetailActivity.class).putExtra("searchId", "12");
        CompanyDetailActivity company = Robolectric.buildActivity(CompanyDetailActivity.class, fromApplication).setup().get();
        assertEquals("12", Backend.await("api/searchCompany/searchComanyDetail").param("searchId"));
        waitUntil("the company drawn", company.findViewById(R.id.button_apply)::isShown);
        press(company.getWindow().getDecorView(), "申请加入");
        Dialog form = ShadowDialog.getLatestDialog();
        press(form.findViewById(R.id.et_department));
        ((View) inDialog("收银部").getParent()).performClick();
        ((EditText) form.findViewById(R.id.et_job)).setText("收银员");
        ((EditText) form.findViewById(R.id.et_salary)).setText("2500");
        press(form.getWindow().getDecorView(), "提交");
        // Only the job name is checked here; the other fields follow the same path as in the
        // companyId test.
        assertEquals("收银员", Backend.await("api/searchCompany/saveCompany").param("jobName"));
        waitUntil("the company screen to close", company::isFinishing);
    }

    /** A salary range narrows the jobs, 全部 lifts it again; a city and an education (更多) narrow them; typed words are looked for as a job and as a company. */
    @Test
    public void jobFiltersNarrowAndWidenTheSearch() throws Exception {
        // The first list request is awaited so it is not mistaken below for one caused by a
        // filter.
        RecommendJobActivity jobs = Robolectric.buildActivity(RecommendJobActivity.class).setup().get();
        Backend.await("api/studentResume/provideToStudent");
        CheckedTextView salary = jobs.findViewById(R.id.tv_alarm_status);
        salary.performClick();
        // The salary chip opens a popup; its content view is kept and pressed again after the chip
        // reopens it.
        View ranges = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        press(ranges, "3k~4k");
        // Choosing a range sends hopeSalary with the range text and restarts from page 0.
        assertEquals("0", request("api/studentResume/provideToStudent", "hopeSalary", "3k~4k").param("page"));
        assertEquals("3k~4k", salary.getText().toString());

        // After the reset the list path is stubbed again before the next request is awaited.
        Backend.reset();
        Backend.put("api/studentResume/provideToStudent", ok("{\"listVo\":[]}"));
        salary.performClick();
        press(ranges, "全部");
        // Choosing 全部 sends no hopeSalary at all rather than an empty value.
        assertNull(Backend.await("api/studentResume/provideToStudent").param("hopeSalary"));

        View decor = jobs.getWindow().getDecorView();
        // City is a two-step pick, province then city, committed only by 确定; the request carries
        // both.
        press(decor, "城市");
        View cities = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        press(cities, "浙江");
        press(cities, "宁波");
        press(cities, "确定");
        assertEquals("浙江", request("api/studentResume/provideToStudent", "workCity", "宁波").param("workProvince"));
        press(decor, "更多");
        View more = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        press(more, "学历要求");
        press(more, "本科");
        press(more, "确定");
        // The education filter is added on top of the city filter, which stays in the request.
        assertEquals("宁波", request("api/studentResume/provideToStudent", "educationRate", "本科").param("workCity"));

        EditText search = jobs.findViewById(R.id.editText_search);
        search.setText("示例科技");
        // The IME search action, not a button, sends the typed words.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("1", request("api/studentResume/provideToStudent", "searchJobName", "示例科技").param("searchType"));
    }

    /** A page of jobs that failed shows a retry at the end of the list, and the retry asks for that page again. */
    @Test
    public void aPageOfJobsThatFailedIsAskedForAgainOnRetry() throws Exception {
        String path = "api/studentResume/provideToStudent";
        // Thirty job rows, each the fixture job renamed with its index, form a full first page.
        Backend.put(path, ok("{\"listVo\":" + rows(30, i -> StudentInternshipTest.JOB.replace("Java开发实习生", "测试助理" + i)) + "}"));
        RecommendJobActivity jobs = Robolectric.buildActivity(RecommendJobActivity.class).setup().get();
        request(path, "page", "0");
        RecyclerView list = jobs.findViewById(R.id.pieLegend);
        // The count must exceed 30, so the adapter holds at least one item beyond the rows before
        // the test goes on.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() > 30);

        // The next page fails with HTTP 500 and a failure envelope.
        Backend.start().put(path, "{\"status\":0,\"code\":500,\"msg\":\"服务器维护中\",\"returnValue\":null}", 500);
        // Scrolling to the last item is what makes the list ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("the failed page", () -> texts(jobs.getWindow().getDecorView()).contains("加载失败，请点我重试"));
        // The failed request was for page 1, so the retry below must ask for page 1 too.
        request(path, "page", "1");

        // The retry now gets a one-job page.
        Backend.put(path, ok("{\"listVo\":[" + StudentInternshipTest.JOB.replace("Java开发实习生", "前端实习生") + "]}"));
        // The retry footer is scrolled into view so pressing it by text finds a laid-out view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        press(jobs.getWindow().getDecorView(), "加载失败，请点我重试");
        waitUntil("the retried page", () -> texts(jobs.getWindow().getDecorView()).contains("前端实习生"));
        // Exactly two page-1 requests: the failed one and the retry; asking for page 2 or loading
        // the page twice would change the count.
        assertEquals(2, Backend.requests().stream().filter(r -> r.path.endsWith(path) && "1".equals(r.param("page"))).count());
    }

    /**
     * Accepting a work invitation, then confirming the follow-up dialog that asks the school for
     * release.
     */
    @Test
    public void aStudentTakesAWorkOfferAndAsksTheSchoolToLetThemGo() throws Exception {
        Backend.put("api/sendResume/replyInviteWork", "{\"status\":1,\"code\":200,\"msg\":\"已同意\",\"returnValue\":null}");
        Backend.put("api/sendResume/applyBySchool", "{\"status\":1,\"code\":200,\"msg\":\"申请成功\",\"returnValue\":null}");
        // studentStatus 1 with companyStatus 3 and a work-invitation time puts the screen in the
        // "answer the work offer" state.
        JobApplyDetailActivity detail = offer("\"interviewTimeStr\":\"2024-05-10 09:00:00.0\",\"invateWorkTimeStr\":\"2024-05-12 09:00:00\","
                + "\"seeResumeTimeStr\":\"2024-05-07 09:00:00\",\"studentStatus\":1,\"companyStatus\":3");
        TextView take = detail.findViewById(R.id.tv_option_left);
        waitUntil("the work offer", () -> "同意上班邀请".contentEquals(take.getText()));
        // The status label ends with the job address taken from OFFER followed by 上班.
        assertTrue(((TextView) detail.findViewById(R.id.tv_status_label)).getText().toString().endsWith("到张江路88号上班"));

        take.performClick();
        StubServer.Request reply = Backend.await("api/sendResume/replyInviteWork");
        // Accepting sends status 1 with the application id and the student's schoolId.
        assertEquals("1", reply.param("status"));
        assertEquals("77", reply.param("sendResumeId"));
        assertEquals("7", reply.param("schoolId"));
        // The follow-up dialog names the company from OFFER; the test waits for it before pressing
        // 确定 inside it.
        inDialog("已同意示例科技有限公司的上班邀请是否向学校申请放行");
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        // Confirming asks for release with the application id and the student's classId.
        StubServer.Request release = Backend.await("api/sendResume/applyBySchool");
        assertEquals("77", release.param("sendResumeId"));
        assertEquals("101", release.param("classId"));
        waitUntil("the request to wait for the school", () -> "已申请放行，请等待学校审批".contentEquals(take.getText()));
        // Once the request is sent the button becomes a disabled waiting notice and the dialog is
        // gone.
        assertFalse(take.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aStudentTurnsDownAnInterview() throws Exception {
        Backend.put("api/sendResume/replyInvite", "{\"status\":1,\"code\":200,\"msg\":\"已拒绝\",\"returnValue\":null}");
        // studentStatus 0 with companyStatus 2 is a pending interview invitation.
        JobApplyDetailActivity detail = offer("\"interviewTimeStr\":\"2030-05-10 09:00\",\"interviewAddress\":\"张江路88号\","
                + "\"seeResumeTimeStr\":\"2024-05-07 09:00:00\",\"studentStatus\":0,\"companyStatus\":2");
        TextView label = detail.findViewById(R.id.tv_status_label);
        // The label is built from interviewTimeStr and interviewAddress as given.
        waitUntil("the invitation", () -> "对方邀请您2030-05-10 09:00到张江路88号面试".contentEquals(label.getText()));
        CheckBox step = detail.findViewById(R.id.tv_status_yao_mian_shi);
        // The interview step is unchecked until the student answers.
        assertFalse(step.isChecked());

        detail.findViewById(R.id.tv_option_right).performClick();
        StubServer.Request sent = Backend.await("api/sendResume/replyInvite");
        // Turning the interview down sends status 5 for this application.
        assertEquals("5", sent.param("status"));
        assertEquals("77", sent.param("sendResumeId"));
        // After the reply the answer buttons are hidden and the interview step shows as checked.
        waitUntil("the answer to show", () -> detail.findViewById(R.id.linearOption).getVisibility() == View.GONE);
        assertTrue(step.isChecked());
    }

    @Test
    public void aStudentFollowsTheReleaseAndGivesUpTheJob() throws Exception {
        // The stored resume id equals OFFER's resumeId before the message list opens.
        SharePareUtil.INSTANCE.putResumeId("31");
        // One page holding one application in studentStatus 6 with schoolStatus 0.
        Backend.put("api/sendResume/myPositonList", ok("{\"totalPages\":1,\"listVo\":[{" + OFFER + ",\"studentStatus\":6,\"schoolStatus\":0}]}"));
        // Two approvers: teacherStatus 1 for the first, 0 for the second, the second with no check
        // time.
        Backend.put("api/sendResume/sendResumeDetail", ok("{" + OFFER + ",\"studentStatus\":6,\"sendList\":[{\"userName\":\"李老师\","
                + "\"teacherStatus\":1,\"checkTimeStr\":\"2024-05-13 10:00\"},{\"userName\":\"王校长\",\"teacherStatus\":0}]}"));
        Backend.put("api/sendResume/regretInviteWork", "{\"status\":1,\"code\":200,\"msg\":\"已放弃\",\"returnValue\":null}");
        ApplyJobMessageActivity messages = Robolectric.buildActivity(ApplyJobMessageActivity.class).setup().get();
        // Tapping the job's row should start the release detail rather than the ordinary detail.
        row(messages.findViewById(R.id.mRecyclerView), "Java开发实习生").performClick();
        SchoolReleaseTest.lastPage("api/sendResume/myPositonList");
        // The started intent carries sendResumeId as the string 77, which is then used to build
        // the detail.
        Intent open = started(JobApplyFangXingDetailActivity.class);
        assertEquals("77", open.getStringExtra("sendResumeId"));

        JobApplyFangXingDetailActivity detail = Robolectric.buildActivity(JobApplyFangXingDetailActivity.class, open).setup().get();
        RecyclerView steps = detail.findViewById(R.id.pieLegend);
        // teacherStatus 1 is shown as 同意 and teacherStatus 0 as 审批中; 2 shows as 拒绝 in the last
        // test.
        assertTrue(com.quadanix.testsupport.Modules.texts(row(steps, "李老师")).contains("同意"));
        assertTrue(com.quadanix.testsupport.Modules.texts(row(steps, "王校长")).contains("审批中"));
        TextView giveUp = detail.findViewById(R.id.text_publish);
        // In studentStatus 6 the publish text view becomes the give-up action.
        assertEquals("放弃上班", giveUp.getText().toString());

        press(detail.getWindow().getDecorView(), "放弃上班");
        assertEquals("77", Backend.await("api/sendResume/regretInviteWork").param("sendResumeId"));
        // A successful give-up reply closes the release detail.
        waitUntil("the detail to close", detail::isFinishing);
    }

    /** The server's answer to giving up the job may come without a message: the job is given up all the same. */
    @Test
    public void aJobGivenUpWithASilentReplyClosesTheDetail() throws Exception {
        Backend.put("api/sendResume/sendResumeDetail", ok("{" + OFFER + ",\"studentStatus\":6,\"sendList\":[]}"));
        // The reply has no msg field, yet the screen must still close.
        Backend.put("api/sendResume/regretInviteWork", "{\"status\":1,\"code\":200,\"returnValue\":null}");
        Intent fromList = new Intent(app, JobApplyFangXingDetailActivity.class).putExtra("sendResumeId", "77");
        JobApplyFangXingDetailActivity detail = Robolectric.buildActivity(JobApplyFangXingDetailActivity.class, fromList).setup().get();
        TextView giveUp = detail.findViewById(R.id.text_publish);
        waitUntil("the detail", () -> "放弃上班".contentEquals(giveUp.getText()));

        press(detail.getWindow().getDecorView(), "放弃上班");
        assertEquals("77", Backend.await("api/sendResume/regretInviteWork").param("sendResumeId"));
        waitUntil("the detail to close", detail::isFinishing);
    }

    @Test
    public void aStudentWhoTookTheOfferReadsTheDayOfWork() throws Exception {
        // studentStatus 2 means the offer was already taken, so the left button offers to ask for
        // release.
        JobApplyDetailActivity detail = offer("\"interviewTimeStr\":\"2024-05-10 09:00:00.0\",\"invateWorkTimeStr\":\"2024-05-12 09:00:00.0\","
                + "\"seeResumeTimeStr\":\"2024-05-07 09:00:00\",\"studentStatus\":2,\"companyStatus\":3");
        TextView release = detail.findViewById(R.id.tv_option_left);
        waitUntil("the taken offer", () -> "已同意上班，我要申请放行".contentEquals(release.getText()));
        // The work time's trailing .0 is dropped in the label, while the rest of the time string
        // is kept.
        assertEquals("对方邀请您2024-05-12 09:00:00到张江路88号上班", ((TextView) detail.findViewById(R.id.tv_status_label)).getText().toString());
    }

    @Test
    public void aStudentTheSchoolDidNotLetGoAsksAgain() throws Exception {
        // studentStatus 2 with one approver at teacherStatus 2 means the school refused the
        // release.
        Backend.put("api/sendResume/sendResumeDetail", ok("{" + OFFER + ",\"studentStatus\":2,\"sendList\":[{\"userName\":\"李老师\","
                + "\"teacherStatus\":2,\"checkTimeStr\":\"2024-05-13 10:00\"}]}"));
        Backend.put("api/sendResume/applyBySchool", "{\"status\":1,\"code\":200,\"msg\":\"申请成功\",\"returnValue\":null}");
        Intent fromList = new Intent(app, JobApplyFangXingDetailActivity.class).putExtra("sendResumeId", "77");
        JobApplyFangXingDetailActivity detail = Robolectric.buildActivity(JobApplyFangXingDetailActivity.class, fromList).setup().get();
        assertTrue(com.quadanix.testsupport.Modules.texts(row(detail.findViewById(R.id.pieLegend), "李老师")).contains("拒绝"));

        // The refused state offers 再次申请, which sends a new release request for the same
        // application and class.
        press(detail.getWindow().getDecorView(), "再次申请");
        StubServer.Request sent = Backend.await("api/sendResume/applyBySchool");
        assertEquals("77", sent.param("sendResumeId"));
        assertEquals("101", sent.param("classId"));
    }
}
