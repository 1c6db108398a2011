/*
 * Robolectric tests that drive the conduct screens against a stub backend. Each test signs in as a
 * role, registers canned JSON replies with Backend.put or firstPage, and opens an activity. It
 * then checks the parameters of the requests the screen sent, picking each request by one known
 * parameter value, along with the texts shown and the intents started. Paged lists are finished
 * with endOfList, which answers the follow-up page request with an empty list. The class constants
 * and conductReplies hold the replies shared by the tests of a student's conduct page.
 */
package com.selvono.rxb.jobs.evaluation;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static com.selvono.rxb.jobs.evaluation.Lists.count;
import static com.selvono.rxb.jobs.evaluation.Lists.endOfList;
import static com.selvono.rxb.jobs.evaluation.Lists.firstPage;
import static com.selvono.rxb.jobs.evaluation.Lists.row;
import static com.selvono.rxb.jobs.myclass.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.home.evaluation.activity.HonorActivity;
import com.selvono.rxb.home.evaluation.activity.TypeSearchActivity;
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity;
import com.selvono.rxb.home.my_class.StudentPunishLogActivity;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentActivity;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentDetailActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.EvaluationRankingActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentEvaluationActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Conduct scores and records, good deeds, class averages, punishments, unacknowledged parents, ranking. */
@RunWith(RobolectricTestRunner.class)
public class ConductTest extends BackendSetup {
    /**
     * Path of a student's paged record list, used by the parent, student and teacher pages alike.
     */
    private static final String RECORDS = "api/offenseStudentOffense/oneStudentRecordByExamTypeId";
    /**
     * An empty page, given to endOfList so that a list asking for its next page gets nothing more
     * and stops.
     */
    private static final String NO_RECORDS = ok("{'listVo':[]}");
    /**
     * One record with id 77, created by mobile id 1002, and isLove 0, so it is not yet
     * acknowledged. Tests derive further records from it by plain string replacement of the id,
     * the subtype name or isLove. This works because "77" and the subtype name each occur only
     * once in the string.
     */
    private static final String RECORD = "{'studentOffenseId':77,'subTypeName':'迟到','score':'-2','isLove':0,'createMobileId':'1002',"
            + "'timeSetName':'早读','offenseTimeStr':'2024-05-06 07:40','typeName':'考勤','gradeId':11}";
    /**
     * Today's date in the same yyyy-MM-dd form the screens send, computed once when the class
     * loads. It is compared with endDateStr, begin, end, singleTimeStr and the time extra.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /** The replies of a student's conduct page: reduce setting 1, a one-point chart, the term score and one record. */
    private static void conductReplies() {
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("1"));
        Backend.put("api/offenseStudentOffense/getStudentByExamType", ok("[{'endTime':'2024-05-06','score':'-2','totalScore':'85'}]"));
        Backend.put("api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew", ok("{'className':'初一(1)班','classHeadTeacher':'李老师','totalScore':'85'}"));
        // firstPage registers only the list's first page; a test that wants a different first page
        // calls firstPage again after this.
        firstPage(RECORDS, ok("{'listVo':[" + RECORD + "]}"));
    }

    @Test
    public void parentSeesTheChildsScoreAndRecordsAndAcknowledgesOne() throws Exception {
        signIn(PARENT);
        conductReplies();
        // j builds a full reply body with status, code and msg, unlike ok, which is used for plain
        // successful data.
        Backend.put("api/offenseStudentOffense/updateIsLoveById", j("{'status':1,'code':200,'msg':'已关注','returnValue':null}"));
        // four records: the first three acknowledged already, the fourth not
        String seen = RECORD.replace("'isLove':0", "'isLove':1");
        // This replaces the single-record page from conductReplies. Records 74, 75 and 76 get
        // isLove 1 and their own subtype names, and the last keeps id 77 with isLove 0, so exactly
        // one row shows the 确认关注 tag.
        firstPage(RECORDS, ok("{'listVo':[" + seen.replace("77", "74") + "," + seen.replace("77", "75").replace("迟到", "早退") + ","
                + seen.replace("77", "76").replace("迟到", "旷课") + "," + RECORD.replace("迟到", "未穿校服") + "]}"));
        ParentEvaluationActivity page = open(ParentEvaluationActivity.class);

        // The first page request is picked by the child's studentId. The asserts below check that
        // it asks for page 0 with isReduce 0, and that the half-year score request sends isReduce
        // 0 too.
        StubServer.Request records = request(RECORDS, "studentId", "201");
        endOfList(page, RECORDS, NO_RECORDS); // the list takes the screen, so it asks for its next page at once
        assertEquals("7", records.param("schoolId"));
        assertEquals("0", records.param("page"));
        assertEquals("0", records.param("isReduce"));
        assertEquals("0", request("api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew", "studentId", "201").param("isReduce"));
        // The name comes from the signed-in parent's child, while the class, head teacher and
        // score of 85 come from the half-year score reply registered in conductReplies.
        waitForTexts(page, "姓名:陈小明", "班级:初一(1)班", "本学期操行分:85分", "良好", "班主任:李老师", "迟到", "未穿校服", "确认关注");

        // the list takes the page's height: the fourth record's tag lies on the screen, under the header and three rows
        press(page.getWindow().getDecorView(), "确认关注");
        // Pressing the tag sends updateIsLoveById for record 77 together with the parent's name;
        // the tag then changes to 已关注.
        StubServer.Request acknowledged = request("api/offenseStudentOffense/updateIsLoveById", "studentOffenseId", "77");
        assertEquals("陈妈妈", acknowledged.param("parentName"));
        waitForTexts(page, "已关注");

        // The head's 处分记录 opens the child's punishment history
        press(page.getWindow().getDecorView(), "处分记录");
        // The punishment history is opened for the same child, whose id travels as a string extra.
        assertEquals("201", started(StudentPunishLogActivity.class).getStringExtra("studentId"));
        // For a parent: the floating 未关注详情 opens the records not yet acknowledged
        press(page.getWindow().getDecorView(), "未关注详情");
        // The parent's path passes powerId 3, while the teacher's path in
        // parentsWhoHaveNotAcknowledgedRecords passes 2.
        assertEquals(3, started(UnconfirmedParentDetailActivity.class).getIntExtra("powerId", 0));
    }

    @Test
    public void aStudentSeesTheRecordsWithoutAcknowledgeTagsOrTheSituationTab() throws Exception {
        signIn(STUDENT);
        conductReplies();
        ParentEvaluationActivity page = open(ParentEvaluationActivity.class);

        request(RECORDS, "studentId", "201");
        waitForTexts(page, "姓名:陈小明", "迟到");
        endOfList(page, RECORDS, NO_RECORDS);
        // row returns the list item view holding the text, so the tag is looked up inside that
        // record's own row rather than anywhere on the screen.
        View record = row(page.getWindow().getDecorView(), "迟到");
        // For a student, both the acknowledge tag of the row and the rbCurrentEvaluation tab are
        // GONE rather than merely empty.
        assertEquals(View.GONE, record.findViewById(R.id.tv_is_notice).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rbCurrentEvaluation).getVisibility());
    }

    @Test
    public void goodDeedsOfTheSchoolThenOfTheChosenGrade() throws Exception {
        signIn(TEACHER);
        // Two grades, ids 11 and 12, and one class per grade reply, so the class pop-up always
        // lists the same single class.
        Backend.put("api/schoolLeave/findBySchoolId", ok("[{'id':'11','gradeName':'初一'},{'id':'12','gradeName':'初二'}]"));
        Backend.put("api/schoolLeave/findByGradeId", ok("[{'classId':'101','className':'初一(1)班'}]"));
        firstPage("api/offenseStudentOffense/goodList", ok("{'listVo':[{'studentName':'陈小明','className':'初一(1)班',"
                + "'subTypeName':'拾金不昧','createDateStr':'2024-05-06','studentPic':''}]}"));
        // home menu 16 passes the user's power
        HonorActivity page = open(HonorActivity.class, new Intent(RuntimeEnvironment.getApplication(), HonorActivity.class).putExtra("powerId", 2));

        // The first request covers the whole school: it asks for pageNum 0 with schoolId 7 and
        // sends no gradeId or classId.
        StubServer.Request all = request("api/offenseStudentOffense/goodList", "pageNum", "0");
        assertEquals("7", all.param("schoolId"));
        assertNull(all.param("gradeId"));
        assertNull(all.param("classId"));
        request("api/schoolLeave/findBySchoolId", "schoolId", "7");
        waitForTexts(page, "光荣榜", "陈小明", "初一(1)班", "拾金不昧", "2024-05-06");
        endOfList(page, "api/offenseStudentOffense/goodList", ok("{'listVo':[]}"));

        // popUp returns the content view of the grade pop-up, so later presses and ticked checks
        // run inside that window.
        View grades = popUp(page, "全部年级");
        press(grades, "初二");
        // ticked reads the checked options after layOutWindow lays the pop-up out. Waiting until
        // only 初二 is checked makes sure the following 确定 confirms that single choice.
        waitUntil("初二 alone ticked", () -> ticked(layOutWindow(grades)).equals(Set.of("初二")));
        press(grades, "确定");
        // Confirming loads the classes of grade 12 and restarts the list from pageNum 0 with
        // gradeId 12, and the grade label shows 初二.
        request("api/schoolLeave/findByGradeId", "gradeId", "12");
        assertEquals("0", request("api/offenseStudentOffense/goodList", "gradeId", "12").param("pageNum"));
        assertEquals("初二", text(page.getWindow().getDecorView(), R.id.textGrade));
    }

    @Test
    public void aNewGradeDropsTheClassChosenInTheGradeBefore() throws Exception {
        signIn(TEACHER);
        Backend.put("api/schoolLeave/findBySchoolId", ok("[{'id':'11','gradeName':'初一'},{'id':'12','gradeName':'初二'}]"));
        Backend.put("api/schoolLeave/findByGradeId", ok("[{'classId':'101','className':'初一(1)班'}]"));
        firstPage("api/offenseStudentOffense/goodList", ok("{'listVo':[{'studentName':'陈小明','className':'初一(1)班',"
                + "'subTypeName':'拾金不昧','createDateStr':'2024-05-06','studentPic':''}]}"));
        HonorActivity page = open(HonorActivity.class, new Intent(RuntimeEnvironment.getApplication(), HonorActivity.class).putExtra("powerId", 2));
        request("api/schoolLeave/findBySchoolId", "schoolId", "7");
        waitForTexts(page, "陈小明");
        endOfList(page, "api/offenseStudentOffense/goodList", ok("{'listVo':[]}"));

        View grades = popUp(page, "全部年级");
        press(grades, "初一");
        waitUntil("初一 alone ticked", () -> ticked(layOutWindow(grades)).equals(Set.of("初一")));
        press(grades, "确定");
        request("api/schoolLeave/findByGradeId", "gradeId", "11");
        View classes = popUp(page, "全部班级");
        press(classes, "初一(1)班");
        waitUntil("初一(1)班 alone ticked", () -> ticked(layOutWindow(classes)).equals(Set.of("初一(1)班")));
        press(classes, "确定");
        // Once a class is confirmed, both filters are sent together: classId 101 with gradeId 11.
        assertEquals("11", request("api/offenseStudentOffense/goodList", "classId", "101").param("gradeId"));

        // another grade shows all of its classes: the class of 初一 is not sent with 初二
        press(find(page.getWindow().getDecorView(), R.id.textGrade));
        press(grades, "初二");
        waitUntil("初二 alone ticked", () -> ticked(layOutWindow(grades)).equals(Set.of("初二")));
        press(grades, "确定");
        assertNull(request("api/offenseStudentOffense/goodList", "gradeId", "12").param("classId"));
        // The class label falls back to 全部班级 along with the request.
        assertEquals("全部班级", text(page.getWindow().getDecorView(), R.id.textClass));
    }

    /** The pop-up of the label: it opens once its choices have come (before, a press only toasts that there are none). */
    private static View popUp(HonorActivity page, String label) throws InterruptedException {
        // The latest pop-up before pressing is kept so that a new one can be recognised by
        // identity.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each round presses the label again, since presses made before the choices arrive open
        // nothing; the wait ends as soon as a different pop-up is the latest.
        waitUntil(label + "'s choices", () -> {
            press(page.getWindow().getDecorView(), label);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        signIn(PARENT);
        Backend.put("api/schoolLeave/findBySchoolId", ok("[]"));
        // goodList answers with HTTP 500 and an error body, and the test expects that body's msg
        // to reach a toast.
        Backend.start().put("api/offenseStudentOffense/goodList", j("{'status':0,'code':500,'msg':'服务器维护中','returnValue':null}"), 500);
        // The list request is expected whatever powerId the intent carries; 3 is the value the
        // parent path uses.
        open(HonorActivity.class, new Intent(RuntimeEnvironment.getApplication(), HonorActivity.class).putExtra("powerId", 3));

        // a parent's list starts on the child's grade and class
        StubServer.Request asked = request("api/offenseStudentOffense/goodList", "classId", "101");
        // Besides classId 101, the parent's request carries the child's grade id 11.
        assertEquals("11", asked.param("gradeId"));
        waitUntil("the server's message", () -> lastToast().contains("服务器维护中"));
    }

    @Test
    public void principalSeesClassAveragesAndOpensAClassesPunishments() throws Exception {
        signIn(PRINCIPAL);
        // findIsReduce answers 0 here, which is what this screen is served; the request for it is
        // checked below by schoolId.
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("0"));
        // the screen takes a page only from a reply whose message is 操作成功
        firstPage("api/offenseStudentOffense/newClassAvgScoreList", j("{'status':1,'code':200,'msg':'操作成功','returnValue':{'totalPages':1,"
                + "'listVo':[{'classId':101,'className':'初一(1)班','schoolSum':'3','schoolScore':'-6','teacherSum':'2','teacherScore':'4',"
                + "'classHeadTeacher':'李老师'}]}}"));
        PresidentEvaluationActivity page = open(PresidentEvaluationActivity.class);

        // The averages request starts at pageNum 0 for schoolId 7, ends on today's date and uses
        // orderType 0.
        StubServer.Request averages = request("api/offenseStudentOffense/newClassAvgScoreList", "pageNum", "0");
        assertEquals("7", averages.param("schoolId"));
        assertEquals(TODAY, averages.param("endDateStr"));
        assertEquals("0", averages.param("orderType"));
        request("api/offenseStudentOffense/findIsReduce", "schoolId", "7");
        // Each count and score is shown with a suffix. schoolSum 3 becomes 3次 and schoolScore -6
        // becomes -6分, while teacherSum 2 becomes 2次 and teacherScore 4 becomes 4分.
        waitForTexts(page, "德育统计", "初一(1)班", "3次", "-6分", "李老师", "2次", "4分");
        // the filter panel with its date wheels stays in the closed drawer until 筛选 is tapped
        assertFalse(page.findViewById(R.id.startDateView).isShown() || contains(screen(page), "查询"));
        endOfList(page, "api/offenseStudentOffense/newClassAvgScoreList", j("{'status':1,'code':200,'msg':'操作成功','returnValue':{'listVo':[]}}"));

        // Tapping the class row opens its punishments. The numeric classId 101 arrives as the
        // string extra "101", alongside the class name and today's date as time.
        clickRow(page.getWindow().getDecorView(), "初一(1)班");
        Intent punishments = started(OnlyPresedenPunishActivity.class);
        assertEquals("101", punishments.getStringExtra("classId"));
        assertEquals("初一(1)班", punishments.getStringExtra("className"));
        assertEquals(TODAY, punishments.getStringExtra("time"));
    }

    @Test
    public void theTabsStillSwitchAfterTheScreenIsRecreated() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("0"));
        Backend.put("api/offenseStudentOffense/newClassAvgScoreList", j("{'status':1,'code':200,'msg':'操作成功','returnValue':{'listVo':[]}}"));
        // setup drives the activity through create, start and resume before recreate destroys it
        // and builds a new instance.
        ActivityController<PresidentEvaluationActivity> opened = Robolectric.buildActivity(PresidentEvaluationActivity.class).setup();
        opened.recreate(); // the phone turned, or the app brought back after the system ended it
        // After recreate, get returns the rebuilt instance, so the tab press below acts on the new
        // screen.
        PresidentEvaluationActivity page = opened.get();

        press(page.getWindow().getDecorView(), "重点关怀");
        shadowOf(Looper.getMainLooper()).idle();
        // Only fragments that are added and not hidden count. A result of exactly one proves that
        // fragments restored by the recreation are not left visible beside the chosen tab.
        List<Fragment> shown = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isAdded() && !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof PresidentPriorityFragment);
    }

    @Test
    public void aStudentsChartOfAnExamTermAndDeletingAnEntry() throws Exception {
        signIn(TEACHER);
        conductReplies();
        // with an exam type the range comes from the server
        Backend.put("api/offenseStudentOffense/getStudentByExamType", j("{'status':1,'code':200,'msg':'ok','endDate':'2024-02-20 00:00:00',"
                + "'singleTimeStr':'2024-07-01 00:00:00','returnValue':[{'endTime':'2024-05-06','score':'-2','totalScore':'85'}]}"));
        Backend.put("api/offenseStudentOffense/deletByOffenseId", j("{'status':1,'code':200,'msg':'删除成功','returnValue':null}"));
        PresidentTEvaluationActivity page = open(PresidentTEvaluationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PresidentTEvaluationActivity.class).putExtra("examTypeId", "5").putExtra("dateStr", "2024").putExtra("upOrDown", "0")
                .putExtra("studentId", "201").putExtra("studentName", "陈小明"));

        // The chart request is picked by the examTypeId extra 5 and also carries the student and
        // the school.
        StubServer.Request chart = request("api/offenseStudentOffense/getStudentByExamType", "examTypeId", "5");
        assertEquals("201", chart.param("studentId"));
        assertEquals("7", chart.param("schoolId"));
        StubServer.Request records = request(RECORDS, "endDate", "2024-02-20");
        assertEquals("2024-07-01", records.param("singleTimeStr"));
        assertEquals("201", records.param("studentId"));
        // A teacher sees 家长未关注 on record 77 because its isLove is 0; a student gets no such tag.
        waitForTexts(page, "2024 上学期", "2024-02-20~2024-07-01", "姓名:陈小明", "本学期操行分:85分", "迟到", "家长未关注");
        endOfList(page, RECORDS, NO_RECORDS);

        View root = page.getWindow().getDecorView();
        // The count is taken before deleting, so the wait below checks for one fewer 迟到 text even
        // if other views show the same word.
        int before = count(root, "迟到");
        press(find(row(root, "迟到"), R.id.imageDelete));
        tapInDialog("确定");
        // The confirmed delete sends record 77 with 1002 as both mobileId and createMobileId, 1002
        // being the creator id in RECORD.
        StubServer.Request deleted = request("api/offenseStudentOffense/deletByOffenseId", "studentOffenseId", "77");
        assertEquals("1002", deleted.param("mobileId"));
        assertEquals("1002", deleted.param("createMobileId"));
        waitUntil("the entry to go", () -> count(root, "迟到") == before - 1);
    }

    @Test
    public void punishmentRecordsOfAClassOpenAStudentsChart() throws Exception {
        signIn(TEACHER);
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("1"));
        // The reply has class-wide teacherSum 1 and schoolSum 3 beside one student row with
        // schoolSum 3, schoolScore -6 and teacherSum 1.
        firstPage("api/offenseStudentOffense/newDetailList", ok("{'teacherSum':1,'schoolSum':3,'listVo':[{'studentId':'201',"
                + "'studentName':'陈小明','schoolSum':'3','schoolScore':'-6','teacherSum':1,'teacherScore':'2'}]}"));
        // the class page's 管理预警 passes its class
        OnlyPresedenPunishActivity page = open(OnlyPresedenPunishActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OnlyPresedenPunishActivity.class).putExtra("classId", "101").putExtra("className", "初一(1)班"));

        // classIds carries the single class 101 taken from the extra; the request also holds
        // schoolId 7, pageNum 0 and today as endDateStr.
        StubServer.Request list = request("api/offenseStudentOffense/newDetailList", "classIds", "101");
        assertEquals("7", list.param("schoolId"));
        assertEquals("0", list.param("pageNum"));
        assertEquals(TODAY, list.param("endDateStr"));
        // The row reads 3条, -6分 and 1条. With the school's 3 records above the teacher's 1, the
        // page is expected to show the warning urging the class's teachers to record more.
        waitForTexts(page, "奖惩数据", "初一(1)班", "陈小明", "3条", "-6分", "1条",
                "本月学校比您班老师记录多，请您班老师加强管理记录，争取获得学校对您班管理的肯定！");
        endOfList(page, "api/offenseStudentOffense/newDetailList", ok("{'teacherSum':1,'schoolSum':3,'listVo':[]}"));

        clickRow(page.getWindow().getDecorView(), "陈小明");
        // A student row opens that student's chart, with the id and name passed as string extras.
        Intent chart = started(PresidentTEvaluationActivity.class);
        assertEquals("201", chart.getStringExtra("studentId"));
        assertEquals("陈小明", chart.getStringExtra("studentName"));

        // the records of one type: 全部数据 opens the picker, whose row takes the tap on its name
        pickEarlyLeave(page);
        // The pick reloads the list with smallId 10, the offense id of 早退, and bigId 2, the id of
        // its 纪律 group.
        assertEquals("2", request("api/offenseStudentOffense/newDetailList", "smallId", "10").param("bigId"));
        waitForTexts(page, "早退");
    }

    /** 全部数据 opens the type picker, 早退 (offense 10 of 纪律) is picked and confirmed, and the page gets the pick. */
    private static void pickEarlyLeave(Activity page) throws Exception {
        // One group, 纪律 with bonusMalusId 2, holding offenses 9 and 10, so the picker shows
        // exactly two choices.
        Backend.put("api/offenseBonusMalusInfo/offenseListNew", ok("[{'bonusMalusId':2,'bonusOrMalus':'纪律','offenseInfos':["
                + "{'offenseId':9,'subTypeName':'迟到','score':-1.0},{'offenseId':10,'subTypeName':'早退','score':-2.0}]}]"));
        press(page.getWindow().getDecorView(), "全部数据");
        // Robolectric records started activities without running them, so the recorded intent is
        // used to open the picker by hand.
        Intent pick = started(TypeSearchActivity.class);
        TypeSearchActivity types = open(TypeSearchActivity.class, pick);
        waitForTexts(types, "纪律", "迟到", "早退");
        press(types.getWindow().getDecorView(), "早退");
        press(types.getWindow().getDecorView(), "确定");
        // The picker's result code and intent are handed back to the page as the result of that
        // same request intent; without this step the page never learns the pick.
        shadowOf(page).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    @Test
    public void aTypePickedAfterANameSearchListsTheWholeClass() throws Exception {
        signIn(TEACHER);
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("1"));
        Backend.put("api/offenseStudentOffense/newDetailList", ok("{'teacherSum':1,'schoolSum':3,'listVo':[]}"));
        OnlyPresedenPunishActivity page = open(OnlyPresedenPunishActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OnlyPresedenPunishActivity.class).putExtra("classId", "101").putExtra("className", "初一(1)班"));
        request("api/offenseStudentOffense/newDetailList", "pageNum", "0");
        ((SearchView) page.findViewById(R.id.searchView)).setQuery("陈小明", true);
        request("api/offenseStudentOffense/newDetailList", "studentName", "陈小明");

        // a type picked afterwards drops the name filter, on the first page as on the ones after it
        pickEarlyLeave(page);
        assertNull(request("api/offenseStudentOffense/newDetailList", "smallId", "10").param("studentName"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void parentsWhoHaveNotAcknowledgedRecords() throws Exception {
        signIn(TEACHER);
        // three parents, 陈妈妈 the third: each is a line of the list (picture, names, count)
        firstPage("api/offenseStudentOffense/parentNotLove", ok("{'totalPages':1,'listVo':" + rows(3, i -> "{'parentName':'"
                + (i == 3 ? "陈妈妈" : "王家长" + i) + "','studentName':'陈小明','studentIds':'20" + i + "',"
                + "'headImageUrl':'','sums':3}") + "}"));
        // the class's punishment records show 未关注家长 once their counts are in
        Backend.put("api/offenseStudentOffense/findIsReduce", ok("1"));
        // These counts give the punishment page the data it needs before 未关注家长 shows up.
        Backend.put("api/offenseStudentOffense/newDetailList", ok("{'teacherSum':1,'schoolSum':3,'listVo':[]}"));
        OnlyPresedenPunishActivity records = open(OnlyPresedenPunishActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OnlyPresedenPunishActivity.class).putExtra("classId", "101").putExtra("className", "初一(1)班"));
        waitForTexts(records, "未关注家长");
        press(records.getWindow().getDecorView(), "未关注家长");
        // The list screen is opened with the intent the punishment page started, so it gets its
        // classIds 101 from there.
        UnconfirmedParentActivity page = open(UnconfirmedParentActivity.class, started(UnconfirmedParentActivity.class));

        StubServer.Request asked = request("api/offenseStudentOffense/parentNotLove", "classIds", "101");
        // The unacknowledged list is asked for today alone, as both begin and end, from page 0.
        assertEquals(TODAY, asked.param("begin"));
        assertEquals(TODAY, asked.param("end"));
        assertEquals("7", asked.param("schoolId"));
        assertEquals("0", asked.param("page"));
        // The row shows sums 3 as 未关注3条 and the student's name followed by 的家长.
        waitForTexts(page, "未关注列表", "陈妈妈", "未关注3条", "陈小明的家长");

        press(page.getWindow().getDecorView(), "陈妈妈"); // as the list first shows, before it is scrolled
        Intent detail = started(UnconfirmedParentDetailActivity.class);
        assertEquals("203", detail.getStringExtra("studentIds"));
        assertEquals(2, detail.getIntExtra("powerId", 0));
        endOfList(page, "api/offenseStudentOffense/parentNotLove", ok("{'listVo':[]}"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnRetry() throws Exception {
        signIn(TEACHER);
        String path = "api/offenseStudentOffense/parentNotLove";
        // a first page longer than the list is laid out, so that the next page waits for the end of it
        firstPage(path, ok("{'totalPages':2,'listVo':" + rows(150, i -> "{'parentName':'王家长" + i + "','studentName':'陈小明',"
                + "'studentIds':'20" + i + "','headImageUrl':'','sums':1}") + "}"));
        UnconfirmedParentActivity page = open(UnconfirmedParentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnconfirmedParentActivity.class).putExtra("classIds", "101"));
        request(path, "page", "0");
        waitForTexts(page, "王家长1");

        // From here on, requests to this path fail with HTTP 500, so the request for page 1 fails.
        Backend.start().put(path, j("{'status':0,'code':500,'msg':'服务器维护中','returnValue':null}"), 500);
        RecyclerView list = find(page.getWindow().getDecorView(), R.id.mRecyclerView, RecyclerView.class);
        // Scrolling to the last item makes the list ask for page 1, and the failure then shows the
        // retry footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("the failed page", () -> contains(texts(page.getWindow().getDecorView()), "加载失败，请点我重试"));
        // The failed request was for page 1 and still carries classIds 101.
        assertEquals("101", request(path, "page", "1").param("classIds"));

        // Page 1 now succeeds with one new row, so the retry can be seen to load it.
        Backend.put(path, ok("{'totalPages':2,'listVo':[{'parentName':'赵家长','studentName':'赵小刚','studentIds':'205','headImageUrl':'','sums':2}]}"));
        // The list is scrolled to the end again so that the retry footer is on screen when it is
        // pressed.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        press(page.getWindow().getDecorView(), "加载失败，请点我重试");
        waitForTexts(page, "赵家长", "赵小刚的家长");
        // the retry asks for page 1 again, not for page 2
        assertEquals(2, Backend.requests().stream().filter(r -> r.path.endsWith(path) && "1".equals(r.param("page"))).count());
    }

    @Test
    public void classRankingFromTheTopAndFromTheBottom() throws Exception {
        signIn(PRINCIPAL);
        firstPage("api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster", ok("{'listVo':[{'className':'初一(1)班',"
                + "'classHeadTeacher':'李老师','avgScore':'95.5'}]}"));
        // tag 0 opens the ranking from the top.
        EvaluationRankingActivity page = open(EvaluationRankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationRankingActivity.class).putExtra("tag", 0));

        // tag 0 leads to orderBy 1, and the request also carries schoolId 7 and today as
        // singleTimeStr.
        StubServer.Request top = request("api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster", "orderBy", "1");
        assertEquals("7", top.param("schoolId"));
        assertEquals(TODAY, top.param("singleTimeStr"));
        // avgScore 95.5 is shown as 95.5分, and the head teacher's name is followed by 班主任.
        waitForTexts(page, "德育排行", "初一(1)班", "李老师班主任", "95.5分");
        endOfList(page, "api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster", ok("{'listVo':[]}"));

        press(page.getWindow().getDecorView(), "倒数排名");
        // 倒数排名 switches to orderBy 0 and starts again from pageNum 0.
        assertEquals("0", request("api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster", "orderBy", "0").param("pageNum"));
    }

    @Test
    public void homesRankRowsOpenTheRankingOfTheTabShown() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster", ok("{'listVo':[{'className':'初一(1)班',"
                + "'classHeadTeacher':'李老师','avgScore':'95.5'}]}"));
        HomeActivity home = open(HomeActivity.class);
        View root = home.getWindow().getDecorView();
        // On the home screen the class name and score run together as one text, made from
        // className and avgScore.
        waitForTexts(home, "初一(1)班95.5分");
        press(root, "初一(1)班95.5分");
        assertEquals(0, started(EvaluationRankingActivity.class).getIntExtra("tag", -1)); // 高分榜: from the top

        press(root, "低分榜");
        // Switching to 低分榜 reloads the ranking with orderBy 0 before its row is pressed.
        request("api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster", "orderBy", "0");
        waitForTexts(home, "初一(1)班95.5分");
        press(root, "初一(1)班95.5分");
        assertEquals(1, started(EvaluationRankingActivity.class).getIntExtra("tag", -1)); // 低分榜: from the bottom
    }
}
