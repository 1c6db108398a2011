/*
 * Drives the mailbox, a letter thread, a letter to a school leader and the class circle screens
 * under Robolectric. For each screen it checks the request parameters sent and the text shown from
 * set replies. Each test registers replies per API path with Backend.put, opens an activity, reads
 * the recorded request for that path and waits for the expected strings. reset() signs in as
 * TEACHER before every test, so the ids asserted as 1002 and power 2 belong to the signed-in
 * teacher.
 */
package com.selvono.rxb.jobs.message;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvono.rxb.home.beans.MailBean;
import com.selvono.rxb.home.message.class_.activity.ClassRingActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingDetailActivity;
import com.selvono.rxb.R;
import android.widget.EditText;
import com.selvono.rxb.home.message.mailbox.MailDetailActivity;
import com.selvono.rxb.home.message.mailbox.MaixboxActivity;
import com.selvono.rxb.home.message.mailbox.NewMailActivity;
import android.widget.TextView;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My mailbox (list, open a letter), writing to a school leader, the class circle feed and a post's detail (comments, commenting). */
@RunWith(RobolectricTestRunner.class)
public class MailAndCircleTest extends BackendSetup {
    @Before
    public void reset() {
        signIn(TEACHER);
    }

    @Test
    public void myMailboxListsLettersAndOpensOneMarkingItRead() throws Exception {
        // One unread letter (hasRead 0) with id 31, sent by user 1005 to the teacher 1002.
        Backend.put("api/letter/myletterNew", ok("{'totalPages':1,'listVo':[{'id':31,'content':'食堂饭菜太咸','sendId':1005,"
                + "'title':'关于食堂','recieveId':1002,'anonymous':1,'recieveName':'李老师','parentId':0,'sendName':'陈妈妈',"
                + "'hasRead':0,'pageSize':10,'createDate':'2026-12-01 10:00:00'}]}"));
        MaixboxActivity box = open(MaixboxActivity.class);

        StubServer.Request list = request("api/letter/myletterNew");
        // The list is fetched for the signed-in user's id and power, starting at page 0.
        assertEquals("1002", list.param("userId"));
        assertEquals("2", list.param("powerId"));
        assertEquals("0", list.param("page"));
        waitForTexts(box, "我的信箱", "食堂饭菜太咸", "陈妈妈", "关于食堂");

        // Tapping the row starts MailDetailActivity with the MailBean as the bean extra, and it
        // sends updateStatus for letter 31, which marks the letter read.
        clickRow(box.getWindow().getDecorView(), "食堂饭菜太咸");
        Intent detail = started(MailDetailActivity.class);
        assertEquals(31, ((MailBean) detail.getParcelableExtra("bean")).getId());
        assertEquals("31", request("api/letter/updateStatus").param("letterId"));
    }

    @Test
    public void aReplyToALetterOpenedFromItsFirstMailGoesToThatLettersThread() throws Exception {
        // The thread holds only the opening letter (parentId 0), so a reply must use the letter's
        // own id 31 as its parentId.
        Backend.put("api/letter/letterDetailNew", ok("{'sendId':1005,'title':'关于食堂','recieveId':1002,'anonymous':1,"
                + "'recieveName':'李老师','sendName':'陈妈妈','listLetterVo':[{'id':31,'content':'食堂饭菜太咸','parentId':0,"
                + "'sendName':'陈妈妈','pageSize':10,'createDate':'2026-12-01 10:00:00'}]}"));
        Backend.put("api/letter/replyLetter", j("{'status':1,'code':200,'msg':'回复成功','returnValue':null}"));
        // Only id and title are set on the bean; the detail screen fetches the thread from
        // letterDetailNew by letterId.
        MailBean first = new MailBean();
        first.setId(31);
        first.setTitle("关于食堂");
        MailDetailActivity detail = open(MailDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MailDetailActivity.class).putExtra("bean", first));
        assertEquals("31", request("api/letter/letterDetailNew").param("letterId"));
        waitForTexts(detail, "食堂饭菜太咸");

