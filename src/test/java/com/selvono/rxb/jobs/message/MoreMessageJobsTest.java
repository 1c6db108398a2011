/*
 * Covers more message screens under Robolectric: answering a letter thread, a principal's student
 * contacts and class switch, posting a class honour, answering a comment on my posts, banning a
 * student from a post's menu, lifting a ban, and the ban tab hidden from parents and students.
 * reset() signs in as TEACHER and gives listDynamic an empty list, so a circle opened through
 * ring() shows no posts unless a test replaces that route. Tests that cross screens take the
 * Intent one activity started and open the next activity from it, so extras pass as the app passes
 * them.
 */
package com.selvono.rxb.jobs.message;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selvono.rxb.R;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChooseClassActivity;
import com.selvono.rxb.home.contact.ContactListActivity;
import com.selvono.rxb.presidenthome.ClassVosbean;
import com.selvono.rxb.home.beans.MailBean;
import com.selvono.rxb.home.message.mailbox.MailDetailActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity;
import com.selvono.rxb.home.message.class_.activity.NewClassRingEventActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A principal's contacts (by class), the answer to a letter (MailDetailActivity, opened from the mailbox), a ban from a post's menu in the class circle, posting to the class circle, comments on my posts (answering one) and lifting a ban: pages of ClassRingActivity. */
@RunWith(RobolectricTestRunner.class)
public class MoreMessageJobsTest extends BackendSetup {
    @Before
    public void reset() {
        signIn(TEACHER);
        Backend.put("api/classCircle/listDynamic", ok("{'totalPages':1,'listVo':[]}"));
    }

    /** The class circle as PMyClassActivity opens it. */
    private ClassRingActivity ring() {
        // classId 101 and gradeId 11 become the class and grade of posts and bans made from this
        // screen.
        return open(ClassRingActivity.class, new Intent(app, ClassRingActivity.class)
                .putExtra("classId", "101").putExtra("gradeId", "11"));
    }

    @Test
    public void theRecipientOfALetterReadsTheThreadAndAnswers() throws Exception {
        // Here the signed-in teacher 1002 is the recipient, so the reply reverses the roles:
        // sendId 1002, recieveId 1005, with the names reversed too.
        Backend.put("api/letter/letterDetailNew", ok("{'sendId':1005,'recieveId':1002,'anonymous':1,'title':'关于食堂',"
                + "'sendName':'陈妈妈','recieveName':'李老师','listLetterVo':[{'id':31,'content':'食堂饭菜太咸','anonymous':1,"
                + "'parentId':0,'sendName':'陈妈妈','pageSize':10,'createDate':'2026-12-01 10:00:00'}]}"));
        Backend.put("api/letter/replyLetter", j("{'status':1,'code':200,'msg':'回复成功','returnValue':null}"));
        MailBean letter = new MailBean();
        letter.setId(31);
        letter.setTitle("关于食堂");
        letter.setCreateDate("2026-12-01 10:00:00");
        MailDetailActivity detail = open(MailDetailActivity.class, new Intent(app,
                MailDetailActivity.class).putExtra("bean", letter));

        StubServer.Request load = request("api/letter/letterDetailNew");
        assertEquals("31", load.param("letterId"));
        // powerId 2 in the load is the signed-in teacher's power.
        assertEquals("2", load.param("powerId"));
        waitForTexts(detail, "关于食堂", "陈妈妈", "食堂饭菜太咸");
        ((EditText) detail.findViewById(R.id.edit_content)).setText(" 已转告食堂 ");
        // The padded text is trimmed before sending; on success the box empties and the answer
        // joins the thread.
        detail.findViewById(R.id.text_send).performClick();
        StubServer.Request reply = request("api/letter/replyLetter");
        assertEquals("已转告食堂", reply.param("content"));
        assertEquals("1002", reply.param("sendId"));
        assertEquals("1005", reply.param("recieveId"));
        assertEquals("李老师", reply.param("sendName"));
        assertEquals("陈妈妈", reply.param("recieveName"));
        assertEquals("1", reply.param("anonymous"));
        EditText box = detail.findViewById(R.id.edit_content);
        waitUntil("the box to empty", () -> box.getText().length() == 0);
        waitForTexts(detail, "已转告食堂");
    }

