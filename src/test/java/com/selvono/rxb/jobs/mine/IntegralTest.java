/*
 * Checks the My points screen against stubbed score replies: reset registers a default reply for
 * the totals and one for the category points before each test, and a test may override either
 * before opening the screen. The teacher test reads the totals and category points, and the parent
 * test checks a refused totals reply and which rows a parent gets.
 */
package com.selvono.rxb.jobs.mine;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selvono.rxb.R;
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My points (MyIntegralActivity, Mine "我的积分"): the totals, the points of each category, rows by role. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest extends BackendSetup {
    @Before
    public void reset() {
        // The totals reply gives isvalidScore shown as 可用积分, novalidScore as 审核中 and totalNum as
        // the headline figure.
        Backend.put("api/scoreAccount/myScore", ok("{'isvalidScore':'80','novalidScore':'20','yesterDayScore':'5',"
                + "'classScore':'30','totalNum':'100'}"));
        // Category points arrive as doubles, which is why the screen shows them with one decimal,
        // as in "已得:4.0".
        Backend.put("api/scoreAccount/everyScore", ok("{'adviserScore':1.0,'classScore':2.0,'createScore':3.0,"
                + "'invateScore':4.0,'operationScore':5.0,'provideScore':6.0}"));
    }

    @Test
    public void aTeacherSeesTheTotalsAndThePointsOfEachCategory() throws Exception {
        signIn(TEACHER);
        MyIntegralActivity screen = open(MyIntegralActivity.class);
        assertEquals("1002", request("api/scoreAccount/myScore").param("mobileId"));
        assertEquals("0", request("api/scoreAccount/myScore").param("page"));
        assertEquals("1002", request("api/scoreAccount/everyScore").param("mobileId"));
        waitForTexts(screen, "100", "可用积分：80", "审核中：20", "已得:5.0", "已得:4.0", "已得:1.0");
        // For a teacher the register row is hidden and the counsellor row shown.
        assertEquals(View.GONE, screen.findViewById(R.id.constraintRegister).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.constraintCounselor).getVisibility());
    }

    @Test
    public void aParentHasNoCounselorOrInvitationRowsAndARefusalIsShown() throws Exception {
        signIn(PARENT);
        // A status 0 reply with a null returnValue makes the screen show 数据解析错误 instead of the
        // totals.
        Backend.put("api/scoreAccount/myScore", j("{'status':0,'code':200,'msg':'x','returnValue':null}"));
        MyIntegralActivity screen = open(MyIntegralActivity.class);
        request("api/scoreAccount/myScore");
        waitUntil("the refusal", () -> lastToast().contains("数据解析错误"));
        // The rows shown depend on the parent role, not on the failed reply: counsellor and
        // invitation rows hidden, original row shown.
        assertEquals(View.GONE, screen.findViewById(R.id.constraintCounselor).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.constraintInvitation).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.constraintOriginal).getVisibility());
    }
}
