/*
 * Robolectric tests that drive the performance-evaluation pages against a stub backend. Each test
 * stores canned replies with Backend.put before opening a screen, so the screen's first loads find
 * them. The screen is opened either directly or through ContainerActivity and its "Router" extra.
 * Each test then checks the request the screen sent (found by path and one parameter), the texts
 * it shows and, for navigation, the Intent it starts next. Every test begins from reset, signed in
 * as the teacher whose mobileId the assertions expect to be 1002.
 */
package com.selvono.rxb.jobs.jixiao;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selvono.rxb.R;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.jixiao.pingjia.flutter.CustomFlutterActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** A rule's teams, a rule's ranking, the statistics ranking and one teacher's evaluation. */
@RunWith(RobolectricTestRunner.class)
public class PerformancePagesTest extends BackendSetup {

    @Before
    public void reset() {
        // Signing in afresh before each test gives every request the same uid/mobileId of 1002,
        // which the assertions below compare against.
        signIn(TEACHER);
        // Empties the stored "pingjia_bg" preference so a value written during one test cannot
        // reach the next.
        SharePareUtil.INSTANCE.putString("pingjia_bg", "");
    }

    /** ContainerActivity on a route, as AppUtil.jumpToContainerActivity opens it. */
    private static Intent route(String router) {
        // Only the route is set here; each caller chains the extras its fragment reads.
        return new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("Router", router);
    }

    @Test
    public void ruleDetailShowsTheRulesTeamsAndOpensItsRanking() throws Exception {
        // One team with one member; the team name and member are among the texts the page must
        // show.
        Backend.put("api/evluation/teamDetailByTeamId", j("{'status':'1','msg':'ok','returnValue':[{'teamName':'语文组',"
                + "'urlList':[{'mobileId':1003,'userName':'张老师'}]}]}"));
        Backend.put("api/evluation/parentTemparoyList", j("{'status':'1','msg':'ok','returnValue':{'totalPages':0,'listVo':[]}}"));
        // The rule comes from the same JSON the home test uses, so the teamId asked for below can
        // only come from this object, since the intent itself carries just evaluationId 9.
        MasterEvalListResp.MasterEval rule = new Gson().fromJson(j(PerformanceHomeTest.RULE), MasterEvalListResp.MasterEval.class);
        RuleDetailActivity detail = open(RuleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RuleDetailActivity.class)
                .putExtra("evaluationId", "9").putExtra("itemData", rule));

        // The team list is fetched from page 0 with the rule's team id 3; request waits for the
        // call whose teamId is 3 and returns it.
        assertEquals("0", request("api/evluation/teamDetailByTeamId", "teamId", "3").param("page"));
        request("api/evluation/parentTemparoyList", "evaluationId", "9");
        // The rule name and "基础分值: 100.0分" come from itemData, and the team and its member come
        // from the first reply.
        waitForTexts(detail, "规则详情", "教师月度考核", "基础分值: 100.0分", "语文组", "添加临时任务");

