/*
 * Drives the student's resume screens, the form for a company the student found, and the
 * internship-exemption screens under Robolectric against a stub backend, signed in as the student
 * fixture from StudentInternshipTest. Most tests set the reply for an endpoint, build the
 * activity, act on its views, then await the request the screen sent and check its parameters. The
 * resume tests share one resume JSON that resume() serves and that the editors receive through the
 * intents the list screen starts. The company tests swap in PlaceGeocoder so the address lookup
 * returns fixed coordinates, and addressFound advances the main looper past the form's 3 s typing
 * pause before reading the field the lookup sets.
 */
package com.selvono.rxb.jobs.sxpq;

import static com.selvono.rxb.testsupport.Views.ok;
import static com.selvono.rxb.testsupport.Views.press;
import static com.selvono.rxb.testsupport.Views.toasted;
import static com.selvono.rxb.testsupport.Views.waitUntil;
import static com.selvono.rxb.jobs.myclass.Screens.asked;
import static com.selvono.rxb.jobs.myclass.Screens.in;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.settled;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.R;
import com.selvono.rxb.home.sxpq.student.activity.CreateResumeActivity;
import com.selvono.rxb.home.sxpq.student.activity.MySearchCompanyActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeIntentActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeJobExperienceActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeSelfEvaluationActivity;
import com.selvono.rxb.home.sxpq.student.activity.SMianShiXiActivity;
import com.selvono.rxb.home.sxpq.student.activity.SNewMianShiXiActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Writing the resume, registering a company found oneself, asking to be let off the internship. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class StudentResumeTest extends BackendSetup {
    /**
     * Resume served by createResume: id 31, one job experience with id 5 and its begin and end
     * time, an introduce text and a video URL with its thumbnail; the edit and video tests expect
     * these values back in what the screens send or start.
     */
    private static final String RESUME = "{\"resumeId\":31,\"studentName\":\"王小明\",\"sex\":1,\"age\":19,"
            + "\"experienceList\":[{\"experienceId\":5,\"companyName\":\"示例科技有限公司\",\"jobName\":\"测试助理\",\"monthSalary\":3000,"
            + "\"beginTime\":\"2023-07-01\",\"endTime\":\"2023-08-31\"}],\"educationList\":[],\"skillList\":[],"
            + "\"certificateList\":[],\"rewardList\":[],\"introduce\":\"认真负责\","
            + "\"vedioUrl\":\"http://img.example/cv.mp4\",\"firstVedioUrl\":\"http://img.example/cv.jpg\"}";
    /**
     * A reply with status 1 and code 200; the save tests treat it as success, since each waits for
     * its screen to finish after it.
     */
    private static final String SAVED = "{\"status\":1,\"code\":200,\"msg\":\"保存成功\",\"returnValue\":null}";

    @Before
    public void setUp() throws Exception {
        // The studentId 301, classId 101 and mobileId 2001 asserted below are in no reply set in
        // this class, so the screens must take them from this sign-in.
        Screens.signIn(app, StudentInternshipTest.STUDENT);
    }

    /**
     * Serves RESUME, opens the resume list and waits through settled for the one createResume
     * call, so the list already holds the rows the tests look up by their text.
     */
    private RecyclerView resume() throws InterruptedException {
        Backend.put("api/studentResume/createResume", ok(RESUME));
        CreateResumeActivity screen = Robolectric.buildActivity(CreateResumeActivity.class).setup().get();
        settled("api/studentResume/createResume", 1);
        return screen.findViewById(R.id.mRecyclerView);
    }

    /**
     * Builds the job-experience editor from the intent the list started, types the three fields
     * and taps publish; it returns the sent request only after the editor finishes, so a save that
     * leaves the screen open fails the test here.
     */
    private StubServer.Request save(Intent open, String company, String job, String salary) throws InterruptedException {
        Backend.put("api/studentResume/updateOraddExperienceByResumeId", SAVED);
        ResumeJobExperienceActivity edit = Robolectric.buildActivity(ResumeJobExperienceActivity.class, open).setup().get();
        ((TextView) edit.findViewById(R.id.text_intent_address)).setText(company);
        ((TextView) edit.findViewById(R.id.tv_intent)).setText(job);
        ((TextView) edit.findViewById(R.id.text_intent_salary)).setText(salary);
        edit.findViewById(R.id.text_publish).performClick();
        StubServer.Request sent = Backend.await("api/studentResume/updateOraddExperienceByResumeId");
        // Waiting for isFinishing makes the handling of the SAVED reply part of every save, not
        // only the send.
        waitUntil("the editor to close", edit::isFinishing);
        return sent;
    }

    @Test
    public void aStudentAddsAJobToTheResume() throws Exception {
        RecyclerView list = resume();
        // The edit button of the 工作经验 section row adds a new job; the button inside an existing
        // job's row, tv_job_experience_edit, edits that job instead.
        in(row(list, "工作经验"), R.id.tv_edit).performClick();
        Intent open = started(ResumeJobExperienceActivity.class);
        assertEquals("31", open.getStringExtra("resumeId"));

        StubServer.Request sent = save(open, "阳光超市", "收银员", "2500");
        assertEquals("31", sent.param("resumeId"));
        // addOrUpdate 0 with no experienceId marks an added job; the edit test below expects 1 and
        // the job's id 5.
        assertEquals("0", sent.param("addOrUpdate"));
        assertNull(sent.param("experienceId"));
        assertEquals("阳光超市", sent.param("companyName"));
        assertEquals("收银员", sent.param("jobName"));
        assertEquals("2500", sent.param("monthSalary"));
    }

    /** Editing a job sends the same form as an update of that job, with what was not touched kept. */
    @Test
    public void aStudentEditsAJobOfTheResume() throws Exception {
        RecyclerView list = resume();
        // Taps the edit button inside the row of the job from RESUME, so the editor receives its
        // experienceId 5 and its times.
        in(row(list, "示例科技有限公司"), R.id.tv_job_experience_edit).performClick();
        Intent open = started(ResumeJobExperienceActivity.class);

        // Company and salary are typed back unchanged and only the job name differs; the begin and
        // end time are never touched, so their asserted values can only come from the resume the
        // editor received.
        StubServer.Request sent = save(open, "示例科技有限公司", "测试工程师", "3000");
        assertEquals("1", sent.param("addOrUpdate"));
        assertEquals("5", sent.param("experienceId"));
        assertEquals("测试工程师", sent.param("jobName"));
        assertEquals("2023-07-01", sent.param("beginTime"));
        assertEquals("2023-08-31", sent.param("endTime"));
    }

    /** The self-evaluation opens with what the resume holds, and saving it sends that text back. */
    @Test
    public void aStudentSavesTheSelfEvaluationAsItStands() throws Exception {
        RecyclerView list = resume();
        in(row(list, "自我评价"), R.id.tv_edit).performClick();
        // The list only starts the editor; the test builds it from the started intent, which must
        // carry the resume's introduce text for the field to show it.
        ResumeSelfEvaluationActivity edit = Robolectric.buildActivity(ResumeSelfEvaluationActivity.class, started(ResumeSelfEvaluationActivity.class)).setup().get();
        assertEquals("认真负责", ((TextView) edit.findViewById(R.id.tv_experience_detail)).getText().toString());
        Backend.put("api/studentResume/updateWantJobByResumeId", SAVED);
        edit.findViewById(R.id.text_publish).performClick();
        assertEquals("认真负责", Backend.await("api/studentResume/updateWantJobByResumeId").param("introduce"));
    }

    /** Saving the job intent without picking a place in the wheel sends the city it holds with its province. */
    @Test
    public void aStudentSavesTheJobIntentWithItsCity() throws Exception {
        // Splices a province, a city and a hope salary in front of introduce, so the intent row
        // reads 地点：浙江杭州 and the editor opens with that place already held.
        Backend.put("api/studentResume/createResume", ok(RESUME.replace("\"introduce\"", "\"workAddressProvince\":\"浙江\",\"workAddressCity\":\"杭州\",\"hopeSalary\":\"4k~7k\",\"introduce\"")));
        CreateResumeActivity screen = Robolectric.buildActivity(CreateResumeActivity.class).setup().get();
        settled("api/studentResume/createResume", 1);
        in(row(screen.findViewById(R.id.mRecyclerView), "地点：浙江杭州"), R.id.tv_intent_edit).performClick();
        ResumeIntentActivity edit = Robolectric.buildActivity(ResumeIntentActivity.class, started(ResumeIntentActivity.class)).setup().get();
        Backend.put("api/studentResume/updateWantJobByResumeId", SAVED);
        // Publishing without touching the place wheel must still send the province and city the
        // resume held, not blanks.
        edit.findViewById(R.id.text_publish).performClick();
        StubServer.Request sent = Backend.await("api/studentResume/updateWantJobByResumeId");
        assertEquals("浙江", sent.param("workAddressProvince"));
        assertEquals("杭州", sent.param("workAddressCity"));
    }

    /** Tapping the thumbnail of the resume's video plays the video. */
    @Test
    public void aStudentPlaysTheVideoOfTheResume() throws Exception {
        press(in(row(resume(), "视频简历"), R.id.cvheadrraw));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://img.example/cv.mp4", play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void aStudentAsksToBeLetOffTheInternship() throws Exception {
        // The existing record has teacherStatus 0, which the record screen must show as 审批中
        // together with its content.
        Backend.put("api/studentResume/myApplyNoworkRecord", ok("{\"id\":3,\"studentId\":301,\"content\":\"家中有事\","
                + "\"applyTime\":\"2024-05-06\",\"teacherStatus\":0}"));
        SMianShiXiActivity record = Robolectric.buildActivity(SMianShiXiActivity.class).setup().get();
        // The record screen asks for the signed-in student's records as soon as it is built,
        // before any reply has arrived.
        assertEquals("301", Backend.await("api/studentResume/myApplyNoworkRecord").param("studentId"));
        TextView result = record.findViewById(R.id.textResult);
        // The reply is handled asynchronously, so the text is polled rather than read right after
        // setup.
        waitUntil("the pending record", () -> "审批中".contentEquals(result.getText()));
        assertEquals("家中有事", ((TextView) record.findViewById(R.id.textContent)).getText().toString());

        // Pressing the 申请免实习 button only starts the application form; the test then builds it from
        // that intent.
        press(record.getWindow().getDecorView(), "申请免实习");
        Backend.put("api/studentResume/applyNoWork", SAVED);
        SNewMianShiXiActivity apply = Robolectric.buildActivity(SNewMianShiXiActivity.class, started(SNewMianShiXiActivity.class)).setup().get();
        ((TextView) apply.findViewById(R.id.editText)).setText("  升学备考  ");
        // The reason is typed with spaces around it and must arrive trimmed, while studentName,
        // studentId and classId are never typed, so the form fills them itself.
        apply.findViewById(R.id.text_publish).performClick();
        StubServer.Request sent = Backend.await("api/studentResume/applyNoWork");
        assertEquals("301", sent.param("studentId"));
        assertEquals("王小明", sent.param("studentName"));
        assertEquals("升学备考", sent.param("content"));
        assertEquals("101", sent.param("classId"));
        waitUntil("the form to close", apply::isFinishing);
    }

    /** A blank reason is not sent; a refusal of the server lets the student send again. */
    @Test
    public void anExemptionNeedsAReasonAndSurvivesARefusal() throws Exception {
        SNewMianShiXiActivity apply = Robolectric.buildActivity(SNewMianShiXiActivity.class).setup().get();
        TextView send = apply.findViewById(R.id.text_publish);
        ((TextView) apply.findViewById(R.id.editText)).setText("   ");
        // A reason of only spaces counts as empty: the form toasts, keeps the button enabled and
        // never asks applyNoWork.
        send.performClick();
        toasted("请输入有效内容");
        assertTrue(send.isEnabled());
        assertFalse(asked("api/studentResume/applyNoWork"));

        // A refusal with status 0, code 500 and a message; after it the button must become enabled
        // again and the form must stay open so the student can send again.
        Backend.put("api/studentResume/applyNoWork", "{\"status\":0,\"code\":500,\"msg\":\"已有申请在审批中\",\"returnValue\":null}");
        ((TextView) apply.findViewById(R.id.editText)).setText("升学备考");
        send.performClick();
        Backend.await("api/studentResume/applyNoWork");
        // Polled because the button is enabled again only once the refusal has been handled.
        waitUntil("sending to be possible again", send::isEnabled);
        assertFalse(apply.isFinishing());
    }

    /** The geocoder of a device that finds the typed company address. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Robolectric runs this in place of Geocoder.getFromLocationName while the shadow is
         * active; for any name it returns one address with latitude 31.21 and longitude 121.6,
         * which the company test expects to see sent as latitude and longitude.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, "上海市浦东新区" + name);
            a.setLatitude(31.21);
            a.setLongitude(121.6);
            return Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void aStudentRegistersACompanyTheyFoundThemselves() throws Exception {
        Backend.put("api/searchCompany/saveCompany", SAVED);
        MySearchCompanyActivity form = Robolectric.buildActivity(MySearchCompanyActivity.class).setup().get();
        String[][] fields = {{"tv_department_name", "阳光超市"}, {"tv_company_phone", "021-5555"}, {"tv_department_hangye", "零售"},
                {"tv_department", "收银部"}, {"tv_job_name", "收银员"}, {"tv_job_salary", "2500"}, {"tv_job_instro", "社区超市"}, {"tv_company_location", "金科路2号"}};
        // Looks each view up by its id name through Resources.getIdentifier and fills it, so the
        // eight text fields are set in one loop.
        for (String[] f : fields) ((TextView) form.findViewById(app.getResources().getIdentifier(f[0], "id", app.getPackageName()))).setText(f[1]);
        press(form.findViewById(R.id.tv_department_num));   // the size and the kind are picked in their grids
        // The picker opens as a dialog, and the option is pressed by its text inside the latest
        // dialog's window.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "50-150人");
        press(form.findViewById(R.id.tv_job_title));
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "民营");
        // The lookup must finish before submitting, since the sent longitude and latitude come
        // from PlaceGeocoder's result.
        addressFound(form);
        press(form.getWindow().getDecorView(), "提交");

        StubServer.Request sent = Backend.await("api/searchCompany/saveCompany");
        // mobileId 2001 and classId 101 are never typed into the form, so they come from the
        // signed-in student.
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("101", sent.param("classId"));
        assertEquals("阳光超市", sent.param("companyName"));
        assertEquals("金科路2号", sent.param("companyAddress"));
        assertEquals("121.6", sent.param("longitude"));
        assertEquals("31.21", sent.param("latitude"));
        assertEquals("2500", sent.param("monthSalary"));
        assertEquals("收银员", sent.param("jobName"));
        assertEquals("50-150人", sent.param("companyUserNumber"));
        assertEquals("民营", sent.param("companyAspect"));
        waitUntil("the form to close", form::isFinishing);
    }

    /** An address that was found and then wiped out is not sent: the form asks for an address again. */
    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void aCompanyAddressWipedAfterItWasFoundIsAskedForAgain() throws Exception {
        MySearchCompanyActivity form = Robolectric.buildActivity(MySearchCompanyActivity.class).setup().get();
        // Here the size and kind are set straight into their views instead of picked in the grids,
        // so the test goes on to the address check.
        String[][] fields = {{"tv_department_name", "阳光超市"}, {"tv_company_phone", "021-5555"}, {"tv_department_hangye", "零售"},
                {"tv_department", "收银部"}, {"tv_job_name", "收银员"}, {"tv_job_salary", "2500"}, {"tv_job_instro", "社区超市"},
                {"tv_department_num", "50-150人"}, {"tv_job_title", "民营"}, {"tv_company_location", "金科路2号"}};
        for (String[] f : fields) ((TextView) form.findViewById(app.getResources().getIdentifier(f[0], "id", app.getPackageName()))).setText(f[1]);
        addressFound(form);

        ((TextView) form.findViewById(R.id.tv_company_location)).setText("");
        // Emptying the field after the lookup stored companyAddress must still stop the submit:
        // the form toasts 请选择公司地址 and saveCompany is never asked.
        press(form.getWindow().getDecorView(), "提交");
        toasted("请选择公司地址");
        assertFalse(asked("api/searchCompany/saveCompany"));
    }

    /** Waits until the form has looked up the typed address, which it does once the student stops typing for 3 s. */
    private static void addressFound(MySearchCompanyActivity form) throws Exception {
        // Advances the main looper by 3 s of virtual time so the lookup the form posts after the
        // last text change gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // companyAddress is private, so it is read by reflection; it stays null until the lookup
        // result has been stored.
        Field found = MySearchCompanyActivity.class.getDeclaredField("companyAddress");
        found.setAccessible(true);
        waitUntil("the address found", () -> {
            try {
                return found.get(form) != null;
            } catch (IllegalAccessException e) {
                // The access failure becomes an AssertionError because the lambda cannot throw a
                // checked exception, and the test still fails.
                throw new AssertionError(e);
            }
        });
    }
}