        ((EditText) detail.findViewById(R.id.edit_content)).setText("已经转告食堂");
        detail.findViewById(R.id.text_send).performClick();
        StubServer.Request reply = request("api/letter/replyLetter");
        assertEquals("已经转告食堂", reply.param("content"));
        assertEquals("the thread of letter 31", "31", reply.param("parentId"));
        // After sending, the reply appears in the thread and is labelled 我 for the signed-in user.
        waitForTexts(detail, "已经转告食堂");
        waitUntil("the reply under my name", () -> screen(detail).contains("我"));
    }

    @Test
    public void classCircleListsTheClassPosts() throws Exception {
        // commentSum is a string and handUpSum a number in this row; the header joins userName and
        // roleName as "name (role)".
        Backend.put("api/classCircle/listDynamic", ok("{'totalPages':1,'listVo':[{'commentSum':'2','handUpSum':5,'classId':'101',"
                + "'content':'今天春游','firstVideoUrl':'','headImageUrl':'','createDateApi':'2026-12-01 10:00:00','id':8,'isSecret':0,"
                + "'isStatus':1,'isvalid':0,'isCollect':0,'mobileId':1002,'photoList':[],'powerId':2,'roleName':'班主任',"
                + "'schoolId':7,'type':0,'userName':'李老师','videoUrl':''}]}"));
        ClassRingActivity ring = open(ClassRingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassRingActivity.class)
                .putExtra("classId", "101").putExtra("gradeId", "11"));

        // classId comes from the intent extra, while schoolId and mobileId come from the signed-in
        // user.
        StubServer.Request list = request("api/classCircle/listDynamic");
        assertEquals("101", list.param("classId"));
        assertEquals("7", list.param("schoolId"));
        assertEquals("0", list.param("page"));
        assertEquals("1002", list.param("mobileId"));
        waitForTexts(ring, "今天春游", "李老师 (班主任)");
    }

    @Test
    public void classCircleShowsTheServersRefusal() throws Exception {
        // status 0 with code 200 is a refusal: no list is shown, and msg appears as a toast.
        Backend.put("api/classCircle/listDynamic", j("{'status':0,'code':200,'msg':'班级圈已关闭','returnValue':null}"));
        open(ClassRingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassRingActivity.class)
                .putExtra("classId", "101").putExtra("gradeId", "11"));
        request("api/classCircle/listDynamic");
        waitUntil("the refusal toast", () -> lastToast().contains("班级圈已关闭"));
    }

    @Test
    public void postDetailShowsCommentsAndSendsMyComment() throws Exception {
        // The post's author is 1001, which a new comment sends as reportMobileId, while the
        // commenter is the signed-in user 1002.
        Backend.put("api/classCircle/listCircleById", ok("{'totalPages':1,'classCircleVo':{'commentSum':'1','handUpSum':5,'classId':'101',"
                + "'content':'今天春游','firstVideoUrl':'','headImageUrl':'','createDateApi':'2026-12-01 10:00:00','id':8,'isSecret':0,"
                + "'isStatus':1,'isvalid':0,'isCollect':0,'mobileId':1001,'photoList':[],'powerId':2,'roleName':'校长',"
                + "'schoolId':7,'type':0,'userName':'王校长','videoUrl':''},'listVo':[{'answerContent':'','answerMobileId':0,"
                + "'answerUserName':'','commentContent':'真好玩','commentMobileId':1005,'commentUserName':'陈妈妈',"
                + "'createDateApi':'2026-12-01 11:00:00','dynamicId':8,'id':51,'type':0}]}"));
        Backend.put("api/circleCommen/saveComment", ok("null"));
        ClassRingDetailActivity detail = open(ClassRingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassRingDetailActivity.class).putExtra("id", 8));

        StubServer.Request load = request("api/classCircle/listCircleById");
        assertEquals("8", load.param("dynamicId"));
        assertEquals("1002", load.param("mobileId"));
        waitForTexts(detail, "今天春游", "陈妈妈:真好玩");

        // textNComment opens the comment box and textNewComment sends it; the spaces around the
        // typed text are trimmed before sending.
        detail.findViewById(R.id.textNComment).performClick();
        ((EditText) detail.findViewById(R.id.editComment)).setText(" 下次还去 ");
        detail.findViewById(R.id.textNewComment).performClick();
        StubServer.Request comment = request("api/circleCommen/saveComment");
        assertEquals("8", comment.param("dynamicId"));
        assertEquals("1001", comment.param("reportMobileId"));
        assertEquals("1002", comment.param("commentMobileId"));
        assertEquals("下次还去", comment.param("commentContent"));
        // type 0 marks a plain comment; answering another comment sends type 1, as
        // MoreMessageJobsTest checks.
        assertEquals("0", comment.param("type"));
    }

    @Test
    public void postWithoutADateShowsItsComments() throws Exception {
        // The reply is the same as above but lacks createDateApi on the post, so the header and
        // comments must still show when the date is missing.
        Backend.put("api/classCircle/listCircleById", ok("{'totalPages':1,'classCircleVo':{'commentSum':'1','handUpSum':5,'classId':'101',"
                + "'content':'今天春游','firstVideoUrl':'','headImageUrl':'','id':8,'isSecret':0,"
                + "'isStatus':1,'isvalid':0,'isCollect':0,'mobileId':1001,'photoList':[],'powerId':2,'roleName':'校长',"
                + "'schoolId':7,'type':0,'userName':'王校长','videoUrl':''},'listVo':[{'answerContent':'','answerMobileId':0,"
                + "'answerUserName':'','commentContent':'真好玩','commentMobileId':1005,'commentUserName':'陈妈妈',"
                + "'createDateApi':'2026-12-01 11:00:00','dynamicId':8,'id':51,'type':0}]}"));
        ClassRingDetailActivity detail = open(ClassRingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassRingDetailActivity.class).putExtra("id", 8));

        assertEquals("8", request("api/classCircle/listCircleById").param("dynamicId"));
        waitForTexts(detail, "今天春游", "王校长 (校长)", "陈妈妈:真好玩");
    }

    @Test
    public void letterGoesToTheFirstSchoolLeader() throws Exception {
        // The leaders come back as a list, and the letter is addressed to its first entry, 1001.
        Backend.put("api/schoolFamily/findSchoolUser", ok("[{'userName':'王校长','mobileId':'1001'}]"));
        Backend.put("api/letter/sendLetter", j("{'status':1,'code':200,'msg':'发送成功','returnValue':null}"));
        NewMailActivity mail = open(NewMailActivity.class);

        assertEquals("7", request("api/schoolFamily/findSchoolUser").param("schoolId"));
        waitForTexts(mail, "王校长");
        ((TextView) mail.findViewById(R.id.text_title)).setText("关于食堂");
        ((EditText) mail.findViewById(R.id.edit_content)).setText("饭菜太咸");
        // text_publish sends the letter; anonymous goes out as 1 although the test sets no option.
        mail.findViewById(R.id.text_publish).performClick();
        StubServer.Request sent = request("api/letter/sendLetter");
        assertEquals("1001", sent.param("recieveId"));
        assertEquals("1002", sent.param("sendId"));
        assertEquals("关于食堂", sent.param("title"));
        assertEquals("饭菜太咸", sent.param("content"));
        assertEquals("1", sent.param("anonymous"));
    }
}
