/*
 * Exercises two registration paths against a stubbed backend. The older path starts at
 * VerificationCodeActivity. checkCode types the invitation code, and the reply's type and school
 * choose the form started next. fill drives that form's SMS code and passwords, and the common
 * form then leads to PowerChoiceActivity, where choose and register carry a teacher, head teacher
 * or parent through the summary to Home. The newer path runs inside ContainerActivity: code check,
 * step two (submitStepTwo), role and class pages (pickClass), then the phone step, which creates
 * the account with registerStudentPhone and logs in. afterStepTwo replays that path up to the page
 * after step two.
 */
package com.selvono.rxb.start;

import static com.selvono.rxb.start.StartSupport.canLogIn;
import static com.selvono.rxb.start.StartSupport.sent;
import static com.selvono.rxb.start.StartSupport.open;
import static com.selvono.rxb.start.StartSupport.showedToast;
import static com.selvono.rxb.start.StartSupport.shownTab;
import static com.selvono.rxb.start.StartSupport.started;
import static com.selvono.rxb.testsupport.Views.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.quadanix.testsupport.Modules;
import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.login.register.activity.CommonRegisterActivity;
import com.selvono.rxb.login.register.activity.NewSchoolRegisterActivity;
import com.selvono.rxb.login.register.activity.ParentMessageActivity;
import com.selvono.rxb.login.register.activity.PowerChoiceActivity;
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity;
import com.selvono.rxb.login.register.activity.SingleChooseClassActivity;
import com.selvono.rxb.login.register.fragment.HTeacherPowerFragment;
import com.selvono.rxb.login.register.fragment.ParentPowerFragment;
import com.selvono.rxb.login.register.fragment.TeacherPowerFragment;
import com.selvono.rxb.login.register.activity.TiYanRegisterActivity;
import com.selvono.rxb.login.register.activity.VerificationCodeActivity;
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage;
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment;
import com.selvono.rxb.new_pages.fragment.class_choose.ChooseClassFragment;
import com.selvono.rxb.new_pages.fragment.parent_student_register.StudentRegisterFragment;
import com.selvono.rxb.new_pages.fragment.register_step_two.RegisterSecondFragment;
import com.selvono.rxb.new_pages.fragment.register_teacher.TeacherChooseClassFragment;
import com.selvono.rxb.new_pages.fragment.student_confirm.StudentConfirmFragment;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Registration by the school's invitation code (VerificationCodeActivity, which nothing
 * in the app opens): the code picks the form, the form asks for an SMS code, and the trial form
 * registers and logs in. A teacher's and a parent's registration, from the choice of role to Home. The registration that Login's "注册新用户" opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest extends BackendSetup {
    /**
     * CODE is the invitation code typed on every code page and expected back as teacherCode; PHONE
     * is the number typed into each form and expected back as userLoginNo.
     */
    private static final String CODE = "YG20241", PHONE = "13900000009";

    /**
     * The reply envelope; value is raw JSON inserted unquoted, so callers pass null or an object
     * literal.
     */
    private static String reply(int status, String msg, String value) {
        return "{\"status\":" + status + ",\"code\":200,\"msg\":\"" + msg + "\",\"returnValue\":" + value + "}";
    }

    /**
     * A school reply of the given type and id, placed in 广东, 深圳, 龙华区, with one grade 初一 of type
     * 初级中学 and one class 101, 初一(1)班. The tests vary type and schoolId to choose the form: type 3
     * opens NewSchoolRegisterActivity, and type 4 opens CommonRegisterActivity with school 7 but
     * TiYanRegisterActivity with school 3.
     */
    private static String school(int type, int schoolId) {
        return reply(1, "ok", "{\"type\":" + type + ",\"schoolId\":" + schoolId + ",\"schName\":\"阳光实验学校\",\"schProvince\":\"广东\","
                + "\"schCity\":\"深圳\",\"schArea\":\"龙华区\",\"gradeList\":[{\"gradeName\":\"初一\",\"gradeType\":\"初级中学\","
                + "\"classVos\":[{\"classId\":101,\"className\":\"初一(1)班\"}]}]}");
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts from StartSupport.fresh and with getverifi stubbed, so each fill sees
        // the sent-code toast.
        StartSupport.fresh();
        Backend.put("api/mobileUser/getverifi", reply(1, "验证码已发送", "null"));
    }

    /** Types an invitation code and checks it (the screen it opens comes next). */
    private void checkCode(String reply) throws Exception {
        // The stub is put before the activity is built, so the reply is ready when the check
        // button is clicked.
        Backend.put("api/mobileUser/getSchoolInfomationByCode", reply);
        Activity codePage = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        ((EditText) codePage.findViewById(R.id.editInvitationCode)).setText(CODE);
        codePage.findViewById(R.id.textCheckCode).performClick();
        // Only the code sent is checked here; which screen it leads to is left to the caller.
        assertEquals(CODE, sent("api/mobileUser/getSchoolInfomationByCode").get(0).param("code"));
    }

    private Intent formOfCode(String reply) throws Exception {
        checkCode(reply);
        // A null class makes started accept any started activity; ten seconds leaves room for the
        // check's reply.
        return started(null, 10000);
    }

    /** Fills a registration form (name, phone, SMS code, password twice) and confirms it. */
    private static void fill(Activity form, String code, String password, String again) throws InterruptedException {
        ((EditText) form.findViewById(R.id.editName)).setText("周老师");
        ((EditText) form.findViewById(R.id.editPhone)).setText(PHONE);
        // Asks for the SMS code and waits for its toast before the remaining fields are typed, so
        // that request is done before the confirm.
        form.findViewById(R.id.QueryVerificationCode).performClick();
        Modules.waitUntil("the SMS code's message", () -> showedToast("验证码已发送"));
        ((EditText) form.findViewById(R.id.verificationCode)).setText(code);
        ((EditText) form.findViewById(R.id.editPassWord)).setText(password);
        ((EditText) form.findViewById(R.id.editConfirmPassword)).setText(again);
        // Confirm compares the two passwords first; as
        // theFormStopsAtUnequalPasswordsAndAtAWrongSmsCode shows, unequal ones never reach the SMS
        // check.
        form.findViewById(R.id.textConfirm).performClick();
    }

    @Test
    public void aSchoolsCodeOpensItsRegistrationForm() throws Exception {
        // Type 4 with school 7 opens the common form.
        Intent form = formOfCode(school(4, 7));

        assertEquals(CommonRegisterActivity.class.getName(), form.getComponent().getClassName());
        // Both the invitation code and the parsed school reply travel to the form as extras.
        assertEquals(CODE, form.getStringExtra("teacherCode"));
        InvitationSchoolMessage.ReturnValueBean school = form.getParcelableExtra("schoolBean");
        assertEquals(7, school.getSchoolId());
        Activity shown = Robolectric.buildActivity(CommonRegisterActivity.class, form).setup().get();
        // The form joins province, area and city in that order, 广东龙华区深圳, and puts the school name
        // on its own line.
        assertEquals("请确认学校信息:\n广东龙华区深圳\n阳光实验学校", ((TextView) shown.findViewById(R.id.editSchoolMessage)).getText().toString());
    }

    @Test
    public void theCodesTypePicksTheFormAndAnUnknownCodeIsRefused() throws Exception {
        // Type 3 opens the partner form.
        assertEquals(NewSchoolRegisterActivity.class.getName(), formOfCode(school(3, 7)).getComponent().getClassName());
        // Backend.reset runs between the three checks, each of which stubs its own reply again
        // through checkCode.
        Backend.reset();
        // Type 4 alone does not decide the form: with school 3, the trial form opens instead of
        // the common one.
        assertEquals(TiYanRegisterActivity.class.getName(), formOfCode(school(4, 3)).getComponent().getClassName());
        Backend.reset();
        // A reply with status 0 must toast its msg, and no activity may start within half a
        // second.
        checkCode(reply(0, "邀请码不存在", "null"));
        Modules.waitUntil("the server's message", () -> showedToast("邀请码不存在"));
        assertNull(started(null, 500));
    }

    @Test
    public void aNewPartnerSchoolIsRegistered() throws Exception {
        // The partner form is given only the invitation code extra.
        Activity form = Robolectric.buildActivity(NewSchoolRegisterActivity.class,
                new Intent().putExtra("teacherCode", CODE)).setup().get();
        Backend.put("api/mobileUser/savePartner", reply(1, "提交成功,工作人员会尽快与你联系", "null"));
        ((EditText) form.findViewById(R.id.editName)).setText("周校长");
        ((EditText) form.findViewById(R.id.editSchoolName)).setText("明德中学");
        ((EditText) form.findViewById(R.id.editPhone)).setText(PHONE);
        form.findViewById(R.id.textConfirm).performClick();

        // Name, school name and phone go out as userName, schName and phone.
        StubServer.Request save = sent("api/mobileUser/savePartner").get(0);
        assertEquals("周校长", save.param("userName"));
        assertEquals("明德中学", save.param("schName"));
        assertEquals(PHONE, save.param("phone"));
        Modules.waitUntil("the server's message", () -> showedToast("提交成功,工作人员会尽快与你联系"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the message stays 2 s
        // Once the two seconds have passed, the form has finished.
        assertTrue(form.isFinishing());
    }

    @Test
    public void theSmsCodeIsCheckedThenTheRoleIsPicked() throws Exception {
        // The form is built with teacherCode only, without a schoolBean extra.
        Intent toForm = new Intent().putExtra("teacherCode", CODE);
        Activity form = Robolectric.buildActivity(CommonRegisterActivity.class, toForm).setup().get();
        // The SMS check is accepted, so the form must move on to the role choice.
        Backend.put("api/mobileUser/nextVerifiSms", reply(1, "ok", "null"));
        fill(form, "2468", "abc123", "abc123");

        // The getverifi request sent by fill carried the typed phone.
        assertEquals(PHONE, sent("api/mobileUser/getverifi").get(0).param("phone"));
        StubServer.Request check = sent("api/mobileUser/nextVerifiSms").get(0);
        assertEquals(PHONE, check.param("phone"));
        assertEquals("2468", check.param("code"));
        Intent next = started(PowerChoiceActivity.class, 10000);
        // The registration so far travels to PowerChoiceActivity as one parcelable, holding the
        // name, the phone as login number, the password and the invitation code.
        RegisterConfirmMessage message = next.getParcelableExtra("registerMessage");
        assertEquals("周老师", message.getUserName());
        assertEquals(PHONE, message.getUserLoginNo());
        assertEquals("abc123", message.getUserPwd());
        assertEquals(CODE, message.getTeacherCode());
    }

    @Test
    public void theFormStopsAtUnequalPasswordsAndAtAWrongSmsCode() throws Exception {
        // No extras: this test needs only the local password check and the SMS check.
        Activity form = Robolectric.buildActivity(CommonRegisterActivity.class).setup().get();
        // abc123 against abc124 is stopped locally with a toast, before any request to
        // nextVerifiSms.
        fill(form, "2468", "abc123", "abc124");
        assertTrue(showedToast("两次密码不一致"));

        // Only now is the SMS check stubbed, and it refuses the code.
        Backend.put("api/mobileUser/nextVerifiSms", reply(0, "验证码错误", "null"));
        ((EditText) form.findViewById(R.id.editConfirmPassword)).setText("abc123");
        form.findViewById(R.id.textConfirm).performClick();
        // Exactly one check request exists, the one from this second confirm, so the first confirm
        // with unequal passwords sent none.
        assertEquals(1, sent("api/mobileUser/nextVerifiSms").size());
        Modules.waitUntil("the server's message", () -> showedToast("验证码错误"));
        // After the refusal the role choice must not start, and the form stays open.
        assertNull(started(PowerChoiceActivity.class, 500));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aTrialAccountIsRegisteredAndLoggedIn() throws Exception {
        // The trial form saves and logs in by itself, with no role choice in between.
        Activity form = Robolectric.buildActivity(TiYanRegisterActivity.class,
                new Intent().putExtra("teacherCode", CODE)).setup().get();
        Backend.put("api/mobileUser/nextVerifiSms", reply(1, "ok", "null"));
        Backend.put("api/mobileUser/saveRegisterNew", reply(1, "注册成功", "null"));
        // canLogIn serves the HEAD_TEACHER sample's login, so Home can start once the save
        // succeeds.
        canLogIn(StartSupport.HEAD_TEACHER);
        fill(form, "2468", "abc123", "abc123");

        // The save carries school 3 and the invitation code along with the typed login number and
        // password.
        StubServer.Request save = sent("api/mobileUser/saveRegisterNew").get(0);
        assertEquals(PHONE, save.param("userLoginNo"));
        assertEquals("abc123", save.param("userPwd"));
        assertEquals("3", save.param("schoolId"));
        assertEquals(CODE, save.param("teacherCode"));
        // trial accounts (school 3) log in with an "R" before the phone
        assertEquals("R" + PHONE, sent("api/login/loginNewPower").get(0).param("userLoginNo"));
        assertNotNull(started(HomeActivity.class, 10000));
        // The trial form finishes once Home has started.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aTrialAccountWhoseLoginIsRefusedIsLeftOnAFreeForm() throws Exception {
        Activity form = Robolectric.buildActivity(TiYanRegisterActivity.class,
                new Intent().putExtra("teacherCode", CODE)).setup().get();
        Backend.put("api/mobileUser/nextVerifiSms", reply(1, "ok", "null"));
        Backend.put("api/mobileUser/saveRegisterNew", reply(1, "注册成功", "null"));
        // The save succeeds but the login is refused with status 0.
        Backend.put("api/login/loginNewPower", reply(0, "账号或密码错误", "null"));
        fill(form, "2468", "abc123", "abc123");

        assertEquals("R" + PHONE, sent("api/login/loginNewPower").get(0).param("userLoginNo"));
        Modules.waitUntil("the server's message", () -> showedToast("账号或密码错误"));
        // Every dialog shown so far must be closed by now, so none stays up over the form after
        // the refusal.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
        // The form stays open, so the user can try again.
        assertFalse(form.isFinishing());
    }

    @Test
    public void theNewFlowChecksTheCodeThenAsksForNameAndPassword() throws Exception {
        // The stub is put before Login is built, so the code check can answer as soon as it is
        // sent.
        Backend.put("api/mobileUser/getSchoolInfomationByCode", school(4, 7));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textRegister).performClick();
        // Login's 注册新用户 button opens ContainerActivity; open builds it from the started intent.
        FragmentActivity container = open(ContainerActivity.class, started(ContainerActivity.class, 2000));
        View codePage = shownTab(container).requireView();
        // Checking with an empty field must only toast; the code is typed afterwards and checked
        // again.
        codePage.findViewById(R.id.btnCheck).performClick();
        assertTrue(showedToast("邀请码不能为空"));
        ((EditText) codePage.findViewById(R.id.etInvitedCode)).setText(CODE);
        codePage.findViewById(R.id.btnCheck).performClick();

        assertEquals(CODE, sent("api/mobileUser/getSchoolInfomationByCode").get(0).param("code"));
        // The container moves to RegisterSecondFragment only after the school reply arrives, so
        // the step is awaited.
        Modules.waitUntil("step two", () -> shownTab(container) instanceof RegisterSecondFragment);
        View second = shownTab(container).requireView();
        // Step two shows province, city, area and school name after a CRLF, a different order from
        // the older form's text.
        assertEquals("请确认学校地址:\r\n广东深圳龙华区阳光实验学校", ((TextView) second.findViewById(R.id.tvSchoolInfo)).getText().toString());
        assertEquals(CODE, ((TextView) second.findViewById(R.id.tvInvitedCode)).getText().toString());
        // submitStepTwo types the password abc123, which comes back below as userPwd.
        submitStepTwo(second, "周老师");
        // a staff code (type 4): the teacher picks classes next
        Modules.waitUntil("the class choice", () -> shownTab(container) instanceof TeacherChooseClassFragment);
        View choice = shownTab(container).requireView();
        pickClass(container, choice.findViewById(R.id.btnChooseManagerClass), false); // the back arrow keeps no choice
        assertFalse(Modules.texts(choice).contains("初一(1)班"));
        pickClass(container, choice.findViewById(R.id.btnChooseManagerClass), true);
        assertEquals("初一(1)班", ((TextView) choice.findViewById(R.id.btnChooseManagerClass)).getText().toString());
        // The same class is then added as a teaching class, which must show in rvClass.
        pickClass(container, choice.findViewById(R.id.btnAddTeachingClass), true);
        Modules.waitUntil("the teaching class", () -> Modules.texts(choice.findViewById(R.id.rvClass)).contains("初一(1)班"));
        // Confirming the class choice leads to the phone step.
        choice.findViewById(R.id.btnConfirm).performClick();

        Modules.waitUntil("the phone step", () -> shownTab(container) instanceof BindPhoneFragment);
        View phone = shownTab(container).requireView();
        ((EditText) phone.findViewById(R.id.etPhoneNo)).setText(PHONE);
        ((EditText) phone.findViewById(R.id.etSmsCode)).setText("2468");
        phone.findViewById(R.id.btnConfirm).performClick();
        // Confirming the phone step sends registerStudentPhone with everything gathered so far:
        // name, password, school 7, the teaching class as classId and the led class as
        // headClassId.
        StubServer.Request account = sent("api/mobileUser/registerStudentPhone").get(0);
        assertEquals("周老师", account.param("userName"));
        assertEquals("abc123", account.param("userPwd"));
        assertEquals("7", account.param("schoolId"));
        assertEquals("101", account.param("classId"));
        assertEquals("101", account.param("headClassId"));
        assertEquals("3", account.param("powerType")); // a head teacher
        // The reply names the TEACHER sample as virtualPhone, the login that the skip below must
        // use.
        Backend.put("api/mobileUser/registerStudentPhone", reply(1, "ok",
                "{\"userName\":\"周老师\",\"userPwd\":\"123456\",\"virtualPhone\":\"" + StartSupport.TEACHER + "\",\"mobileId\":1003}"));
        canLogIn(StartSupport.TEACHER);
        press(phone, "跳过绑定"); // the new account logs in without a phone
        // The skip logs in with the reply's virtualPhone, not with the phone typed on this step.
        assertEquals(StartSupport.TEACHER, sent("api/login/loginNewPower").get(0).param("userLoginNo"));
        assertNotNull(started(HomeActivity.class, 10000));
    }

    /** Types the name and the password twice on the new flow's step two and submits it. */
    private static void submitStepTwo(View second, String name) {
        ((EditText) second.findViewById(R.id.etUserName)).setText(name);
        ((EditText) second.findViewById(R.id.etPassword)).setText("abc123");
        ((EditText) second.findViewById(R.id.etConfirmPass)).setText("abc123");
        // Both password fields get abc123, so step two's own comparison passes.
        second.findViewById(R.id.btnSubmit).performClick();
    }

    /** Opens the class picker by its button, ticks 初一(1)班 and leaves by 确定 or by the back arrow; back on the class choice. */
    private static void pickClass(FragmentActivity container, View opener, boolean confirm) throws Exception {
        // The class choice fragment is kept, so the final wait can check that the container is
        // back on this very instance.
        Fragment choice = shownTab(container);
        opener.performClick();
        Modules.waitUntil("the class picker", () -> shownTab(container) instanceof ChooseClassFragment);
        View picker = shownTab(container).requireView();
        // Ticks the class by its text; the picker only closes through one of the two exits below.
        press(picker, "初一(1)班");
        if (confirm) press(picker, "确定");
        else press(((ViewGroup) picker.findViewById(R.id.btnTitleLeft)).getChildAt(0));
        // Compared by identity, so a freshly made class choice page would not count as returning.
        Modules.waitUntil("the class choice", () -> shownTab(container) == choice);
    }

    /** The new flow as the app opens it, to the page after step two: the code of a school of that type, the name and password. */
    private static ContainerActivity afterStepTwo(int type, String name, Class<? extends Fragment> next) throws Exception {
        // The reply has school 7 and the given type, which decides the page after step two: type 4
        // leads to TeacherChooseClassFragment and type 1 to StudentRegisterFragment in the tests
        // below.
        Backend.put("api/mobileUser/getSchoolInfomationByCode", school(type, 7));
        // Unlike the Login route, the container is opened directly with the Router extra
        // register_fragment.
        ContainerActivity container = open(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("Router", "register_fragment"));
        View codePage = shownTab(container).requireView();
        ((EditText) codePage.findViewById(R.id.etInvitedCode)).setText(CODE);
        codePage.findViewById(R.id.btnCheck).performClick();
        Modules.waitUntil("step two", () -> shownTab(container) instanceof RegisterSecondFragment);
        submitStepTwo(shownTab(container).requireView(), name);
        // next is a class parameter, so isInstance stands in for instanceof.
        Modules.waitUntil("the page after step two", () -> next.isInstance(shownTab(container)));
        return container;
    }

    @Test
    public void theNewFlowsSubjectTeacherTapsTheirCardAndRegistersForTheClassesTheyTeach() throws Exception { // role 4
        ContainerActivity container = afterStepTwo(4, "周老师", TeacherChooseClassFragment.class);
        View choice = shownTab(container).requireView();
        // Tapping the subject-teacher card must hide the button for a led class.
        press(choice, "任课教师");
        assertFalse("no head teacher's class to pick", choice.findViewById(R.id.btnChooseManagerClass).isShown());
        pickClass(container, choice.findViewById(R.id.btnAddTeachingClass), true);
        press(choice, "下一步");
        Modules.waitUntil("the phone step", () -> shownTab(container) instanceof BindPhoneFragment);
        // The phone step is skipped with no phone typed.
        press(shownTab(container).requireView(), "跳过绑定");

        StubServer.Request account = sent("api/mobileUser/registerStudentPhone").get(0);
        assertEquals("4", account.param("powerType")); // a subject teacher
        assertEquals("101", account.param("classId"));
        // headClassId is absent from the request altogether, not sent empty.
        assertNull(account.param("headClassId"));
    }

    @Test
    public void skippingThePhoneAfterConfirmingLogsInWithTheAccountAlreadyMade() throws Exception {
        ContainerActivity container = afterStepTwo(4, "周老师", TeacherChooseClassFragment.class);
        View choice = shownTab(container).requireView();
        press(choice, "任课教师");
        pickClass(container, choice.findViewById(R.id.btnAddTeachingClass), true);
        press(choice, "下一步");
        Modules.waitUntil("the phone step", () -> shownTab(container) instanceof BindPhoneFragment);
        View phone = shownTab(container).requireView();
        // This time the account reply is stubbed before the confirm, so the account exists before
        // the code check runs.
        Backend.put("api/mobileUser/registerStudentPhone", reply(1, "ok",
                "{\"userName\":\"周老师\",\"userPwd\":\"123456\",\"virtualPhone\":\"" + StartSupport.TEACHER + "\",\"mobileId\":1003}"));
        Backend.put("api/mobileUser/nextLoginVerifiSms", reply(1, "ok", "null"));
        ((EditText) phone.findViewById(R.id.etPhoneNo)).setText(PHONE);
        ((EditText) phone.findViewById(R.id.etSmsCode)).setText("2468");
        phone.findViewById(R.id.btnConfirm).performClick(); // makes the account, then checks the code
        // The code check must be on record before the dialog's 取消 is tapped.
        sent("api/mobileUser/nextLoginVerifiSms");
        Screens.tapInDialog("取消"); // binds no phone after all
        canLogIn(StartSupport.TEACHER);
        press(phone, "跳过绑定");

        assertEquals(StartSupport.TEACHER, sent("api/login/loginNewPower").get(0).param("userLoginNo"));
        // Skipping after a confirm reuses the account that confirm created, so
        // registerStudentPhone was sent once only.
        assertEquals("no second account", 1, sent("api/mobileUser/registerStudentPhone").size());
    }

    @Test
    public void theNewFlowsStudentPicksTheStudentCardAndAClass() throws Exception { // a school's code (type 1)
        // Type 1 leads to the student and parent role page.
        ContainerActivity container = afterStepTwo(1, "陈小明", StudentRegisterFragment.class);
        View roles = shownTab(container).requireView();

        press(roles, "下一步"); // the parent's card starts picked: its 下一步 wants a bound student
        assertTrue(showedToast("请绑定学生"));
        // Picks the student card, then grade 初一 and class 初一(1)班.
        press(roles, "学生");
        press(roles, "初一");
        press(roles, "初一(1)班");
        press(roles, "下一步");
        Modules.waitUntil("the confirmation", () -> shownTab(container) instanceof StudentConfirmFragment);
        // The confirmation page must list the chosen class.
        assertTrue(Modules.texts(shownTab(container).requireView()).contains("初一(1)班"));
    }

    /** The role choice as the registration form opens it, with one role ticked; the page of that role. */
    private static <T extends Fragment> T choose(int role, Class<T> page) throws Exception {
        // The role choice gets a parent's name, PHONE, CODE and school 7 of type 4; role is the id
        // of the view that ticks the role.
        return StartSupport.chooseRole("陈爸爸", PHONE, CODE, school(4, 7), role, page);
    }

    /** Confirms the summary of a registration: what it sent; the app then logs in and opens Home. */
    private static StubServer.Request register(Activity summary, String sample) throws Exception {
        // The stubs go in before the confirm click; sample picks which login reply canLogIn
        // serves.
        Backend.put("api/mobileUser/saveRegisterNew", reply(1, "注册成功", "null"));
        canLogIn(sample);
        summary.findViewById(R.id.textConfirm).performClick();
        // All roles share the login number, password abc123 and school 7; role-specific parameters
        // are left to the caller.
        StubServer.Request save = sent("api/mobileUser/saveRegisterNew").get(0);
        assertEquals(PHONE, save.param("userLoginNo"));
        assertEquals("abc123", save.param("userPwd"));
        assertEquals("7", save.param("schoolId"));
        assertEquals(PHONE, sent("api/login/loginNewPower").get(0).param("userLoginNo"));
        assertNotNull(started(HomeActivity.class, 10000));
        return save;
    }

    @Test
    public void aTeacherRegistersForTheirClassesAndIsLoggedIn() throws Exception {
        TeacherPowerFragment page = choose(R.id.textTeacher, TeacherPowerFragment.class);
        RecyclerView classes = page.requireView().findViewById(R.id.mRecyclerView);
        // Clicks every row that shows 初一(1)班, so class 101 is picked whatever its row position.
        for (int i = 0; i < classes.getChildCount(); i++) {
            if (Modules.texts(classes.getChildAt(i)).contains("初一(1)班")) classes.getChildAt(i).performClick();
        }
        page.requireActivity().findViewById(R.id.textConfirm).performClick();

        Activity summary = open(started(RegisterConfirmActivity.class, 2000));
        // The plain teacher role is shown as 老师 on the summary.
        assertEquals("身份:老师", ((TextView) summary.findViewById(R.id.textPower)).getText().toString());
        StubServer.Request save = register(summary, StartSupport.TEACHER);
        // A subject teacher is saved with powerId 2 and powerType 4, with the class 101 in
        // classIds.
        assertEquals("2", save.param("powerId"));
        assertEquals("4", save.param("powerType"));
        assertEquals("101", save.param("classIds"));
    }

    @Test
    public void aHeadTeacherGoesOnOnlyWithTheirClassPicked() throws Exception {
        HTeacherPowerFragment page = choose(R.id.textHeadTeacher, HTeacherPowerFragment.class);
        // Confirms at once, with no class picked.
        page.requireActivity().findViewById(R.id.textConfirm).performClick();

        // The head-teacher page refuses with a toast and opens no summary within half a second.
        assertTrue(showedToast("请选择你作为班主任的班级"));
        assertNull(started(RegisterConfirmActivity.class, 500));
    }

    @Test
    public void aParentRegistersWithTheirChildAndIsLoggedIn() throws Exception {
        ParentPowerFragment page = choose(R.id.textParent, ParentPowerFragment.class);
        // The first row of the parent page's child list takes the child's name and class.
        View row = ((RecyclerView) page.requireView().findViewById(R.id.mRecyclerView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.editChildName)).setText("陈小明");
        row.findViewById(R.id.editClass).performClick();
        Intent pick = started(SingleChooseClassActivity.class, 2000);
        // The result carries position 0, so the class goes to the first child row; class 101 is
        // passed as headClassId.
        shadowOf(page.requireActivity()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("position", 0).putExtra("className", "初一(1)班").putExtra("headClassId", "101"));
        page.requireActivity().findViewById(R.id.textConfirm).performClick();

        // A parent's summary is ParentMessageActivity rather than RegisterConfirmActivity, and it
        // shows the account number.
        Activity summary = open(started(ParentMessageActivity.class, 2000));
        assertEquals("账号:" + PHONE, ((TextView) summary.findViewById(R.id.textPhone)).getText().toString());
        StubServer.Request save = register(summary, StartSupport.PARENT);
        // A parent is saved with powerId 3; the child's name and class go in studentNames and
        // studentClassIds.
        assertEquals("3", save.param("powerId"));
        assertEquals("陈小明", save.param("studentNames"));
        assertEquals("101", save.param("studentClassIds"));
    }
}
