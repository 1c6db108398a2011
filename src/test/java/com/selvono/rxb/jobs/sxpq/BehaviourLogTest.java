/*
 * Runs two head-teacher flows against the stubbed backend, each after setUp signs in with
 * SchoolInternshipTest's teacher reply. The first flow opens the interning-student list and
 * switches it to the teacher's second class. It then opens a student and checks the behaviour
 * log's request and rows. The second flow opens the reply screen for one question and submits
 * padded text. It checks the reply request and the toast.
 */
package com.selvono.rxb.jobs.sxpq;

import static com.selvono.rxb.testsupport.Views.ok;
import static com.selvono.rxb.testsupport.Views.press;
import static com.selvono.rxb.testsupport.Views.texts;
import static com.selvono.rxb.testsupport.Views.toasted;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.sxpq.StudentActionActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TReplyFadeBackActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a head teacher reads of an interning student's behaviour, and a reply to a student's question. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class BehaviourLogTest extends BackendSetup {

    /**
     * The mobileId 1002 and the user name from this login reply are the values the reply request
     * must carry below.
     */
    @Before
    public void setUp() throws Exception {
        Screens.signIn(app, SchoolInternshipTest.TEACHER);
    }

    @Test
    public void aHeadTeacherReadsAStudentsBehaviourLog() throws Exception {
        Backend.put("api/studentSign/workStudentList", ok("{\"totalPages\":1,\"listVo\":[{\"mobileId\":\"2001\",\"resumeId\":\"31\","
                + "\"studentName\":\"王小明\",\"jobName\":\"测试助理\",\"schoolName\":\"阳光职业学校\",\"companyId\":8,\"classId\":101}]}"));
        Backend.put("api/workRate/actListByMobileId", ok("{\"totalPages\":1,\"listVo\":[{\"actId\":5,\"companyId\":8,"
                + "\"companyName\":\"示例科技有限公司\",\"content\":\"按时完成测试任务\",\"rateTimeStr\":\"2024-05-13 17:00\"}]}"));
        StudentActionActivity students = Robolectric.buildActivity(StudentActionActivity.class).setup().get();
        // The list first loads for class 101, the first class in the login reply. Picking the
        // other class must reload it with classId 102 and that class's grade 12.
        assertEquals("101", Backend.await("api/studentSign/workStudentList").param("classId"));
        SchoolInternshipTest.pickClass(students, "计算机1班", "计算机2班");
        assertEquals("12", request("api/studentSign/workStudentList", "classId", "102").param("gradeId"));
        assertEquals("计算机2班", ((TextView) students.findViewById(R.id.text_publish)).getText().toString());
        // Tapping a student row only records the started intent. The detail activity is therefore
        // built from that intent by hand below.
        row(students.findViewById(R.id.recyclerViewType), "王小明").performClick();
        SchoolReleaseTest.lastPage("api/studentSign/workStudentList");
        Intent open = started(StudentActionDetailActivity.class);
        assertEquals("王小明", open.getStringExtra("studentName"));

        StudentActionDetailActivity log = Robolectric.buildActivity(StudentActionDetailActivity.class, open).setup().get();
        // The log is requested with the mobileId and companyId of the tapped list row, 2001 and 8,
        // starting at page 0.
        StubServer.Request asked = Backend.await("api/workRate/actListByMobileId");
        assertEquals("2001", asked.param("mobileId"));
        assertEquals("8", asked.param("companyId"));
        assertEquals("0", asked.param("page"));
        RecyclerView list = log.findViewById(R.id.recyclerViewType);
        // The header row carries the student's name and job, and each log row its content and
        // rating time.
        assertTrue(texts(row(list, "王小明")).contains("测试助理"));
        assertTrue(texts(row(list, "按时完成测试任务")).contains("2024-05-13 17:00"));
        SchoolReleaseTest.lastPage("api/workRate/actListByMobileId");
    }

    @Test
    public void aHeadTeacherAnswersAStudentsQuestion() throws Exception {
        // The reply stub has status 1 and code 200 but no returnValue. Its msg is the text the
        // toast must show.
        Backend.put("api/studentSuggest/replySuggest", "{\"status\":1,\"code\":200,\"msg\":\"回复成功\",\"returnValue\":null}");
        // the question's detail opens it for that question
        Intent fromQuestion = new Intent(app, TReplyFadeBackActivity.class).putExtra("suggestId", "41");
        TReplyFadeBackActivity reply = Robolectric.buildActivity(TReplyFadeBackActivity.class, fromQuestion).setup().get();
        ((TextView) reply.findViewById(R.id.etContent)).setText("  周一到办公室找我  ");
        // The content was set with spaces around it, and the request below must carry it trimmed.
        press(reply.getWindow().getDecorView(), "提交");

        StubServer.Request sent = Backend.await("api/studentSuggest/replySuggest");
        assertEquals("41", sent.param("suggestId"));
        // mobileId and userName come from the signed-in teacher's login reply, not from anything
        // typed on the screen.
        assertEquals("1002", sent.param("mobileId"));
        assertEquals("李老师", sent.param("userName"));
        assertEquals("周一到办公室找我", sent.param("content"));
        toasted("回复成功");
    }
}
