/*
 * Drives the class tab of HomeActivity, opened with flagTab 2, for a head teacher and a principal,
 * and the screens it leads to. Those screens record conduct points, change the class photo,
 * remove, add and create students, and show punishments. The fixtures at the top build the stub
 * replies: user() makes a sign-in reply whose teacher classes hold CLASS_101, while STUDENTS and
 * COUNTS are the student list and the per-student counts the tab asks for. Each test stubs
 * replies, opens a screen, acts through the Screens helpers, and checks the requests the stub
 * received and the screen started next. AccountPagesTest signs in with TEACHER and PRINCIPAL as
 * well.
 */
package com.selvono.rxb.jobs.myclass;

import static com.quadanix.testsupport.Modules.ok;
import static com.quadanix.testsupport.Modules.texts;
import static com.quadanix.testsupport.Modules.waitUntil;
import static com.selvono.rxb.jobs.myclass.Screens.asked;
import static com.selvono.rxb.jobs.myclass.Screens.fragment;
import static com.selvono.rxb.jobs.myclass.Screens.in;
import static com.selvono.rxb.jobs.myclass.Screens.layOutWindow;
import static com.selvono.rxb.jobs.myclass.Screens.open;
import static com.selvono.rxb.jobs.myclass.Screens.press;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.rowNow;
import static com.selvono.rxb.jobs.myclass.Screens.rows;
import static com.selvono.rxb.jobs.myclass.Screens.shownPart;
import static com.selvono.rxb.jobs.myclass.Screens.shownText;
import static com.selvono.rxb.jobs.myclass.Screens.shownWhole;
import static com.selvono.rxb.jobs.myclass.Screens.shows;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static com.selvono.rxb.jobs.myclass.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.PClassListFragment;
import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity;
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity;
import com.selvono.rxb.home.evaluation.activity.TSJiangZhuangActivity;
import com.selvono.rxb.home.my_class.ChangeClassPhoto;
import com.selvono.rxb.home.my_class.ChangeStudentActivity;
import com.selvono.rxb.home.my_class.MyClassFragment;
import com.selvono.rxb.home.my_class.NewTypeActivity;
import com.selvono.rxb.home.my_class.StudentPunishLogActivity;
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.new_pages.fragment.add_student.AddStudentFragment;
import com.selvono.rxb.presidenthome.SchoolBranchView;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The class tab (its tips ticker and its 更多 menu) of Home (teachers 23/24, principals 21/22/25) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class ClassJobsTest extends BackendSetup {
    /**
     * Class 101 names head teacher id 502, the schoolUserId that TEACHER carries, so the signed-in
     * teacher is its head teacher.
     */
    static final String CLASS_101 = "{\"classId\":101,\"className\":\"计算机1班\",\"gradeId\":\"11\",\"gradeName\":\"2021级\","
            + "\"headTeacherName\":\"李老师\",\"headTeacherId\":502}";
    /**
     * Power type 3 gives the teacher's view of the class tab; PRINCIPAL's power type 1 gives the
     * principal's.
     */
    static final String TEACHER = user("李老师", 1002, 502, 3);
    static final String PRINCIPAL = user("王校长", 1001, 501, 1);
    /**
     * The first entry, id 0 and named 全班, stands for the whole class ahead of the two real
     * students.
     */
    static final String STUDENTS = ok("[{\"studentId\":0,\"studentName\":\"全班\"},{\"studentId\":201,\"studentName\":\"陈小明\","
            + "\"headImageUrl\":\"\"},{\"studentId\":202,\"studentName\":\"刘小红\",\"headImageUrl\":\"\"}]");
    /**
     * Student 201 carries sums 12, schoolSum 5 and daySum 2, which the tab shows as 12条, 5条 and
     * +2条; student 202 has no daySum.
     */
    static final String COUNTS = ok("[{\"studentId\":201,\"sums\":12,\"schoolSum\":5,\"daySum\":2},{\"studentId\":202,\"sums\":3,\"schoolSum\":1}]");
    /**
     * The sign-in always carries school 7 and hasBranch 0; a principal built from it is therefore
     * never asked about branches.
     */
    static String user(String name, int mobileId, int schoolUserId, int powerType) {
        return "{\"status\":\"1\",\"code\":\"200\",\"msg\":\"ok\",\"returnValue\":{\"userName\":\"" + name + "\",\"mobileId\":" + mobileId
                + ",\"schoolUserId\":" + schoolUserId + ",\"parentId\":\"0\",\"studentId\":\"0\",\"attendanceType\":2,\"hasBranch\":0,"
                + "\"isReport\":0,\"schoolId\":\"7\",\"schoolName\":\"阳光职业学校\",\"roleList\":[{\"nickName\":\"老师\",\"powerId\":2,"
                + "\"powerType\":" + powerType + "}],\"teacherSclassVos\":[" + CLASS_101 + "],\"parentSclassVos\":[]}}";
    }

    /**
     * flagTab 2 opens Home straight on its class tab.
     */
    private HomeActivity classTab() {
        return open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("flagTab", 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real height, as on a device
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void aHeadTeacherSeesTheClassByConductAndSwitchesClass() throws Exception {
        Screens.signIn(app, TEACHER);
        // Two classes: 101 led by this teacher (headId 502), and 102 with head id 0, whose head
        // teacher is given by name.
        Backend.put("api/offenseStudentOffense/changeClassId", ok("[{\"classId\":\"101\",\"className\":\"计算机1班\",\"gradeId\":\"11\","
                + "\"gradeName\":\"2021级\",\"headId\":502,\"studentNum\":\"40\",\"teacherNum\":\"6\"},{\"classId\":\"102\","
                + "\"className\":\"计算机2班\",\"gradeId\":\"11\",\"gradeName\":\"2021级\",\"headId\":0,\"headTeacherName\":\"张老师\",\"studentNum\":\"38\",\"teacherNum\":\"5\"}]"));
        // Five more students with ids 300 plus their index, to fill a second line of the grid.
        String more = rows(5, i -> "{\"studentId\":" + (300 + i) + ",\"studentName\":\"同学" + i + "\"}");
        // The trailing "}]}" of STUDENTS is replaced, and the first character of the extra list,
        // its "[", is dropped, so its rows join the same array before the closing brackets return.
        Backend.put("api/offenseStudentOffense/firstStudentOffense", STUDENTS.replace("}]}", "}," + more.substring(1) + "}")); // 8: two lines of the grid
        Backend.put("api/offenseStudentOffense/studentOffenseNew", COUNTS);
        MyClassFragment tab = fragment(classTab(), MyClassFragment.class);

        StubServer.Request classes = Backend.await("api/offenseStudentOffense/changeClassId");
        // The class list is asked for with the teacher's class ids and the teacher's school user
        // id.
        assertEquals("101", classes.param("classIds"));
        assertEquals("502", classes.param("schoolUserId"));
        assertEquals("101", Backend.await("api/offenseStudentOffense/studentOffenseNew").param("classId"));
        RecyclerView students = tab.requireView().findViewById(R.id.recyclerView);
        // rowNow may be null until the list fills, so the wait guards against null before reading
        // the row's texts.
        waitUntil("the counts", () -> rowNow(students, "陈小明") != null && texts(rowNow(students, "陈小明")).contains("12条"));
        View first = row(students, "陈小明");
        assertTrue(texts(first).toString(), texts(first).containsAll(Arrays.asList("5条", "+2条")));
        // Students keep the order of the reply, not any order of their counts.
        assertTrue("the server's order", students.indexOfChild(first) < students.indexOfChild(row(students, "刘小红")));
        TextView tip = ((ViewFlipper) tab.requireView().findViewById(R.id.viewFlipper1)).getCurrentView().findViewById(R.id.textFlipper);
        // The ticker's current tip must have text, be shown, have a visible part and be at least
        // one line tall.
        assertTrue("the ticker shows its tip: " + tip.getText(), tip.getText().length() > 0 && tip.isShown()
                && !shownPart(tip).isEmpty() && tip.getHeight() >= tip.getLineHeight() && tip.getLineHeight() > 0);

        press(first, "5条"); // the term's count, a box's word: the row takes it
        Intent entry = started(NewTypeActivity.class);
        assertEquals("201", entry.getStringExtra("studentId"));
        assertEquals("陈小明", entry.getStringExtra("studentName"));
        assertEquals("101", entry.getStringExtra("classId"));
        assertEquals("计算机1班", entry.getStringExtra("className"));
        assertEquals("李老师", entry.getStringExtra("headTeacher"));
        press(students, "同学5"); // the grid's second line shows on the first screen under the first
        assertEquals("305", started(NewTypeActivity.class).getStringExtra("studentId"));

        View other = row(tab.requireView().findViewById(R.id.rl_rightClassChoice), "计算机2班");
        // The class row shows its name, its student and teacher counts, and 任课, and no text of any
        // other row.
        assertEquals("the class row holds its own words only", Arrays.asList("计算机2班", "学生38人｜教师5人", "任课"), texts(other));
        other.performClick();
        // Choosing the other class reloads the students with class 102 and renames the heading.
        request("api/offenseStudentOffense/firstStudentOffense", "classId", "102");
        assertEquals("计算机2班", ((TextView) tab.requireView().findViewById(R.id.text_id)).getText().toString());
        row(students, "陈小明").performClick();
        // A row tapped after the switch passes the head teacher named by class 102's reply.
        assertEquals("the new class's head teacher", "张老师", started(NewTypeActivity.class).getStringExtra("headTeacher"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHeadTeacherOpensTheClassAttendanceFromTheMoreMenu() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/offenseStudentOffense/firstStudentOffense", STUDENTS);
        Backend.put("api/offenseStudentOffense/studentOffenseNew", COUNTS);
        MyClassFragment tab = fragment(classTab(), MyClassFragment.class);
        press(tab.requireView(), "更多");

        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        RecyclerView cells = menu.getContentView().findViewById(R.id.id_ll_root);
        List<String> labels = Arrays.asList("考勤统计", "管理预警", "出入校记录", "家校交接", "增减学生", "班级头像", "设为主页");
        layOutWindow(cells); // the menu's window at its size on the screen
        // One cell per label means every cell was laid out in the window, none cut off by its
        // size.
        assertEquals("every cell fits", labels.size(), cells.getChildCount());
        for (int i = 0; i < labels.size(); i++) {
            View cell = cells.getChildAt(i);
            // A cell counts as whole when its visible part is as tall as the cell itself.
            assertTrue(labels.get(i) + " whole on the screen", shownPart(cell).height() == cell.getHeight());
            assertEquals(Collections.singletonList(labels.get(i)), texts(cell));
        }

        press(menu.getContentView(), "考勤统计");
        Intent stats = started(CheckClassActivity.class);
        assertEquals("101", stats.getStringExtra("classId"));
        assertEquals("计算机1班", stats.getStringExtra("className"));
        // The statistics flag is read from the activity's own constant, so the check follows any
        // change to its value.
        assertEquals(CheckClassActivity.Companion.getSTATISTICS(), stats.getIntExtra("flag", -1));
        // Choosing an item closes the menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void aPrincipalPicksAGradeThenAClass() throws Exception {
        Screens.signIn(app, PRINCIPAL);
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{\"gradeId\":\"11\",\"gradeName\":\"2021级\"},{\"gradeId\":\"12\",\"gradeName\":\"2022级\"}]"));
        Backend.put("api/offenseStudentOffense/changeClassIdByGradeId", ok("[{\"classId\":103,\"className\":\"计算机3班\",\"gradeId\":\"11\","
                + "\"gradeName\":\"2021级\",\"headTeacherName\":\"周老师\",\"headId\":505,\"studentNum\":38,\"teacherNum\":5}]"));
        Backend.put("api/offenseStudentOffense/firstStudentOffense", STUDENTS);
        Backend.put("api/offenseStudentOffense/studentOffenseNew", COUNTS);
        PClassListFragment tab = fragment(classTab(), PClassListFragment.class);

        assertEquals("7", Backend.await("api/grades/findGradesVoBySchoolId").param("schoolId"));
        // hasBranch 0 in the sign-in means the branch list is never asked for.
        assertFalse("a school without branches", asked("api/schoolBranch/findBranch"));
        // The first grade, 11, loads its classes before anything is tapped.
        assertEquals("11", Backend.await("api/offenseStudentOffense/changeClassIdByGradeId").param("gradeId"));
        View root = tab.requireView();
        press(root, "切换班级");
        DrawerLayout drawer = root.findViewById(R.id.drawer_layout);
        // The frame matches the 1080x1920 size the drawing needs; only the act of drawing matters
        // here, not the picture.
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        waitUntil("the drawer", () -> { // the drawer slides in as the screen is drawn
            root.getRootView().draw(new Canvas(frame));
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        press(root, "2022级");
        // A grade in the drawer reloads the classes for that grade, 12.
        request("api/offenseStudentOffense/changeClassIdByGradeId", "gradeId", "12");
        row(root.findViewById(R.id.mClassRecyclerView), "计算机3班").performClick();

        request("api/offenseStudentOffense/firstStudentOffense", "classId", "103");
        // Picking the class reloads both the students and their counts for class 103.
        request("api/offenseStudentOffense/studentOffenseNew", "classId", "103");
        assertEquals("计算机3班", ((TextView) root.findViewById(R.id.text_id)).getText().toString());
        row(root.findViewById(R.id.recyclerView), "陈小明").performClick();
        Intent entry = started(NewTypeActivity.class);
        assertEquals("103", entry.getStringExtra("classId"));
        // The head teacher passed on comes from the picked class's reply.
        assertEquals("周老师", entry.getStringExtra("headTeacher"));
    }

    @Test
    public void aPrincipalWhoCancelsAChoiceStartsTheNextOneEmpty() throws Exception { // recording for several students
        Screens.signIn(app, PRINCIPAL);
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{\"gradeId\":\"11\",\"gradeName\":\"2021级\"}]"));
        Backend.put("api/offenseStudentOffense/changeClassIdByGradeId", ok("[{\"classId\":103,\"className\":\"计算机3班\",\"gradeId\":\"11\","
                + "\"gradeName\":\"2021级\",\"headTeacherName\":\"周老师\",\"headId\":505,\"studentNum\":38,\"teacherNum\":5}]"));
        Backend.put("api/offenseStudentOffense/firstStudentOffense", STUDENTS);
        Backend.put("api/offenseStudentOffense/studentOffenseNew", COUNTS);
        View root = fragment(classTab(), PClassListFragment.class).requireView();
        row(root.findViewById(R.id.mClassRecyclerView), "计算机3班").performClick();
        TextView confirm = root.findViewById(R.id.confirmInput);

        press(root, "多选");
        row(root.findViewById(R.id.recyclerView), "陈小明").performClick();
        // The confirm button counts the students picked in multi-select mode.
        assertEquals("进行录入(1学生)", confirm.getText().toString());
        press(root, "取消");
        press(root, "多选");
        // Cancelling clears the picks, so the next multi-select starts with a prompt and a
        // disabled button.
        assertEquals("请选择学生", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void aTeacherRecordsConductPointsForAStudent() throws Exception {
        Screens.signIn(app, TEACHER);
        // seven items; the one chosen is the last, below the other six
        StringBuilder items = new StringBuilder();
        // Six items of one category, all sharing offense id 32, come ahead of the one the test
        // picks.
        for (String other : new String[] {"上课睡觉", "迟到", "早退", "作业未交", "上课讲话", "未带课本"}) {
            items.append("{\"offenseId\":32,\"subTypeName\":\"").append(other)
                    .append("\",\"score\":-1.0,\"bonusOrMalusType\":0,\"isReward\":0,\"isSynchro\":0,\"isPunish\":0},");
        }
        Backend.put("api/offenseBonusMalusInfo/offenseListNew", ok("[{\"bonusMalusId\":3,\"bonusOrMalus\":\"课堂表现\",\"offenseInfos\":[" + items
                + "{\"offenseId\":31,\"subTypeName\":\"上课积极发言\",\"score\":2.0,\"bonusOrMalusType\":1,\"isReward\":0,\"isSynchro\":0,\"isPunish\":0}]}]"));
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("0"));
        Backend.put("api/courseInfos/myCourseType", ok("[{\"id\":5,\"courseTypeName\":\"2023-2024第二学期\"}]"));
        // The save reply is written out whole, with its own success message.
        Backend.put("api/offenseStudentOffense/save", "{\"status\":1,\"code\":200,\"msg\":\"保存成功\",\"returnValue\":null}");
        // The same extras the class tab puts when a student row is tapped.
        Intent fromClass = new Intent(app, NewTypeActivity.class).putExtra("headTeacher", "李老师").putExtra("classId", "101")
                .putExtra("className", "计算机1班").putExtra("gradeId", "11").putExtra("gradeName", "2021级")
                .putExtra("studentId", "201").putExtra("studentName", "陈小明").putExtra("studentImages", "");
        NewTypeActivity entry = Views.open(NewTypeActivity.class, fromClass);
        // The heading counts the students being recorded for: one here.
        assertEquals("录入陈小明等1人奖惩", ((TextView) entry.findViewById(R.id.text_id)).getText().toString());
        assertEquals("7", Backend.await("api/offenseBonusMalusInfo/offenseListNew").param("schoolId"));
        waitUntil("the semester", () -> "2023-2024第二学期".contentEquals(((TextView) entry.findViewById(R.id.textSubjectType)).getText()));

        View root = entry.getWindow().getDecorView();
        TextView save = entry.findViewById(R.id.text_publish);
        Views.press(root, "保存");
        // With nothing chosen, the save neither disables itself nor sends anything.
        assertTrue("nothing chosen: the save waits", save.isEnabled());
        assertFalse(asked("api/offenseStudentOffense/save"));

        row(entry.findViewById(R.id.mRecyclerView), "上课积极发言");
        // The items must show without an empty or loading text over them.
        assertFalse("no empty or loading state over the items", texts(root).contains("暂无数据") || texts(root).contains("加载中..."));
        // the lists take the height: the seventh item lies on the screen
        Views.press(root, "上课积极发言");
        View chosen = row(entry.findViewById(R.id.mRecyclerView), "上课积极发言").findViewById(R.id.constraint_root);
        assertTrue("the chosen type's coloured row holds it, ticked", texts(chosen).contains("上课积极发言")
                && ((Checkable) chosen.findViewById(R.id.check)).isChecked());
        ((EditText) entry.findViewById(R.id.etContent)).setText("积极回答问题");
        Views.press(root, "保存");
        StubServer.Request sent = Backend.await("api/offenseStudentOffense/save");
        // The save is sent as a multipart form.
        assertTrue(sent.contentType.startsWith("multipart/"));
        assertEquals("201", sent.param("studentIds"));
        assertEquals("陈小明", sent.param("studentNames"));
        assertEquals("101", sent.param("classId"));
        assertEquals("31", sent.param("offenseId"));
        // Score, item name and offense id come from the chosen item; the score keeps its decimal
        // as "2.0".
        assertEquals("2.0", sent.param("score"));
        assertEquals("上课积极发言", sent.param("subTypeName"));
        assertEquals("课堂表现", sent.param("typeName"));
        // typeCategory is the category's bonusMalusId, 3, and timeSetId is the semester's id, 5.
        assertEquals("3", sent.param("typeCategory"));
        assertEquals("5", sent.param("timeSetId"));
        assertEquals("积极回答问题", sent.param("offenseDescription"));
        // isReduce is the value findIsReduce returned.
        assertEquals("0", sent.param("isReduce"));
        assertEquals("1002", sent.param("createMobileId"));
        // The record time is sent to the minute, with its seconds fixed at ":00".
        assertTrue(sent.param("offenseTimeStr").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        waitUntil("the screen to close", entry::isFinishing);
    }

    @Test
    public void aTeacherWhoSearchesUnderAnotherCategoryRecordsTheFoundItemUnderItsOwn() throws Exception {
        Screens.signIn(app, TEACHER);
        String speaking = "{\"bonusMalusId\":3,\"bonusOrMalus\":\"课堂表现\",\"offenseInfos\":[{\"offenseId\":31,\"subTypeName\":\"上课积极发言\","
                + "\"score\":2.0,\"bonusOrMalusType\":1,\"isReward\":0,\"isSynchro\":0,\"isPunish\":0}]}";
        Backend.put("api/offenseBonusMalusInfo/offenseListNew", ok("[" + speaking + ",{\"bonusMalusId\":4,\"bonusOrMalus\":\"课间纪律\","
                + "\"offenseInfos\":[{\"offenseId\":41,\"subTypeName\":\"追逐打闹\",\"score\":-1.0,\"bonusOrMalusType\":0,\"isReward\":0,"
                + "\"isSynchro\":0,\"isPunish\":0}]}]"));
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("0"));
        Backend.put("api/courseInfos/myCourseType", ok("[{\"id\":5,\"courseTypeName\":\"2023-2024第二学期\"}]"));
        Backend.put("api/offenseStudentOffense/save", "{\"status\":1,\"code\":200,\"msg\":\"保存成功\",\"returnValue\":null}");
        Intent fromClass = new Intent(app, NewTypeActivity.class).putExtra("headTeacher", "李老师").putExtra("classId", "101")
                .putExtra("className", "计算机1班").putExtra("gradeId", "11").putExtra("gradeName", "2021级")
                .putExtra("studentId", "201").putExtra("studentName", "陈小明").putExtra("studentImages", "");
        NewTypeActivity entry = Views.open(NewTypeActivity.class, fromClass);
        waitUntil("the semester", () -> "2023-2024第二学期".contentEquals(((TextView) entry.findViewById(R.id.textSubjectType)).getText()));
        View root = entry.getWindow().getDecorView();
        row(entry.findViewById(R.id.mRecyclerView), "上课积极发言");
        // The second category is selected before the search, so the found item's category differs
        // from the selected one.
        Views.press(root, "课间纪律");
        row(entry.findViewById(R.id.mRecyclerView), "追逐打闹");

        // the search finds the item in the first category; the second has none
        Backend.put("api/offenseBonusMalusInfo/offenseListNew", ok("[" + speaking
                + ",{\"bonusMalusId\":4,\"bonusOrMalus\":\"课间纪律\",\"offenseInfos\":[]}]"));
        EditText search = entry.findViewById(R.id.edit_search);
        search.setText("发言");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The typed word is sent as offenseName on the list request.
        request("api/offenseBonusMalusInfo/offenseListNew", "offenseName", "发言");
        Views.press(row(entry.findViewById(R.id.mRecyclerView), "上课积极发言"));
        ((EditText) entry.findViewById(R.id.etContent)).setText("积极回答问题");
        Views.press(root, "保存");
        StubServer.Request sent = Backend.await("api/offenseStudentOffense/save");
        assertEquals("31", sent.param("offenseId"));
        assertEquals("上课积极发言", sent.param("subTypeName"));
        // The record takes the category the item came from in the reply, not the one selected on
        // screen.
        assertEquals("the found item's own category", "课堂表现", sent.param("typeName"));
    }

    @Test
    public void aHeadTeacherChangesTheClassPhoto() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/offenseStudentOffense/updateClassImage", "{\"status\":1,\"code\":200,\"msg\":\"修改成功\",\"returnValue\":null}");
        // The class id and the user id travel as extras from the menu and are sent back with the
        // upload.
        Intent fromMenu = new Intent(app, ChangeClassPhoto.class).putExtra("classId", "101").putExtra("userId", "502");
        ChangeClassPhoto photo = Robolectric.buildActivity(ChangeClassPhoto.class, fromMenu).setup().get();

        photo.findViewById(R.id.picView).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        // The picture area asks for content through ACTION_GET_CONTENT and expects a result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(app.getCacheDir(), "class.png");
        // The decoded bytes are written to a cache file, whose uri is handed back as the picked
        // picture.
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT));
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        photo.findViewById(R.id.text_publish).performClick();

        StubServer.Request sent = Backend.await("api/offenseStudentOffense/updateClassImage");
        assertEquals("101", sent.param("classId"));
        assertEquals("502", sent.param("userId"));
        // The upload holds a file part with a name and a non-empty body.
        assertTrue("the picture goes with it", sent.parts.stream().anyMatch(p -> p.fileName != null && p.bytes.length > 0));
        waitUntil("the screen to close", photo::isFinishing);
    }

    @Test
    public void aHeadTeacherRemovesAStudentFromTheClass() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/students/getStudentsVoByClassId", ok("[{\"id\":\"201\",\"studentName\":\"陈小明\",\"parentName\":\"陈妈妈\","
                + "\"className\":\"计算机1班\",\"classId\":\"101\",\"gradeId\":\"11\"},{\"id\":\"202\",\"studentName\":\"刘小红\","
                + "\"parentName\":\"刘爸爸\",\"className\":\"计算机1班\",\"classId\":\"101\",\"gradeId\":\"11\"}]"));
        Backend.put("api/students/removeStudent", "{\"status\":1,\"code\":200,\"msg\":\"移除成功\",\"returnValue\":null}");
        ChangeStudentActivity change = Robolectric.buildActivity(ChangeStudentActivity.class,
                new Intent(app, ChangeStudentActivity.class).putExtra("oldClassId", "101")).setup().get();
        assertEquals("101", Backend.await("api/students/getStudentsVoByClassId").param("classId"));
        RecyclerView list = change.findViewById(R.id.recyclerViewType);
        View student = row(list, "陈小明");
        // In this mode each student row offers 移除.
        assertTrue(texts(student).contains("移除"));

        in(student, R.id.tv_option).performClick();
        StubServer.Request sent = Backend.await("api/students/removeStudent");
        assertEquals("201", sent.param("studentId"));
        assertEquals("101", sent.param("classId"));
        // The removal carries the student, the class and the teacher's mobile id.
        assertEquals("1002", sent.param("mobileId"));
        // The removed student leaves the list while the other student stays.
        waitUntil("the student to leave the list", () -> !shows(list, "陈小明"));
        assertTrue(shows(list, "刘小红"));

        press(change.getWindow().getDecorView(), "添加");
        // 添加 opens the same activity again, this time with classId, the add mode.
        assertEquals("101", started(ChangeStudentActivity.class).getStringExtra("classId"));
    }

    @Test
    public void aHeadTeacherAddsAStudentFoundBySearchToTheClass() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/students/removeStudentList", ok("{\"totalPages\":1,\"listVo\":[{\"id\":\"203\",\"studentName\":\"王小刚\","
                + "\"parentName\":\"王爸爸\",\"className\":\"计算机2班\",\"classId\":\"102\",\"gradeId\":\"11\"}]}"));
        Backend.put("api/students/addStudentToClass", "{\"status\":1,\"code\":200,\"msg\":\"添加成功\",\"returnValue\":null}");
        ActivityController<ChangeStudentActivity> add = Robolectric.buildActivity(ChangeStudentActivity.class,
                new Intent(app, ChangeStudentActivity.class).putExtra("classId", "101")).setup();
        press(add.get().getWindow().getDecorView(), "搜索");
        // The search screen is the same activity, built from the intent the add screen started.
        ActivityController<ChangeStudentActivity> searchScreen = Robolectric.buildActivity(ChangeStudentActivity.class, started(ChangeStudentActivity.class)).setup();
        ChangeStudentActivity search = searchScreen.get();

        EditText name = search.findViewById(R.id.mSearchEditText);
        name.setText("王小刚");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The typed name is sent as studentName on the list request.
        request("api/students/removeStudentList", "studentName", "王小刚");
        in(row(search.findViewById(R.id.recyclerViewType), "王小刚"), R.id.tv_option).performClick();
        StubServer.Request sent = request("api/students/addStudentToClass");
        assertEquals("203", sent.param("studentId"));
        // classId is the class the student is in now, 102; newClassId is the class the student
        // joins.
        assertEquals("102", sent.param("classId"));
        assertEquals("the class the search was opened for", "101", sent.param("newClassId"));
        searchScreen.destroy(); // both lists ask for one page after another (the reply's row comes back on each) while shown
        add.destroy();
    }

    @Test
    public void aClassPickedOnTheAddScreenNarrowsItsList() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/students/removeStudentList", ok("{\"totalPages\":1,\"listVo\":[]}"));
        ActivityController<ChangeStudentActivity> add = Robolectric.buildActivity(ChangeStudentActivity.class,
                new Intent(app, ChangeStudentActivity.class).putExtra("classId", "101")).setup();
        add.get().findViewById(R.id.tv_class).performClick();
        shadowOf(add.get()).receiveResult(started(SchoolBranchView.class), Activity.RESULT_OK, new Intent().putExtra("resultBranchClass",
                new PClassMoreReturnValue(102, "计算机2班", "11", "初一", null, "张老师", 0, 0, 0)));
        // The chosen class narrows the list request to classId 102.
        request("api/students/removeStudentList", "classId", "102");
        add.destroy();
    }

    @Test
    public void aHeadTeacherCreatesAStudentAccountForAParent() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/students/removeStudentList", ok("{\"totalPages\":0,\"listVo\":[]}"));
        Backend.put("api/mobileUser/findIsBinding", ok("{\"headImageUrl\":\"\",\"parentId\":301,\"userName\":\"陈妈妈\",\"virtualPhone\":\"13800000005\"}"));
        Backend.put("api/mobileUser/addStudentByTeacher", ok("{\"userName\":\"\",\"userPwd\":\"123456\",\"virtualPhone\":\"s2024001\",\"mobileId\":2101}"));
        ChangeStudentActivity add = Robolectric.buildActivity(ChangeStudentActivity.class,
                new Intent(app, ChangeStudentActivity.class).putExtra("classId", "101")).setup().get();
        press(add.getWindow().getDecorView(), "手动添加学生");
        Intent route = started(ContainerActivity.class);
        // Adding a student by hand opens ContainerActivity on its add_student route.
        assertEquals("add_student", route.getStringExtra("Router"));
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, route).setup().get();
        View page = fragment(container, AddStudentFragment.class).requireView();

        ((EditText) page.findViewById(R.id.etStudentName)).setText("赵小刚");
        ((EditText) page.findViewById(R.id.etParentAccount)).setText("13800000005");
        page.findViewById(R.id.btnConfirm).performClick();
        // The parent account typed is looked up as bdingPhone before the student is created.
        assertEquals("13800000005", Backend.await("api/mobileUser/findIsBinding").param("bdingPhone"));
        tapInDialog("生成学生账号并绑定");

        StubServer.Request sent = Backend.await("api/mobileUser/addStudentByTeacher");
        assertEquals("赵小刚", sent.param("userName"));
        assertEquals("7", sent.param("schoolId"));
        assertEquals("101", sent.param("classId"));
        // parentId 301 comes from the lookup reply, so the new student is bound to that parent.
        assertEquals("301", sent.param("parentId"));
        tapInDialog("复制账号");
        // 复制账号 puts the new account, the reply's virtualPhone, on the clipboard.
        assertEquals("s2024001", ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTeacherReadsAStudentsPunishments() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/offenseStudentOffense/studentPunish", ok("{\"listVo\":[{\"subTypeName\":\"打架斗殴\",\"isPunish\":1,"
                + "\"offenseDescription\":\"课间与同学打架\",\"createDateStr\":\"2024-05-06\",\"pList\":[]}]}"));
        Backend.put("api/offenseStudentOffense/firstStudentOffense", STUDENTS);
        // Only a term count of 5 is given, which the wait below looks for.
        Backend.put("api/offenseStudentOffense/studentOffenseNew", ok("[{\"studentId\":201,\"studentName\":\"陈小明\",\"schoolSum\":5}]"));
        MyClassFragment tab = fragment(classTab(), MyClassFragment.class);
        RecyclerView students = tab.requireView().findViewById(R.id.recyclerView);
        waitUntil("the counts", () -> rowNow(students, "陈小明") != null && texts(rowNow(students, "陈小明")).contains("5条"));
        // the student's menu: the name and each item whole on its panel, each tap opens its screen (the two chats open none)
        String[] items = {"查看关怀", "奖惩数据", "进框统计", "私聊家长", "私聊学生", "习惯培养", "学生奖状", "处分记录"};
        List<String> words = new ArrayList<>(Arrays.asList(items));
        words.add("陈小明");
        // The screen each item opens, in the order of items; the two chats open none and stay
        // null.
        Class<?>[] opens = {EvaluationRecordActivity.class, PresidentTEvaluationActivity.class, EvaluationRecordActivity.class,
                null, null, EvaluationRecordActivity.class, TSJiangZhuangActivity.class, StudentPunishLogActivity.class};
        Intent fromMenu = null;
        for (int i = 0; i < items.length; i++) {
            // The menu closes after each choice, so it is opened again by a long click for every
            // item.
            row(students, "陈小明").performLongClick();
            PopupWindow menu = shadowOf(app).getLatestPopupWindow();
            Rect panel = shownPart(layOutWindow(menu.getContentView().findViewById(R.id.id_ll_root)));
            for (String word : words) {
                TextView shown = shownText(menu.getContentView(), word::equals);
                Rect part = shownPart(shown);
                // Each item and the student's name must be fully visible and lie inside the menu's
                // panel.
                assertTrue(word + " whole on the menu's panel: " + part + " in " + panel, shownWhole(shown) && panel.contains(part));
            }
            press(menu.getContentView(), items[i]);
            // fromMenu keeps the last screen opened, so after the loop it holds the last item's
            // intent, the punishment log.
            if (opens[i] != null) fromMenu = started(opens[i]);
            assertFalse(menu.isShowing());
        }
        assertEquals("201", fromMenu.getStringExtra("studentId"));
        assertEquals("陈小明", fromMenu.getStringExtra("studentName"));
        StudentPunishLogActivity log = Robolectric.buildActivity(StudentPunishLogActivity.class, fromMenu).setup().get();

        // The log's heading is the student's name followed by 同学处分记录.
        assertEquals("陈小明同学处分记录", ((TextView) log.findViewById(R.id.text_id)).getText().toString());
        StubServer.Request asked = Backend.await("api/offenseStudentOffense/studentPunish");
        assertEquals("201", asked.param("studentId"));
        // The log asks for its first page as pageNum 0.
        assertEquals("0", asked.param("pageNum"));
        // The row shows 警告 although the reply carries no such word, so the row derives it from the
        // record's fields, next to the description and date.
        assertTrue(texts(row(log.findViewById(R.id.recyclerViewType), "打架斗殴")).containsAll(
                Arrays.asList("警告", "课间与同学打架", "2024-05-06")));
    }
}
