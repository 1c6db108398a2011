/*
 * Checks that, on one student's score page opened by a teacher, three views each open the
 * teachers' comments on that exam: the award image, the arrow and the latest comment. Only the
 * comment list is queued, so the page shows 进步明显 from that answer. After each press, the started
 * TeacherEvaDetailActivity intent must carry exam 5, student 201 and the student's name from the
 * bean.
 */
package com.selvono.rxb.jobs.analysis;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo;
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherEvaDetailActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** From one student's scores, the award, the arrow and the latest comment each open the teachers' comments on the exam. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentCommentsEntryTest extends BackendSetup {
    @Test
    public void theAwardTheArrowAndTheCommentOpenTheComments() throws Exception {
        signIn(TEACHER);
        Backend.put("api/examComment/list", ok("{'totalPages':1,'listVo':[{'awardName':'优秀','content':'进步明显','createDateStr':'2024-05-06',"
                + "'headTeacherImage':'','examTypeId':5,'id':1,'studentId':201,'teacherMobileId':1002,'teacherName':'李老师'}]}"));
        // The bean supplies name 陈小明 and id 201, which the comment page's extras repeat.
        TStudentScoreDetailActivity detail = open(TStudentScoreDetailActivity.class,
                new Intent(app, TStudentScoreDetailActivity.class)
                        .putExtra("examTypeId", "5").putExtra("classId", "101").putExtra("gradeId", "11")
                        .putExtra("dateStr_upOrDown", new String[]{"2024", "0"})
                        .putExtra("studentBean", new TStudentScoreVo("初一(1)班", "初一", 88f, 201, "陈小明", null, 0f)));
        // Waits for the comment text, so every entry view has its data before it is pressed.
        waitForTexts(detail, "进步明显");
        shot(detail, "one-student-scores");

        // The three entries are checked in one loop, each press followed at once by its own
        // started-intent check.
        for (int entry : new int[]{R.id.imageJiangZhuang, R.id.textIntoRight, R.id.textTeacherPingYu}) {
            press(detail.findViewById(entry));
            Intent comments = started(TeacherEvaDetailActivity.class);
            assertEquals("5", comments.getStringExtra("examTypeId"));
            assertEquals("201", comments.getStringExtra("studentId"));
            assertEquals("陈小明", comments.getStringExtra("studentName"));
        }
    }
}
