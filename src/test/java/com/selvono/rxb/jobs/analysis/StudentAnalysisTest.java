/*
 * Checks the personal score analysis a signed-in parent sees for the child. Unlike the other
 * classes, it starts the backend itself once per class, and each test resets it and signs in as
 * PARENT. The first test queues five endpoints and checks three things: the requests carry the
 * child's ids (student 201, class 101, grade 11, school 7), the page shows the expected texts, and
 * each subject chip's two lines sit centred inside it. The second test recreates the activity, as
 * on rotation, and counts the visible fragments.
 */
package com.selvono.rxb.jobs.analysis;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Layout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** A parent opens the personal analysis of the child (SXueQingFenXiHomeActivity, score tab). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentAnalysisTest {

    @BeforeClass
    public static void server() {
        // Started once for the whole class; each test clears it with Backend.reset before queuing
        // its own answers.
        Backend.start();
    }

    @Test
    public void parentSeesTheChildsStrengthsWeaknessesAndAverages() throws Exception {
        Backend.reset();
        signIn(PARENT);
        String exams = "[{'avgScore':88.0,'examName':'期中','id':'5'},{'avgScore':84.0,'examName':'月考','id':'4'}]";
        Backend.put("api/examScore/myStrongAndWeak", ok("{'goodProject':'数学','badProject':'英语'}"));
        Backend.put("api/examScore/oneStudentScoreLists", ok("[{'avgScore':92.0,'majorId':3,'majorName':'数学','totalScore':540.0}]"));
        Backend.put("api/examScore/oneStudentClassGrade", ok("{'avgScore':86.0,'maxScore':95.0,'minScore':78.0,'oneStudentList':" + exams
                + ",'scoreList':" + exams + ",'trendList':" + exams + ",'currentScore':88.0,'upScore':4.0,'classRate':3,'classUp':1,'gradeRate':12,'gradeUp':2}"));
        Backend.put("api/examComment/list", ok("{'totalPages':0,'listVo':[]}"));
        Backend.put("api/examScore/studentPersonalCircle", ok("[{'scorePercent':'0.6','section':'80-90','sum':3}]"));
        SXueQingFenXiHomeActivity home = open(SXueQingFenXiHomeActivity.class);

        // The parent is signed in, yet the strengths request names student 201 in class 101, the
        // child.
        StubServer.Request strengths = request("api/examScore/myStrongAndWeak", "studentId", "201");
        assertEquals("101", strengths.param("classId"));
        assertEquals("7", request("api/examScore/oneStudentScoreLists", "studentId", "201").param("schoolId"));
        StubServer.Request averages = request("api/examScore/oneStudentClassGrade", "studentId", "201");
        assertEquals("101", averages.param("classId"));
        assertEquals("11", averages.param("gradeId"));
        assertEquals("0", averages.param("majorId"));
        assertEquals("101", request("api/examScore/studentPersonalCircle").param("classId"));
        // Waits for the server's numbers to appear: average 86.0, maximum 95.0, minimum 78.0, and
        // the subject chip 92.0\n数学.
        waitForTexts(home, "学生成绩", "陈小明", "英语", "86.0", "95.0", "78.0", "92.0\n数学", "期中");
        assertEquals("数学", text(home.getWindow().getDecorView(), R.id.textPerfect));
        assertEquals("英语", text(home.getWindow().getDecorView(), R.id.textPoor));
        shot(home, "analysis");
        // Each chip's TextView holds score and subject on two lines.
        RecyclerView chips = find(home.getWindow().getDecorView(), R.id.recyclerViewType, RecyclerView.class);
        for (int i = 0; i < chips.getChildCount(); i++) {   // each score stands clear inside its chip, over its subject
            TextView chip = chips.getChildAt(i).findViewById(R.id.textView);
            Layout lines = chip.getLayout();
            float left = chip.getTotalPaddingLeft() + lines.getLineLeft(0), right = left + lines.getLineMax(0);
            // The sum of a line's left and right edges is twice its centre, so a difference under
            // 2 means the lines' centres lie within 1px. For example, lines spanning 40..120 and
            // 50..110 both sum to 160, giving difference 0.
            assertTrue(chip.getText() + " in " + chip.getWidth() + "px: " + left + ".." + right, left > 0 && right < chip.getWidth()
                    && Math.abs(lines.getLineLeft(0) + lines.getLineRight(0) - lines.getLineLeft(1) - lines.getLineRight(1)) < 2);
        }
        // Pressing 月考 must request that exam's subject scores, examTypeId 4, for the same child.
        press(home.getWindow().getDecorView(), "月考");   // the other exam
        assertEquals("201", request("api/examScore/oneStudentScoreLists", "examTypeId", "4").param("studentId"));
    }

    @Test
    public void theAnalysisTurnedShowsOnePage() throws Exception {
        Backend.reset();
        signIn(PARENT);
        // setup runs the activity through create, start, resume and visible before it is
        // recreated.
        ActivityController<SXueQingFenXiHomeActivity> home = Robolectric.buildActivity(SXueQingFenXiHomeActivity.class).setup();
        home.recreate();   // the phone turned
        // Idles the main looper so pending fragment transactions of the recreated activity run
        // before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one visible fragment; a fragment restored from before recreation plus a newly
        // added one would count 2.
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }
}
