/*
 * Robolectric tests for editing a rule, publishing a temporary task, rectification pages, score
 * records and auditing, all answered by a stub backend. Helpers build on one another: rule() opens
 * the rule detail with canned teams and temporary-task places, taskForm() goes from there to the
 * task form, and chooseThePlace() must follow taskForm(). addToARectificationItem() and
 * addToAFolderOfARuleItem() prepare an upload, after which pickFile() or pickPicture() answers the
 * picker the screen started for a result. Every reply is stored with Backend.put before the screen
 * that loads it is opened, and each test starts signed in as the teacher with mobileId 1002.
 */
package com.selvono.rxb.jobs.jixiao;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.jixiao.dialog.DialogFolderData;
import com.selvono.rxb.jixiao.pingjia.ui.DialogSelectMediaOrFileClips;
import com.selvono.rxb.jixiao.pingjia.ui.RectificationDetailsActivity;
import com.selvono.rxb.jixiao.ui.CreateTaskActivity;
import com.selvono.rxb.jixiao.ui.RuleDetailActivity;
import com.selvono.rxb.jixiao.ui.TaskStaffActivity;
import com.selvono.rxb.jixiao.ui.TemporaryTaskDetailsActivity;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** Editing a rule, publishing a temporary task, rectifications and score records, handling audit items. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTasksTest extends BackendSetup {
    /**
     * Parsed once and shared by every test as the itemData that rule() passes to
     * RuleDetailActivity.
     */
    private static final MasterEvalListResp.MasterEval RULE = new Gson().fromJson(j(PerformanceHomeTest.RULE), MasterEvalListResp.MasterEval.class);

    @Before
    public void reset() {
        signIn(TEACHER);   // 李老师, mobileId 1002 (signIn turns ButterKnife's clicks back on, which an earlier test may have left off)
    }

    /** Clicks the view and lets the main looper run. */
    private static void press(View root, int id) throws InterruptedException {
        find(root, id).performClick();
        waitUntil("the click", () -> true);
    }

    private static View decor(android.app.Activity screen) {
        // The window's root view, used as the search root for find, press and clickRow.
        return screen.getWindow().getDecorView();
    }

    private static void toast(String text) throws InterruptedException {
        // Matches by substring and waits, so the check passes as soon as the latest toast contains
        // the text.
        waitUntil("a toast " + text, () -> lastToast().contains(text));
    }

    /** The rule as the rules tab opens it; its team 语文组 has 张老师 (1003). */
    private static RuleDetailActivity rule(String temporaryTargets) throws InterruptedException {
        // The rule's single team, whose member 1003 is later joined with any newly picked teacher.
        Backend.put("api/evluation/teamDetailByTeamId", j("{'status':'1','msg':'ok','returnValue':[{'teamName':'语文组',"
                + "'urlList':[{'mobileId':1003,'userName':'张老师'}]}]}"));
        // temporaryTargets is spliced into the listVo array: "" gives an empty list, while
        // taskForm passes the single place it offers.
        Backend.put("api/evluation/parentTemparoyList", j("{'status':'1','msg':'ok','returnValue':{'totalPages':1,'listVo':[" + temporaryTargets + "]}}"));
        RuleDetailActivity detail = open(RuleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RuleDetailActivity.class)
                .putExtra("evaluationId", "9").putExtra("itemData", RULE));
        // Waiting for texts from both replies keeps a late reply from landing after the test
        // starts clicking.
        waitForTexts(detail, "教师月度考核", "张老师", "添加临时任务");   // both replies are in
        return detail;
    }

    @Test
    public void aTeacherPickedFromTheSchoolJoinsTheRulesTeams() throws Exception {
        // The school's teacher list offers one teacher, 1004, who is not yet on the rule.
        Backend.put("api/teacher/getByschoolUserBySchoolId", ok("[{'mobileId':1004,'userName':'赵老师','userId':504,'powerId':2,'powerType':4}]"));
        Backend.put("api/evluation/addOrdeleteUserToteam", ok("null"));
        RuleDetailActivity detail = rule("");
        // Amend mode must be entered first; action2 then asks individual versus group, and the
        // positive button picks individuals.
        press(decor(detail), R.id.tv_eval_rule_btn_amend);
        press(decor(detail), R.id.btn_action2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // 选择个人
        Intent contacts = started(ContainerActivity.class);
        assertEquals("amend_rules_in_contact", contacts.getStringExtra("Router"));
        // The default passed here is true, so a false result shows the extra was set to false
        // explicitly.
        assertFalse(contacts.getBooleanExtra("isGroup", true));

        ContainerActivity pick = open(ContainerActivity.class, contacts);
        waitForTexts(pick, "教师选择", "赵老师");
        // Ticking the row's checkbox and publishing hands the pick back and finishes the picker.
        find(decor(pick), R.id.item_select_group_state, CheckBox.class).setChecked(true);
        press(decor(pick), R.id.text_publish);
        assertTrue(pick.isFinishing());
        // The new teacher shows on the rule detail under 未分组, since no team holds them yet.
        waitForTexts(detail, "未分组", "赵老师");

        press(decor(detail), R.id.page_action);   // 确认
        StubServer.Request saved = request("api/evluation/addOrdeleteUserToteam");
        // The existing member comes first and the new one is appended, comma-joined: 1003 then
        // 1004.
        assertEquals("1003,1004", saved.param("mobileIds"));
        assertEquals("9", saved.param("evaluationId"));
        assertEquals("教师月度考核", saved.param("evluationName"));
        toast("修改成功");
    }

    @Test
    public void stoppingARuleIsConfirmedFirst() throws Exception {
        Backend.put("api/evluation/addOrdeleteEvluationByEvluationId", j("{'status':'1','msg':'ok','returnValue':null}"));
        RuleDetailActivity detail = rule("");
        press(decor(detail), R.id.tv_eval_rule_btn_stop);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("是否确定要停用教师月度考核"));
        // Opening the confirmation alone must not call the server.
        assertFalse(sent("api/evluation/addOrdeleteEvluationByEvluationId"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubServer.Request stop = request("api/evluation/addOrdeleteEvluationByEvluationId");
        assertEquals("9", stop.param("evaluationId"));
        // type "0" is the stop request for evaluation 9.
        assertEquals("0", stop.param("type"));
        toast("成功停用");
    }

    /** The task form as the rule's "添加临时任务" opens it, with the one place 临时任务 (rate 41) offered. */
    private static CreateTaskActivity taskForm() throws InterruptedException {
        // A place with rateId 41 under parent 40; the published task later carries parentId 40
        // from it.
        RuleDetailActivity detail = rule("{'uid':'1002','rateId':41,'cateName':'临时任务','evaluationId':9,'cateLevel':1,'parentId':40}");
        // On the rule detail, page_action is 添加临时任务; the CreateTaskActivity it starts is then
        // opened from that same Intent.
        press(decor(detail), R.id.page_action);
        CreateTaskActivity form = open(CreateTaskActivity.class, started(CreateTaskActivity.class));
        waitForTexts(form, "发布临时任务", "教师月度考核");
        return form;
    }

    private static void chooseThePlace(CreateTaskActivity form) throws InterruptedException {
        press(decor(form), R.id.tv_create_task_target);
        Dialog places = ShadowDialog.getLatestDialog();
        clickRow(places.getWindow().getDecorView(), "临时任务");
        // Choosing the place asks for that place's score limit by its rateId 41.
        assertEquals("41", request("api/evluation/totalScoreByRateId").param("rateId"));
        // A reply of '10' becomes the hint "最大分数为 10.0分", which also serves as the limit the form
        // enforces on submit.
        waitUntil("the score limit", () -> String.valueOf(form.<EditText>findViewById(R.id.edit_score).getHint()).contains("最大分数为 10.0分"));
    }

    @Test
    public void publishATemporaryTaskForAPickedMember() throws Exception {
        Backend.put("api/evluation/totalScoreByRateId", ok("'10'"));
        Backend.put("api/evluation/findMobileListByEvId", ok("[{'mobileId':1003,'userName':'张老师','index':'Z'}]"));
        Backend.put("api/evluation/reportTask", ok("'ok'"));
        CreateTaskActivity form = taskForm();
        chooseThePlace(form);
        form.<EditText>findViewById(R.id.edit_create_task_name).setText("公开课");
        form.<EditText>findViewById(R.id.edit_score).setText("5");
        // Manual scoring is sent as getScoreType 2.
        form.<RadioButton>findViewById(R.id.rb_manual_score).setChecked(true);

        press(decor(form), R.id.tv_add_member);
        // The member list is started for a result; the test opens TaskStaffActivity itself from
        // the captured Intent.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(TaskStaffActivity.class.getName(), asked.intent.getComponent().getClassName());
        TaskStaffActivity staff = open(TaskStaffActivity.class, asked.intent);
        assertEquals("9", request("api/evluation/findMobileListByEvId").param("evaluationId"));
        waitForTexts(staff, "张老师");
        clickRow(decor(staff), "张老师");
        press(decor(staff), R.id.page_action);   // 确定选中
        // The picker's result code and Intent are handed back to the form by hand, as the answer
        // to the Intent the form started.
        shadowOf(form).receiveResult(asked.intent, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        waitForTexts(form, "张老师");

        press(decor(form), R.id.btn_ct_submit_task);
        StubServer.Request task = request("api/evluation/reportTask");
        assertEquals("公开课", task.param("cateName"));
        assertEquals("5", task.param("cateScore"));
        assertEquals("9", task.param("evaluationId"));
        assertEquals("40", task.param("parentId"));
        assertEquals("2", task.param("getScoreType"));   // 手工评分
        assertEquals("0", task.param("isCheck"));
        // Each picked id is followed by a comma, so the single member 1003 gives "1003,".
        assertEquals("1003,", task.param("khUser"));
        // The publisher is the signed-in teacher.
        assertEquals("1002", task.param("mobileId"));
        toast("创建成功");
        assertTrue(form.isFinishing());
    }

    @Test
    public void aTaskNeedsAPlaceAndAScoreWithinThePlacesLimit() throws Exception {
        Backend.put("api/evluation/totalScoreByRateId", ok("'10'"));
        CreateTaskActivity form = taskForm();
        press(decor(form), R.id.btn_ct_submit_task);
        // Submitting before a place is chosen stops at this toast.
        toast("请选择新建位置");
        chooseThePlace(form);
        form.<EditText>findViewById(R.id.edit_score).setText("12");
        press(decor(form), R.id.btn_ct_submit_task);
        // 12 exceeds the place's limit of 10, so the form refuses it with the limit written as
        // 10.0 and never calls reportTask.
        toast("超过最大限制分数10.0");
        assertFalse(sent("api/evluation/reportTask"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void eachOfSixtyPickedMembersShowsAndATouchTakesItOff() throws Exception {
        CreateTaskActivity form = taskForm();
        press(decor(form), R.id.tv_add_member);
        // Sixty members, 老师1 to 老师60, come back as if from the staff picker, with mobileId 2000
        // plus the index.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectData", j(rows(60, i -> "{'mobileId':" + (2000 + i) + ",'userName':'老师" + i + "'}"))));
        Views.press(decor(form), "老师60");   // the page scrolls down to the last member (the grid had laid out 51)
        // Touching 老师60 removed exactly that member, leaving 59 of 60.
        assertEquals(59, find(decor(form), R.id.rv_create_task_member, RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void rectificationDetailShowsTheRequirementAndItsOpinion() throws Exception {
        // Status 1 is shown as 需整改; the description is the opinion the later dialog must show.
        Backend.put("api/evluation2/getRxbTbEvluationFinalRecord", ok("[{'id':5,'status':1,'score':0,'description':'补交听课记录',"
                + "'update_time':'2026-12-01','rateId':41,'evaluationUid':1003,'uName':'李老师'}]"));
        // the extras of the 未整改 tab of the audit list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RectificationDetailsActivity.class).putExtra("checkRateId", 77)
                .putExtra("mobileId", 1002).putExtra("applyMobileId", 1003).putExtra("evaluationUid", "1003").putExtra("index", 4)
                .putExtra("can_amend", true).putExtra("rateId", 41)
                .putExtra("detailsData", j("{'rateId':41,'cateId':41,'cateName':'课堂教学','evluationName':'教师月度考核','checkRateId':77}"));
        RectificationDetailsActivity detail = open(RectificationDetailsActivity.class, intent);
        // The record is looked up by the evaluated teacher and the item's rateId, both taken from
        // the extras.
        StubServer.Request asked = request("api/evluation2/getRxbTbEvluationFinalRecord");
        assertEquals("1003", asked.param("evaluationUid"));
        assertEquals("41", asked.param("rateId"));
        waitForTexts(detail, "整改详情", "教师月度考核", "课堂教学", "2026-12-01", "需整改", "整改情况");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_details_add_diagnosis).getVisibility());   // another's item: 诊断 offered
        find(decor(detail), R.id.tv_content_2).performClick();   // 整改意见
        // The opinion opens in a dialog; the wait ends only when a dialog exists and contains the
        // description.
        waitUntil("the opinion", () -> ShadowDialog.getLatestDialog() != null
                && contains(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "补交听课记录"));
    }

    @Test
    public void aDiagnosisPassesTheRectificationWithTheTypedScore() throws Exception {
        // No records, so only the diagnosis flow is exercised.
        Backend.put("api/evluation2/getRxbTbEvluationFinalRecord", ok("[]"));
        Backend.put("api/evluation2/addCategoryDiagnosis", j("{'code':'200','msg':'ok'}"));
        RectificationDetailsActivity detail = open(RectificationDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RectificationDetailsActivity.class).putExtra("evaluationUid", "1003").putExtra("rateId", 41)
                .putExtra("detailsData", j("{'rateId':41,'cateName':'课堂教学','evluationName':'教师月度考核'}")));
        press(decor(detail), R.id.btn_details_add_diagnosis);
        // dialogWith finds the shown dialog that holds the submit button.
        Dialog diagnosis = dialogWith(R.id.btn_add_diagnosis_sub);
        diagnosis.<RadioButton>findViewById(R.id.rb_rectification_pass).setChecked(true);   // 整改通过
        diagnosis.<EditText>findViewById(R.id.edit_score).setText("0.8");
        press(diagnosis.getWindow().getDecorView(), R.id.btn_add_diagnosis_sub);
        StubServer.Request sent = request("api/evluation2/addCategoryDiagnosis");
        // The typed score is sent as typed, "0.8", next to the item's rateId.
        assertEquals("0.8", sent.param("score"));
        assertEquals("41", sent.param("rateId"));
    }

    /** The evaluated teacher adds a file from the system's file manager to a folder of the item: the file goes up to that folder. */
    @Test
    public void aFilePickedForAFolderIsUploaded() throws Exception {
        // evaluationUid 1002 is the signed-in teacher, so this is their own item, the case in
        // which files can be added.
        RectificationDetailsActivity detail = addToARectificationItem();
        // Tapping add first loads the item's folders.
        request("api/evluation2/getUploadFolder");
        waitUntil("the choice", () -> ShadowDialog.getLatestDialog() instanceof DialogSelectMediaOrFileClips);
        // 文件, then the folder 听课记录, then 确定 leads to the system file manager, which pickFile then
        // answers.
        Views.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文件");
        Views.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "听课记录");
        Views.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        pickFile(detail);
        StubServer.Request sent = request("api/evluation/uploadFile");
        // The part's file name comes from the cursor's DISPLAY_NAME, and its bytes come from the
        // registered stream.
        assertTrue(sent.parts.stream().anyMatch(p -> "听课记录.txt".equals(p.fileName) && p.bytes.length > 0));
        // folderId 6 is the id of the folder chosen from the getUploadFolder reply.
        assertEquals("6", sent.param("folderId"));
        assertEquals("41", sent.param("rateId"));
    }

    /** The evaluated teacher adds a picture to the item under the name typed for it: the name goes with the picture. */
    @Test
    public void aPictureGoesUpWithTheNameTypedForIt() throws Exception {
        RectificationDetailsActivity detail = addToARectificationItem();
        waitUntil("the choice", () -> ShadowDialog.getLatestDialog() instanceof DialogSelectMediaOrFileClips);
        // The picture path asks for no folder here; a naming dialog follows the pick instead.
        Views.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片/视频");
        pickPicture(detail);
        Dialog name = dialogWith(R.id.btn_file_name_ok);
        name.<EditText>findViewById(R.id.edit_file_name).setText("第一周听课");
        press(name.getWindow().getDecorView(), R.id.btn_file_name_ok);
        StubServer.Request sent = request("api/evluation/uploadFile");
        // The name typed in the dialog, not the file's own name, is sent as fileName.
        assertEquals("第一周听课", sent.param("fileName"));
        assertEquals("41", sent.param("rateId"));
    }

    /** The same from "提交文件" of an item of the evaluation rules: the file picked for the folder goes up to it. */
    @Test
    public void aFilePickedForAFolderOfARuleItemIsUploaded() throws Exception {
        ContainerActivity rules = addToAFolderOfARuleItem();
        // The folder was already chosen in addToAFolderOfARuleItem, so only the file kind is
        // picked here.
        Views.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文件");
        pickFile(rules);
        StubServer.Request sent = request("api/evluation/uploadFile");
        assertTrue(sent.parts.stream().anyMatch(p -> "听课记录.txt".equals(p.fileName) && p.bytes.length > 0));
        assertEquals("6", sent.param("folderId"));
        assertEquals("41", sent.param("rateId"));
        toast("添加文件成功");
    }

    /** Pictures for a folder of a rule item, under the name typed for them: the name and the folder go with them. */
    @Test
    public void aPictureForAFolderOfARuleItemGoesUpWithItsName() throws Exception {
        ContainerActivity rules = addToAFolderOfARuleItem();
        Views.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片/视频");
        pickPicture(rules);
        Dialog name = dialogWith(R.id.btn_file_name_ok);
        name.<EditText>findViewById(R.id.edit_file_name).setText("第一周听课");
        press(name.getWindow().getDecorView(), R.id.btn_file_name_ok);
        StubServer.Request sent = request("api/evluation/uploadFile");
        assertEquals("第一周听课", sent.param("fileName"));
        // Unlike the rectification-item path, the rule-item path sends the chosen folder with the
        // pictures.
        assertEquals("6", sent.param("folderId"));
        assertEquals("41", sent.param("rateId"));
    }

    /** Opens the evaluated teacher's item that needs rectifying, with one folder, and taps its add button. */
    private static RectificationDetailsActivity addToARectificationItem() throws Exception {
        // A status-1 record makes 需整改 appear, and the test waits for that before tapping add.
        Backend.put("api/evluation2/getRxbTbEvluationFinalRecord", ok("[{'id':5,'status':1,'score':0,'description':'补交听课记录','update_time':'2026-12-01'}]"));
        Backend.put("api/evluation2/getUploadFolder", ok("[{'id':6,'folderName':'听课记录','rateId':41}]"));
        Backend.put("api/evluation/uploadFile", j("{'code':'200','msg':'ok'}"));
        RectificationDetailsActivity detail = open(RectificationDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RectificationDetailsActivity.class).putExtra("evaluationUid", "1002").putExtra("rateId", 41)
                .putExtra("detailsData", j("{'rateId':41,'cateName':'课堂教学','evluationName':'教师月度考核'}")));
        waitForTexts(detail, "需整改");
        press(decor(detail), R.id.iv_add_file);
        return detail;
    }

    /** Opens the evaluation rules with one item, taps its "提交文件" and chooses its folder 听课记录. */
    private static ContainerActivity addToAFolderOfARuleItem() throws Exception {
        // One folder, id 6, named as the entry the tests press.
        Backend.put("api/evluation2/getUploadFolder", ok("[{'id':6,'folderName':'听课记录','rateId':41}]"));
        Backend.put("api/evluation/uploadFile", j("{'code':'200','msg':'ok'}"));
        ContainerActivity rules = open(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("Router", "JxEvaluatingDetailRuleFragment").putExtra("mobileId", 1002).putExtra("evaluationUid", 9)
                .putExtra("data", j("[{'cateId':41,'cateName':'课堂教学','cateScore':5.0,'diagnosisList':[]}]")));
        // Both the rules title and the item's "提交文件" must be on screen before pressing.
        waitForTexts(rules, "评价规则", "提交文件");
        Views.press(decor(rules), "提交文件");
        request("api/evluation2/getUploadFolder");
        // The folders arrive in a DialogFolderData; the test waits for that exact dialog type
        // before pressing a folder.
        waitUntil("the folders", () -> ShadowDialog.getLatestDialog() instanceof DialogFolderData);
        Views.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "听课记录");
        return rules;
    }

    /** Answers the file manager that the screen opened with 听课记录.txt, a one-line text file. */
    private static void pickFile(Activity screen) {
        // Takes the activity the screen most recently started for a result, which must be the file
        // manager.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A7");
        RoboCursor named = new RoboCursor();
        // The screen reads the file's display name through a query on the Uri, so the cursor
        // supplies that one column.
        named.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME));
        named.setResults(new Object[][] {{"听课记录.txt"}});
        shadowOf(screen.getContentResolver()).setCursor(picked, named);
        // The bytes the upload reads come from this stream; a non-empty stream is what makes the
        // upload's part non-empty.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("第一周".getBytes()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Answers the picture picker that the screen opened with a one-pixel picture. */
    private static void pickPicture(Activity screen) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picture is written to a real file in the cache directory so the screen can open it
        // through a file Uri.
        File png = new File(screen.getCacheDir(), "lesson.png");
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** A self-evaluation (自评) that the server refuses reaches the screen's error listener with the server's message. */
    @Test
    public void aRefusedSelfEvaluationIsReportedAsAnError() throws Exception {
        Backend.put("api/evluation2/getRxbTbEvluationFinalRecord", ok("[]"));
        // The server refuses with code 500 and a message.
        Backend.put("api/evluation2/addCategorySlef", j("{'code':'500','msg':'自评已截止'}"));
        RectificationDetailsActivity screen = open(RectificationDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RectificationDetailsActivity.class).putExtra("evaluationUid", "1002").putExtra("rateId", 41));
        List<Object> replies = new ArrayList<>();
        // The repository is called directly rather than through the UI. Each callback is a Kotlin
        // function type, so the Java lambdas must return Unit.INSTANCE. Success records "success";
        // a refusal records the value it is handed.
        screen.getEvaluateRepository().ziping(screen, Collections.singletonMap("rateId", "41"),
                done -> { replies.add("success"); return Unit.INSTANCE; }, refused -> { replies.add(refused); return Unit.INSTANCE; });
        request("api/evluation2/addCategorySlef");
        waitUntil("the reply", () -> !replies.isEmpty());
        // Exactly one reply, the server's msg, shows that the refusal went only to the error
        // callback.
        assertEquals(Arrays.asList("自评已截止"), replies);
    }

    @Test
    public void theItemsAwaitingAuditOpenTheirDetail() throws Exception {
        // One item under audit, with check 77; its deadline must appear in the list.
        Backend.put("api/evluation2/getEvaluationRules", ok("{'listVo':[{'rateId':41,'cateId':41,'cateScore':5.0,'cateName':'课堂教学',"
                + "'checkRateId':77,'functionId':0,'evluationName':'教师月度考核','deadline':'2026-12-31'}]}"));
        // The category path is '#'-separated: '师德#课堂教学' is shown as "评价规则名称：师德", the first
        // segment.
        Backend.put("api/evluation/findCatePathByRateId", ok("'师德#课堂教学'"));
        // as 张老师's evaluation opens the list of her items under audit
        ContainerActivity list = open(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("Router", "DetailsShenSuShenHeFragment").putExtra("index", 3).putExtra("createMobileId", "1003")
                .putExtra("check_name", "张老师").putExtra("evaluationId", "9").putExtra("evaluationUid", "1003"));
        // isScoring 2 marks the audit query; uid is the evaluated teacher 1003.
        StubServer.Request asked = request("api/evluation2/getEvaluationRules", "isScoring", "2");
        assertEquals("9", asked.param("evaluationId"));
        assertEquals("1003", asked.param("uid"));
        // The category path is fetched per item, by its rateId.
        assertEquals("41", request("api/evluation/findCatePathByRateId").param("rateId"));
        waitForTexts(list, "张老师", "类型：课堂教学", "分值：5.0", "评价规则名称：师德", "2026-12-31");

        // The row click opens checking_detail with checkRateId and applyMobileId as ints but
        // rateId as the string "41".
        clickRow(decor(list), "类型：课堂教学");
        Intent item = started(ContainerActivity.class);
        assertEquals("checking_detail", item.getStringExtra("Router"));
        assertEquals(77, item.getIntExtra("checkRateId", 0));
        assertEquals(1003, item.getIntExtra("applyMobileId", 0));
        assertEquals("41", item.getStringExtra("rateId"));
    }

    /** The detail of 张老师's item 课堂教学 (rate 41, check 77) as the audit list (ThirdCheckingFragment) opens it. */
    private static ContainerActivity checkingDetail() {
        // The signed-in auditor 1002 views teacher 1003's item; the extras match those asserted
        // for the audit list's row click.
        return open(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("Router", "checking_detail").putExtra("checkRateId", 77).putExtra("mobileId", 1002)
                .putExtra("applyMobileId", 1003).putExtra("index", 4).putExtra("can_amend", true).putExtra("rateId", 41));
    }

    @Test
    public void aScorerDeletesTheirScoreRecordOfAnItem() throws Exception {
        Backend.put("api/evluation/verifyDetailByRateIdAndMobileId", ok("{'cateName':'课堂教学','evluationName':'教师月度考核','cateScore':5.0,"
                + "'rateGetScore':4.0,'rateId':41,'checkRateId':77,'checkId':88,'applyMobileId':1003,'urlList':[]}"));
        // The record's uid is 1002, the signed-in teacher, so the record being deleted is their
        // own.
        Backend.put("api/evluation2/getCategoryFinalScoreRecord", ok("[{'id':'501','uid':1002,'uName':'李老师','score':'4','description':'听课记录',"
                + "'updateTime':'2026-12-02','rateId':41,'checkRateId':77,'endStatus':0,'cateName':'课堂教学','evluationName':'教师月度考核',"
                + "'getScore':4.0,'nums':0,'noNums':0,'createDateStr':'2026-12-02'}]"));
        Backend.put("api/evluation2/deleteCategoryFinal", j("{'status':1,'code':'200','msg':'ok','returnValue':null}"));
        ContainerActivity page = checkingDetail();
        StubServer.Request records = request("api/evluation2/getCategoryFinalScoreRecord");
        assertEquals("1003", records.param("evaluationUid"));
        assertEquals("41", records.param("rateId"));
        waitForTexts(page, "李老师", "得分：4", "听课记录", "2026-12-02");

        press(decor(page), R.id.tv_record_delete);
        StubServer.Request delete = request("api/evluation2/deleteCategoryFinal");
        // finalId is the record's id '501'; evaluationUid comes from applyMobileId 1003, and uid
        // is the signed-in scorer.
        assertEquals("501", delete.param("finalId"));
        assertEquals("41", delete.param("rateId"));
        assertEquals("1002", delete.param("uid"));
        assertEquals("1003", delete.param("evaluationUid"));
        toast("删除成功");
    }

    @Test
    public void aTapOnAnAttachmentOpensItAndDeletesNothing() throws Exception {
        Backend.put("api/evluation/verifyDetailByRateIdAndMobileId", ok("{'cateName':'课堂教学','evluationName':'教师月度考核','cateScore':5.0,'rateId':41,'urlList':[]}"));
        // One record carrying a single attachment, whose url is what the file tap must open.
        Backend.put("api/evluation2/getCategoryFinalScoreRecord", ok("[{'id':'501','uid':1002,'uName':'李老师','score':'4','description':'听课记录',"
                + "'evluationFinalRecordFileList':[{'id':'61','name':'教案.pdf','url':'http://127.0.0.1/files/61.pdf','updateDate':'2026-12-02','uploadUname':'李老师'}]}]"));
        ContainerActivity page = checkingDetail();
        // The attachment count shows in the record's button label.
        waitForTexts(page, "附件(1)");
        press(decor(page), R.id.tv_record_files);
        clickRow(dialogWith(R.id.rv_file_attach).getWindow().getDecorView(), "名称：教案.pdf");
        // A tap on a file row must not call the file-delete endpoint.
        assertFalse(sent("api/evluation2/delCategoryFinalScoreFile"));
        // The file opens through the application with ACTION_VIEW on the file's url.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/files/61.pdf", String.valueOf(view.getData()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void eachOfThirtyScoreRecordsOfAnItemShows() throws Exception {
        Backend.put("api/evluation/verifyDetailByRateIdAndMobileId", ok("{'cateName':'课堂教学','evluationName':'教师月度考核','cateScore':5.0,'rateId':41,'urlList':[]}"));
        // Thirty records numbered so that the last one is 记录30.
        Backend.put("api/evluation2/getCategoryFinalScoreRecord", ok(rows(30, i -> "{'id':'" + (500 + i) + "','uName':'李老师','score':'4','description':'记录" + i + "'}")));
        ContainerActivity page = checkingDetail();
        // All 30 must be in the adapter before scrolling to the last one.
        waitUntil("the records", () -> find(decor(page), R.id.rv_check_records, RecyclerView.class).getAdapter().getItemCount() == 30);
        Views.press(decor(page), "记录30");   // the page scrolls down to the last record (the list had laid out 6)
    }

    @Test
    public void anAuditorPassesAnItemWithAScore() throws Exception {
        // One auditor with checkStatus 0, which shows as 审核中.
        Backend.put("api/evluation/verifyDetailByRateIdAndMobileId", ok("{'cateName':'课堂教学','evluationName':'教师月度考核','cateScore':5.0,"
                + "'rateGetScore':0.0,'rateId':41,'checkRateId':77,'checkId':88,'applyMobileId':1003,'urlList':[{'userName':'李老师','checkStatus':0}]}"));
        Backend.put("api/evluation2/getCategoryFinalScoreRecord", ok("[]"));
        Backend.put("api/evluation/updateAndVerify", ok("null"));
        ContainerActivity page = checkingDetail();
        // The detail is fetched by the check id 77 from the extras.
        assertEquals("77", request("api/evluation/verifyDetailByRateIdAndMobileId").param("checkRateId"));
        waitForTexts(page, "教师月度考核", "课堂教学", "分值：5.0分", "审核人：李老师", "审核中");

        press(decor(page), R.id.text_publish);   // 审核
        Dialog audit = ShadowDialog.getLatestDialog();
        press(audit.getWindow().getDecorView(), R.id.btn_item_save);
        toast("请选择审核结果");
        // Saving without choosing a verdict only shows the toast and sends nothing.
        assertFalse(sent("api/evluation/updateAndVerify"));
        // rb_1 is sent as status "1", the passing verdict.
        audit.<RadioButton>findViewById(R.id.rb_1).setChecked(true);
        audit.<EditText>findViewById(R.id.edit_score).setText("4.5");
        press(audit.getWindow().getDecorView(), R.id.btn_item_save);
        StubServer.Request verdict = request("api/evluation/updateAndVerify");
        assertEquals("77", verdict.param("checkRateId"));
        // checkId 88 comes from the detail reply, and checkRateId 77 from the extras.
        assertEquals("88", verdict.param("checkId"));
        assertEquals("1002", verdict.param("mobileId"));
        assertEquals("4.5", verdict.param("score"));
        assertEquals("1", verdict.param("status"));
        toast("审核成功");
    }

    @Test
    public void anAuditorPassesATemporaryTask() throws Exception {
        // getScoreType '1' with isUpload 1 shows as "上传文件--审核评分"; checkId arrives as the string
        // '66'.
        Backend.put("api/evluation/temporaryDetailByRateId", ok("{'cateName':'公开课','reportUserName':'王校长','createDateStr':'2026-12-01',"
                + "'cateScore':5.0,'rateGetScore':0.0,'taskDetail':'上一节公开课','endTime':'2026-12-31 18:00:00','getScoreType':'1','isUpload':1,"
                + "'checkId':'66','mobileId':1003,'khUser':'1003','rateId':41,'photoList':[],'urlList':[{'userName':'李老师','checkStatus':0,'checkMobileId':1002}]}"));
        Backend.put("api/evluation/updateAndVerify", ok("null"));
        // as the audit list opens a temporary task (functionId 7)
        TemporaryTaskDetailsActivity task = open(TemporaryTaskDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TemporaryTaskDetailsActivity.class).putExtra("checkRateId", 77).putExtra("mobileId", 1002).putExtra("applyMobileId", 1003)
                .putExtra("index", 4).putExtra("can_amend", true).putExtra("rateId", 41));
        StubServer.Request asked = request("api/evluation/temporaryDetailByRateId");
        assertEquals("41", asked.param("rateId"));
        // The detail is asked for as the signed-in auditor, by the item's rateId.
        assertEquals("1002", asked.param("mobileId"));
        waitForTexts(task, "临时任务详情", "公开课", "王校长", "5.0分", "上一节公开课", "上传文件--审核评分", "审核人：李老师", "前往审核");

        press(decor(task), R.id.text_publish);
        Dialog audit = ShadowDialog.getLatestDialog();
        audit.<RadioButton>findViewById(R.id.rb_1).setChecked(true);
        audit.<EditText>findViewById(R.id.edit_score).setText("4");
        press(audit.getWindow().getDecorView(), R.id.btn_item_save);
        StubServer.Request verdict = request("api/evluation/updateAndVerify");
        assertEquals("4", verdict.param("score"));
        // Here checkId comes from the temporary-task reply, not from an item-detail reply.
        assertEquals("66", verdict.param("checkId"));
        assertEquals("77", verdict.param("checkRateId"));   // the item's check, as the audit list passed it
        assertEquals("1002", verdict.param("mobileId"));
        assertEquals("1", verdict.param("status"));
        toast("审核成功");
    }
}
