/*
 * Covers a student's own analysis pages: score records with subject chips and trends, score entry
 * and correction with their refusals, the mistake book, make-up exams, and improvement courses.
 * Each test starts as the STUDENT account through reset, queues answers, opens a page or a tab of
 * SXueQingFenXiHomeActivity through tab, and checks request parameters, shown texts and started
 * intents. field finds a row's score input by the text the row shows. ground samples a chip's
 * background colour so the chosen subject can be told from the others. Only tests that measure
 * layout or pixels use native graphics and the 1080x1920 qualifiers.
 */
package com.selvono.rxb.jobs.analysis;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaVo;
import com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data.SMistakeVo;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoDetailKotlin;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SChangeScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputMistakesActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SMistakesDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.ShengXueGuiHuaActivity;
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A student's own score records, score entry and correction, mistake book, make-up exams, study planning. */
@RunWith(RobolectricTestRunner.class)
public class StudentScoreTest extends BackendSetup {
    /**
     * Two subjects with string majorIds, 数学 "3" and 英语 "4", shared by the entry, make-up and
     * validation tests.
     */
    private static final String SUBJECTS = ok("[{'majorId':'3','majorName':'数学'},{'majorId':'4','majorName':'英语'}]");

    @Before
    public void reset() {
        // Each test starts as STUDENT, whose ids (student 201, class 101, grade 11, school 7)
        // recur in the request checks; aParentsMakeUpDetailAsksForTheChild switches to PARENT.
        signIn(STUDENT);
    }

    /** The analysis home with one of its tabs chosen. */
    private static SXueQingFenXiHomeActivity tab(int button) throws InterruptedException {
        SXueQingFenXiHomeActivity home = open(SXueQingFenXiHomeActivity.class);
        // The radio button picks the tab; tabs with no click stay on the home's default tab.
        home.findViewById(button).performClick();
        return home;
    }