    @Test
    public void aPrincipalsStudentContactsStartAtTheFirstClassAndSwitchClass() throws Exception {
        // Signing in as PRINCIPAL inside the test replaces the TEACHER sign-in from reset().
        signIn(PRINCIPAL);
        Backend.put("api/grades/findGrades", ok("[{'gradeId':11,'gradeName':'初一','classVos':[{'classId':101,'className':'初一(1)班'},"
                + "{'classId':102,'className':'初一(2)班'}]}]"));
        Backend.put("api/mailList/oneClassList", ok("{'totalPages':1,'listVo':[{'headImageUrl':'','yXinId':'','children':'',"
                + "'phone':'13800001006','majorName':'','userName':'陈小明','studentId':'201'}]}"));
        // the Msg tab's contacts page (MyChatFragment) opens the students with dataType 0
        ContactListActivity contacts = open(ContactListActivity.class,
                new Intent(app, ContactListActivity.class).putExtra("dataType", 0));

        assertEquals("7", request("api/grades/findGrades").param("schoolId"));
        // The first query goes to the first class of the first grade, 101, with type 0 to match
        // dataType 0.
        StubServer.Request first = request("api/mailList/oneClassList", "classId", "101");
        assertEquals("0", first.param("type"));
        waitForTexts(contacts, "学生通讯录", "初一(1)班", "陈小明");
        // text_publish starts TChooseClassActivity; its result is delivered by hand with a
        // ClassVosbean for class 102, which makes the list reload for that class.
        contacts.findViewById(R.id.text_publish).performClick();
        Intent choose = started(TChooseClassActivity.class);
        shadowOf(contacts).receiveResult(choose, android.app.Activity.RESULT_OK,
                new Intent().putExtra("bean", new ClassVosbean(102, "初一(2)班", 11, "初一", "张老师")));
        request("api/mailList/oneClassList", "classId", "102");
        waitForTexts(contacts, "初一(2)班");
    }

    @Test
    public void aHeadTeacherPostsAClassHonour() throws Exception {
        Backend.put("api/classCircle/reportDynamic", j("{'status':1,'code':200,'msg':'发布成功','returnValue':null}"));
        // The circle's publish button starts the form, and the started Intent is reused so the
        // form receives the circle's extras.
        ring().findViewById(R.id.text_publish).performClick();
        NewClassRingEventActivity form = open(NewClassRingEventActivity.class, started(NewClassRingEventActivity.class));
        // Confirming with no text only shows a toast; sent() confirms that no reportDynamic call
        // was recorded.
        form.findViewById(R.id.textConfirm).performClick();
        waitUntil("the ask for content", () -> lastToast().contains("你还没有有效内容哦"));
        assertFalse(sent("api/classCircle/reportDynamic"));

        ((EditText) form.findViewById(R.id.editCotent)).setText("运动会团体第一");
        ((CheckBox) form.findViewById(R.id.radioBanjirongyu)).setChecked(true);
        form.findViewById(R.id.textConfirm).performClick();
        StubServer.Request sent = request("api/classCircle/reportDynamic");
        assertEquals("运动会团体第一", sent.param("content"));
        assertEquals("101", sent.param("classId"));
        assertEquals("11", sent.param("gradeId"));
        // Ticking the class honour box gives type 1; isSecret stays 0, and powerType 3 is sent
        // alongside powerId 2.
        assertEquals("1", sent.param("type"));
        assertEquals("0", sent.param("isSecret"));
        assertEquals("7", sent.param("schoolId"));
        assertEquals("1002", sent.param("mobileId"));
        assertEquals("2", sent.param("powerId"));
        assertEquals("3", sent.param("powerType"));
        assertEquals("李老师", sent.param("userName"));
        // A successful post closes the form.
        waitUntil("the form to close", form::isFinishing);
    }

    @Test
    public void commentsOnMyPostsAreListedAndIAnswerOne() throws Exception {
        // The only row is a comment by 1005 on my post 8.
        Backend.put("api/circleCommen/list", ok("{'totalPages':1,'listVo':[{'answerContent':'','content':'今天春游','commentUrl':'',"
                + "'answerUrl':'','answerMobileId':0,'answerUserName':'','reportMobileId':1002,'commentContent':'真好玩',"
                + "'beAnswerContent':'','commentMobileId':1005,'commentUserName':'陈妈妈','createDateApi':'2026-12-01 11:00:00',"
                + "'dynamicId':8,'id':51,'type':0}]}"));
        // The hand-up list route gets an empty page as well, so a load of it also receives a
        // reply.
        Backend.put("api/circleHandUp/list", ok("{'totalPages':1,'listVo':[]}"));
        Backend.put("api/circleCommen/saveComment", ok("null"));
        // textMessage on the circle starts the message box of comments on my posts.
        ring().findViewById(R.id.textMessage).performClick();
        ClassRingMessageActivity box = open(ClassRingMessageActivity.class, started(ClassRingMessageActivity.class));

        StubServer.Request list = request("api/circleCommen/list");
        assertEquals("1002", list.param("mobileId"));
        assertEquals("0", list.param("page"));
        waitForTexts(box, "陈妈妈", "评论了你的  今天春游", "真好玩");

        // find takes the textHuiFu button of the single row; the answer box's hint names the
        // commenter.
        find(box.getWindow().getDecorView(), R.id.textHuiFu).performClick();
        View answer = box.findViewById(R.id.commentLayout);
        EditText edit = answer.findViewById(R.id.editComment);
        assertEquals("回复@陈妈妈", edit.getHint().toString());
        edit.setText("谢谢您 ");
        answer.findViewById(R.id.textNewComment).performClick();
        // An answer keeps the commenter as commentMobileId and that comment's text as
        // beAnswerContent, puts the signed-in user 1002 in both reportMobileId and answerMobileId,
        // and sends type 1 with the trailing space trimmed.
        StubServer.Request sent = request("api/circleCommen/saveComment");
        assertEquals("8", sent.param("dynamicId"));
        assertEquals("1002", sent.param("reportMobileId"));
        assertEquals("1005", sent.param("commentMobileId"));
        assertEquals("真好玩", sent.param("beAnswerContent"));
        assertEquals("谢谢您", sent.param("answerContent"));
        assertEquals("1002", sent.param("answerMobileId"));
        assertEquals("1", sent.param("type"));
        // Once the answer is sent, the answer box is hidden.
        waitUntil("the answer box to close", () -> answer.getVisibility() == View.GONE);
    }

