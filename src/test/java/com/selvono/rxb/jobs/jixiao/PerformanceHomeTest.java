/*
 * Checks the performance home under Robolectric. Each test stubs the permission counts through
 * authority and opens the home with mobileId 1002 and schoolId 7 via openHome. It then asserts
 * which bottom tabs appear, which list request each tab sends (told apart by aType) and which
 * screen a row click starts. reset runs before each test, so the stored auth and background
 * strings start empty and displayPic gets a null reply. The scorer test follows the started
 * Intents through ContainerActivity from an item to one person's scoring.
 */
package com.selvono.rxb.jobs.jixiao;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvono.rxb.R;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.jixiao.ui.JiXiaoKaoHeActivity;
import com.selvono.rxb.jixiao.ui.RuleDetailActivity;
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
import org.robolectric.annotation.Config;

/** The performance home (JiXiaoKaoHeActivity) and the list each tab shows. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceHomeTest extends BackendSetup {
    /**
     * One plan row shared by several tabs. Its evluationId 9, evluationName and teamName reappear
     * as the extras and texts the tests assert.
     */
    static final String RULE = "{'evluationId':9,'evluationName':'教师月度考核','score':100.0,'teamName':'语文组','teamIds':3,"
            + "'updateType':'月','status':1}";

    @Before
    public void reset() {
        signIn(TEACHER);
        // Cleared before every test, so a value stored by one test cannot change the next test's
        // home.
        SharePareUtil.INSTANCE.putAuth("");
        SharePareUtil.INSTANCE.putString("pingjia_bg", "");
        Backend.put("api/profileSetUp/displayPic", ok("null"));
    }

    /** The counts of api/evluation2/getAuthorityCountByUserId for the keys "1" to "8". */
    private static void authority(int... counts) {
        // Builds an object keyed "1" to "8" in order. For example, authority(0,0,0,2,0,0,0,1)
        // gives {'1':0,'2':0,'3':0,'4':2,'5':0,'6':0,'7':0,'8':1}. Exactly eight counts are read,
        // so passing fewer throws ArrayIndexOutOfBoundsException.
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < 8; i++) b.append(i > 0 ? "," : "").append("'").append(i + 1).append("':").append(counts[i]);
        Backend.put("api/evluation2/getAuthorityCountByUserId", ok(b.append("}").toString()));
    }

    /** Opens the home as the home menu entry 57 does. */
    private static JiXiaoKaoHeActivity openHome() {
        return open(JiXiaoKaoHeActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiXiaoKaoHeActivity.class)
                .putExtra("mobileId", "1002").putExtra("schoolId", "7"));
    }

    private static BottomNavigationView tabs(JiXiaoKaoHeActivity home) throws InterruptedException {
        FrameLayout root = home.findViewById(R.id.bottom_nav_root);
        // The navigation view may not yet be in bottom_nav_root when the activity opens, so the
        // wait is for a child before it is cast.
        waitUntil("the tabs", () -> root.getChildCount() > 0);
        return (BottomNavigationView) root.getChildAt(0);
    }

    @Test
    public void tabsFollowTheUsersPermissionCounts() throws Exception {
        // Only keys 4 and 8 are non-zero, so two tabs are expected, 评价规则 and then 我的评价.
        authority(0, 0, 0, 2, 0, 0, 0, 1);
        Backend.put("api/evluation2/getAuthorityByUserId", ok("{'totalPages':0,'listVo':[]}"));
        JiXiaoKaoHeActivity home = openHome();

        assertEquals("1002", request("api/profileSetUp/displayPic").param("mobileId"));
        assertEquals("1002", request("api/evluation2/getAuthorityCountByUserId").param("uid"));
        Menu menu = tabs(home).getMenu();
        assertEquals(2, menu.size());
        assertEquals("评价规则", menu.getItem(0).getTitle().toString());
        assertEquals("我的评价", menu.getItem(1).getTitle().toString());
        // Selecting item id 5 is expected to move the pager to page 1, the second tab.
        tabs(home).setSelectedItemId(5);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void withoutAnyPermissionTheHomeCloses() throws Exception {
        // With all counts at zero, the home shows a 暂无权限 toast and finishes.
        authority(0, 0, 0, 0, 0, 0, 0, 0);
        JiXiaoKaoHeActivity home = openHome();
        request("api/evluation2/getAuthorityCountByUserId");
        waitUntil("the home to close", home::isFinishing);
        assertTrue(lastToast().contains("暂无权限"));
    }

    @Test
    public void rulesTabListsTheRulesAndOpensOne() throws Exception {
        authority(0, 0, 0, 1, 0, 0, 0, 0);
        Backend.put("api/evluation2/getAuthorityByUserId", ok("{'totalPages':1,'listVo':[" + RULE + "]}"));
        JiXiaoKaoHeActivity home = openHome();

        // Key 4's rules tab asks with aType 4, the uid and page 0.
        StubServer.Request rules = request("api/evluation2/getAuthorityByUserId", "aType", "4");
        assertEquals("1002", rules.param("uid"));
        assertEquals("0", rules.param("page"));
        // The score is shown with its decimal, 100.0, and the target group is shown after 评价对象.
        waitForTexts(home, "评价规则", "教师月度考核", "评分分值: 100.0分", "评价对象语文组");

        clickRow(home.getWindow().getDecorView(), "教师月度考核");
        Intent detail = started(RuleDetailActivity.class);
        // evluationId 9 arrives as the string extra evaluationId, and the whole item travels as
        // the Serializable itemData.
        assertEquals("9", detail.getStringExtra("evaluationId"));
        assertEquals("教师月度考核", ((MasterEvalListResp.MasterEval) detail.getSerializableExtra("itemData")).getEvluationName());
    }

    @Test
    public void rulesTabShowsTheServersMessageWhenItRefuses() throws Exception {
        authority(0, 0, 0, 1, 0, 0, 0, 0);
        // A reply with status 0 and a msg makes the tab show that msg in place of the list.
        Backend.put("api/evluation2/getAuthorityByUserId", j("{'status':0,'code':200,'msg':'暂无评价规则','returnValue':null}"));
        JiXiaoKaoHeActivity home = openHome();
        request("api/evluation2/getAuthorityByUserId", "aType", "4");
        waitForTexts(home, "暂无评价规则");
    }

    @Test
    public void statisticsTabListsThePlansAndOpensTheRanking() throws Exception {
        // Key 1 gives the statistics tab, which asks with aType 1 and sends mobileId instead of
        // uid.
        authority(1, 0, 0, 0, 0, 0, 0, 0);
        Backend.put("api/evluation2/getAuthorityByUserId", ok("{'totalPages':1,'listVo':[" + RULE + "]}"));
        JiXiaoKaoHeActivity home = openHome();

        StubServer.Request plans = request("api/evluation2/getAuthorityByUserId", "aType", "1");
        assertEquals("1002", plans.param("mobileId"));
        assertEquals("0", plans.param("page"));
        waitForTexts(home, "教师月度考核", "更新周期：月\n应用对象：语文组");

        clickRow(home.getWindow().getDecorView(), "教师月度考核");
        Intent ranking = started(ContainerActivity.class);
        // ContainerActivity chooses its page by the Router extra; the ranking gets the plan id as
        // a string and openType 1.
        assertEquals("EvaluationRankFragment", ranking.getStringExtra("Router"));
        assertEquals("9", ranking.getStringExtra("evluationId"));
        assertEquals(1, ranking.getIntExtra("openType", 0));
    }

    @Test
    public void statisticsTabAsksForAFullFirstPageOnce() throws Exception {
        authority(1, 0, 0, 0, 0, 0, 0, 0);
        // Ten rows on the first of two pages. rows fills listVo from the lambda with i from 1 to
        // 10, as the wait for 考核10 requires.
        Backend.put("api/evluation2/getAuthorityByUserId", ok("{'totalPages':2,'listVo':"
                + rows(10, i -> RULE.replace("教师月度考核", "考核" + i)) + "}"));
        JiXiaoKaoHeActivity home = openHome();

        waitForTexts(home, "考核10");
        quietBackend();
        // After quietBackend, exactly one list request and ten shown rows prove that the full
        // first page caused neither a second request nor duplicate rows.
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.endsWith("getAuthorityByUserId")).count());
        assertEquals(10, screen(home).stream().filter(t -> t.startsWith("考核")).count());
    }

    @Test
    public void myEvaluationTabListsMyPlansAndOpensMyEvaluation() throws Exception {
        authority(0, 0, 0, 0, 0, 0, 0, 1);
        Backend.put("api/evluation2/getAuthorityByUserId", ok("{'totalPages':1,'listVo':[" + RULE + "]}"));
        JiXiaoKaoHeActivity home = openHome();

        // Key 8 gives the my-evaluation tab, which asks with aType 8 and the uid.
        assertEquals("1002", request("api/evluation2/getAuthorityByUserId", "aType", "8").param("uid"));
        waitForTexts(home, "教师月度考核", "应用对象：语文组");
        clickRow(home.getWindow().getDecorView(), "教师月度考核");
        Intent mine = started(ContainerActivity.class);
        assertEquals("my_evaluation_detail", mine.getStringExtra("Router"));
        // This tab passes evaluationId and evaluationUid as ints, unlike the string ids of the
        // other tabs.
        assertEquals(9, mine.getIntExtra("evaluationId", 0));
        assertEquals(1002, mine.getIntExtra("evaluationUid", 0));
        assertEquals("教师月度考核", mine.getStringExtra("check_name"));

        // pinjia_tv_auth_select starts the yearly detail through the same ContainerActivity.
        home.findViewById(R.id.pinjia_tv_auth_select).performClick();
        assertEquals("yearly_evaluation_detail", started(ContainerActivity.class).getStringExtra("Router"));
    }

    @Test
    public void reviewTabListsThePlansToReviewAndOpensTheirAppeals() throws Exception {
        // Key 6 gives the review tab with its two pages, 评价审核 and 评价申诉, which ask with aType 5 and
        // aType 6.
        authority(0, 0, 0, 0, 0, 1, 0, 0);
        Backend.put("api/evluation2/getAuthorityByUserId", ok("{'totalPages':1,'listVo':[" + RULE + "]}"));
        JiXiaoKaoHeActivity home = openHome();

        StubServer.Request review = request("api/evluation2/getAuthorityByUserId", "aType", "5");
        assertEquals("1002", review.param("uid"));
        assertEquals("0", review.param("page"));
        request("api/evluation2/getAuthorityByUserId", "aType", "6");
        waitForTexts(home, "审核申诉", "评价审核", "评价申诉", "教师月度考核");

        // Both pages list the same plan, so the click is aimed at the aType 5 page that reviewPage
        // finds.
        clickRow(reviewPage(home).requireView(), "教师月度考核");
        Intent appeals = started(ContainerActivity.class);
        assertEquals("EvaluationAppealDetailsListFragment", appeals.getStringExtra("Router"));
        assertEquals("9", appeals.getStringExtra("evluationId"));
        assertEquals("5", appeals.getStringExtra("aType"));
    }

    /** The page of the review tab that lists the plans to review (JXCheckingFragment, index 4). */
    private static Fragment reviewPage(JiXiaoKaoHeActivity home) {
        // Searches each top-level fragment's children for the one whose index argument is 4 and
        // whose view exists. It throws if there is none, for example before the pager has created
        // its pages.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page.getArguments() != null && page.getArguments().getInt("index") == 4 && page.getView() != null) return page;
            }
        }
        throw new AssertionError("no review page");
    }

    @Test
    public void scorerOpensAnItemThenAPersonAndScoresThem() throws Exception {
        // Key 7 gives the scorer tab, which lists the handChecklist plans as groups with their
        // items as children.
        authority(0, 0, 0, 0, 0, 0, 1, 0);
        Backend.put("api/evluation/handChecklist", ok("{'totalPages':1,'listVo':[{'evluationName':'教师月度考核','evaluationId':9,"
                + "'detailId':1,'rowno':1,'handList':[{'rateId':41,'cateName':'课堂教学','detailId':2,'rowno':1,'functionId':0,'inputType':0}]}]}"));
        Backend.put("api/evluation/findCatePathByRateId", ok("'师德/课堂教学'"));
        JiXiaoKaoHeActivity home = openHome();

        assertEquals("0", request("api/evluation/handChecklist", "mobileId", "1002").param("page"));
        request("api/evluation/findCatePathByRateId", "rateId", "41");
        ExpandableListView items = home.findViewById(R.id.recyclerView);
        waitUntil("the scoring items", () -> items.getExpandableListAdapter() != null);
        // Group 0 is expanded so that its child 课堂教学 and the path from findCatePathByRateId are
        // laid out.
        items.expandGroup(0);
        waitForTexts(home, "教师月度考核", "课堂教学", "师德/课堂教学");

        // Flat position 1 is the first child of the expanded group 0, because position 0 is the
        // group header itself.
        items.performItemClick(items, 1, 0);
        Intent scoring = started(ContainerActivity.class);
        assertEquals("manual_scoring_2", scoring.getStringExtra("Router"));
        // rateId arrives as a Serializable Integer 41.
        assertEquals(41, scoring.getSerializableExtra("rateId"));

        // the item's people, then one person's page: its 评分 opens the scoring (here the item's preset choices)
        Backend.put("api/evluation/handMobileList", ok("[{'mobileId':1003,'userName':'王老师','userId':3,'powerId':2,'powerType':3}]"));
        ContainerActivity people = open(ContainerActivity.class, scoring);
        // The people list asks with the item's rateId and status "0".
        assertEquals("0", request("api/evluation/handMobileList", "rateId", "41").param("status"));
        waitForTexts(people, "王老师");
        clickRow(people.getWindow().getDecorView(), "王老师");
        Backend.put("api/evluation/handRateDetailById", ok("{'cateName':'课堂教学','userName':'王老师','applyUrl':'','applyTime':'','rateId':41,"
                + "'getScore':0.0,'cateScore':5.0,'mobileId':1003,'urlList':[],'inputList':[{'score':5.0,'content':'优秀','inputTpId':7}]}"));
        ContainerActivity person = open(ContainerActivity.class, started(ContainerActivity.class));
        request("api/evluation/handRateDetailById", "mobileId", "1003");
        waitForTexts(person, "手工评分详情", "王老师");
        View page = person.getWindow().getDecorView();
        press(page, "评分");
        // The preset choice is labelled with its content and score as 优秀（5.0分）. The save carries
        // its inputTpId 7 and score 5.0, together with the person's mobileId 1003.
        press(page, "优秀（5.0分）");
        press(page, "确定");
        StubServer.Request saved = request("api/evluation/saveHandCheck");
        assertEquals("1003", saved.param("mobileId"));
        assertEquals("7", saved.param("inputTpId"));
        assertEquals("5.0", saved.param("score"));
    }

    @Test
    public void scoringItemsShowWhenTheLastPlanHasNoItems() throws Exception {
        authority(0, 0, 0, 0, 0, 0, 1, 0);
        // The second plan, with an empty handList, comes last, and the test expects both plan
        // names still to show.
        Backend.put("api/evluation/handChecklist", ok("{'totalPages':1,'listVo':[{'evluationName':'教师月度考核','evaluationId':9,"
                + "'detailId':1,'rowno':1,'handList':[{'rateId':41,'cateName':'课堂教学','detailId':2,'rowno':1,'functionId':0,'inputType':0}]},"
                + "{'evluationName':'班主任考核','evaluationId':10,'detailId':3,'rowno':2,'handList':[]}]}"));
        Backend.put("api/evluation/findCatePathByRateId", ok("'师德/课堂教学'"));
        JiXiaoKaoHeActivity home = openHome();

        request("api/evluation/findCatePathByRateId", "rateId", "41");
        ExpandableListView items = home.findViewById(R.id.recyclerView);
        waitUntil("the scoring items", () -> items.getExpandableListAdapter() != null);
        waitForTexts(home, "教师月度考核", "班主任考核");
    }

    @Test
    public void anItemsPeopleShowTheServersRefusalInsteadOfLoading() throws Exception {
        Backend.put("api/evluation/handMobileList", j("{'status':0,'code':200,'msg':'评分已截止','returnValue':null}"));
        // Opens the people page directly through its Router, with rateId 41 and the item's
        // cateName.
        ContainerActivity people = open(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("Router", "manual_scoring_2").putExtra("rateId", 41).putExtra("cateName", "课堂教学").putExtra("mobileId", 1002));
        request("api/evluation/handMobileList", "rateId", "41");
        waitForTexts(people, "课堂教学", "评分已截止");
        // Once the refusal shows, no 加载中... placeholder may remain on screen.
        assertFalse(contains(screen(people), "加载中..."));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void eachOfThirtyScorersOfAPersonShows() throws Exception {
        // Thirty scorers named 老师1 to 老师30, with i from 1, as the last row's expected title shows.
        Backend.put("api/evluation/handRateDetailById", ok("{'cateName':'课堂教学','userName':'王老师','cateScore':5.0,'urlList':"
                + rows(30, i -> "{'checkName':'老师" + i + "','checkStatus':0}") + "}"));
        ContainerActivity person = open(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("Router", "manual_scoring_detail").putExtra("rateId", 41).putExtra("mobileId", 1002).putExtra("applyMobileId", 1003));
        RecyclerView list = person.findViewById(R.id.recyclerView);
        waitUntil("the scorers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);
        View last = list.getChildAt(29);   // the list had laid out 9 of them
        // requestRectangleOnScreen with immediate true asks the list to bring the last row into
        // view; after it, the row must have a shown part and show 老师30.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        assertFalse(shownPart(last).isEmpty());
        assertEquals("老师30", text(last, R.id.item_news_tv_title));
    }
}
