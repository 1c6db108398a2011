/*
 * Robolectric tests that drive a head teacher's class tab against a stub backend and check both
 * the screens and the requests they send. One test goes from a long press on a student row to the
 * photo page, feeds it a picked image, and checks the multipart upload and the result handed back
 * to the list. The other opens the honours page from the class tab, checks how record days mark
 * the honour tiers, opens two dialogs and finally the class-circle messages. Each test stubs its
 * endpoints first, then opens screens, acts, reads what the stub recorded with request(...), and
 * polls asynchronous answers with waitUntil.
 */
package com.selvono.rxb.jobs.myclass;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity;
import com.selvono.rxb.home.my_class.MyClassFragment;
import com.selvono.rxb.home.my_class.TeacherHonorActivity;
import com.selvono.rxb.mine.TStudentPhotoActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** A teacher sets a student's photo (student menu of the class), the teacher's honours (Mine "我的荣誉", class tab). */
@RunWith(RobolectricTestRunner.class)
public class HonorAndPhotoTest extends BackendSetup {
    /**
     * Runs before each test: it signs in the teacher and stubs the student list and counts with
     * fixtures shared with ClassJobsTest, so the class tab has student rows to press.
     */
    @Before
    public void reset() {
        signIn(TEACHER);
        Backend.put("api/offenseStudentOffense/firstStudentOffense", ClassJobsTest.STUDENTS);
        Backend.put("api/offenseStudentOffense/studentOffenseNew", ClassJobsTest.COUNTS);
    }