    @Test
    public void aTeacherBansAStudentFromPostingFromThePostsMenu() throws Exception {
        // The post is by a student (powerId 4, mobileId 1006), not by the signed-in teacher.
        Backend.put("api/classCircle/listDynamic", ok("{'totalPages':1,'listVo':[{'commentSum':'0','handUpSum':0,'classId':'101',"
                + "'content':'我们班最棒','firstVideoUrl':'','headImageUrl':'','createDateApi':'2026-12-01 10:00:00','id':9,'isSecret':0,"
                + "'isStatus':1,'isvalid':0,'isCollect':0,'mobileId':1006,'photoList':[],'powerId':4,'roleName':'学生',"
                + "'schoolId':7,'type':0,'userName':'陈小明','videoUrl':''}]}"));
        Backend.put("api/forbidStudent/saveForbiddenStudentNew", j("{'status':1,'code':200,'msg':'禁言成功','returnValue':null}"));
        ClassRingActivity ring = ring();
        waitForTexts(ring, "我们班最棒");
        // Tapping the author's head opens a PopupWindow menu: ban is shown to the teacher and
        // delete is hidden because the post is someone else's.
        find(ring.getWindow().getDecorView(), R.id.textHead).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.textForbid).getVisibility());
        assertEquals("not my post", View.GONE, menu.findViewById(R.id.textDelete).getVisibility());

        menu.findViewById(R.id.textForbid).performClick();
        StubServer.Request ban = request("api/forbidStudent/saveForbiddenStudentNew");
        // The ban names the post's author as the banned user and the signed-in teacher as the one
        // in charge, within the circle's class and school.
        assertEquals("1006", ban.param("forbiddenMobileId"));
        assertEquals("陈小明", ban.param("forbiddenUserName"));
        assertEquals("101", ban.param("classId"));
        assertEquals("7", ban.param("schoolId"));
        assertEquals("1002", ban.param("forbiddenChargeMobileId"));
        assertEquals("李老师", ban.param("forbiddenChargeUserName"));
        assertEquals("2", ban.param("powerId"));
        waitUntil("the menu to close", () -> !shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aTeacherLiftsAStudentsBan() throws Exception {
        Backend.put("api/forbidStudent/list", ok("{'totalPages':1,'listVo':[{'className':'初一(1)班','forbiddenChargeUserName':'李老师',"
                + "'forbiddenMobileId':1006,'forbiddenRoleName':'学生','forbiddenUserName':'陈小明','id':3}]}"));
        Backend.put("api/forbidStudent/removeForbiddenStudentNew", j("{'status':1,'code':200,'msg':'解禁成功','returnValue':null}"));
        ClassRingActivity ring = ring();
        // bannedButton switches the circle to its banned students page, which is fetched by class,
        // school and page 0.
        ring.findViewById(R.id.bannedButton).performClick();

        StubServer.Request list = request("api/forbidStudent/list");
        assertEquals("101", list.param("classId"));
        assertEquals("7", list.param("schoolId"));
        assertEquals("0", list.param("page"));
        waitForTexts(ring, "陈小明");
        Screens.settled("api/forbidStudent/list", 1); // a late reply of the list would bring the row back
        // textJieJin lifts the ban on the row's student 1006; on success the row leaves the list
        // and the server's msg is shown as a toast.
        find(ring.getWindow().getDecorView(), R.id.textJieJin).performClick();
        StubServer.Request lift = request("api/forbidStudent/removeForbiddenStudentNew");
        assertEquals("1006", lift.param("forbiddenMobileId"));
        assertEquals("2", lift.param("powerId"));
        assertEquals("3", lift.param("powerType"));
        waitUntil("the row to go", () -> !contains(screen(ring), "陈小明"));
        assertEquals("解禁成功", lastToast());
    }

    @Test
    public void parentsAndStudentsHaveNoBanTab() throws Exception {
        // Each sign-in is followed by a new ring(), so the ban tab's visibility is read for that
        // role.
        signIn(PARENT);
        assertEquals(View.GONE, ring().findViewById(R.id.bannedButton).getVisibility());
        signIn(STUDENT);
        assertEquals(View.GONE, ring().findViewById(R.id.bannedButton).getVisibility());
    }
}
