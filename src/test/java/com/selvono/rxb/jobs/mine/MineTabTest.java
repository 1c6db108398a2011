/*
 * Tests the Mine tab of HomeActivity and the profile screens it leads to, each against stubbed
 * replies, as the teacher that reset signs in unless a test signs in again. mineTab stubs the
 * profile, score and adviser replies and opens Home on tab 4. header keeps tapping the tab's
 * header until the wanted screen has been started. profile opens the staff profile straight from a
 * minimal info model. FAMILY is the student family reply, whose 'M' placeholder each test replaces
 * with the mother's job code.
 */
package com.selvono.rxb.jobs.mine;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.mine.MainMessageActivity;
import com.selvono.rxb.mine.MyInfoBean;
import com.selvono.rxb.mine.PersonalInfoActivity;
import com.selvono.rxb.mine.uitool.PersonItemView;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Mine tab of Home (profile, badges, logout), the profile page it opens for staff (rename, bind a phone,
 * close the account), the one it opens for a student (family situation, honours).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends BackendSetup {
    @Before
    public void reset() {
        signIn(TEACHER);
    }

    /**
     * The 150 valid points decide the teacher badge, and the status 1 isAdviser reply is what
     * shows the counsellor badge.
     */
    private static HomeActivity mineTab() {
        Backend.put("api/homePage/myInforMation", ok("{'userName':'李老师','sex':'男','birthDay':'1985-03-02','picUrl':null}"));
        Backend.put("api/scoreAccount/myScore", ok("{'isvalidScore':'150'}"));
        Backend.put("api/scoreAccount/isAdviser", j("{'status':1,'code':200,'msg':'您已是任行宝顾问','returnValue':null}"));
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("flagTab", 4));
    }

    /** Taps the header of the Mine tab until it opens screen (it does once the reply of myInforMation is in). */
    private static Intent header(HomeActivity home, Class<?> screen) throws InterruptedException {
        // A one-element array, so that the lambda can hand the matching intent back out.
        Intent[] found = new Intent[1];
        // the tap comes after the check, so the looper runs once more after the last tap: ButterKnife takes
        // taps again only when a task it posted has run, and a task left at the end of a test is dropped
        waitUntil("the header to open " + screen.getSimpleName(), () -> {
            // Drains every activity started so far on each check, keeping the last one whose class
            // matches.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            if (found[0] == null) home.findViewById(R.id.iv_back).performClick();
            return found[0] != null;
        });
        // Non-null here, because the wait only ends when a match was found.
        return found[0];
    }

    /**
     * The info carries just a name and sex; the screen fills in the rest, such as the phone and
     * school the rename test checks, from the signed-in user.
     */
    private static MainMessageActivity profile() {
        MyInfoBean.ReturnValuebean info = new MyInfoBean.ReturnValuebean();
        info.userName = "李老师";
        info.sex = "男";
        return open(MainMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainMessageActivity.class).putExtra("info", info));
    }

    @Test
    public void theMineTabShowsTheTeacherWithBadgesAndOpensTheProfile() throws Exception {
        // besides the class he leads, he teaches one that another teacher leads
        signIn(TEACHER.replace(j("'headTeacherId':502}]"), j("'headTeacherId':502},{'classId':102,'className':'初一(2)班',"
                + "'gradeId':'11','gradeName':'初一','headTeacherName':'王老师','headTeacherId':503}]")));
        HomeActivity home = mineTab();
        StubServer.Request info = request("api/homePage/myInforMation");
        assertEquals("1002", info.param("mobileId"));
        // The teacher's profile request carries powerId 2 and powerType 3.
        assertEquals("2", info.param("powerId"));
        assertEquals("3", info.param("powerType"));
        assertEquals("1002", request("api/scoreAccount/myScore").param("mobileId"));
        // 150 valid points make a 美德 teacher (a 先锋 needs more than 300); the counsellor badge follows isAdviser
        waitForTexts(home, "李老师", "班主任 ｜ 阳光实验学校", "美德老师", "我管理的班级：", "初一(1)班", "我任课的班级：", "初一(2)班");
        waitUntil("the counsellor badge", () -> home.findViewById(R.id.tvGuWen).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.tvXianFeng).getVisibility());
        // A height of 0 shows the strip takes no space for a teacher.
        assertEquals("no empty 添加学生照片 strip (parents only)", 0, home.findViewById(R.id.id_7f090e85).getHeight());

        // The profile gets the info from the myInforMation reply, so the birthday seen there comes
        // from the server, not from the sign-in.
        MyInfoBean.ReturnValuebean shown = header(home, MainMessageActivity.class).getParcelableExtra("info");
        assertEquals("1985-03-02", shown.birthDay);
    }

    @Test
    public void loggingOutForgetsTheUserAndOpensTheLogin() throws Exception {
        HomeActivity home = mineTab();
        request("api/homePage/myInforMation");
        home.findViewById(R.id.text_quit).performClick();
        Intent login = started(LoginActivity.class);
        // The mask checks that the clear task flag is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Logging out also removes the stored user, so the next start has no one signed in.
        assertNull(SharePareUtil.INSTANCE.getUserInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aTeacherRenamesHimselfAndGoesOnToBindAPhone() throws Exception {
        Backend.put("api/homePage/editMyPhoto", ok("null"));
        MainMessageActivity screen = profile();
        waitForTexts(screen, "李老师", "13800001002", "阳光实验学校");
        press(screen.getWindow().getDecorView(), "姓名");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name is typed with spaces around it, and the request must carry it trimmed.
        find(dialog.getWindow().getDecorView(), View.NO_ID, EditText.class).setText(" 李明华 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StubServer.Request sent = request("api/homePage/editMyPhoto");
        assertEquals("李明华", sent.param("userName"));
        assertEquals("1002", sent.param("mobileId"));
        // baseRoleId 2 and userId 502 come from the signed-in teacher.
        assertEquals("2", sent.param("baseRoleId"));
        assertEquals("502", sent.param("userId"));
        waitForTexts(screen, "李明华");

        press(screen.getWindow().getDecorView(), "手机号");
        Intent bind = started(ContainerActivity.class);
        assertEquals("phone_sms_code", bind.getStringExtra("Router"));
        // The phone row routes the container to the SMS code page with "where" 2.
        assertEquals(2, bind.getIntExtra("where", 0));
    }

    /** A new name stays when the profile comes back to the front (from binding a phone, say). */
    @Test
    public void aNewNameStaysWhenTheProfileComesBack() throws Exception {
        Backend.put("api/homePage/editMyPhoto", ok("null"));
        MainMessageActivity screen = profile();
        press(screen.getWindow().getDecorView(), "姓名");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), View.NO_ID, EditText.class).setText("李明华");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForTexts(screen, "李明华");
        // Pausing and resuming stands in for coming back from another screen, and the name must
        // not be reset from the info extra the screen was opened with.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertEquals("李明华", text(screen.getWindow().getDecorView(), R.id.textName));
    }

    @Test
    public void aBlankNameIsRefusedAndClosingTheAccountSendsThePhone() throws Exception {
        Backend.put("api/login/updateLoginState", ok("null"));
        MainMessageActivity screen = profile();
        press(screen.getWindow().getDecorView(), "姓名");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the refusal", () -> lastToast().contains("请输入有效名字"));
        assertFalse(sent("api/homePage/editMyPhoto"));

        press(screen.getWindow().getDecorView(), "注销账号");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing the account sends the signed-in phone as userLoginNo.
        assertEquals("13800001002", request("api/login/updateLoginState").param("userLoginNo"));
        waitUntil("the login", () -> {
            // peek leaves the intent in the queue, so each check sees the launch without consuming
            // it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** A birthday the server keeps in another form opens the picker at today, and picking it sends today. */
    @Test
    public void aBirthdayInAnotherFormOpensThePickerAtToday() throws Exception {
        Backend.put("api/homePage/editMyPhoto", ok("null"));
        MyInfoBean.ReturnValuebean info = new MyInfoBean.ReturnValuebean();
        info.userName = "李老师";
        // A birthday with slashes does not match the picker's expected form, so the picker opens
        // at today.
        info.birthDay = "1985/03/02";
        MainMessageActivity screen = open(MainMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainMessageActivity.class).putExtra("info", info));
        press(screen.getWindow().getDecorView(), "生日");
        dialogWith(R.id.tv_select).findViewById(R.id.tv_select).performClick();
        // Expects today formatted as yyyy-MM-dd in the China locale, which is what the confirmed
        // pick is sent as.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), request("api/homePage/editMyPhoto").param("birthDay"));
    }

    @Test
    public void aStudentReadsAndUpdatesTheFamilySituation() throws Exception {
        signIn(STUDENT);
        // Mother's job code 1 with the father's 0 lets the page show both jobs by name.
        Backend.put("api/studentFamilySituation/listByStudentId", ok(FAMILY.replace("'M'", "1")));
        Backend.put("api/studentHonors/listAll", ok("{'listVo':[{'honorName':'三好学生','studentHonorsFiles':[]}]}"));
        Backend.put("api/studentFamilySituation/update", j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}"));
        HomeActivity home = mineTab();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, header(home, PersonalInfoActivity.class));
        // The student's id, 201, is taken from the signed-in student and used for both lookups.
        assertEquals("201", request("api/studentFamilySituation/listByStudentId").param("studentId"));
        assertEquals("201", request("api/studentHonors/listAll").param("studentId"));
        waitForTexts(info, "陈大伟", "教师", "医生", "三好学生");

        ((PersonItemView) info.findViewById(R.id.person_father_item_mobileno)).getContentView().setText("13911112222");
        press(info.getWindow().getDecorView(), "保存");
        StubServer.Request saved = request("api/studentFamilySituation/update");
        assertEquals("9", saved.param("familySituationId"));
        assertEquals("201", saved.param("studentId"));
        assertEquals("13911112222", saved.param("studentFatherPhone"));
        // The father's job is sent back unchanged as 0, with only the edited phone changed.
        assertEquals("0", saved.param("studentFatherCareer"));
        waitUntil("the answer", () -> lastToast().contains("保存成功"));
    }

    @Test
    public void aFamilySituationWithoutTheMothersJobIsNotSaved() throws Exception {
        signIn(STUDENT);
        // A null mother's job, with the father's left at 0, makes saving refuse with a toast and
        // send nothing.
        Backend.put("api/studentFamilySituation/listByStudentId", ok(FAMILY.replace("'M'", "null")));
        PersonalInfoActivity info = open(PersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("studentId", "201"));
        waitForTexts(info, "陈大伟");
        press(info.getWindow().getDecorView(), "保存");
        waitUntil("the refusal", () -> lastToast().contains("请选择父亲或者母亲职业"));
        assertFalse(sent("api/studentFamilySituation/update"));
    }

    @Test
    public void savingTheLoadedFamilySituationKeepsTheAccountAndTheGuardian() throws Exception {
        signIn(STUDENT);
        // Inserts the account and guardian fields just before studentFatherPhone, so they come in
        // the same row.
        Backend.put("api/studentFamilySituation/listByStudentId", ok(FAMILY.replace("'M'", "1")
                .replace("'studentFatherPhone'", "'studentAccount':'13800001006','relationship':'祖父','studentFatherPhone'")));
        Backend.put("api/studentFamilySituation/update", j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}"));
        PersonalInfoActivity info = open(PersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("studentId", "201"));
        waitForTexts(info, "陈大伟", "13800001006", "祖父");
        press(info.getWindow().getDecorView(), "保存");
        StubServer.Request saved = request("api/studentFamilySituation/update");
        // The loaded account goes back as userLoginNo, and the guardian as relationship.
        assertEquals("13800001006", saved.param("userLoginNo"));
        assertEquals("祖父", saved.param("relationship"));
    }

    /**
     * 'M' is not valid JSON for a job as it stands and is replaced in every test that uses this
     * reply.
     */
    private static final String FAMILY = "{'listVo':[{'familySituationId':9,'studentName':'陈小明','studentFather':'陈大伟',"
            + "'studentFatherCareer':0,'studentMatherCareer':'M','studentFatherPhone':'13900000000'}]}";
}
