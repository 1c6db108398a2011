/*
 * Tests the screens reached from MyIntegralActivity: operation points with their ranking and
 * likes, invite codes and their log, the counsellor application, and redemption. The from helper
 * opens MyIntegralActivity, presses a row and returns the Intent it started, which the test then
 * opens. Tests stub each endpoint before opening a screen, assert the parameters of the request
 * sent, and wait for the texts or states the answer produces. The ranking test also drives paging
 * by touch and counts requests per page to show that a failed page is asked for again.
 */
package com.selvono.rxb.jobs.mine;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import com.selvono.rxb.R;
import com.selvono.rxb.mine.integral.activitys.ClassRegisterRankingActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralCounselorActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanLogActivity;
import com.selvono.rxb.mine.integral.activitys.InviteCodeActivity;
import com.selvono.rxb.mine.integral.activitys.InviteCodeLogActivity;
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralLogActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The screens MyIntegralActivity (Mine "我的积分") opens: operation points and ranking, invitations, counsellor, redemption. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends BackendSetup {
    /**
     * Signs in as the teacher (mobileId 1002, schoolId 7 in the assertions) and stubs the two
     * score endpoints used by the screens these tests open, including MyIntegralActivity behind
     * from.
     */
    @Before
    public void reset() {
        signIn(TEACHER);
        Backend.put("api/scoreAccount/myScore", ok("{'totalNum':'100'}"));
        Backend.put("api/scoreAccount/everyScore", ok("{}"));
    }

    /**
     * Walks the real path from the points screen: a press on the labelled row must start screen,
     * and the returned Intent carries whatever extras that row adds.
     */
    private static Intent from(String row, Class<?> screen) {
        press(open(MyIntegralActivity.class).getWindow().getDecorView(), row);
        return started(screen);
    }

    @Test
    public void operationPointsThenALikeInTheRanking() throws Exception {
        // Next month as two digits, e.g. in March this is 03, so the stubbed year list has a month
        // other than the current one to press.
        String month = String.format(Locale.CHINA, "%02d", java.time.LocalDate.now().plusMonths(1).getMonthValue());
        // The year list has a December entry with totalNum 12.5 and a next-month entry, and listVo
        // holds one detail row scored 0.5.
        Backend.put("api/scoreAccount/operationList", ok("{'totalPages':1,'oneYearList':[{'createDateApi':'2026-12','score':1.5,"
                + "'totalNum':12.5},{'createDateApi':'2026-" + month + "','score':1.0}],"
                + "'listVo':[{'menuName':'德育评价','createDateApi':'2026-12-01 08:00','score':0.5}]}"));
        Backend.put("api/scoreAccount/scoreRankListNew", ok("{'totalPages':1,'listVo':[{'userName':'张老师','roleName':'班主任',"
                + "'score':30,'thumSum':4,'isvalid':0,'mobileId':'1003'}]}"));
        Backend.put("api/scoreThumUp/saveScoreHandUp", ok("null"));
        OperationIntegralLogActivity log = open(OperationIntegralLogActivity.class, from("运营活动积分", OperationIntegralLogActivity.class));
        StubServer.Request asked = request("api/scoreAccount/operationList");
        assertEquals("1002", asked.param("mobileId"));
        // The first load asks for the current month as yyyy-MM.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()), asked.param("dateTime"));
        // The detail score shows with a plus sign (+0.5), and 12.5 comes from the totalNum of the
        // year list.
        waitForTexts(log, "德育评价", "+0.5", "12.5");
        press(log.getWindow().getDecorView(), month + "月");   // another month's points
        // Pressing a month label asks again with dateTime as the current year plus that month,
        // e.g. 2026- and 03.
        request("api/scoreAccount/operationList", "dateTime", new SimpleDateFormat("yyyy-", Locale.CHINA).format(new Date()) + month);

        press(log.getWindow().getDecorView(), "排名");
        Intent next = started(ClassRegisterRankingActivity.class);
        // The operation log opens the ranking with activityType 1.
        assertEquals(1, next.getIntExtra("activityType", -1));
        ClassRegisterRankingActivity ranking = open(ClassRegisterRankingActivity.class, next);
        // The ranking is asked for the signed-in teacher's school, 7.
        assertEquals("7", request("api/scoreAccount/scoreRankListNew").param("schoolId"));
        // A row joins userName and roleName with no space, shows its place (第1名), shows score 30
        // with one decimal and a plus sign (+30.0分), and shows thumSum as 4赞.
        waitForTexts(ranking, "张老师班主任", "第1名", "+30.0分", "4赞");
        View like = find(ranking.getWindow().getDecorView(), R.id.textLike);
        like.performClick();
        StubServer.Request liked = request("api/scoreThumUp/saveScoreHandUp");
        // A like names the row's owner (1003) as mobileId and the signed-in teacher (1002) as
        // upMobileId.
        assertEquals("1003", liked.param("mobileId"));
        assertEquals("1002", liked.param("upMobileId"));
        // The like view is looked up again on each check, since the list may rebuild its rows
        // after the answer.
        waitUntil("the like to show", () -> ((Checkable) find(ranking.getWindow().getDecorView(), R.id.textLike)).isChecked());
    }

    @Test
    public void theInviteCodesAndTheLogOfInvitations() throws Exception {
        // Type 4 is the teacher's personal code and type 5 the other one, as the two text views
        // asserted below show.
        Backend.put("api/mobileUser/getTeacherCode", ok("[{'type':4,'ivatationCode':'T4821'},{'type':5,'ivatationCode':'M1937'}]"));
        Backend.put("api/scoreAccount/inviteList", ok("{'totalPages':1,'listVo':[{'rateType':1,'userName':'张小华','score':'27',"
                + "'totalNum':'36','createDateApi':'2026-12-02'},{'rateType':2,'firstName':'张小华','userName':'李明','score':'9',"
                + "'totalNum':'36','createDateApi':'2026-12-03'}]}"));
        InviteCodeActivity codes = open(InviteCodeActivity.class, from("邀请好友积分", InviteCodeActivity.class));
        StubServer.Request asked = request("api/mobileUser/getTeacherCode");
        assertEquals("1002", asked.param("mobileId"));
        assertEquals("7", asked.param("schoolId"));
        // Both codes must be in place before the log is opened, since they arrive after the screen
        // opens.
        waitUntil("the codes", () -> "T4821".equals(text(codes.getWindow().getDecorView(), R.id.textPersonCode))
                && "M1937".equals(text(codes.getWindow().getDecorView(), R.id.textCode)));

        press(codes.getWindow().getDecorView(), "积分记录");
        InviteCodeLogActivity log = open(InviteCodeLogActivity.class, started(InviteCodeLogActivity.class));
        StubServer.Request listed = request("api/scoreAccount/inviteList");
        // The invitation log is asked for with type 0.
        assertEquals("0", listed.param("type"));
        assertEquals("1002", listed.param("mobileId"));
        // the invitee's name is masked; a second-level row names who brought them in
        waitForTexts(log, "邀请积分记录", "你邀请张*华", "+27.0分", "邀请积分(二级)", "你邀请张*华->李*", "36");
    }

    @Test
    public void theInviteCodeIsSharedWhenTheStoredUserHasNoSchoolName() throws Exception {
        // Stores a teacher with the schoolName field removed, so sharing must work without it.
        signIn(TEACHER.replace(j("'schoolName':'阳光实验学校',"), ""));
        Backend.put("api/mobileUser/getTeacherCode", ok("[{'type':4,'ivatationCode':'T4821'},{'type':5,'ivatationCode':'M1937'}]"));
        InviteCodeActivity codes = open(InviteCodeActivity.class);
        waitUntil("the codes", () -> "M1937".equals(text(codes.getWindow().getDecorView(), R.id.textCode)));
        find(codes.getWindow().getDecorView(), R.id.textShare).performClick();
        // Sharing shows a dialog whose texts include 复制邀请码, and the check waits until that dialog
        // is the latest one and showing.
        waitUntil("the share board", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && contains(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "复制邀请码"));
    }

    /** Pushes the ranking's list up at its end, as a finger does to load the next page. */
    private static void pushUp(ClassRegisterRankingActivity ranking) {
        // Touches go to the pull-refresh layout, not the list, since that layout handles the drag
        // that loads more.
        View pull = ranking.findViewById(R.id.mPullRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 900, moves to 700 after 50 ms and lifts after 100 ms: a
        // 200-pixel upward drag.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 540, 700, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 540, 700, 0));
    }

    /**
     * Counts every recorded ranking request whose page parameter equals page; other endpoints and
     * other pages are not counted.
     */
    private static long pagesAsked(String page) {
        return Backend.requests().stream()
                .filter(r -> r.path.endsWith("api/scoreAccount/scoreRankListNew") && page.equals(r.param("page"))).count();
    }

    @Test
    public void aFailedPageOfTheRankingIsAskedForAgainAndARefusedLikeSkipsNone() throws Exception {
        // totalPages 3 keeps more pages available, so each push in this test may ask for another
        // one.
        Backend.put("api/scoreAccount/scoreRankListNew", ok("{'totalPages':3,'listVo':[{'userName':'张老师','roleName':'班主任',"
                + "'score':30,'thumSum':4,'isvalid':0,'mobileId':'1003'}]}"));
        ClassRegisterRankingActivity ranking = open(ClassRegisterRankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassRegisterRankingActivity.class).putExtra("activityType", 1));
        waitForTexts(ranking, "张老师班主任");
        // Swapped after the first rows show, so the next page's row (王老师) tells the pushed load
        // apart from the first.
        Backend.put("api/scoreAccount/scoreRankListNew", ok("{'totalPages':3,'listVo':[{'userName':'王老师','roleName':'科任老师',"
                + "'score':20,'thumSum':1,'isvalid':0,'mobileId':'1004'}]}"));
        pushUp(ranking);
        waitForTexts(ranking, "王老师科任老师");
        // The first push asked for page 1 exactly once.
        assertEquals(1, pagesAsked("1"));

        // a refused like is no failed page: the next push asks for page 2
        Backend.put("api/scoreThumUp/saveScoreHandUp", j("{'status':0,'code':200,'msg':'今天已点过赞','returnValue':null}"));
        find(ranking.getWindow().getDecorView(), R.id.textLike).performClick();
        waitUntil("the refusal", () -> lastToast().contains("今天已点过赞"));
        // Status 0 with a msg: this page load fails and the msg is expected as a toast.
        Backend.put("api/scoreAccount/scoreRankListNew", j("{'status':0,'code':200,'msg':'服务器繁忙','returnValue':null}"));
        pushUp(ranking);
        // Despite the refused like just before, the next push still asks for page 2.
        request("api/scoreAccount/scoreRankListNew", "page", "2");
        waitUntil("the failure", () -> lastToast().contains("服务器繁忙"));

        // the failed page is asked for again, not skipped
        Backend.put("api/scoreAccount/scoreRankListNew", ok("{'totalPages':3,'listVo':[{'userName':'赵老师','roleName':'科任老师',"
                + "'score':10,'thumSum':0,'isvalid':0,'mobileId':'1005'}]}"));
        pushUp(ranking);
        waitForTexts(ranking, "赵老师科任老师");
        // Page 2 was asked for twice, once failing and once succeeding; page 3 was never asked for
        // and page 1 was not repeated.
        assertEquals(2, pagesAsked("2"));
        assertEquals(0, pagesAsked("3"));
        assertEquals(1, pagesAsked("1"));
    }

    @Test
    public void aTeacherAppliesToBeACounsellor() throws Exception {
        // Status 1 with this msg (not yet a counsellor) makes the application form visible.
        Backend.put("api/scoreAccount/isAdviser", j("{'status':1,'code':200,'msg':'您还不是任行宝顾问,请申请吧','returnValue':null}"));
        Backend.put("api/scoreAccount/saveAdviser", j("{'status':1,'code':200,'msg':'申请已提交','returnValue':null}"));
        IntegralCounselorActivity screen = open(IntegralCounselorActivity.class, from("专属辅导员积分", IntegralCounselorActivity.class));
        assertEquals("1002", request("api/scoreAccount/isAdviser").param("mobileId"));
        waitUntil("the form", () -> screen.findViewById(R.id.applayInclude).getVisibility() == View.VISIBLE);

        press(screen.getWindow().getDecorView(), "申请");
        waitUntil("the ask for the company", () -> lastToast().contains("请输入单位信息"));
        // An empty company only prompts and sends no application.
        assertFalse(sent("api/scoreAccount/saveAdviser"));
        ((EditText) screen.findViewById(R.id.editEnterprise)).setText(" 阳光教育集团 ");
        press(screen.getWindow().getDecorView(), "申请");
        StubServer.Request applied = request("api/scoreAccount/saveAdviser");
        // The company is sent trimmed of the spaces typed around it, and userName comes from the
        // signed-in teacher (李老师).
        assertEquals("阳光教育集团", applied.param("company"));
        assertEquals("李老师", applied.param("userName"));
        assertEquals("1002", applied.param("mobileId"));
        waitUntil("the answer", () -> lastToast().contains("申请已提交"));
    }

    @Test
    public void aRefusedApplicationWithoutAMessageIsStillReported() throws Exception {
        Backend.put("api/scoreAccount/isAdviser", j("{'status':1,'code':200,'msg':'您还不是任行宝顾问,请申请吧','returnValue':null}"));
        // Status 0 with no msg at all still needs some message for the user.
        Backend.put("api/scoreAccount/saveAdviser", j("{'status':0,'code':500,'returnValue':null}"));
        IntegralCounselorActivity screen = open(IntegralCounselorActivity.class);
        waitUntil("the form", () -> screen.findViewById(R.id.applayInclude).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.editEnterprise)).setText("阳光教育集团");
        press(screen.getWindow().getDecorView(), "申请");
        request("api/scoreAccount/saveAdviser");
        // Without a msg the toast reads 数据解析错误.
        waitUntil("the answer", () -> lastToast().contains("数据解析错误"));
    }

    @Test
    public void aCounsellorWhoHasAppliedSeesNoForm() throws Exception {
        // Also status 1; only this msg (already a counsellor) differs from the form case.
        Backend.put("api/scoreAccount/isAdviser", j("{'status':1,'code':200,'msg':'您已是任行宝顾问','returnValue':null}"));
        IntegralCounselorActivity screen = open(IntegralCounselorActivity.class);
        request("api/scoreAccount/isAdviser");
        // The form becomes INVISIBLE, not GONE.
        waitUntil("the form to go", () -> screen.findViewById(R.id.applayInclude).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void redeemingPointsLeadsToTheRedemptionLog() throws Exception {
        // Reaching redemption through from checks the row's navigation; the test ends once the log
        // screen is started.
        IntegralDuiHuanActivity screen = open(IntegralDuiHuanActivity.class, from("积分兑换", IntegralDuiHuanActivity.class));
        waitForTexts(screen, "积分兑换", "兑换记录");
        press(screen.getWindow().getDecorView(), "兑换记录");
        started(IntegralDuiHuanLogActivity.class);
    }
}
