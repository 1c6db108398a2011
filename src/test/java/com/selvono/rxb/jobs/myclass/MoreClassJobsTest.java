/*
 * Checks that a principal on the class tab can search the school's students by name and open the
 * record screen for a result. The test signs in and stubs the grade, class, student, count and
 * search replies. It then opens HomeActivity on its class tab, taps a class so that class's
 * students load, and types a name before firing the search. It asserts the search request's
 * parameters and the extras of the NewTypeActivity intent that the result row starts.
 */
package com.selvono.rxb.jobs.myclass;

import static com.selvono.rxb.testsupport.Views.ok;
import static com.selvono.rxb.jobs.myclass.Screens.fragment;
import static com.selvono.rxb.jobs.myclass.Screens.in;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.PClassListFragment;
import com.selvono.rxb.R;
import com.selvono.rxb.home.my_class.NewTypeActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching students: a principal finds a student of the school by name from the class tab and records for that student. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class MoreClassJobsTest extends BackendSetup {
    @Test
    public void aPrincipalFindsAStudentByNameAndRecordsForTheStudentsOwnClass() throws Exception {
        Screens.signIn(app, ClassJobsTest.PRINCIPAL);
        // One grade with one class, class 103, gives the tab a single row to tap. The search
        // result below sits in class 102 of grade 12, so the final extras can tell the two classes
        // apart.
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{\"gradeId\":\"11\",\"gradeName\":\"2021级\"}]"));
        Backend.put("api/offenseStudentOffense/changeClassIdByGradeId", ok("[{\"classId\":103,\"className\":\"计算机3班\",\"gradeId\":\"11\","
                + "\"gradeName\":\"2021级\",\"headTeacherName\":\"周老师\",\"headId\":505,\"studentNum\":38,\"teacherNum\":5}]"));
        Backend.put("api/offenseStudentOffense/firstStudentOffense", ClassJobsTest.STUDENTS);
        Backend.put("api/offenseStudentOffense/studentOffenseNew", ClassJobsTest.COUNTS);
        Backend.put("api/students/getStudentsVoByName", ok("{\"totalPages\":1,\"listVo\":[{\"classId\":102,\"gradeId\":12,"
                + "\"gradeName\":\"2022级\",\"className\":\"计算机2班\",\"headImageUrl\":\"\",\"headTeacher\":\"张老师\",\"studentId\":205,"
                + "\"studentName\":\"王小刚\"}]}"));
        // A flagTab extra of 2 makes the home open on its class tab, where PClassListFragment is
        // found.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("flagTab", 2)).setup().get();
        View root = fragment(home, PClassListFragment.class).requireView();
        row(root.findViewById(R.id.mClassRecyclerView), "计算机3班").performClick();
        request("api/offenseStudentOffense/firstStudentOffense", "classId", "103");

        EditText search = root.findViewById(R.id.edit_search);
        search.setText("王小刚");
        // Sending IME_ACTION_SEARCH to the field acts like the keyboard's search key and triggers
        // the name query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServer.Request asked = request("api/students/getStudentsVoByName", "studentName", "王小刚");
        // The search is scoped to school 7 and asks for page 0 first.
        assertEquals("7", asked.param("schoolId"));
        assertEquals("0", asked.param("page"));
        // The tap goes to the textInput view inside the result row, not to the row itself.
        in(row(root.findViewById(R.id.recyclerSearchResult), "王小刚"), R.id.textInput).performClick();

        Intent entry = started(NewTypeActivity.class);
        assertEquals("205", entry.getStringExtra("studentId"));
        assertEquals("王小刚", entry.getStringExtra("studentName"));
        // the found student's class, not the class the tab shows
        assertEquals("102", entry.getStringExtra("classId"));
        assertEquals("计算机2班", entry.getStringExtra("className"));
        assertEquals("12", entry.getStringExtra("gradeId"));
        assertEquals("张老师", entry.getStringExtra("headTeacher"));
    }
}