        // The statistics button leaves this activity: it starts ContainerActivity routed to
        // JxRankFragment, passing the same evaluationId string.
        detail.findViewById(R.id.btn_eval_statics).performClick();
        Intent ranking = started(ContainerActivity.class);
        assertEquals("JxRankFragment", ranking.getStringExtra("Router"));
        assertEquals("9", ranking.getStringExtra("evaluationId"));
    }

    @Test
    public void rankingOfOneRuleForThisMonth() throws Exception {
        // Two rows whose rateGet 1 and 2 become "第1名" and "第2名"; the string scores '95' and '90'
        // are shown with a 分 suffix.
        Backend.put("api/evluation/evalutionRatelist", j("{'status':'1','msg':'ok','returnValue':[{'rateGet':1,"
                + "'urlList':[{'mobileId':1003,'userName':'张老师','score':'95'}]},{'rateGet':2,'urlList':[{'mobileId':1004,'userName':'赵老师','score':'90'}]}]}"));
        ContainerActivity page = open(ContainerActivity.class, route("JxRankFragment").putExtra("evaluationId", "9").putExtra("schoolId", "7"));

        // evaluationId and schoolId come from the extras, while mobileId comes from the signed-in
        // teacher.
        StubServer.Request sent = request("api/evluation/evalutionRatelist", "evaluationId", "9");
        assertEquals("1002", sent.param("mobileId"));
        assertEquals("7", sent.param("schoolId"));
        // searchTime is the current month; the expected value is built here with the same yyyy-MM
        // pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), sent.param("searchTime"));
        waitForTexts(page, "评价排行", "第1名", "张老师", "95分", "第2名", "赵老师", "90分");
    }

    @Test
    public void anEmptyRankingShowsTheEmptyState() throws Exception {
        // An empty returnValue list gives nothing to rank, so the page falls back to its
        // empty-state text.
        Backend.put("api/evluation/evalutionRatelist", j("{'status':'1','msg':'ok','returnValue':[]}"));
        ContainerActivity page = open(ContainerActivity.class, route("JxRankFragment").putExtra("evaluationId", "9").putExtra("schoolId", "7"));
        // No parameter filter: any call to this path will do before checking the screen.
        request("api/evluation/evalutionRatelist");
        waitForTexts(page, "暂无数据");
    }

    @Test
    public void statisticsRankingOfAPlanOpensATeachersEvaluation() throws Exception {
        // T1: the plan's labels, written with ' as the server sends them
        Backend.put("api/evluation2/getAuthorityByEvluationId", ok("{'T1':'LABELS','totalPages':1,'avgScore':88.5,'totalCompleted':'80%',"
                + "'listVo':[{'uid':1003,'userName':'张老师','score':95.5,'top':1,'completedValue':'80%','boundTeacher1':''}]}")
                .replace("LABELS", "{'projectName':'教研','projectList':['公开课']}"));
        ContainerActivity page = open(ContainerActivity.class, route("EvaluationRankFragment").putExtra("evluationId", "9").putExtra("openType", 1));

        // uid is the signed-in teacher, and page "0" is the first page of the ranking.
        StubServer.Request sent = request("api/evluation2/getAuthorityByEvluationId", "evluationId", "9");
        assertEquals("1002", sent.param("uid"));
        assertEquals("0", sent.param("page"));
        // This ranking writes places with spaces ("第 1 名") and keeps the decimal in "95.5分".
        // avgScore and totalCompleted are read from the top level of the reply, not from a row.
        waitForTexts(page, "评价排行", "第 1 名", "张老师", "95.5分", "完成率：80%", "平均分：88.5");
        // The 备注 button opens a dialog built from T1: its projectName and each entry of
        // projectList must appear in it.
        press(page.getWindow().getDecorView(), "备注");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("教研", "公开课")));

        // A row tap opens my_evaluation_detail. The route received evluationId as the string "9"
        // but passes evaluationId on as the int 9, together with the tapped row serialized as JSON
        // in "data".
        clickRow(page.getWindow().getDecorView(), "张老师");
        Intent mine = started(ContainerActivity.class);
        assertEquals("my_evaluation_detail", mine.getStringExtra("Router"));
        assertEquals(9, mine.getIntExtra("evaluationId", 0));
        assertTrue(mine.getStringExtra("data").contains("\"uid\":1003"));
    }

    @Test
    public void aParentWithoutLinkedChildrenSeesTheRanking() throws Exception {
        // The non-greedy pattern replaces the first parentSclassVos array with an empty one, so
        // this parent has no linked children.
        signIn(PARENT.replaceFirst("\"parentSclassVos\":\\[.*?\\],", "\"parentSclassVos\":[],"));
        Backend.put("api/evluation2/getAuthorityByEvluationId", ok("{'totalPages':1,'avgScore':88.5,'totalCompleted':'80%',"
                + "'listVo':[{'uid':1003,'userName':'张老师','score':95.5,'top':1,'completedValue':'80%','boundTeacher1':''}]}"));
        ContainerActivity page = open(ContainerActivity.class, route("EvaluationRankFragment").putExtra("evluationId", "9").putExtra("openType", 1));
        request("api/evluation2/getAuthorityByEvluationId", "evluationId", "9");
        waitForTexts(page, "第 1 名", "张老师");
    }

    @Test
    public void anAppealListThatFailsToLoadStopsRefreshing() throws Exception {
        // no reply in place: the server answers 404
        ContainerActivity page = open(ContainerActivity.class, route("EvaluationAppealDetailsListFragment").putExtra("evluationId", "9").putExtra("aType", "5"));
        // No reply is registered, so the call fails; the request is still recorded with aType 5
        // from the extras.
        request("api/evluation2/getAuthorityByEvluationId", "aType", "5");
        SmartRefreshLayout list = find(page.getWindow().getDecorView(), R.id.srl_ead, SmartRefreshLayout.class);
        // The failure path must end the pull-to-refresh; the test passes only once the layout is
        // back in RefreshState.None.
        waitUntil("the refresh to end", () -> list.getState() == RefreshState.None);
    }

    /** A teacher of the appeal list's 申诉 tab: only that teacher's appeals are asked for, not the items under audit. */
    @Test
    public void onlyATeachersAppealsAreAskedFor() throws Exception {
        // Three rules whose rateId and cateId are 40 plus the row index; the screen must show the
        // one named 申诉项1.
        Backend.put("api/evluation2/getEvaluationRules", ok("{'listVo':" + rows(3, i -> "{'rateId':" + (40 + i) + ",'cateId':" + (40 + i)
                + ",'cateName':'申诉项" + i + "','cateScore':5.0,'functionId':0}") + "}"));
        // the extras EvaluationAppealDetailsListFragment sets for a teacher of its 申诉 tab (pageIndex 3)
        ContainerActivity page = open(ContainerActivity.class, route("TeacherShenSuFragment").putExtra("from_home", false)
                .putExtra("is_only_show_auditing", true).putExtra("indexPage", 3).putExtra("openType", 1).putExtra("evaluationId", "9")
                .putExtra("evaluationUid", "1003").putExtra("title", "张老师").putExtra("check_name", "张老师"));
        // isAppeal 2 marks the appeal query, and evaluationUid is the chosen teacher 1003, not the
        // signed-in user.
        assertEquals("1003", request("api/evluation2/getEvaluationRules", "isAppeal", "2").param("evaluationUid"));
        waitForTexts(page, "申诉中", "类型：申诉项1");
        // The audit query is the same path with isScoring 2; no such call may have gone out.
        assertFalse(Backend.requests().stream().anyMatch(r -> r.path.endsWith("getEvaluationRules") && "2".equals(r.param("isScoring"))));
    }

    @Test
    public void myEvaluationShowsTheIndicatorsAndScoresAndOpensDataAnalysis() throws Exception {
        // A single top-level indicator (parent_id 0, cate_level 0) with a total of 30.0 and a
        // score of 28.0.
        Backend.put("api/evluation2/getEvluationLevel", j("{'status':'1','code':'200','msg':'ok','returnValue':[{'cate_name':'师德',"
                + "'cate_score':30.0,'finalScore':28.0,'strScore':'','rate_id':1,'parent_id':0,'cate_level':0}]}"));
        Backend.put("api/evluation2/getEvluationInfoByUidAndEid", ok("{'headImageUrl':'','userName':'张老师','finalScore':88.0,'selfScore':90.0,"
                + "'strScore':'优秀','isShowLevel':true,'isShowRank':true,'isShowScore':true}"));
        // the extras EvaluationRankFragment sets for a teacher of the ranking
        ContainerActivity page = open(ContainerActivity.class, route("my_evaluation_detail").putExtra("evaluationId", 9).putExtra("mobileId", 1002)
                .putExtra("openType", 1).putExtra("check_name", "张老师").putExtra("data", j("{'uid':1003,'userName':'张老师','top':2}")));

        // evaluationUid is taken from the uid inside "data" (1003), not from the mobileId extra
        // (1002).
        StubServer.Request menu = request("api/evluation2/getEvluationLevel", "evaluationUid", "1003");
        assertEquals("9", menu.param("evluationId"));
        // level "0" asks for the top of the indicator tree.
        assertEquals("0", menu.param("level"));
        assertEquals("9", request("api/evluation2/getEvluationInfoByUidAndEid", "uid", "1003").param("evluationId"));
        // The indicator renders as its name, a line break, then "总分:30.0 得分:28.0". The rank "第2名"
        // comes from top 2 in "data", not from either reply.
        waitForTexts(page, "评价考核", "师德\n总分:30.0 得分:28.0", "优秀", "终评分88.0\n自评分90.0", "第2名");

        View screen = page.getWindow().getDecorView();
        // The data-analysis icon hands over to the Flutter screen; the route and a query-style
        // argument string are built from the evaluation id and the evaluated uid.
        find(screen, R.id.iv_data_analysis).performClick();
        Intent flutter = started(CustomFlutterActivity.class);
        assertEquals("/data_analysis_page", flutter.getStringExtra(CustomFlutterActivity.EXTRA_ROUTE));
        assertEquals("evaluationId=9&evaluationUid=1003", flutter.getStringExtra(CustomFlutterActivity.EXTRA_ARGUMENTS));
    }
}
