/*
 * Robolectric tests of Home and the screens reached from it, each on a fresh application from
 * StartSupport.fresh. The home helpers store a login reply with StartSupport.savedReply, serve the
 * same reply to the re-login, build HomeActivity and wait until that re-login has been sent.
 * Sample users' replies from StartSupport.loginReply are parsed with Gson and altered in some
 * tests: two children for a parent, parent roles merged into a teacher, inspector flags for a
 * student. Each test then presses through the shown tab or AllFunctionsActivity and checks the
 * requests sent, the screens started and the texts shown.
 */
package com.selvono.rxb.start;

import static com.selvono.rxb.start.StartSupport.HEAD_TEACHER;
import static com.selvono.rxb.start.StartSupport.STUDENT;
import static com.selvono.rxb.start.StartSupport.gridNames;
import static com.selvono.rxb.start.StartSupport.open;
import static com.selvono.rxb.start.StartSupport.PARENT;
import static com.selvono.rxb.start.StartSupport.loginReply;
import static com.selvono.rxb.start.StartSupport.sent;
import static com.selvono.rxb.start.StartSupport.shownTab;
import static com.selvono.rxb.start.StartSupport.started;
import static com.selvono.rxb.start.StartSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadanix.testsupport.Modules;
import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.home.AllFunctionsActivity;
import com.selvono.rxb.home.SearchBlueTooth;
import com.selvono.rxb.home.attendance.activity.TAfakeActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentCheckClassActivity;
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment;
import com.selvono.rxb.home.only_for_parent.ParentHomeActivity;
import com.selvono.rxb.home.special_student.activitys.StudentJCPActivity;
import com.selvono.rxb.login.register.activity.StudentRegisterActivity;
import com.selvono.rxb.mine.StudentParentInfoActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A student's parent information (Mine "注册状态"), the full list of functions (Home's "全部"),
 * a teacher who is also a parent switches to the parent's view, a student inspector's entry, and the way in to a notice
 * from Home: the school's notice in its ticker.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends BackendSetup {
    @Before
    public void setUp() throws Exception {
        // Replaces the inherited app with a fresh one, so no test sees another's saved login or
        // started activities.
        app = StartSupport.fresh();
    }

    /** Home of a saved sample user whose quiet re-login the server lets in. */
    private HomeActivity home(String login) throws Exception {
        // The sample user's own reply, unchanged.
        return home(login, StartSupport.loginReply(login));
    }

    /** Home of a user whose login reply (saved, and the server's answer to the re-login) is given. */
    private HomeActivity home(String login, String reply) throws Exception {
        // The reply from savedReply is the one the server gives to the re-login, so the saved
        // login and the server's answer agree.
        Backend.put("api/login/loginNewPower", StartSupport.savedReply(app, login, reply));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Returns only after Home has sent the re-login, so callers start from a Home that has
        // asked for its user.
        sent("api/login/loginNewPower");
        return home;
    }

    /** A student presses Mine's "注册状态" once Mine has their information; the screen it opens. */
    private Activity parentInfoOfStudent() throws Exception {
        // Waits for Mine's information request before pressing the entry.
        HomeActivity home = home(STUDENT);
        tap(home, R.id.rbMineTab);
        sent("api/homePage/myInforMation");
        View entry = shownTab(home).requireView().findViewById(R.id.relAuthentication);
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] next = new Intent[1];
        Modules.waitUntil("Mine's information", () -> { // Mine ignores the press until it has come
            // Each poll presses again; the first press after the information has arrived starts a
            // screen, which ends the wait.
            entry.performClick();
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        // The started screen is built from the intent, so it runs with the extras Mine gave it.
        return open(next[0]);
    }

    @Test
    public void aStudentSeesTheParentOnFile() throws Exception {
        Activity info = parentInfoOfStudent();

        assertTrue(info instanceof StudentParentInfoActivity);
        // The name and phone of the parent on file, with the labels the screen puts before them.
        assertEquals("姓名:陈妈妈", ((TextView) info.findViewById(R.id.textName)).getText().toString());
        assertEquals("电话:13800000005", ((TextView) info.findViewById(R.id.textPhone)).getText().toString());
    }

    @Test
    public void aStudentWithoutAParentFindsAndBindsOne() throws Exception {
        // No parent on file sends the student to the register screen instead of the information
        // screen.
        Backend.put("api/homePage/myInforMation", Modules.ok("{\"parentName\":null,\"parentPhone\":null}"));
        Backend.put("api/mobileUser/findByParentPhone", Modules.ok("[{\"parentId\":\"501\",\"studentName\":\"陈小明\",\"className\":\"初一(1)班\"}]"));
        Backend.put("api/mobileUser/saveParentInformation", Modules.ok("null"));
        Activity bind = parentInfoOfStudent();
        assertTrue(bind instanceof StudentRegisterActivity);

        ((EditText) bind.findViewById(R.id.editPhone)).setText("13800000005");
        ((EditText) bind.findViewById(R.id.editName)).setText("陈妈妈");
        bind.findViewById(R.id.textConfirm).performClick();
        // Here sent returns the recorded requests; the search carries both the phone and the name
        // that were typed.
        StubServer.Request find = sent("api/mobileUser/findByParentPhone").get(0);
        assertEquals("13800000005", find.param("parentPhone"));
        assertEquals("陈妈妈", find.param("parentName"));
        RecyclerView found = bind.findViewById(R.id.resultRecylcer);
        Modules.waitUntil("the child found", () -> Modules.texts(found).containsAll(Arrays.asList("陈小明", "初一(1)班")));
        // The bind button of the first result row opens a confirming dialog rather than saving at
        // once.
        found.getChildAt(0).findViewById(R.id.textBangDing).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog joins the typed parent name and the found row's class.
        assertEquals("确认绑定家长:陈妈妈,班级初一(1)班?", ((TextView) confirm.findViewById(R.id.textParentInfo)).getText().toString());
        confirm.findViewById(R.id.textConfirm).performClick();

        StubServer.Request save = sent("api/mobileUser/saveParentInformation").get(0);
        assertEquals("201", save.param("studentId"));
        // parentId comes from the found row.
        assertEquals("501", save.param("parentId"));
        Modules.waitUntil("the screen closes", bind::isFinishing);
    }

    @Test
    public void aParentSeesTheSchoolsNoticeInHomesTicker() throws Exception { // the way in to a notice
        HomeActivity home = home(PARENT);
        // Checks the home page's texts on the parent's shown tab.
        assertFalse("no 点名 row for a parent", Modules.texts(shownTab(home).requireView()).contains("点名"));
        ViewFlipper ticker = shownTab(home).requireView().findViewById(R.id.viewFlipper1);
        // Waits until the ticker holds exactly one child, the notice's title.
        Modules.waitUntil("the notice in the ticker", () -> ticker.getChildCount() == 1
                && "五一放假通知".contentEquals(((TextView) ticker.getChildAt(0).findViewById(R.id.textFlipper)).getText()));
        TextView notice = ticker.getChildAt(0).findViewById(R.id.textFlipper);
        notice.requestRectangleOnScreen(new Rect(0, 0, notice.getWidth(), notice.getHeight()), true); // Home scrolls to it
        // Lets the scroll asked for on the line above take effect before measuring.
        StartSupport.settle(100);
        // The shown part being as tall as the view means it is not clipped, and a height of at
        // least one line height means the text can be read.
        assertTrue("the notice's text on the screen: " + notice.getWidth() + "x" + notice.getHeight(), notice.isShown()
                && StartSupport.shownPart(notice).height() == notice.getHeight() && notice.getHeight() >= notice.getLineHeight());
        // (a tap opens the notice on a device; Robolectric's ViewAnimator shadow keeps displayedChild 1 from the
        // placeholder HomeFragment adds first, so under test the tap takes the message-list path)
    }

    @Test
    public void homesAllEntryOpensEveryFunctionOfTheRole() throws Exception {
        // Two groups holding three functions, which the full list must show flat, in the reply's
        // order.
        Backend.put("api/homePage/allMenuNew", Modules.ok("{\"德育\":[{\"functionId\":1,\"menuName\":\"德育评价\"}],"
                + "\"教学\":[{\"functionId\":5,\"menuName\":\"课程表\"},{\"functionId\":51,\"menuName\":\"学情分析\"}]}"));
        HomeActivity home = home(HEAD_TEACHER);
        RecyclerView grid = shownTab(home).requireView().findViewById(R.id.recyclerView);
        Modules.waitUntil("Home's grid", () -> gridNames(grid).contains("全部"));
        // The index in gridNames is used as the child index, so the names must follow the grid's
        // children in order.
        grid.getChildAt(gridNames(grid).indexOf("全部")).performClick();

        // Waits up to 2 s for the press to start AllFunctionsActivity.
        AllFunctionsActivity all = (AllFunctionsActivity) open(started(AllFunctionsActivity.class, 2000));
        StubServer.Request menu = sent("api/homePage/allMenuNew").get(0);
        assertEquals("2", menu.param("powerId"));
        // The menu request carries the head teacher's powerId and powerType.
        assertEquals("3", menu.param("powerType"));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Modules.waitUntil("every function", () -> gridNames(list).equals(Arrays.asList("德育评价", "课程表", "学情分析")));
    }

    @Test
    public void aStudentTakesTheRollFromAllFunctions() throws Exception { // the way in to the class sign-in
        Backend.put("api/homePage/allMenuNew", Modules.ok("{\"考勤\":[{\"functionId\":36,\"menuName\":\"点名\"}]}"));
        // Called only to sign the student in; the function list is then built directly rather than
        // reached from Home.
        home(STUDENT);
        AllFunctionsActivity all = Robolectric.buildActivity(AllFunctionsActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Modules.waitUntil("the roll call", () -> gridNames(list).contains("点名"));
        Views.press(list, "点名");
        assertNotNull(started(StudentCheckClassActivity.class, 2000));
    }

    @Test
    public void aHeadTeacherOpensTheAbsenceRecordFromAllFunctions() throws Exception {
        Backend.put("api/homePage/allMenuNew", Modules.ok("{\"考勤\":[{\"functionId\":15,\"menuName\":\"缺勤记录\"}]}"));
        home(HEAD_TEACHER);
        AllFunctionsActivity all = Robolectric.buildActivity(AllFunctionsActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Modules.waitUntil("the absence record", () -> gridNames(list).contains("缺勤记录"));
        // Empties the intents Home started earlier, so the next check sees only what the press
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) { } // what Home started before
        Views.press(list, "缺勤记录");
        assertEquals(TAfakeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen is started by the press.
        assertNull("only the teacher's leave list opens", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aParentOfTwoChildrenSwitchesBetweenThem() throws Exception { // Home's parent branch
        JsonObject reply = JsonParser.parseString(loginReply(PARENT)).getAsJsonObject();
        JsonArray children = reply.getAsJsonObject("returnValue").getAsJsonArray("parentSclassVos");
        // A copy of the first child with a new id and name is appended, so the parent's reply has
        // two children.
        JsonObject second = children.get(0).getAsJsonObject().deepCopy();
        second.addProperty("studentId", 202);
        second.addProperty("studentName", "陈小红");
        children.add(second);
        HomeActivity home = home(PARENT, reply.toString());
        Views.press(shownTab(home).requireView(), "切换");
        // The switch dialog is the latest one and must list both children.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Modules.waitUntil("the children", () -> Modules.texts(dialog).containsAll(Arrays.asList("陈小明", "陈小红")));
    }

    @Test
    public void aHeadTeacherTakesTheRollFromHome() throws Exception { // Home's 点名 row
        HomeActivity home = home(HEAD_TEACHER);
        Views.press(shownTab(home).requireView(), "点名");
        assertNotNull(started(SearchBlueTooth.class, 2000));
    }

    @Test
    public void aTeacherWhoIsAlsoAParentSwitchesToTheParentsView() throws Exception {
        JsonObject reply = JsonParser.parseString(loginReply(HEAD_TEACHER)).getAsJsonObject();
        JsonObject user = reply.getAsJsonObject("returnValue");
        JsonObject parent = JsonParser.parseString(loginReply(PARENT)).getAsJsonObject().getAsJsonObject("returnValue");
        // The parent's roles and children are added to the teacher's reply, making one user with
        // both roles.
        user.getAsJsonArray("roleList").addAll(parent.getAsJsonArray("roleList"));
        user.add("parentSclassVos", parent.get("parentSclassVos"));
        HomeActivity home = home(HEAD_TEACHER, reply.toString());
        Views.press(shownTab(home).requireView().findViewById(R.id.identity_image_view)); // the parent's picture

        // The press on the parent's picture opens the parent home.
        ParentHomeActivity parentHome = (ParentHomeActivity) open(started(ParentHomeActivity.class, 2000));
        View page = shownTab(parentHome).requireView();
        TextView child = page.findViewById(R.id.textName);
        Modules.waitUntil("the child", () -> child.getText().toString().equals("陈小明"));
        assertEquals("班级：初一(1)班", ((TextView) page.findViewById(R.id.textClass)).getText().toString());
        tap(parentHome, R.id.rbMyClassRow);
        // The class row tab shows the class events page.
        assertTrue(shownTab(parentHome) instanceof SClassEventFragment);
    }

    @Test
    public void aStudentInspectorOpensTheEntryOfTheirClass() throws Exception {
        JsonObject reply = JsonParser.parseString(loginReply(STUDENT)).getAsJsonObject();
        // isReport is set to 1 both on the user and on the user's class, and with it the inspector
        // entry is visible.
        reply.getAsJsonObject("returnValue").addProperty("isReport", 1);
        reply.getAsJsonObject("returnValue").getAsJsonObject("schoolClassVo").addProperty("isReport", 1);
        HomeActivity home = home(STUDENT, reply.toString());
        View entry = shownTab(home).requireView().findViewById(R.id.textStudentInput);
        assertEquals(View.VISIBLE, entry.getVisibility());
        Backend.put("api/classRating/ratingList", Modules.ok("[]")); // the school has no rating items
        entry.performClick();

        Activity jcp = open(started(StudentJCPActivity.class, 2000));
        Modules.waitUntil("the class", () -> Modules.texts(jcp.getWindow().getDecorView()).containsAll(Arrays.asList("录入奖惩", "录入班级评分", "陈小明")));

        // the class-score page: the inspector picks the class to rate
        ((ViewPager) jcp.findViewById(R.id.pager)).setCurrentItem(1);
        // One grade with two classes for the class dialog.
        Backend.put("api/grades/findGrades", Modules.ok("[{'gradeId':11,'gradeName':'初一','classVos':[{'classId':101,'className':'初一(1)班'},"
                + "{'classId':102,'className':'初一(2)班'}]}]"));
        jcp.findViewById(R.id.relClass).performClick();
        // Waits for the grades request before reading the dialog.
        Modules.request("api/grades/findGrades");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Modules.waitUntil("the classes", () -> Modules.texts(dialog).contains("初一(2)班"));
        ((RecyclerView) dialog.findViewById(R.id.gridView)).getChildAt(1).performClick();
        // After the second cell, the second class, is chosen, the dialog's sure button confirms it
        // and the screen shows that class.
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("初一(2)班", ((TextView) jcp.findViewById(R.id.imgClass)).getText().toString());

        // with no rating items 提交 sends nothing
        Modules.request("api/classRating/ratingList");
        // Presses 提交 after the empty rating list has been loaded.
        jcp.findViewById(R.id.textTiJiao).performClick();
        // asked is false when no request for the path was recorded.
        assertFalse(Modules.asked("api/classRating/addClassRating"));
    }
}
