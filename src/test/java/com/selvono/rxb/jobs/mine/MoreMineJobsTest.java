/*
 * Covers three parts of Mine: a parent uploading a child's photo from the Mine tab, the feedback
 * list with one feedback's reply, and a retry after a failed feedback page. Screens are opened
 * from the intents the previous screen started, so each step checks the launch as well as the
 * page. Replies are registered on Backend before the screen asks, and a failing one is swapped in
 * mid-test to reach the retry footer.
 */
package com.selvono.rxb.jobs.mine;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.mine.FeedBackActivity;
import com.selvono.rxb.mine.FeedBackDetailActivity;
import com.selvono.rxb.mine.FeedBackListActivity;
import com.selvono.rxb.mine.StudentPhotoActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * The parent's path to a student's photo: Mine "添加学生照片" opens StudentPhotoActivity, one page per child, and the photo goes up as the
 * parent's. The feedback list and the reply to a feedback (FeedBackActivity "我的反馈").
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMineJobsTest extends BackendSetup {
    @Test
    public void aParentUploadsTheChildsPhoto() throws Exception {
        signIn(PARENT);
        Backend.put("api/mobileUser/saveStudentUrlNew", j("{'status':1,'code':200,'msg':'上传成功','returnValue':'http://img.example/201.png'}"));
        // flagTab 4 opens Home on the Mine tab, where parents get the 添加学生照片 row.
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("flagTab", 4));
        press(home.getWindow().getDecorView(), "添加学生照片"); // Mine's row for parents
        StudentPhotoActivity screen = open(StudentPhotoActivity.class, started(StudentPhotoActivity.class));
        View page = screen.getWindow().getDecorView();
        // The page labels each child by class and name on two lines.
        waitForTexts(screen, "上传学生头像", "初一(1)班\n陈小明");

        find(page, R.id.picView).performClick();
        // Tapping the picture asks for content, and the test answers that request itself.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(screen.getCacheDir(), "child.png");
        // Writes the decoded bytes to the cache as the picked image file.
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT));
        // Returns the file's uri as a successful pick, which is what enables the confirm button.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        View confirm = find(page, R.id.confirmText);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        StubServer.Request sent = request("api/mobileUser/saveStudentUrlNew");
        assertEquals("201", sent.param("studentId"));
        // userId 505 with powerId 3 and powerType 1 are the parent's, so the photo goes up as the
        // parent's.
        assertEquals("505", sent.param("userId"));
        assertEquals("3", sent.param("powerId"));
        assertEquals("1", sent.param("powerType"));
        // The request must hold a file part with a name and non-empty bytes, not just the form
        // fields.
        assertTrue("the photo goes with it", sent.parts.stream().anyMatch(p -> p.fileName != null && p.bytes.length > 0));
        waitUntil("the answer", () -> lastToast().contains("上传成功"));
        // After the success reply the button is disabled, so a second tap cannot upload again.
        assertFalse("the same photo is not sent twice", confirm.isEnabled());
    }

    @Test
    public void myFeedbackAndTheReplyToIt() throws Exception {
        signIn(TEACHER);
        Backend.put("api/suggest/findSuggest", ok("[]"));
        firstPage("api/suggest/mySuggestBypage", ok("{'totalPages':1,'listVo':[{'id':'12','systemSuggestion':'页面卡顿',"
                + "'suggestion':'打开很慢','createDateStr':'2026-12-01 10:00:00'}]}"));
        Backend.put("api/suggest/suggestReply", ok("{'createDateStr':'2026-12-02 09:00:00','suggestion':'已优化，请更新'}"));
        // text_publish on the feedback page opens the list of my feedback.
        open(FeedBackActivity.class).findViewById(R.id.text_publish).performClick();
        FeedBackListActivity list = open(FeedBackListActivity.class, started(FeedBackListActivity.class));

        StubServer.Request asked = request("api/suggest/mySuggestBypage");
        assertEquals("1002", asked.param("mobileId"));
        assertEquals("0", asked.param("page"));
        waitForTexts(list, "我的反馈", "页面卡顿", "打开很慢");
        // The list asks for a next page as it reaches its end, and this answers it with an empty
        // page before the row is clicked.
        endOfList(list, "api/suggest/mySuggestBypage", ok("{'totalPages':1,'listVo':[]}"));
        clickRow(list.getWindow().getDecorView(), "打开很慢");
        FeedBackDetailActivity detail = open(FeedBackDetailActivity.class, started(FeedBackDetailActivity.class));
        // The detail asks for the reply by the clicked row's id, 12.
        assertEquals("12", request("api/suggest/suggestReply").param("suggestId"));
        waitForTexts(detail, "反馈详情", "打开很慢", "系统回复2026-12-02 09:00:00", "已优化，请更新");
    }

    @Test
    public void aParentWhoseChildIsNotLinkedYetOpensThePhotoPage() throws Exception {
        // Empties the parent's class list, cutting at the first "]," after the key, so the page
        // opens with no child to show.
        signIn(PARENT.replaceFirst("\"parentSclassVos\":\\[.*?\\],", "\"parentSclassVos\":[],"));
        StudentPhotoActivity screen = open(StudentPhotoActivity.class);
        waitForTexts(screen, "上传学生头像");
    }

    @Test
    public void aFeedbackPageThatFailedIsAskedForAgainOnRetry() throws Exception {
        signIn(TEACHER);
        Backend.put("api/suggest/findSuggest", ok("[]"));
        String path = "api/suggest/mySuggestBypage";
        // a first page longer than the list is laid out, so that the next page waits for the end of it
        firstPage(path, ok("{'totalPages':2,'listVo':" + rows(150, i -> "{'id':'" + i + "','systemSuggestion':'功能建议',"
                + "'suggestion':'建议" + i + "','createDateStr':'2026-12-01 10:00:00'}") + "}"));
        FeedBackListActivity page = open(FeedBackListActivity.class);
        request(path, "page", "0");
        waitForTexts(page, "建议1");

        // From here the page request fails with status 500 and a failure reply.
        Backend.start().put(path, j("{'status':0,'code':500,'msg':'服务器维护中','returnValue':null}"), 500);
        RecyclerView list = find(page.getWindow().getDecorView(), R.id.recyclerViewType, RecyclerView.class);
        // Scrolling to the last row starts the load of page 1, which fails and shows the retry
        // footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("the failed page", () -> contains(texts(page.getWindow().getDecorView()), "加载失败，请点我重试"));
        request(path, "page", "1");

        Backend.put(path, ok("{'totalPages':2,'listVo':[{'id':'200','systemSuggestion':'页面卡顿','suggestion':'第二页的反馈',"
                + "'createDateStr':'2026-12-02 09:00:00'}]}"));
        // Scrolls again so that the retry footer is laid out and can be pressed.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        press(page.getWindow().getDecorView(), "加载失败，请点我重试");
        waitForTexts(page, "第二页的反馈");
        // the retry asks for page 1 again, not for page 2
        assertEquals(2, Backend.requests().stream().filter(r -> r.path.endsWith(path) && "1".equals(r.param("page"))).count());
    }
}