    /** The edit field of the row (of the list with this id) that shows text. */
    private static EditText field(Activity screen, int list, String text) {
        RecyclerView rows = find(screen.getWindow().getDecorView(), list, RecyclerView.class);
        texts(rows);
        // Only rows currently bound as children are scanned, so the wanted row must be laid out on
        // screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (contains(texts(row), text)) return find(row, R.id.editScore, EditText.class);
        }
        // The failure lists every shown text, so a wrong label is seen at once.
        throw new AssertionError("no row shows " + text + " among " + texts(rows));
    }

    /** The colour a subject's chip of the strip is drawn in beside its words, as laid out at 1080x1920. */
    private static int ground(View strip, String subject) {
        // Lays out the strip's window again, since another activity may have opened over it since
        // the last layout.
        layOutWindow(strip);   // (its screen, when another has opened since)
        View chip = Screens.rowNow((RecyclerView) strip, subject);
        Bitmap drawn = Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), Bitmap.Config.ARGB_8888);
        chip.draw(new Canvas(drawn));
        // The pixel sits halfway into the left padding at mid height, beside the words, so it
        // reads the chip's background. With paddingLeft 30 and height 120 it is pixel (15, 60).
        // Returned as an exact ARGB int, so callers compare colours with ==.
        return drawn.getPixel(chip.getPaddingLeft() / 2, chip.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void myScoreRecordsShowEachExamOfTheSubject() throws Exception {
        Backend.put("api/examScore/goodAndBadProject", ok("{'goodProject':'数学','badProject':'英语'}"));
        // Six subjects, of which only 数学 has totalScore; the page shows it as 530.0\n总分.
        Backend.put("api/examScore/studentPersonalScore", ok("[{'avgScore':90.0,'majorId':3,'majorName':'数学','totalScore':530.0},"
                + "{'avgScore':85.0,'majorId':4,'majorName':'英语'},{'avgScore':88.0,'majorId':5,'majorName':'语文'},"
                + "{'avgScore':80.0,'majorId':6,'majorName':'物理'},{'avgScore':92.0,'majorId':7,'majorName':'化学'},"
                + "{'avgScore':95.0,'majorId':8,'majorName':'生物'}]"));
        // Six trend entries, so the sixth, 开学考, needs scrolling before it can be pressed.
        Backend.put("api/examScore/studentTrendList", ok("[{'avgScore':83.0,'examName':'期末','score':90.0},"
                + "{'avgScore':81.0,'examName':'期中','score':88.0},{'avgScore':79.0,'examName':'月考','score':84.0},"
                + "{'avgScore':80.0,'examName':'周测','score':86.0},{'avgScore':78.0,'examName':'单元测','score':82.0},"
                + "{'avgScore':77.0,'examName':'开学考','score':80.0}]"));
        SXueQingFenXiHomeActivity home = tab(R.id.rbStudent);

        assertEquals("201", request("api/examScore/goodAndBadProject").param("studentId"));
        assertEquals("201", request("api/examScore/studentPersonalScore").param("studentId"));
        // The first trend is asked with majorId "0", before any subject is chosen.
        assertEquals("0", request("api/examScore/studentTrendList", "studentId", "201").param("majorId"));
        // The class line joins grade and class name, 初一初一(1)班.
        waitForTexts(home, "成绩记录", "陈小明", "初一初一(1)班", "530.0\n总分", "90.0\n数学", "88.0分", "期中", "84.0分", "月考");
        View screen = home.getWindow().getDecorView();
        assertEquals("数学", text(screen, R.id.textPerfect));
        assertEquals("英语", text(screen, R.id.textPoor));

        press(screen, "录入成绩");
        started(SInputScoreActivity.class);
        press(screen, "修改成绩");
        started(SChangeScoreActivity.class);
        // Pressing an exam re-asks the personal scores with that exam's name.
        press(screen, "月考");   // the other exam's subjects
        assertEquals("201", request("api/examScore/studentPersonalScore", "examName", "月考").param("studentId"));

        RecyclerView chips = find(screen, R.id.recyclerViewType, RecyclerView.class);
        String[] subjects = {"90.0\n数学", "85.0\n英语", "88.0\n语文", "80.0\n物理", "92.0\n化学", "95.0\n生物"};
        // Position 0 of the chip list is the total; subject i sits at position i and has majorId i
        // + 2 (数学 at position 1 is 3, 生物 at 6 is 8).
        for (int i = 1; i <= 6; i++) {   // each subject swiped into view shows its score and word whole; a touch loads its trend
            chips.scrollToPosition(i);
            press(screen, subjects[i - 1]);
            assertEquals("201", request("api/examScore/studentTrendList", "majorId", String.valueOf(i + 2)).param("studentId"));
            TextView chip = chips.getLayoutManager().findViewByPosition(i).findViewById(R.id.textView);
            // The chip's visible height must cover its top padding plus the full text height, so
            // neither the score nor the subject line is clipped.
            assertTrue(subjects[i - 1] + " in " + shownPart(chip), shownPart(chip).height() >= chip.getTotalPaddingTop() + chip.getLayout().getHeight());
        }
        press(screen, "开学考");   // the sixth record, scrolled to
        // The sixth record, pressed after scrolling, asks for its own exam's subject scores.
        assertEquals("201", request("api/examScore/studentPersonalScore", "examName", "开学考").param("studentId"));
    }

    @Test
    public void myScoreRecordsPulledAgainKeepTheChosenSubject() throws Exception {
        Backend.put("api/examScore/studentPersonalScore", ok("[{'avgScore':90.0,'majorId':3,'majorName':'数学','totalScore':530.0},"
                + "{'avgScore':85.0,'majorId':4,'majorName':'英语'}]"));
        Backend.put("api/examScore/studentTrendList", ok("[{'avgScore':83.0,'examName':'期末','score':90.0}]"));
        SXueQingFenXiHomeActivity home = tab(R.id.rbStudent);
        waitForTexts(home, "85.0\n英语");
        View screen = home.getWindow().getDecorView();
        press(screen, "85.0\n英语");
        // Confirms that pressing 英语 sent the majorId 4 trend before refreshing.
        request("api/examScore/studentTrendList", "majorId", "4");

        ((PtrFrameLayout) find(screen, R.id.swipe_refresh)).autoRefresh();
        // Three trend requests in all: the first with majorId 0, 英语's press, then the refresh.
        waitUntil("the trend asked for again", () -> Backend.requests().stream().filter(r -> r.path.endsWith("studentTrendList")).count() == 3);
        // reduce keeps the last element, the refresh's request, which must still name 英语.
        StubServer.Request again = Backend.requests().stream().filter(r -> r.path.endsWith("studentTrendList")).reduce((a, b) -> b).get();
        assertEquals("4", again.param("majorId"));
    }

    @Test
    public void studentRecordsTheScoresOfAnExam() throws Exception {
        Backend.put("api/examScore/teacherMajorList", SUBJECTS);
        Backend.put("api/examScore/addMyExam", j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}"));
        SInputScoreActivity entry = open(SInputScoreActivity.class);
        // Subjects are asked for the student's class 101.
        assertEquals("101", request("api/examScore/teacherMajorList").param("classId"));
        waitForTexts(entry, "初一初一(1)班", "数学", "英语");

        ((EditText) entry.findViewById(R.id.editExamName)).setText("周测");
        EditText math = field(entry, R.id.subjectRecycle, "数学");
        // Focus is given before typing into the 数学 row's field.
        math.requestFocus();
        math.setText("95");
        press(entry.getWindow().getDecorView(), "提交");
        StubServer.Request sent = request("api/examScore/addMyExam");
        assertEquals("3", sent.param("majorIds"));
        assertEquals("数学", sent.param("majorNames"));
        // Only the filled subject is sent: 英语 was left empty, so majorIds, majorNames and scores
        // each hold one value.
        assertEquals("95", sent.param("scores"));
        assertEquals("周测", sent.param("examName"));
        assertEquals("201", sent.param("studentId"));
        // studentMobileId 1006, like the other ids, comes from the signed-in student, not from the
        // form.
        assertEquals("1006", sent.param("studentMobileId"));
        assertEquals("101", sent.param("classId"));
        assertEquals("11", sent.param("gradeId"));
        assertEquals("7", sent.param("schoolId"));
        assertEquals("陈小明", sent.param("studentName"));
        waitUntil("the screen to close", entry::isFinishing);
        // The page closes and the server's msg 保存成功 is shown as the toast.
        assertEquals("保存成功", lastToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void studentCorrectsTheScoreOfAnExam() throws Exception {
        Backend.put("api/examScore/updateByStudentList", ok("[{'majorId':3,'majorName':'数学','studentExamList':"
                + "[{'examName':'周测','id':91,'score':'80','createDateStr':'2024-05-06'}]}]"));
        Backend.put("api/examScore/updateMyExam", j("{'status':1,'code':200,'msg':'修改成功','returnValue':null}"));
        SChangeScoreActivity change = open(SChangeScoreActivity.class);
        assertEquals("201", request("api/examScore/updateByStudentList").param("studentId"));
        waitForTexts(change, "初一初一(1)班", "数学", "2024-05-06", "周测", "80");
        shot(change, "change");   // the exams' page reaches down to 提交
        // The exams' pager ends exactly where the 提交 bar begins, with no gap or overlap.
        assertEquals(shownPart(change.findViewById(R.id.textTiJiao)).top, shownPart(change.findViewById(R.id.mViewPage)).bottom);

        // The first editScore found is the only exam's field.
        EditText score = find(change.getWindow().getDecorView(), R.id.editScore, EditText.class);
        score.setText("85");
        press(change.getWindow().getDecorView(), "提交");
        StubServer.Request sent = request("api/examScore/updateMyExam");
        assertEquals("91", sent.param("examIds"));
        // The exam id goes in examIds and the new score in someScores.
        assertEquals("85", sent.param("someScores"));
        waitUntil("the server's answer", () -> lastToast().contains("修改成功"));
    }

    @Test
    public void entriesThatChangeNothingAreNotSent() throws Exception {
        Backend.put("api/examScore/teacherMajorList", SUBJECTS);
        SInputScoreActivity entry = open(SInputScoreActivity.class);
        waitForTexts(entry, "数学");
        // The checks run in order: the exam name first, then the scores.
        entry.findViewById(R.id.textTiJiao).performClick();
        assertEquals("请输入考试名字", lastToast());
        ((EditText) entry.findViewById(R.id.editExamName)).setText("周测");
        entry.findViewById(R.id.textTiJiao).performClick();
        // With a name but no scores the entry is refused and addMyExam is never requested.
        assertEquals("请输入考试分数", lastToast());
        assertFalse(sent("addMyExam"));

        Backend.put("api/examScore/updateByStudentList", ok("[{'majorId':3,'majorName':'数学','studentExamList':"
                + "[{'examName':'周测','id':91,'score':'80','createDateStr':'2024-05-06'}]}]"));
        SChangeScoreActivity change = open(SChangeScoreActivity.class);
        waitForTexts(change, "2024-05-06");
        change.findViewById(R.id.textTiJiao).performClick();
        // Submitting the correction page unchanged is refused with a toast and updateMyExam is
        // never requested.
        assertEquals("您没有修改当前科目", lastToast());
        assertFalse(sent("updateMyExam"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void mistakeBookListsTheMistakesOfEachSubject() throws Exception {
        Backend.put("api/examScore/teacherMajorList", ok("[{'majorId':'3','majorName':'数学'},{'majorId':'4','majorName':'英语'},"
                + "{'majorId':'5','majorName':'物理'}]"));
        // rows gives i from 1 to 5, so the mistake ids are 61 to 65, and content takes the i-th of
        // five topics, 二次函数 for i = 1.
        Backend.put("api/examScore/myFaultBypage", ok("{'totalPages':1,'listVo':" + rows(5, i -> "{'id':" + (60 + i) + ",'majorId':3,"
                + "'examName':'期中','content':'" + "二次函数 因式分解 勾股定理 相似三角形 概率".split(" ")[i - 1] + "','faultUrl':'',"
                + "'dateStr':'2024-05-06','urlsList':[]}") + "}"));
        SXueQingFenXiHomeActivity home = tab(R.id.rbSubject);
        assertEquals("101", request("api/examScore/teacherMajorList").param("classId"));
        // The first subject, 数学 (majorId 3), loads its mistakes at page 0.
        StubServer.Request mistakes = request("api/examScore/myFaultBypage", "majorId", "3");
        assertEquals("201", mistakes.param("studentId"));
        assertEquals("0", mistakes.param("page"));
        waitForTexts(home, "错题", "录入", "数学", "英语", "期中", "二次函数", "相似三角形");
        // The subject strip's parent holds the title row, the pager and the mistakes list, so they
        // are looked up from it.
        View strip = find(home.getWindow().getDecorView(), R.id.subjectRecycle), book = (View) strip.getParent();
        shot(home, "mistakes");   // the subject line right under the title row, the mistakes below it down to the tabs
        // The strip's top must meet the title row's bottom, and the pager must reach down to the
        // radio tabs.
        assertEquals(shownPart(book.findViewById(R.id.text_id)).bottom, shownPart(strip).top);
        assertEquals(shownPart(home.findViewById(R.id.radioGroup)).top, shownPart(book.findViewById(R.id.mViewPage)).bottom);
        View fourth = Screens.rowNow(book.findViewById(R.id.recyclerView), "相似三角形");
        // 相似三角形, the fourth mistake, must be visible whole on the screen.
        assertTrue("the fourth mistake shows at " + shownPart(fourth), shownWhole(fourth));
        // Both colours are kept: after switching subjects, the new chosen chip must show the same
        // chosen colour.
        int chosen = ground(strip, "数学"), other = ground(strip, "英语");   // the chosen subject, the one listed, is drawn apart
        assertNotEquals("数学, the chosen, is drawn as 英语", chosen, other);

        clickRow(home.getWindow().getDecorView(), "二次函数");
        Intent detail = started(SMistakesDetailActivity.class);
        SMistakeVo mistake = detail.getParcelableExtra("mistakes");
        // The detail receives the whole mistake (id 61) and shows its exam and content without
        // asking the server.
        assertEquals(61, mistake.getId());
        waitForTexts(open(SMistakesDetailActivity.class, detail), "期中", "二次函数");

        // a touch on 物理's chip turns to its page, which asks for its mistakes (the pager has laid out the first two only)
        press(home.getWindow().getDecorView(), "物理");
        // 物理 is the third subject, majorId 5; its page requests its own mistakes on turning to it.
        request("api/examScore/myFaultBypage", "majorId", "5");
        // The colours swap: 物理 is now drawn in 数学's former chosen colour, and 数学 in the other
        // subjects' colour.
        waitUntil("物理 drawn chosen, 数学 not", () -> ground(strip, "物理") == chosen && ground(strip, "数学") == other);

        // 录入 a mistake of 英语, on the page its chip turns to (once the slide has run its second, drawn as a frame)
        press(home.getWindow().getDecorView(), "录入");
        SInputMistakesActivity entry = open(SInputMistakesActivity.class, started(SInputMistakesActivity.class));
        waitForTexts(entry, "数学", "提交");
        // Queued after the entry page is open and before anything is submitted.
        Backend.put("api/examScore/saveStudentfault", j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}"));
        press(entry.getWindow().getDecorView(), "英语");
        // Advances the main looper clock by one second so the page slide finishes before the
        // screenshot and lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(entry, "entry");
        // Pager child 1 is the second subject's form, 英语.
        View form = ((ViewGroup) find(entry.getWindow().getDecorView(), R.id.mViewPage)).getChildAt(1); // 英语's page
        find(form, R.id.editExamName, EditText.class).setText("期末");
        find(form, R.id.editExamScore, EditText.class).setText("审题不仔细");
        press(form, "提交");
        StubServer.Request saved = request("api/examScore/saveStudentfault");
        // The save is a multipart request, so values are read as parts; majorId 4 shows the form's
        // subject, not the first tab's.
        assertEquals("期末", saved.part("examName").text());
        assertEquals("审题不仔细", saved.part("content").text());
        assertEquals("4", saved.part("majorId").text());
    }

    @Test
    public void myMakeUpExamsAndTheirDetail() throws Exception {
        Backend.put("api/examScore/teacherMajorList", SUBJECTS);
        Backend.put("api/studentResit/studentResitList", ok("{'totalPages':1,'listVo':[{'id':8,'majorId':3,'majorName':'数学','score':'45',"
                + "'examTypeId':5,'createDateStr':'2024-05-20','creator':'李老师','studentId':201,'studentName':'陈小明','type':0}]}"));
        SXueQingFenXiHomeActivity home = tab(R.id.rbChangeData);
        // The make-up list is asked with type 0, for student 201, page 0.
        StubServer.Request list = request("api/studentResit/studentResitList", "type", "0");
        assertEquals("201", list.param("studentId"));
        assertEquals("0", list.param("page"));
        waitForTexts(home, "补考", "数学", "45分", "2024-05-20");
        TextView corner = find(home.getWindow().getDecorView(), R.id.text_publish, TextView.class); // nothing in 补考 picks a class
        // Neither the corner's text nor its hint may offer 选择班级 on this tab.
        assertFalse((corner.getText() + " " + corner.getHint()).contains("选择班级"));

        clickRow(home.getWindow().getDecorView(), "2024-05-20");
        Intent detail = started(SBuKaoDetailKotlin.class);
        // The detail gets dataType, examTypeId and majorId as strings taken from the row's data.
        assertEquals("0", detail.getStringExtra("dataType"));
        assertEquals("5", detail.getStringExtra("examTypeId"));
        assertEquals("3", detail.getStringExtra("majorId"));
    }

    @Test
    public void aMakeUpDetailPulledAgainListsEachScoreOnce() throws Exception {
        Backend.put("api/examScore/teacherMajorList", SUBJECTS);
        Backend.put("api/studentResit/studentResitList", ok("{'totalPages':1,'listVo':[{'id':8,'majorId':3,'majorName':'数学','score':'45',"
                + "'examTypeId':5,'createDateStr':'2024-05-20','creator':'李老师','studentId':201,'studentName':'陈小明','type':0}]}"));
        String first = "{'id':8,'majorId':3,'majorName':'数学','score':'45','examTypeId':5,'createDateStr':'2024-05-20','type':0}";
        // firstScore 45 is the non-make-up score; detailList adds the first retake at 62.
        Backend.put("api/studentResit/studentResitDetail", ok("{'firstScore':'45','detailList':[" + first
                + ",{'id':9,'majorId':3,'majorName':'数学','score':'62','examTypeId':5,'createDateStr':'2024-06-03','type':1}]}"));
        SXueQingFenXiHomeActivity home = tab(R.id.rbChangeData);
        waitForTexts(home, "2024-05-20");
        clickRow(home.getWindow().getDecorView(), "2024-05-20");
        SBuKaoDetailKotlin detail = open(SBuKaoDetailKotlin.class, started(SBuKaoDetailKotlin.class));
        // The first retake is labelled 第一次补考成绩.
        waitForTexts(detail, "非补考成绩", "45分", "第一次补考成绩", "62分");

        // pulled down again: the same two scores, the retake's corrected
        Backend.put("api/studentResit/studentResitDetail", ok("{'firstScore':'45','detailList':[" + first
                + ",{'id':9,'majorId':3,'majorName':'数学','score':'65','examTypeId':5,'createDateStr':'2024-06-03','type':1}]}"));
        ((PtrFrameLayout) detail.findViewById(R.id.pull_layout)).autoRefresh();
        // The refreshed answer's retake reads 65分.
        waitForTexts(detail, "65分");
        assertFalse(contains(screen(detail), "62分"));
        // 62分 is gone and no 第二次补考成绩 appears, so the pulled answer replaced the earlier rows and
        // did not add to them.
        assertFalse(contains(screen(detail), "第二次补考成绩"));
    }

    @Test
    public void aParentsMakeUpDetailAsksForTheChild() throws Exception {
        signIn(PARENT); // the parent's login has studentId 0; the child is on its class record
        Backend.put("api/examScore/teacherMajorList", SUBJECTS);
        Backend.put("api/studentResit/studentResitList", ok("{'totalPages':1,'listVo':[{'id':8,'majorId':3,'majorName':'数学','score':'45',"
                + "'examTypeId':5,'createDateStr':'2024-05-20','creator':'李老师','studentId':201,'studentName':'陈小明','type':0}]}"));
        SXueQingFenXiHomeActivity home = tab(R.id.rbChangeData);
        // Both the list and the detail request name the child, 201, rather than the parent's
        // studentId.
        assertEquals("201", request("api/studentResit/studentResitList").param("studentId"));
        waitForTexts(home, "2024-05-20");
        clickRow(home.getWindow().getDecorView(), "2024-05-20");
        open(SBuKaoDetailKotlin.class, started(SBuKaoDetailKotlin.class));
        assertEquals("201", request("api/studentResit/studentResitDetail").param("studentId"));
    }

    @Test
    public void improvementCoursesOpenTheirDetail() throws Exception {
        Backend.put("api/courseImprove/listCourseImprove", ok("{'totalPages':1,'listVo':[{'id':41,'courseName':'数学提高班',"
                + "'organName':'启明教育','coursePrice':'1200','courseType':1,'courseLabel':'小班','beginTimeStr':'2024-06-01 08:00',"
                + "'endTimeStr':'2024-06-30 17:00','detail':'<p>课程介绍</p>','firstUrl':'','schoolLogo':''}]}"));
        // the score tab's 偏科提升
        press(open(SXueQingFenXiHomeActivity.class).getWindow().getDecorView(), "偏科提升");
        Intent improve = started(ShengXueGuiHuaActivity.class);
        // 偏科提升 opens the course list with dataType 2, which is sent as the request's type "2".
        assertEquals(2, improve.getIntExtra("dataType", 0));
        ShengXueGuiHuaActivity courses = open(ShengXueGuiHuaActivity.class, improve);
        StubServer.Request sent = request("api/courseImprove/listCourseImprove", "type", "2");
        assertEquals("7", sent.param("schoolId"));
        assertEquals("11", sent.param("gradeId"));
        assertEquals("0", sent.param("page"));
        // The card shows the begin and end dates without their times, joined by ~.
        waitForTexts(courses, "偏科提升", "数学提高班", "启明教育", "2024-06-01~2024-06-30", "小班");

        clickRow(courses.getWindow().getDecorView(), "数学提高班");
        Intent opened = started(SuZhiTiShengActivity.class);
        ShengXeGuiHuaVo course = opened.getParcelableExtra("bean");
        assertEquals(41, course.getId());
        SuZhiTiShengActivity detail = open(SuZhiTiShengActivity.class, opened);
        // The detail shows the price with 元, and the same dates joined by 至.
        waitForTexts(detail, "数学提高班", "启明教育", "1200元", "2024-06-01至2024-06-30");
        press(detail.findViewById(R.id.img_bao_ming));   // 报名
        // Signing up is not offered; the press shows a toast only.
        assertEquals("暂未开放", lastToast());
    }

    @Test
    public void improvementCoursesAreAskedForTheStudentsClass() throws Exception {
        // An empty course list is enough, as only the request's parameters are checked.
        Backend.put("api/courseImprove/listCourseImprove", ok("{'totalPages':1,'listVo':[]}"));
        press(open(SXueQingFenXiHomeActivity.class).getWindow().getDecorView(), "偏科提升");
        open(ShengXueGuiHuaActivity.class, started(ShengXueGuiHuaActivity.class));
        StubServer.Request sent = request("api/courseImprove/listCourseImprove", "type", "2");
        // The courses are asked for the student's class 101 and grade 11.
        assertEquals("101", sent.param("classId"));
        assertEquals("11", sent.param("gradeId"));
    }
}
