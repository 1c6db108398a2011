/*
 * Drives the teacher's score pages against the stub backend, with the teacher signed in before
 * each test. Each test queues JSON answers for the api/examScore or api/examComment paths and
 * opens an activity with the extras its caller would set. It then checks the parameters of the
 * requests the page sent, the texts it shows, and the intents it starts when rows and buttons are
 * pressed. gradeRanking builds the ranking page's extras and place builds one ranking entry, so
 * the ranking tests share exam id 5 (期中) and grade 11. together checks that words are really
 * visible on a 1080x1920 screen, and is reused on the ranking, filtered and search pages.
 */
package com.selvono.rxb.jobs.analysis;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static com.selvono.rxb.jobs.myclass.Screens.rowNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend;
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue;
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBeanVo;
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo;
import com.selvono.rxb.home.XueQingFenXi.teacher.TClassPerfectActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradePerfectActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingFiltrateActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSameRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSearchActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherPingJiaActivity;
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** The pages the score tabs open (ranking, top students, one student's scores and the teacher's comment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScorePagesTest extends BackendSetup {
    /**
     * Runs before every test, so each one starts as the TEACHER account;
     * teacherSwitchesTheClassOfTheTopStudentsByName signs in again with another account on top of
     * this.
     */
    @Before
    public void reset() {
        signIn(TEACHER);
    }

    /** The extras TGradeScoreFragment's ranking button sets. */
    private static Intent gradeRanking() {
        // The one Trend is both the only entry of examList and currentBean, so the chosen exam is
        // one the page lists; its id "5" is what the ranking request carries as examTypeId.
        Trend midterm = new Trend(84f, "期中", "5");
        // CheckedSubjectPosition 0 picks the first subject, 总分, whose second constructor argument
        // is 0, matching the majorId "0" the ranking test expects; gradeId "11" likewise comes
        // back as the request's gradeId.
        return new Intent(RuntimeEnvironment.getApplication(), TGradeRankingActivity.class)
                .putExtra("isGrade", 1).putExtra("gradeId", "11").putExtra("CheckedSubjectPosition", 0)
                .putParcelableArrayListExtra("subjectList", new ArrayList<>(Arrays.asList(
                        new ReturnValue(420f, 0, "总分", 0f), new ReturnValue(85.5f, 3, "数学", 420f))))
                .putParcelableArrayListExtra("examList", new ArrayList<>(Arrays.asList(midterm)))
                .putExtra("currentBean", midterm);
    }

    /** A place of the ranking: its score and the students sharing it (more than one: a tie, 共N名>). */
    private static String place(int rate, float score, String... names) {
        // rows hands the lambda indices from 1, hence names[i - 1]. Every student of a place gets
        // studentId 200 + rate, so tied students share an id. For example, place(5, 88f, "王五",
        // "王六") yields rate 5, score 88.0 (float concatenation prints 88.0) and two students both
        // with id 205, which the page shows as 共2名>.
        return "{'rate':" + rate + ",'score':" + score + ",'studentList':" + rows(names.length, i -> "{'classId':'101',"
                + "'className':'初一(1)班','gradeName':'初一','studentName':'" + names[i - 1] + "','studentId':" + (200 + rate) + "}") + "}";
    }

    /** Fails unless each word is shown on the 1080x1920 screen as it stands (the page not scrolled). */
    private static void together(Activity page, String... words) throws IOException {
        // Not every page has a recyclerViewType list, hence the null check before scrolling.
        RecyclerView list = page.findViewById(R.id.recyclerViewType);
        if (list != null) list.scrollToPosition(0); // endOfList left it at its end; the page opens at its top
        // The screenshot is named after the page's class, so the ranking, filtered and search
        // pages each leave their own image.
        shot(page, page.getClass().getSimpleName());
        for (String word : words) {
            // Only a TextView whose whole text equals the word counts. The assertion needs both
            // that match and a non-empty visible part, so a row laid out below the screen edge
            // fails even though its text exists.
            TextView shown = shownText(page.getWindow().getDecorView(), word::equals);
            assertTrue(word + " on the screen", shown != null && !shownPart(shown).isEmpty());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void gradeRankingShowsThePodiumAndTheRankedList() throws Exception {
        // The first three places form the podium (recoreListThree). listVo repeats them and adds
        // place 4 and a tied place 5 with two students.
        String three = place(1, 98f, "王一") + "," + place(2, 95f, "王二") + "," + place(3, 93f, "王三");
        String places = three + "," + place(4, 90f, "王四") + "," + place(5, 88f, "王五", "王六");
        // firstPage queues the answer for the first page; the next page is answered later by
        // endOfList.
        firstPage("api/examScore/recoredRate", ok("{'recoreListThree':[" + three + "],'listVo':[" + places + "]}"));
        TGradeRankingActivity ranking = open(TGradeRankingActivity.class, gradeRanking());

        // schoolId "7" appears although gradeRanking sets no school, so it comes from the
        // signed-in teacher. gradeId, examTypeId and majorId come from the extras.
        StubServer.Request sent = request("api/examScore/recoredRate", "page", "0");
        assertEquals("POST", sent.method);
        assertEquals("11", sent.param("gradeId"));
        assertEquals("5", sent.param("examTypeId"));
        assertEquals("0", sent.param("majorId"));
        assertEquals("7", sent.param("schoolId"));
        // Podium scores are awaited bare ("98.0"), while list rows carry 分 ("90.0分"). 共2名> is the
        // tied place 5.
        waitForTexts(ranking, "年级排名", "总分", "期中>", "王一", "王二", "王三", "98.0", "王四", "90.0分", "共2名>");
        assertEquals("王一", text(ranking.getWindow().getDecorView(), R.id.textName1));
        // The following page holds only the podium places again, ending the paging. Afterwards
        // together scrolls the list back to its top before checking.
        endOfList(ranking, "api/examScore/recoredRate", ok("{'recoreListThree':[" + three + "],'listVo':[" + three + "]}"));

        // places 4 and 5 read whole under the podium: rank, name, score, and the tie's 共2名> that opens its students
        together(ranking, "4", "王四", "90.0分", "5", "88.0分", "共2名>");
        View screen = ranking.getWindow().getDecorView();
        // Rank, name and score of place 4 each open the same student, whose id 204 is 200 + rate
        // 4.
        for (String word : new String[] {"4", "王四", "90.0分"}) {
            press(screen, word);
            TStudentScoreVo student = started(TStudentScoreDetailActivity.class).getParcelableExtra("studentBean");
            assertEquals("王四", student.getStudentName());
            assertEquals(204, student.getStudentId());
        }
        press(screen, "共2名>");
        // The tie page receives the exam id and the whole place as beanList, so it can list both
        // tied students without another request.
        Intent tie = started(TGradeRankingSameRankingActivity.class);
        assertEquals("5", tie.getStringExtra("examTypeId"));
        assertEquals(2, ((TRankingBeanVo) tie.getParcelableExtra("beanList")).getStudentList().size());
        // the podium above place 4 opens its places
        press(screen, "第一名");
        assertEquals("王一", ((TStudentScoreVo) started(TStudentScoreDetailActivity.class).getParcelableExtra("studentBean")).getStudentName());

        // 名次筛选: places 1 to 10 of the grade
        press(screen, "名次筛选");
        // The filter is a popup window rather than an activity, so its content is reached through
        // Robolectric's latest popup.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("开始名次", String.valueOf(((EditText) filter.findViewById(R.id.editRanking)).getHint())); // the fields say which end
        assertEquals("结束名次", String.valueOf(((EditText) filter.findViewById(R.id.editRankingHou)).getHint()));
        ((EditText) filter.findViewById(R.id.editRanking)).setText("1");
        ((EditText) filter.findViewById(R.id.editRankingHou)).setText("10");
        press(filter, "确定");
        Intent placesAsked = started(TGradeRankingFiltrateActivity.class);
        // startRate is read as an int extra while endRate is a string extra. With the default 0, a
        // missing startRate fails the check against 1.
        assertEquals(1, placesAsked.getIntExtra("startRate", 0));
        assertEquals("10", placesAsked.getStringExtra("endRate"));
        assertEquals("11", placesAsked.getStringExtra("gradeId"));
        // Backend is reset before the filtered page opens, so its first page answers with an empty
        // podium and the five places.
        Backend.reset(); // the filtered list: its places read the same, 共2名> opens the tie
        firstPage("api/examScore/recoredRate", ok("{'recoreListThree':[],'listVo':[" + places + "]}"));
        TGradeRankingFiltrateActivity filtered = open(TGradeRankingFiltrateActivity.class, placesAsked);
        waitForTexts(filtered, "王四", "共2名>");
        endOfList(filtered, "api/examScore/recoredRate", ok("{'recoreListThree':[],'listVo':[]}"));
        together(filtered, "4", "王四", "90.0分", "5", "88.0分", "共2名>");
        press(filtered.getWindow().getDecorView(), "共2名>");
        assertEquals(2, ((TRankingBeanVo) started(TGradeRankingSameRankingActivity.class).getParcelableExtra("beanList")).getStudentList().size());

        // Pressing 搜索 on the original ranking screen; the search page is opened from the intent
        // that press started, so it receives the ranking's grade.
        press(screen, "搜索");
        TGradeRankingSearchActivity search = open(TGradeRankingSearchActivity.class, started(TGradeRankingSearchActivity.class));
        // Queued after the search page opens and before the search runs, so the name search is
        // answered with place 4 alone.
        Backend.put("api/examScore/recoredRate", ok("{'recoreListThree':[],'listVo':[" + place(4, 90f, "王四") + "]}"));
        EditText name = search.findViewById(R.id.editText_search);
        name.setText("王四");
        // The search is fired by the keyboard's search action on the field, not by a button.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The request carrying studentName 王四 still has gradeId 11 from the ranking's extras.
        assertEquals("11", request("api/examScore/recoredRate", "studentName", "王四").param("gradeId"));
        waitForTexts(search, "王四", "90.0分");
        together(search, "4", "王四", "90.0分");
        press(search.getWindow().getDecorView(), "90.0分");
        assertEquals(204, ((TStudentScoreVo) started(TStudentScoreDetailActivity.class).getParcelableExtra("studentBean")).getStudentId());
    }

    @Test
    public void rankingShowsTheServersErrorMessage() throws Exception {
        // The body says status 0 with code 500 and the HTTP status is also 500; the page must
        // still surface msg.
        Backend.start().put("api/examScore/recoredRate", j("{'status':0,'code':500,'msg':'成绩尚未发布'}"), 500);
        open(TGradeRankingActivity.class, gradeRanking());
        request("api/examScore/recoredRate");
        // Polled, because the toast appears only after the error reply is handled.
        waitUntil("the error toast", () -> lastToast().contains("成绩尚未发布"));
    }

    @Test
    public void rankingFilterRefusesAPlaceTooLongForANumber() throws Exception {
        String three = place(1, 98f, "王一") + "," + place(2, 95f, "王二") + "," + place(3, 93f, "王三");
        Backend.put("api/examScore/recoredRate", ok("{'recoreListThree':[" + three + "],'listVo':[]}"));
        TGradeRankingActivity ranking = open(TGradeRankingActivity.class, gradeRanking());
        // Waits until the ranking has rendered its 名次筛选 button before pressing it.
        waitForTexts(ranking, "名次筛选");
        press(ranking.getWindow().getDecorView(), "名次筛选");
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.editRanking)).setText("1");
        ((EditText) filter.findViewById(R.id.editRankingHou)).setText("99999999999");
        press(filter, "确定");
        assertEquals("输入内容无效!", lastToast());
    }

    @Test
    public void topStudentsOfTheGradeAreListedBySection() throws Exception {
        // The template takes studentId (%d), score (%s) and name (%s); String.format(vo, 201,
        // "99.0", "王一") gives the single special student.
        String vo = "{'studentId':%d,'classId':'101','className':'初一(1)班','score':%s,'examTypeId':5,'gradeId':11,"
                + "'gradeName':'初一','schoolId':7,'studentName':'%s','studentImage':'','sum':1}";
        // specialList feeds 特优学生(1)人 with specialScore shown as 分数段在95-100, and listVo feeds
        // 优秀学生(1)人 with excellentScore.
        Backend.put("api/examScore/perfectAndExcellentStudent", ok("{'totalPages':1,'specialScore':'95-100','excellentScore':'90-95',"
                + "'specialList':[" + String.format(vo, 201, "99.0", "王一") + "],'listVo':[" + String.format(vo, 203, "91.0", "王三") + "]}"));
        GradeReturnValuebean grade = new GradeReturnValuebean("11", "初一");
        TGradePerfectActivity top = open(TGradePerfectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TGradePerfectActivity.class)
                        .putExtra("examTypeId", "5").putExtra("majorId", "0")
                        .putParcelableArrayListExtra("gradeList", new ArrayList<>(Arrays.asList(grade))).putExtra("currentBean", grade));

        // gradeId "11" comes from currentBean, and examTypeId and majorId from the string extras.
        StubServer.Request sent = request("api/examScore/perfectAndExcellentStudent", "page", "0");
        assertEquals("11", sent.param("gradeId"));
        assertEquals("5", sent.param("examTypeId"));
        assertEquals("0", sent.param("majorId"));
        waitForTexts(top, "年级特优生", "初一", "特优学生(1)人", "分数段在95-100", "王一", "优秀学生(1)人", "分数段在90-95", "王三");

        // A row click opens the detail with classId from the student's record (101) and gradeId
        // from the chosen grade.
        clickRow(top.getWindow().getDecorView(), "王一");
        Intent detail = started(TStudentScoreDetailActivity.class);
        assertEquals("101", detail.getStringExtra("classId"));
        assertEquals("11", detail.getStringExtra("gradeId"));
        assertEquals(201, ((TStudentScoreVo) detail.getParcelableExtra("studentBean")).getStudentId());
    }

    @Test
    public void teacherSwitchesTheClassOfTheTopStudentsByName() throws Exception {
        // TWO_CLASSES replaces the teacher from reset, so the page has two classes to choose from.
        signIn(TWO_CLASSES);
        Backend.put("api/examScore/perfectAndExcellentStudent", ok("{'totalPages':1,'specialList':[],'listVo':[]}"));
        TClassPerfectActivity top = open(TClassPerfectActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TClassPerfectActivity.class).putExtra("examTypeId", "5").putExtra("majorId", "0"));
        // The first request is for class 101, whose grade is 11.
        assertEquals("11", request("api/examScore/perfectAndExcellentStudent", "classId", "101").param("gradeId"));

        View screen = top.getWindow().getDecorView();
        // The header first reads grade plus class name, 初一初一(1)班; picking 初二(3)班 must reload for
        // class 203.
        pickClass(screen, "初一初一(1)班", "初二(3)班");
        // Switching class changes the gradeId as well, from 11 to 12, so the grade follows the
        // picked class.
        assertEquals("12", request("api/examScore/perfectAndExcellentStudent", "classId", "203").param("gradeId"));
        // The header joins grade name and class name, which already starts with the grade, hence
        // 初二初二(3)班.
        assertEquals("初二初二(3)班", text(screen, R.id.text_publish));
    }

    @Test
    public void oneStudentsScoresRanksAndLatestComment() throws Exception {
        // The same two exams serve as oneStudentList, scoreList and trendList, so 月考 (id 4) is
        // shown as a row that can be pressed.
        String exams = "[{'avgScore':88.0,'examName':'期中','id':'5'},{'avgScore':84.0,'examName':'月考','id':'4'}]";
        Backend.put("api/examScore/oneStudentScoreLists", ok("[{'avgScore':92.0,'majorId':3,'majorName':'数学','totalScore':540.0}]"));
        Backend.put("api/examScore/oneStudentClassGrade", ok("{'avgScore':86.0,'maxScore':95.0,'minScore':78.0,'oneStudentList':" + exams
                + ",'scoreList':" + exams + ",'trendList':" + exams + ",'currentScore':88.0,'upScore':4.0,'classRate':3,'classUp':1,'gradeRate':12,'gradeUp':2}"));
        Backend.put("api/examComment/list", ok("{'totalPages':1,'listVo':[{'awardName':'优秀','content':'进步明显','createDateStr':'2024-05-06',"
                + "'headTeacherImage':'','examTypeId':5,'id':1,'studentId':201,'teacherMobileId':1002,'teacherName':'李老师'}]}"));
        TStudentScoreDetailActivity detail = open(TStudentScoreDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TStudentScoreDetailActivity.class)
                        .putExtra("examTypeId", "5").putExtra("classId", "101").putExtra("gradeId", "11")
                        .putExtra("dateStr_upOrDown", new String[]{"2024", "0"})
                        .putExtra("studentBean", new TStudentScoreVo("初一(1)班", "初一", 88f, 201, "陈小明", null, 0f)));

        StubServer.Request subjects = request("api/examScore/oneStudentScoreLists", "studentId", "201");
        assertEquals("5", subjects.param("examTypeId"));
        assertEquals("2024", subjects.param("dateStr"));
        assertEquals("0", subjects.param("upOrDown"));
        StubServer.Request grades = request("api/examScore/oneStudentClassGrade", "studentId", "201");
        assertEquals("101", grades.param("classId"));
        // majorId is "0" because the extras set no subject.
        assertEquals("0", grades.param("majorId"));
        assertEquals("0", request("api/examComment/list", "studentId", "201").param("page"));
        // 92.0\n数学 is one two-line chip. upScore 4.0 reads +4.0分, while gradeUp 2 reads 2名 with no
        // sign.
        waitForTexts(detail, "陈小明", "92.0\n数学", "本次分数 88.0分", "相较于上次 +4.0分", "班级排名 3名", "年级排名 12名",
                "相较于上次 2名", "进步明显", "李老师", "月考");

        // text_publish opens the comment form; the student's int id 201 arrives there as the
        // string "201".
        detail.findViewById(R.id.text_publish).performClick();
        Intent comment = started(TeacherPingJiaActivity.class);
        assertEquals("201", comment.getStringExtra("studentId"));
        assertEquals("5", comment.getStringExtra("examTypeId"));
        press(detail.getWindow().getDecorView(), "月考"); // the other exam's row
        // Pressing 月考 re-asks the subject scores with examTypeId 4 for the same student.
        assertEquals("201", request("api/examScore/oneStudentScoreLists", "examTypeId", "4").param("studentId"));
        RecyclerView rows = detail.findViewById(R.id.recyclerViewScore);
        // rowNow looks the row up as currently bound, and the poll waits until 月考's box is
        // checked.
        waitUntil("月考 ticked", () -> ((Checkable) rowNow(rows, "月考").findViewById(R.id.textGradeName)).isChecked());
    }

    @Test
    public void teacherPostsACommentWithAnAward() throws Exception {
        Backend.put("api/examComment/addExamComment", ok("null"));
        TeacherPingJiaActivity page = open(TeacherPingJiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherPingJiaActivity.class)
                        .putExtra("examTypeId", "5").putExtra("studentId", "201"));
        View submit = page.findViewById(R.id.text_publish);
        submit.performClick();
        // Submitting with no text and no award must send nothing.
        assertFalse("an empty comment is not sent", sent("addExamComment"));

        RecyclerView awards = page.findViewById(R.id.recyclerViewType);
        texts(awards);
        // The award list's second child is ticked, which later sends awardName 第二名.
        press(awards.getChildAt(1).findViewById(R.id.checked)); // the second award's box
        ((EditText) page.findViewById(R.id.editText)).setText("进步很大");
        submit.performClick();

        StubServer.Request sent = request("api/examComment/addExamComment");
        assertEquals("第二名", sent.param("awardName"));
        assertEquals("进步很大", sent.param("content"));
        assertEquals("201", sent.param("studentId"));
        assertEquals("5", sent.param("examTypeId"));
        // teacherMobileId, teacherName and schoolId are not among the extras, so they come from
        // the signed-in teacher.
        assertEquals("1002", sent.param("teacherMobileId"));
        assertEquals("李老师", sent.param("teacherName"));
        assertEquals("7", sent.param("schoolId"));
        // The page finishes once the answer is handled; the result RESULT_OK lets the opener know
        // a comment was added.
        waitUntil("the page to close", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
