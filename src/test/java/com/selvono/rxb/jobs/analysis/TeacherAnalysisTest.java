/*
 * Drives the staff side of the score analysis through Robolectric against a stubbed backend. Each
 * test signs in as a role, seeds replies with Backend.put and opens a screen. It then checks both
 * the requests the screen sent and the words it shows. The grade, class and student tabs of
 * TXueQingFenXiHomeActivity are reached by clicking or checking their radio buttons. Taps that
 * start another activity are checked through the extras of the started intent. Tests that press
 * words on the screen run with native graphics at a fixed 1080x1920 size, so the words sit where
 * the taps land.
 */
package com.selvono.rxb.jobs.analysis;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static com.selvono.rxb.jobs.myclass.Screens.rowNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.AllFunctionsActivity;
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend;
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChooseClassActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TScoreDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TClassScoreFragment;
import com.selvono.rxb.presidenthome.ClassVosbean;
import com.selvono.rxb.presidenthome.ReturnValuebean;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The staff's student-analysis home (TXueQingFenXiHomeActivity) and its grade, class and student tabs. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAnalysisTest extends BackendSetup {
    /** The subjects of an exam (api/examScore/scoreList). */
    static final String SUBJECTS = ok("[{'avgScore':85.5,'majorId':3,'majorName':'数学','totalScore':420.0}]");

    /**
     * Runs before each test, so every screen that loads its subjects gets the single subject in
     * SUBJECTS unless the test seeds another reply for that path.
     */
    @Before
    public void reset() {
        Backend.put("api/examScore/scoreList", SUBJECTS);
    }

    @Test
    public void principalPicksFromTheSchoolsGradesAndClasses() throws Exception {
        signIn(PRINCIPAL);
        // The school's grades come back with the second grade first; the picker later needs to
        // list both, and their order is not checked.
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{'gradeId':'12','gradeName':'初二'},{'gradeId':'11','gradeName':'初一'}]"));
        // findGrades holds one grade with one class; that class is what the class tab opens on and
        // what the chooser receives under "returnBean".
        Backend.put("api/grades/findGrades", ok("[{'gradeId':11,'gradeName':'初一','classVos':[{'classId':101,'className':'初一(1)班','gradeId':11,'gradeName':'初一'}]}]"));
        TXueQingFenXiHomeActivity home = open(TXueQingFenXiHomeActivity.class);

        request("api/grades/findGradesVoBySchoolId", "schoolId", "7");
        request("api/grades/findGrades", "schoolId", "7");
        // a principal starts on the class tab, on the first class of the school
        waitUntil("the first class", () -> "初一(1)班".equals(text(home.getWindow().getDecorView(), R.id.text_publish)));
        // Tapping the class title on the class tab starts TChooseClassActivity with the whole
        // grade and class list as a parcelable list.
        home.findViewById(R.id.text_publish).performClick();
        ArrayList<ReturnValuebean> grades = started(TChooseClassActivity.class).getParcelableArrayListExtra("returnBean");
        assertEquals("初一(1)班", grades.get(0).getClassVos().get(0).getClassName());

        // On the grade tab the same title view text_publish opens a popup of grades instead of the
        // class chooser; the newest popup is read from the application's shadow.
        home.findViewById(R.id.rbGrade).performClick();
        assertEquals("年级成绩", text(home.getWindow().getDecorView(), R.id.text_id));
        home.findViewById(R.id.text_publish).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waits instead of asserting at once, since the grade list may fill in after the popup
        // appears; only the presence of both grades is checked.
        waitUntil("the school's grades", () -> texts(picker.getContentView()).containsAll(Arrays.asList("初二", "初一")));
    }

    @Test
    public void aTapOnAGradesTitleKeepsThePickedClass() throws Exception {
        // Builds the chooser's input directly, one grade holding one class, instead of going
        // through the home screen.
        ArrayList<ReturnValuebean> grades = new ArrayList<>(Arrays.asList(new ReturnValuebean(11, "初一",
                Arrays.asList(new ClassVosbean(101, "初一(1)班", 11, "初一", "李老师")))));
        TChooseClassActivity choose = open(TChooseClassActivity.class,
                new Intent(app, TChooseClassActivity.class).putParcelableArrayListExtra("returnBean", grades));
        waitForTexts(choose, "初一(1)班");
        // Picks the class first, then taps the grade's title row; the result still has to name the
        // class, so a tap on a title must not clear or replace the pick.
        clickRow(choose.getWindow().getDecorView(), "初一(1)班");
        clickRow(choose.getWindow().getDecorView(), "初一"); // the grade's title row, above its classes
        // Confirming finishes the chooser and hands the picked class back as a ClassVosbean under
        // "bean".
        choose.findViewById(R.id.text_publish).performClick();
        assertTrue(choose.isFinishing());
        assertEquals("初一(1)班", shadowOf(choose).getResultIntent().<ClassVosbean>getParcelableExtra("bean").getClassName());
    }

    @Test
    public void teacherPicksAnotherOfTheirClassesByName() throws Exception {
        // TWO_CLASSES signs in a teacher with more than one class; the first load asks for class
        // 101.
        signIn(TWO_CLASSES);
        TXueQingFenXiHomeActivity home = open(TXueQingFenXiHomeActivity.class);
        request("api/examScore/scoreList", "classId", "101");

        View screen = home.getWindow().getDecorView();
        // pickClass moves the title from the current class to the named one; the reload then has
        // to carry the new class 203 together with its grade 12.
        pickClass(screen, "初一(1)班", "初二(3)班");
        request("api/examScore/scoreList", "classId", "203", "gradeId", "12"); // the class tab reloads for it
        assertEquals("初二(3)班", text(screen, R.id.text_publish));
    }

    @Test
    public void gradeTabShowsClassAveragesDistributionAndOpensTheRanking() throws Exception {
        signIn(TEACHER);
        // One class-average reply carries the grade's highest and lowest score, two class
        // averages, one score band and one exam on the trend line.
        Backend.put("api/examScore/classAvgScore", ok("{'maxScore':98.0,'minScore':45.0,"
                + "'scoreList':[{'avgScore':88.5,'className':'初一(1)班'},{'avgScore':80.0,'className':'初一(2)班'}],"
                + "'cricleList':[{'scorePercent':'0.25','section':'90-100','sum':5}],"
                + "'trendList':[{'avgScore':84.0,'examName':'期中','id':'5'}]}"));
        TXueQingFenXiHomeActivity home = open(TXueQingFenXiHomeActivity.class);
        home.findViewById(R.id.rbGrade).performClick();

        // The grade tab loads subjects by grade 11 with school 7, and it loads class averages with
        // majorId 0 before any subject is picked.
        StubServer.Request subjects = request("api/examScore/scoreList", "gradeId", "11");
        assertEquals("7", subjects.param("schoolId"));
        StubServer.Request averages = request("api/examScore/classAvgScore", "gradeId", "11");
        assertEquals("0", averages.param("majorId"));
        // Worked example: the band with scorePercent '0.25' and sum 5 is shown as "90-100分:5人
        // (25%)", and SUBJECTS gives the chip "85.5\n数学" and the total "420.0\n总分".
        waitForTexts(home, "年级最高分:98.0", "年级最低分:45.0", "85.5\n数学", "420.0\n总分", "初一(2)班", "88.5分", "90-100分:5人 (25%)");

        // The grade tab's fragment is looked up so that its own view can be searched for the
        // ranking button.
        View grade = gradeTab(home).requireView();
        press(grade, "年级排名");
        // The ranking opens in grade mode (isGrade 1) for grade 11, on the trend's exam with id 5.
        Intent ranking = started(TGradeRankingActivity.class);
        assertEquals(1, ranking.getIntExtra("isGrade", 0));
        assertEquals("11", ranking.getStringExtra("gradeId"));
        assertEquals("5", ((Trend) ranking.getParcelableExtra("currentBean")).getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void classTabShowsTheClassAverageOfEachExam() throws Exception {
        signIn(TEACHER);
        // Six score bands and two exams; the first entries of both scoreList and trendList belong
        // to the exam with id 5.
        Backend.put("api/examScore/classEveryExamAvgScore", ok("{'maxScore':96.0,'minScore':52.0,"
                + "'scoreList':[{'avgScore':86.5,'examName':'期中','id':'5'},{'avgScore':82.0,'examName':'月考','id':'4'}],"
                + "'cricleList':[{'scorePercent':'0.1','section':'90-100','sum':1},{'scorePercent':'0.2','section':'80-90','sum':2},"
                + "{'scorePercent':'0.3','section':'70-80','sum':3},{'scorePercent':'0.1','section':'60-70','sum':1},"
                + "{'scorePercent':'0.2','section':'50-60','sum':2},{'scorePercent':'0.1','section':'0-50','sum':1}],"
                + "'trendList':[{'avgScore':84.0,'examName':'期中','id':'5'},{'avgScore':80.0,'examName':'月考','id':'4'}]}"));
        TXueQingFenXiHomeActivity home = open(TXueQingFenXiHomeActivity.class);

        // The class tab loads subjects for class 101, then the per-exam averages with the class's
        // grade 11 and majorId 0.
        assertEquals("7", request("api/examScore/scoreList", "classId", "101").param("schoolId"));
        StubServer.Request exams = request("api/examScore/classEveryExamAvgScore", "classId", "101");
        assertEquals("11", exams.param("gradeId"));
        assertEquals("0", exams.param("majorId"));
        // the newest exam is picked: its class average against the grade average on the trend line
        waitForTexts(home, "班级成绩", "初一(1)班", "班级最高分:96.0", "班级最低分:52.0", "月考", "82.0分", "80-90分:2人 (20%)");
        // Worked example: lineChartScore3 shows the first scoreList average, 86.5, and
        // lineChartScore2 shows the first trendList average, 84.0, both for exam 5.
        assertEquals("86.5", text(home.getWindow().getDecorView(), R.id.lineChartScore3));
        assertEquals("84.0", text(home.getWindow().getDecorView(), R.id.lineChartScore2));

        shot(home, "class-scores"); // the page as laid out at 1080x1920: the taps find the words at their places
        String[] bands = {"90-100分:1人 (10%)", "80-90分:2人 (20%)", "70-80分:3人 (30%)", "60-70分:1人 (10%)", "50-60分:2人 (20%)", "0-50分:1人 (10%)"};
        // Worked example: the sixth band "0-50分:1人 (10%)" comes from scorePercent '0.1' and sum 1,
        // and its press has to start TScoreDetailActivity with position 5, the band's index in
        // cricleList.
        for (int i = 0; i < bands.length; i++) { // each of the six score bands is laid out on the screen and opens its students
            press(home.getWindow().getDecorView(), bands[i]);
            assertEquals(i, started(TScoreDetailActivity.class).getIntExtra("position", -1));
        }
        // Picking the other exam reloads the subjects for exam type 4 of the same class, and that
        // exam's row in recyclerViewScore becomes ticked through markView.
        press(home.getWindow().getDecorView(), "月考");   // the other exam
        assertEquals("101", request("api/examScore/scoreList", "examTypeId", "4").param("classId"));
        RecyclerView rows = find(home.getWindow().getDecorView(), R.id.recyclerViewScore, RecyclerView.class);
        waitUntil("月考 ticked", () -> ((Checkable) rowNow(rows, "月考").findViewById(R.id.markView)).isChecked());
        shot(home, "class-scores-scrolled");
        // Going back to exam 5 reloads the per-exam averages with examTypeId 5, still for class
        // 101.
        press(home.getWindow().getDecorView(), "期中");   // back to the newest exam
        assertEquals("101", request("api/examScore/classEveryExamAvgScore", "examTypeId", "5").param("classId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void studentTabListsTheClassScoresOfTheFirstExamAndOpensAStudent() throws Exception {
        signIn(TEACHER);
        // The student tab first loads the school's exams, then lists the scores for the first of
        // them, exam type 5.
        Backend.put("api/examScore/sectionList", ok("[{'examName':'期中','examTypeId':5}]"));
        firstPage("api/examScore/studentScoreList", ok("{'totalPages':1,'listVo':[{'className':'初一(1)班','gradeName':'初一',"
                + "'score':88.0,'studentId':201,'studentName':'陈小明','upScore':-3.0},{'score':75.0,'studentId':202,'studentName':'王小红'},"
                + "{'score':92.0,'studentId':203,'studentName':'李小华'}]}"));
        TXueQingFenXiHomeActivity home = open(TXueQingFenXiHomeActivity.class);
        ((RadioGroup) home.findViewById(R.id.radioGroup)).check(R.id.rbStudent);

        request("api/examScore/sectionList", "schoolId", "7");
        // (the tab may ask before it knows the exam, and for later pages of that first list)
        StubServer.Request list = request("api/examScore/studentScoreList", "examTypeId", "5", "page", "0");
        assertEquals("101", list.param("classId"));
        assertEquals("0", list.param("majorId"));
        waitForTexts(home, "学生成绩", "期中", "陈小明", "本次88.0分", "分数上升");
        // endOfList answers the next page with an empty list, so paging stops before the
        // screenshot.
        endOfList(home, "api/examScore/studentScoreList", ok("{'totalPages':1,'listVo':[]}"));

        shot(home, "student-scores");
        // The started detail gets the exam type, the class and the tapped student's row, whose
        // studentId is 203.
        press(home.getWindow().getDecorView(), "李小华"); // the third student, on the first screen
        Intent detail = started(TStudentScoreDetailActivity.class);
        assertEquals("5", detail.getStringExtra("examTypeId"));
        assertEquals("101", detail.getStringExtra("classId"));
        assertEquals(203, ((TStudentScoreVo) detail.getParcelableExtra("studentBean")).getStudentId());
        // Pressing the subject chip built from SUBJECTS reloads the list with that subject's
        // majorId 3.
        press(home.getWindow().getDecorView(), "85.5\n数学"); // a subject chip, by its words
        request("api/examScore/studentScoreList", "majorId", "3");
    }

    @Test
    public void aRecreatedScreenKeepsItsTabAndOneClassPage() throws Exception {
        signIn(TEACHER);
        // setup() takes the activity through create, start and resume before the class tab is
        // checked.
        ActivityController<TXueQingFenXiHomeActivity> shown = Robolectric.buildActivity(TXueQingFenXiHomeActivity.class).setup();
        ((RadioGroup) shown.get().findViewById(R.id.radioGroup)).check(R.id.rbClass);
        // recreate() rebuilds the activity from its saved state; the checked tab has to survive,
        // and exactly one TClassScoreFragment may be in the fragment manager.
        TXueQingFenXiHomeActivity home = shown.recreate().get();
        assertEquals(R.id.rbClass, ((RadioGroup) home.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        // the restored page is shown again, with no new one beside it
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TClassScoreFragment).count());
    }

    @Test
    public void aStudentPageThatFailedIsAskedForAgainOnRetry() throws Exception {
        signIn(TEACHER);
        String path = "api/examScore/studentScoreList";
        Backend.put("api/examScore/sectionList", ok("[{'examName':'期中','examTypeId':5}]"));
        // totalPages 2 makes the list ask for another page after the first one.
        firstPage(path, ok("{'totalPages':2,'listVo':[{'score':88.0,'studentId':201,'studentName':'陈小明'}]}"));
        TXueQingFenXiHomeActivity home = open(TXueQingFenXiHomeActivity.class);
        ((RadioGroup) home.findViewById(R.id.radioGroup)).check(R.id.rbStudent);
        waitForTexts(home, "陈小明");
        // A reply with status 0 and code 500 makes the next page fail, and the list then has to
        // show its retry row.
        endOfList(home, path, j("{'status':0,'code':500,'msg':'服务器繁忙','returnValue':null}")); // the next page fails
        waitForTexts(home, "加载失败，请点我重试");

        // The retry gets a good second page, and its student then has to show.
        Backend.put(path, ok("{'totalPages':2,'listVo':[{'score':75.0,'studentId':202,'studentName':'王小红'}]}"));
        press(home.getWindow().getDecorView(), "加载失败，请点我重试");
        waitForTexts(home, "王小红");
        List<String> pages = new ArrayList<>();
        // Collects the page parameter of each request served by this path's fixture, in the order
        // Backend recorded them.
        for (StubServer.Request r : Backend.requests()) if (path.equals(r.fixture())) pages.add(r.param("page"));
        assertEquals(pages.get(0), pages.get(1)); // the failed page, then the same page again
    }

    /** The menu entry 51 opens the staff's analysis for staff and the personal analysis for students. */
    @Test
    public void menuEntry51OpensTheAnalysisOfTheRole() throws Exception {
        // The same menu entry 51 is seeded for both roles, so the activity that starts depends
        // only on who signed in.
        Backend.put("api/homePage/allMenuNew", ok("{'教学':[{'functionId':51,'menuName':'学情分析'}]}"));
        signIn(TEACHER);
        AllFunctionsActivity menu = open(AllFunctionsActivity.class);
        // The teacher's menu request carries powerId 2 and powerType 3.
        assertEquals("3", request("api/homePage/allMenuNew", "powerId", "2").param("powerType"));
        waitForTexts(menu, "学情分析");
        clickRow(menu.getWindow().getDecorView(), "学情分析");
        started(TXueQingFenXiHomeActivity.class);

        // After Backend.reset the menu is seeded again before the student signs in, and the
        // student's menu request has to carry powerId 4 and schoolId 7.
        Backend.reset();
        Backend.put("api/homePage/allMenuNew", ok("{'教学':[{'functionId':51,'menuName':'学情分析'}]}"));
        signIn(STUDENT);
        AllFunctionsActivity studentMenu = open(AllFunctionsActivity.class);
        assertEquals("7", request("api/homePage/allMenuNew", "powerId", "4").param("schoolId"));
        waitForTexts(studentMenu, "学情分析");
        clickRow(studentMenu.getWindow().getDecorView(), "学情分析");
        started(SXueQingFenXiHomeActivity.class);
    }

    /**
     * Returns the first fragment whose simple class name is TGradeScoreFragment, and fails the
     * test with an AssertionError when no such fragment has been added.
     */
    private static Fragment gradeTab(TXueQingFenXiHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("TGradeScoreFragment")) return f;
        }
        throw new AssertionError("no grade tab");
    }
}
