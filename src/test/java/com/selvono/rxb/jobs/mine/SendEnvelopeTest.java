/*
 * Drives the screens that start a campus activity for a teacher, a principal and a student against
 * the stub backend, and checks the form fields posted to the report endpoint. Each test signs in a
 * role and opens the send screen, often through the home screen's send button. It then sets type,
 * targets, prize and validity through the dialog helpers at the bottom, presses confirm and reads
 * the request the stub received. Those helpers read whichever dialog was shown last, so each step
 * must open its dialog before the helper looks at it. reset gives the report path a success reply
 * before every test; a test that needs a refusal sets its own reply afterwards.
 */
package com.selvono.rxb.jobs.mine;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.selvono.rxb.R;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeHomeMVPKotlin;
import com.selvono.rxb.home.red_envelope.mvp.SendRedEnvelopeMVPKotlin;
import com.selvono.rxb.home.red_envelope.student.StudentSendRedEnvelopeKotlin;
import com.selvono.rxb.presidenthome.redbag.PresidentSendRedEnvelopeKotlin;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

/** A teacher or principal starts a campus activity, a student sends one to classmates (from RedEnvelopeHomeMVPKotlin "发活动"). */
@RunWith(RobolectricTestRunner.class)
public class SendEnvelopeTest extends BackendSetup {
    /**
     * Runs before each test, so any report sent without a stub of its own is answered with
     * success.
     */
    @Before
    public void reset() {
        Backend.put("api/redBag/reportRedBag", ok("null"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aTeacherStartsAnActivityForClasses() throws Exception {
        // Puts class 102 ahead of the teacher's class 101 in the sign-in reply, so the teacher has
        // two classes to tick.
        signIn(TEACHER.replace("\"teacherSclassVos\":[", "\"teacherSclassVos\":[{\"classId\":102,\"className\":\"初一(2)班\"},"));
        open(RedEnvelopeHomeMVPKotlin.class).findViewById(R.id.textSendEnvelope).performClick();
        started(SendRedEnvelopeMVPKotlin.class);
        SendRedEnvelopeMVPKotlin screen = open(SendRedEnvelopeMVPKotlin.class);

        toType(screen, "家长活动");
        toTheClasses(screen, "初一(2)班", "初一(1)班");
        String validity = prizeAndValidity(screen);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();

        StubServer.Request sent = request("api/redBag/reportRedBag");
        // 102 comes first here: it is both first in the class list and the first one ticked.
        assertEquals("102,101", sent.param("msgReceiveIds"));
        // Scope 2 is the class range; the whole-school case below sends 1 and the single-person
        // cases send 3.
        assertEquals("2", sent.param("msgScopeType"));
        // Type 3 goes with 家长活动; the student activities in the other tests send 2.
        assertEquals("3", sent.param("msgType"));
        // Prize type 1 marks the first prize button; the second-prize test sends 2.
        assertEquals("1", sent.param("redbagType"));
        assertEquals("文具一套", sent.param("redbagName"));
        assertEquals("3", sent.param("redbagNum"));
        assertEquals("1002", sent.param("sendRedbagMobileId"));
        // The end date is the validity text the screen showed, with ":00" seconds appended.
        assertEquals(validity + ":00", sent.param("endDate"));
        // A successful report closes the send screen.
        waitUntil("the screen to close", screen::isFinishing);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aPrincipalStartsAStudentActivityForTheWholeSchool() throws Exception {
        signIn(PRINCIPAL);
        open(RedEnvelopeHomeMVPKotlin.class).findViewById(R.id.textSendEnvelope).performClick();
        started(PresidentSendRedEnvelopeKotlin.class);
        PresidentSendRedEnvelopeKotlin screen = open(PresidentSendRedEnvelopeKotlin.class);
        toType(screen, "学生活动"); // a student activity goes to the whole school
        prizeAndValidity(screen);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();

        StubServer.Request sent = request("api/redBag/reportRedBag");
        // A whole-school activity carries a single receiver id together with scope 1, not a list
        // of classes or people.
        assertEquals("7", sent.param("msgReceiveIds"));
        assertEquals("1", sent.param("msgScopeType"));
        assertEquals("2", sent.param("msgType"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aPrincipalStartsAnActivityForATeacherPickedFromTheSchool() throws Exception {
        signIn(PRINCIPAL);
        // The principal's teacher picker loads a grade → class → teacher tree; hasSelect false
        // leaves the teacher unticked when the dialog opens.
        Backend.put("api/schoolFamily/selectGradesFetchClassTeachers", ok("[{'gradeId':'11','gradeName':'初一','classVos':[{'classId':'101',"
                + "'className':'初一(1)班','schoolUserVos':[{'mobileId':1008,'userName':'赵老师','hasSelect':false}]}]}]"));
        open(RedEnvelopeHomeMVPKotlin.class).findViewById(R.id.textSendEnvelope).performClick();
        started(PresidentSendRedEnvelopeKotlin.class);
        PresidentSendRedEnvelopeKotlin screen = open(PresidentSendRedEnvelopeKotlin.class);
        // The 个人 word opens the single-person picker rather than a class or school range.
        press(screen.getWindow().getDecorView(), "个人");
        View teachers = dialog().getWindow().getDecorView();
        waitUntil("the teachers", () -> texts(teachers).contains("赵老师"));
        // the shared teacher dialog shows the school's grade, class and teacher and the two words this screen listens to
        assertEquals(Set.of("初一", "初一(1)班", "赵老师", "取消", "确定"), words(teachers));
        // Here the teacher is ticked by clicking the whole row, where the teacher's own picker
        // below takes a press on the name.
        clickRow(teachers, "赵老师");
        press(teachers, "确定");
        waitForTexts(screen, "赵老师");
        prizeAndValidity(screen);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();

        StubServer.Request sent = request("api/redBag/reportRedBag");
        assertEquals("1008", sent.param("msgReceiveIds"));
        assertEquals("3", sent.param("msgScopeType"));
        // The report also carries the signed-in principal's name as the sender.
        assertEquals("王校长", sent.param("userName"));
        waitUntil("the screen to close", screen::isFinishing);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aTeacherStartsAnActivityForATeacherTappedByName() throws Exception {
        signIn(TEACHER);
        // This teacher list comes as one string of comma-separated entries, each holding a name, a
        // mobile id and a class split by '#'; the test expects id 1008 to be sent for the first
        // name.
        Backend.put("api/schoolFamily/schoolUserList", ok("'赵老师#1008#初一(1)班,张老师#1003#初一(2)班'"));
        SendRedEnvelopeMVPKotlin screen = open(SendRedEnvelopeMVPKotlin.class);
        press(screen.getWindow().getDecorView(), "个人");
        View teachers = dialog().getWindow().getDecorView();
        waitUntil("the teachers", () -> texts(teachers).contains("赵老师"));
        // The picker lists only the names: the class part of each entry is not shown.
        assertEquals(Set.of("张老师", "赵老师", "取消", "确定"), words(teachers)); // the shared teacher picker: this screen's two words
        press(teachers, "赵老师");
        // Pressing the name ticks exactly that one teacher.
        assertEquals(Set.of("赵老师"), ticked(teachers));
        press(teachers, "确定");
        waitForTexts(screen, "赵老师");
        prizeAndValidity(screen);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();

        StubServer.Request sent = request("api/redBag/reportRedBag");
        assertEquals("1008", sent.param("msgReceiveIds"));
        assertEquals("3", sent.param("msgScopeType"));
    }

    @Test
    public void aStudentSendsAnActivityToAClassmate() throws Exception {
        signIn(STUDENT);
        Backend.put("api/schoolFamily/studentList", ok("{'初一(1)班':[{'userName':'刘小红','mobileId':1007,'hasSelect':false}]}"));
        open(RedEnvelopeHomeMVPKotlin.class).findViewById(R.id.textSendEnvelope).performClick();
        started(StudentSendRedEnvelopeKotlin.class);
        StudentSendRedEnvelopeKotlin screen = open(StudentSendRedEnvelopeKotlin.class);
        // Opening the screen already asks for the student's own class, 101, before any target is
        // pressed.
        assertEquals("101", request("api/schoolFamily/studentList").param("classId"));
        // a tap before that reply loads the list again; a second reply would drop the ticks, so it fails
        Backend.start().put("api/schoolFamily/studentList", j("{'status':0,'code':500,'msg':'忙'}"), 500);

        // The range field opens the classmate picker on this screen, where the other screens use
        // the 个人 word.
        screen.findViewById(R.id.redRange).performClick();
        waitUntil("the classmates", () -> texts(dialog().getWindow().getDecorView()).contains("刘小红"));
        View classmates = dialog().getWindow().getDecorView();
        assertEquals(Set.of("初一(1)班", "刘小红", "取消", "确定"), words(classmates)); // the shared person picker: this screen's two words
        press(classmates, "刘小红");
        assertEquals(Set.of("刘小红"), ticked(classmates));
        press(classmates, "确定");
        waitForTexts(screen, "刘小红");
        prizeAndValidity(screen);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();

        StubServer.Request sent = request("api/redBag/reportRedBag");
        assertEquals("1007", sent.param("msgReceiveIds"));
        assertEquals("3", sent.param("msgScopeType"));
        assertEquals("2", sent.param("msgType"));
        // The sender id is the signed-in student's own mobile id, 1006.
        assertEquals("1006", sent.param("sendRedbagMobileId"));
    }

    @Test
    public void anActivityWithoutTargetPrizeOrValidityIsNotSentAndARefusalKeepsTheScreen() throws Exception {
        signIn(TEACHER);
        // The refusal comes as HTTP 500 with a message; the test expects that message as a toast.
        Backend.start().put("api/redBag/reportRedBag", j("{'status':0,'code':500,'msg':'活动已满','returnValue':null}"), 500);
        SendRedEnvelopeMVPKotlin screen = open(SendRedEnvelopeMVPKotlin.class);
        View confirm = screen.findViewById(R.id.textConfirmEnvelope);
        // Nothing is set yet, so the first check to fail is the missing target.
        confirm.performClick();
        waitUntil("the ask for a target", () -> lastToast().contains("请选择发送对象"));

        toTheClasses(screen, "初一(1)班");
        confirm.performClick();
        // With a target but no prize, the next check asks for the prize.
        waitUntil("the ask for a prize", () -> lastToast().contains("请输入活动"));
        prizeAndValidity(screen);
        confirm.performClick();
        request("api/redBag/reportRedBag");
        waitUntil("the refusal", () -> lastToast().contains("活动已满"));
        // A refused report leaves the screen open so the user can try again.
        assertFalse(screen.isFinishing());
        // Exactly one report went out: the two earlier presses were stopped before sending.
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.endsWith("reportRedBag")).count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void withConditionsTheActivityGoesToTheActivityPathAndEachConditionNeedsItsCount() throws Exception {
        signIn(TEACHER);
        // One condition type, 4, that is not single and not selected when the dialog opens.
        Backend.put("api/redBag/findConditionType", ok("[{'isSingle':0,'isSelected':false,'oneconditionName':'德育加分','oneconditionType':'4'}]"));
        Backend.put("api/redBag/reportActiveBag", ok("null"));
        SendRedEnvelopeMVPKotlin screen = open(SendRedEnvelopeMVPKotlin.class);
        toTheClasses(screen, "初一(1)班");
        prizeAndValidity(screen);
        ((Switch) screen.findViewById(R.id.textOptionButton)).setChecked(true);
        ((View) find(screen.getWindow().getDecorView(), R.id.textMore).getParent()).performClick();
        // The condition list is fetched only when that dialog opens, after the switch is on.
        request("api/redBag/findConditionType");
        waitUntil("the conditions", () -> texts(dialog().getWindow().getDecorView()).contains("德育加分"));
        clickRow(dialog().getWindow().getDecorView(), "德育加分");
        Bitmap conditions = shot(dialog(), "conditions"); // 确定 reads on its red
        double reads = contrast(conditions, dialog().getWindow().getDecorView(), "确定");
        // 4.5:1 is the least contrast the test accepts for the confirm word against its
        // background.
        assertTrue("确定 stands at " + reads + ":1", reads >= 4.5);
        dialog().findViewById(R.id.text_confirm).performClick();
        screen.findViewById(R.id.textConfirmEnvelope).performClick();
        // A ticked condition with no count blocks the send and asks for the count.
        waitUntil("the ask for the count", () -> lastToast().contains("请完善条件数量"));

        find(screen.getWindow().getDecorView(), R.id.editOptionCount, EditText.class).setText("3");
        screen.findViewById(R.id.textConfirmEnvelope).performClick();
        StubServer.Request sent = request("api/redBag/reportActiveBag");
        assertEquals("101", sent.param("msgReceiveIds"));
        // The condition's type, its count and its name all come from the ticked entry and the
        // typed count.
        assertEquals("4", sent.param("conditionType"));
        assertEquals("3", sent.param("everyConditionNum"));
        assertEquals("德育加分", sent.param("conditionName"));
        // With conditions on, only the activity path is used; no plain report is sent.
        assertFalse(sent("api/redBag/reportRedBag"));
    }

    @Test
    public void theBackButtonAtTheTopClosesTheScreen() throws Exception {
        signIn(TEACHER);
        SendRedEnvelopeMVPKotlin screen = open(SendRedEnvelopeMVPKotlin.class);
        // The top back image alone is enough to finish the screen.
        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aTeacherWhoTurnsAParentActivityIntoAStudentOnePicksFromTheStudents() throws Exception {
        signIn(TEACHER);
        // Parents and students of the same class are stubbed apart, so the dialog shows which list
        // was loaded.
        Backend.put("api/schoolFamily/parentList", ok("{'初一(1)班':[{'userName':'陈妈妈','mobileId':1005,'hasSelect':false}]}"));
        Backend.put("api/schoolFamily/studentList", ok("{'初一(1)班':[{'userName':'陈小明','mobileId':1006,'hasSelect':false}]}"));
        SendRedEnvelopeMVPKotlin screen = open(SendRedEnvelopeMVPKotlin.class);
        toType(screen, "家长活动");
        press(screen.getWindow().getDecorView(), "个人");
        waitUntil("the parents", () -> texts(dialog().getWindow().getDecorView()).contains("陈妈妈"));
        // The parent picker is cancelled so that the type change starts from no target.
        press(dialog().getWindow().getDecorView(), "取消");

        toType(screen, "学生活动");
        press(screen.getWindow().getDecorView(), "个人");
        // Switching to a student activity makes 个人 load the student list instead of reusing the
        // parents.
        request("api/schoolFamily/studentList");
        waitUntil("the students", () -> texts(dialog().getWindow().getDecorView()).contains("陈小明"));
        View students = dialog().getWindow().getDecorView();
        // None of the earlier parent list stays in the new dialog.
        assertFalse(texts(students).contains("陈妈妈"));
        press(students, "陈小明");
        press(students, "确定");
        waitForTexts(screen, "陈小明");
        prizeAndValidity(screen);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();

        StubServer.Request sent = request("api/redBag/reportRedBag");
        assertEquals("1006", sent.param("msgReceiveIds"));
        assertEquals("2", sent.param("msgType"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aSecondPrizeIsSentOnceAfterTheValidityWasMissing() throws Exception {
        signIn(PRINCIPAL);
        PresidentSendRedEnvelopeKotlin screen = open(PresidentSendRedEnvelopeKotlin.class);
        toType(screen, "学生活动");
        // Only a second prize is set and no validity, so the first press must be stopped by the
        // validity check.
        prize(screen, R.id.redSecondPrize);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();
        toasted("请设置活动有效期");
        validity(screen);
        screen.findViewById(R.id.textConfirmEnvelope).performClick();

        StubServer.Request sent = request("api/redBag/reportRedBag");
        // The second prize button sends prize type 2 with the same name and count.
        assertEquals("2", sent.param("redbagType"));
        assertEquals("文具一套", sent.param("redbagName"));
        assertEquals("3", sent.param("redbagNum"));
    }

    /** Picks the activity's type by its word in the type dialog, which shows the types and this screen's 取消 and 确定. */
    private static void toType(Activity screen, String type) throws InterruptedException {
        press(screen.getWindow().getDecorView(), "活动类型");
        View types = dialog().getWindow().getDecorView();
        // The type dialog shows exactly its prompt, the three types and the two action words, and
        // nothing else.
        assertEquals(Set.of("请选择活动类型", "老师活动", "家长活动", "学生活动", "取消", "确定"), words(types));
        press(types, type);
        press(types, "确定");
        waitForTexts(screen, type);
    }

    /** Ticks the teacher's classes by name as the target (class range); each ticked box shows it. */
    private static void toTheClasses(Activity screen, String... names) throws InterruptedException {
        press(screen.getWindow().getDecorView(), "班级");
        View classes = dialog().getWindow().getDecorView();
        for (String name : names) press(classes, name);
        // The boxes ticked are exactly the names pressed, no more and no fewer.
        assertEquals(Set.of(names), ticked(classes));
        // Set.of is immutable, so the names are copied into a TreeSet before the two action words
        // are added.
        Set<String> shown = new TreeSet<>(Set.of(names));
        shown.addAll(Set.of("取消", "确定"));
        assertEquals(shown, words(classes)); // the shared class dialog: this screen's two words
        press(classes, "确定");
        // The screen shows the chosen classes joined with "," in the order they were passed.
        waitForTexts(screen, String.join(",", names));
    }

    /** Sets the first prize (文具一套 x3) and the validity the picker offers; returns the validity shown. */
    private static String prizeAndValidity(Activity screen) throws InterruptedException {
        prize(screen, R.id.redFirstPrize);
        return validity(screen);
    }

    /** Sets the prize of the given button to 文具一套 x3. */
    private static void prize(Activity screen, int button) throws InterruptedException {
        screen.findViewById(button).performClick();
        ((EditText) dialog().findViewById(R.id.editPrizeName)).setText("文具一套");
        ((EditText) dialog().findViewById(R.id.editPrizeCount)).setText("3");
        dialog().findViewById(R.id.text_confirm).performClick();
        // The screen sums the prize up as its name, then ", 活动数量" and the count.
        waitForTexts(screen, "文具一套, 活动数量3");
    }

    /** Takes the validity the picker offers; returns the validity shown. */
    private static String validity(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.redValidity).performClick();
        dialog().findViewById(R.id.tv_select).performClick();
        // A one-slot array lets the lambda keep the text it read; the wait ends once the validity
        // field is non-empty.
        String[] shown = new String[1];
        waitUntil("the validity", () -> !(shown[0] = text(screen.getWindow().getDecorView(), R.id.textValidity)).isEmpty());
        return shown[0];
    }

    /**
     * Fails at once with "no dialog" when no dialog has been shown yet, instead of failing later
     * on a null.
     */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }
}
