/*
 * Drives the evaluation screens under Robolectric against a stubbed backend. Each test signs in as
 * a parent or a teacher, registers canned JSON replies with Backend.put or firstPage, and opens an
 * activity. It then presses views by their text and checks both the parameters of the requests
 * that reached the stub and the texts the screens show. Parents reach certificates, notes and
 * advice through parentPage, and teachers reach the student file through studentFile. Where one
 * screen starts another, the test takes the started Intent, asserts its extras and opens the next
 * activity with that Intent.
 */
package com.selvono.rxb.jobs.evaluation;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static com.selvono.rxb.jobs.evaluation.Lists.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivity;
import com.selvono.rxb.home.evaluation.activity.AdviserActivity;
import com.selvono.rxb.home.evaluation.activity.ChoiceZRRActivity;
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity;
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivity;
import com.selvono.rxb.home.evaluation.activity.ZeRenRenLogActivity;
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo;
import com.selvono.rxb.home.evaluation.bean.PrioritiyBean;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** Award certificates, situation notes, a student's responsible teacher and employment status, advice for a record. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationMoreTest extends BackendSetup {
    /**
     * Reply for a successful save, with status 1, code 200 and a null returnValue, shared by every
     * save endpoint below; like all JSON here it is written with single quotes and passed through
     * j.
     */
    private static final String SAVED = j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}");

    /** The parent's conduct page with one record of the child. */
    private static ParentEvaluationActivity parentPage() {
        // Sign-in comes before the replies and the page, because the requests that follow are
        // expected to carry the parent's ids, such as mobileId 1005 and studentId 201 in the tests
        // below.
        signIn(PARENT);
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("1"));
        Backend.put("api/offenseStudentOffense/getStudentByExamType", ok("[]"));
        // The class name in this reply is the one the certificate test later expects in the
        // certificate header.
        Backend.put("api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew", ok("{'className':'初一(1)班','totalScore':'85'}"));
        // This list is registered with firstPage rather than put. Its single record, with
        // subTypeName 迟到, timeSetName 早读 and gradeId 11, is the one the advice tests press and
        // expect to travel on as the string "11".
        firstPage("api/offenseStudentOffense/oneStudentRecordByExamTypeId", ok("{'listVo':[{'studentOffenseId':77,'subTypeName':'迟到',"
                + "'score':'-2','isLove':1,'createMobileId':'1002','timeSetName':'早读','offenseTimeStr':'2024-05-06 07:40','typeName':'考勤','gradeId':11}]}"));
        return open(ParentEvaluationActivity.class);
    }

    /**
     * Pressing rbJiangZhuang loads the certificates of studentId 201 from page 0. The header shows
     * the child, the class and 共1个 for one listVo entry, and pressing the row opens a dialog that
     * names the certificate.
     */
    @Test
    public void parentSeesTheChildsAwardCertificates() throws Exception {
        ParentEvaluationActivity page = parentPage();
        Backend.put("api/offenseStudentOffense/studentReward", ok("{'totalPages':1,'listVo':[{'subTypeName':'三好学生',"
                + "'createDateStr':'2024-01-15','typeName':'奖状','avgScore':'','lastAvgScore':'','totalScore':''}]}"));
        page.findViewById(R.id.rbJiangZhuang).performClick();

        StubServer.Request asked = request("api/offenseStudentOffense/studentReward", "studentId", "201");
        assertEquals("0", asked.param("page"));
        waitForTexts(page, "学生奖状", "陈小明", "初一(1)班", "共1个", "三好学生", "2024-01-15获得");
        // row polls the RecyclerView rows under the decor view until one shows the text, so the
        // click lands on the list item rather than on the header's text.
        row(page.getWindow().getDecorView(), "三好学生").performClick();
        // The latest dialog is read again on every poll, because it may not exist yet when the
        // wait starts.
        waitUntil("the certificate", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && contains(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "三好学生"));
    }

    /**
     * Same reply as the previous test, but here the check is that no 网络错误 toast appears.
     * waitForTexts runs first, so the assertion comes after the reply has been handled.
     */
    @Test
    public void loadedCertificatesBringNoNetworkError() throws Exception {
        ParentEvaluationActivity page = parentPage();
        Backend.put("api/offenseStudentOffense/studentReward", ok("{'totalPages':1,'listVo':[{'subTypeName':'三好学生',"
                + "'createDateStr':'2024-01-15','typeName':'奖状','avgScore':'','lastAvgScore':'','totalScore':''}]}"));
        page.findViewById(R.id.rbJiangZhuang).performClick();

        request("api/offenseStudentOffense/studentReward", "studentId", "201");
        waitForTexts(page, "共1个", "三好学生");
        assertFalse("a toast '网络错误' after the certificates came", ShadowToast.showedToast("网络错误"));
    }

    @Test
    public void aParentPicksTheYearOfTheAwardCertificates() throws Exception {
        signIn(PARENT);
        Backend.put("api/offenseStudentOffense/studentReward", ok("{'totalPages':1,'listVo':[{'subTypeName':'三好学生',"
                + "'createDateStr':'2024-01-15','typeName':'奖状','avgScore':'','lastAvgScore':'','totalScore':''}]}"));
        ParentJiangZhuangActivity page = open(ParentJiangZhuangActivity.class); // Mine's 家长奖状

        // The first load carries no dateStr, which means all years, and it carries the parent's
        // mobileId 1005.
        StubServer.Request all = request("api/offenseStudentOffense/studentReward", "page", "0");
        assertEquals("1005", all.param("mobileId"));
        assertNull(all.param("dateStr"));
        waitForTexts(page, "家长奖状", "共1个", "三好学生");
        TextView year = find(page.getWindow().getDecorView(), R.id.textTime, TextView.class);
        assertEquals("选择年份", year.getHint().toString());
        // Pressing the year field opens a popup picker. Confirming with 确定 without scrolling keeps
        // the picker's initial value, which the test expects to be the current year, so thisYear
        // is read from the device calendar.
        press(year);
        press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The reload must carry dateStr equal to that year and still the parent's mobileId; after
        // it, the field shows the year in place of its 选择年份 hint.
        assertEquals("1005", request("api/offenseStudentOffense/studentReward", "dateStr", thisYear).param("mobileId"));
        assertEquals(thisYear, year.getText().toString());
    }

    @Test
    public void parentReadsTheSituationNotesAndAddsAComment() throws Exception {
        ParentEvaluationActivity page = parentPage();
        Backend.put("api/studentCurrentSituation/listAll", ok("{'listVo':[{'situation':'上课专注，作业按时','creator':'李老师',"
                + "'createDateStr':'2024-05-06'}]}"));
        Backend.put("api/parentComment/save", SAVED);
        page.findViewById(R.id.rbCurrentEvaluation).performClick();

        // The notes tab pages with pageNum rather than page, starting at 0, and sends schoolId 7
        // together with studentId 201.
        StubServer.Request asked = request("api/studentCurrentSituation/listAll", "studentId", "201");
        assertEquals("0", asked.param("pageNum"));
        assertEquals("7", asked.param("schoolId"));
        waitForTexts(page, "学生近况", "上课专注，作业按时", "李老师", "2024-05-06");

        press(page.getWindow().getDecorView(), "更多");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For a parent, the popup hides the teacher entry, so only action_fromparent is offered.
        assertEquals(View.GONE, menu.findViewById(R.id.action_fromteacher).getVisibility());
        menu.findViewById(R.id.action_fromparent).performClick();
        Intent add = started(AddStuSituationActivity.class);
        // flag 3 opens the parent-comment variant of the form, titled 新增家长评语; the blank-note test
        // below opens the same form with flag 0 and expects 录入学生现状.
        assertEquals(3, add.getIntExtra("flag", -1));
        AddStuSituationActivity form = open(AddStuSituationActivity.class, add);
        waitForTexts(form, "新增家长评语");
        ((EditText) form.findViewById(R.id.edit_content)).setText("  在家也很自觉 ");
        // The content was typed with surrounding spaces. The saved situation must arrive trimmed,
        // and creator and mobileId come from the signed-in parent, not from anything typed in the
        // form.
        press(form.getWindow().getDecorView(), "保存");

        StubServer.Request saved = request("api/parentComment/save", "studentId", "201");
        assertEquals("在家也很自觉", saved.param("situation"));
        assertEquals("陈妈妈", saved.param("creator"));
        assertEquals("1005", saved.param("mobileId"));
        waitUntil("the form to close", form::isFinishing);
    }

    /**
     * Native graphics let the decor view be drawn into the bitmap below. The qualifiers fix a
     * 1080x1920 screen, so the bitmap matches the window and the geometry checks use known sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void aTeacherReadsTheFourKindsOfNotesUnderTheirTabs() throws Exception {
        // Each entry holds the tab title, the endpoint stem, the note text and the role prefix its
        // row must show. Three kinds expect 老师: and 家长评语 expects 家长:, even though every reply
        // names 李老师 as creator.
        String[][] tabs = {{"学生现状", "studentCurrentSituation", "上课专注，作业按时", "老师:"},
                {"培养方向", "studentDevelopmentDirection", "多读课外书", "老师:"}, {"老师评语", "teacherComment", "进步很大", "老师:"},
                {"家长评语", "parentComment", "在家也很自觉", "家长:"}};
        // All four replies are put before the file opens, so whichever tab asks first already has
        // its reply.
        for (String[] tab : tabs) {
            Backend.put("api/" + tab[1] + "/listAll", ok("{'listVo':[{'situation':'" + tab[2] + "','creator':'李老师','createDateStr':'2024-05-06'}]}"));
        }
        EvaluationRecordActivity file = studentFile(); // 重点关怀's student, or the class menu's 进框统计
        View root = file.getWindow().getDecorView();
        // 近况 switches the file to the section whose tabLayout holds the four note tabs.
        press(root, "近况");
        // One bitmap sized to the configured screen is reused for every frame drawn while polling.
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        for (String[] tab : tabs) {
            press(root, tab[0]);
            assertEquals("0", request("api/" + tab[1] + "/listAll", "studentId", "201").param("pageNum"));
            // Bottom edge of the visible tab strip; the note row must start at or below it, so a
            // row still covered by the tabs fails the wait.
            int tabsEnd = shownPart(find(root, R.id.tabLayout)).bottom;
            waitUntil(tab[2] + " whole under the tabs", () -> {
                root.draw(new Canvas(frame)); // the pager slides its page in as the frames are drawn
                TextView note = shownText(root, tab[2]::equals);
                View row = note == null ? null : (View) note.getParent();
                // left == 0 holds only once the page has stopped sliding. A row still mid-slide
                // has a non-zero left, so the poll draws another frame and tries again.
                return row != null && shownPart(row).left == 0 && shownWhole(row) && shownPart(row).top >= tabsEnd
                        && texts(row).containsAll(Arrays.asList(tab[3], "李老师", "2024-05-06"));
            });
            // Taken only after the wait succeeds, so each image shows the settled tab.
            shot(file, tab[0]);
        }
    }

    /** A teacher's file of 陈小明 in a school that signs care visits. */
    private static EvaluationRecordActivity studentFile() {
        // The bean is built from JSON, so its ids are strings. classId 101 and schoolId 7 are the
        // values the picker requests are later expected to carry.
        signIn(TEACHER);
        PrioritiyBean student = new Gson().fromJson(j("{'studentId':'201','studentName':'陈小明','classId':'101','className':'初一(1)班',"
                + "'gradeId':'11','schoolId':'7','staff':'王老师','heavyBigIds':'','heavySmallIds':''}"), PrioritiyBean.class);
        // The bean travels as the studentBean extra, which the employment-status screen receives
        // back with studentId 201.
        return open(EvaluationRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EvaluationRecordActivity.class).putExtra("studentBean", student).putExtra("isOpenSign", true));
    }

    @Test
    public void aTeacherMakesAColleagueResponsibleForAStudentAndSeesThePastOnes() throws Exception {
        EvaluationRecordActivity file = studentFile();
        // Two teachers are listed, and the second one, userId 503, is chosen, so the assertions
        // show that the pick is not simply the first row.
        firstPage("api/offenseExtraCareStudent/findHeadTeacherByExtra", ok("{'listVo':[{'userId':502,'userName':'王老师'},"
                + "{'userId':503,'userName':'张老师'}]}"));
        Backend.put("api/offenseExtraCareStudent/addStudentExtra", SAVED);
        Backend.put("api/offenseExtraCareStudent/findStaffByStudentId", ok("[{'userName':'王老师','startTime':'2024-02-01 08:00',"
                + "'endTime':'2024-05-01 17:00'}]"));

        press(file.getWindow().getDecorView(), "更换责任人");
        Intent choose = started(ChoiceZRRActivity.class);
        // The picker gets the class from the bean's classId, as a string extra.
        assertEquals("101", choose.getStringExtra("classId"));
        ChoiceZRRActivity picker = open(ChoiceZRRActivity.class, choose);
        StubServer.Request teachers = request("api/offenseExtraCareStudent/findHeadTeacherByExtra", "classId", "101");
        assertEquals("7", teachers.param("schoolId"));
        assertEquals("0", teachers.param("page"));
        // An empty listVo for the following page ends the list before a teacher is pressed.
        Lists.endOfList(picker, "api/offenseExtraCareStudent/findHeadTeacherByExtra", ok("{'listVo':[]}"));
        press(picker.getWindow().getDecorView(), "张老师");
        RecyclerView teachersShown = picker.findViewById(R.id.recyclerViewType);
        waitUntil("张老师 white on the coloured card", () -> { // the chosen card holds the name
            for (int i = 0; i < teachersShown.getChildCount(); i++) {
                CardView card = teachersShown.getChildAt(i).findViewById(R.id.cardRoot);
                TextView name = card.findViewById(R.id.text);
                // The chosen row is recognised by white text on a card tinted redTitlebg. The card
                // colour is compared with the resource colour rather than a fixed number.
                if (name != null && "张老师".contentEquals(name.getText()) && name.getCurrentTextColor() == Color.WHITE
                        && card.getCardBackgroundColor().getDefaultColor() == picker.getColor(R.color.redTitlebg)) return true;
            }
            return false;
        });
        press(picker.getWindow().getDecorView(), "确定");

        StubServer.Request saved = request("api/offenseExtraCareStudent/addStudentExtra", "studentId", "201");
        // Both userId 503 and userName 张老师 come from the pressed row.
        assertEquals("503", saved.param("userId"));
        assertEquals("张老师", saved.param("userName"));
        waitUntil("the picker to close", picker::isFinishing);
        // The picker was opened apart from the file, so its result code and intent are handed to
        // the file with receiveResult; without this step the 责任人 label would not change.
        shadowOf(file).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForTexts(file, "责任人:张老师"); // the pick returns to the form

        press(file.getWindow().getDecorView(), "责任人记录");
        ZeRenRenLogActivity log = open(ZeRenRenLogActivity.class, started(ZeRenRenLogActivity.class));
        request("api/offenseExtraCareStudent/findStaffByStudentId", "studentId", "201");
        // The range shows only the dates of startTime and endTime, joined by 至.
        waitForTexts(log, "以往负责人", "王老师", "2024-02-01至 2024-05-01");

        // a school that signs care visits shows the student's employment status; one status is chosen at a time
        press(file.getWindow().getDecorView(), "就业状态");
        Intent status = started(StudentJobStatusActivity.class);
        assertEquals("201", ((PrioritiyBean) status.getParcelableExtra("studentBean")).getStudentId());
        // An empty detail object means no status has been recorded yet, so the chosen tag is
        // expected as firstDetail.
        Backend.put("api/offenseExtraCareStudent/oneStudentRecordDetail", ok("{}"));
        Backend.put("api/offenseExtraCareStudent/saveStudentRecord", SAVED);
        StudentJobStatusActivity jobs = open(StudentJobStatusActivity.class, status);
        request("api/offenseExtraCareStudent/oneStudentRecordDetail", "studentId", "201");
        press(jobs.getWindow().getDecorView(), "添加就业状态");
        View tags = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // press returns the pressed tag view, and its first child is taken as the label whose
        // colour is checked.
        TextView notWorking = (TextView) ((ViewGroup) press(tags, "未工作")).getChildAt(0);
        assertEquals(Color.WHITE, notWorking.getCurrentTextColor()); // it shows chosen
        press(tags, "确定");
        assertEquals("未工作", request("api/offenseExtraCareStudent/saveStudentRecord", "studentId", "201").param("firstDetail"));
    }

    /**
     * With firstDetail 继续深造 already saved, a new choice is expected as secondDetail while the save
     * repeats the first value unchanged.
     */
    @Test
    public void aLaterEmploymentStatusKeepsTheFirstOne() throws Exception {
        EvaluationRecordActivity file = studentFile();
        press(file.getWindow().getDecorView(), "就业状态");
        Backend.put("api/offenseExtraCareStudent/oneStudentRecordDetail", ok("{'firstDetail':'继续深造'}"));
        Backend.put("api/offenseExtraCareStudent/saveStudentRecord", SAVED);
        StudentJobStatusActivity jobs = open(StudentJobStatusActivity.class, started(StudentJobStatusActivity.class));
        waitForTexts(jobs, "毕业后去向", "继续深造");
        press(jobs.getWindow().getDecorView(), "添加就业状态");
        View tags = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        press(tags, "未工作");
        press(tags, "确定");
        StubServer.Request saved = request("api/offenseExtraCareStudent/saveStudentRecord", "studentId", "201");
        assertEquals("继续深造", saved.param("firstDetail"));
        assertEquals("未工作", saved.param("secondDetail"));
    }

    @Test
    public void aRecordsAdviceShowsTheSolutionForItsKind() throws Exception {
        ParentEvaluationActivity page = parentPage();
        Backend.put("api/offenseStudentOffense/oneSolution", ok("{'solution':'按时作息，提前十分钟到校'}"));
        // Ends the record list, so the single 迟到 record stays the only row.
        Lists.endOfList(page, "api/offenseStudentOffense/oneStudentRecordByExamTypeId", ok("{'listVo':[]}"));

        press(page.getWindow().getDecorView(), "迟到"); // the record opens its details
        // The button is pressed inside the row showing 早读, the record's details opened by the
        // previous press.
        press(row(page.getWindow().getDecorView(), "早读"), "系统建议");
        Intent advice = started(AdviserActivity.class);
        // The record's gradeId 11 is passed on as a string extra.
        assertEquals("11", advice.getStringExtra("gradeId"));
        AdviserActivity screen = open(AdviserActivity.class, advice);
        // The solution is looked up by the record's subTypeName.
        assertEquals("迟到", request("api/offenseStudentOffense/oneSolution").param("subTypeName"));
        waitForTexts(screen, "系统建议", "按时作息，提前十分钟到校");
        assertTrue(screen.findViewById(R.id.adviserViewContent).isShown());
    }

    @Test
    public void aParentsAdviceListsTheImprovementCoursesOfTheGrade() throws Exception {
        ParentEvaluationActivity page = parentPage();
        Backend.put("api/offenseStudentOffense/oneSolution", ok("{'solution':'按时作息，提前十分钟到校'}"));
        firstPage("api/courseImprove/listCourseImprove", ok("{'listVo':[{'id':41,'courseName':'数学提高班','organName':'启明教育',"
                + "'courseLabel':'小班','beginTimeStr':'2024-06-01 08:00','endTimeStr':'2024-06-30 17:00','firstUrl':''}]}"));
        Lists.endOfList(page, "api/offenseStudentOffense/oneStudentRecordByExamTypeId", ok("{'listVo':[]}"));

        press(page.getWindow().getDecorView(), "迟到");
        press(row(page.getWindow().getDecorView(), "早读"), "系统建议");
        AdviserActivity screen = open(AdviserActivity.class, started(AdviserActivity.class));
        // The course list is paged from 0 and sent with the record's gradeId and type "3".
        StubServer.Request sent = request("api/courseImprove/listCourseImprove", "page", "0");
        assertEquals("11", sent.param("gradeId"));
        assertEquals("3", sent.param("type"));
        Lists.endOfList(screen, "api/courseImprove/listCourseImprove", ok("{'listVo':[]}"));
        // Begin and end times are cut to their dates and joined with ~.
        waitForTexts(screen, "数值提升推荐", "数学提高班", "启明教育", "2024-06-01~2024-06-30", "小班");
    }

    @Test
    public void aBlankNoteIsNotSavedAndTheLeaveFormsTeacherPickerSavesNothing() throws Exception {
        signIn(TEACHER);
        // NewCurrentSituationFragment's 学生现状 action
        AddStuSituationActivity form = open(AddStuSituationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddStuSituationActivity.class).putExtra("flag", 0));
        waitForTexts(form, "录入学生现状");
        ((EditText) form.findViewById(R.id.edit_content)).setText(" \n ");
        // The content is only spaces and a newline, so it counts as empty: a toast asks for
        // content and no save request is sent.
        press(form.getWindow().getDecorView(), "保存");
        waitUntil("the ask for text", () -> lastToast().contains("请输入内容"));
        assertFalse(sent("studentCurrentSituation/save"));

        // The leave forms open the picker without extras and keep the choice themselves.
        firstPage("api/offenseExtraCareStudent/findHeadTeacherByExtra", ok("{'listVo':[{'userId':502,'userName':'王老师'}]}"));
        // Opened without extras, the picker asks for teachers with no classId.
        ChoiceZRRActivity picker = open(ChoiceZRRActivity.class);
        assertNull(request("api/offenseExtraCareStudent/findHeadTeacherByExtra").param("classId")); // the first page is served
        Lists.endOfList(picker, "api/offenseExtraCareStudent/findHeadTeacherByExtra", ok("{'listVo':[]}"));
        // 确定 with no teacher pressed returns the first listed teacher, 王老师, as resultBean.
        press(picker.getWindow().getDecorView(), "确定");
        waitUntil("the picker to close", picker::isFinishing);
        ClassTeacherVo chosen = shadowOf(picker).getResultIntent().getParcelableExtra("resultBean");
        assertEquals("王老师", chosen.getUserName());
        // Without a student, the picker only returns its choice and makes no addStudentExtra call.
        assertFalse(sent("addStudentExtra"));
    }
}
