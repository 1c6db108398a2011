/*
 * Robolectric tests of the school side's release approvals, a student's sign log and warnings, the
 * school job board, company invitations and a refused grade list, each driving real activities
 * against canned HTTP answers. Each test signs in a role, registers JSON answers per API path with
 * Backend.put, builds an activity, then waits for its requests and checks their parameters and the
 * texts shown. An activity started by another is caught from its Intent with started and built by
 * hand, so a flow crosses screens one at a time. Tests that leave a paged list end with lastPage,
 * so its requests settle before the next test.
 */
package com.selvono.rxb.jobs.sxpq;

import static com.selvono.rxb.testsupport.Views.ok;
import static com.selvono.rxb.testsupport.Views.press;
import static com.selvono.rxb.testsupport.Views.texts;
import static com.selvono.rxb.testsupport.Views.toasted;
import static com.selvono.rxb.testsupport.Views.waitUntil;
import static com.selvono.rxb.jobs.myclass.Screens.asked;
import static com.selvono.rxb.jobs.myclass.Screens.in;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static com.selvono.rxb.jobs.myclass.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.sxpq.AllJobActivity;
import com.selvono.rxb.home.sxpq.CheckInfoActivity;
import com.selvono.rxb.home.sxpq.PFangXingShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.TClassSignListVo;
import com.selvono.rxb.home.sxpq.TSSignLogActivity;
import com.selvono.rxb.home.sxpq.TStudentGraduationStatusActivity;
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListVo;
import com.selvono.rxb.home.sxpq.student.activity.AllCategoryActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.InviteCompanyActivity;
import com.selvono.rxb.home.sxpq.teacher.SetShenPiTeacherActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentWarnDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiActivity;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiDetailActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A student's sign log and warnings, the job board, inviting companies, and letting students go (放行). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class SchoolReleaseTest extends BackendSetup {
    /**
     * Today's date in the yyyy-MM-dd form, computed once when the class loads; the sign log's
     * endTime must start with it.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    /**
     * A success envelope (status 1, code 200, no return value) used as the answer to the approval
     * calls.
     */
    private static final String DONE = "{\"status\":1,\"code\":200,\"msg\":\"操作成功\",\"returnValue\":null}";
    /**
     * One release request row with sendResumeId 77, used by the list fixture and, with its time
     * rewritten, by the seconds-less test. Its studentApplyGoTime carries seconds, which the
     * detail drops: '2024年05月13日 09:30:00' shows as '2024年05月13日 09:30 发起申请'.
     */
    private static final String ASKED = "{\"sendResumeId\":77,\"studentName\":\"王小明\",\"gradeName\":\"2021级\",\"className\":\"计算机1班\","
            + "\"companyId\":8,\"companyName\":\"示例科技有限公司\",\"jobName\":\"Java开发实习生\",\"positionCity\":\"上海\",\"positionArea\":\"浦东\","
            + "\"salary\":\"4000\",\"sendTimeTr\":\"2024-05-06 10:00:00\",\"studentApplyGoTime\":\"2024年05月13日 09:30:00\"}";
    /**
     * A class sign row parsed into TClassSignListVo for the sign-log and warning screens; its
     * mobileId 2001 and companyId 8 come back as request params, and warnTimeStr is the time the
     * warning row shows.
     */
    private static final String STUDENT_SIGNS = "{\"classId\":101,\"className\":\"计算机1班\",\"mobileId\":2001,\"companyId\":8,"
            + "\"studentName\":\"王小明\",\"jobName\":\"Java开发实习生\",\"schoolName\":\"阳光职业学校\",\"warnReason\":\"离开公司\","
            + "\"warnTimeStr\":\"2024-05-13 15:00\"}";

    /**
     * These lists ask for the next page while a page comes back full, and the stand-in answers every page
     * alike: an empty page ends the paging, so that no request of a test lands in the next one.
     */
    static void lastPage(String path) throws InterruptedException {
        // From here on the path answers one empty page, so the next page request ends the paging.
        Backend.put(path, ok("{\"totalPages\":1,\"listVo\":[]}"));
        // seen[0] is the last request count and seen[1] the time it last changed; an array lets
        // the lambda below update both.
        long[] seen = {count(path), System.currentTimeMillis()};
        // Polls until 700 ms pass with no new request to the path, e.g. counts 2, 3, 3, 3 end once
        // 3 has held for 700 ms.
        waitUntil("the paging of " + path + " to end", () -> {
            long n = count(path);
            if (n != seen[0]) {
                seen[0] = n;
                seen[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - seen[1] > 700;
        });
    }

    /**
     * Counts recorded requests whose path ends with the given one, so any prefix before the API
     * path is ignored.
     */
    private static long count(String path) {
        return Backend.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    /** The release requests of the 未审批 tab; opening the first one starts the detail that the role gets. */
    private Intent openRequest(Class<?> detail, String possible) throws InterruptedException {
        // possible goes into the answer verbatim; the head-teacher tests expect the same value
        // back as the possible param when agreeing, e.g. "1" is sent as possible=1.
        Backend.put("api/sendResume/letGoResumeList", ok("{\"totalPages\":1,\"possible\":" + possible + ",\"listVo\":[" + ASKED + "]}"));
        // The approval chain: one teacher who agreed (teacherStatus 1) and one still pending
        // (teacherStatus 0), which the detail shows as 审批中.
        Backend.put("api/sendResume/sendResumeDetail", ok("{\"sendResumeId\":77,\"sendList\":[{\"userName\":\"李老师\",\"teacherStatus\":1,"
                + "\"checkTimeStr\":\"2024-05-13 10:00\"},{\"userName\":\"王校长\",\"teacherStatus\":0}]}"));
        // Building the list fires the first request of the 未审批 tab, checked next as status 0, page
        // 0.
        TFangXingShenPiActivity list = Robolectric.buildActivity(TFangXingShenPiActivity.class).setup().get();
        StubServer.Request asked = Backend.await("api/sendResume/letGoResumeList");
        assertEquals("0", asked.param("status"));
        assertEquals("0", asked.param("page"));
        // Tapping the row starts the detail; under Robolectric the Intent is only recorded, and
        // started returns it for the caller to build from.
        row(list.findViewById(R.id.recyclerView), "王小明").performClick();
        // The list's paging is let run out before the caller builds the detail, so later awaits
        // see the detail's own requests.
        lastPage("api/sendResume/letGoResumeList");
        Intent open = started(detail);
        // The unapproved tab hands the detail dataStatus "0" as a string extra.
        assertEquals("0", open.getStringExtra("dataStatus"));
        return open;
    }

    /**
     * With possible 1 the next approvers are fixed: MyfastenTeacher returns one, the button reads
     * 同意并转发至后续审批人, and agreeing sends that approver at once without a picker.
     */
    @Test
    public void aHeadTeacherLetsAStudentGoAndPassesItOn() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put("api/studentResume/MyfastenTeacher", ok("[{\"checkMobileId\":1001,\"userName\":\"王校长\",\"headImageUrl\":\"\"}]"));
        Backend.put("api/sendResume/passAndChooseTeacher", DONE);
        Intent open = openRequest(TFangXingShenPiDetailActivity.class, "1");
        // The list request carries the signed-in teacher's mobileId, 1002, which no fixture here
        // supplies.
        assertEquals("1002", Backend.await("api/sendResume/letGoResumeList").param("mobileId"));
        // Built from the caught Intent, the detail asks for the fixed next approvers with the same
        // mobileId.
        TFangXingShenPiDetailActivity detail = Robolectric.buildActivity(TFangXingShenPiDetailActivity.class, open).setup().get();
        assertEquals("1002", Backend.await("api/studentResume/MyfastenTeacher").param("mobileId"));
        RecyclerView steps = detail.findViewById(R.id.mRecyclerViewResult);
        // The applicant's step shows the apply time without its seconds, followed by 发起申请.
        assertTrue(texts(row(steps, "王小明")).contains("2024年05月13日 09:30 发起申请"));
        assertTrue(texts(row(steps, "王校长")).contains("审批中"));
        // Looked up only to require the fixed approver to appear in the approver list.
        row(detail.findViewById(R.id.mRecyclerView), "王校长");

        TextView next = detail.findViewById(R.id.tv_agree_next);
        assertEquals("同意并转发至后续审批人", next.getText().toString());
        // The button is found by its text inside the scroll view and pressed.
        press(detail.findViewById(R.id.scrollView), "同意并转发至后续审批人");
        // The fixed approver's id 1001 and name go as mobileIds and userNames, the teacher's own
        // as myselfMobileId and myselfName, with classId 101; possible echoes the list's 1 and
        // status 1 means agree.
        StubServer.Request sent = Backend.await("api/sendResume/passAndChooseTeacher");
        assertEquals("77", sent.param("sendResumeId"));
        assertEquals("101", sent.param("classId"));
        assertEquals("1002", sent.param("myselfMobileId"));
        assertEquals("李老师", sent.param("myselfName"));
        assertEquals("1001", sent.param("mobileIds"));
        assertEquals("王校长", sent.param("userNames"));
        assertEquals("1", sent.param("possible"));
        assertEquals("1", sent.param("status"));
        // A success answer closes the detail.
        waitUntil("the detail to close", detail::isFinishing);
    }

    /** Without fixed approvers the teacher picks them; nobody picked sends nothing. */
    @Test
    public void aHeadTeacherPicksWhoApprovesNext() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        // No fixed approvers, so the button reads 同意并选择后续审批人 and opens the picker instead of
        // sending.
        Backend.put("api/studentResume/MyfastenTeacher", ok("[]"));
        // Two school staff to pick from; the picker asks for them with schoolId 7.
        Backend.put("api/letter/master", ok("[{\"mobileId\":1001,\"schoolUserName\":\"王校长\"},{\"mobileId\":1003,\"schoolUserName\":\"张主任\"}]"));
        Backend.put("api/sendResume/passAndChooseTeacher", DONE);
        Intent open = openRequest(TFangXingShenPiDetailActivity.class, "0");
        TFangXingShenPiDetailActivity detail = Robolectric.buildActivity(TFangXingShenPiDetailActivity.class, open).setup().get();
        Backend.await("api/studentResume/MyfastenTeacher");
        press(detail.findViewById(R.id.scrollView), "同意并选择后续审批人");
        // The picker receives the request id 77 as the string extra applyId.
        Intent pick = started(SetShenPiTeacherActivity.class);
        assertEquals("77", pick.getStringExtra("applyId"));

        SetShenPiTeacherActivity approvers = Robolectric.buildActivity(SetShenPiTeacherActivity.class, pick).setup().get();
        assertEquals("7", Backend.await("api/letter/master").param("schoolId"));
        // Confirming with nobody picked only toasts 请选择; the assertFalse below proves no agree
        // request went out.
        press(approvers.getWindow().getDecorView(), "确定");
        toasted("请选择");
        assertFalse(asked("api/sendResume/passAndChooseTeacher"));

        // Clicking the linear part of a row in the full list picks that person, who then appears
        // in the selected list.
        in(row(approvers.findViewById(R.id.all_view), "张主任"), R.id.linear).performClick();
        row(approvers.findViewById(R.id.selected_view), "张主任");
        press(approvers.getWindow().getDecorView(), "确定");
        // Only the picked person is sent: mobileIds 1003 with the matching userNames, and possible
        // 0 as the list gave it.
        StubServer.Request sent = Backend.await("api/sendResume/passAndChooseTeacher");
        assertEquals("77", sent.param("sendResumeId"));
        assertEquals("1002", sent.param("myselfMobileId"));
        assertEquals("李老师", sent.param("myselfName"));
        assertEquals("101", sent.param("classId"));
        assertEquals("1003", sent.param("mobileIds"));
        assertEquals("张主任", sent.param("userNames"));
        assertEquals("0", sent.param("possible"));
        // Here it is the picker, not the detail, that closes after the send.
        waitUntil("the picker to close", approvers::isFinishing);
    }

    /** Pulled down again, the picker lists each teacher once, and the one picked stays taken. */
    @Test
    public void aHeadTeacherRefreshesTheApproversToPickFrom() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put("api/letter/master", ok("[{\"mobileId\":1001,\"schoolUserName\":\"王校长\"},{\"mobileId\":1003,\"schoolUserName\":\"张主任\"}]"));
        // Opened with applyId alone, as the detail opens it.
        Intent pick = new Intent(app, SetShenPiTeacherActivity.class).putExtra("applyId", "77");
        SetShenPiTeacherActivity approvers = Views.open(SetShenPiTeacherActivity.class, pick);
        RecyclerView all = approvers.findViewById(R.id.all_view);
        // One person is picked before the refresh, so the refresh must keep the pick.
        in(row(all, "张主任"), R.id.linear).performClick();

        ((PtrFrameLayout) approvers.findViewById(R.id.swipe)).autoRefresh();
        // Waits for the second answer, the pull-down after the first load.
        Screens.settled("api/letter/master/", 2); // the picker asks with a closing slash
        // Two rows, not four: the refresh replaces the list rather than appending to it.
        assertEquals(2, all.getAdapter().getItemCount());
        // The picked person's row stays disabled after the refresh, so the same person can't be
        // added twice.
        assertFalse(in(row(all, "张主任"), R.id.linear).isEnabled());
    }

    /**
     * A principal's detail has a single 同意 that answers the request directly with
     * passOrRefuseByTeacher, without next approvers.
     */
    @Test
    public void aPrincipalLetsAStudentGo() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        Backend.put("api/sendResume/passOrRefuseByTeacher", DONE);
        Intent open = openRequest(PFangXingShenPiDetailActivity.class, "0");
        PFangXingShenPiDetailActivity detail = Robolectric.buildActivity(PFangXingShenPiDetailActivity.class, open).setup().get();
        // The principal's detail loads the approval chain by sendResumeId.
        assertEquals("77", Backend.await("api/sendResume/sendResumeDetail").param("sendResumeId"));
        assertEquals("王小明", ((TextView) detail.findViewById(R.id.iv_student_name)).getText().toString());
        // City and area are joined with a bar: 上海 and 浦东 show as 上海|浦东.
        assertEquals("上海|浦东", ((TextView) detail.findViewById(R.id.tv_job_label)).getText().toString());
        // The teacher with teacherStatus 1 shows 同意 in the chain.
        assertTrue(texts(row(detail.findViewById(R.id.mRecyclerView), "李老师")).contains("同意"));

        // press searches the parent of tvAgree for the 同意 text.
        press((View) detail.findViewById(R.id.tvAgree).getParent(), "同意");
        StubServer.Request sent = Backend.await("api/sendResume/passOrRefuseByTeacher");
        assertEquals("77", sent.param("sendResumeId"));
        // The principal's own id, 1001, goes as mobileId, with status 1 for agree.
        assertEquals("1001", sent.param("mobileId"));
        assertEquals("1", sent.param("status"));
        waitUntil("the detail to close", detail::isFinishing);
    }

    /**
     * An apply time already in yyyy-MM-dd HH:mm form is shown as given.
     */
    @Test
    public void aPrincipalOpensARequestAskedWithoutSeconds() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        Backend.put("api/sendResume/sendResumeDetail", ok("{\"sendResumeId\":77,\"sendList\":[]}"));
        // The apply time is rewritten to '2024-05-13 09:30' and the row parsed with Gson, as the
        // list would pass it in the bean extra.
        TFangXingShenPiListVo asked = new Gson().fromJson(ASKED.replace("2024年05月13日 09:30:00", "2024-05-13 09:30"), TFangXingShenPiListVo.class);
        Intent open = new Intent(app, PFangXingShenPiDetailActivity.class).putExtra("bean", asked).putExtra("dataStatus", "0");
        PFangXingShenPiDetailActivity detail = Robolectric.buildActivity(PFangXingShenPiDetailActivity.class, open).setup().get();
        assertEquals("77", Backend.await("api/sendResume/sendResumeDetail").param("sendResumeId"));
        // Shown unchanged, with 发起申请 appended.
        assertEquals("2024-05-13 09:30 发起申请", ((TextView) detail.findViewById(R.id.iv_student_time)).getText().toString());
    }

    /**
     * The graduation screen opens on status 0; its second tab asks for status 1 and lists where
     * students went.
     */
    @Test
    public void aPrincipalSeesWhereStudentsWent() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        Backend.put("api/sendResume/letGoResumeList", ok("{\"totalPages\":1,\"possible\":0,\"listVo\":[]}"));
        TStudentGraduationStatusActivity where = Robolectric.buildActivity(TStudentGraduationStatusActivity.class).setup().get();
        assertEquals("0", Backend.await("api/sendResume/letGoResumeList").param("status"));

        // The one-row answer is put before the tab change, so only the status 1 list shows it.
        Backend.put("api/sendResume/letGoResumeList", ok("{\"totalPages\":1,\"possible\":0,\"listVo\":[" + ASKED + "]}"));
        TabLayout tabs = where.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // request picks the letGoResumeList call with status 1; it carries the principal's
        // mobileId, 1001.
        assertEquals("1001", request("api/sendResume/letGoResumeList", "status", "1").param("mobileId"));
        // The row joins the company name, a line break, then grade and class: '2021级' and '计算机1班'
        // give '2021级计算机1班'.
        assertTrue(texts(row(where.findViewById(R.id.recyclerView), "王小明")).contains("示例科技有限公司\n2021级计算机1班"));
        lastPage("api/sendResume/letGoResumeList");
    }

    /**
     * The sign log takes the student from the bean extra and asks by its mobileId and companyId.
     */
    @Test
    public void aHeadTeacherReadsAStudentsSignLog() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        // One signed day with address and sign time, and one unsigned day with neither.
        Backend.put("api/studentSign/StudentSignList", ok("{\"totalPages\":1,\"listVo\":[{\"isSign\":1,\"signAddress\":\"张江路88号\","
                + "\"signTimeStr\":\"2024-05-13 08:55\",\"timeStr\":\"2024-05-13\"},{\"isSign\":0,\"timeStr\":\"2024-05-12\"}]}"));
        // 20 signed and 2 unsigned, with signRate 0.909 shown as 90.9%.
        Backend.put("api/studentResume/studentSignRate", ok("{\"hasSignNum\":20,\"noSignNum\":2,\"signRate\":0.909}"));
        TClassSignListVo student = new Gson().fromJson(STUDENT_SIGNS, TClassSignListVo.class);
        Intent fromList = new Intent(app, TSSignLogActivity.class).putExtra("bean", student);
        TSSignLogActivity log = Robolectric.buildActivity(TSSignLogActivity.class, fromList).setup().get();

        StubServer.Request asked = Backend.await("api/studentSign/StudentSignList");
        assertEquals("2001", asked.param("mobileId"));
        assertEquals("8", asked.param("companyId"));
        assertEquals("0", asked.param("page"));
        // endTime only has to start with today's date; anything after it isn't checked.
        assertTrue(asked.param("endTime").startsWith(TODAY));
        assertEquals("2001", Backend.await("api/studentResume/studentSignRate").param("mobileId"));
        RecyclerView list = log.findViewById(R.id.recyclerViewType);
        // The header shows the asked range, timeStr~endTime; both are read back from the request,
        // so the check doesn't depend on how the range is computed.
        assertTrue(texts(row(list, "王小明")).contains(asked.param("timeStr") + "~" + asked.param("endTime")));
        assertTrue(texts(row(list, "张江路88号")).contains("2024-05-13 08:55"));
        // An unsigned day without an address shows 地址不详 next to 未签到.
        assertTrue(texts(row(list, "地址不详")).contains("未签到"));
        // The rate comes from its own call and may land after the list, hence the wait; 0.909
        // shows as 90.9%.
        waitUntil("the rate", () -> "90.9%".contentEquals(((TextView) log.findViewById(R.id.tv_check_percentage)).getText()));
        lastPage("api/studentSign/StudentSignList");
    }

    /**
     * With dataType "4" the screen titles itself 学生警报详情 and shows the warning from the bean above
     * the sign rows.
     */
    @Test
    public void aHeadTeacherReadsAStudentsWarning() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
        Backend.put("api/studentSign/StudentSignList", ok("{\"totalPages\":1,\"listVo\":[{\"isSign\":1,\"signAddress\":\"世纪公园\","
                + "\"timeStr\":\"2024-05-13 15:05\"}]}"));
        TClassSignListVo student = new Gson().fromJson(STUDENT_SIGNS, TClassSignListVo.class);
        Intent fromList = new Intent(app, StudentWarnDetailActivity.class).putExtra("bean", student).putExtra("dataType", "4");
        StudentWarnDetailActivity warning = Robolectric.buildActivity(StudentWarnDetailActivity.class, fromList).setup().get();

        assertEquals("2001", Backend.await("api/studentSign/StudentSignList").param("mobileId"));
        assertTrue(texts(warning.getWindow().getDecorView()).contains("学生警报详情"));
        RecyclerView list = warning.findViewById(R.id.recyclerViewType);
        // The student row's time comes from the bean's warnTimeStr, not from the server's answer.
        assertTrue(texts(row(list, "王小明")).contains("2024-05-13 15:00"));
        // The sign row shows its timeStr, 15:05, beside the address.
        assertTrue(texts(row(list, "世纪公园")).contains("2024-05-13 15:05"));
        lastPage("api/studentSign/StudentSignList");
    }

    @Test
    public void aPrincipalBrowsesTheSchoolsJobBoard() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        // One job row, taken from StudentInternshipTest.JOB.
        Backend.put("api/studentResume/schoolJobByCompany", ok("{\"listVo\":[" + StudentInternshipTest.JOB + "]}"));
        AllJobActivity board = Robolectric.buildActivity(AllJobActivity.class).setup().get();
        StubServer.Request asked = Backend.await("api/studentResume/schoolJobByCompany");
        // The board asks for school 7, first page 0.
        assertEquals("7", asked.param("schoolId"));
        assertEquals("0", asked.param("page"));

        // The job list lives in the view with id pieLegend; tapping a job starts
        // JobDetailActivity.
        row(board.findViewById(R.id.pieLegend), "Java开发实习生").performClick();
        lastPage("api/studentResume/schoolJobByCompany");
        started(JobDetailActivity.class);

        // 类别: a trade on the left shows its kinds of job, a kind narrows the board
        Backend.put("api/jobUser/findAllCategory", ok("[{\"categoryName\":\"餐饮\",\"secondList\":[]},{\"categoryName\":\"IT\","
                + "\"secondList\":[{\"twoCategoryName\":\"软件\",\"thirdList\":[{\"thirdCategoryName\":\"Java开发\",\"threeCategoryId\":33}]}]}]"));
        // 类别 starts the category picker.
        press(board.getWindow().getDecorView(), "类别");
        Intent pick = started(AllCategoryActivity.class);
        // The picker loads the trades after it starts, hence the wait before tapping IT.
        AllCategoryActivity trades = Robolectric.buildActivity(AllCategoryActivity.class, pick).setup().get();
        waitUntil("the trades", () -> texts(trades.getWindow().getDecorView()).contains("IT"));
        // Tapping a trade shows its kinds; tapping the kind Java开发 sets the result and finishes
        // the picker.
        press(trades.getWindow().getDecorView(), "IT");
        press(trades.getWindow().getDecorView(), "Java开发");
        assertTrue(trades.isFinishing());
        // Activities built separately don't pass results to each other, so the board is handed the
        // picker's result Intent by hand.
        shadowOf(board).receiveResult(pick, Activity.RESULT_OK, shadowOf(trades).getResultIntent());
        // The kind's threeCategoryId, 33, goes to the board's next request as jobId.
        request("api/studentResume/schoolJobByCompany", "jobId", "33");
        assertEquals("Java开发", ((TextView) board.findViewById(R.id.tv_category)).getText().toString());
    }

    /**
     * A cancelled pick keeps the kind chosen before.
     */
    @Test
    public void backingOutOfTheTradesKeepsTheChosenKind() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        Backend.put("api/studentResume/schoolJobByCompany", ok("{\"listVo\":[" + StudentInternshipTest.JOB + "]}"));
        AllJobActivity board = Robolectric.buildActivity(AllJobActivity.class).setup().get();
        Backend.await("api/studentResume/schoolJobByCompany");
        board.findViewById(R.id.tv_category).performClick();
        Intent pick = started(AllCategoryActivity.class);
        // The result extras categoryName and categoryId are built here as strings.
        shadowOf(board).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("categoryName", "Java开发").putExtra("categoryId", "33"));
        request("api/studentResume/schoolJobByCompany", "jobId", "33");

        board.findViewById(R.id.tv_category).performClick();
        // Cancelling with no data must leave the label as Java开发.
        shadowOf(board).receiveResult(started(AllCategoryActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("Java开发", ((TextView) board.findViewById(R.id.tv_category)).getText().toString());
    }

    /**
     * Sharing's 复制链接 puts the invite's getPicUrl value on the clipboard.
     */
    @Test
    public void aPrincipalInvitesACompany() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        InviteCompanyActivity invite = Robolectric.buildActivity(InviteCompanyActivity.class).setup().get();
        press(invite.getWindow().getDecorView(), "分享");
        tapInDialog("复制链接");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invite.getPicUrl(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A grade list the server refuses shows its reason; the screen stays up. */
    @Test
    public void aRefusedGradeListIsShown() throws Exception {
        // The grades call answers status 0, code 500 with a msg; the screen toasts that msg and
        // stays open.
        Screens.signIn(app, SchoolInternshipTest.PRINCIPAL);
        Backend.put("api/grades/findGradesVoBySchoolId", "{\"status\":0,\"code\":500,\"msg\":\"学校还没有年级\",\"returnValue\":null}");
        CheckInfoActivity info = Robolectric.buildActivity(CheckInfoActivity.class).setup().get();
        assertEquals("7", Backend.await("api/grades/findGradesVoBySchoolId").param("schoolId"));
        toasted("学校还没有年级");
        assertFalse(info.isFinishing());
    }
}
