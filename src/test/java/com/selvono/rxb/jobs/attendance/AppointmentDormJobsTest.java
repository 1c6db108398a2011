/*
 * Exercises the appointment screens of teachers, parents and security staff, and the dormitory
 * screens of staff. Each test signs in a role through Ui, seeds stubbed replies with Backend.put
 * and opens a screen. It then checks request parameters with sent and same, and the shown words
 * with shows. Appointment tests share one pending visit built by visit(). Dormitory tests share
 * the one-building reply BUILDINGS and reach room 101 through room101(). Paged lists are driven by
 * drag, a slow upward finger that loads by scrolling alone. Tests that check layout run with
 * native graphics at a fixed 1080x1920 size.
 */
package com.selvono.rxb.jobs.attendance;

import static com.selvono.rxb.jobs.attendance.Ui.json;
import static com.selvono.rxb.jobs.attendance.Ui.ok;
import static com.selvono.rxb.jobs.attendance.Ui.same;
import static com.selvono.rxb.jobs.attendance.Ui.sent;
import static com.selvono.rxb.jobs.attendance.Ui.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.appointment.AddAppointmentKotlin;
import com.selvono.rxb.home.appointment.AppointmentDetailKotlin;
import com.selvono.rxb.home.appointment.AppointmentLogKotlin;
import com.selvono.rxb.home.attendance.dormitory.AddGoodDormRoomActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailOperationActivity;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.home.contact.SearchEditText;
import com.selvono.rxb.home.dorm.AddStudentToDormActivity;
import com.selvono.rxb.home.dorm.DormMgrActivity;
import com.selvono.rxb.jobs.analysis.JobSupport;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.securityhome.appointment.SecurityAppointmentDetailKotlin;
import com.selvono.rxb.securityhome.appointment.SecurityNewAppointmentFragmentKotlin;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/** Appointments and dormitories. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDormJobsTest extends BackendSetup {
    /**
     * The dormitory list path, seeded by several tests with BUILDINGS or with their own reply.
     */
    private static final String DORMS = "api/dormitory/dormitoryList";
    /** Building 男生楼, floor 1层, room 101室 with two students. */
    private static final String BUILDINGS = ok("{'totalPages':1,'listVo':[{'dormitoryBuildingId':1,'dormitoryBuildingName':'男生楼',"
            + "'dormitoryFloorList':[{'dormitoryFloorId':11,'dormitoryFloorName':'1层','dormitoryRoomList':[{'dormitoryRoomId':101,"
            + "'dormitoryRoomName':'101室','studentNum':2}]}]}]}");

    /** A visit of 陈妈妈 (mobileId 1005) to 李老师 (1002) tomorrow, waiting for his answer. */
    private static String visit() {
        // Tomorrow is the current time plus 86,400,000 ms (one day), formatted yyyy-MM-dd in the
        // China locale, so the visit's 09:00 to 10:00 slot lies ahead of the test; isAggree 0
        // keeps the visit pending.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86_400_000L));
        return "{'appointmentId':'88','appointmentMobileId':'1005','beAppointmentMobileId':'1002','appointName':'陈妈妈',"
                + "'appointPhone':'13800000005','beAppointName':'李老师','beginTime':'" + tomorrow + " 09:00','endTime':'" + tomorrow
                + " 10:00','isAggree':0,'appOrScial':'0','reason':'了解学习情况','address':'初一(1)班'}";
    }

    @Test
    public void teacherSeesPendingVisitsAndOpensOne() {
        Ui.signIn(Ui.TEACHER);
        // The pending list holds the single visit.
        Backend.put("api/appointment/appointmentList", ok("{'totalPages':1,'listVo':[" + visit() + "]}"));
        AppointmentLogKotlin screen = Ui.open(AppointmentLogKotlin.class);
        // The pending list asks for status 0 for the teacher's mobileId 1002, on today's date
        // under the key quryDate.
        StubServer.Request pending = Ui.sent("api/appointment/appointmentList", "status", "0");
        same("1002", pending, "mobileId");
        same(Ui.today(), pending, "quryDate");
        shows(screen, "陈妈妈", "学生家长预约", "等待中");
        Ui.tap(screen.getWindow().getDecorView(), "陈妈妈");
        // Tapping the row opens the detail keyed by the visit's appointmentId 88.
        assertEquals("88", Ui.opened(AppointmentDetailKotlin.class).getStringExtra("appointmentId"));
    }

    @Test
    public void teacherAgreesToAVisit() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/appointment/findById", ok(visit()));
        Backend.put("api/appointment/updateStatus", ok("'状态:已同意'"));
        // Opens the detail with the extras the pending list passes, where position 0 is the row's
        // index.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailKotlin.class)
                .putExtra("appointmentId", "88").putExtra("position", 0);   // as the pending list opens it
        AppointmentDetailKotlin detail = Ui.open(AppointmentDetailKotlin.class, intent);
        same("88", sent("api/appointment/findById"), "appointmentId");
        shows(detail, "陈妈妈", "了解学习情况", "不同意");
        // Agreeing sends status 1 with the visit's id and the visitor's mobileId 1005.
        Ui.press(detail, "同意");
        StubServer.Request answer = sent("api/appointment/updateStatus");
        same("88", answer, "appointmentId");
        same("1005", answer, "appointmentMobileId");
        same("1", answer, "status");
        // After the answer the screen shows the agreed state, and the detail has to leave result
        // code 101 for its caller.
        shows(detail, "已同意");
        assertEquals(101, shadowOf(detail).getResultCode());   // the pending list drops the row
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void parentPicksTheTeacherToVisitByName() {
        Ui.signIn(Ui.PARENT);
        Backend.put("api/appointment/findByclassId", ok("[{'userName':'李老师','className':'初一(1)班','teacherMobileId':'1002',"
                + "'gradeName':'初一','userPhone':'13800001002'},{'userName':'张老师','className':'初一(1)班','teacherMobileId':'1003',"
                + "'gradeName':'初一','userPhone':'13800001003'}]"));
        // The form's "拜访对象" entry loads the class's teachers and opens a picker dialog that lists
        // them.
        AddAppointmentKotlin form = Ui.open(AddAppointmentKotlin.class);
        Ui.press(form, "拜访对象");
        sent("api/appointment/findByclassId");
        View teachers = Ui.dialog("李老师", "张老师");
        // the shared teacher picker: the class's teachers and the two words this screen listens to
        assertEquals(Set.of("李老师", "张老师", "取消", "确定"), JobSupport.words(teachers));
        // Picking the second teacher and confirming fills the form with that teacher's name, phone
        // and class.
        Ui.press(teachers, "张老师");
        Ui.press(teachers, "确定");
        shows(form, "张老师", "13800001003", "初一(1)班");
    }

    @Test
    public void securitySeesTheDaysVisitsFindsOneByTeacherOpensItAndAnswers() {
        Ui.signIn(Ui.SECURITY);
        Backend.put("api/appointment/appointmentList", ok("{'totalPages':1,'listVo':[" + visit() + "]}"));
        // The security screen loads the day's visits with status 1 and appOrsocial 3 for today.
        SecurityNewAppointmentFragmentKotlin screen = Ui.open(SecurityNewAppointmentFragmentKotlin.class);
        StubServer.Request day = sent("api/appointment/appointmentList");
        same("1", day, "status");
        same("3", day, "appOrsocial");
        same(Ui.today(), day, "quryDate");
        shows(screen, "陈妈妈", "李老师");
        ((EditText) screen.findViewById(R.id.edit_search)).setText("李老师");
        Ui.press(screen, "搜索");
        same("0", Ui.sent("api/appointment/appointmentList", "teacherName", "李老师"), "page");
        shows(screen, "陈妈妈");   // the list the search brought
        Ui.tap(screen.getWindow().getDecorView(), "陈妈妈");
        // The tap leads to the security detail, where both answers are pressed in turn.
        SecurityAppointmentDetailKotlin detail = Ui.follow(SecurityAppointmentDetailKotlin.class);
        shows(detail, "详情", "陈妈妈", "13800000005", "李老师", "了解学习情况", "初一(1)班");
        Backend.put("api/appointment/updateStatus", ok("'ok'"));
        // Agreeing sends status 1; refusing opens a reason dialog, and submitting it sends status
        // 5 with the typed reason as beReason.
        Ui.press(detail, "同意");
        StubServer.Request agreed = sent("api/appointment/updateStatus");
        same("88", agreed, "appointmentId");
        same("1005", agreed, "appointmentMobileId");
        same("1", agreed, "status");
        Ui.press(detail, "不同意");
        View reason = Ui.dialog("关闭", "提交");
        ((EditText) reason.findViewById(R.id.editContent)).setText("未登记车辆");
        Ui.press(reason, "提交");
        StubServer.Request refused = Ui.sent("api/appointment/updateStatus", "status", "5");
        same("88", refused, "appointmentId");
        same("1005", refused, "appointmentMobileId");
        same("未登记车辆", refused, "beReason");
    }

    @Test
    public void securityAgreesAfterARefusalWithoutItsReason() {
        Ui.signIn(Ui.SECURITY);
        Backend.put("api/appointment/appointmentList", ok("{'totalPages':1,'listVo':[" + visit() + "]}"));
        SecurityNewAppointmentFragmentKotlin screen = Ui.open(SecurityNewAppointmentFragmentKotlin.class);
        shows(screen, "陈妈妈");
        Ui.tap(screen.getWindow().getDecorView(), "陈妈妈");
        SecurityAppointmentDetailKotlin detail = Ui.follow(SecurityAppointmentDetailKotlin.class);
        Backend.put("api/appointment/updateStatus", ok("'ok'"));
        Ui.press(detail, "不同意");
        View reason = Ui.dialog("关闭", "提交");
        ((EditText) reason.findViewById(R.id.editContent)).setText("未登记车辆");
        Ui.press(reason, "提交");
        same("未登记车辆", Ui.sent("api/appointment/updateStatus", "status", "5"), "beReason");
        // Agreeing after a refusal has to send an empty beReason, so the refusal's reason must not
        // carry over into the next answer.
        Ui.press(detail, "同意");
        same("", Ui.sent("api/appointment/updateStatus", "status", "1"), "beReason");
    }

    @Test
    public void staffBrowseBuildingsFloorsAndRooms() {
        Ui.signIn(Ui.TEACHER);
        Backend.put(DORMS, BUILDINGS);
        DormMgrActivity dorms = Ui.open(DormMgrActivity.class);
        // The list asks for school 7 and shows the room under its building and floor, with its
        // student count as "共2人".
        same("7", sent(DORMS), "schoolId");
        shows(dorms, "男生楼", "1层", "101室", "共2人");
        Ui.tap(dorms.getWindow().getDecorView(), "101室");
        // The room is passed as a serializable DormRoomInfoBean under "dorm_room_info", holding
        // its id 101.
        Intent room = Ui.opened(DormitoryDetailOperationActivity.class);
        assertEquals(101, ((DormMgrBeanResp.BuildingInfo.DormRoomInfoBean) room.getSerializableExtra("dorm_room_info")).getDormitoryRoomId());
    }

    @Test
    public void aRefusedDormListShowsTheServersMessage() {
        Ui.signIn(Ui.TEACHER);
        // A reply with status 0 and code 403; the screen has to toast the server's msg instead of
        // showing a list.
        Backend.put(DORMS, json("{'status':0,'code':403,'msg':'没有宿舍管理权限','returnValue':null}"));
        Ui.open(DormMgrActivity.class);
        Ui.toasted("没有宿舍管理权限");
    }

    @Test
    public void aBuildingWithNoFloorsListsNoRoomsOfTheOneBefore() {
        Ui.signIn(Ui.TEACHER);
        // The second building has an empty floor list.
        Backend.put(DORMS, ok("{'totalPages':1,'listVo':[{'dormitoryBuildingId':1,'dormitoryBuildingName':'男生楼',"
                + "'dormitoryFloorList':[{'dormitoryFloorId':11,'dormitoryFloorName':'1层','dormitoryRoomList':[{'dormitoryRoomId':101,"
                + "'dormitoryRoomName':'101室','studentNum':2}]}]},{'dormitoryBuildingId':2,'dormitoryBuildingName':'女生楼',"
                + "'dormitoryFloorList':[]}]}"));
        DormMgrActivity dorms = Ui.open(DormMgrActivity.class);
        shows(dorms, "男生楼", "女生楼", "101室");
        // Tapping the building with no floors has to clear the first building's floor and room;
        // the whole screen's text is searched for both.
        Ui.tap(dorms.getWindow().getDecorView(), "女生楼");
        String shown = Ui.text(dorms.getWindow().getDecorView());
        assertTrue("女生楼 has no rooms; shown: " + shown, !shown.contains("101室") && !shown.contains("1层"));
    }

    /** Room 101室 as DormMgrActivity opens it. */
    private static DormitoryDetailOperationActivity room101() {
        // Seeds the dormitory list with BUILDINGS, opens DormMgrActivity, taps room 101 and
        // returns the detail screen it starts; callers seed the room's own replies before calling
        // it.
        Backend.put(DORMS, BUILDINGS);
        DormMgrActivity dorms = Ui.open(DormMgrActivity.class);
        shows(dorms, "101室");
        Ui.tap(dorms.getWindow().getDecorView(), "101室");
        return Ui.follow(DormitoryDetailOperationActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void staffMakeAStudentRoomLeader() throws IOException {
        Ui.signIn(Ui.TEACHER);
        String[] names = {"陈小明", "王小红", "李小刚", "张小丽", "赵小军", "孙小梅"};
        // Worked example: names[i - 1] shows that Ui.rows is given i from 1 to 6 here, so the
        // second name pairs with studentId 202, the id the leader request has to carry later.
        Backend.put("api/dormitory/findStudentByRoomId", json("{'status':1,'code':200,'msg':'ok','nums':6,'roomMaster':'','returnValue':"
                + Ui.rows(6, i -> "{'studentId':" + (200 + i) + ",'studentName':'" + names[i - 1] + "','className':'初一(1)班'}") + "}"));
        // The leader update replies with success and an empty returnValue.
        Backend.put("api/dormitory/updateMasterOfDormitory", json("{'status':1,'code':200,'msg':'设置成功','returnValue':[]}"));
        DormitoryDetailOperationActivity room = room101();
        same("101", sent("api/dormitory/findStudentByRoomId"), "dormitoryRoomId");
        shows(room, "陈小明", "王小红");
        // the six fill the room under the buttons, three rows of two, each cell whole with its name and class
        JobSupport.shot(room, "room");   // laid out at 1080x1920
        // the room's name starts right under the tabs, with no blank band between
        int gap = Ui.shownPart(room.findViewById(R.id.tv_dormitory_name)).top - Ui.shownPart(room.findViewById(R.id.radioGroup)).bottom;
        assertTrue("101室 is " + gap + " px under the tabs", gap >= 0 && gap <= 4);
        // Each student's cell has to lie below the filter option, be shown whole and carry the
        // class name.
        int under = Ui.shownPart(room.findViewById(R.id.tv_filter_option)).bottom;
        for (String name : names) {
            View cell = Screens.rowNow(room.findViewById(R.id.recycler_view), name);
            assertTrue(name + " shows whole under the buttons", cell != null && Ui.shownWhole(cell)
                    && Ui.shownPart(cell).top >= under && Ui.texts(cell).contains("初一(1)班"));
        }
        // The leader entry opens a dialog of the room's students; picking one and confirming sends
        // room id 101 with that studentId, and the header then names the new leader.
        Ui.press(room, "宿舍长：点击设置>");
        View choice = Ui.dialog("王小红");
        Ui.press(choice, "王小红");
        Ui.press(choice, "确定");
        StubServer.Request leader = sent("api/dormitory/updateMasterOfDormitory");
        same("101", leader, "dormitoryId");
        same("202", leader, "studentId");
        shows(room, "宿舍长：王小红");
    }

    @Test
    public void unpickingTheLastStudentTakesTheConfirmBarAway() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/dormitory/findStudentByRoomId", json("{'status':1,'code':200,'msg':'ok','nums':1,'roomMaster':'','returnValue':"
                + "[{'studentId':201,'studentName':'陈小明','className':'初一(1)班'}]}"));
        DormitoryDetailOperationActivity room = room101();
        shows(room, "陈小明");
        // In multi-select mode the first tap picks the student and shows layout_confirm, and the
        // second tap unpicks it; with no student picked the bar has to be GONE, not visible or
        // INVISIBLE.
        Ui.press(room, "多选");
        View confirm = room.findViewById(R.id.layout_confirm);
        Ui.tap(room.getWindow().getDecorView(), "陈小明");
        assertEquals(View.VISIBLE, confirm.getVisibility());
        Ui.tap(room.getWindow().getDecorView(), "陈小明");
        assertEquals(View.GONE, confirm.getVisibility());
    }

    @Test
    public void draggingTwiceToTheEndOfTheStudentsBringsTheNextPageOnce() {
        Ui.signIn(Ui.TEACHER);
        // The room itself is empty, and the add screen's student list answers every page with the
        // same ten rows.
        Backend.put("api/dormitory/findStudentByRoomId", json("{'status':1,'code':200,'msg':'ok','nums':0,'roomMaster':'','returnValue':[]}"));
        Backend.put("api/students/studentList", json("{'status':'1','code':'200','msg':'ok','returnValue':{'listVo':"
                + Ui.rows(10, i -> "{'studentId':" + (300 + i) + ",'studentName':'学生" + i + "','className':'初一(1)班'}") + "}}"));
        Ui.press(room101(), "添加学生");
        AddStudentToDormActivity add = Ui.follow(AddStudentToDormActivity.class);
        shows(add, "学生10");
        RecyclerView list = add.findViewById(R.id.all_result_recyclerview);
        // A second fetch of page 1 would add ten more rows, so the test asserts both a single
        // page-1 request and exactly 20 rows.
        drag(list);
        drag(list); // again, before the next page is back
        Ui.until(() -> list.getAdapter().getItemCount() >= 20, () -> list.getAdapter().getItemCount() + " rows");
        // Ui.idle runs before the counts, so a late duplicate request still has time to show.
        Ui.idle();
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.endsWith("students/studentList") && "1".equals(r.param("page"))).count());
        assertEquals(20, list.getAdapter().getItemCount());

        // the same for the students found by name
        Ui.press(add, "搜索");
        SearchEditText name = add.findViewById(R.id.et_search_text);
        name.setText("学生");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = add.findViewById(R.id.search_result_recyclerview);
        Ui.until(() -> found.getAdapter().getItemCount() == 10, () -> found.getAdapter().getItemCount() + " found");
        drag(found);
        drag(found);
        Ui.until(() -> found.getAdapter().getItemCount() >= 20, () -> found.getAdapter().getItemCount() + " found");
        Ui.idle();
        assertEquals(1, Backend.requests().stream().filter(r -> "学生".equals(r.param("name")) && "1".equals(r.param("page"))).count());
        assertEquals(20, found.getAdapter().getItemCount());
    }

    /** A finger drawn up the list, held still and lifted (no fling). */
    private static void drag(View list) {
        // Worked trace: the finger goes down at y 1600 and moves up 150 px every 50 ms until it
        // reaches y 100 at the tenth move. It then holds still for ten more moves, so its speed is
        // zero when it lifts at t + 1000 ms and the list does not fling.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 1600, 0));
        for (int s = 1; s <= 20; s++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * s, MotionEvent.ACTION_MOVE, 300, 1600 - 150 * Math.min(s, 10), 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300, 100, 0));
    }

    @Test
    public void staffWithdrawAGoodDormTitle() {
        Ui.signIn(Ui.TEACHER);
        // The good-dorm list holds one titled room, whose title id is g1.
        Backend.put("api/offenseExtraCareStudent/goodDormitoryList", ok("{'weekName':'第3周','weekGroup':'12-07~12-13','listVo':[{'goodDormitoryId':'g1',"
                + "'dormitoryBuildingName':'男生楼','dormitoryFloorName':'1层','dormitoryRoomName':'101室','roomMaster':'王小红','content':'整洁'}]}"));
        Backend.put("api/offenseExtraCareStudent/deleteGoodflag", ok("null"));
        DormitoryDetailOperationActivity room = room101();
        Ui.click(room, R.id.button_good_room);
        same("7", sent("api/offenseExtraCareStudent/goodDormitoryList"), "schoolId");
        shows(room, "男生楼1层101室", "宿舍长：王小红");
        Ui.press(Ui.row(room.getWindow().getDecorView(), "男生楼1层101室"), "取消文明宿舍");
        // button1 is the dialog's positive button; it confirms the withdrawal, which sends the
        // title's goodDormitoryId.
        Ui.click(Ui.dialog("101室"), android.R.id.button1);
        same("g1", sent("api/offenseExtraCareStudent/deleteGoodflag"), "goodDormitoryId");
        Ui.toasted("成功取消该101室的文明称号");

        // a new good room, for the week before this one: the week line opens the drawer of weeks, a week row closes it
        Backend.put("api/offenseExtraCareStudent/findSemesterWeekBySchoolId", ok("[{'weekName':'第2周','weekGroup':'11-30~12-06',"
                + "'isThisWeek':0},{'weekName':'第3周','weekGroup':'12-07~12-13','isThisWeek':1}]"));
        // The add screen opens on the current week, the one with isThisWeek 1.
        Ui.press(room, "录入");
        AddGoodDormRoomActivity add = Ui.follow(AddGoodDormRoomActivity.class);
        shows(add, "录入 第3周 文明宿舍");
        Ui.press(add, "录入 第3周 文明宿舍");
        ListView weeks = add.findViewById(R.id.week_listview);
        // Clicks the first row of week_listview, the week before, which closes the drawer and
        // rewrites the week line.
        weeks.performItemClick(weeks.getChildAt(0), 0, weeks.getItemIdAtPosition(0));
        assertEquals("录入 第2周 文明宿舍", ((TextView) add.findViewById(R.id.add_room_week)).getText().toString());
        // the week list drawn again (the keyboard resizes the window) keeps the pick; the floor's room is saved for it
        Ui.layout(add.getWindow().getDecorView());
        Ui.press(add, "选择楼层：请点击选择 >>");
        // The floor dialog lists the floors; picking 1层 shows that floor's rooms, and tapping 101室
        // selects it for saving.
        Ui.tap(Ui.dialog("宿舍筛选"), "1层");
        Ui.tap(add.getWindow().getDecorView(), "101室");
        ((TextView) add.findViewById(R.id.add_room_comment)).setText("整洁");
        Backend.put("api/offenseExtraCareStudent/saveGoodDormitory", ok("null"));
        Ui.press(add, "保存");
        // The save has to carry the picked week's name and group, not the current week's, along
        // with room id 101.
        StubServer.Request saved = sent("api/offenseExtraCareStudent/saveGoodDormitory");
        same("第2周", saved, "weekName");
        same("11-30~12-06", saved, "weekGroup");
        same("101", saved, "dormitoryRoomIds");
    }

    @Test
    public void staffSeeTheRoomRankingAndARoomsStudents() {
        Ui.signIn(Ui.TEACHER);
        // One ranked room, with 2 points taken off and 5 added.
        Backend.put("api/offenseExtraCareStudent/dormitoryRank", ok("{'totalPages':1,'listVo':[{'dormitoryRoomId':101,'dormitoryBuildingName':'男生楼',"
                + "'dormitoryFloorName':'1层','dormitoryRoomName':'101室','minuScore':'2','addScore':'5'}]}"));
        Backend.put("api/offenseExtraCareStudent/dormitoryStudentdetailList",
                ok("[{'studentName':'王小红','className':'初一(1)班','minuScore':'2','addScore':'0'}]"));
        DormitoryDetailOperationActivity room = room101();
        Ui.click(room, R.id.button_room_rank);
        // The ranking asks for school 7 and the current month.
        StubServer.Request rank = sent("api/offenseExtraCareStudent/dormitoryRank");
        same("7", rank, "schoolId");
        same(Ui.thisMonth(), rank, "month");
        shows(room, "男生楼-1层-101室", "扣分：2", "加分：5");
        // Tapping a ranked room loads its students' scores and shows them in a dialog.
        Ui.tap(room.getWindow().getDecorView(), "男生楼-1层-101室");
        same("101", sent("api/offenseExtraCareStudent/dormitoryStudentdetailList"), "dormitoryRoomId");
        Ui.dialog("宿舍评分详情", "王小红");
    }

    @Test
    public void theSortButtonTurnsTheRankingsOrder() {
        Ui.signIn(Ui.TEACHER);
        // An empty ranking is enough here, since only the orderBy of the requests is checked.
        Backend.put("api/offenseExtraCareStudent/dormitoryRank", ok("{'totalPages':1,'listVo':[]}"));
        DormitoryDetailOperationActivity room = room101();
        Ui.click(room, R.id.button_room_rank);
        same("0", sent("api/offenseExtraCareStudent/dormitoryRank"), "orderBy");
        // btn_filter turns orderBy from 0 to 1 and loads the ranking again.
        Ui.click(room, R.id.btn_filter);
        Ui.sent("api/offenseExtraCareStudent/dormitoryRank", "orderBy", "1");
    }
}
