/*
 * Robolectric tests that drive the attendance screens of each role against a stub backend. A test
 * signs a role in, registers canned replies with Backend.put, opens a screen or service and acts
 * on it. It then checks the parameters of the request the app sent and the text the screen shows.
 * The helpers above the tests set shared process state that the screens read: the default time
 * zone with the two DateFormatUtil formatters, the shadowed Bluetooth adapter, the location
 * provider and permissions, and EventBus sticky events. Replies are registered before the action
 * that asks for them, and scans are run out by advancing the main looper past their timers.
 * Several tests recreate or destroy a screen while a request, scan or broadcast is still pending,
 * and pass only if the late event is handled without an exception.
 */
package com.selvono.rxb.jobs.attendance;

import static com.selvono.rxb.jobs.attendance.Ui.json;
import static com.selvono.rxb.jobs.attendance.Ui.ok;
import static com.selvono.rxb.jobs.attendance.Ui.same;
import static com.selvono.rxb.jobs.attendance.Ui.sent;
import static com.selvono.rxb.jobs.attendance.Ui.shows;
import static com.selvono.rxb.jobs.attendance.Ui.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.activity.AttendanceActivity;
import com.selvono.rxb.home.attendance.bean.AllBuleBean;
import com.selvono.rxb.home.attendance.activity.AutoCheckActivity;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity;
import com.selvono.rxb.home.attendance.activity.CountOfGradeActivity;
import com.selvono.rxb.home.attendance.activity.HandCheckActivity;
import com.selvono.rxb.home.attendance.fragment.CheckClassStatisticsFragment;
import com.selvono.rxb.home.attendance.parent.CheckDormitoryLogActivity;
import com.selvono.rxb.home.attendance.parent.ParentAttendanceActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentAttendanceActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentCheckClassActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity;
import com.selvono.rxb.jobs.analysis.JobSupport;
import com.selvono.rxb.presidenthome.attendance.AfakeLogActivity;
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceCountExceptionKotlin;
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin;
import com.selvono.rxb.securityhome.SecurityAttendanceActivity;
import com.selvono.rxb.service.NestClassInfo;
import com.selvono.rxb.service.SearchBlueToothService;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Attendance: the day's overview, hand entry, Bluetooth roll call and head count, sign-in, statistics and the parent/student/principal views. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest extends BackendSetup {
    /**
     * The daily exception counts endpoint is shared by the teacher and security tests. The
     * teacher's request must carry the class ids, while the security request must carry none.
     */
    private static final String TODAY_COUNTS = "api/offenseStudentOffense/findDailyExceptionCountByClassIds";
    /**
     * This is read once, at class initialisation and before any test calls inZone, so it holds the
     * device's real zone. If it were read inside a test after a shift, deviceZone would restore
     * the shifted zone instead.
     */
    private static final TimeZone DEVICE_ZONE = TimeZone.getDefault();

    @Before
    public void reset() {
        // EventBus.getDefault() is one instance for the whole process, so sticky events outlive a
        // test. The service tests wait for getStickyEvent(NestClassInfo or AllBuleBean) to become
        // non-null. A leftover from an earlier test would end that wait before the new reply
        // arrived.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void deviceZone() {
        // Runs after every test, including failed ones, so a zone shifted by zoneAtTenNow never
        // leaks into the next test's dates or today() values.
        inZone(DEVICE_ZONE);
    }

    /** The device's time zone; the app's shared formatters (made once per process) follow it as a new process would. */
    private static void inZone(TimeZone zone) {
        // setDefault only affects formatters built afterwards, such as the tests' own "HH:mm:00"
        // clocks. The two shared DateFormatUtil formatters already exist, so they are switched by
        // hand on the next two lines.
        TimeZone.setDefault(zone);
        DateFormatUtil.SIMPLE_DATE_FORMAT.setTimeZone(zone);
        DateFormatUtil.SIMPLE_DAY_FORMAT.setTimeZone(zone);
    }

    /** A zone in which it is now about ten in the morning, so a lesson "now" and the service's 4-minute look-back fall on one day. */
    private static TimeZone zoneAtTenNow() {
        long day = 24 * 3_600_000L;
        // The offset that makes local time exactly 10:00 at this instant. In Java the result of %
        // keeps the dividend's sign, so the value lies between -14 h and +10 h. For example, at
        // 03:00 UTC the offset is 10 h - 3 h = +7 h, and at 20:00 UTC it is 10 h - 20 h = -10 h.
        long offset = (10 * 3_600_000L - System.currentTimeMillis() % day) % day;
        if (offset > day / 2) offset -= day;
        // Brings offsets below -12 h back into a real zone's range by moving to the next day. For
        // example, at 23:00 UTC the offset 10 h - 23 h = -13 h becomes +11 h, which still gives
        // 10:00 local, one calendar day later.
        if (offset < -day / 2) offset += day;
        // A SimpleTimeZone built from a raw offset alone has no daylight-saving rules, so the
        // offset stays fixed for the whole test. The offset is at most 12 h, which is 43,200,000
        // ms and fits in an int.
        return new SimpleTimeZone((int) offset, "ten now");
    }

    /** Location granted and on, Bluetooth on, and of the bands BR-1 (陈小明) and BR-2 (王小红) only BR-1 in the room. */
    private static void onlyBandBr1InTheRoom() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location and Bluetooth connect are the permissions granted here.
        // locationTurnedOnInTheSettingsIsReportedOn grants a different set and turns the provider
        // off to reach the location dialog instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter radio = BluetoothAdapter.getDefaultAdapter();
        shadowOf(radio).setEnabled(true);
        BluetoothDevice band = radio.getRemoteDevice("00:11:22:33:44:01");
        shadowOf(band).setName("BR-1");
        // BR-1 at this fixed address is the only bonded device.
        // aHeadCountThatFindsEveryoneNamesNoOneMissing makes BR-2 "come in" by adding it to this
        // set, which shows the screens take the bands found from the bonded set.
        shadowOf(radio).setBondedDevices(Collections.singleton(band));
        // Every roster request gets these two students. With only BR-1 present, a scan leaves
        // exactly one student unfound: 王小红 with BR-2, counted as 1人.
        Backend.put("api/students/getStudentsVoByClassIds",
                ok("[{'studentName':'陈小明','bluetoothName':'BR-1'},{'studentName':'王小红','bluetoothName':'BR-2'}]"));
    }

    private static Intent checkClass(int flag) {
        // Flag 0 opens the roll-call view, which shows 请点名. Flag 1 opens the statistics view,
        // which AttendanceActivity's 考勤统计 opens.
        return new Intent(RuntimeEnvironment.getApplication(), CheckClassActivity.class).putExtra("flag", flag);
    }

    @Test
    public void teacherSeesTodaysExceptionsOfTheirClasses() {
        // The values checked below (class 101, school 7, and elsewhere creator 李老师 and
        // schoolUserId 502) appear in no reply put here. They can only come from the signed-in
        // teacher's profile.
        Ui.signIn(Ui.TEACHER);
        Backend.put(TODAY_COUNTS, ok("[{'typeName':'迟到','totalTimes':3},{'typeName':'请假','totalTimes':1}]"));
        AttendanceActivity screen = Ui.open(AttendanceActivity.class);
        // Each row of the reply is shown as 今天 + typeName + totalTimes + 人, so 迟到 with 3 gives
        // 今天迟到3人.
        shows(screen, "今天迟到3人", "今天请假1人");
        StubServer.Request asked = sent(TODAY_COUNTS);
        same("101", asked, "classIdArr");
        same("7", asked, "schoolId");
        // singleTimeStr must be today's date as today() formats it in the current default zone.
        same(today(), asked, "singleTimeStr");
    }

    @Test
    public void aRefusalShowsTheServersMessage() {
        Ui.signIn(Ui.TEACHER);
        Backend.put(TODAY_COUNTS, Ui.refused("今日考勤尚未统计"));
        Ui.open(AttendanceActivity.class);
        // The toast shows the refusal's own message, not a fixed text.
        Ui.toasted("今日考勤尚未统计");
    }

    @Test
    public void teacherRecordsAStudentLateByHand() {
        Ui.signIn(Ui.TEACHER);
        // A window from 00:00:00 to 23:59:00 lets the screen pick this lesson as the current one
        // at nearly any time the test runs.
        Backend.put("api/courseInfos/myCourseType", ok("[{'id':31,'courseTypeName':'第一节','beginTime':'00:00:00','endTime':'23:59:00'}]"));
        Backend.put("api/offenseInfo/getOffenseInfoByBonusOrMalusId",
                ok("[{'offenseId':9,'typeName':'考勤','subTypeName':'迟到','score':'-1','bonusMalusId':2}]"));
        Backend.put("api/schoolLeave/studentlist", ok("[{'id':201,'studentName':'陈小明'},{'id':202,'studentName':'王小红'}]"));
        // A success reply whose return value is null is enough for the screen to report the save.
        Backend.put("api/offenseStudentOffense/addByHand", ok("null"));
        HandCheckActivity screen = Ui.open(HandCheckActivity.class);
        shows(screen, "初一(1)班", "第一节", "迟到");   // class, lesson and "late" are picked for the teacher
        Ui.press(screen, "学生");
        // The student picker dialog must list both names from studentlist before one can be
        // tapped.
        View students = Ui.dialog("陈小明", "王小红");
        Ui.tap(students, "陈小明");
        Ui.click(students, R.id.tv_ok);
        Ui.press(screen, "保存");
        StubServer.Request saved = sent("api/offenseStudentOffense/addByHand");
        // Each saved field traces back to a source. studentIdArr 201 is the tapped 陈小明, timeSetId
        // 31 is the picked lesson, offenseId 9 and 迟到 come from the offense reply, and classId and
        // creator come from the teacher's profile.
        same("201", saved, "studentIdArr");
        same("101", saved, "classId");
        same("31", saved, "timeSetId");
        same("9", saved, "offenseId");
        same("迟到", saved, "subTypeName");
        same("李老师", saved, "creator");
        Ui.toasted("保存成功");
        // Only a successful save closes the screen. The refused save in the next test leaves it
        // open.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedHandEntrySaysItWasNotSaved() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/courseInfos/myCourseType", ok("[{'id':31,'courseTypeName':'第一节','beginTime':'00:00:00','endTime':'23:59:00'}]"));
        Backend.put("api/offenseInfo/getOffenseInfoByBonusOrMalusId",
                ok("[{'offenseId':9,'typeName':'考勤','subTypeName':'迟到','score':'-1','bonusMalusId':2}]"));
        Backend.put("api/schoolLeave/studentlist", ok("[{'id':201,'studentName':'陈小明'}]"));
        Backend.put("api/offenseStudentOffense/addByHand", Ui.refused("请稍后再试"));
        HandCheckActivity screen = Ui.open(HandCheckActivity.class);
        shows(screen, "第一节", "迟到");
        Ui.press(screen, "学生");
        View students = Ui.dialog("陈小明");
        Ui.tap(students, "陈小明");
        Ui.click(students, R.id.tv_ok);
        Ui.press(screen, "保存");
        // The request still goes out in full; only the refused reply turns the outcome into 保存失败.
        same("201", sent("api/offenseStudentOffense/addByHand"), "studentIdArr");
        Ui.toasted("保存失败");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void handEntryNeedsAStudent() {
        Ui.signIn(Ui.TEACHER);
        HandCheckActivity screen = Ui.open(HandCheckActivity.class);
        Ui.press(screen, "保存");
        Ui.toasted("请选择学生");
        // With no student chosen, the screen stops at a toast and never calls addByHand.
        assertTrue(Ui.none("api/offenseStudentOffense/addByHand"));
    }

    @Test
    public void rollCallReportsTheStudentsItDidNotFind() {
        Ui.signIn(Ui.TEACHER);
        inZone(zoneAtTenNow());   // the service joins lesson times with the day of now - 4 min: none is found from 00:00 to 00:04
        // Seconds are fixed at 00, so the lesson's begin time is the start of the current minute:
        // a lesson that has just begun.
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm:00", Locale.CHINA);   // a lesson that starts now
        // The lesson ends 40 minutes after now, which keeps the whole 40 s scan inside the lesson.
        Backend.put("api/courseInfos/teacherNowAllDay", ok("[{'id':7,'courseTypeName':'第一节','beginTime':'" + clock.format(new Date())
                + "','endTime':'" + clock.format(new Date(System.currentTimeMillis() + 40 * 60_000)) + "','classId':'101',"
                + "'className':'初一(1)班','gradeId':'11','gradeName':'初一','majorName':'语文'}]"));
        Backend.put("api/offenseStudentOffense/studentAttendanceByTeacher", ok("null"));
        onlyBandBr1InTheRoom();
        Application app = RuntimeEnvironment.getApplication();
        // the timetable service runs as the system runs it; the roll-call screen binds to it
        ServiceController<SearchBlueToothService> service = Robolectric.buildService(SearchBlueToothService.class).create().startCommand(0, 1);
        // Registers the started service's binder, so that the roll-call screen's bindService
        // connects to this very instance and its loaded timetable.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SearchBlueToothService.class), service.get().onBind(null));
        // Starting the service alone is enough to send the timetable request, before any screen
        // opens.
        same("502", sent("api/courseInfos/teacherNowAllDay"), "schoolUserId");

        CheckClassActivity screen = Ui.open(CheckClassActivity.class, checkClass(0));
        // 2人 is the size of the class roster before any scan has run.
        shows(screen, "初一(1)班语文", "2人");
        Ui.press(screen, "请点名");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));   // the scan's 40 s
        StubServer.Request report = sent("api/offenseStudentOffense/studentAttendanceByTeacher");
        // The report lists the bands not found: of BR-1 and BR-2, only BR-2 was missing.
        same("BR-2", report, "bluetoothNameArray");
        same("101", report, "classId");
        same("7", report, "timeSetId");
        // After the scan the screen names the missing student and counts them, giving 1人.
        shows(screen, "王小红", "1人");
        // Stops the service, so it does not outlive this test in the shared application.
        service.destroy();
    }

    @Test
    public void rollCallServiceStoppedBeforeTheTimetableCameSurvivesTheReply() {
        Ui.signIn(Ui.TEACHER);
        inZone(zoneAtTenNow());
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm:00", Locale.CHINA);
        // This lesson begins one minute from now, so the reply is handled after the service's
        // destroy on the next line.
        Backend.put("api/courseInfos/teacherNowAllDay", ok("[{'id':7,'courseTypeName':'第一节','beginTime':'" + clock.format(new Date(System.currentTimeMillis() + 60_000))
                + "','endTime':'" + clock.format(new Date(System.currentTimeMillis() + 40 * 60_000)) + "','classId':'101',"
                + "'className':'初一(1)班','gradeId':'11','gradeName':'初一','majorName':'语文'}]"));
        ServiceController<SearchBlueToothService> service = Robolectric.buildService(SearchBlueToothService.class).create().startCommand(0, 1);
        service.destroy();   // the system stops the idle service while the timetable is on its way
        // The test passes once the reply is posted as a sticky event without an exception, even
        // though the service that asked for it is gone. reset() guarantees this is not a leftover
        // event.
        Ui.until(() -> EventBus.getDefault().getStickyEvent(NestClassInfo.class) != null, () -> "the timetable reply");
    }

    @Test
    public void rollCallOfTheNextLessonScansItsOwnClass() throws InterruptedException {
        Ui.signIn(Ui.TEACHER);
        inZone(zoneAtTenNow());   // now is 10:00; the first lesson's window (09:57) is open
        String lessons = "[{'id':7,'courseTypeName':'第一节','beginTime':'10:01:00','endTime':'10:41:00','classId':'101',"
                + "'className':'初一(1)班','gradeId':'11','gradeName':'初一','majorName':'语文'},"
                + "{'id':8,'courseTypeName':'第二节','beginTime':'10:51:00','endTime':'11:31:00','classId':'102',"
                + "'className':'初一(2)班','gradeId':'11','gradeName':'初一','majorName':'数学'}]";
        Backend.put("api/courseInfos/teacherNowAllDay", ok(lessons));
        onlyBandBr1InTheRoom();
        ServiceController<SearchBlueToothService> service = Robolectric.buildService(SearchBlueToothService.class).create().startCommand(0, 1);
        // Waits for a roster request whose classIdArr is 101, the first lesson's class.
        Ui.sent("api/students/getStudentsVoByClassIds", "classIdArr", "101");
        // The posted roster marks the end of the first round, so that the zone change below cannot
        // race it.
        Ui.until(() -> EventBus.getDefault().getStickyEvent(AllBuleBean.class) != null, () -> "the roster of 101");
        // zoneAtTenNow is computed afresh, so now is 10:00 in it and 10:47 in the shifted zone,
        // however long the first round took. At 10:47 the first lesson (ending 10:41) is over, and
        // 10:47 is exactly 4 minutes before the second lesson's 10:51.
        inZone(new SimpleTimeZone(zoneAtTenNow().getRawOffset() + 47 * 60_000, "ten forty-seven now"));   // the first lesson is over
        // A new start id on the same service, as when the system delivers a second start command.
        service.startCommand(0, 2);   // Home opened again: the timetable is read again and the second lesson is next
        // The roster must now be asked for class 102, the second lesson's, and not again for 101.
        Ui.sent("api/students/getStudentsVoByClassIds", "classIdArr", "102");
        service.destroy();
    }

    @Test
    public void classHeadCountNamesTheStudentsNotInTheRoom() {
        // the head count lists the classes of parentSclassVos
        Ui.signIn(Ui.TEACHER.replace("\"parentSclassVos\":[]", "\"parentSclassVos\":[" + json(Ui.CLASS_101) + "]"));
        onlyBandBr1InTheRoom();
        AutoCheckActivity entry = Ui.open(AutoCheckActivity.class);   // attendanceType 2 offers 班级报数
        Ui.press(entry, "班级报数");
        // Takes the activity that the press started and brings it up, so its requests and views
        // can be checked.
        CountOfGradeActivity count = Ui.follow(CountOfGradeActivity.class);
        same("101", sent("api/students/getStudentsVoByClassIds"), "classIdArr");
        // 2人 is the roster size of 初一(1)班 before any scan.
        shows(count, "初一(1)班", "2人");
        Ui.press(count, "点名");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // the search's 30 s
        shows(count, "王小红", "1人");
        // The found student BR-1 (陈小明) must not be in the result list, which holds only the
        // missing students.
        assertFalse(Ui.text(count.findViewById(R.id.recycler_result)).contains("陈小明"));
    }

    @Test
    public void aHeadCountThatFindsEveryoneNamesNoOneMissing() {
        Ui.signIn(Ui.TEACHER.replace("\"parentSclassVos\":[]", "\"parentSclassVos\":[" + json(Ui.CLASS_101) + "]"));
        onlyBandBr1InTheRoom();
        CountOfGradeActivity count = Ui.open(CountOfGradeActivity.class);
        shows(count, "初一(1)班", "2人");
        Ui.press(count, "点名");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        shows(count, "王小红", "1人");
        BluetoothAdapter radio = BluetoothAdapter.getDefaultAdapter();   // then 王小红 (BR-2) comes in too
        BluetoothDevice br1 = radio.getRemoteDevice("00:11:22:33:44:01");
        BluetoothDevice br2 = radio.getRemoteDevice("00:11:22:33:44:02");
        shadowOf(br1).setName("BR-1");
        shadowOf(br2).setName("BR-2");
        // Replaces the whole bonded set, so both bands now count as present for the next scan.
        shadowOf(radio).setBondedDevices(new HashSet<>(Arrays.asList(br1, br2)));
        Ui.press(count, "点名");
        shows(count, "0人");
        // The second result replaces the first rather than adding to it, so 王小红 from the first
        // scan is gone.
        assertFalse(Ui.text(count.findViewById(R.id.recycler_result)).contains("王小红"));
    }

    @Test
    public void aHeadCountSurvivesTurningThePhoneMidScan() {
        Ui.signIn(Ui.TEACHER.replace("\"parentSclassVos\":[]", "\"parentSclassVos\":[" + json(Ui.CLASS_101) + "]"));
        onlyBandBr1InTheRoom();
        // Built through a controller rather than Ui.open, so the test can recreate the screen
        // while the scan is still running.
        ActivityController<CountOfGradeActivity> opened = Robolectric.buildActivity(CountOfGradeActivity.class).setup();
        shows(opened.get(), "初一(1)班", "2人");
        Ui.press(opened.get(), "点名");
        CountOfGradeActivity count = opened.recreate().get();   // as after a rotation, the scan still running
        // Runs out the scan's timer after recreation. The scan was started by the screen that no
        // longer exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        // The recreated screen shows the freshly loaded class and its roster count, and no result
        // from the old scan.
        shows(count, "初一(1)班", "2人");
    }

    @Test
    public void aHeadCountTappedWhileTheNextClassLoadsScansNotTheLastClass() {
        Ui.signIn(Ui.TEACHER.replace("\"parentSclassVos\":[]", "\"parentSclassVos\":[" + json(Ui.CLASS_101
                + ",{'classId':102,'className':'初一(2)班','studentId':202}") + "]"));   // a row per studentId
        onlyBandBr1InTheRoom();
        CountOfGradeActivity count = Ui.open(CountOfGradeActivity.class);
        // The screen starts on the last row, 初一(2)班, whose roster still comes from
        // onlyBandBr1InTheRoom's reply and so has two students.
        shows(count, "初一(2)班", "2人");
        // The roster now holds only 刘小刚 with band BR-3, which is not bonded. Scanning this roster
        // would list him as missing.
        Backend.put("api/students/getStudentsVoByClassIds", ok("[{'studentName':'刘小刚','bluetoothName':'BR-3'}]"));
        Ui.row(count.getWindow().getDecorView(), "初一(2)班").performClick();   // its roster on the way
        count.findViewById(R.id.call_the_roll).performClick();   // 点名 before the roster is back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        // One missing student is expected either way. The next line tells which roster was
        // scanned.
        shows(count, "1人");
        // If the scan used the previous roster, 王小红 would be listed as missing.
        assertFalse(Ui.text(count.findViewById(R.id.recycler_result)).contains("王小红"));   // of 初一(1)班
    }

    @Test
    public void aHeadCountOfAClassWhoseRosterFailedScansNotTheLastClass() {
        Ui.signIn(Ui.TEACHER.replace("\"parentSclassVos\":[]", "\"parentSclassVos\":[" + json(Ui.CLASS_101
                + ",{'classId':102,'className':'初一(2)班','studentId':202}") + "]"));
        onlyBandBr1InTheRoom();
        CountOfGradeActivity count = Ui.open(CountOfGradeActivity.class);
        shows(count, "初一(2)班", "2人");
        // An HTTP 500 with an empty body simulates the network failure for the roster request.
        Backend.start().put("api/students/getStudentsVoByClassIds", "{}", 500);   // the network fails
        Ui.row(count.getWindow().getDecorView(), "初一(2)班").performClick();
        // The failure ends in a 请求错误 toast rather than a new roster.
        Ui.toasted("请求错误");
        Ui.press(count, "点名");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        // With the new class's roster missing, the scan must not fall back to the first class's
        // students.
        assertFalse(Ui.text(count.findViewById(R.id.recycler_result)).contains("王小红"));   // of 初一(1)班
    }

    @Test
    public void studentSeesTodaysLessonsToSignInTo() {
        Ui.signIn(Ui.STUDENT);
        // This endpoint's reply is written out in full, with status '1' beside code 200, rather
        // than built with ok(...).
        Backend.put("api/offenseStudentOffense/signAllTime", json("{'status':'1','code':200,'msg':'ok','returnValue':["
                + "{'courseTypeName':'第一节','beginTime':'08:00:00','endTime':'08:45:00','bluethName':'B-1','signTime':'08:01','signStatus':1},"
                + "{'courseTypeName':'第二节','beginTime':'09:00:00','endTime':'09:45:00','bluethName':'B-1,B-2','signStatus':2}]}"));
        StudentCheckClassActivity screen = Ui.open(StudentCheckClassActivity.class);
        // The request carries class 101 and student 201 from the student's profile.
        StubServer.Request asked = sent("api/offenseStudentOffense/signAllTime");
        same("101", asked, "classId");
        same("201", asked, "studentId");
        // Rows are rendered from signStatus. A lesson with status 1 shows 已签到, one with status 2
        // shows 迟到, and each lesson's times are joined with 至.
        shows(screen, "今日签到", "第一节", "08:00:00至08:45:00", "已签到", "第二节", "迟到");
    }

    @Test
    public void aLessonTappedWhileTheListReloadsStartsNoSignIn() {
        Ui.signIn(Ui.STUDENT);
        Backend.put("api/offenseStudentOffense/signAllTime", json("{'status':'1','code':200,'msg':'ok','returnValue':["
                + "{'courseTypeName':'第一节','beginTime':'00:00:00','endTime':'23:59:59','bluethName':'B-1','signStatus':0}]}"));
        StudentCheckClassActivity screen = Ui.open(StudentCheckClassActivity.class);
        shows(screen, "第一节", "点击签到");
        // The row's 点击签到 view is captured before the reload, so the tap below reaches the old row.
        View signIn = Views.shownText(screen.getWindow().getDecorView(), "点击签到"::equals);
        ReflectionHelpers.callInstanceMethod(screen.findViewById(R.id.checkInRecyclerView), "refresh");   // pulled down; the list is on its way
        Ui.layout(signIn);   // the next frame
        signIn.performClick();   // the row's button, tapped before the list is back
        // The list is unchanged after the tap and no sign-in has started.
        shows(screen, "第一节", "点击签到");
    }

    /** A student whose one lesson, 第一节, is open all day at the band B-1, on a phone with Bluetooth LE. */
    private void aStudentWithALessonToSignInTo() {
        Ui.signIn(Ui.STUDENT);
        onlyBandBr1InTheRoom();
        // The screen's search needs the Bluetooth LE feature; without it the sign-in cannot reach
        // the band search.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Backend.put("api/offenseStudentOffense/signAllTime", json("{'status':'1','code':200,'msg':'ok','returnValue':["
                + "{'courseTypeName':'第一节','beginTime':'00:00:00','endTime':'23:59:59','bluethName':'B-1','signStatus':0}]}"));
    }

    /** The student's sign-in screen, opened and searching for the lesson's band after 点击签到. */
    private ActivityController<StudentCheckClassActivity> searchingForTheBand() {
        // Returns the controller, not just the activity, so that callers can pause, stop and
        // destroy the screen mid-search.
        ActivityController<StudentCheckClassActivity> opened = Robolectric.buildActivity(StudentCheckClassActivity.class).setup();
        shows(opened.get(), "第一节", "点击签到");
        Ui.press(opened.get(), "点击签到");
        return opened;
    }

    @Test
    public void aRefusedSignInCanBeTriedAgain() {
        aStudentWithALessonToSignInTo();
        // A refusal is carried in status '0' with a message, while the HTTP code stays 200.
        Backend.put("api/offenseStudentOffense/studentAttendanceByfreeTime", json("{'status':'0','code':200,'msg':'不在签到时间内'}"));
        StudentCheckClassActivity screen = Ui.open(StudentCheckClassActivity.class);
        shows(screen, "第一节", "点击签到");
        Ui.press(screen, "点击签到");
        BluetoothDevice beacon = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:09");
        shadowOf(beacon).setName("B-1");
        // The beacon has a different address from BR-1, but its name B-1 matches the lesson's
        // bluethName. The found broadcast is what sends the sign-in.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, beacon));
        sent("api/offenseStudentOffense/studentAttendanceByfreeTime");
        Ui.dialog("签到失败");
        // Dismisses the failure dialog with back, the way a student would.
        ShadowDialog.getLatestDialog().onBackPressed();
        Ui.press(screen, "点击签到");
        // A second tap must start a new discovery, which shows the screen left no stale state
        // behind from the refusal.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());   // a new search for the signal
    }

    @Test
    public void aSignInSearchThatFoundNothingOutlivesNotItsScreen() {
        aStudentWithALessonToSignInTo();
        ActivityController<StudentCheckClassActivity> opened = searchingForTheBand();
        // A discovery that ends with no band found leads to the 签到失败 dialog.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));   // no signal near
        Ui.dialog("签到失败");
        opened.pause().stop().destroy();   // the student leaves
        // A later discovery end arrives after the screen is destroyed. The test passes if handling
        // it throws nothing.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));   // a later search ends
        // Runs any pending main-thread work, so that a crash caused by the late broadcast would
        // surface here.
        Ui.idle();
    }

    @Test
    public void aSignInSearchStillRunningWhenTheStudentLeavesOutlivesNotItsScreen() {
        aStudentWithALessonToSignInTo();
        ActivityController<StudentCheckClassActivity> opened = searchingForTheBand();
        opened.pause().stop().destroy();   // the student leaves
        // The only discovery end comes after destroy, with no dialog shown first.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));   // the search ends
        Ui.idle();
    }

    @Test
    public void aSignInReplyAfterTheStudentLeftOutlivesNotItsScreen() {
        aStudentWithALessonToSignInTo();
        Backend.put("api/offenseStudentOffense/studentAttendanceByfreeTime", json("{'status':'1','code':'200','msg':'ok'}"));
        ActivityController<StudentCheckClassActivity> opened = searchingForTheBand();
        BluetoothDevice beacon = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:09");
        shadowOf(beacon).setName("B-1");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, beacon));
        // Lets the found broadcast send the sign-in request before the screen is destroyed.
        Ui.idle();   // found: the sign-in goes out
        opened.pause().stop().destroy();   // the student leaves before the reply
        // The success toast must still appear after the screen is gone.
        Ui.toasted("签到成功");
    }

    @Test
    public void aSignInListThatComesAfterTheStudentLeftOutlivesNotItsScreen() {
        aStudentWithALessonToSignInTo();
        ActivityController<StudentCheckClassActivity> opened = Robolectric.buildActivity(StudentCheckClassActivity.class).setup();
        shows(opened.get(), "第一节", "点击签到");
        // An empty list makes the reply end in the 获取数据为空 toast, which is checked after the screen
        // is destroyed.
        Backend.put("api/offenseStudentOffense/signAllTime", json("{'status':'1','code':200,'msg':'ok','returnValue':[]}"));
        ReflectionHelpers.callInstanceMethod(opened.get().findViewById(R.id.checkInRecyclerView), "refresh");   // pulled down
        opened.pause().stop().destroy();   // the student leaves before the list is back
        Ui.toasted("获取数据为空");
    }

    @Test
    public void aSignInListThatFailsToReloadStopsItsSpinner() {
        aStudentWithALessonToSignInTo();
        StudentCheckClassActivity screen = Ui.open(StudentCheckClassActivity.class);
        shows(screen, "第一节", "点击签到");
        Backend.start().put("api/offenseStudentOffense/signAllTime", "{}", 500);   // the network fails
        View list = screen.findViewById(R.id.checkInRecyclerView);
        // The refreshable list's first child is taken to be its SwipeRefreshLayout.
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) ((ViewGroup) list).getChildAt(0);
        spinner.setRefreshing(true);   // pulled down
        ReflectionHelpers.callInstanceMethod(list, "refresh");
        // A 500 on reload must still clear the spinner. Ui.until waits for that and names the
        // failure if it never happens.
        Ui.until(() -> !spinner.isRefreshing(), () -> "the spinner to stop");
    }

    @Test
    public void locationTurnedOnInTheSettingsIsReportedOn() {
        Ui.signIn(Ui.STUDENT);
        // Only BLUETOOTH is granted and the GPS provider is off, so opening the screen leads to
        // the location dialog.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        StudentCheckClassActivity screen = Ui.open(StudentCheckClassActivity.class);
        Ui.press(Ui.dialog("请打开定位服务"), "设置");
        // The settings intent the screen started is the one its result is delivered for.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);   // the student turns it on
        // Settings screens return no result, so RESULT_CANCELED is given. The success toast shows
        // that the screen checks the provider itself rather than the result code.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);   // and comes back
        Ui.toasted("定位开启成功");
    }

    @Test
    public void classDayStatisticsListTheFirstLessonsExceptions() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/offenseStudentOffense/getEachCourseExceptionCountByDay", ok("[{'id':31,'timeSetName':'第一节','totalTimes':2}]"));
        Backend.put("api/offenseStudentOffense/getOffenseVoByToday", ok("{'listVo':[{'studentName':'陈小明','offenseTimeStr':'"
                + today() + " 08:05:00','subTypeName':'迟到','timeSetName':'第一节','classHeadTeacher':'李老师'}]}"));
        CheckClassActivity screen = Ui.open(CheckClassActivity.class, checkClass(1));   // AttendanceActivity's "考勤统计"
        // The header is rendered as timeSetName(totalTimes人 ), with a space before the closing
        // bracket, giving 第一节(2人 ).
        shows(screen, "第一节(2人 )", "陈小明", "迟到");
        // Waits for the detail request of lesson 31, the first row of the day counts.
        StubServer.Request asked = Ui.sent("api/offenseStudentOffense/getOffenseVoByToday", "timeSetId", "31");
        same("101", asked, "classId");
        same(today(), asked, "singleTimeStr");
    }

    @Test
    public void classStatisticsShowOnceAfterTheScreenIsRecreated() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/offenseStudentOffense/getEachCourseExceptionCountByDay", ok("[{'id':31,'timeSetName':'第一节','totalTimes':2}]"));
        Backend.put("api/offenseStudentOffense/getOffenseVoByToday", ok("{'listVo':[{'studentName':'陈小明','offenseTimeStr':'"
                + today() + " 08:05:00','subTypeName':'迟到','timeSetName':'第一节','classHeadTeacher':'李老师'}]}"));
        ActivityController<CheckClassActivity> opened = Robolectric.buildActivity(CheckClassActivity.class, checkClass(1)).setup();
        // Both replies must be in before recreating, so the check afterwards compares settled
        // states.
        shows(opened.get(), "第一节(2人 )", "陈小明");   // both replies in
        CheckClassActivity screen = opened.recreate().get();   // as after a rotation
        shows(screen, "第一节(2人 )", "陈小明");
        // After recreation exactly one statistics fragment is attached. A second one would mean
        // the fragment was added again on top of the restored one.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CheckClassStatisticsFragment).count());
    }

    @Test
    public void aStudentOfTheMonthStatisticsOpensTheirExceptionDetail() {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/offenseStudentOffense/getEachCourseExceptionCountByMonth",
                ok("[{'subTypeName':'迟到','totalNum':1,'studentCounts':[{'studentId':201,'studentName':'陈小明','totalTime':3}]}]"));
        Backend.put("api/offenseStudentOffense/findOneStudentMonthlyExceptionCount",
                ok("[{'subTypeName':'迟到','score':'1','totalNum':'5','totalTimes':'3','timeSets':[{'createDates':'12-01','timeSetNames':'第一节'}]}]"));
        CheckClassActivity stats = Ui.open(CheckClassActivity.class, checkClass(1));
        // Switches the statistics to the month view, which asks
        // getEachCourseExceptionCountByMonth.
        Ui.click(stats, R.id.radio_button_publish);
        // The group header is subTypeName(totalNum人), and the student row shows totalTime 3 as 3次.
        shows(stats, "迟到(1人)", "陈小明", "3次");
        Ui.tap(stats.getWindow().getDecorView(), "陈小明");
        StudentExceptionDetailActivity detail = Ui.follow(StudentExceptionDetailActivity.class);
        StubServer.Request asked = sent("api/offenseStudentOffense/findOneStudentMonthlyExceptionCount");
        same("201", asked, "studentId");
        // The detail is opened in month mode, dayOrMonth 1, for the first day of the current
        // month.
        same("1", asked, "dayOrMonth");
        same(Ui.thisMonth() + "-01", asked, "singleTimeStr");
        // The rendered values come from the reply: score '1' gives 迟到(1分/次), totalTimes '3' gives
        // 3次, and totalNum '5' gives (本学期5次).
        shows(detail, "陈小明", "迟到(1分/次)", "3次", "(本学期5次)");
        assertFalse(Ui.text(detail.getWindow().getDecorView()).contains("暂无数据"));
        // An empty reply for the day view must bring up the 暂无数据 placeholder.
        Backend.put("api/offenseStudentOffense/findOneStudentMonthlyExceptionCount", ok("[]"));
        Ui.press(detail, "日"); // a day with no records says so
        shows(detail, "暂无数据");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void theExceptionDetailOpensEachGroupAndScrollsToTheLast() throws Exception {
        Ui.signIn(Ui.TEACHER);
        Backend.put("api/offenseStudentOffense/getEachCourseExceptionCountByMonth",
                ok("[{'subTypeName':'旷课','totalNum':1,'studentCounts':[{'studentId':201,'studentName':'陈小明','totalTime':5}]}]"));
        String[] kinds = {"旷课", "早退", "迟到"};
        // Three groups g = 1..3 with twelve records each. For g = 2 (早退), totalNum is '12',
        // totalTimes is 4 + 2 = 6, and record i = 3 has createDates "12-13" and timeSetNames 第3节,
        // shown as 12-13(第3节).
        Backend.put("api/offenseStudentOffense/findOneStudentMonthlyExceptionCount", ok(Views.rows(3, g -> "{'subTypeName':'"
                + kinds[g - 1] + "','score':'2','totalNum':'1" + g + "','totalTimes':'" + (4 + g) + "','timeSets':"
                + Views.rows(12, i -> "{'createDates':'1" + g + "-" + (10 + i) + "','timeSetNames':'第" + i + "节'}") + "}")));
        CheckClassActivity stats = Ui.open(CheckClassActivity.class, checkClass(1));
        Ui.click(stats, R.id.radio_button_publish);
        Ui.tap(stats.getWindow().getDecorView(), "陈小明");
        StudentExceptionDetailActivity detail = Ui.follow(StudentExceptionDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        shows(detail, "旷课(2分/次)");
        JobSupport.shot(detail, "detail");   // laid out at 1080x1920
        for (int g = 1; g <= 3; g++) {   // each group row whole on the screen: its name, its times and the term's
            for (String word : new String[]{kinds[g - 1] + "(2分/次)", (4 + g) + "次", "(本学期1" + g + "次)"}) {
                assertTrue(word, Views.shownWhole(Views.shownText(screen, word::equals)));
            }
        }
        // Opening the 早退 group is what pushes the 迟到 group below the screen.
        Ui.press(detail, "早退(2分/次)");
        JobSupport.shot(detail, "early_open");
        TextView record = Views.shownText(screen, "12-13(第3节)"::equals);   // 早退's third record, on the screen whole
        assertTrue(record + " shows " + Views.shownPart(record), Views.shownWhole(record));
        TextView late = Views.shownText(screen, "迟到(2分/次)"::equals);   // below the screen till a finger drags the list
        assertTrue("迟到 shows before the drag", !Views.shownWhole(late));
        // Drags up from y 1500 to y 500, 1000 px, to bring the last group fully into view.
        drag(screen, 1500, 500);
        JobSupport.shot(detail, "dragged");
        late = Views.shownText(screen, "迟到(2分/次)"::equals);
        assertTrue("迟到 shows " + Views.shownPart(late), Views.shownWhole(late));
    }

    /** A finger drawn up the screen from y to toY at the middle of its width, slowly (no fling). */
    private static void drag(View screen, int y, int toY) {
        long t = SystemClock.uptimeMillis();
        // Touches down at x 540, the middle of a 1080 px width.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, y, 0));
        for (int s = 1; s <= 20; s++) {
            // Twenty moves 50 ms apart, each 1/20 of the way. For 1500 to 500, the first move is
            // at y 1450 and the last at 500, reached after 1000 ms.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * s, MotionEvent.ACTION_MOVE, 540, y + (toY - y) * s / 20f, 0));
        }
        // The finger is lifted 1000 ms after the last move at the same y, so the velocity tracker
        // sees no motion and no fling starts.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 540, toY, 0));
        // Lets the scroll and layout settle before the caller checks positions.
        Ui.idle();
    }

    @Test
    public void studentSeesTheirOwnCounts() {
        Ui.signIn(Ui.STUDENT);
        Backend.put("api/offenseStudentOffense/findOneStudentExceptionCount", ok("[{'typeName':'异常','totalTimes':2},{'typeName':'请假','totalTimes':1}]"));
        StudentAttendanceActivity screen = Ui.open(StudentAttendanceActivity.class);
        // typeName 异常 maps to 学生考勤异常 with its count, and 请假 maps to 本月请假.
        shows(screen, "学生考勤异常2次", "本月请假1次");
        same("201", sent("api/offenseStudentOffense/findOneStudentExceptionCount"), "studentId");
    }

    @Test
    public void parentRecordsTheHandoverWhichThenStaysLocked() {
        Ui.signIn(Ui.PARENT);
        Backend.put("api/offenseStudentOffense/findOneStudentExceptionCount", ok("[{'typeName':'异常','totalTimes':0},{'typeName':'请假','totalTimes':1}]"));
        Backend.put("api/studentGoHome/add", json("{'status':1,'code':200,'msg':'交接成功','returnValue':null}"));
        ParentAttendanceActivity screen = Ui.open(ParentAttendanceActivity.class);
        shows(screen, "学生考勤异常0次", "本月请假1次");
        Ui.click(screen, R.id.linear_hand);
        StubServer.Request handover = sent("api/studentGoHome/add");
        same("201", handover, "studentId");
        // parentId 301, studentId 201 and schoolUserId 502 come from the parent's profile and the
        // child bound to it.
        same("301", handover, "parentId");
        same("101", handover, "classId");
        same("502", handover, "schoolUserId");
        // dayTime is 1 before 14:00 and 2 from 14:00 on, taken from the hour in the default zone,
        // which deviceZone restores after each test.
        same(new Date().getHours() < 14 ? "1" : "2", handover, "dayTime");
        Ui.toasted("交接成功");
        shows(screen, "已经交接");
        ParentAttendanceActivity again = Ui.open(ParentAttendanceActivity.class);   // within three hours
        shows(again, "已经交接");
        // A reopened screen shows 已经交接 and disables the handover button, so a second handover
        // cannot be sent.
        assertFalse(again.findViewById(R.id.linear_hand).isEnabled());
    }

    @Test
    public void aParentWithNoChildBoundTapsRollCallAndStays() {
        // Removing the child's JSON from the profile leaves a parent with no child bound.
        Ui.signIn(Ui.PARENT.replace(Ui.json(Ui.CHILD), ""));
        ParentAttendanceActivity screen = Ui.open(ParentAttendanceActivity.class);
        Ui.click(screen, R.id.linear_naming);
        // Tapping roll call with no child keeps the parent on the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void parentSeesTheMonthlyRecordsOfTheirChild() {
        Ui.signIn(Ui.PARENT);
        // Opening the screen alone sends the monthly request for the bound child, student 201.
        Ui.open(CheckDormitoryLogActivity.class);
        StubServer.Request asked = sent("api/offenseStudentOffense/findOneStudentMonthlyExceptionCount");
        same("201", asked, "studentId");
        same("7", asked, "schoolId");
        same(Ui.thisMonth() + "-01", asked, "singleTimeStr");
    }

    @Test
    public void principalSeesClassExceptionsOfTheDay() {
        Ui.signIn(Ui.PRINCIPAL);
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[]"));
        Backend.put("api/offenseStudentOffense/findClassHalfYearAttendanceExceptionCountForSchoolMasterAndEducationor",
                ok("{'sums':3,'listVo':[{'classId':101,'className':'初一(1)班','classHeadTeacher':'李老师','totalTimes':3}]}"));
        PresidentAttendanceExceptionKotlin screen = Ui.open(PresidentAttendanceExceptionKotlin.class);
        // dayOrMonth 0 is the day view. Ui.sent waits for the request with that value.
        StubServer.Request day = Ui.sent("api/offenseStudentOffense/findClassHalfYearAttendanceExceptionCountForSchoolMasterAndEducationor", "dayOrMonth", "0");
        same("7", day, "schoolIdsArr");
        same(today(), day, "singleTimeStr");
        // The reply's sums of 3 is shown as 共3次, alongside the class row.
        shows(screen, "初一(1)班", "李老师", "3次", "共3次");
    }

    @Test
    public void principalSeesStudentsWithExceptions() {
        Ui.signIn(Ui.PRINCIPAL);
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[]"));
        Backend.put("api/offenseStudentOffense/findEverystudent",
                ok("{'totalPages':1,'listVo':[{'studentId':201,'studentName':'陈小明','className':'初一(1)班','totalTimes':2}]}"));
        PresidentAttendanceCountExceptionKotlin screen = Ui.open(PresidentAttendanceCountExceptionKotlin.class);
        // The student list is also asked for the day, with the school from the principal's
        // profile.
        same("7", Ui.sent("api/offenseStudentOffense/findEverystudent", "dayOrMonth", "0"), "schoolIdsArr");
        shows(screen, "陈小明", "2次");
    }

    @Test
    public void securitySeesTheSchoolsCountsAndOpensTheLeaveLog() {
        Ui.signIn(Ui.SECURITY);
        Backend.put(TODAY_COUNTS, ok("[{'typeName':'迟到','totalTimes':2}]"));
        SecurityAttendanceActivity screen = Ui.open(SecurityAttendanceActivity.class);
        shows(screen, "迟到2人");
        StubServer.Request asked = sent(TODAY_COUNTS);
        same("7", asked, "schoolId");
        // Security asks for the whole school: the request has a schoolId but no classIdArr.
        assertNull(asked.param("classIdArr"));
        Ui.press(screen, "请假记录");
        // Tapping 请假记录 must start AfakeLogActivity.
        Ui.opened(AfakeLogActivity.class);
    }
}
