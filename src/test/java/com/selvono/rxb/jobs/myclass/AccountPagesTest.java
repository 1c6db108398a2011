/*
 * Drives the account pages that ContainerActivity hosts by its "Router" extra, against the stub
 * backend. The pages are teacher registration by invitation code, binding a phone by text code, a
 * principal's care overview by class, and a parent's search for a child. open builds the container
 * intent; each test then finds the hosted fragment, fills its fields, reads each request through
 * Backend.await and checks its parameters and the page that follows. The requests are read in the
 * order the pages send them, so a later check depends on the step before it having gone through.
 */
package com.selvono.rxb.jobs.myclass;

import static com.quadanix.testsupport.Modules.ok;
import static com.quadanix.testsupport.Modules.texts;
import static com.quadanix.testsupport.Modules.waitUntil;
import static com.selvono.rxb.jobs.myclass.Screens.fragment;
import static com.selvono.rxb.jobs.myclass.Screens.press;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static com.selvono.rxb.jobs.myclass.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.jobs.analysis.JobSupport;
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment;
import com.selvono.rxb.new_pages.fragment.find_student.FindStudentFragment;
import com.selvono.rxb.new_pages.fragment.focus_on_care.FocusOnCareFragment;
import com.selvono.rxb.new_pages.fragment.register.RegisterFragment;
import com.selvono.rxb.new_pages.fragment.register_step_two.RegisterSecondFragment;
import com.selvono.rxb.new_pages.fragment.register_teacher.TeacherChooseClassFragment;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentEvaluationActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** Registration, binding a phone, follow-up care and a parent finding a child: pages of ContainerActivity (extra "Router"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class AccountPagesTest extends BackendSetup {
    /**
     * The "where" extra is put only for a positive value; 0 starts the page without it, and the
     * phone binding passes 2.
     */
    private ContainerActivity open(String route, int where) {
        Intent intent = new Intent(app, ContainerActivity.class).putExtra("Router", route);
        if (where > 0) intent.putExtra("where", where);
        return Screens.open(ContainerActivity.class, intent);
    }

    @Test
    public void aTeacherRegistersWithTheSchoolsInvitationCode() throws Exception {
        // The school reply carries type 4, which the registration takes as a teachers' school.
        Backend.put("api/mobileUser/getSchoolInfomationByCode", ok("{\"attendanceType\":2,\"chargeType\":0,\"createDate\":\"\","
                + "\"createDateStr\":\"\",\"creator\":\"\",\"gradeList\":[],\"payMoney\":0,\"schArea\":\"浦东新区\",\"schCity\":\"上海市\","
                + "\"schName\":\"阳光职业学校\",\"schProvince\":\"上海市\",\"schoolId\":7,\"score\":0,\"type\":4,\"updateDate\":\"\","
                + "\"updateDateStr\":\"\",\"updator\":\"\"}"));
        ContainerActivity container = open("register_fragment", 0);
        View code = fragment(container, RegisterFragment.class).requireView();
        ((EditText) code.findViewById(R.id.etInvitedCode)).setText("A1B2C3");
        code.findViewById(R.id.btnCheck).performClick();
        // The typed invitation code is sent as the code parameter when it is checked.
        assertEquals("A1B2C3", Backend.await("api/mobileUser/getSchoolInfomationByCode").param("code"));

        View second = fragment(container, RegisterSecondFragment.class).requireView();
        // The school line joins province 上海市, city 上海市, area 浦东新区 and the school's name with no
        // separator, so 上海市 appears twice in a row at the end of the text.
        assertTrue(((TextView) second.findViewById(R.id.tvSchoolInfo)).getText().toString().endsWith("上海市上海市浦东新区阳光职业学校"));
        // The second step shows the code that was checked on the first.
        assertEquals("A1B2C3", ((TextView) second.findViewById(R.id.tvInvitedCode)).getText().toString());
        ((EditText) second.findViewById(R.id.etUserName)).setText("周老师");
        ((EditText) second.findViewById(R.id.etPassword)).setText("abc123");
        ((EditText) second.findViewById(R.id.etConfirmPass)).setText("abc124");
        // The two passwords differ by their last character, so the submit must be refused.
        second.findViewById(R.id.btnSubmit).performClick();
        // Running the main looper to idle lets any fragment change that the submit queued take
        // place before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("passwords that differ stay on the page", container.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof TeacherChooseClassFragment));

        ((EditText) second.findViewById(R.id.etConfirmPass)).setText("abc123");
        // With matching passwords, the same submit now goes on.
        second.findViewById(R.id.btnSubmit).performClick();
        // an invitation code of a teachers' school (type 4) goes on to the choice of classes
        fragment(container, TeacherChooseClassFragment.class);
    }

    @Test
    public void aTeacherBindsAPhoneNumberByTextMessage() throws Exception {
        // Signs in the class tests' teacher, whose mobile id 1002 the bind request below must
        // carry.
        Screens.signIn(app, ClassJobsTest.TEACHER);
        Backend.put("api/mobileUser/restLogin", ok("null"));
        Backend.put("api/mobileUser/nextLoginVerifiSms", ok("null"));
        Backend.put("api/mobileUser/bindingPhone", ok("{}"));
        // This reply is written out whole with a null returnValue instead of being wrapped by ok.
        Backend.put("api/login/getMyInformation", "{\"status\":\"1\",\"code\":\"200\",\"msg\":\"ok\",\"returnValue\":null}");
        ContainerActivity container = open("phone_sms_code", 2);
        View page = fragment(container, BindPhoneFragment.class).requireView();

        ((EditText) page.findViewById(R.id.etPhoneNo)).setText("13912345678");
        press(page, "发送验证码");
        StubServer.Request sms = Backend.await("api/mobileUser/restLogin");
        assertEquals("13912345678", sms.param("phone"));
        // The text code is asked for with type 1 on this page.
        assertEquals("1", sms.param("type"));
        ((EditText) page.findViewById(R.id.etSmsCode)).setText("2468");
        page.findViewById(R.id.btnConfirm).performClick();
        StubServer.Request check = Backend.await("api/mobileUser/nextLoginVerifiSms");
        assertEquals("13912345678", check.param("phone"));
        assertEquals("2468", check.param("code"));

        // A correct code leads to a dialog whose 绑定 word starts the binding itself.
        tapInDialog("绑定");
        StubServer.Request bind = Backend.await("api/mobileUser/bindingPhone");
        // The new number goes in the parameter bdingPhone, spelled as the server takes it.
        assertEquals("13912345678", bind.param("bdingPhone"));
        assertEquals("1002", bind.param("mobileId"));
        // After binding, the user's information is asked for again with the same mobile id, and
        // then the page closes.
        assertEquals("1002", Backend.await("api/login/getMyInformation").param("mobileId"));
        waitUntil("the page to close", container::isFinishing);
    }

    @Test
    public void aPrincipalFollowsCareByClass() throws Exception {
        Screens.signIn(app, ClassJobsTest.PRINCIPAL);
        Backend.put("api/schoolBranch/findBranch", ok("[]"));
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{\"gradeId\":11,\"gradeName\":\"2021级\"},{\"gradeId\":12,\"gradeName\":\"初二\"}]"));
        Backend.put("api/offenseExtraCareStudent/everyClassDetail", ok("{\"heavyCount\":3,\"noCareNum\":1,\"sums\":6,\"totalNums\":40,"
                + "\"totalPages\":1,\"listVo\":[{\"classId\":101,\"className\":\"计算机1班\",\"classStudentNum\":40,\"gradeName\":\"2021级\","
                + "\"heavyNum\":3,\"careNum\":2,\"noCareNum\":1}]}"));
        ContainerActivity container = open("focus_on_care", 0);
        View page = fragment(container, FocusOnCareFragment.class).requireView();

        StubServer.Request branches = Backend.await("api/schoolBranch/findBranch");
        // Branches, grades and class details are all asked for with the principal's school, 7.
        assertEquals("7", branches.param("schoolId"));
        assertEquals("7", Backend.await("api/grades/findGradesVoBySchoolId").param("schoolId"));
        StubServer.Request asked = Backend.await("api/offenseExtraCareStudent/everyClassDetail");
        assertEquals("7", asked.param("schoolId"));
        assertEquals("0", asked.param("page"));
        // The month sent is the current year and month, formatted with Locale.CHINA, so the check
        // holds on any day it runs.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()), asked.param("month"));
        // one row per class under the header that names its columns
        View line = row(page.findViewById(R.id.rvClass), "计算机1班(40)");
        // The first eight texts of the list are the four column headers, then the class with its
        // size in brackets and its three counts.
        assertEquals(Arrays.asList("班级(人数)", "重点学生", "已关怀", "未关怀", "计算机1班(40)", "3", "2", "1"),
                texts(page.findViewById(R.id.rvClass)).subList(0, 8));
        // The grade and the last count share a top edge, so the row lies on a single line.
        assertEquals(line.findViewById(R.id.tvGrade).getTop(), line.findViewById(R.id.tvNoCared).getTop());

        press(page, "计算机1班(40)");
        Intent next = started(PresidentEvaluationActivity.class);
        assertEquals("101", next.getStringExtra("classId"));
        // The class row opens the evaluation screen with tag 0 and its class id.
        assertEquals(0, next.getIntExtra("tag", -1));

        // a grade of the picker closes it and loads that grade's classes
        Backend.put("api/offenseExtraCareStudent/everyClassDetail", ok("{\"heavyCount\":1,\"noCareNum\":0,\"sums\":2,\"totalNums\":38,"
                + "\"totalPages\":1,\"listVo\":[{\"classId\":102,\"className\":\"初二(3)班\",\"classStudentNum\":38,\"gradeName\":\"初二\","
                + "\"heavyNum\":1,\"careNum\":1,\"noCareNum\":0}]}"));
        press(page, "选择年级");
        Dialog grades = ShadowDialog.getLatestDialog();
        assertTrue(grades.isShowing());
        row(grades.findViewById(R.id.rvGrade), "初二").performClick();
        assertFalse(grades.isShowing());
        // Picking grade 12 asks again for class details with that grade and the page reset to 0.
        assertEquals("0", request("api/offenseExtraCareStudent/everyClassDetail", "gradeId", "12").param("page"));
        row(page.findViewById(R.id.rvClass), "初二(3)班(38)");
        // The back arrow is the first child of the title's left group, and pressing it finishes
        // the container.
        press(((ViewGroup) page.findViewById(R.id.btnTitleLeft)).getChildAt(0)); // the back arrow closes the page
        assertTrue(container.isFinishing());
    }

    @Test
    public void aParentFindsAChildByAccountAndSeesWhoIsBound() throws Exception {
        Screens.signIn(app, JobSupport.PARENT);
        Backend.put("api/mobileUser/findIsbinding", ok("{\"studentName\":\"陈小明\",\"className\":\"计算机1班\",\"gradeName\":\"2021级\","
                + "\"headImageUrl\":\"\",\"parentName\":\"陈爸爸\"}"));
        // Mine "我的孩子" opens this page
        ContainerActivity container = open("parent_bind_Student", 0);
        View page = fragment(container, FindStudentFragment.class).requireView();
        ((EditText) page.findViewById(R.id.etStudentName)).setText("陈小明");
        page.findViewById(R.id.btnSearch).performClick();
        // With no account typed, the search only asks for one by a toast.
        JobSupport.waitUntil("the ask for an account", () -> JobSupport.lastToast().contains("请输入学生账号"));
        // The search must not reach the server without an account.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.path.endsWith("findIsbinding")));

        ((EditText) page.findViewById(R.id.etStudentAccount)).setText("s201");
        page.findViewById(R.id.btnSearch).performClick();
        StubServer.Request asked = Backend.await("api/mobileUser/findIsbinding");
        // The typed account is sent as virtualPhone together with the student's name.
        assertEquals("s201", asked.param("virtualPhone"));
        assertEquals("陈小明", asked.param("studentName"));
        waitUntil("the student", () -> "计算机1班".contentEquals(((TextView) page.findViewById(R.id.tvClassName)).getText()));
        // A found student swaps the search group for the result group.
        assertEquals(View.VISIBLE, page.findViewById(R.id.groupResult).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.groupSearch).getVisibility());
        assertEquals("学生已被绑定", ((TextView) page.findViewById(R.id.tvBindStatus)).getText().toString());
        assertEquals("陈爸爸", ((TextView) page.findViewById(R.id.tvBindedName)).getText().toString());
        // A student already bound to a parent shows that parent's name and no bind button.
        assertEquals(View.GONE, page.findViewById(R.id.btnBind).getVisibility());
    }
}
