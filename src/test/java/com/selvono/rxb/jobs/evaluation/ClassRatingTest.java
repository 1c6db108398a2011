/*
 * Robolectric tests drive the class-rating screens against a stubbed backend. Each test signs in a
 * role, registers canned JSON replies (Backend.put, firstPage), opens an activity, and then checks
 * the parameters the screen sent along with the texts, dialogs, toasts and intents that follow.
 * The default Realm holds the queue of ratings saved offline, so reset empties it before each
 * test; otherwise a leftover row would show the upload button in a later test. MY_CLASS feeds both
 * the list reply and the detail screen's bean extra, so both screens describe the same class.
 */
package com.selvono.rxb.jobs.evaluation;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static com.selvono.rxb.jobs.evaluation.Lists.count;
import static com.selvono.rxb.jobs.evaluation.Lists.endOfList;
import static com.selvono.rxb.jobs.evaluation.Lists.firstPage;
import static com.selvono.rxb.jobs.evaluation.Lists.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.BanJiPingFen.XuanZeTiaoJianBean;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenItemDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.MinPowerBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.NewAddBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.TBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist.ClassRatingVo;
import com.selvono.rxb.new_pages.realm_table.ClassScoreObject;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/** Class ratings by period, entering a rating, a class's rating detail, the read-only list. */
@RunWith(RobolectricTestRunner.class)
public class ClassRatingTest extends BackendSetup {
    /**
     * Path of the period list, shared by the staff screen and the read-only student screen.
     */
    private static final String LIST = "api/classRating/listClassRatingNew";
    /**
     * The viewer's own class record, written with single quotes and run through ok or j before
     * use. The list renders avgScore 96.5 as "96.5分" and minScore -1 as "-1.0分", with one decimal
     * place.
     */
    private static final String MY_CLASS = "{'classId':'101','gradeId':'11','className':'初一(1)班','headteacherName':'李老师','avgScore':96.5,"
            + "'addScore':2,'minScore':-1,'rate':1,'goodFlag':0,'forbidType':0,'declaration':'团结奋进'}";
    /**
     * List reply: the own class under ClassRatingVo plus one other class in listVo. Its avgScore
     * 98 shows as "98.0分".
     */
    private static final String RATINGS = ok("{'ClassRatingVo':" + MY_CLASS + ",'listVo':[{'classId':'102','gradeId':'11','className':'初一(2)班',"
            + "'headteacherName':'王老师','avgScore':98,'addScore':3,'minScore':0,'goodFlag':1,'forbidType':0}]}");
    /**
     * Formatted once, as yyyy-MM-dd, when the class loads; the screens are expected to default
     * their period start (starTime) to this date.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    @Before
    public void reset() {
        Realm realm = Realm.getDefaultInstance(); // the offline queue of ratings
        realm.beginTransaction();
        // deleteAll clears every Realm table, not only ClassScoreObject, so each test starts with
        // an empty offline queue.
        realm.deleteAll();
        realm.commitTransaction();
    }

    @Test
    public void staffSeeTodaysClassRatingsAndOpenAClassOrTheEntryForm() throws Exception {
        signIn(TEACHER);
        firstPage(LIST, RATINGS);
        TBanJiPingFenActivity page = open(TBanJiPingFenActivity.class);

        // Picks the list request for page 0. The asserted ids (school 7, user 502, powerId 2,
        // powerType 3) are what the TEACHER sign-in is expected to carry; type 0 and orderBy 0 are
        // the default filter and sort.
        StubServer.Request asked = request(LIST, "page", "0");
        assertEquals("7", asked.param("schoolId"));
        assertEquals("2", asked.param("powerId"));
        assertEquals("3", asked.param("powerType"));
        assertEquals("502", asked.param("userId"));
        assertEquals(TODAY, asked.param("starTime"));
        assertEquals("0", asked.param("type"));
        assertEquals("0", asked.param("orderBy"));
        // The filter line joins the default filter name, TODAY and the all-grades label, so it
        // only matches when starTime defaulted to today.
        waitForTexts(page, "班级评分", "录入评分", "综合 " + TODAY + " 全部年级", "初一(1)班", "班主任：李老师", "96.5分", "-1.0分", "排名",
                "初一(2)班", "98.0分", "排序");
        // Answers the next page with an empty listVo to end paging. btnUpdate stays hidden because
        // reset left no queued ratings.
        endOfList(page, LIST, ok("{'listVo':[]}"));
        assertEquals(View.GONE, page.findViewById(R.id.btnUpdate).getVisibility());

        // Opening a class passes on the viewer (userId, powerId), the tapped row's bean and the
        // filter bean, so the detail screen can repeat the same period.
        clickRow(page.getWindow().getDecorView(), "初一(1)班");
        Intent detail = started(BanJiPingFenDetailActivity.class);
        assertEquals("502", detail.getStringExtra("userId"));
        assertEquals(2, detail.getIntExtra("powerId", 0));
        assertEquals("101", ((ClassRatingVo) detail.getParcelableExtra("bean")).getClassId());
        assertEquals(TODAY, ((XuanZeTiaoJianBean) detail.getParcelableExtra("tiaoJianBean")).getStarTime());

        press(page.getWindow().getDecorView(), "录入评分");
        started(NewAddBanJiPingFenActivity.class);
    }

    @Test
    public void ratingsSavedOfflineAreUploadedFromTheList() throws Exception {
        signIn(TEACHER);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The queued row's values reappear in the upload request asserted below: item 11, score
        // "-2.0", rater id 1002, the stored time string and group 1.
        realm.copyToRealm(new ClassScoreObject("q1", "7", "11", "课堂纪律", "", " ", "-2.0", "李老师", "1002", "101", "初一(1)班", "11", "初一",
                "阳光实验学校", "2024-05-06 08:00:00", "纪律", "1", "1", "", "", "", "{\"photo\":[]}"));
        realm.commitTransaction();
        // An empty list reply, so that the queued row is the only thing this test has to deal
        // with.
        Backend.put(LIST, ok("{'listVo':[]}"));
        Backend.put("api/classRating/addClassRating", j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}"));
        TBanJiPingFenActivity page = open(TBanJiPingFenActivity.class);
        View upload = page.findViewById(R.id.btnUpdate);
        // The button is visible only because the queue holds the row copied in above.
        assertEquals(View.VISIBLE, upload.getVisibility());

        upload.performClick();
        // The upload is matched by the queued row's classId 101, and its other fields are checked
        // one by one.
        StubServer.Request sent = request("api/classRating/addClassRating", "classId", "101");
        assertEquals("11", sent.param("smallIds"));
        assertEquals("-2.0", sent.param("someScore"));
        assertEquals("1002", sent.param("ratingMobileId"));
        assertEquals("2024-05-06 08:00:00", sent.param("timestr"));
        assertEquals("1", sent.param("bigCompareId"));
        // After the status 1, code 200 reply the row is removed and the button hides. The Realm
        // check then shows the removal was a real delete, not only a hidden button.
        waitUntil("the queue to empty", () -> upload.getVisibility() == View.GONE);
        assertTrue(realm.where(ClassScoreObject.class).findAll().isEmpty());
    }

    /** The replies that open the entry form: one rule group with one item, no branches, one grade with one class. */
    private static void entryFormReplies() {
        // One group, 纪律 with id 1, holding item 11. The form labels the item with its range as
        // "课堂纪律(0~5分)", and checking it adds the item's someScore 2.0 to the total.
        Backend.put("api/classRating/ratingList", ok("[{'bigCompareId':'1','bigName':'纪律','smallList':[{'compareId':11,'smallName':'课堂纪律',"
                + "'score':'0~5','someScore':2.0,'type':1,'isSynchro':0,'smallDescriptionList':[]}]}]"));
        // No branches, so the class dialog has no school tabs unless a test registers some.
        Backend.put("api/schoolBranch/findBranch", ok("[]"));
        // One grade (11) and, for it, one class (101). These are what the class dialog lists.
        Backend.put("api/grades/findGradesVoBySchoolId", ok("[{'gradeId':11,'gradeName':'初一'}]"));
        Backend.put("api/offenseStudentOffense/changeClassIdByGradeId", ok("[{'classId':101,'className':'初一(1)班','gradeId':11,'gradeName':'初一'}]"));
        Backend.put("api/grades/findGrades", ok("[]"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void aTeacherRatesAClassOfTheSecondSchoolOnAnItem() throws Exception {
        signIn(TEACHER);
        entryFormReplies();
        // Registered after entryFormReplies, this replaces the empty branch reply with two
        // schools.
        Backend.put("api/schoolBranch/findBranch", ok("[{'branchId':1,'branchName':'东校区'},{'branchId':2,'branchName':'西校区'}]"));
        Backend.put("api/schoolBranch/findGradeByBranchId", ok("[{'gradeId':11,'gradeName':'初一'}]"));
        Backend.put("api/classRating/addClassRating", j("{'status':1,'code':200,'msg':'ok','returnValue':null}"));
        NewAddBanJiPingFenActivity form = open(NewAddBanJiPingFenActivity.class);
        View root = form.getWindow().getDecorView();

        // The rating rules are asked for by the signed-in school, 7.
        request("api/classRating/ratingList", "schoolId", "7");
        waitForTexts(form, "纪律", "课堂纪律(0~5分)");
        find(row(root, "课堂纪律(0~5分)"), R.id.checkStatus).performClick();
        // One checked item with someScore 2.0 gives a total of "2.0分".
        waitUntil("the total", () -> "2.0分".equals(text(root, R.id.imgScore)));
        // Waits for both schools to load before opening the dialog; otherwise it would open
        // without school tabs.
        waitUntil("the schools", () -> form.getSchoolData().size() == 2);

        // the class dialog lists the schools side by side, the first school's grades and classes, one 取消 and one 确定
        press(root, "班级");
        View classes = dialogWith(R.id.rv_class_name).getWindow().getDecorView();
        // On opening, the dialog loads the grades of the first school, branchId 1.
        assertEquals("1", request("api/schoolBranch/findGradeByBranchId").param("branchId"));
        waitUntil("the first school's classes", () -> texts(classes).contains("初一(1)班"));
        // words() must equal this set exactly, so any extra label in the dialog fails the test.
        assertEquals(Set.of("东校区", "西校区", "初一", "初一(1)班", "取消", "确定"), words(classes));
        // Replies are swapped before pressing the second school, so its grade and class fetches
        // return grade 12 and class 203 instead of the first school's data.
        Backend.put("api/schoolBranch/findGradeByBranchId", ok("[{'gradeId':12,'gradeName':'初二'}]"));
        Backend.put("api/offenseStudentOffense/changeClassIdByGradeId", ok("[{'classId':203,'className':'初二(3)班','gradeId':12,'gradeName':'初二'}]"));
        press(classes, "西校区");
        request("api/schoolBranch/findGradeByBranchId", "branchId", "2");
        request("api/offenseStudentOffense/changeClassIdByGradeId", "gradeId", "12");
        waitUntil("the second school's classes", () -> texts(classes).contains("初二(3)班"));
        press(classes, "初二(3)班");
        press(classes, "确定");
        // Pressing 确定 writes the chosen class back to the form's class field.
        assertEquals("初二(3)班", text(root, R.id.imgClass));

        press(root, "提交");
        // Class and grade ids go out as comma-joined lists that end with a comma, so one class 203
        // becomes "203,". The item and group fields come from the checked rule.
        StubServer.Request rated = request("api/classRating/addClassRating", "classIds", "203,");
        assertEquals("12,", rated.param("gradeIds"));
        assertEquals("11", rated.param("smallIds"));
        assertEquals("课堂纪律", rated.param("smallNames"));
        assertEquals("2.0", rated.param("someScore"));
        assertEquals("1", rated.param("types"));
        assertEquals("1", rated.param("bigCompareId"));
        assertEquals("纪律", rated.param("bigCompareName"));
        assertEquals("1002", rated.param("ratingMobileId"));
        assertEquals("7", rated.param("schoolId"));
        // timestr is stamped when the form is submitted, so only its date part is compared with
        // TODAY.
        assertTrue(rated.param("timestr").startsWith(TODAY));
        waitUntil("the confirmation", () -> lastToast().contains("保存成功"));
        assertFalse(((Checkable) find(row(root, "课堂纪律(0~5分)"), R.id.checkStatus)).isChecked()); // ready for the next rating
    }

    @Test
    public void nothingIsSentBeforeAClassIsChosen() throws Exception {
        signIn(TEACHER);
        entryFormReplies();
        NewAddBanJiPingFenActivity form = open(NewAddBanJiPingFenActivity.class);
        View root = form.getWindow().getDecorView();
        waitForTexts(form, "课堂纪律(0~5分)");
        find(row(root, "课堂纪律(0~5分)"), R.id.checkStatus).performClick();

        press(root, "提交");
        waitUntil("the prompt", () -> lastToast().contains("请选择班级"));
        assertFalse(sent("api/classRating/addClassRating"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void aClassChosenBeforeTheSchoolHasItemsSendsNothing() throws Exception {
        signIn(TEACHER);
        entryFormReplies();
        Backend.put("api/classRating/ratingList", ok("[]"));
        NewAddBanJiPingFenActivity form = open(NewAddBanJiPingFenActivity.class);
        View root = form.getWindow().getDecorView();
        request("api/classRating/ratingList", "schoolId", "7");
        press(root, "班级");
        View classes = dialogWith(R.id.rv_class_name).getWindow().getDecorView();
        waitUntil("the classes", () -> texts(classes).contains("初一(1)班"));
        press(classes, "初一(1)班");
        press(classes, "确定");

        press(root, "提交");
        assertFalse(sent("api/classRating/addClassRating"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aClassesRatingDetailAndDeletingOwnItem() throws Exception {
        signIn(TEACHER);
        // Head reply: avgScore 97.0 replaces the list's 96.5 in the head, and rate '4' is the rank
        // shown in the view id_7f090cc0.
        Backend.put("api/classRating/exchangeClassRatingDetail", ok("{'avgScore':97.0,'forbidType':0,'rate':'4','addScore':2,'minScore':-1,"
                + "'classId':'101','gradeId':'11','declaration':'团结奋进','headteacherName':'李老师','type':'0'}"));
        // One group with totalScore 100 and avgScore 98, shown as "基础分100分" and "总得分98分". Its
        // single rating (sumScore -2, shown as "-2分") carries the ids 55 and 1002 that the delete
        // request must send.
        Backend.put("api/classRating/listClassRatingDetail", ok("[{'bigCompareId':1,'goodFlag':0,'bigName':'纪律','totalScore':'100','ratingList':["
                + "{'createDateStr':'2024-05-06 08:00:00','sumScore':'-2','avgScore':'98','tScore':'2','ratingMobileId':1002,'classRatingId':'55',"
                + "'smallCompareId':'11','smallCompareName':'课堂纪律'}]}]"));
        Backend.put("api/classRating/deleteByclassRatingId", ok("null"));
        // The bean is parsed from the same MY_CLASS JSON the list used, so the head shows that
        // class's name, head teacher and declaration.
        ClassRatingVo mine = new Gson().fromJson(j(MY_CLASS), ClassRatingVo.class);
        mine.setMain(1);
        // These extras match the ones the list attached when a row was opened in the first test.
        BanJiPingFenDetailActivity page = open(BanJiPingFenDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BanJiPingFenDetailActivity.class).putExtra("userId", "502").putExtra("powerId", 2).putExtra("bean", mine)
                .putExtra("tiaoJianBean", new XuanZeTiaoJianBean(TODAY, "", "", "0", "", "", "", "")));
        View root = page.getWindow().getDecorView();

        // Items are fetched by classId, together with the school and with the start time and type
        // taken from the filter bean.
        StubServer.Request items = request("api/classRating/listClassRatingDetail", "classId", "101");
        assertEquals("7", items.param("schoolId"));
        assertEquals(TODAY, items.param("starTime"));
        assertEquals("0", items.param("type"));
        // The head is first fetched with isAllSchool 0, the grade ranking.
        StubServer.Request head = request("api/classRating/exchangeClassRatingDetail", "isAllSchool", "0");
        assertEquals("11", head.param("gradeId"));
        assertEquals("101", head.param("classId"));
        // the head: the class as the list showed it, then its average and rank for the period
        waitForTexts(page, "班级详情", "修改班级宣言", "班主任：李老师", "初一(1)班", "团结奋进", "97.0分", "纪律", "基础分100分", "总得分98分");
        assertEquals("4", text(root, R.id.id_7f090cc0));

        // the swap asks for the school ranking, then names the grade ranking as the next swap
        press(root, "切换学校排名");
        StubServer.Request school = request("api/classRating/exchangeClassRatingDetail", "isAllSchool", "1");
        assertEquals("101", school.param("classId"));
        press(root, "切换年级排名");
        // A count of 2 means the initial grade-ranking request plus the one made when swapping
        // back.
        waitUntil("the grade ranking asked for again", () -> Backend.requests().stream()
                .filter(r -> r.path.endsWith("exchangeClassRatingDetail") && "0".equals(r.param("isAllSchool"))).count() == 2);

        press(root, "纪律"); // the group's row opens its items
        waitForTexts(page, "课堂纪律", "-2分");
        shot(page, "rating-detail");
        // Delete on the item's row sends the rating's classRatingId and its rater's mobileId, and
        // then drops the row.
        press(row(root, "课堂纪律"), "删除");
        StubServer.Request deleted = request("api/classRating/deleteByclassRatingId", "classRatingId", "55");
        assertEquals("1002", deleted.param("mobileId"));
        waitUntil("the item to go", () -> count(root, "课堂纪律") == 0);
    }

    @Test
    public void eachRatingOfAnItemPreviewsItsOwnPhotos() throws Exception {
        signIn(TEACHER);
        Backend.put("api/classRating/oneClassRatingDetails", ok("{'oneList':[{'userName':'李老师','sumScore':'-3'}],'anotherList':[{'compareId':11,"
                + "'createDateStr':'2024-05-06','smallAvgScore':'-1.5','smallName':'课堂纪律','thirdList':["
                + "{'classRatingId':55,'myContent':'上课说话','happenTimeStr':'2024-05-06 08:00','photoUrl':'','score':'-2','userName':'李老师',"
                + "'photoList':[{'pictureUrl':'http://127.0.0.1/photos/55.jpg','weight':1,'height':1}]},"
                + "{'classRatingId':56,'myContent':'迟到','happenTimeStr':'2024-05-06 09:00','photoUrl':'','score':'-1','userName':'王老师',"
                + "'photoList':[{'pictureUrl':'http://127.0.0.1/photos/56.jpg','weight':1,'height':1}]}]}]}"));
        // as the class's detail opens it for a rule group
        BanJiPingFenItemDetailActivity page = open(BanJiPingFenItemDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BanJiPingFenItemDetailActivity.class).putExtra("score", "98").putExtra("bigName", "纪律").putExtra("schoolId", "7")
                .putExtra("starTime", TODAY).putExtra("classId", "101").putExtra("bigId", "1"));
        View root = page.getWindow().getDecorView();
        // The item detail is requested by the bigId extra, 1, sent as bigCompareId, along with the
        // class.
        assertEquals("101", request("api/classRating/oneClassRatingDetails", "bigCompareId", "1").param("classId"));
        waitForTexts(page, "纪律平均分：", "课堂纪律", "2024-05-06 08:00", "2024-05-06 09:00");

        press(root, "2024-05-06 08:00"); // opens the first rating: its words and its photo
        waitForTexts(page, "上课说话");
        RecyclerView photos = find(root, R.id.item_rv_bjpf_imgs, RecyclerView.class);
        texts(photos); // lays the grid out, so that it has made its cells
        // A cell must be laid out and shown before it can take a press.
        assertTrue(photos.getChildAt(0).findViewById(R.id.item_iv_img).isShown());
        press(photos.getChildAt(0));
        // The preview is the most recently started intent: ACTION_VIEW with the photo URL as its
        // data.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals("http://127.0.0.1/photos/55.jpg", String.valueOf(preview.getData()));
    }

    @Test
    public void aStudentSeesTheRatingsWithoutTheEntryForm() throws Exception {
        signIn(STUDENT);
        firstPage(LIST, RATINGS);
        MinPowerBanJiPingFenActivity page = open(MinPowerBanJiPingFenActivity.class);

        // The STUDENT sign-in is expected to send user 201 and powerId 4, along with myClassId
        // 101, the classId in MY_CLASS.
        StubServer.Request asked = request(LIST, "userId", "201");
        assertEquals("4", asked.param("powerId"));
        assertEquals("101", asked.param("myClassId"));
        assertEquals("7", asked.param("schoolId"));
        waitForTexts(page, "班级评分", "初一(1)班", "96.5分", "初一(2)班");
        endOfList(page, LIST, ok("{'listVo':[]}"));
        // Compared with "not VISIBLE", so the check passes whether text_publish is GONE or
        // INVISIBLE.
        assertNotEquals(View.VISIBLE, page.findViewById(R.id.text_publish).getVisibility());
    }
}
