/*
 * Tests the envelope screens against stubbed endpoints: a parent's list of new envelopes and the
 * grab dialog, the detail of who received what, and the teacher's received and sent logs. Most
 * tests build an envelope from the ENVELOPE fixture, either served in a list answer or parsed with
 * vo and handed to a screen through its Intent. Tests then assert the request parameters (mobileId
 * 1005 for the parent, 1002 for the teacher) and the texts shown. The log tests also switch pager
 * pages, retry from the empty view and recreate the activity, checking that the received filter
 * stays checked.
 */
package com.selvono.rxb.jobs.mine;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.red_envelope.HuoDongRedEnvelopeVo;
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean;
import com.selvono.rxb.home.red_envelope.RedEnvelopeDialogKotlin;
import com.selvono.rxb.home.red_envelope.SendRedEnvelopeLogKotlin;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin;
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A parent receives and grabs an envelope, the logs of received and sent envelopes, the envelope's detail (who received what). */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest extends BackendSetup {
    /**
     * Envelope 31 of 5 from 李老师; the 2099 end date keeps it unexpired, and conditionNum 0 sets no
     * condition. Tests derive variants by string replacement on these keys, so a change here
     * changes those variants too.
     */
    static final String ENVELOPE = "{'redBagId':31,'totalNum':5,'userName':'李老师','redbagTitle':'期末加油','msgScopeType':0,"
            + "'endDate':'2099-12-31 23:59:59','conditionNum':0}";

    @Before
    public void reset() {
        // Signs in as the parent (mobileId 1005); tests of the teacher's logs sign in again.
        signIn(PARENT);
    }

    @Test
    public void theParentSeesNewEnvelopesAndGrabsOne() throws Exception {
        Backend.put("api/redBag/list", ok("{'totalPages':1,'listVo':[" + ENVELOPE + "]}"));
        Backend.put("api/redBag/getRedBag", ok("{'totalPages':0,'listVo':[],'redBagCategoryVo':{'prizeName':'文具一套',"
                + "'openPrizeName':'恭喜你抢到了'}}"));
        ParentRedEnvelopeHomeKotlin home = open(ParentRedEnvelopeHomeKotlin.class);
        StubServer.Request list = request("api/redBag/list");
        assertEquals("1005", list.param("mobileId"));
        // The parent's list asks for envelopes not yet received (hasRecieve 0) that were sent to
        // them (sendOrRecieve 0).
        assertEquals("0", list.param("hasRecieve"));
        assertEquals("0", list.param("sendOrRecieve"));
        waitForTexts(home, "期末加油", "李老师", "2099-12-31 23:59:59");
        // The empty-state text must be absent once a row exists.
        assertFalse(contains(screen(home), "暂无活动"));

        clickRow(home.getWindow().getDecorView(), "期末加油");
        Intent grab = started(RedEnvelopeDialogKotlin.class);
        // The dialog receives the row's position in the list, 0 for the only row.
        assertEquals(0, grab.getIntExtra("position", -1));
        RedEnvelopeDialogKotlin dialog = open(RedEnvelopeDialogKotlin.class, grab);
        // An unexpired envelope with no conditions can be grabbed straight away.
        assertTrue(dialog.findViewById(R.id.textGo).isEnabled());
        dialog.findViewById(R.id.textGo).performClick();

        StubServer.Request sent = request("api/redBag/getRedBag");
        assertEquals("31", sent.param("redBagId"));
        assertEquals("1005", sent.param("mobileId"));
        waitForTexts(dialog, "文具一套", "恭喜你抢到了", "查看详情");
    }

    @Test
    public void anExpiredEnvelopeCannotBeGrabbed() throws Exception {
        // Replacing 2099 with 2001 moves the end date into the past, and the dialog gets the
        // envelope directly with dataType 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeDialogKotlin.class)
                .putExtra("listVoBean", vo(ENVELOPE.replace("2099", "2001"))).putExtra("position", 0).putExtra("dataType", "0");
        RedEnvelopeDialogKotlin dialog = open(RedEnvelopeDialogKotlin.class, intent);
        // Expired: the grab button is GONE and the detail label reads 已过期, disabled.
        assertEquals(View.GONE, dialog.findViewById(R.id.textGo).getVisibility());
        assertEquals("已过期", text(dialog.getWindow().getDecorView(), R.id.textGetDetail));
        assertFalse(dialog.findViewById(R.id.textGetDetail).isEnabled());
    }

    @Test
    public void theDetailListsWhoReceivedWhat() throws Exception {
        // One receiver with one student, and a category of 5 in total with 4 left.
        Backend.put("api/redBag/redBagDetail", ok("{'totalPages':1,'listVo':[{'rebbagName':'文具一套','recieveName':'陈妈妈',"
                + "'createDateApi':'2026-12-01 10:00','headImage':null,'studentsList':[{'studentName':'陈小明'}]}],"
                + "'redBagCategoryVo':{'userName':'李老师','prizeName':'文具','openPrizeName':'文具一套','totalNum':'5','surplus':'4'}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeDetaiMVPlKotlin.class)
                .putExtra("redEnvelope", vo(ENVELOPE));
        RedEnvelopeDetaiMVPlKotlin detail = open(RedEnvelopeDetaiMVPlKotlin.class, intent);
        assertEquals("31", request("api/redBag/redBagDetail").param("redBagId"));
        // A receiver shows with their student as 陈妈妈（陈小明家长）, and the counts show as 共5个活动(剩余4个).
        waitForTexts(detail, "陈妈妈（陈小明家长）", "文具一套", "共5个活动(剩余4个)");
    }

    @Test
    public void theLogsListReceivedAndSentEnvelopes() throws Exception {
        signIn(TEACHER);
        // Inserting recieveNum and createDateApi before conditionNum keeps the JSON valid and
        // gives the sent log a date to show.
        Backend.put("api/redBag/list", ok("{'totalPages':1,'listVo':[" + ENVELOPE.replace("'conditionNum'",
                "'recieveNum':'2','createDateApi':'2026-12-01','conditionNum'") + "]}"));
        SendRedEnvelopeLogKotlin logs = open(SendRedEnvelopeLogKotlin.class);
        StubServer.Request received = request("api/redBag/list", "sendOrRecieve", "0");
        assertEquals("1002", received.param("mobileId"));
        waitForTexts(logs, "我的活动", "我发的活动", "期末加油");

        ((ViewPager) logs.findViewById(R.id.pager)).setCurrentItem(2);
        // Moving the pager to its third page asks the list again with sendOrRecieve 1, the sent
        // envelopes.
        assertEquals("1002", request("api/redBag/list", "sendOrRecieve", "1").param("mobileId"));
        waitForTexts(logs, "2026-12-01");
    }

    @Test
    public void aRankBelowTheRequiredPlacesLeavesTheConditionUnmet() throws Exception {
        // Rank condition: place 5 (completeRate) against the required 3 (rateNum).
        Backend.put("api/redBag/findDetailByActivId", ok("{'completeList':[{'completeNum':0,'completeRate':5,'rateNum':3,'realNum':0,"
                + "'oneconditionName':'操作积分','oneconditionType':1}]}"));
        // conditionNum 1 with rateNum 3 makes the dialog fetch the condition's progress.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeDialogKotlin.class)
                .putExtra("listVoBean", vo(ENVELOPE.replace("'conditionNum':0", "'conditionNum':1,'rateNum':'3'")))
                .putExtra("position", 0).putExtra("dataType", "0");
        RedEnvelopeDialogKotlin dialog = open(RedEnvelopeDialogKotlin.class, intent);
        // Place 5 is worse than the required 3, so the row reads 第5名 and 未完成.
        waitForTexts(dialog, "操作积分", "第5名", "未完成");
        assertFalse(contains(screen(dialog), "已完成"));
        // The grab button outside any list stays disabled while a condition is unmet.
        assertFalse(outsideLists(dialog.getWindow().getDecorView(), R.id.textGo).isEnabled());
    }

    @Test
    public void theCloseButtonClosesAnEnvelopeAlreadyGrabbed() throws Exception {
        // A grab result parsed straight into RedEnvelopeDetailBean, so the dialog opens already
        // showing the prize, with no request.
        RedEnvelopeDetailBean grabbed = new Gson().fromJson(j("{'status':'0','msg':'ok','returnValue':{'totalPages':0,'listVo':[],"
                + "'redBagCategoryVo':{'prizeName':'文具一套','openPrizeName':'恭喜你抢到了'}}}"), RedEnvelopeDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeDialogKotlin.class).putExtra("detailBean", grabbed);
        RedEnvelopeDialogKotlin dialog = open(RedEnvelopeDialogKotlin.class, intent);
        waitForTexts(dialog, "恭喜你抢到了", "查看详情");
        dialog.findViewById(R.id.imageCancel).performClick();
        // The close button finishes the dialog at once.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theSentLogAsksForItsFirstPageOnce() throws Exception {
        signIn(TEACHER);
        // The sent log's first page is served by firstPage; endOfList serves an empty page at the
        // end of the list.
        firstPage("api/redBag/list", ok("{'totalPages':1,'listVo':[" + ENVELOPE.replace("'conditionNum'",
                "'recieveNum':'2','createDateApi':'2026-12-01','conditionNum'") + "]}"));
        SendRedEnvelopeLogKotlin logs = open(SendRedEnvelopeLogKotlin.class);
        ((ViewPager) logs.findViewById(R.id.pager)).setCurrentItem(2);
        waitForTexts(logs, "2026-12-01");
        // Reaching the end of the list must not ask for page 0 again.
        endOfList(logs, "api/redBag/list", ok("{'totalPages':1,'listVo':[]}"));
        // the tab's first check already loads page 0; a second load of it appends the same rows again
        assertEquals(1, Backend.requests().stream().filter(r -> r.path.endsWith("api/redBag/list")
                && "1".equals(r.param("sendOrRecieve")) && "0".equals(r.param("page"))).count());
    }

    @Test
    public void theReceivedLogShowsTheRowsThatARetryBrings() throws Exception {
        signIn(TEACHER);
        // An empty list makes the received filter show 暂无数据.
        Backend.put("api/redBag/list", ok("{'totalPages':1,'listVo':[]}"));
        SendRedEnvelopeLogKotlin logs = open(SendRedEnvelopeLogKotlin.class);
        press(logs.getWindow().getDecorView(), "已领取");
        request("api/redBag/list", "hasRecieve", "1");
        waitForTexts(logs, "暂无数据");
        Backend.put("api/redBag/list", ok("{'totalPages':1,'listVo':[" + ENVELOPE + "]}"));
        // Pressing the empty view retries, and the rows of the new answer replace the empty view.
        press(logs.getWindow().getDecorView(), "暂无数据");
        waitForTexts(logs, "期末加油");
    }

    @Test
    public void theReceivedTabComesBackAfterARotation() throws Exception {
        signIn(TEACHER);
        Backend.put("api/redBag/list", ok("{'totalPages':1,'listVo':[" + ENVELOPE + "]}"));
        // Built with a controller so the same activity can be recreated, as a rotation does.
        ActivityController<SendRedEnvelopeLogKotlin> opened = Robolectric.buildActivity(SendRedEnvelopeLogKotlin.class).setup();
        press(opened.get().getWindow().getDecorView(), "已领取");
        request("api/redBag/list", "hasRecieve", "1");
        // After recreation the rows load again and the received filter stays checked.
        SendRedEnvelopeLogKotlin logs = opened.recreate().get();   // the phone turned
        waitForTexts(logs, "期末加油");
        assertTrue(receivedTabChecked(logs));
    }

    @Test
    public void theLogsTurnWhileTheSentLogShows() throws Exception {
        signIn(TEACHER);
        Backend.put("api/redBag/list", ok("{'totalPages':1,'listVo':[" + ENVELOPE + "]}"));
        ActivityController<SendRedEnvelopeLogKotlin> opened = Robolectric.buildActivity(SendRedEnvelopeLogKotlin.class).setup();
        press(opened.get().getWindow().getDecorView(), "已领取");
        request("api/redBag/list", "hasRecieve", "1");
        ((ViewPager) opened.get().findViewById(R.id.pager)).setCurrentItem(2, false);   // the first page leaves the pager
        // The sent log loads once its page is shown.
        request("api/redBag/list", "sendOrRecieve", "1");
        SendRedEnvelopeLogKotlin logs = opened.recreate().get();   // the phone turned
        ((ViewPager) logs.findViewById(R.id.pager)).setCurrentItem(0, false);
        waitForTexts(logs, "期末加油");
        assertTrue(receivedTabChecked(logs));
    }

    /** Whether the 已领取 button of the first page (the pages' filters share its id) is checked. */
    private static boolean receivedTabChecked(SendRedEnvelopeLogKotlin logs) {
        // Finds the first page by the tag a FragmentPagerAdapter gives its fragments; requireView
        // throws if that page has no view.
        View page = logs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").requireView();
        return ((RadioButton) page.findViewById(R.id.sendRedEnvelope)).isChecked();
    }

    /**
     * Parses a fixture into the envelope object the screens take as an Intent extra.
     */
    private static HuoDongRedEnvelopeVo vo(String json) {
        return new Gson().fromJson(j(json), HuoDongRedEnvelopeVo.class);
    }
}