    /** Home opened on its class tab (MyClassFragment for a head teacher). */
    private static HomeActivity classTab() {
        // The flagTab extra of 2 selects the class tab, and each call opens a fresh HomeActivity.
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("flagTab", 2));
    }

    @Test
    public void aTeacherUploadsAStudentsPhoto() throws Exception {
        // Stubbed before any screen opens, so the answer is ready when confirm is pressed; the
        // returned URL is what the result intent must carry later.
        Backend.put("api/mobileUser/saveStudentUrlNew", j("{'status':1,'code':200,'msg':'上传成功','returnValue':'http://img.example/201.png'}"));
        // the class tab: a long press on a student opens the student's menu, whose photo icon opens the photo page
        RecyclerView students = Screens.fragment(classTab(), MyClassFragment.class).requireView().findViewById(R.id.recyclerView);
        Screens.row(students, "陈小明").performLongClick();
        // The student menu is a popup window rather than part of the activity's views, so it is
        // taken from the application shadow and laid out before its icon can be found.
        View menu = layOutWindow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        press(menu.findViewById(R.id.imgPic1));
        // Checks that the menu launched the photo page and returns that intent, which then opens
        // the page with the same extras.
        Intent fromMenu = started(TStudentPhotoActivity.class);
        assertEquals("201", fromMenu.getStringExtra("studentId"));
        TStudentPhotoActivity screen = open(TStudentPhotoActivity.class, fromMenu);
        screen.findViewById(R.id.picView).performClick();
        // Clicking the picture starts an activity for a result; the captured request is answered
        // below with a file URI.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File png = new File(screen.getCacheDir(), "student.png");
        // Writes bytes decoded from the embedded Base64 into the cache directory, so the page
        // receives a real, readable file.
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(screen.findViewById(R.id.confirmText).isEnabled());
        screen.findViewById(R.id.confirmText).performClick();

        // request(...) returns what the stub recorded for that path, and its parameters are
        // compared as strings.
        StubServer.Request sent = request("api/mobileUser/saveStudentUrlNew");
        assertEquals("201", sent.param("studentId"));
        assertEquals("502", sent.param("userId"));
        assertEquals("2", sent.param("powerId"));
        // A part with a file name and non-empty bytes shows that the image travelled with the form
        // fields.
        assertTrue("the photo goes with it", sent.parts.stream().anyMatch(p -> p.fileName != null && p.bytes.length > 0));
        // The upload answer arrives asynchronously, so the test polls until the page sets
        // RESULT_OK before reading the result intent.
        waitUntil("the result for the list", () -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertEquals("http://img.example/201.png", shadowOf(screen).getResultIntent().getStringExtra("resultPic"));
        // The position from the launching intent must come back unchanged, with both sides
        // defaulting to 0 if it is absent.
        assertEquals(fromMenu.getIntExtra("position", 0), shadowOf(screen).getResultIntent().getIntExtra("position", 0));
        waitUntil("the answer", () -> lastToast().contains("上传成功"));
        // Confirm is disabled again after a successful upload, so a second press sends nothing.
        assertFalse("the same photo is not sent twice", screen.findViewById(R.id.confirmText).isEnabled());
    }

    @Test
    public void theTeacherSeesRecordDaysPerHonourOpensABannerTheLastCertificateAndTheMessages() throws Exception {
        // Two honour records: 5 total days with a second-tier name and flag time, and 40 days with
        // a fifth-tier name and a certificate time.
        Backend.put("api/offenseStudentOffense/teacherHonor", ok("[{'type':1,'todayNum':2,'totalDays':5,'secondName':'德育记录之星',"
                + "'flagTime':'2026-11-20'},{'type':2,'todayNum':0,'totalDays':40,'fifthName':'考勤记录标兵','thirdcertificateTime':'2026-12-01'}]"));
        HomeActivity home = classTab();
        // Looked up only so the class tab's fragment is in place before its floating button is
        // pressed; the result is unused.
        Screens.fragment(home, MyClassFragment.class);
        press(home.getWindow().getDecorView(), "光荣榜"); // the class tab's floating button
        Intent fromTab = started(TeacherHonorActivity.class);
        assertEquals("101", fromTab.getStringExtra("classId"));
        TeacherHonorActivity screen = open(TeacherHonorActivity.class, fromTab);
        // Opening the page queries the honours with the signed-in teacher's id, power type and
        // name.
        StubServer.Request asked = request("api/offenseStudentOffense/teacherHonor");
        assertEquals("1002", asked.param("mobileId"));
        assertEquals("3", asked.param("powerType"));
        assertEquals("李老师", asked.param("userName"));
        // 5 days stand under the second tier (3-11 days); 40 days reach the fifth, the last
        waitForTexts(screen, "今日记录\n2次", "今日记录\n0次", "目前已\n累计5天");
        // A tier's start mark is enabled once the days reach it, so 5 days enable the second tier
        // but not the third.
        assertTrue(find(screen.findViewById(R.id.secondHonor), R.id.checkedDaStart).isEnabled());
        assertFalse(find(screen.findViewById(R.id.thirdHonor), R.id.checkedDaStart).isEnabled());
        assertTrue(find(screen.findViewById(R.id.fifthHonor), R.id.checkedDaEnd).isEnabled());
        // Once the honours have loaded, neither the empty text nor the loading text may remain on
        // screen.
        assertFalse("no empty or loading state over the honours", contains(screen(screen), "暂无数据") || contains(screen(screen), "加载中..."));

        // Pressing the reached tier's day label opens a dialog that shows the honour name, the
        // flag time as year and month, and the teacher's name.
        press(screen.findViewById(R.id.secondHonor), "德育3天");
        waitUntil("the banner", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).containsAll(java.util.Arrays.asList("德育记录之星", "2026年11月", "名字：李老师")));
        // Dismissed so the next press works on the page and not under an open dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // the fifth honour, the last row, lies on the screen too
        press(screen.findViewById(R.id.fifthHonor), "考勤40天");
        // The fifth tier's dialog takes its year and month from the certificate time field.
        waitUntil("the certificate", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("考勤记录标兵", "2026年12月", "名字：李老师")));
        ShadowDialog.getLatestDialog().dismiss();
        press(screen.getWindow().getDecorView(), "消息"); // the title's word opens the class-circle messages
        // Only checks that the messages activity was started; it is never opened.
        started(ClassRingMessageActivity.class);
    }
}
