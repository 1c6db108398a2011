/*
 * Robolectric tests for the care screens: the key-care list, the care-record form, a student's
 * care file, class and school warnings, and left-behind children. Each test signs in a sample
 * user, puts single-quoted JSON replies on Backend, and opens a screen, usually with an intent
 * built by to(...). It then looks up the request whose given parameter has a value, asserts its
 * other parameters and waits for the expected texts. The care screens receive a PrioritiyBean
 * parsed from STUDENT_ROW, in the shape the key-care list passes under "studentBean". Some tests
 * render bitmaps at 1080x1920 and require a contrast ratio of at least 4.5 between chosen words
 * and their background.
 */
package com.selvono.rxb.jobs.evaluation;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static com.selvono.rxb.jobs.evaluation.Lists.count;
import static com.selvono.rxb.jobs.evaluation.Lists.pick;
import static com.selvono.rxb.jobs.evaluation.Lists.row;
import static com.selvono.rxb.jobs.myclass.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity;
import com.selvono.rxb.home.evaluation.activity.PriorityActivity;
import com.selvono.rxb.home.evaluation.activity.YuJingActivity;
import com.selvono.rxb.home.evaluation.activity.YuJingDetailKotlin;
import com.selvono.rxb.home.evaluation.bean.PrioritiyBean;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment;
import com.selvono.rxb.home.evaluation.leftover.AddLeftoverChildren;
import com.selvono.rxb.home.evaluation.leftover.LeftoverChildren;
import com.selvono.rxb.new_pages.fragment.care_selector.ChosenCondition;
import com.selvono.rxb.new_pages.model.Small;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentAddLeftoverChildren;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** Key-care students, care records, a student's care file, warnings, left-behind children. */
@RunWith(RobolectricTestRunner.class)
public class CareTest extends BackendSetup {
    /**
     * The sample student 201 of class 101, grade 11 and school 7, not yet marked: heavyFlag is 0
     * and both heavy id lists are empty. The empty staff field is what the list shows as 责任人:待定.
     */
    private static final String STUDENT_ROW = "{'studentId':'201','studentName':'陈小明','classId':'101','className':'初一(1)班','gradeId':'11',"
            + "'gradeName':'初一','schoolId':'7','classHeadTeacher':'李老师','avgScore':'88','heavyFlag':0,'heavyBigIds':'','heavySmallIds':'','staff':''}";
    /**
     * Success reply whose msg, 保存成功, is the text the form is expected to toast after saving.
     */
    private static final String SAVED = j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}");
    /**
     * Computed once when the class loads, in the yyyy-MM-dd format the warning screen sends as
     * startTime and endTime.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    private static Intent to(Class<? extends Activity> screen) {
        // Plain intent for the screen in the test application's context; callers add the screen's
        // extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A row of the key-care list, as that list hands it to the care screens (extra "studentBean"). */
    private static PrioritiyBean student() {
        // j turns the single-quoted test JSON into real JSON before Gson parses it.
        return new Gson().fromJson(j(STUDENT_ROW), PrioritiyBean.class);
    }

    @Test
    public void keyCareStudentsOfAClassWithTabCountsAndMarkingOne() throws Exception {
        signIn(TEACHER);
        Backend.put("api/offenseExtraCareStudent/findSchoolSign", ok("{'openSign':0}"));
        Backend.put("api/offenseExtraCareStudent/heavyTypeList", ok("[{'bigName':'心理','heavyTypeBigId':1,'smallList':[{'smallName':'焦虑','heavyTypeSmallId':11}]},"
                + "{'bigName':'行为','heavyTypeBigId':2,'smallList':[{'smallName':'多动','heavyTypeSmallId':21}]},"
                + "{'bigName':'体质','heavyTypeBigId':3,'smallList':[{'smallName':'偏胖','heavyTypeSmallId':31}]},"
                + "{'bigName':'培优','heavyTypeBigId':4,'smallList':[{'smallName':'竞赛','heavyTypeSmallId':41}]}]"));
        Backend.put("api/offenseExtraCareStudent/studentListNew", ok("{'sums':1,'psychologyCount':1,'behaviorCount':0,'constitutionCount':0,"
                + "'excellenceCount':0,'totalHasSubmitNum':1,'totalNoSubmitNum':0,'listVo':[" + STUDENT_ROW + "]}"));
        Backend.put("api/offenseExtraCareStudent/updateCareFlag", ok("[]"));
        // the class page's 重点关怀 passes its class
        PriorityActivity page = open(PriorityActivity.class, to(PriorityActivity.class).putExtra("tag", 0)
                .putExtra("className", "初一(1)班").putExtra("classId", "101"));

        // The list request is found by the classId passed as an extra. page 0, type 0 and
        // isAllTime 1 are what the first load sends.
        StubServer.Request list = request("api/offenseExtraCareStudent/studentListNew", "classId", "101");
        assertEquals("7", list.param("schoolId"));
        assertEquals("0", list.param("page"));
        assertEquals("0", list.param("type"));
        assertEquals("1", list.param("isAllTime"));
        // The tab counts come straight from the reply: sums 1 gives 全部学生(1), psychologyCount 1
        // gives 心理(1), and totalHasSubmitNum 1 gives 已关怀(1).
        waitForTexts(page, "重点关怀", "全部学生(1)", "心理(1)", "行为(0)", "已关怀(1)", "未关怀(0)",
                "陈小明 ｜ 初一(1)班", "班主任:李老师", "责任人:待定", "标为重点");

        // the marking dialog offers the kinds the screen has loaded by then
        PriorityFragment students = (PriorityFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The marking dialog lists only the kinds loaded by the time it opens, so the test waits
        // until the heavyTypeList reply has filled the fragment's list.
        waitUntil("the kinds of care", () -> !students.getHeavyListData().isEmpty());
        // tvSetImportant is the 标为重点 control inside 陈小明's row.
        find(row(page.getWindow().getDecorView(), "陈小明 ｜ 初一(1)班"), R.id.tvSetImportant).performClick();
        tapInDialog("行为");
        tapInDialog("多动");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnHeavySave).performClick();
        // In the heavyTypeList reply, 行为 is big kind 2 and 多动 is its small kind 21, so those are
        // the ids saved for student 201.
        StubServer.Request marked = request("api/offenseExtraCareStudent/updateCareFlag", "studentId", "201");
        assertEquals("2", marked.param("heavyBigIds"));
        assertEquals("21", marked.param("heavySmallIds"));
    }

    @Test
    public void theChosenKindsOfCareFilterTheKeyCareList() throws Exception {
        signIn(TEACHER);
        Backend.put("api/offenseExtraCareStudent/findSchoolSign", ok("{'openSign':0}"));
        Backend.put("api/offenseExtraCareStudent/studentListNew", ok("{'sums':1,'listVo':[" + STUDENT_ROW + "]}"));
        PriorityActivity page = open(PriorityActivity.class, to(PriorityActivity.class).putExtra("tag", 0)
                .putExtra("className", "初一(1)班").putExtra("classId", "101"));
        request("api/offenseExtraCareStudent/studentListNew", "classId", "101");
        waitForTexts(page, "陈小明 ｜ 初一(1)班");

        // the care selector's choice: 心理 and 行为, with 焦虑 and 多动 under them
        PriorityFragment students = (PriorityFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The selector's result is handed straight to the fragment: big kinds 1 and 2, and small
        // kinds 11 (焦虑) and 21 (多动).
        students.getCondition(new ChosenCondition(new ArrayList<>(Arrays.asList("1", "2")),
                new ArrayList<>(Arrays.asList(new Small(11, 1, "焦虑", true), new Small(21, 1, "多动", true)))));
        // The refetch joins the big ids with commas and the small ids with '#', as in "1,2" and
        // "11#21", and starts again at page 0.
        StubServer.Request filtered = request("api/offenseExtraCareStudent/studentListNew", "careTypeBigId", "1,2");
        assertEquals("11#21", filtered.param("careTypeSmallId"));
        assertEquals("0", filtered.param("page"));
    }

    /** The replies that open the care form: the term score, the responsible staff, the school's sign setting and the photo. */
    private static void careFormReplies() {
        Backend.put("api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew", ok("{'totalScore':'92'}"));
        // The staff reply is a bare JSON string; the form shows it as 责任人:王老师.
        Backend.put("api/offenseExtraCareStudent/findOneStaff", ok("'王老师'"));
        // openSign is 1 here, unlike the 0 the list tests return.
        Backend.put("api/offenseExtraCareStudent/findSchoolSign", ok("{'openSign':1}"));
        Backend.put("api/students/getStudentInfoById", ok("{'headImageUrl':''}"));
    }

    @Test
    public void aCareRecordIsSavedWithItsKindAndVisitType() throws Exception {
        signIn(TEACHER);
        careFormReplies();
        Backend.put("api/offenseExtraCareStudent/save", SAVED);
        AddEvaluationActivity form = open(AddEvaluationActivity.class, to(AddEvaluationActivity.class).putExtra("studentBean", student()));

        // The term-score request is sent for student 201 with isReduce 1.
        assertEquals("1", request("api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew", "studentId", "201").param("isReduce"));
        request("api/offenseExtraCareStudent/findOneStaff", "studentId", "201");
        request("api/offenseExtraCareStudent/findSchoolSign", "schoolId", "7");
        // totalScore '92' is shown as 92分.
        waitForTexts(form, "新增关怀", "陈小明", "92分", "责任人:王老师");

        ((EditText) form.findViewById(R.id.edit_evalution)).setText("谈心一次，情绪稳定");
        ((RadioButton) form.findViewById(R.id.rbHealthy)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rbPhone)).setChecked(true);
        // The click goes through press() on the 保存 text rather than through a view id.
        press(form.getWindow().getDecorView(), "保存");

        StubServer.Request saved = request("api/offenseExtraCareStudent/save", "studentId", "201");
        // No reply in this test carries these ids, so 5#2 and 1,2 come from the form itself for
        // the checked rbHealthy and rbPhone buttons.
        assertEquals("5#2", saved.param("careTypeSmallId"));
        assertEquals("1,2", saved.param("careTypeBigId"));
        assertEquals("谈心一次，情绪稳定", saved.param("recordMessage"));
        // creator and mobileId belong to the signed-in Ui.TEACHER. The class, grade and school ids
        // come from the PrioritiyBean.
        assertEquals("李老师", saved.param("creator"));
        assertEquals("1002", saved.param("mobileId"));
        assertEquals("101", saved.param("classId"));
        assertEquals("11", saved.param("gradeId"));
        assertEquals("7", saved.param("schoolId"));
        assertNull(saved.param("signAddress")); // no place was found
        // Both must hold at once: the form is finishing, and the last toast carries the save
        // reply's msg.
        waitUntil("the form to close with the server's message", () -> form.isFinishing() && lastToast().contains("保存成功"));
    }

    @Test
    public void anEmptyRecordIsNotSaved() throws Exception {
        signIn(TEACHER);
        careFormReplies();
        AddEvaluationActivity form = open(AddEvaluationActivity.class, to(AddEvaluationActivity.class).putExtra("studentBean", student()));
        waitForTexts(form, "陈小明", "责任人:王老师");

        press(form.getWindow().getDecorView(), "保存");
        // An empty record toasts 请输入内容, and the test checks that no save request was sent and the
        // form stayed open.
        waitUntil("the prompt", () -> lastToast().contains("请输入内容"));
        assertFalse(sent("api/offenseExtraCareStudent/save"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aStudentsCareRecordsFilteredByKind() throws Exception {
        signIn(TEACHER);
        Backend.put("api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew", ok("{'totalScore':'92'}"));
        Backend.put("api/offenseExtraCareStudent/oneStudentCareDetailList", ok("{'listVo':[{'recordMessage':'谈心：情绪稳定','creator':'李老师',"
                + "'createDateStr':'2024-05-06','signAddress':'学校操场','staff':'王老师','classHeadTeacher':'李老师','careList':[{'smallName':'心理'}],'list':[]}]}"));
        EvaluationRecordActivity file = open(EvaluationRecordActivity.class, to(EvaluationRecordActivity.class)
                .putExtra("studentBean", student()).putExtra("isOpenSign", false));

        StubServer.Request records = request("api/offenseExtraCareStudent/oneStudentCareDetailList", "studentId", "201");
        // The file's first page is 0, and no kind filter is sent until one is picked.
        assertEquals("0", records.param("pageNum"));
        assertNull(records.param("careTypeBigId"));
        // The score request repeats the form's isReduce 1 for the same student.
        assertEquals("1", request("api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew", "studentId", "201").param("isReduce"));
        waitForTexts(file, "关怀记录", "陈小明", "初一(1)班", "谈心：情绪稳定", "2024-05-06", "学校操场", "心理", "责任人:王老师", "92分");

        press(file.getWindow().getDecorView(), "全部状况");
        pick("心理");
        // Picking 心理 sends careTypeBigId 1 with small ids 6#0, and paging restarts at 0. No reply
        // in this test supplies these ids.
        StubServer.Request filtered = request("api/offenseExtraCareStudent/oneStudentCareDetailList", "careTypeSmallId", "6#0");
        assertEquals("1", filtered.param("careTypeBigId"));
        assertEquals("0", filtered.param("pageNum"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void headTeacherSeesTheWarningsOfTheClass() throws Exception {
        signIn(TEACHER);
        Backend.put("api/offenseWarning/findClassId", ok("[{'classId':'101','className':'初一(1)班','gradeId':'11'}]"));
        String counts = "{'totalNum':2,'dayTotal':3,'gradeId':'11','warningList':[{'num':2,'smallId':5,"
                + "'warnName':'迟到','dayNums':'1','warnNum':3},{'num':3,'smallId':6,'warnName':'旷课','dayNums':'1','warnNum':3}]}";
        Backend.put("api/offenseWarning/getWarningCount", ok(counts));
        YuJingActivity page = open(YuJingActivity.class);

        // userId 502 is Ui.TEACHER's schoolUserId.
        request("api/offenseWarning/findClassId", "userId", "502");
        // Opening sends two count requests for class 101, type 0 and type 1. The type 0 request is
        // for today as a day (timeType 0) under the teacher's mobileId 1002.
        StubServer.Request attendance = request("api/offenseWarning/getWarningCount", "type", "0");
        assertEquals("101", attendance.param("classId"));
        assertEquals("0", attendance.param("warnType"));
        assertEquals("0", attendance.param("timeType"));
        assertEquals(TODAY, attendance.param("startTime"));
        assertEquals("1002", attendance.param("mobileId"));
        assertEquals("101", request("api/offenseWarning/getWarningCount", "type", "1").param("classId"));
        // by day a row shows its item and warning value (its count text is hidden); the head shows the day's total
        waitForTexts(page, "管理预警", "初一(1)班", "迟到", "预警值3次", "日考勤 违反次数\n日预警值3");
        assertEquals("选择班级", String.valueOf(((TextView) find(page.getWindow().getDecorView(), R.id.text_publish)).getHint())); // till the classes come
        // textTotalNum shows the reply's totalNum 2.
        assertEquals("2", text(page.getWindow().getDecorView(), R.id.textTotalNum));
        // a warning that reaches its value: its card is coloured and holds its words (white)
        View warned = find(row(page.getWindow().getDecorView(), "旷课"), R.id.constraintRoot);
        assertTrue(texts(warned).containsAll(Arrays.asList("旷课", "预警值3次")));
        // The rendered bitmap is the one the contrast checks below measure, taken while totalNum 2
        // is under dayTotal 3.
        Bitmap blue = shot(page, "warnings");
        View list = find(page.getWindow().getDecorView(), R.id.mRecyclerView);
        assertFalse(list.findViewById(R.id.textPushType).isShown()); // 推送预警 pushes to a principal's grades only
        assertFalse(list.findViewById(R.id.textDivide).isShown() || list.findViewById(R.id.textTimeRight).isShown()); // a day has no end
        // under the limit, the counts' panel is blue; their words read on it
        assertTrue(contrast(blue, list, "2") >= 4.5 && contrast(blue, list, "日考勤 违反次数\n日预警值3") >= 4.5);

        // 预警类型: 日预警 sends the day with no end date, 时段预警 a period of that one day
        press(page.getWindow().getDecorView(), "预警类型");
        // dialogWith picks the shown dialog that contains the radio group.
        Dialog types = dialogWith(R.id.radio_type_group);
        // The type dialog must hold exactly these two words, with no extra option.
        assertEquals(java.util.Set.of("日预警", "时段预警"), words(types.getWindow().getDecorView()));
        shot(types, "warning-type");
        press(types.getWindow().getDecorView(), "日预警");
        // All recorded requests are scanned for a type 0, timeType 0 request dated today that has
        // no endTime.
        waitUntil("a day's request without an end date", () -> Backend.requests().stream().anyMatch(r -> r.path.endsWith("getWarningCount")
                && "0".equals(r.param("type")) && "0".equals(r.param("timeType")) && TODAY.equals(r.param("startTime")) && r.param("endTime") == null));
        assertFalse(types.isShowing());
        assertFalse(list.findViewById(R.id.textDivide).isShown() || list.findViewById(R.id.textTimeRight).isShown());
        // The reply is replaced before 时段预警 is pressed, so the period request is answered with
        // totalNum 3, which equals dayTotal 3.
        Backend.put("api/offenseWarning/getWarningCount", ok(counts.replace("'totalNum':2", "'totalNum':3"))); // the limit reached
        press(page.getWindow().getDecorView(), "预警类型");
        press(types.getWindow().getDecorView(), "时段预警");
        // A period of one day sends timeType 1 with startTime and endTime both today.
        StubServer.Request period = request("api/offenseWarning/getWarningCount", "timeType", "1");
        assertEquals("0", period.param("type"));
        assertEquals(TODAY, period.param("startTime"));
        assertEquals(TODAY, period.param("endTime"));
        waitForTexts(page, "考勤有预警天次\n总预警值3", "实际违反2次");
        // The period row reads as today 至 today across the three date views.
        assertEquals(Arrays.asList(TODAY, "至", TODAY), Arrays.asList(text(list, R.id.textTimeLeft), text(list, R.id.textDivide), text(list, R.id.textTimeRight)));
        assertTrue(list.findViewById(R.id.textDivide).isShown() && list.findViewById(R.id.textTimeRight).isShown());
        // at the limit the panel is red; the counts read on it too
        Bitmap red = shot(page, "warnings-period");
        assertTrue(contrast(red, list, "3") >= 4.5 && contrast(red, list, "考勤有预警天次\n总预警值3") >= 4.5);

        press(page.getWindow().getDecorView(), "迟到");
        // Pressing 迟到 starts the detail screen with the class and 迟到's smallId 5, both as string
        // extras.
        Intent detail = started(YuJingDetailKotlin.class);
        assertEquals("101", detail.getStringExtra("classId"));
        assertEquals("5", detail.getStringExtra("smallId"));

        // the warned students of the item; a row opens the student's conduct chart
        Backend.put("api/offenseWarning/listWarningDetail", ok("{'totalPages':1,'listVo':[{'createDateStr':'2024-05-06','num':2,"
                + "'studentImage':'','studentName':'陈小明','studentId':201,'className':'初一(1)班','gradeName':'初一','warnName':'迟到'}]}"));
        // The detail screen is opened with exactly the intent the warnings screen built.
        YuJingDetailKotlin students = open(YuJingDetailKotlin.class, detail);
        assertEquals("5", request("api/offenseWarning/listWarningDetail", "classId", "101").param("smallId"));
        waitForTexts(students, "陈小明");
        press(students.getWindow().getDecorView(), "陈小明");
        // The row passes studentId as the string "201", although the reply holds it as a number.
        Intent chart = started(PresidentTEvaluationActivity.class);
        assertEquals("201", chart.getStringExtra("studentId"));
        assertEquals("陈小明", chart.getStringExtra("studentName"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void principalSeesTheSchoolsWarningsAndPushesAGradesWarning() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{'id':'11','gradeName':'初一'}]"));
        Backend.put("api/offenseWarning/getWarningCount", ok("{'totalNum':0,'dayTotal':3,'warningList':[]}"));
        Backend.put("api/offenseWarning/addGradeWarning", j("{'status':1,'code':200,'msg':'推送成功','returnValue':null}"));
        YuJingActivity page = open(YuJingActivity.class);

        request("api/grades/findGradesVoBySchoolId", "schoolId", "7");
        // The principal's first count is school-wide: warnType 2 with no classId.
        StubServer.Request school = request("api/offenseWarning/getWarningCount", "warnType", "2");
        assertNull(school.param("classId"));
        waitForTexts(page, "全校预警");

        View list = find(page.getWindow().getDecorView(), R.id.mRecyclerView);
        press(find(list, R.id.textPushType)); // the list's head: 推送预警
        // Pressing 推送预警 makes the push dialog the latest dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        press(dialog, "推送初一预警");
        assertEquals(java.util.Set.of("推送全校预警", "推送初一预警", "取消", "确定"), words(dialog)); // the shared class dialog: this screen's two words
        press(dialog, "确定");
        // Confirming 推送初一预警 sends gradeId 11 (the grade's 'id' in findGradesVoBySchoolId) with
        // schoolId 7 and Ui.PRINCIPAL's mobileId 1001.
        StubServer.Request pushed = request("api/offenseWarning/addGradeWarning", "gradeId", "11");
        assertEquals("7", pushed.param("schoolId"));
        assertEquals("1001", pushed.param("mobileId"));
        // The list head then shows the push that was confirmed.
        waitForTexts(page, "推送初一预警");

        // the title's picker: the grade's warnings, by its name
        press(page.getWindow().getDecorView(), "全校预警");
        // ecyclerViewrRight is the id the title's picker dialog contains.
        View picker = dialogWith(R.id.ecyclerViewrRight).getWindow().getDecorView();
        press(picker, "初一预警");
        press(picker, "确定");
        // Choosing 初一预警 refetches the counts for grade 11 with warnType 1, where the school-wide
        // request used 2.
        assertEquals("1", request("api/offenseWarning/getWarningCount", "gradeId", "11").param("warnType"));
        waitForTexts(page, "初一预警");
    }

    @Test
    public void leftBehindChildrenOfTheClassAndDeletingOne() throws Exception {
        signIn(TEACHER);
        Backend.put("api/behindChildren/behindChildrenList", ok("{'totalPages':1,'listVo':[{'behindChildrenId':9,'studentId':201,"
                + "'studentName':'陈小明','score':'92','classId':101,'className':'初一(1)班','gradeId':11,'schoolId':7,'headTeacherName':'李老师',"
                + "'parentName':'陈爸爸','parentPhone':'13900000002','guardianName':'陈奶奶','guardianPhone':'13900000001','guardianAddress':'幸福村3组'}]}"));
        Backend.put("api/behindChildren/deleteBybehindChildrenId", j("{'status':1,'code':200,'msg':'删除成功','returnValue':null}"));
        LeftoverChildren page = open(LeftoverChildren.class);

        // class 101, school 7 and grade 11 are those of Ui.TEACHER's class, and the first page is
        // 0.
        StubServer.Request list = request("api/behindChildren/behindChildrenList", "classId", "101");
        assertEquals("7", list.param("schoolId"));
        assertEquals("11", list.param("gradeId"));
        assertEquals("0", list.param("page"));
        waitForTexts(page, "留守儿童", "陈小明", "李老师", "陈奶奶", "13900000001", "陈爸爸", "监护人地址:幸福村3组");

        View root = page.getWindow().getDecorView();
        // Rows are counted before and after, so the check is that one fewer 陈奶奶 shows, not that
        // none shows.
        int before = count(root, "陈奶奶");
        find(row(root, "陈奶奶"), R.id.textDelete).performClick();
        // The delete goes out by the reply's behindChildrenId 9, not by studentId.
        request("api/behindChildren/deleteBybehindChildrenId", "behindChildrenId", "9");
        waitUntil("the child to go", () -> count(root, "陈奶奶") == before - 1);
        waitUntil("the server's message", () -> lastToast().contains("删除成功"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aLeftBehindChildIsAddedByPickingTheStudentByName() throws Exception {
        signIn(TEACHER);
        // The reply maps a class name to its students; the dialog shows that name as a heading
        // above them.
        Backend.put("api/schoolFamily/studentList", ok("{'初一(1)班':[{'userName':'陈小明','studentId':201,'mobileId':1006}]}"));
        Backend.put("api/behindChildren/saveChildren", SAVED);
        AddLeftoverChildren form = open(AddLeftoverChildren.class);
        press(form.getWindow().getDecorView(), "学生");
        waitUntil("the class's students", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("陈小明"));
        View students = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker holds exactly the class heading, the one student and its two buttons.
        assertEquals(new java.util.TreeSet<>(Arrays.asList("初一(1)班", "陈小明", "取消", "确定")), words(students));
        press(students, "陈小明");
        press(students, "确定");
        waitForTexts(form, "陈小明");
        ((EditText) form.findViewById(R.id.textGuardian)).setText("陈奶奶");
        press(form.getWindow().getDecorView(), "保存");
        // The save carries studentId 201 from the picked student's entry and the guardian typed
        // into textGuardian.
        StubServer.Request saved = request("api/behindChildren/saveChildren", "studentId", "201");
        assertEquals("陈奶奶", saved.param("guardianName"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void aPrincipalAddsALeftBehindChildByPickingTheClassAndTheStudentByName() throws Exception {
        // The reply lists only 初一(2)班's student, 陈小红 (202).
        PresidentAddLeftoverChildren form = leftBehindForm("{'初一(2)班':[{'userName':'陈小红','studentId':202,'mobileId':1007}]}");
        View root = form.getWindow().getDecorView();

        press(root, "班级");
        View classes = dialogWith(R.id.recyclerview).getWindow().getDecorView();
        // The class dialog asks for the school's grades; its classes appear once the findGrades
        // reply arrives.
        request("api/grades/findGrades", "schoolId", "7");
        waitUntil("the grade's classes", () -> texts(classes).contains("初一(2)班"));
        assertEquals(new java.util.TreeSet<>(Arrays.asList("初一", "初一(1)班", "初一(2)班", "取消", "确定")), words(classes));
        press(classes, "初一(2)班");
        press(classes, "确定");
        waitForTexts(form, "初一(2)班");

        press(root, "学生");
        // 学生 asks for the students of class 102, the class confirmed just before.
        request("api/schoolFamily/studentList", "classId", "102");
        waitUntil("the class's students", () -> ShadowDialog.getShownDialogs().stream() // the picker shows once the reply is in
                .anyMatch(d -> d.findViewById(R.id.ecyclerViewrRight) != null && texts(d.getWindow().getDecorView()).contains("陈小红")));
        View students = dialogWith(R.id.ecyclerViewrRight).getWindow().getDecorView();
        // the picker's words read on its window's ground (a pink one held 取消 and 确定 at 1.3:1)
        Bitmap picker = shot(dialogWith(R.id.ecyclerViewrRight), "student-picker");
        for (String word : Arrays.asList("陈小红", "取消", "确定")) {
            double reads = contrast(picker, students, word);
            // Each of the three words must reach a 4.5:1 contrast ratio.
            assertTrue(word + " stands at " + reads + ":1", reads >= 4.5);
        }
        press(students, "陈小红");
        press(students, "确定");
        waitForTexts(form, "陈小红");
        ((EditText) form.findViewById(R.id.textGuardian)).setText("陈奶奶");
        press(root, "保存");
        // The saved student is 202, the one picked under class 102.
        StubServer.Request saved = request("api/behindChildren/saveChildren", "studentId", "202");
        assertEquals("陈奶奶", saved.param("guardianName"));
    }

    @Test
    public void aStudentPickedUnderAnotherClassIsNotSavedOnceTheClassChanges() throws Exception {
        PresidentAddLeftoverChildren form = leftBehindForm("{'初一(1)班':[{'userName':'陈小明','studentId':201,'mobileId':1006}]}");
        View root = form.getWindow().getDecorView();

        // The reply lists 陈小明 under 初一(1)班, and that class is picked first.
        pickClass(form, "初一(1)班");
        press(root, "学生");
        waitUntil("the class's students", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.findViewById(R.id.ecyclerViewrRight) != null && texts(d.getWindow().getDecorView()).contains("陈小明")));
        View students = dialogWith(R.id.ecyclerViewrRight).getWindow().getDecorView();
        press(students, "陈小明");
        press(students, "确定");
        waitForTexts(form, "陈小明");

        // another class is confirmed: the student label empties, and the student of the old class goes with it
        pickClass(form, "初一(2)班");
        ((EditText) form.findViewById(R.id.textGuardian)).setText("陈奶奶");
        press(root, "保存");
        // With no parameter to match, this is the save request itself; it must not carry the
        // student picked under the old class.
        StubServer.Request saved = request("api/behindChildren/saveChildren");
        assertNull(saved.param("studentId"));
    }

    /** The principal's new left-behind form, over one grade of two classes whose students are the given reply. */
    private static PresidentAddLeftoverChildren leftBehindForm(String students) throws Exception {
        signIn(PRINCIPAL);
        // One grade, 11, with two classes, 101 and 102, gives the class picker a real choice.
        Backend.put("api/grades/findGrades", ok("[{'gradeId':11,'gradeName':'初一','classVos':[{'classId':101,'className':'初一(1)班'},"
                + "{'classId':102,'className':'初一(2)班'}]}]"));
        Backend.put("api/schoolFamily/studentList", ok(students));
        Backend.put("api/behindChildren/saveChildren", SAVED);
        return open(PresidentAddLeftoverChildren.class);
    }

    /** 班级 opens the class dialog; the class is picked there and confirmed, and the form shows it. */
    private static void pickClass(Activity form, String className) throws InterruptedException {
        press(form.getWindow().getDecorView(), "班级");
        View classes = dialogWith(R.id.recyclerview).getWindow().getDecorView();
        // The class list fills in only after the findGrades reply, so the test waits before
        // pressing the class.
        waitUntil("the grade's classes", () -> texts(classes).contains(className));
        press(classes, className);
        press(classes, "确定");
        waitForTexts(form, className);
    }
}
