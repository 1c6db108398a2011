/*
 * Robolectric tests of notices: the received and sent lists in the home-school hub, the notice
 * centre and Home, reading and replying to a notice, the sender's readers view, the publishing
 * forms for principal, teacher and security office, and granting or revoking the right to publish.
 * Each test signs in as one role, puts canned JSON replies for api paths into Backend, opens a
 * screen and drives it by clicks and typed text. It then checks the parameters of the requests the
 * screen sent and the texts it shows. The helpers page, notice and detail build the shared notice
 * 41 as a list reply, a bean and a detail intent. The publish helper fills the form, sends it and
 * returns the request.
 */
package com.selvono.rxb.jobs.message;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.home.chat.NewChatFragment;
import com.selvono.rxb.home.message.MessageActivity;
import com.selvono.rxb.home.message.MessageDetailActivity;
import com.selvono.rxb.home.message.NewHomeSchoolActivity;
import com.selvono.rxb.home.message.SendMessageActivity;
import com.selvono.rxb.mine.AuthorityActivity;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity;
import com.selvono.rxb.securityhome.message.SecuritySendMessageActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.LongSupplier;

/** The notice lists, reading a notice and its readers, publishing (principal, teacher, security office) and the right to publish. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends BackendSetup {
    /**
     * Derives the security-office sign-in from PRINCIPAL by changing powerType 1 to 5, the name
     * and every 1001; the security test therefore expects ownerMobileUserId 1004.
     */
    private static final String SECURITY = PRINCIPAL.replace("\"powerType\":1", "\"powerType\":5").replace("王校长", "赵主任")
            .replace("1001", "1004");

    /** A page of api/schoolFamily/list with one notice, with the fields of both the received and the sent lists. */
    private static String page(String title) {
        // The single item carries fields of the received list (sendName, hasRead) and of the sent
        // list (msgReceiveNames, msgScopeType), so one reply serves both lists; totalPages 1 makes
        // it the only page.
        return ok("{'totalPages':1,'listVo':[{'messageId':41,'msgType':3,'msgTitle':'" + title + "','msgContent':'请准时参加',"
                + "'sendName':'李老师','createDateApi':'2026-12-01 10:00:00','msgReceiveNames':'初一(1)班','msgScopeType':2,"
                + "'hasRead':'0','readType':0,'readCount':3,'commentCount':1}]}");
    }

    /**
     * Same id 41 and readCount 3 as the page item; hasRead is a string, "0" in the reader tests
     * and "1" in the sender test.
     */
    private static MessageBean notice(String hasRead) {
        MessageBean bean = new MessageBean();
        bean.setMessageId(41);
        bean.setMsgTitle("运动会通知");
        bean.setMsgType("家长通知");
        bean.setMsgScopeType("班级通知");
        bean.setHasRead(hasRead);
        bean.setReadCount(3);
        return bean;
    }

    /**
     * Tab 0 opens the reader's view (content, comments, read confirmation); tab 1 opens the
     * sender's readers view, as the tests below show.
     */
    private static Intent detail(MessageBean bean, int tab) {
        return new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("messageBean", (android.os.Parcelable) bean).putExtra("position", 0).putExtra("messageTab", tab);
    }

    /**
     * Sets the text directly instead of simulating keys; the TextView cast also covers the
     * EditText fields.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Types the title and the text of a notice, sends it and returns what the form sent to path. */
    private static StubServer.Request publish(android.app.Activity form, String path, String title, String text) throws Exception {
        // Title and text are typed before the click because the form checks the title on send, as
        // the class test shows.
        type(form, R.id.edit_msg_title, title);
        type(form, R.id.edit_content, text);
        form.findViewById(R.id.text_send).performClick();
        // Blocks until the form's request on path arrives, so a failed send shows up here as a
        // timeout.
        return request(path);
    }

    @Test
    public void messagesTabListsReceivedThenSentNotices() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/list", page("运动会通知"));
        NewHomeSchoolActivity hub = open(NewHomeSchoolActivity.class);
        // Kept for its popup menu, which switches the hub to the sent notices.
        NewChatFragment chat = (NewChatFragment) hub.getSupportFragmentManager().findFragmentById(R.id.fl_home_school);

        // Opening the messages tab loads the received notices, idType 0, for the principal's user
        // 1001.
        hub.findViewById(R.id.rbMessage).performClick();
        assertEquals("1001", request("api/schoolFamily/list", "idType", "0").param("userId"));
        waitForTexts(hub, "运动会通知", "发布人：李老师", "未读", "发布通知");
        // Pressing the title starts the detail screen; started() returns its intent, whose bean
        // must carry id 41.
        press(hub.getWindow().getDecorView(), "运动会通知");
        assertEquals(41, ((MessageBean) started(MessageDetailActivity.class).getParcelableExtra("messageBean")).getMessageId());

        // The reply changes before the switch so the sent list's title can only come from the
        // second request.
        Backend.put("api/schoolFamily/list", page("家长会通知"));
        hub.findViewById(R.id.rbMessage).performClick();
        // With the tab already chosen, the popup's item_send action asks for the sent list, idType
        // 1.
        chat.getPopupMenu().getMenu().performIdentifierAction(R.id.item_send, 0);
        assertEquals("1001", request("api/schoolFamily/list", "idType", "1").param("userId"));
        waitForTexts(hub, "发送的通知", "家长会通知", "接收对象：初一(1)班", "范围:班级通知");
        press(hub.getWindow().getDecorView(), "家长会通知");
        assertEquals("家长会通知", ((MessageBean) started(MessageDetailActivity.class).getParcelableExtra("messageBean")).getMsgTitle());
    }

    @Test
    public void tappingTheChatTabsAreaGoesBackToChat() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/list", page("运动会通知"));
        NewHomeSchoolActivity hub = open(NewHomeSchoolActivity.class);
        hub.findViewById(R.id.rbMessage).performClick();
        waitForTexts(hub, "运动会通知");
        // The click lands on the area around the chat tab, not the tab itself, yet must move the
        // checked state back to chat.
        hub.findViewById(R.id.rbChatConstraint).performClick();
        assertTrue(((CheckedTextView) hub.findViewById(R.id.rbChat)).isChecked());
        assertFalse(((CheckedTextView) hub.findViewById(R.id.rbMessage)).isChecked());
    }

    @Test
    public void aPublishedTitleWithAnUnclosedBracketIsListed() throws Exception {
        signIn(PRINCIPAL);
        // The title keeps an unclosed bracket, and the list must still show it unchanged.
        Backend.put("api/schoolFamily/list", page("运动会通知[补充"));
        MessageActivity centre = open(MessageActivity.class);
        // Waits for the received list's load so the next request call matches the publish tab's,
        // idType 1.
        request("api/schoolFamily/list", "idType", "0");

        centre.findViewById(R.id.radioButtonPublish).performClick();
        assertEquals("1001", request("api/schoolFamily/list", "idType", "1").param("userId"));
        waitForTexts(centre, "运动会通知[补充", "接收对象：初一(1)班");
    }

    @Test
    public void aSentTitleWithAnUnclosedBracketIsListed() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/list", page("运动会通知[补充"));
        NewHomeSchoolActivity hub = open(NewHomeSchoolActivity.class);
        NewChatFragment chat = (NewChatFragment) hub.getSupportFragmentManager().findFragmentById(R.id.fl_home_school);

        hub.findViewById(R.id.rbMessage).performClick();
        waitForTexts(hub, "运动会通知[补充", "发布人：李老师");
        hub.findViewById(R.id.rbMessage).performClick();
        chat.getPopupMenu().getMenu().performIdentifierAction(R.id.item_send, 0);
        assertEquals("1001", request("api/schoolFamily/list", "idType", "1").param("userId"));
        waitForTexts(hub, "发送的通知", "运动会通知[补充", "接收对象：初一(1)班");
    }

    @Test
    public void theSentNoticesAskForTheNextPageAndKeepTheFirst() throws Exception {
        signIn(PRINCIPAL);
        // An empty first reply, so the received list starts with no rows.
        Backend.put("api/schoolFamily/list", ok("{'totalPages':0,'listVo':[]}"));
        NewHomeSchoolActivity hub = open(NewHomeSchoolActivity.class);
        NewChatFragment chat = (NewChatFragment) hub.getSupportFragmentManager().findFragmentById(R.id.fl_home_school);
        hub.findViewById(R.id.rbMessage).performClick();
        request("api/schoolFamily/list", "idType", "0");

        Backend.put("api/schoolFamily/list", page("家长会通知"));
        hub.findViewById(R.id.rbMessage).performClick();
        chat.getPopupMenu().getMenu().performIdentifierAction(R.id.item_send, 0);
        // The sent list's first page is numbered 1 and gets the one-notice page; the reply is
        // swapped only after this request is seen, so later pages get the empty one.
        request("api/schoolFamily/list", "idType", "1", "page", "1");
        // an empty page ends the list, and the pages already shown stay
        Backend.put("api/schoolFamily/list", ok("{'totalPages':1,'listVo':[]}"));
        waitForTexts(hub, "没有更多数据", "家长会通知", "接收对象：初一(1)班");
    }

    @Test
    public void homesNoticesTabPicksTheMonthOnlyWhenAsked() throws Exception {
        signIn(TEACHER);
        Backend.put("api/schoolFamily/list", page("运动会通知"));
        // flagTab 1 opens Home on the tab that holds the notices link.
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("flagTab", 1));
        press(home.getWindow().getDecorView(), "通知");
        // The crDate sent is read back so the expected month text need not be computed in the
        // test.
        String month = request("api/schoolFamily/list", "readStatus", "2").param("crDate"); // 2: all (Home's dot asks for 0)
        waitForTexts(home, "运动会通知", "日期：", month);
        // The month picker's cancel and confirm words must not be on screen before the date is
        // tapped.
        assertFalse("取消/确定 before anything asks: " + screen(home), contains(screen(home), "取消") || contains(screen(home), "确定"));

        press(home.getWindow().getDecorView(), "日期：");
        Dialog[] shown = new Dialog[1];
        // The dialog appears later, so each poll stores the first showing dialog that contains the
        // confirm word.
        waitUntil("the month picker", () -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && contains(texts(d.getWindow().getDecorView()), "确定")).findFirst().orElse(null)) != null);
        Dialog picker = shown[0];
        // Counts only requests for that same month with readStatus 2; counting before the confirm
        // makes a later rise prove a new request.
        LongSupplier monthAsked = () -> Backend.requests().stream().filter(r -> r.path.contains("schoolFamily/list")
                && "2".equals(r.param("readStatus")) && month.equals(r.param("crDate"))).count();
        long before = monthAsked.getAsLong();
        press(picker.getWindow().getDecorView(), "确定");
        waitUntil("the month's notices asked again", () -> monthAsked.getAsLong() > before);
        // Confirming the month also dismisses the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void readingANoticeMarksItReadAndSendsMyReply() throws Exception {
        signIn(TEACHER);
        Backend.put("api/schoolFamily/listMessageComment", ok("{'totalPages':1,'SchoolFamilyMessageInfoVo':{'messageId':41,"
                + "'msgType':'3','msgTitle':'运动会通知','msgContent':'周五开运动会','sendName':'王校长','msgReceiveNames':'初一(1)班',"
                + "'createDateApi':'2026-12-01 10:00:00','readType':0,'linkUrl':''},'listVo':[{'userId':1005,'userName':'陈妈妈',"
                + "'content':'收到','createDate':'2026-12-01 11:00:00'}]}"));
        Backend.put("api/schoolFamily/updateReadStatus", ok("null"));
        Backend.put("api/schoolFamily/addComment", ok("null"));
        // Opened as the reader of unread notice 41.
        MessageDetailActivity screen = open(MessageDetailActivity.class, detail(notice("0"), 0));

        StubServer.Request load = request("api/schoolFamily/listMessageComment");
        assertEquals("41", load.param("messageId"));
        // The teacher has two ids: 1002 goes as mobileId and 502 as userId.
        assertEquals("1002", load.param("mobileId"));
        assertEquals("502", load.param("userId"));
        waitForTexts(screen, "周五开运动会", "王校长", "家长通知", "陈妈妈", "收到");

        find(screen.getWindow().getDecorView(), R.id.checkedReaded).performClick();
        // Clicking the read check sends updateReadStatus, and there the user is the 1002 id, not
        // 502.
        StubServer.Request read = request("api/schoolFamily/updateReadStatus");
        assertEquals("41", read.param("messageId"));
        assertEquals("1002", read.param("userId"));
        waitUntil("the confirmation", () -> lastToast().contains("已确认"));
        // After confirming, the screen sets update on its own intent.
        assertTrue(screen.getIntent().getBooleanExtra("update", false));

        ((EditText) screen.findViewById(R.id.edit_content)).setText("好的");
        screen.findViewById(R.id.btn_send).performClick();
        // The reply goes to addComment with the notice id, the typed text and the 1002 id.
        StubServer.Request reply = request("api/schoolFamily/addComment");
        assertEquals("41", reply.param("messageId"));
        assertEquals("好的", reply.param("content"));
        assertEquals("1002", reply.param("userId"));
    }

    @Test
    public void noticeThatMustBeReadIsMarkedOnOpeningAndAnEmptyReplyIsRefused() throws Exception {
        signIn(TEACHER);
        // readType 1 in this reply, unlike readType 0 above, marks a notice that must be read.
        Backend.put("api/schoolFamily/listMessageComment", ok("{'totalPages':1,'SchoolFamilyMessageInfoVo':{'messageId':41,"
                + "'msgType':'3','msgTitle':'安全须知','msgContent':'注意防溺水','sendName':'王校长','msgReceiveNames':'全校',"
                + "'createDateApi':'2026-12-01 10:00:00','readType':1,'linkUrl':''},'listVo':[]}"));
        Backend.put("api/schoolFamily/updateReadStatus", ok("null"));
        MessageDetailActivity screen = open(MessageDetailActivity.class, detail(notice("0"), 0));

        // The screen sends updateReadStatus by itself after loading, with no click.
        assertEquals("41", request("api/schoolFamily/updateReadStatus").param("messageId"));
        waitUntil("the read confirmation", () -> lastToast().contains("已确认"));
        // The content field is empty here, so the send must be refused with a toast.
        screen.findViewById(R.id.btn_send).performClick();
        waitUntil("the refusal", () -> lastToast().contains("不能回复空消息"));
        // A refused reply sends nothing to addComment.
        assertFalse(sent("api/schoolFamily/addComment"));
    }

    @Test
    public void senderSeesWhoHasNotReadAndPushesAgain() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/queryUnReadListNew", ok("{'listVo':[{'userName':'陈妈妈','roleName':'家长',"
                + "'className':'初一(1)班','userPhone':'13800001005'}]}"));
        Backend.put("api/schoolFamily/pushAgin", ok("null"));
        // Opened as the sender (tab 1) of a notice already read.
        MessageDetailActivity screen = open(MessageDetailActivity.class, detail(notice("1"), 1));

        screen.findViewById(R.id.rbSchool).performClick();
        StubServer.Request unread = request("api/schoolFamily/queryUnReadListNew");
        assertEquals("41", unread.param("messageId"));
        assertEquals("0", unread.param("isRead"));
        // The bean holds the type label, but the query sends its code 3.
        assertEquals("3", unread.param("msgType"));
        // 501 is the principal's userId, as 502 is the teacher's.
        assertEquals("501", unread.param("userId"));
        // One listed reader gives 1 unconfirmed, readCount gives 3 confirmed, and the total is 1 +
        // 3 = 4.
        waitForTexts(screen, "陈妈妈(家长)", "13800001005", "未确认(1人)", "已确认(3人)", "共4人");

        press(screen.getWindow().getDecorView(), "再次推送");
        // Pushing again sends the id and the bean's title to pushAgin.
        StubServer.Request again = request("api/schoolFamily/pushAgin");
        assertEquals("41", again.param("messageId"));
        assertEquals("运动会通知", again.param("title"));
        waitUntil("the confirmation", () -> lastToast().contains("已发送"));
    }

    @Test
    public void noticeCentreFiltersTheReceivedNotices() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/list", page("运动会通知"));
        MessageActivity centre = open(MessageActivity.class);

        // The centre's first load asks for all notices, readStatus 2, as received ones, idType 0.
        StubServer.Request all = request("api/schoolFamily/list", "readStatus", "2");
        assertEquals("0", all.param("idType"));
        assertEquals("1001", all.param("userId"));
        waitForTexts(centre, "运动会通知", "发布人：李老师", "类型:家长通知", "范围:班级通知");

        // The unread filter changes only readStatus, to 0; idType stays 0.
        centre.findViewById(R.id.radio_unRead).performClick();
        assertEquals("0", request("api/schoolFamily/list", "readStatus", "0").param("idType"));
        press(centre.getWindow().getDecorView(), "运动会通知");
        assertEquals(41, ((MessageBean) started(MessageDetailActivity.class).getParcelableExtra("messageBean")).getMessageId());
    }

    @Test
    public void authorisedStaffPublishWithThePrincipalsForm() throws Exception {
        signIn(TEACHER);
        Backend.put("api/schoolFamily/list", page("运动会通知"));
        // A checkStatus reply of 1 lets this teacher publish with the principal's form.
        Backend.put("api/schoolFamily/checkStatus", ok("1"));
        MessageActivity centre = open(MessageActivity.class);

        // The check uses the teacher's 502 id as schoolUserId.
        assertEquals("502", request("api/schoolFamily/checkStatus").param("schoolUserId"));
        waitUntil("the principal's form", () -> {
            // Pressed on each poll, since the check's reply may arrive after the first press;
            // started() throws AssertionError until the form has started.
            press(centre.getWindow().getDecorView(), "发布");
            try {
                started(MasterSendMessageActivity.class);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void principalPublishesTwoTypesToTheWholeSchool() throws Exception {
        signIn(PRINCIPAL);
        // Success reply the form waits for before it closes.
        Backend.put("api/schoolFamily/reportNewsMaster", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
        MasterSendMessageActivity form = open(MasterSendMessageActivity.class);
        // The default type label opens the shared type dialog.
        press(form.getWindow().getDecorView(), "老师通知");
        android.view.View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the shared type dialog: the types (老师通知 ticked) and the two words this screen listens to
        assertEquals(java.util.Set.of("请选择类型", "老师通知", "学生通知", "家长通知", "取消", "确定"), words(types));
        press(types, "家长通知");
        press(types, "确定");
        waitForTexts(form, "老师通知,家长通知");

        StubServer.Request sent = publish(form, "api/schoolFamily/reportNewsMaster", "运动会通知", "周五开运动会");
        // The preticked teacher type plus the chosen parent type give codes 1 and 3, joined as
        // "1,3".
        assertEquals("1,3", sent.param("masterMsgType"));
        // Scope 1 for the whole school; the receiver is 7, the schoolId the pickers send below.
        assertEquals("1", sent.param("msgScopeType"));
        assertEquals("7", sent.param("msgReceiveIds"));
        waitUntil("the form to close", form::isFinishing);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void principalSendsAgainAfterAFailedSend() throws Exception {
        signIn(PRINCIPAL);
        MasterSendMessageActivity form = open(MasterSendMessageActivity.class);
        // Counts the toasts so far, so the failure is seen as one more.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        publish(form, "api/schoolFamily/reportNewsMaster", "运动会通知", "周五开运动会"); // no reply in place: the server fails it
        waitUntil("the failure shown", () -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts);
        assertFalse(form.isFinishing());
        // After a failure, the form must stay open and let send be pressed again.
        assertTrue("the send button takes another try", form.findViewById(R.id.text_send).isEnabled());

        Backend.put("api/schoolFamily/reportNewsMaster", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
        // The second send reuses the title and text typed before.
        form.findViewById(R.id.text_send).performClick();
        waitUntil("the form to close", form::isFinishing);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void principalPublishesToATeacherPickedFromTheSchool() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/reportNewsMaster", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
        Backend.put("api/schoolFamily/selectGradesFetchClassTeachers", j("{'status':1,'msg':'ok','returnValue':[{'gradeId':'11',"
                + "'gradeName':'初一','classVos':[{'classId':'101','className':'初一(1)班','schoolUserVos':[{'mobileId':1008,'userName':'赵老师'}]}]}]}"));
        MasterSendMessageActivity form = open(MasterSendMessageActivity.class);

        // Choosing a person loads the teachers of school 7 into a dialog.
        form.findViewById(R.id.radio_person).performClick();
        assertEquals("7", request("api/schoolFamily/selectGradesFetchClassTeachers").param("schoolId"));
        Dialog teachers = ShadowDialog.getLatestDialog();
        waitUntil("the teachers", () -> contains(texts(teachers.getWindow().getDecorView()), "赵老师"));
        // the shared teacher dialog: the school's grade, class and teacher and the two words this screen listens to
        assertEquals(java.util.Set.of("初一", "初一(1)班", "赵老师", "取消", "确定"), words(teachers.getWindow().getDecorView()));
        // The teacher is chosen by clicking its row before confirming.
        clickRow(teachers.getWindow().getDecorView(), "赵老师");
        press(teachers.getWindow().getDecorView(), "确定");
        waitForTexts(form, "赵老师");

        StubServer.Request sent = publish(form, "api/schoolFamily/reportNewsMaster", "运动会通知", "周五开运动会");
        assertEquals("运动会通知", sent.param("msgTitle"));
        assertEquals("周五开运动会", sent.param("msgContent"));
        // Type 1 is the default teacher type, and scope 3 marks a single person.
        assertEquals("1", sent.param("masterMsgType"));
        assertEquals("3", sent.param("msgScopeType"));
        // The receiver is the teacher's mobileId 1008, and the owner is the principal's 1001.
        assertEquals("1008", sent.param("msgReceiveIds"));
        assertEquals("1001", sent.param("ownerMobileUserId"));
        waitUntil("the form to close", form::isFinishing);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp") // its dialog takes its width from the 1080x1920 screen
    public void principalChoosesClassesAndMustGiveATitle() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolFamily/selectGradesFetchClass", j("{'status':1,'msg':'ok','returnValue':[{'gradeId':'11',"
                + "'gradeName':'初一','classVos':[{'classId':'101','className':'初一(1)班','gradeId':'11'},"
                + "{'classId':'102','className':'初一(2)班','gradeId':'11'}]}]}"));
        Backend.put("api/schoolFamily/reportNewsMaster", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
        MasterSendMessageActivity form = open(MasterSendMessageActivity.class);
        // Only the content is filled, so the title check can fail later.
        type(form, R.id.edit_content, "周五开家长会");

        form.findViewById(R.id.radio_class).performClick();
        // Choosing classes loads the grades and classes of school 7.
        assertEquals("7", request("api/schoolFamily/selectGradesFetchClass").param("schoolId"));
        Dialog classes = ShadowDialog.getLatestDialog();
        waitUntil("the classes", () -> contains(texts(classes.getWindow().getDecorView()), "初一(2)班"));
        // the shared person picker: the grade, its classes and the two words this screen listens to
        assertEquals(java.util.Set.of("初一", "初一(1)班", "初一(2)班", "取消", "确定"), words(classes.getWindow().getDecorView()));
        // Only the second class is chosen.
        press(classes.getWindow().getDecorView(), "初一(2)班");
        press(classes.getWindow().getDecorView(), "确定");
        waitForTexts(form, "初一(2)班");

        // Sending without a title shows a warning and sends no request.
        form.findViewById(R.id.text_send).performClick();
        waitUntil("the title warning", () -> lastToast().contains("请输入标题"));
        assertFalse(sent("api/schoolFamily/reportNewsMaster"));

        type(form, R.id.edit_msg_title, "家长会");
        form.findViewById(R.id.text_send).performClick();
        StubServer.Request sent = request("api/schoolFamily/reportNewsMaster");
        // Scope 2 for classes; only the chosen class id 102 goes as receiver.
        assertEquals("2", sent.param("msgScopeType"));
        assertEquals("102", sent.param("msgReceiveIds"));
    }

    @Test
    public void teacherPublishesToTheClass() throws Exception {
        signIn(TEACHER);
        Backend.put("api/schoolFamily/reportNews", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
        SendMessageActivity form = open(SendMessageActivity.class);

        // The teacher's form fills in the class and the student and parent types without any
        // picking.
        waitForTexts(form, "初一(1)班", "学生通知,家长通知");
        StubServer.Request sent = publish(form, "api/schoolFamily/reportNews", "家长会", "周五开家长会");
        assertEquals("家长会", sent.param("msgTitle"));
        assertEquals("周五开家长会", sent.param("msgContent"));
        // Student and parent types give "2,3"; the receiver is class 101 and the owner is the
        // teacher's 1002.
        assertEquals("2,3", sent.param("msgType"));
        assertEquals("2", sent.param("msgScopeType"));
        assertEquals("101", sent.param("msgReceiveIds"));
        assertEquals("1002", sent.param("ownerMobileUserId"));
        waitUntil("the form to close", form::isFinishing);
    }

    @Test
    public void securityOfficePublishesToTheWholeSchool() throws Exception {
        signIn(SECURITY);
        Backend.put("api/schoolFamily/reportNewsMaster", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
        SecuritySendMessageActivity form = open(SecuritySendMessageActivity.class);

        StubServer.Request sent = publish(form, "api/schoolFamily/reportNewsMaster", "消防演练", "周三下午消防演练");
        assertEquals("消防演练", sent.param("msgTitle"));
        // All three type codes go without any choice, to the whole school (scope 1, receiver 7).
        assertEquals("1,2,3", sent.param("masterMsgType"));
        assertEquals("1", sent.param("msgScopeType"));
        assertEquals("7", sent.param("msgReceiveIds"));
        // 1004 comes from the id replaced in SECURITY.
        assertEquals("1004", sent.param("ownerMobileUserId"));
        waitUntil("the form to close", form::isFinishing);
    }

    @Test
    public void principalRevokesAndGrantsTheRightToPublish() throws Exception {
        signIn(PRINCIPAL);
        // Both rows show the name with the teacher suffix added, as the check below expects.
        Backend.put("api/schoolFamily/findSchoolUser", ok("[{'userId':'1002','userName':'李'},{'userId':'1003','userName':'张'}]"));
        Backend.put("api/schoolFamily/updateTeacherStatus", j("{'status':1,'code':200,'msg':'操作成功','returnValue':null}"));
        Backend.put("api/schoolFamily/selectGradesFetchClassTeachersStatus", j("{'status':1,'msg':'ok','returnValue':[{'gradeId':'11',"
                + "'gradeName':'初一','classVos':[{'classId':'101','className':'初一(1)班','schoolUserVos':[{'mobileId':1008,'userName':'赵老师'}]}]}]}"));
        AuthorityActivity screen = open(AuthorityActivity.class);

        assertEquals("7", request("api/schoolFamily/findSchoolUser").param("schoolId"));
        waitForTexts(screen, "李老师", "张老师");
        RecyclerView list = screen.findViewById(com.quadanix.common.R.id.recyclerView);
        // The delete is clicked only in the row that holds the second teacher.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(texts(list.getChildAt(i)), "张老师")) list.getChildAt(i).findViewById(R.id.textDelete).performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Status 0 revokes, and the teacher's userId 1003 goes as mobileId.
        StubServer.Request revoke = request("api/schoolFamily/updateTeacherStatus", "status", "0");
        assertEquals("1003", revoke.param("mobileId"));
        waitUntil("the row to go", () -> !contains(screen(screen), "张老师"));

        // Adding opens the teacher picker, filled from the Status variant of the teachers
        // endpoint.
        screen.findViewById(R.id.textAdd).performClick();
        Dialog teachers = ShadowDialog.getLatestDialog();
        waitUntil("the teachers", () -> contains(texts(teachers.getWindow().getDecorView()), "赵老师"));
        clickRow(teachers.getWindow().getDecorView(), "赵老师");
        // This picker confirms through its own button, not by a confirm word.
        teachers.findViewById(R.id.text_teacher_determine).performClick();
        // Status 1 grants the right to the picked teacher 1008.
        assertEquals("1008", request("api/schoolFamily/updateTeacherStatus", "status", "1").param("mobileId"));
    }
}
