/*
 * Exercises the health-report screens under Robolectric with native graphics against a stub
 * backend: filling in and editing a report in NewPersonalReportActivity, the scrolling table of
 * one's own records in PersonalReportListActivity, and parcelling a question. Before each test the
 * student signs in and both load endpoints serve the same one-question questionnaire, once blank
 * and once as a saved record with the first option chosen. openForm builds the form with the
 * extras a list row passes; writeStatus 0 opens a new report, and 1 with a record id opens the
 * saved one for editing. Tests then click options, submit and check the JSON sent in the param
 * part.
 */
package com.selvono.rxb.jobs.yiqing;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvono.rxb.R;
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity;
import com.selvono.rxb.home.yiQingFenXi.QuestionnaireDetailReturnValue;
import com.selvono.rxb.home.yiQingFenXi.activity.PersonalReportListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJsonReturnValue;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Filling in a health report (NewPersonalReportActivity) as the student's list opens it. My reports of a questionnaire. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalReportTest extends BackendSetup {
    /**
     * mustAnswer 1 makes an unanswered submit fail in aRequiredQuestionLeftOpenStopsTheSubmit, and
     * the option ids 51 and 52 are what the sent answers are checked against.
     */
    static final String QUESTION = "{'questionId':'5','questionTitle':'体温是否正常','mustAnswer':1,'selectType':0,"
            + "'valueList':[{'selectValue':'正常','selectValueId':'51'},{'selectValue':'发热','selectValueId':'52'}]}";

    @Before
    public void reset() {
        signIn(STUDENT);
        Backend.put("api/questionnaire/findByQuestionnaireId", ok("[" + QUESTION + "]"));
        // The saved record is the same question with isSelect 51 inserted after selectType, so an
        // edit starts with 正常 already chosen.
        Backend.put("api/writeQuestionRecord/findRecordDetailById", ok("[" + QUESTION.replace("'selectType':0,", "'selectType':0,'isSelect':'51',") + "]"));
    }

    /** Opens the form as StudentYiQingActivity does for a row of its list. */
    private static NewPersonalReportActivity openForm(String writeStatus, String writeQuestionnaireId) {
        // writeStatus and writeQuestionnaireId decide which endpoint loads the form: 0 with null
        // asks findByQuestionnaireId, 1 with 77 asks findRecordDetailById, as the tests below
        // assert.
        return open(NewPersonalReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewPersonalReportActivity.class)
                .putExtra("questionnaireTitle", "每日健康打卡").putExtra("questionnaireId", "31")
                .putExtra("writeMobileId", "1006").putExtra("writeName", "陈小明")
                .putExtra("writeDate", "2026-12-15").putExtra("writeStatus", writeStatus)
                .putExtra("writeQuestionnaireQuestionId", "88").putExtra("writeQuestionnaireId", writeQuestionnaireId));
    }

    private static void choose(NewPersonalReportActivity form, String option) {
        // The options are rows of the rv list, and the row is clicked by its text.
        clickRow(find(form.getWindow().getDecorView(), R.id.rv, RecyclerView.class), option);
    }

    @Test
    public void fillsInTheQuestionnaireAndSendsTheChosenAnswer() throws Exception {
        Backend.put("api/writeQuestionRecord/WriteRecordReport", j("{'status':1,'code':200,'msg':'提交成功','returnValue':null}"));
        NewPersonalReportActivity form = openForm("0", null);

        // The form asks for the questionnaire with its id and the writeDate extra as soon as it
        // opens.
        StubServer.Request load = request("api/questionnaire/findByQuestionnaireId");
        assertEquals("31", load.param("questionnaireId"));
        assertEquals("2026-12-15", load.param("writeDate"));
        waitForTexts(form, "每日健康打卡", "体温是否正常", "正常", "发热");

        choose(form, "发热");
        form.findViewById(R.id.tv_commit).performClick();
        StubServer.Request sent = request("api/writeQuestionRecord/WriteRecordReport");
        // The report goes as a multipart part named param holding JSON, so it is parsed rather
        // than read as form fields.
        JsonObject param = JsonParser.parseString(sent.part("param").text()).getAsJsonObject();
        assertEquals(31, param.get("questionnaireId").getAsInt());
        assertEquals(1006, param.get("mobileId").getAsInt());
        assertEquals("陈小明", param.get("writeName").getAsString());
        // Only the chosen option is kept in valueList: one entry, with id 52 of 发热.
        JsonArray chosen = param.getAsJsonArray("answerJson").get(0).getAsJsonObject().getAsJsonArray("valueList");
        assertEquals(1, chosen.size());
        assertEquals("52", chosen.get(0).getAsJsonObject().get("selectValueId").getAsString());
        waitUntil("the form to close", form::isFinishing);
        assertEquals("提交成功", lastToast());
    }

    /** On a phone's screen (xxhdpi) four columns are wider than the screen: the table scrolls, each title over its column. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void listsMyRecordsOfTheQuestionnaire() throws Exception {
        // Four titles and two records make 8 cells; the first column's values also appear in the
        // left date list.
        Backend.put("api/writeQuestionRecord/findMyWriteRecordReport", ok("{'title':['填报日期','体温是否正常','是否咳嗽','外出情况'],"
                + "'record':[['2026-12-14','正常','否','无'],['2026-12-15','发热','是','外出']]}"));
        // The list screen reads its questionnaire from the questionnaireList extra, so one is
        // built with Gson from JSON holding only an id and a title.
        QuestionnaireListJsonReturnValue questionnaire = new Gson().fromJson(j("{'questionnaireId':'31','questionnaireTitle':'每日健康打卡'}"),
                QuestionnaireListJsonReturnValue.class);
        PersonalReportListActivity records = open(PersonalReportListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalReportListActivity.class).putExtra("questionnaireList", questionnaire));

        assertEquals("31", request("api/writeQuestionRecord/findMyWriteRecordReport").param("questionnaireId"));
        waitForTexts(records, "体温是否正常", "2026-12-14", "正常", "2026-12-15", "发热");
        RecyclerView titles = records.findViewById(R.id.top_title_rv);
        RecyclerView dates = records.findViewById(R.id.left_title_rv);
        RecyclerView cells = records.findViewById(R.id.content_rv);
        // Polled until all 8 cells are laid out, since the reply is handled asynchronously.
        waitUntil("the cells", () -> cells.getChildCount() == 8);
        shot(records, "records");
        // every title stands over its column, and each date on its record's row, as the picture shows them
        assertEquals(4, titles.getChildCount());
        String[] names = {"填报日期", "体温是否正常", "是否咳嗽", "外出情况"};
        for (int column = 0; column < 4; column++) {
            assertEquals("[" + names[column] + "]", texts(titles.getChildAt(column)).toString());
            assertEquals(names[column], place(cells.getChildAt(column))[0], place(titles.getChildAt(column))[0]);
            // Cells run row by row, four to a row, so child 4 + column is the same column in the
            // second record and must line up with the same title.
            assertEquals(names[column], place(cells.getChildAt(4 + column))[0], place(titles.getChildAt(column))[0]);
            assertEquals(cells.getChildAt(column).getWidth(), titles.getChildAt(column).getWidth());
        }
        // The first cell's top must equal the title list's top plus its height, so the table
        // starts right under the titles.
        assertEquals(titles.getHeight() + place(titles)[1], place(cells.getChildAt(0))[1]);
        String[][] rows = {{"2026-12-14", "正常", "否", "无"}, {"2026-12-15", "发热", "是", "外出"}};
        for (int row = 0; row < 2; row++) {
            assertEquals("[" + rows[row][0] + "]", texts(dates.getChildAt(row)).toString());
            for (int column = 0; column < 4; column++) {
                // Record index 1, column 2 is child 4 * 1 + 2 = 6.
                View cell = cells.getChildAt(4 * row + column);
                assertEquals("[" + rows[row][column] + "]", texts(cell).toString());
                // Each cell must sit level with the date of its own row in the left list.
                assertEquals(rows[row][column], place(dates.getChildAt(row))[1], place(cell)[1]);
            }
        }
    }

    @Test
    public void aRequiredQuestionLeftOpenStopsTheSubmit() throws Exception {
        NewPersonalReportActivity form = openForm("0", null);
        waitForTexts(form, "体温是否正常");
        form.findViewById(R.id.tv_commit).performClick();
        // With the required question unanswered the submit toasts 请完善填报, sends nothing and leaves
        // the form open.
        assertEquals("请完善填报", lastToast());
        assertFalse(sent("api/writeQuestionRecord/WriteRecordReport"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theServersRefusalIsShownAndTheFormStays() throws Exception {
        // Status 0 with code 200: the status alone marks the refusal, and its msg is what the
        // toast must show.
        Backend.put("api/writeQuestionRecord/WriteRecordReport", j("{'status':0,'code':200,'msg':'今日已填报','returnValue':null}"));
        NewPersonalReportActivity form = openForm("0", null);
        waitForTexts(form, "发热");
        choose(form, "正常");
        form.findViewById(R.id.tv_commit).performClick();
        request("api/writeQuestionRecord/WriteRecordReport");
        // Waited for because the toast comes only after the reply is handled.
        waitUntil("the refusal", () -> lastToast().equals("今日已填报"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aSentReportLoadsItsRecordAndIsEditedThroughUpdate() throws Exception {
        Backend.put("api/writeQuestionRecord/updateRecordReport", j("{'status':1,'code':200,'msg':'修改成功','returnValue':null}"));
        // A sent report with record id 77 opens with the bottom bar hidden; tapping text_publish
        // shows it so the answer can be changed and submitted.
        NewPersonalReportActivity form = openForm("1", "77");

        StubServer.Request load = request("api/writeQuestionRecord/findRecordDetailById");
        assertEquals("77", load.param("writeQuestionnaireId"));
        assertEquals("31", load.param("questionnaireId"));
        waitForTexts(form, "修改填报", "体温是否正常");
        assertEquals(View.GONE, form.findViewById(R.id.bottomLl).getVisibility());

        form.findViewById(R.id.text_publish).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.bottomLl).getVisibility());
        choose(form, "发热");
        form.findViewById(R.id.tv_commit).performClick();
        StubServer.Request sent = request("api/writeQuestionRecord/updateRecordReport");
        JsonObject param = JsonParser.parseString(sent.part("param").text()).getAsJsonObject();
        assertEquals(77, param.get("writeQuestionnaireId").getAsInt());
        // An edit sends the signed-in user as updateMobileId with updateType 0, and answerJson
        // must carry the newly chosen option 52.
        assertEquals(1006, param.get("updateMobileId").getAsInt());
        assertEquals(0, param.get("updateType").getAsInt());
        assertTrue(param.getAsJsonArray("answerJson").toString().contains("\"selectValueId\":\"52\""));
        waitUntil("the form to close", form::isFinishing);
        assertEquals("修改成功", lastToast());
    }

    /** A question handed on in a parcel (as the questionnaire lists pass theirs) still knows the options its answer chose. */
    @Test
    public void aParcelledQuestionKeepsItsChosenOptions() {
        // selectType 1 with isSelect 52,51 marks two chosen options; after the parcel round trip
        // getSelectedValues gives their positions in valueList, [1, 0], in the order isSelect
        // lists them.
        QuestionnaireDetailReturnValue question = new Gson().fromJson(j(QUESTION.replace("'selectType':0,", "'selectType':1,'isSelect':'52,51',")),
                QuestionnaireDetailReturnValue.class);
        Parcel parcel = Parcel.obtain();
        question.writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start what writeToParcel wrote.
        parcel.setDataPosition(0);
        assertEquals(Arrays.asList(1, 0), QuestionnaireDetailReturnValue.CREATOR.createFromParcel(parcel).getSelectedValues());
        parcel.recycle();
    }
}
